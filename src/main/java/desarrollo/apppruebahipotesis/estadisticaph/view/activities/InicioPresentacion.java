/*
 * Routing screen: applies the saved language, then opens the main container if a purchase is
 * recorded. Otherwise it opens the start screen, after possibly starting an ad load. In both cases
 * it then closes itself.
 */
package desarrollo.apppruebahipotesis.estadisticaph.view.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.ads.AdCacheCallback;
import app.ads.EmptyCallback;

import com.google.android.gms.ads.MobileAds;

import f8.a_2;

import prefs.LocaleSwitcher;

import app.runnables.Comparison;

import t7.e_2;

public class InicioPresentacion extends androidx.appcompat.app.AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LocaleSwitcher.INSTANCE.applyLanguage(this);

        Intent newActivityIntet;
        SharedPreferences sharedPreferences = getSharedPreferences("compraRealizada", 0);
        boolean removerPublicidad = sharedPreferences.getBoolean("compraRealizada", false);
        if (removerPublicidad) {
            newActivityIntet = new Intent(this, ContainerActivityPrincipal.class);
        } else {
            newActivityIntet = new Intent(this, IniciarAplicacion.class);

            boolean verifyAdsConditions = Comparison.matches(4, 3);
            // Inside this branch the purchase flag is already false, so the ads SDK starts and an
            // ad load begins only when Comparison.matches(4, 3) is false.
            if (!verifyAdsConditions && !getSharedPreferences("compraRealizada", 0).getBoolean("compraRealizada", false)) {
                MobileAds.a(this, new EmptyCallback());
                a_2.b(
                        InicioPresentacion.this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new e_2(new e_2.a_2()),
                        new AdCacheCallback());
            }
        }

        startActivity(newActivityIntet);
        // finishAffinity closes this activity and any below it in the task, so Back from the next
        // screen does not return here.
        finishAffinity();
    }
}
