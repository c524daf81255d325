/*
 * Screen that offers continuous distributions in a spinner whose adapter holds a single label, and
 * shows a UniformeFragment in the R.id.contenedorFragment container. On a fresh start, onCreate
 * passes that fragment and the container id to c and then calls f. Each later spinner selection
 * builds a new transaction object and passes the same fragment instance to d before calling f. The
 * back button gets a ContinuaBackListener built with this screen and the value 3.
 */
package desarrollo.apppruebahipotesis.estadisticaph.ProDistribucionales.Continua;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.s0_2;
import androidx.fragment.app.h0_2;

import actions.ContinuaBackListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import f.h_2;

import uniforme.UniformeFragment;

public class PDH103_DistribucionContinua extends h_2 {

    public Button atras;
    /**
     * Created once per onCreate and reused for every selection, so position 0 always works with
     * this same instance rather than a new one.
     */
    public UniformeFragment continuaFragment;
    /**
     * Kept as a field and reassigned on each selection, so only the latest transaction object is
     * held.
     */
    public androidx.fragment.app.a_2 transaction;
    public static final int INITIAL_POSITION = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh103_distribucion_continua);
        atras = findViewById(R.id.atras);

        Spinner typeContinuaDist = findViewById(R.id.SpinnerDistribucion);
        // Single entry, so 0 is the only valid position; adding a label here needs a matching case
        // in onItemSelected, or the new position reaches the default branch and throws.
        String[] distributions = {getString(R.string.A1_ContinuaUniforme)};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_item, distributions);
        typeContinuaDist.setAdapter(adapter);

        continuaFragment = new UniformeFragment();

        // Runs only on a fresh start; when the screen is recreated from saved state, this initial
        // setup is skipped.
        if (savedInstanceState == null) {
            h0_2 fm = z();
            androidx.fragment.app.a_2 row = a3.h0_2.b(fm, fm);
            row.c(R.id.contenedorFragment, continuaFragment, null, 1);
            row.f();
        }

        typeContinuaDist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                h0_2 fm = z();
                transaction = a3.h0_2.b(fm, fm);
                // Android spinners usually report their initial selection, so this normally runs
                // once for position 0 soon after onCreate.
                switch (position) {
                    case 0:
                        transaction.d(R.id.contenedorFragment, continuaFragment);
                        transaction.f();
                        break;
                    default:
                        // Any position other than 0 lies outside the one-entry adapter and stops
                        // with an IllegalStateException whose message carries that position.
                        throw new IllegalStateException(s0_2.a("Unexpected value: ", position));
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {}
        });

        atras.setOnClickListener(new ContinuaBackListener(this, 3));
    }
}
