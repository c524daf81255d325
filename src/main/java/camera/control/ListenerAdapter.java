package camera.control;

import android.graphics.ColorSpace;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

import runtime.KotlinIntrinsics;

import app.color.Binding;
import app.runnables.ActionRunnable;
import app.stats.list.HistoryAdapter;
import app.ui.UiHelper;

import concurrent.CallbackFutureAdapter;

/**
 * One adapter for several callback interfaces. Each method casts target to the type it expects, so
 * an instance must be used only through the interface that matches the object it was built with,
 * or a ClassCastException follows.
 */
public final class ListenerAdapter implements CallbackFutureAdapter.Resolver, Binding, HistoryAdapter.SelectionListener,
        TabLayoutMediator.TabConfigurationStrategy {
    public final Object target;

    public ListenerAdapter(Object obj) {
        this.target = obj;
    }

    @Override // app.color.Binding
    public double apply(double d) {
        ColorSpace colorSpace = (ColorSpace) this.target;
        KotlinIntrinsics.checkParameterNotNull(colorSpace, "$this_composeColorSpace");
        // Applies the target's EOTF, which maps an encoded value to linear light. Only RGB color
        // spaces have one, and any other space fails the cast.
        return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(d);
    }

    @Override // app.stats.list.HistoryAdapter.SelectionListener
    public void onSelected(String[] selection) {
        PDH101_AgrupadoPuntualmente agrupadoPuntualmente = (PDH101_AgrupadoPuntualmente) this.target;
        int modeDefault = PDH101_AgrupadoPuntualmente.MODE_DEFAULT;
        agrupadoPuntualmente.getClass();
        // Only the first element is read, and an empty array throws.
        String jsonEstadisticas = selection[0];

        UiHelper.INSTANCE.prepare(agrupadoPuntualmente);
        // The work runs on the activity's executor. The dialog is dismissed right away without
        // waiting for it.
        agrupadoPuntualmente.executor.execute(new ActionRunnable(agrupadoPuntualmente, 7, jsonEstadisticas));

        agrupadoPuntualmente.historyDialog.dismiss();
    }

    @Override // concurrent.CallbackFutureAdapter.Resolver
    public Object attachCompleter(CallbackFutureAdapter.Completer completer) {
        Camera2Control camera2CameraControlImpl = (Camera2Control) this.target;
        camera2CameraControlImpl.getClass();
        // Kind 0 routes the completer to Camera2Control.updateCompleter on the control's executor,
        // and that call fails whichever completer it replaces.
        camera2CameraControlImpl.executor.execute(new TaskRunner(camera2CameraControlImpl, 0, completer));
        return "clearCaptureRequestOptions";
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ContainerActivityPrincipal containerActivityPrincipal = (ContainerActivityPrincipal) this.target;
        int defaultLevel = ContainerActivityPrincipal.defaultLevel;
        containerActivityPrincipal.getClass();

        // Positions other than 0 and 1 leave the tab text unset.
        if (position == 0) {
            tab.a(containerActivityPrincipal.getString(R.string.P1_EstadisticaFree));
        } else if (position == 1) {
            tab.a(containerActivityPrincipal.getString(R.string.P1_EstadisticaDescriptiva));
        }
    }
}
