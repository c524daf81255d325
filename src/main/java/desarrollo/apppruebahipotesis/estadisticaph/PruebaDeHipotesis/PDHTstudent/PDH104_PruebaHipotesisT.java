/*
 * Screen for a t-test that lets the user choose a data-entry form from a three-entry spinner.
 * Positions 0, 1 and 2 map to CeldasFragment, PuntoYComaFragment and ResumidosFragment, shown in
 * R.id.contenedorFragmento. On a fresh start the stored CeldasFragment is passed to c with that
 * container id. Each selection then runs two transactions in turn: the first passes the stored
 * instance for that position to d and calls f, and the second passes a newly constructed fragment
 * of the same class and calls f. The back and formula buttons get listeners built with this screen
 * and 4, and a banner is loaded into the content view's first child.
 */
package desarrollo.apppruebahipotesis.estadisticaph.PruebaDeHipotesis.PDHTstudent;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.s0_2;
import androidx.fragment.app.h0_2;

import ads.AdBannerHelper;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import f.h_2;

import navigation.TStudentBackListener;

import tstudent.PuntoYComaFragment;

public class PDH104_PruebaHipotesisT extends h_2 {
    /**
     * Created in onCreate and used by the initial setup and by the first transaction of a
     * position-0 selection; the second transaction always gets a new CeldasFragment instead.
     */
    public tstudent.CeldasFragment celdasFragment;
    public PuntoYComaFragment puntoComafragment;
    public tstudent.ResumidosFragment resumidosFragment;
    public static final int DEFAULT_POSITION = 0;
    public Spinner forma;
    /**
     * Only the first transaction of each selection is stored here; the second stays a local
     * variable.
     */
    public androidx.fragment.app.a_2 transaction;

    @Override
    public final void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh104_prueba_hipotesis_t);

        Button AtrasPHTTh = findViewById(R.id.atras);
        AtrasPHTTh.setOnClickListener(new TStudentBackListener(4, this));
        Button InformacionPHTH = findViewById(R.id.formula);
        InformacionPHTH.setOnClickListener(new knownsigma.KnownSigmaBackListener(this,4));

        // Order must match the switch: 0 is CeldasFragment, 1 is PuntoYComaFragment and 2 is
        // ResumidosFragment.
        String[] formaItemsTH = {
                getString(R.string.A1PH_celdas), getString(R.string.A1PH_puntoYcoma), getString(R.string.A1PH_Resumidos)};
        forma = findViewById(R.id.forma);
        ArrayAdapter<String> listItemTH = new ArrayAdapter<>(this, R.layout.list_item, formaItemsTH);
        forma.setAdapter(listItemTH);

        celdasFragment = new tstudent.CeldasFragment();
        puntoComafragment = new PuntoYComaFragment();
        resumidosFragment = new tstudent.ResumidosFragment();

        // Skipped when savedInstanceState is non-null, so a recreated screen does not repeat this
        // initial step.
        if (savedInstanceState == null) {
            h0_2 fragmentManaget = z();
            // This local variable shadows the transaction field, so the field stays unset until
            // the first selection.
            androidx.fragment.app.a_2 transaction = a3.h0_2.b(fragmentManaget, fragmentManaget);  // Transacción usada para agregar el fragmento
            transaction.c(R.id.contenedorFragmento, celdasFragment, null, 1);
            transaction.f();
        }
        forma.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                h0_2 fm = z();
                transaction = a3.h0_2.b(fm,fm);
                // All three are assigned in every case that does not throw, which lets Java accept
                // their use after the switch.
                h0_2 fmNuevo;
                androidx.fragment.app.a_2 nuevaTransaction;
                androidx.fragment.app.o_2 nuevoFragment;
                switch (position) {
                    case 0:
                        transaction.d(R.id.contenedorFragmento, celdasFragment);
                        transaction.f();
                        // nuevo fragmento
                        fmNuevo = z();
                        nuevaTransaction = a3.h0_2.b(fmNuevo,fmNuevo);
                        // Example: position 0 first sends the stored celdasFragment through one
                        // transaction, then this new CeldasFragment through a second one aimed at
                        // the same container id.
                        nuevoFragment = new tstudent.CeldasFragment();
                        break;
                    case 1:
                        transaction.d(R.id.contenedorFragmento, puntoComafragment);
                        transaction.f();
                        // nuevo fragmento
                        fmNuevo = z();
                        nuevaTransaction = a3.h0_2.b(fmNuevo,fmNuevo);
                        nuevoFragment = new PuntoYComaFragment();
                        break;
                    case 2:
                        transaction.d(R.id.contenedorFragmento, resumidosFragment);
                        transaction.f();
                        // nuevo fragmento
                        fmNuevo = z();
                        nuevaTransaction = a3.h0_2.b(fmNuevo,fmNuevo);
                        nuevoFragment = new tstudent.ResumidosFragment();
                        break;
                    default:
                        // Positions beyond 2 throw here, before d or f is called on either
                        // transaction.
                        throw new IllegalStateException(s0_2.a("Unexpected value: ", position));
                }
                // Runs after the first transaction's f call, with the new instance and the same
                // container id.
                nuevaTransaction.d(R.id.contenedorFragmento, nuevoFragment);
                nuevaTransaction.f();
            }
            @Override
            public final void onNothingSelected(AdapterView<?> parent) {}
        });
        // The content view's first child is cast to ViewGroup; if it is another kind of view, the
        // cast throws ClassCastException.
        ViewGroup gContainer =findViewById(android.R.id.content),
                adContainer = (ViewGroup)gContainer.getChildAt(0);
        AdBannerHelper.loadBanner(this,adContainer);

    }
}
