/*
 * Decides whether ads appear and keeps the flow moving when none is shown. setupBanner shows and
 * loads the banner only when Comparison.matches(4, 3) is false and the "compraRealizada"
 * preference is unset, and hides it otherwise. InterstitialManager.showInterstitial makes the same
 * two checks and also needs the ad cached by AdCacheCallback. Each path that shows no ad calls
 * runDelayed at once. A shown ad gets an AdDismissListener, which calls runDelayed later.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import f8.a_2;
import runnables.ContextRunnable;
import t7.e_2;
import app.runnables.Comparison;

public final class AdManager {
    public static void setupBanner(Context context, ViewGroup parent) {
        AdView adView = parent.findViewById(R.id.adView);
        if (!Comparison.matches(4, 3)) {
            SharedPreferences prefs = context.getSharedPreferences("compraRealizada", 0);
            if (!prefs.getBoolean("compraRealizada", false)) {
                // Single-element array shared with BannerAdListener, which uses it so its fallback
                // dialog opens at most once for this banner.
                boolean[] loaded = new boolean[]{false};
                MobileAds.a(context, new EmptyCallback());
                adView.setVisibility(0);
                adView.setAdListener(new BannerAdListener(context, loaded));
                adView.a(new e_2(new e_2.a_2()));
                return;
            }
        }
        // 8 is View.GONE, reached when the check matches or the purchase flag is set.
        adView.setVisibility(8);
    }

    public static final class InterstitialManager {
        /**
         * Static cache shared with AdCacheCallback; null means there is nothing to show, so
         * showInterstitial falls back to runDelayed.
         */
        public static a_2 ad;

        public static void showInterstitial(Activity activity) {
            if (Comparison.matches(4, 3)) {
                Log.d("ad_admob", "NOT AD");
                runDelayed(activity);
                return;
            }
            Log.d("ad_admob", "show init");
            SharedPreferences prefs = activity.getSharedPreferences("compraRealizada", 0);
            if (!prefs.getBoolean("compraRealizada", false)) {
                Log.d("ad_admob", "show ads not payed init");
                if (ad != null) {
                    Log.d("ad_admob", "show ads");
                    a_2 ad2 = ad;
                    ad2.e(activity);
                    Log.d("ad_admob", "showed ads");
                    a_2 ad4 = ad;
                    // The dismiss listener is attached after e(activity) has been called on the
                    // cached ad.
                    ad4.c(new AdDismissListener(activity));
                } else {
                    Log.d("ad_admob", "not show ads");
                    runDelayed(activity);
                }
            } else {
                Log.d("ad_admob", "not show ads2");
                runDelayed(activity);
            }
        }

        public static void runDelayed(Context context) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread.
            Handler handler = new Handler();
            ContextRunnable task = new ContextRunnable(context, 1);
            // A 1 ms delay queues the task behind the current message instead of running it
            // inline.
            handler.postDelayed(task, 1L);
        }
    }
}
