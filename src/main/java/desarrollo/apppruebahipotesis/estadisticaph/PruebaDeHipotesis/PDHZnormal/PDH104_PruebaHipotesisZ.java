/*
 * Hosts a z hypothesis-test screen whose input area is one of three fragments, chosen by a
 * spinner: cell entry, semicolon-separated entry or summarized data. onCreate wires the back and
 * formula buttons and fills the spinner from string resources. It also creates one stored instance
 * of each fragment and adds the cells one on a first launch. Each spinner selection swaps the
 * container R.id.contenedorFragmento through two queued transactions that end with a fresh
 * fragment instance. A banner is attached last to the root view of the inflated layout.
 */
package desarrollo.apppruebahipotesis.estadisticaph.PruebaDeHipotesis.PDHZnormal;

import ztest.ZTestCellsFragment;
import ztest.ZTestSemicolonFragment;
import ztest.ZTestSummaryFragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import helpers.AdBannerHelper;

import handlers.ZTestFormulaListener;

import callbacks.ZTestBackListener;

public class PDH104_PruebaHipotesisZ extends AppCompatActivity {

    /**
     * Reassigned on every spinner selection, so it only ever holds the latest first-step
     * transaction.
     */
    public FragmentTransaction fragmentTransaction;
    public ZTestCellsFragment cellsFragment;
    public ZTestSemicolonFragment semicolonFragment;
    public ZTestSummaryFragment summaryFragment;
    public static final int DEFAULT_INDEX = 0;
    public Spinner formSpinner;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh104_prueba_hipotesis_z);

        // Botón Atrás
        Button atras = findViewById(R.id.atras);
        atras.setOnClickListener(new ZTestBackListener(3, this));

        // Botón Fórmula
        Button formula = findViewById(R.id.formula);
        formula.setOnClickListener(new ZTestFormulaListener(3, this));

        // Configurar Spinner de forma
        String[] opcionForma = new String[]{
                getString(R.string.A1PH_celdas),
                getString(R.string.A1PH_puntoYcoma),
                getString(R.string.A1PH_Resumidos)};
        // Spinner positions 0, 1 and 2 follow the order of opcionForma and must line up with the
        // switch cases in the listener below.
        formSpinner = findViewById(R.id.forma);
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.list_item, opcionForma);
        formSpinner.setAdapter(spinnerAdapter);

        // Inicializar fragments
        cellsFragment = new ZTestCellsFragment();
        semicolonFragment = new ZTestSemicolonFragment();
        summaryFragment = new ZTestSummaryFragment();

        // Configurar FragmentManager
        if (savedInstanceState == null) {
            // Runs only on a first launch, because after recreation the FragmentManager restores
            // whatever fragment was in the container, and adding again would stack a second one on
            // top.
            FragmentTransaction transaccionInicial = getSupportFragmentManager().beginTransaction();
            transaccionInicial.add(R.id.contenedorFragmento, cellsFragment);
            transaccionInicial.commit();
        }

        // The Spinner also reports its initial position 0 once it is laid out, so the cells
        // fragment added above is replaced right away by a new instance.
        formSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Both transactions are queued by commit and run in order, so the stored fragment
                // goes in first and is then replaced. For example, choosing position 1 leaves a
                // new ZTestSemicolonFragment in the container while semicolonFragment is removed
                // again. Values typed into the previous form are therefore not carried over.
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                FragmentTransaction nuevaTransaccion;

                // Se reemplaza primero por el fragment guardado y luego por una instancia nueva
                switch (position) {
                    case 0:
                        fragmentTransaction.replace(R.id.contenedorFragmento, cellsFragment);
                        fragmentTransaction.commit();
                        nuevaTransaccion = getSupportFragmentManager().beginTransaction();
                        ZTestCellsFragment zTestCellsFragment = new ZTestCellsFragment();
                        nuevaTransaccion.replace(R.id.contenedorFragmento, zTestCellsFragment);
                        nuevaTransaccion.commit();
                        break;
                    case 1:
                        fragmentTransaction.replace(R.id.contenedorFragmento, semicolonFragment);
                        fragmentTransaction.commit();
                        nuevaTransaccion = getSupportFragmentManager().beginTransaction();
                        ZTestSemicolonFragment zTestSemicolonFragment = new ZTestSemicolonFragment();
                        nuevaTransaccion.replace(R.id.contenedorFragmento, zTestSemicolonFragment);
                        nuevaTransaccion.commit();
                        break;
                    case 2:
                        fragmentTransaction.replace(R.id.contenedorFragmento, summaryFragment);
                        fragmentTransaction.commit();
                        nuevaTransaccion = getSupportFragmentManager().beginTransaction();
                        ZTestSummaryFragment zTestSummaryFragment = new ZTestSummaryFragment();
                        nuevaTransaccion.replace(R.id.contenedorFragmento, zTestSummaryFragment);
                        nuevaTransaccion.commit();
                        break;
                    default:
                        // Reached only if opcionForma gains an entry without a matching case here.
                        throw new IllegalStateException("Unexpected value: " + position);
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // This must run after setContentView. Child 0 of the content frame is the root of
        // pdh104_prueba_hipotesis_z, and that view is what the banner helper receives.
        ViewGroup contenedorPrincipal = findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) contenedorPrincipal.getChildAt(0);
        AdBannerHelper.loadBanner(this, root);
    }
}
