/*
 * Sends scanned text back to whatever started the capture activity. The string goes into a new
 * Intent under KEY_DATA_IMPORT, is set as the result with -1 (Activity.RESULT_OK), and then the
 * activity finishes.
 */
package app.capture;

import android.app.Activity;
import android.content.Intent;

import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivity;

import di.n_2;

import oi.l_2;

import pi.i_2;
import pi.j_2;

public final class ResultSender extends j_2 implements l_2 {

    public final CaptureCameraActivity activity;

    public ResultSender(CaptureCameraActivity captureCameraActivity) {
        super(1);
        this.activity = captureCameraActivity;
    }

    @Override
    public final Object h0(Object obj) {
        String dataObtenied = (String) obj;
        i_2.e(dataObtenied, "dataObtenied");
        Intent intent = new Intent();
        intent.putExtra("KEY_DATA_IMPORT", dataObtenied);
        Activity captureCameraActivity = this.activity;
        // setResult has to come before finish, or the caller does not receive the data.
        captureCameraActivity.setResult(-1, intent);
        captureCameraActivity.finish();
        return n_2.a;
    }
}
