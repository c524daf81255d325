/*
 * On a tap, starts the text capture activity through the fragment's camera launcher, so the
 * captured result returns to that launcher's callback in the fragment and not to this listener.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import app.hypothesis.fragment.HypothesisFragment;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;

/**
 * Camera button of the Z cells page (kind 11), as on the t-test cells page: opens the text
 * capture screen; the captured data comes back through the fragment's camera launcher.
 */
public final class CaptureClickListener implements View.OnClickListener {
    public final int kind;
    public final HypothesisFragment fragment;

    public CaptureClickListener(int kind, HypothesisFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws if the fragment is no longer attached when the button is tapped.
        Intent intent = new Intent(this.fragment.requireActivity(), CaptureCameraActivityView.class);
        this.fragment.cameraLauncher.launch(intent);
    }
}
