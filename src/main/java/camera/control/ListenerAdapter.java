/*
 * Serves as two unrelated callbacks that share one target object: a history-selection listener for
 * PDH101_AgrupadoPuntualmente and a tab-title strategy for ContainerActivityPrincipal's
 * TabLayoutMediator. Each method casts target to its own activity type, so an instance must be
 * built with the activity that matches the callback it is registered for, or the cast throws
 * ClassCastException.
 */
package camera.control;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

import app.runnables.ConglomeradoRouter;
import app.stats.list.HistoryAdapter;
import overlay.LoadingOverlay;

public final class ListenerAdapter implements HistoryAdapter.SelectionListener,
        TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public ListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override // app.stats.list.HistoryAdapter.SelectionListener
    public void onSelected(String[] selection) {
        PDH101_AgrupadoPuntualmente agrupadoPuntualmente = (PDH101_AgrupadoPuntualmente) this.target;
        agrupadoPuntualmente.getClass();
        // Only the first element is used; an empty array throws ArrayIndexOutOfBoundsException
        // before the overlay is shown.
        String jsonEstadisticas = selection[0];

        LoadingOverlay.INSTANCE.show(agrupadoPuntualmente);
        agrupadoPuntualmente.executor.execute(new ConglomeradoRouter(agrupadoPuntualmente, 7, jsonEstadisticas));

        // The dialog is dismissed right after the task is queued, without waiting for the
        // ConglomeradoRouter task to finish.
        agrupadoPuntualmente.historyDialog.dismiss();
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ContainerActivityPrincipal containerActivityPrincipal = (ContainerActivityPrincipal) this.target;
        containerActivityPrincipal.getClass();

        if (position == 0) {
            tab.setText(containerActivityPrincipal.getString(R.string.P1_EstadisticaFree));
        } else if (position == 1) {
            tab.setText(containerActivityPrincipal.getString(R.string.P1_EstadisticaDescriptiva));
        }
    }
}
