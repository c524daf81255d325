/*
 * Screen for cluster-sampling estimates, where a spinner picks one of three estimates and each
 * choice drives fragment transactions on the contenedorFragmento container. onCreate fills the
 * spinner and creates one fragment per estimate in the fields. On a fresh start it places the mean
 * fragment. The spinner listener then builds transactions through TransactionFactory from the
 * support FragmentManager. The back button and a banner are wired up last.
 */
package desarrollo.apppruebahipotesis.estadisticaph.Muestreos.MuestreoConglomerado;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import base.BaseActivity;

import ads.AdBannerHelper;
import lorlelio.MeanEstimateFragment;
import lorlelio.ProportionEstimateFragment;
import lorlelio.TotalEstimateFragment;
import lorlelio.ZTestBackListener;
import transactions.TransactionFactory;

public class PDH102_MuestreoConglomerado extends BaseActivity {
    /**
     * Matches spinner position 0, the mean entry, whose fragment is also the one placed first in
     * onCreate.
     */
    public static final int DEFAULT_SELECTION;
    /**
     * Overwritten on each selection with the first transaction built for it; the second
     * transaction stays local.
     */
    public androidx.fragment.app.BackStackRecord transaction;
    /**
     * One instance per estimate, created in every onCreate and handed again to each later
     * selection of its spinner position.
     */
    public MeanEstimateFragment meanFragment;
    public TotalEstimateFragment totalFragment;
    public ProportionEstimateFragment proportionFragment;

    static {
        DEFAULT_SELECTION = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh102_muestreo_conglomerado);
        Spinner spinner = (Spinner) findViewById(R.id.SpinnerMuestreoSimple);
        // The order here fixes the positions onItemSelected switches on: 0 mean, 1 total, 2
        // proportion.
        String[] opciones = new String[]{getString(R.string.A9_ConglomeradoEstimarMedia), getString(R.string.A9_ConglomeradoEstimarTotal), getString(R.string.A9_ConglomeradoProporcion)};
        ArrayAdapter<String> adaptador = new ArrayAdapter<String>(this, R.layout.list_item, opciones);
        spinner.setAdapter(adaptador);
        meanFragment = new MeanEstimateFragment();
        proportionFragment = new ProportionEstimateFragment();
        totalFragment = new TotalEstimateFragment();
        // After a configuration change the FragmentManager restores the fragments it held, so
        // placing the initial fragment again would stack a second one in the container.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord initial = TransactionFactory.create(fragmentManager, fragmentManager);
            initial.doAddOp(R.id.contenedorFragmento, meanFragment, null, 1);
            initial.f();
        }
        // A Spinner also reports its initial selection once laid out, so case 0 runs right after
        // creation as well as on user choices.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                transaction = TransactionFactory.create(fragmentManager, fragmentManager);
                androidx.fragment.app.BackStackRecord replacement;

                // Show the kept fragment, then swap in a fresh instance
                switch (position) {
                    case 0:
                        // The field instance goes through one transaction, then a second
                        // transaction, built from a new manager lookup, gets a newly constructed
                        // fragment of the same class.
                        transaction.d(R.id.contenedorFragmento, meanFragment);
                        transaction.f();
                        fragmentManager = getSupportFragmentManager();
                        replacement = TransactionFactory.create(fragmentManager, fragmentManager);
                        replacement.d(R.id.contenedorFragmento, new MeanEstimateFragment());
                        replacement.f();
                        break;
                    case 1:
                        transaction.d(R.id.contenedorFragmento, totalFragment);
                        transaction.f();
                        fragmentManager = getSupportFragmentManager();
                        replacement = TransactionFactory.create(fragmentManager, fragmentManager);
                        replacement.d(R.id.contenedorFragmento, new TotalEstimateFragment());
                        replacement.f();
                        break;
                    case 2:
                        transaction.d(R.id.contenedorFragmento, proportionFragment);
                        transaction.f();
                        fragmentManager = getSupportFragmentManager();
                        replacement = TransactionFactory.create(fragmentManager, fragmentManager);
                        replacement.d(R.id.contenedorFragmento, new ProportionEstimateFragment());
                        replacement.f();
                        break;
                    default:
                        // Reachable only if the adapter gets more entries than the three cases
                        // here.
                        throw new IllegalStateException("Unexpected value: " + position);
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        Button listener = findViewById(R.id.back);
        listener.setOnClickListener(new ZTestBackListener(0,this));
        // android.R.id.content is the frame holding the view set by setContentView, so its first
        // child is the layout root the banner helper receives.
        ViewGroup mainView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        AdBannerHelper.showDefaultBanner(this, mainView);
    }
}
