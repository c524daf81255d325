/*
 * In-app purchase screen: onCreate binds the views, creates a PlayBillingClient with a
 * PurchaseUpdateListener and attaches click handlers to the three buttons. The client is used
 * across the lifecycle. onStart passes it a BillingStateListener, each onResume queries "inapp"
 * purchases with a PurchasesListener, and onStop and onBackPressed call d on it.
 * acknowledgePurchase sends an acknowledgement for purchases whose JSON is not yet marked
 * acknowledged. A stored "compraRealizada" flag reveals the active-status text.
 */
package desarrollo.apppruebahipotesis.estadisticaph.premium.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.a_2;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ClickDispatcher;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.Snackbar;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;

import app.anova.results.ActivityClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import billing.AcknowledgeParams;
import app.billing.PlayBillingClient;
import app.billing.ProductInfo;
import billing.QueryParams;

import app.runnables.AcknowledgeListener;
import app.runnables.PurchasesListener;

import androidx.appcompat.app.AppCompatActivity;


import connection.BillingStateListener;

import purchases.PurchaseUpdateListener;

public final class PremiumActivity extends AppCompatActivity {
    public static final int defaultCode = 0;
    public Button removeAdsButton, verificarCompraBtn, atras;
    public TextView activeText;
    public String from = "";
    public ProgressBar load_products;
    public ConstraintLayout container;
    /**
     * Declared as a_2 but holds the PlayBillingClient built in onCreate; every billing call goes
     * through getBillingClient.
     */
    public a_2 billingClient;
    public List<ProductInfo> products;


    public static void showSnackbar(final Button button, final String message) {
        Snackbar.make(button, message, Snackbar.LENGTH_SHORT).show();
    }

    public final a_2 getBillingClient() {
        return this.billingClient;
    }

    public final void acknowledgePurchase(Purchase purchase) {
        final JSONObject json = purchase.c;
        // A purchase JSON with no "acknowledged" field counts as already acknowledged, so only an
        // explicit false leads to a request.
        if (!json.optBoolean("acknowledged", true)) {
            final a_2 client = getBillingClient();
            new AcknowledgeParams.Builder();
            // Prefers the "token" field and falls back to "purchaseToken".
            final String token = json.optString("token", json.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            final AcknowledgeParams params = new AcknowledgeParams();
            params.purchaseToken = token;
            client.b(params, new AcknowledgeListener(6, this));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        this.container = this.findViewById(R.id.container_premium);
        this.activeText = this.findViewById(R.id.textActivo);
        this.removeAdsButton = this.findViewById(R.id.btn_remove_ads);
        this.verificarCompraBtn = this.findViewById(R.id.verificarCompra);
        this.load_products = this.findViewById(R.id.loadProducts);
        this.atras = this.findViewById(R.id.btnAtras);
        this.products = new ArrayList<>();
        this.billingClient = new PlayBillingClient(new f2.c_2(), this, new PurchaseUpdateListener(this));
        this.removeAdsButton.setOnClickListener(new ClickDispatcher(15, this));
        this.verificarCompraBtn.setOnClickListener(new app.anova.ClickDispatcher(12, this));
        this.atras.setOnClickListener(new ActivityClickListener(this, 9));
        // The preference file and the key are both named "compraRealizada". A missing flag reads
        // as false, and the text keeps its layout visibility.
        if (getSharedPreferences("compraRealizada", MODE_PRIVATE).getBoolean("compraRealizada", false)) {
            this.activeText.setVisibility(View.VISIBLE);
        }
        // String.valueOf turns a missing extra into the text "null", which onBackPressed treats
        // like any origin other than "FROM_EXTERN".
        this.from = String.valueOf(getIntent().getStringExtra("from"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        final a_2 client = getBillingClient();
        final QueryParams.Builder builder = new QueryParams.Builder();
        builder.productType = "inapp";
        client.C(builder.build(), new PurchasesListener(7, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        getBillingClient().D(new BillingStateListener(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Only "FROM_EXTERN" returns to IniciarAplicacion; every other origin, including a missing
        // extra, goes to ContainerActivityPrincipal.
        Intent intent = new Intent(PremiumActivity.this, "FROM_EXTERN".equals(PremiumActivity.this.from) ? IniciarAplicacion.class : ContainerActivityPrincipal.class);
        startActivity(intent);
        getBillingClient().d();
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity. The screen just started is left in place.
        finishAffinity();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getBillingClient().j()) {
            getBillingClient().d();
        }
    }
}
