/*
 * Runnable that dispatches by kind to a screen's setup or command. The regression branch binds the
 * screen's views to fields and wires their listeners. It then starts building a 600-row,
 * two-column input grid with pixel sizes derived from the display density, attaches a banner and
 * fades the container in. The other branches call showHistory on the grouped-by-value activity or
 * empty three inputs of the binomial fragment.
 */
package handlers;

import android.view.ViewGroup;

import androidx.appcompat.widget.ScreenHelpers;

import app.ads.AdManager;
import app.hypothesis.registry.HypothesisController;
import app.probability.screens.BinomialFragment;
import app.ui.listeners.DeleteAllListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.FocusChangeRouter;
import app.ui.listeners.ListLoadConsumer;
import app.ui.listeners.VisibilityClickListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.ContainerShowListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

/**
 * Runnable that picks its action by kind: 4 is the deferred setup of the linear regression screen,
 * 9 the "history" voice command of the grouped-by-value screen, any other kind (11) the "clear"
 * voice command of the binomial page. target must be of the type the matching case casts to.
 */
public final class MenuItemHandlerF implements Runnable {
    public final int kind;
    public final Object target;

    public MenuItemHandlerF(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                PDH100_RegresionLineal activity = (PDH100_RegresionLineal) this.target;
                // All lookups come first because the lines after them use these fields. Moving a
                // listener above its lookup would throw NullPointerException.
                activity.recyclerView = activity.findViewById(R.id.tableRecyclerView);
                activity.scrollView = activity.findViewById(R.id.container);
                activity.secondInput = activity.findViewById(R.id.inputEditText);
                activity.resultLabel = activity.findViewById(R.id.btnEnter);
                activity.valueInput = activity.findViewById(R.id.nivelConfianza);
                activity.labelText = activity.findViewById(R.id.calcular);
                activity.hintText = activity.findViewById(R.id.Premiun_Nuevo);
                activity.imageView = activity.findViewById(R.id.btnFormula);
                activity.actionButton = activity.findViewById(R.id.btnAtras);
                activity.keyboard = activity.findViewById(R.id.keyboard);
                // The confidence level is typed on the layout's MyKeyboard, not the system one.
                activity.valueInput.setOnFocusChangeListener(new FocusChangeRouter(0, activity));
                activity.valueInput.setShowSoftInputOnFocus(false);
                activity.labelText.setOnClickListener(view -> activity.submitData());
                activity.hintText.setOnClickListener(new DeleteAllListener(activity, 0));
                activity.imageView.setOnClickListener(new VisibilityClickListener(0, activity));
                activity.actionButton.setOnClickListener(new DialogClickListener(activity, 0));
                // The X/Y grid: two columns of 85 x 35 dp cells, 600 rows, built off the main
                // thread and handed to ListLoadConsumer.
                int width = activity.scrollView.getWidth();
                // dp are turned into pixels and truncated by the int cast. At density 1.5, 85 dp
                // is 127.5 and becomes 127, and 35 dp is 52.5 and becomes 52. At density 2.0 they
                // are 170 and 70.
                int columnWidth = (int) (85.0f * activity.getResources().getDisplayMetrics().density);
                int rowHeight = (int) (35.0f * activity.getResources().getDisplayMetrics().density);
                HypothesisController.generateData(600, 2, new ListLoadConsumer(activity, columnWidth, rowHeight, width));
                // The banner goes into the first child of the content frame, which is the root of
                // the layout set on the activity.
                AdManager.setupBanner(activity, (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
                // The end listener hides the overlay and shows the container.
                ScreenHelpers.fade(activity.containerView, 1.0f, 500L).setListener(new ContainerShowListener(activity)).start();
                return;
            }
            case 9:
                ((PDH101_AgrupadoPuntualmente) this.target).showHistory();
                return;
            default: {
                BinomialFragment fragment = (BinomialFragment) this.target;
                // Only these three inputs are emptied; other fields and any shown result stay as
                // they are.
                fragment.sampleSizeInput.setText("");
                fragment.successesInput.setText("");
                fragment.probabilityInput.setText("");
                return;
            }
        }
    }
}
