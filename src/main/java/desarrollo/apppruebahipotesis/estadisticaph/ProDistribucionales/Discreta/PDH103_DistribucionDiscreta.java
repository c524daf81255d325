/*
 * Screen that lets the user pick a discrete distribution from a two-entry spinner, with binomial
 * at position 0 and Poisson at position 1, and shows the matching fragment in
 * R.id.contenedorFragment. Both fragments are created once in onCreate and held in fields. On a
 * fresh start the binomial one is passed to c with the container id. Each later selection builds a
 * new transaction, passes the chosen instance to d, then calls f once after the switch. The back
 * button uses a DiscretaBackListener built with 5 and this screen.
 */
package desarrollo.apppruebahipotesis.estadisticaph.ProDistribucionales.Discreta;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.s0_2;
import androidx.fragment.app.h0_2;

import clicks.DiscretaBackListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import discreta.BinomialFragment;
import discreta.PoissonFragment;

import f.h_2;

public class PDH103_DistribucionDiscreta extends h_2 {

    public Button atras;
    /**
     * Created together with poissonFragment on each onCreate; selections switch between these two
     * instances instead of building new ones.
     */
    public BinomialFragment binomialFragment;
    public PoissonFragment poissonFragment;
    public androidx.fragment.app.a_2 transaction;
    public static final int INITIAL_POSITION = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh103_distribucion_discreta);
        atras = findViewById(R.id.atras);

        Spinner typeDiscretaDist = findViewById(R.id.SpinnerDistribucion);
        // Order matters: index 0 must stay the binomial label and index 1 the Poisson label, to
        // match the switch cases in onItemSelected.
        String[] distributions = {getString(R.string.A1_discretaBinomial), getString(R.string.A1_discretaPoison)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_item, distributions);
        typeDiscretaDist.setAdapter(adapter);

        binomialFragment = new BinomialFragment();
        poissonFragment = new PoissonFragment();

        // Skipped when restoring saved state, so the initial binomial setup runs only on a fresh
        // start.
        if (savedInstanceState == null) {
            h0_2 fm = z();
            androidx.fragment.app.a_2 row = a3.h0_2.b(fm, fm);
            row.c(R.id.contenedorFragment, binomialFragment, null, 1);
            row.f();
        }

        typeDiscretaDist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                h0_2 fm = z();
                transaction = a3.h0_2.b(fm, fm);
                // Example: picking the second label gives position 1, so poissonFragment is passed
                // to d before f is called after the switch.
                switch (position) {
                    case 0:
                        transaction.d(R.id.contenedorFragment, binomialFragment);
                        break;
                    case 1:
                        transaction.d(R.id.contenedorFragment, poissonFragment);
                        break;
                    default:
                        // A position of 2 or more cannot come from the two-entry adapter; if one
                        // did, it would throw here before f is called on this transaction.
                        throw new IllegalStateException(s0_2.a("Unexpected value: ", position));
                }
                // Shared by cases 0 and 1, so each valid selection ends with exactly one call to
                // f.
                transaction.f();
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {}
        });

        atras.setOnClickListener(new DiscretaBackListener(5, this));
    }
}
