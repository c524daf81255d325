package desarrollo.apppruebahipotesis.estadisticaph.premium.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.media.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.click.ClickDispatcher;

import com.android.billingclient.api.Purchase;
import com.google.android.material.snackbar.BaseTransientBottomBar$c;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.g_2;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;

import app.anova.results.ActivityClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import billing.AcknowledgeParams;
import billing.BillingConnection;
import billing.Product;
import billing.QueryParams;

import app.runnables.AcknowledgeListener;
import app.runnables.PurchasesListener;

import base.ActivityHost;

import chart.ChartRenderer;

import clicks.ViewClickListener;

import connection.BillingStateListener;

import purchases.PurchaseUpdateListener;

public final class PremiumActivity extends ActivityHost {
    public static final int defaultCode = 0;
    public Button removeAdsButton, verificarCompraBtn, atras;
    public TextView activeText;
    public String from = "";
    public ProgressBar load_products;
    public ConstraintLayout container;
    public a_2 billingClient;
    public List<Product> products;


    /**
     * Builds and shows a short snackbar on the nearest CoordinatorLayout, or else the outermost
     * FrameLayout up to the content frame. It throws if the view has no FrameLayout or
     * CoordinatorLayout ancestor.
     */
    public static void showSnackbar(final Button button, final String message) {
        View view = button;
        ViewGroup parentView = null;
        // Walks up to the nearest CoordinatorLayout, or else the content frame
        do {
            if (view instanceof CoordinatorLayout) {
                parentView = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parentView = (ViewGroup) view;
                    break;
                }
                // Remembers a non-content FrameLayout as a fallback but keeps climbing, in case a
                // CoordinatorLayout or the content frame sits higher up.
                parentView = (ViewGroup) view;
            }
            final ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        } while (view != null);
        if (parentView == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        final Context context = parentView.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final TypedArray a = context.obtainStyledAttributes(Snackbar.A);
        final int bgColor = a.getResourceId(0, -1);
        final int actionTextColor = a.getResourceId(1, -1);
        a.recycle();
        // The material layout is used only when the theme defines both attributes; -1 means an
        // attribute is missing.
        final int layout = (bgColor != -1 && actionTextColor != -1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include;
        final SnackbarContentLayout content = (SnackbarContentLayout) inflater.inflate(layout, parentView, false);
        final Snackbar snackbar = new Snackbar(context, parentView, content, content);
        ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText(message);
        snackbar.k = Snackbar.LENGTH_SHORT;
        g_2 manager = g_2.b();
        int duration = snackbar.g();
        BaseTransientBottomBar$c callback = snackbar.s;
        // Queues the snackbar with the shared manager under its lock. If this callback is already
        // showing, only its duration is refreshed and its timeout restarted.
        synchronized (manager.a) {
            if (manager.c(callback)) {
                g_2.c_2 current = manager.c;
                current.b = duration;
                manager.b.removeCallbacksAndMessages(current);
                manager.d(manager.c);
                return;
            }
            g_2.c_2 next = manager.d;
            // A pending entry for the same callback is reused with the new duration instead of
            // being queued twice.
            if (next != null && callback != null && next.a.get() == callback) {
                manager.d.b = duration;
            } else {
                manager.d = new g_2.c_2(duration, callback);
            }
            g_2.c_2 current = manager.c;
            // The pending entry is promoted and shown right away only if nothing is showing, or if
            // the current entry cannot be dismissed. A cleared weak reference resets the current
            // slot.
            if (current == null || !manager.a(current, 4)) {
                manager.c = null;
                g_2.c_2 c2 = manager.d;
                if (c2 != null) {
                    manager.c = c2;
                    manager.d = null;
                    g_2.b_2 cb = c2.a.get();
                    if (cb != null) {
                        cb.b();
                    } else {
                        manager.c = null;
                    }
                }
            }
        }
    }

    public final a_2 getBillingClient() {
        return this.billingClient;
    }

    /**
     * Acknowledges a purchase only when its JSON says it is not yet acknowledged; a missing field
     * counts as acknowledged, so nothing is sent.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        final JSONObject json = purchase.c;
        if (!json.optBoolean("acknowledged", true)) {
            final a_2 client = getBillingClient();
            new AcknowledgeParams.Builder();
            // Takes "token" first, with "purchaseToken" as the fallback.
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
        this.billingClient = new BillingConnection(new ChartRenderer(), this, new PurchaseUpdateListener(this));
        this.removeAdsButton.setOnClickListener(new ClickDispatcher(15, this));
        this.verificarCompraBtn.setOnClickListener(new ViewClickListener(12, this));
        this.atras.setOnClickListener(new ActivityClickListener(this, 9));
        // The local flag makes the "active" label visible right away, before billing has answered.
        if (getSharedPreferences("compraRealizada", MODE_PRIVATE).getBoolean("compraRealizada", false)) {
            this.activeText.setVisibility(View.VISIBLE);
        }
        // valueOf turns a missing extra into the string "null", so "from" is never null.
        this.from = String.valueOf(getIntent().getStringExtra("from"));
    }

    /**
     * Queries in-app purchases on every resume so that a purchase made elsewhere is picked up on
     * return.
     */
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
        // Returns to the launch screen when opened with "FROM_EXTERN", otherwise to the main
        // container. finishAffinity then clears this task's stack under it.
        Intent intent = new Intent(PremiumActivity.this, "FROM_EXTERN".equals(PremiumActivity.this.from) ? IniciarAplicacion.class : ContainerActivityPrincipal.class);
        startActivity(intent);
        getBillingClient().d();
        finishAffinity();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Ends the billing connection on stop only if the client reports it as ready; onStart
        // connects it again.
        if (getBillingClient().j()) {
            getBillingClient().d();
        }
    }
}
