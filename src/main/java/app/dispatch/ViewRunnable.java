/*
 * Runs one deferred action chosen by an integer kind, using two stored objects whose types depend
 * on that kind. Kinds 1 and 2 forward a capture session and a device-closed event to stored
 * callbacks. Kind 3 inflates and wires the stratified-sampling screen and throws
 * NullPointerException naming the first required view that is missing. Every other kind passes the
 * second object, as a Context, to closeWithFade.
 */
package app.dispatch;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.ScreenHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.internal.ads.zr1;
import com.google.android.material.textfield.TextInputEditText;

import app.ads.AdManager;
import app.ui.binding.InputBinding;
import camera.CameraCallbacks;
import app.click.ClickDispatcher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.stats.navigation.NavigationHandlers;
import app.anova.results.ActionClickListener;
import runnables.CaptureSession;
import runnables.SessionHandle;
import app.stratified.StratifiedMeanFragment;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.PDH102_MuestreoEstrateficado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.ShowContainerListener;

import java.util.Objects;

public final class ViewRunnable implements Runnable {
    /**
     * first and second are cast per kind: session and handle for 1, forwarder and CameraDevice for
     * 2, activity and Bundle for 3. The default branch uses only second.
     */
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * The kind is passed between the two objects, unlike the field order.
     */
    public ViewRunnable(Object firstValue, int i, Object secondValue) {
        this.kind = i;
        this.first = firstValue;
        this.second = secondValue;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 1:
                CaptureSession session = (CaptureSession) first;
                SessionHandle handle = (SessionHandle) second;
                // A null stateCallback fails here with NullPointerException, before forwardSession
                // is reached.
                Objects.requireNonNull(session.stateCallback);
                session.stateCallback.forwardSession(handle);
                return;
            case 2:
                ((CameraCallbacks.StateForwarder) first).callback.onClosed((CameraDevice) second);
                return;
            case 3:
                PDH102_MuestreoEstrateficado stratifiedActivity = (PDH102_MuestreoEstrateficado) first;
                Bundle bundle = (Bundle) second;
                // Inflated with a null parent and attachToRoot false; setContentView attaches it
                // below.
                View rootView = stratifiedActivity.getLayoutInflater().inflate(R.layout.pdh102_muestreo_estrateficado, null, false);
                // missingId always holds the id of the view being checked. When a check returns
                // null, control drops out of the nested ifs to the throw below, which reports that
                // id.
                int missingId = R.id.adView;
                if (zr1.j(rootView, R.id.adView) != null) {
                    missingId = R.id.back;
                    if (zr1.j(rootView, R.id.back) != null) {
                        missingId = R.id.contenedorFragmento;
                        FrameLayout frameLayout = (FrameLayout) zr1.j(rootView, R.id.contenedorFragmento);
                        if (frameLayout != null) {
                            missingId = R.id.tipoMuestreo;
                            TextInputEditText textInputEditText = (TextInputEditText) zr1.j(rootView, R.id.tipoMuestreo);
                            if (textInputEditText != null) {
                                stratifiedActivity.inputBinding = new InputBinding((ConstraintLayout) rootView, frameLayout, textInputEditText);
                                stratifiedActivity.setContentView(rootView);
                                stratifiedActivity.meanFragment = new StratifiedMeanFragment();
                                // The transaction runs only when bundle is null. With a non-null
                                // bundle the field still gets a new StratifiedMeanFragment, but
                                // that fragment is not added.
                                if (bundle == null) {
                                    FragmentManager fragmentManager = stratifiedActivity.getSupportFragmentManager();
                                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                    fragmentTransaction.add(R.id.contenedorFragmento, stratifiedActivity.meanFragment);
                                    fragmentTransaction.commit();
                                }
                                stratifiedActivity.inputBinding.input.setText(stratifiedActivity.getString(R.string.A3_EstrateficadoU));
                                stratifiedActivity.inputBinding.input.setOnClickListener(new ActionClickListener(4, stratifiedActivity));
                                ((Button) stratifiedActivity.findViewById(R.id.back)).setOnClickListener(new ClickDispatcher(4, stratifiedActivity));
                                AdManager.setupBanner(stratifiedActivity, (ViewGroup) ((ViewGroup) stratifiedActivity.findViewById(android.R.id.content)).getChildAt(0));
                                // Fades the container to full opacity over 500 ms, after content,
                                // fragment and listeners are set.
                                ScreenHelpers.fade(stratifiedActivity.containerLayout, 1.0f, 500L).setListener(new ShowContainerListener(stratifiedActivity)).start();
                                return;
                            }
                        }
                    }
                }
                // Reached only when a check above failed. For example, if back is absent,
                // missingId is R.id.back and getResourceName puts that resource's name in the
                // message.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
            default:
                // Any kind other than 1 to 3 treats second as a Context.
                NavigationHandlers.closeWithFade((Context) second);
                return;
        }
    }
}
