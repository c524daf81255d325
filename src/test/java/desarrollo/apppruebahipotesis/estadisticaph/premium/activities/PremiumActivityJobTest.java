/*
 * Tests the premium purchase screen. Each test opens it as a user would, by tapping eliminarAd on
 * another screen and building PremiumActivity from the intent that tap started, then checks the
 * compraRealizada flag, the visible views and where back leads. The store's owned purchases come
 * from the static PlayBillingClient.ownedPurchases list, filled by one test and emptied after
 * every test.
 */
package desarrollo.apppruebahipotesis.estadisticaph.premium.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.billing.PlayBillingClient;

import com.android.billingclient.api.Purchase;

import desarrollo.apppruebahipotesis.estadisticaph.JobTestBase;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityJobTest extends JobTestBase {

    @After
    public void emptyTheStore() {
        // The list is static, so without clearing it a purchase added by one test would still be
        // owned in the next.
        PlayBillingClient.ownedPurchases.clear();
    }

    private static boolean bought(Activity activity) {
        // Mode 0 is Context.MODE_PRIVATE; a key never written reads as false, counted as not
        // bought.
        return activity.getSharedPreferences("compraRealizada", 0).getBoolean("compraRealizada", false);
    }

    /** Taps the screen's remove-ads button and opens the premium screen it starts. */
    private static PremiumActivity openFrom(Activity screen) {
        screen.findViewById(R.id.eliminarAd).performClick();
        // Building from this started intent carries whatever extras the opener put on it.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), open.getComponent().getClassName());
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, open).setup().get();
        // Lets work posted after creation run before the caller inspects the screen.
        idle(2);
        return premium;
    }

    @Test
    public void buyingWithTheUnpaidStoreLeavesTheAppUnboughtAndBackReturnsToTheMainScreen() {
        PremiumActivity premium = openFrom(Robolectric.buildActivity(ContainerActivityPrincipal.class).setup().get());
        // Once loading ends, the first product offered is estadistica_premium and the loading view
        // is gone.
        assertEquals("estadistica_premium", premium.products.get(0).productId);
        assertEquals(View.GONE, premium.load_products.getVisibility());

        premium.findViewById(R.id.btn_remove_ads).performClick();
        idle(2);

        // With no owned purchase, tapping buy and waiting leaves the flag unset and the active
        // notice hidden.
        assertFalse(bought(premium));
        assertEquals(View.GONE, premium.activeText.getVisibility());
        // Back starts the screen that opened the premium screen: here the main screen, in the next
        // test the start screen.
        premium.onBackPressed();
        assertEquals(ContainerActivityPrincipal.class.getName(),
                shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPurchaseInTheStoreIsAcknowledgedAndBackReturnsToTheStartScreen() throws Exception {
        // The purchase starts unacknowledged, so any acknowledgement seen later is the screen's
        // doing.
        PlayBillingClient.ownedPurchases.add(new Purchase("{\"productId\":\"estadistica_premium\",\"purchaseState\":1,"
                + "\"purchaseToken\":\"tok1\",\"acknowledged\":false}", ""));

        PremiumActivity premium = openFrom(Robolectric.buildActivity(IniciarAplicacion.class).setup().get());

        // Only opening was needed: an owned purchase sets the flag and shows activeText without
        // tapping buy.
        assertTrue(bought(premium));
        assertEquals(View.VISIBLE, premium.activeText.getVisibility());
        // The stored purchase now reports acknowledged as true.
        assertTrue(PlayBillingClient.ownedPurchases.get(0).c.getBoolean("acknowledged"));
        premium.onBackPressed();
        assertEquals(IniciarAplicacion.class.getName(),
                shadowOf(premium).getNextStartedActivity().getComponent().getClassName());
    }
}
