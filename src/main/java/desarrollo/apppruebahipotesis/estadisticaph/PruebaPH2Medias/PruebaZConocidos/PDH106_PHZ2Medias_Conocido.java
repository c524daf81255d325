/*
 * Lets the user enter data for a two-sample test either cell by cell or as summarized values,
 * picked by a spinner that swaps the KnownSigma fragments inside R.id.contenedorFragmento.
 * onCreate binds the back and formula listeners to the activity and builds the two-entry spinner.
 * It also keeps one instance of each fragment and shows the cells fragment on a first launch only.
 * Every selection then commits the stored fragment and immediately replaces it with a fresh
 * instance, and the banner goes onto the layout root at the end.
 */
package desarrollo.apppruebahipotesis.estadisticaph.PruebaPH2Medias.PruebaZConocidos;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import knownsigma.KnownSigmaCellsFragment;
import knownsigma.KnownSigmaSummaryFragment;

import listeners.KnownSigmaBackListener;
import listeners.KnownSigmaFormulaListener;

import helpers.AdBannerHelper;

public class PDH106_PHZ2Medias_Conocido extends AppCompatActivity {

    public FragmentTransaction fragmentTransaction;
    public KnownSigmaCellsFragment cellsFragment;
    public KnownSigmaSummaryFragment summaryFragment;
    public static final int DEFAULT_INDEX = 0;
    public Spinner formSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh106_phz2_medias_conocido);

        // Listener de boton atras
        Button atras = findViewById(R.id.atras);
        atras.setOnClickListener(new KnownSigmaBackListener(this, 5));

        // Botón Formulas
        TextView formula = findViewById(R.id.formula);
        formula.setOnClickListener(new KnownSigmaFormulaListener(this, 5));

        // Configurar Spinner de forma
        String[] opcionForma = new String[]{
                getString(R.string.A1PH_celdas),
                getString(R.string.A1PH_Resumidos)};
        // The order of opcionForma fixes the meaning of each position: 0 is the cells form and 1
        // the summarized form, matching the switch cases below.
        formSpinner = findViewById(R.id.forma);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.list_item, opcionForma);
        formSpinner.setAdapter(spinnerAdapter);

        // Inicializar fragments
        cellsFragment = new KnownSigmaCellsFragment();
        summaryFragment = new KnownSigmaSummaryFragment();

        // Configurar FragmentManager
        if (savedInstanceState == null) {
            // Guarded by the null check because a recreated activity gets its previous fragment
            // back from the FragmentManager, and adding cellsFragment again would place two
            // fragments in the container.
            FragmentTransaction transaccionInicial = getSupportFragmentManager().beginTransaction();
            transaccionInicial.add(R.id.contenedorFragmento, cellsFragment);
            transaccionInicial.commit();
        }

        // The Spinner delivers its initial selection once laid out, so position 0 runs here on
        // startup and swaps in a new KnownSigmaCellsFragment.
        formSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The two commits are queued and executed in order, so the stored instance is
                // shown and then replaced. For example, selecting position 1 leaves a new
                // KnownSigmaSummaryFragment visible and summaryFragment detached, and switching
                // forms discards entered values.
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                FragmentTransaction nuevaTransaccion;

                // Se reemplaza primero por el fragment guardado y luego por una instancia nueva
                switch (position) {
                    case 0:
                        fragmentTransaction.replace(R.id.contenedorFragmento, cellsFragment);
                        fragmentTransaction.commit();
                        nuevaTransaccion = getSupportFragmentManager().beginTransaction();
                        KnownSigmaCellsFragment knownSigmaCellsFragment = new KnownSigmaCellsFragment();
                        nuevaTransaccion.replace(R.id.contenedorFragmento, knownSigmaCellsFragment);
                        nuevaTransaccion.commit();
                        break;
                    case 1:
                        fragmentTransaction.replace(R.id.contenedorFragmento, summaryFragment);
                        fragmentTransaction.commit();
                        nuevaTransaccion = getSupportFragmentManager().beginTransaction();
                        KnownSigmaSummaryFragment knownSigmaSummaryFragment = new KnownSigmaSummaryFragment();
                        nuevaTransaccion.replace(R.id.contenedorFragmento, knownSigmaSummaryFragment);
                        nuevaTransaccion.commit();
                        break;
                    default:
                        // Reached only if a third entry is added to opcionForma without a case for
                        // it.
                        throw new IllegalStateException("Unexpected value: " + position);
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Relies on setContentView having run: child 0 of the content frame is the root of
        // pdh106_phz2_medias_conocido, which is passed to the banner helper.
        ViewGroup contenedorPrincipal = findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) contenedorPrincipal.getChildAt(0);
        AdBannerHelper.loadBanner(this, root);

    }
}
