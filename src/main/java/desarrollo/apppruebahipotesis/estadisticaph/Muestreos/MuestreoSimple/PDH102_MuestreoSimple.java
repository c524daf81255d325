/*
 * Screen for simple random sampling, where a spinner picks one of four calculations and
 * showFragment puts the matching fragment into the container. onCreate sets the layout, then
 * inflates it again and checks in turn that the spinner, back button, fragment container and
 * template view exist in that copy. Only when all four are found does the copy become the content
 * view and the spinner, fragments, back handler and banner get set up. Otherwise the first missing
 * id is reported through a NullPointerException naming its resource.
 */
package desarrollo.apppruebahipotesis.estadisticaph.Muestreos.MuestreoSimple;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import views.ViewFinder;

import com.google.android.ads.nativetemplates.TemplateView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import base.BaseActivity;

import actions.BackClickListener;

import ads.AdBannerHelper;
import simplesampling.PopulationFragment;
import simplesampling.NoPopulationFragment;
import simplesampling.AlternatePopulationFragment;
import simplesampling.ProportionNoSizeFragment;
import transactions.TransactionFactory;

public class PDH102_MuestreoSimple extends BaseActivity {
    public static final int DEFAULT_SELECTION;
    public NoPopulationFragment noPopulationFragment;
    public AlternatePopulationFragment alternatePopulationFragment;
    public ProportionNoSizeFragment proportionNoSizeFragment;
    public PopulationFragment populationFragment;

    static {
        DEFAULT_SELECTION = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh102_muestreo_simple);
        // Inflate the layout again and check that every required view is present
        View root = getLayoutInflater().inflate(R.layout.pdh102_muestreo_simple, null, false);
        // missingId always holds the id of the next view to check, so a failed lookup leaves it
        // naming that view; for example, with the spinner found and back null, the throw names
        // R.id.back.
        int missingId = R.id.SpinnerMuestreoSimple;
        Spinner spinner = (Spinner) ViewFinder.findChild(root, R.id.SpinnerMuestreoSimple);
        if (spinner != null) {
            missingId = R.id.back;
            Button back = (Button) ViewFinder.findChild(root, R.id.back);
            if (back != null) {
                if ((FrameLayout) ViewFinder.findChild(root, R.id.contenedorFragmento) != null) {
                    missingId = R.id.my_template;
                    if ((TemplateView) ViewFinder.findChild(root, R.id.my_template) != null) {
                        // Swaps out the view set earlier for this checked copy, so the spinner and
                        // back button found in root are the ones on screen; the cast requires the
                        // layout root to be a ConstraintLayout.
                        setContentView((ConstraintLayout) root);
                        // Positions map to 0 populationFragment, 1 noPopulationFragment, 2
                        // alternatePopulationFragment, 3 proportionNoSizeFragment; entries 0 and 2
                        // use the same string resource.
                        String[] opciones = new String[]{getString(R.string.A9_SimplePoblacion), getString(R.string.A9_SimpleNoPoblacion), getString(R.string.A9_SimplePoblacion), getString(R.string.A9_SimplePropNoN)};
                        ArrayAdapter<String> adaptador = new ArrayAdapter<>(this, R.layout.list_item, opciones);
                        spinner.setAdapter(adaptador);
                        populationFragment = new PopulationFragment();
                        alternatePopulationFragment = new AlternatePopulationFragment();
                        noPopulationFragment = new NoPopulationFragment();
                        proportionNoSizeFragment = new ProportionNoSizeFragment();
                        // Restored state already carries the manager's fragments, so the
                        // population fragment is placed only on a fresh start.
                        if (savedInstanceState == null) {
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            androidx.fragment.app.BackStackRecord initial = TransactionFactory.create(fragmentManager, fragmentManager);
                            initial.doAddOp(R.id.contenedorFragmento, populationFragment, null, 1);
                            initial.f();
                        }
                        // The Spinner's first reported selection is position 0, so
                        // showFragment(populationFragment) runs once right after creation with the
                        // instance just placed.
                        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                switch (position) {
                                    case 0:
                                        showFragment(populationFragment);
                                        break;
                                    case 1:
                                        showFragment(noPopulationFragment);
                                        break;
                                    case 2:
                                        showFragment(alternatePopulationFragment);
                                        break;
                                    case 3:
                                        showFragment(proportionNoSizeFragment);
                                        break;
                                    default:
                                        // Reachable only if the adapter holds more than four
                                        // entries.
                                        throw new IllegalStateException("Unexpected value: " + position);
                                }
                            }

                            @Override
                            public final void onNothingSelected(AdapterView<?> adapterView) {
                            }
                        });
                        // back came from root, which is now the content view, so this listener is
                        // on the visible button.
                        back.setOnClickListener(new BackClickListener(4,this));
                        // This first child is root itself, since root was passed to
                        // setContentView.
                        ViewGroup mainView = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
                        // Unlike the other two sampling screens, which call showDefaultBanner,
                        // this one passes its own string to showBanner.
                        AdBannerHelper.showBanner(this, "ca-app-pub-0000000000000000/0000000000", mainView);
                        return;
                    }
                } else {
                    // The container check runs before missingId moves past R.id.back, so this
                    // branch must set it; otherwise the message would name the back button.
                    missingId = R.id.contenedorFragmento;
                }
            }
        }
        // Reached only when a check failed; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    /**
     * Builds a BackStackRecord directly on the support manager rather than through
     * TransactionFactory, passes the given fragment to d and then calls f. Callers pass the field
     * instances, so the same object is reused on every visit to a position.
     */
    public final void showFragment(Fragment fragment){
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord fragmentTransition = new androidx.fragment.app.BackStackRecord(fragmentManager);
        fragmentTransition.d(R.id.contenedorFragmento,fragment);
        fragmentTransition.f();
    }
}
