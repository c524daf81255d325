/*
 * Runs a two-sample test screen that offers two data-entry forms, cells or summarized values, and
 * swaps the matching fragment into R.id.contenedorFragmento when the spinner changes. The back and
 * formula controls receive the activity. One stored instance of each fragment is created in
 * onCreate, and the cells one is added only on a first launch. Each later selection runs two
 * queued replace transactions that finish with a newly created fragment in the container, and the
 * banner is loaded after all the wiring.
 */
package desarrollo.apppruebahipotesis.estadisticaph.PruebaPH2Medias.PruebaNoConocidosVarIgual;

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

import unequalvar.UnequalVarCellsFragment;
import unequalvar.UnequalVarSummaryFragment;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import clicklisteners.UnequalVarBackListener;
import clicklisteners.UnequalVarFormulaListener;

import helpers.AdBannerHelper;

public class PDH106_2Z_DesVarIguales extends AppCompatActivity {

    public FragmentTransaction fragmentTransaction;
    public UnequalVarCellsFragment cellsFragment;
    public UnequalVarSummaryFragment summaryFragment;
    public static final int DEFAULT_INDEX = 0;
    public Spinner formSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh106_2zdes_var_iguales);

        // Listener de boton atras
        Button atras = findViewById(R.id.atras);
        atras.setOnClickListener(new UnequalVarBackListener(this, 5));

        // Botón Formulas
        TextView formula = findViewById(R.id.formula);
        formula.setOnClickListener(new UnequalVarFormulaListener(this, 4));

        // Configurar Spinner de forma
        String[] opcionForma = new String[]{
                getString(R.string.A1PH_celdas),
                getString(R.string.A1PH_Resumidos)};
        // Only two options exist here, so valid positions are 0 and 1, and the switch below needs
        // exactly one case per entry.
        formSpinner = findViewById(R.id.forma);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.list_item, opcionForma);
        formSpinner.setAdapter(spinnerAdapter);

        // Inicializar fragments
        cellsFragment = new UnequalVarCellsFragment();
        summaryFragment = new UnequalVarSummaryFragment();

        // Configurar FragmentManager
        if (savedInstanceState == null) {
            // Skipped after recreation, since the FragmentManager already restores the fragment
            // that was in the container, and a second add would duplicate it.
            FragmentTransaction transaccionInicial = getSupportFragmentManager().beginTransaction();
            transaccionInicial.add(R.id.contenedorFragmento, cellsFragment);
            transaccionInicial.commit();
        }

        // Also fires for the initial position 0 after layout, so the cells form the user first
        // sees is a new UnequalVarCellsFragment rather than cellsFragment.
        formSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The stored fragment is committed first, then a second transaction replaces it
                // with a new instance. Because commits execute in order, position 1 ends with a
                // new UnequalVarSummaryFragment shown and summaryFragment removed, and anything
                // typed in the earlier form is lost.
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                FragmentTransaction nuevaTransaccion;

                // Se reemplaza primero por el fragment guardado y luego por una instancia nueva
                switch (position) {
                    case 0:
                        fragmentTransaction.replace(R.id.contenedorFragmento, cellsFragment);
                        fragmentTransaction.commit();
                        nuevaTransaccion = getSupportFragmentManager().beginTransaction();
                        UnequalVarCellsFragment unequalVarCellsFragment = new UnequalVarCellsFragment();
                        nuevaTransaccion.replace(R.id.contenedorFragmento, unequalVarCellsFragment);
                        nuevaTransaccion.commit();
                        break;
                    case 1:
                        fragmentTransaction.replace(R.id.contenedorFragmento, summaryFragment);
                        fragmentTransaction.commit();
                        nuevaTransaccion = getSupportFragmentManager().beginTransaction();
                        UnequalVarSummaryFragment unequalVarSummaryFragment = new UnequalVarSummaryFragment();
                        nuevaTransaccion.replace(R.id.contenedorFragmento, unequalVarSummaryFragment);
                        nuevaTransaccion.commit();
                        break;
                    default:
                        // A position other than 0 or 1 would only appear if opcionForma grew
                        // without a matching case.
                        throw new IllegalStateException("Unexpected value: " + position);
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Child 0 of the content frame is the root of pdh106_2zdes_var_iguales, which only exists
        // once setContentView has run.
        ViewGroup contenedorPrincipal = findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) contenedorPrincipal.getChildAt(0);
        AdBannerHelper.loadBanner(this, root);

    }
}
