/*
 * Mode 0 opens ActivityFunctionsBasics and finishes the current activity. Any other mode expects a
 * ContainerActivityPrincipal and turns voice input on if RECORD_AUDIO is already granted, and
 * otherwise asks for it through voiceLauncher. Both paths return null.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ActivityFunctionsBasics;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

import kotlin.jvm.functions.Function0;

public final class NavigateOrRequestAudioTask implements Function0 {
    public final int mode;
    public final Context context;

    public NavigateOrRequestAudioTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Context param = this.context;
        switch (mode) {
            case 0: {
                // The cast fails unless the context is an Activity; BannerAdListener passes its
                // own context here with mode 0.
                Activity activity = (Activity) param;
                activity.startActivity(new Intent(param, ActivityFunctionsBasics.class));
                activity.finish();
                return null;
            }
            default: {
                // Any mode other than 0 throws ClassCastException unless the context is a
                // ContainerActivityPrincipal.
                ContainerActivityPrincipal activity = (ContainerActivityPrincipal) param;
                // checkSelfPermission returns only PERMISSION_GRANTED or PERMISSION_DENIED, so a
                // denied or never-requested permission takes the else branch.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    activity.showVoiceOn();
                } else {
                    // Voice is not turned on here when the permission is missing; only the request
                    // is launched.
                    activity.voiceLauncher.launch("android.permission.RECORD_AUDIO");
                }
                return null;
            }
        }
    }
}
