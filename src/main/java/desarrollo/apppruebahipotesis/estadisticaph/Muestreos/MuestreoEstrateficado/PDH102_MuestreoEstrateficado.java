/*
 * Screen for stratified sampling, where a spinner offers five calculations: mean, total,
 * proportion, Neyman allocation and optimal allocation. Each choice drives fragment transactions
 * on the contenedorFragmento container. onCreate creates one fragment per choice in the fields.
 * Only on a fresh start does it place the mean fragment. The spinner listener builds two
 * TransactionFactory transactions per selection: one with the kept field instance and one with a
 * new instance of the same class. The back button gets a FisherCalcularListener and a banner is
 * attached to the layout root.
 */
package desarrollo.apppruebahipotesis.estadisticaph.Muestreos.MuestreoEstrateficado;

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
import listeners.FisherCalcularListener;

import stratifiedsampling.OptimalAllocationFragment;
import stratifiedsampling.StratifiedProportionFragment;
import stratifiedsampling.StratifiedMeanFragment;
import stratifiedsampling.StratifiedTotalFragment;
import stratifiedsampling.NeymanAllocationFragment;
import transactions.TransactionFactory;

public class PDH102_MuestreoEstrateficado extends BaseActivity {
    /**
     * Equals spinner position 0, the stratified mean entry, whose fragment onCreate places first.
     */
    public static final int DEFAULT_SELECTION;
    /**
     * Reassigned on every selection, so it only ever holds the first transaction of the latest
     * choice.
     */
    public androidx.fragment.app.BackStackRecord transaction;
    /**
     * Five kept instances, one per spinner position. They are recreated in each onCreate, so after
     * a configuration change they are not the fragments the manager restored.
     */
    public StratifiedMeanFragment meanFragment;
    public StratifiedTotalFragment totalFragment;
    public StratifiedProportionFragment proportionFragment;
    public NeymanAllocationFragment neymanFragment;
    public OptimalAllocationFragment optimalFragment;

    static {
        DEFAULT_SELECTION = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh102_muestreo_estrateficado);
        Spinner spinner = (Spinner) findViewById(R.id.SpinnerMuestreoSimple);
        // Array order sets the switch positions: 0 mean, 1 total, 2 proportion, 3 Neyman
        // allocation, 4 optimal allocation.
        String[] opciones = new String[]{getString(R.string.A3_EstrateficadoU), getString(R.string.A3_EstrateficadoT), getString(R.string.A3_EstrateficadoProp), getString(R.string.A3_AfijacionNeyman), getString(R.string.A3_AfijacionOptima)};
        ArrayAdapter<String> adaptador = new ArrayAdapter<String>(this, R.layout.list_item, opciones);
        spinner.setAdapter(adaptador);
        meanFragment = new StratifiedMeanFragment();
        totalFragment = new StratifiedTotalFragment();
        proportionFragment = new StratifiedProportionFragment();
        neymanFragment = new NeymanAllocationFragment();
        optimalFragment = new OptimalAllocationFragment();
        // The FragmentManager restores its fragments after recreation, so the mean fragment is
        // only placed when there is no saved state; otherwise the container would get a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.BackStackRecord initial = TransactionFactory.create(fragmentManager, fragmentManager);
            initial.doAddOp(R.id.contenedorFragmento, meanFragment, null, 1);
            initial.f();
        }
        // A Spinner reports its first selection after layout, so case 0 also runs once right after
        // onCreate, handling meanFragment again.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                transaction = TransactionFactory.create(fragmentManager, fragmentManager);
                androidx.fragment.app.BackStackRecord replacement;

                // Show the kept fragment, then swap in a fresh instance
                switch (position) {
                    case 0:
                        // Each case follows the same order: the field instance is passed to d on
                        // the stored transaction and f is called. Then a fresh manager lookup
                        // builds a second transaction that gets a new instance of the same class.
                        // A new spinner option needs its entry added in the array and a matching
                        // case here.
                        transaction.d(R.id.contenedorFragmento, meanFragment);
                        transaction.f();
                        fragmentManager = getSupportFragmentManager();
                        replacement = TransactionFactory.create(fragmentManager, fragmentManager);
                        replacement.d(R.id.contenedorFragmento, new StratifiedMeanFragment());
                        replacement.f();
                        break;
                    case 1:
                        transaction.d(R.id.contenedorFragmento, totalFragment);
                        transaction.f();
                        fragmentManager = getSupportFragmentManager();
                        replacement = TransactionFactory.create(fragmentManager, fragmentManager);
                        replacement.d(R.id.contenedorFragmento, new StratifiedTotalFragment());
                        replacement.f();
                        break;
                    case 2:
                        transaction.d(R.id.contenedorFragmento, proportionFragment);
                        transaction.f();
                        fragmentManager = getSupportFragmentManager();
                        replacement = TransactionFactory.create(fragmentManager, fragmentManager);
                        replacement.d(R.id.contenedorFragmento, new StratifiedProportionFragment());
                        replacement.f();
                        break;
                    case 3:
                        // Positions 3 and 4 are the allocation calculations, handled the same way
                        // as the estimate cases.
                        transaction.d(R.id.contenedorFragmento, neymanFragment);
                        transaction.f();
                        fragmentManager = getSupportFragmentManager();
                        replacement = TransactionFactory.create(fragmentManager, fragmentManager);
                        replacement.d(R.id.contenedorFragmento, new NeymanAllocationFragment());
                        replacement.f();
                        break;
                    case 4:
                        transaction.d(R.id.contenedorFragmento, optimalFragment);
                        transaction.f();
                        fragmentManager = getSupportFragmentManager();
                        replacement = TransactionFactory.create(fragmentManager, fragmentManager);
                        replacement.d(R.id.contenedorFragmento, new OptimalAllocationFragment());
                        replacement.f();
                        break;
                    default:
                        // Reachable only if the adapter holds more than the five entries the cases
                        // cover.
                        throw new IllegalStateException("Unexpected value: " + position);
                }
            }

            @Override
            public final void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        Button listener = findViewById(R.id.back);
        // The button with id back is wired to FisherCalcularListener, given this activity and 3.
        listener.setOnClickListener(new FisherCalcularListener(this,3));
        // The first child of android.R.id.content is the root of the layout set above, which is
        // where the banner helper attaches.
        ViewGroup mainView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        AdBannerHelper.showDefaultBanner(this, mainView);
    }
}
