/*
 * Routes a view click to one screen action, chosen by the integer kind given at construction and
 * applied to the target object, which is cast to the type that kind expects. Most kinds make one
 * call on the target, close an activity with a fade, show a confirmation dialog or open a choice
 * dialog. Kind 15 builds purchase parameters for the first product of a PremiumActivity, checks
 * them, and starts the Play Billing purchase screen through the activity's billing client, logging
 * an event and posting a result when it fails. Any kind other than 1 to 16 falls to the default
 * branch, which expects a DescriptiveStatsFragment.
 */
package app.click;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.x3_2;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.muestreos.muestreoEstrateficado.view.activities.PDH102_MuestreoEstrateficado;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhZnormal.view.activities.PDH104_PruebaHipotesisZ;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;
import desarrollo.apppruebahipotesis.estadisticaph.premium.activities.PremiumActivity;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ContainerActivityPrincipal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.codec.MiscHelpers;

import app.voice.DescriptiveStatsFragment;
import app.dispatch.DelayedTask;
import app.dispatch.DispatchRunnable;
import app.probability.screens.BinomialFragment;
import calleren.ui.TitleSetter;
import calleren.ui.SummaryStatsTestFragment;
import app.hypothesis.ui2.TwoSampleTestFragment;
import app.hypothesis.ui2.CalleRenFragment;
import app.lorlelio.ClusterTotalFragment;
import app.lorlelio.DialogConfirmListener;
import app.lorlelio.DialogDismissListener;
import app.ui.dialogs.ArrayDialogHelper;
import app.stratified.NeymanFragment;
import app.samplesize.SampleSizeFragment;
import app.samplesize.SampleSizeProportionFragment;
import app.proportions.callbacks.TextSetter;
import overlay.LoadingOverlay;
import androidx.fragment.app.FragmentActivity;
import app.collections.ArrayFixedList;
import app.collections.FixedList;

import app.billing.BillingEvents;
import app.billing.BillingRunnable;
import app.billing.BuyIntentCall;
import app.billing.ExtraParamsBuyIntentCall;
import app.billing.PlayBillingClient;
import app.billing.ProductInfo;
import app.billing.PurchaseFlowParams;

/**
 * One listener class serves many buttons, so a screen attaches it as new ClickDispatcher(kind,
 * this) instead of defining its own listener, and the pair (kind, target) fully decides what a
 * click does.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; 1 to 16 have their own branches and every other value,
     * including 0 and negatives, runs the default branch.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside onClick, so a target of the wrong type for its kind is
     * not caught by the constructor but throws ClassCastException on the first click.
     */
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int k = this.kind;
        // The shared loading overlay is used only by kinds 1, 2 and the default branch, which show
        // it before handing work off.
        LoadingOverlay overlay = LoadingOverlay.INSTANCE;
        switch (k) {
            // The overlay is shown on the click thread before the task goes to the activity's
            // executor, so it is already up when the background work begins.
            case 1: { PDH101_AgrupadoIntervalos a = (PDH101_AgrupadoIntervalos) target;
                overlay.show(a);
                a.executor.execute(new DelayedTask(6, a));
                return; }

            // The task is queued on the activity's handler instead of run inline, so onClick
            // returns and the overlay show call finishes before the queued work runs.
            case 2: { PDH101_NoAgrupados a = (PDH101_NoAgrupados) target;
                overlay.show(a);
                a.mainHandler.post(new DispatchRunnable(9, a));
                return; }

            // The table is reset first and the toast follows, so the message appears only after
            // openNewTable returns without throwing.
            case 3: { ClusterTotalFragment f = (ClusterTotalFragment) target;
                f.openNewTable();
                Toast.makeText(f.getContext(), "Restart", Toast.LENGTH_SHORT).show();
                return; }

            // overridePendingTransition has to follow finish directly so the fade pair replaces
            // the default exit animation of this activity.
            case 4: ((PDH102_MuestreoEstrateficado) target).finish();
                ((PDH102_MuestreoEstrateficado) target).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;

            // Nothing is cleared on click; the dialog asks first and only its positive listener,
            // built with selector 2 and this fragment, acts on the fragment, while the negative
            // listener gets the selector alone.
            case 5: { NeymanFragment n = (NeymanFragment) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(n.getContext());
                builder.setTitle(n.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(n.getString(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new DialogConfirmListener(2, n));
                builder.setNegativeButton("No", new DialogDismissListener(2));
                builder.create().show();
                return; }

            // Same confirmation flow as kind 5, but both listeners use selector 3 and the positive
            // one is bound to this sample-size fragment.
            case 6: { SampleSizeFragment f = (SampleSizeFragment) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(f.getContext());
                builder.setTitle(f.getString(R.string.EliminarTodoTitulo));
                builder.setMessage(f.getString(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new DialogConfirmListener(3, f));
                builder.setNegativeButton("No", new DialogDismissListener(3));
                builder.create().show();
                return; }

            // Kinds 7 to 9 forward the click as a single call on the target with no extra state.
            case 7: ((SampleSizeProportionFragment) target).showFormulaSheet();
                return;

            case 8: ((BinomialFragment) target).onCalculateClick();
                return;

            case 9: ((PDH104_UnaProporcion) target).showFormulaSheet();
                return;

            // Same close-with-fade sequence as kind 4, applied to the Z test activity.
            case 10: ((PDH104_PruebaHipotesisZ) target).finish();
                ((PDH104_PruebaHipotesisZ) target).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;

            // Freezing is turned off before the field is read, so the text is not stored in the
            // view's saved instance state and the dialog always receives the value shown right
            // now.
            case 11: { SummaryStatsTestFragment sf = (SummaryStatsTestFragment) target;
                sf.hypothesisField.setFreezesText(false);
                FragmentActivity host = sf.requireActivity();
                // The current text is passed to the choice dialog as its preselected value, and
                // TitleSetter receives the option the user picks, writing it back through this
                // fragment.
                String current = sf.hypothesisField.getText().toString();
                TitleSetter cb = new TitleSetter(sf);
                ArrayDialogHelper.show(host, current, sf.hypothesisOptions, cb);
                return; }

            // Kinds 12 and 14 forward the click as a single call on the target.
            case 12: ((TwoSampleTestFragment) target).calculate();
                return;

            // Same choice-dialog flow as kind 11, but the selection comes back through TextSetter
            // instead of TitleSetter.
            case 13: { CalleRenFragment hf = (CalleRenFragment) target;
                hf.hypothesisField.setFreezesText(false);
                FragmentActivity host = hf.requireActivity();
                String current = hf.hypothesisField.getText().toString();
                // Selector 3 must match the branch TextSetter uses for a CalleRenFragment
                // target.
                TextSetter setter = new TextSetter(3, hf);
                ArrayDialogHelper.show(host, current, hf.hypotheses, setter);
                return; }

            case 14: ((PDH105_TablaT) target).calculateP();
                return;

            // Only the first product in the activity's list is bought; an empty list makes get(0)
            // throw IndexOutOfBoundsException before any billing call.
            case 15: { PremiumActivity a = (PremiumActivity) target;
                List<ProductInfo> list = a.products;
                ProductInfo productDetails = list.get(0);
                PurchaseFlowParams.ProductParams.Builder paramsBuilder = new PurchaseFlowParams.ProductParams.Builder();
                paramsBuilder.product = productDetails;
                // The offer token is copied only when the product has offer details and that token
                // is non-null; otherwise the builder keeps a null token.
                if (productDetails.offerDetails() != null) {
                    String offerToken = productDetails.offerDetails().offerToken;
                    if (offerToken != null) {
                        paramsBuilder.offerToken = offerToken;
                    }
                }
                ProductInfo builtProduct = paramsBuilder.product;
                if (builtProduct == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // A product with subscription offers needs an offer token, so a subscription whose
                // offer details are missing fails here with NullPointerException instead of
                // reaching the billing client.
                if (builtProduct.subscriptionOffers != null && paramsBuilder.offerToken == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                }
                // The single ProductParams goes into an array that is checked for null elements
                // and then copied into a mutable ArrayList, which the checks below walk.
                Object[] paramsArray = {new PurchaseFlowParams.ProductParams(paramsBuilder)};
                MiscHelpers.checkNoNullElements(1, paramsArray);
                ArrayFixedList fixedList = FixedList.fromArray(1, paramsArray);
                ArrayList paramsList = new ArrayList(fixedList);
                boolean hasProducts = !paramsList.isEmpty();
                if (!hasProducts) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                PurchaseFlowParams.ProductParams first = (PurchaseFlowParams.ProductParams) paramsList.get(0);
                // Every element must be non-null, and each one after the first must share the
                // first one's product type unless its type is play_pass_subs; with one element,
                // only the null check runs.
                for (int i = 0; i < paramsList.size(); i++) {
                    PurchaseFlowParams.ProductParams params = (PurchaseFlowParams.ProductParams) paramsList.get(i);
                    if (params == null) {
                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                    }
                    if (i != 0) {
                        ProductInfo product = params.product;
                        if (!product.productType.equals(first.product.productType) && !product.productType.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }
                }
                // optString returns an empty string for a missing key, so products that all lack
                // packageName count as matching, and the check is skipped when either side is
                // play_pass_subs.
                String packageName = first.product.json.optString("packageName");
                for (PurchaseFlowParams.ProductParams params : (List<PurchaseFlowParams.ProductParams>) paramsList) {
                    if (!first.product.productType.equals("play_pass_subs") && !params.product.productType.equals("play_pass_subs") && !packageName.equals(params.product.json.optString("packageName"))) {
                        throw new IllegalArgumentException("All products must have the same package name.");
                    }
                }
                PurchaseFlowParams flowParams = new PurchaseFlowParams();
                // True when the first product's JSON carries a non-empty packageName; this later
                // counts as an extra parameter and feeds both the hasExtraParams test and the API
                // version choice.
                flowParams.hasPackageName = hasProducts && !((PurchaseFlowParams.ProductParams) paramsList.get(0)).product.json.optString("packageName").isEmpty();
                flowParams.accountId = null;
                flowParams.profileId = null;
                // Old-purchase and external transaction values are null here, so both isEmpty
                // results are true and the both-given exception is not thrown.
                boolean noOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
                boolean noExternalId = TextUtils.isEmpty(null);
                if (!noOldPurchase && !noExternalId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                // All update fields are empty (no old token, proration mode 0, no external id), so
                // the request is a new purchase rather than a replacement of an existing one.
                PurchaseFlowParams.UpdateParams updateParams = new PurchaseFlowParams.UpdateParams();
                updateParams.oldPurchaseToken = null;
                updateParams.prorationMode = 0;
                updateParams.externalTransactionId = null;
                flowParams.updateParams = updateParams;
                // The SkuDetails list stays empty, so the launch below builds its bundle from the
                // ProductParams list instead of SkuDetails.
                flowParams.skuDetailsList = new ArrayList();
                flowParams.offerPersonalized = false;
                flowParams.productParams = FixedList.B(paramsList);
                PlayBillingClient client = (PlayBillingClient) a.getBillingClient();
                com.android.billingclient.api.BillingResult result;
                // Leaving this block with break launch skips the shared failure logging at its
                // end; it is used on success and on paths that have already logged and posted
                // their own result.
                launch: {
                    // Without an updates receiver and listener there is no one to notify, so the
                    // result is only logged with reason 12 and nothing is posted to the handler.
                    if (client.updatesReceiver != null && client.updatesReceiver.listener != null) {
                        x3_2 failure;
                        // A client that is not ready fails with reason 2 before any parameter is
                        // read.
                        if (!client.isReady()) {
                            result = com.android.billingclient.api.b_2.j;
                            failure = BillingEvents.error(2, 2, result);
                        } else {
                            ArrayList skuDetailsList = new ArrayList();
                            skuDetailsList.addAll(flowParams.skuDetailsList);
                            FixedList productParamsList = flowParams.productParams;
                            Iterator skuIterator = skuDetailsList.iterator();
                            // Only the first SkuDetails and first ProductParams are taken; the
                            // product id and type passed to the buy-intent calls come from the
                            // first params alone.
                            SkuDetails skuDetails = skuIterator.hasNext() ? (SkuDetails) skuIterator.next() : null;
                            Iterator paramsIterator = productParamsList.iterator();
                            PurchaseFlowParams.ProductParams firstParams = paramsIterator.hasNext() ? (PurchaseFlowParams.ProductParams) paramsIterator.next() : null;
                            if (skuDetails != null) {
                                throw null;
                            }
                            String productId = firstParams.product.productId;
                            String productType = firstParams.product.productType;
                            // Only type subs is gated by subscription support; a client without it
                            // fails with reason 9.
                            if (productType.equals("subs") && !client.subscriptionsSupported) {
                                com.google.android.gms.internal.play_billing.w_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                result = com.android.billingclient.api.b_2.l;
                                failure = BillingEvents.error(9, 2, result);
                            } else {
                                // True if any of account id, profile id, external transaction id,
                                // non-zero proration, package name or personalized offer is set;
                                // for example a product whose JSON holds a packageName makes
                                // hasPackageName true and so hasExtraParams true.
                                boolean hasExtraParams = (flowParams.accountId == null && flowParams.profileId == null && flowParams.updateParams.externalTransactionId == null && flowParams.updateParams.prorationMode == 0 && !flowParams.hasPackageName && !flowParams.offerPersonalized) ? false : true;
                                // Extra parameters need extraParamsSupported on the client;
                                // without it the flow fails with reason 18.
                                if (hasExtraParams && !client.extraParamsSupported) {
                                    com.google.android.gms.internal.play_billing.w_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    result = com.android.billingclient.api.b_2.f;
                                    failure = BillingEvents.error(18, 2, result);
                                } else if (skuDetailsList.size() > 1 && !client.multiItemSupported) {
                                    com.google.android.gms.internal.play_billing.w_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                    result = com.android.billingclient.api.b_2.m;
                                    failure = BillingEvents.error(19, 2, result);
                                } else if (productParamsList.isEmpty() || client.productDetailsSupported) {
                                    int reason;
                                    // Breaking out of this block (offer tokens unsupported) or an
                                    // exception from the future leaves reason and result set for
                                    // the failure event built after it.
                                    request: {
                                        Future future;
                                        int errorReason;
                                        // With extra params supported, a Bundle is built and sent
                                        // through ExtraParamsBuyIntentCall with fallback reason
                                        // 78; otherwise BuyIntentCall gets only the product id and
                                        // type, with fallback reason 80.
                                        if (client.extraParamsSupported) {
                                            boolean pendingPurchases = client.pendingPurchasesEnabled;
                                            boolean alternativeBilling = client.alternativeBillingEnabled;
                                            String libraryVersion = client.libraryVersion;
                                            Bundle bundle = new Bundle();
                                            // Each later key is written only when its value is
                                            // non-empty or non-default, so the bundle carries just
                                            // the options that apply.
                                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                                            int prorationMode = flowParams.updateParams.prorationMode;
                                            if (prorationMode != 0) {
                                                bundle.putInt("prorationMode", prorationMode);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.accountId)) {
                                                bundle.putString("accountId", flowParams.accountId);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.profileId)) {
                                                bundle.putString("obfuscatedProfileId", flowParams.profileId);
                                            }
                                            if (flowParams.offerPersonalized) {
                                                bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                            }
                                            if (!TextUtils.isEmpty(flowParams.updateParams.oldPurchaseToken)) {
                                                bundle.putString("oldSkuPurchaseToken", flowParams.updateParams.oldPurchaseToken);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("oldSkuPurchaseId", null);
                                            }
                                            if (!TextUtils.isEmpty(flowParams.updateParams.externalTransactionId)) {
                                                bundle.putString("originalExternalTransactionId", flowParams.updateParams.externalTransactionId);
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("paymentsPurchaseParams", null);
                                            }
                                            if (pendingPurchases) {
                                                bundle.putBoolean("enablePendingPurchases", true);
                                            }
                                            if (alternativeBilling) {
                                                bundle.putBoolean("enableAlternativeBilling", true);
                                            }
                                            // SkuDetails and ProductParams fill the bundle
                                            // differently; with the empty SkuDetails list built
                                            // above, the else branch runs.
                                            if (!skuDetailsList.isEmpty()) {
                                                ArrayList<String> skuTokens = new ArrayList<>();
                                                new ArrayList();
                                                new ArrayList();
                                                new ArrayList();
                                                new ArrayList();
                                                Iterator skuDetailsIterator = skuDetailsList.iterator();
                                                if (skuDetailsIterator.hasNext()) {
                                                    ((SkuDetails) skuDetailsIterator.next()).getClass();
                                                    throw null;
                                                }
                                                if (!skuTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuTokens);
                                                }
                                                if (skuDetailsList.size() > 1) {
                                                    ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                    for (int i3 = 1; i3 < skuDetailsList.size(); i3++) {
                                                        ((SkuDetails) skuDetailsList.get(i3)).getClass();
                                                        throw null;
                                                    }
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            } else {
                                                // Walks every ProductParams: details tokens and doc
                                                // ids are kept only when non-empty, an offer token
                                                // is added for each product even if null, and
                                                // products after the first go to the additional
                                                // lists; two products A and B give offer tokens [tA,
                                                // tB] and additionalSkus [B's id].
                                                ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                                ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                ArrayList<String> offerTokens = new ArrayList<>();
                                                ArrayList<String> docIds = new ArrayList<>();
                                                for (int i4 = 0; i4 < productParamsList.size(); i4++) {
                                                    PurchaseFlowParams.ProductParams params = (PurchaseFlowParams.ProductParams) productParamsList.get(i4);
                                                    ProductInfo product = params.product;
                                                    if (!product.detailsToken.isEmpty()) {
                                                        skuDetailsTokens.add(product.detailsToken);
                                                    }
                                                    offerTokens.add(params.offerToken);
                                                    if (!TextUtils.isEmpty(product.serializedDocId)) {
                                                        docIds.add(product.serializedDocId);
                                                    }
                                                    if (i4 > 0) {
                                                        additionalSkus.add(((PurchaseFlowParams.ProductParams) productParamsList.get(i4)).product.productId);
                                                        additionalSkuTypes.add(((PurchaseFlowParams.ProductParams) productParamsList.get(i4)).product.productType);
                                                    }
                                                }
                                                // The offer token list is always stored on the
                                                // ProductParams path, so the check below fails with
                                                // reason 21 whenever the client lacks offer token
                                                // support.
                                                bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                                if (!skuDetailsTokens.isEmpty()) {
                                                    bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                }
                                                if (!docIds.isEmpty()) {
                                                    bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                                                }
                                                if (!additionalSkus.isEmpty()) {
                                                    bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                    bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                }
                                            }
                                            if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                                                result = com.android.billingclient.api.b_2.n;
                                                reason = 21;
                                                break request;
                                            }
                                            if (skuDetails != null) {
                                                throw null;
                                            }
                                            boolean hasSkuPackageName;
                                            // The first product's package name, when present, is
                                            // copied into the bundle, and hasSkuPackageName feeds
                                            // the API version choice below.
                                            if (!TextUtils.isEmpty(firstParams.product.json.optString("packageName"))) {
                                                bundle.putString("skuPackageName", firstParams.product.json.optString("packageName"));
                                                hasSkuPackageName = true;
                                            } else {
                                                hasSkuPackageName = false;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // A proxy package named in the activity's launch
                                            // intent is forwarded with its installed version name,
                                            // or the text package not found when the package
                                            // manager cannot resolve it.
                                            Intent intent = a.getIntent();
                                            if (intent == null) {
                                                com.google.android.gms.internal.play_billing.w_2.e("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", proxyPackage);
                                                try {
                                                    bundle.putString("proxyPackageVersion", client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException unused) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // Highest supported option wins: 17 when product
                                            // details are supported and params exist, else 15 when
                                            // package names are supported and one was set, else 9
                                            // with pending purchases, else 6; a client with
                                            // product details and one product gives 17.
                                            int apiVersion = 6;
                                            if (client.productDetailsSupported && !productParamsList.isEmpty()) {
                                                apiVersion = 17;
                                            } else if (client.packageNameSupported && hasSkuPackageName) {
                                                apiVersion = 15;
                                            } else if (client.pendingPurchasesEnabled) {
                                                apiVersion = 9;
                                            }
                                            // Submitted to run on the client's handler with a 5000
                                            // ms timeout; the same limit applies again to
                                            // future.get below.
                                            future = client.submit(new ExtraParamsBuyIntentCall(client, apiVersion, productId, productType, flowParams, bundle), 5000L, null, client.handler);
                                            errorReason = 78;
                                        } else {
                                            future = client.submit(new BuyIntentCall(client, productId, productType), 5000L, null, client.handler);
                                            errorReason = 80;
                                        }
                                        try {
                                            // A null future means the call could not be submitted,
                                            // so reason 25 is logged and the result is still
                                            // posted before leaving launch.
                                            if (future == null) {
                                                result = com.android.billingclient.api.b_2.j;
                                                client.logEvent(BillingEvents.error(25, 2, result));
                                            } else {
                                                // get blocks the click thread for up to 5 seconds;
                                                // timeout or cancellation maps to reason 4 and any
                                                // other exception to reason 5, both handled after
                                                // the request block.
                                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = com.google.android.gms.internal.play_billing.w_2.a("BillingClient", response);
                                                String debugMessage = com.google.android.gms.internal.play_billing.w_2.c("BillingClient", response);
                                                // Response code 0 means the bundle holds a buy
                                                // PendingIntent, which ProxyBillingActivity is
                                                // started with; this path leaves launch without
                                                // logging or posting a result.
                                                if (responseCode == 0) {
                                                    Intent buyIntent = new Intent(a, ProxyBillingActivity.class);
                                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                    a.startActivity(buyIntent);
                                                    result = com.android.billingclient.api.b_2.i;
                                                    break launch;
                                                }
                                                com.google.android.gms.internal.play_billing.w_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                result = com.android.billingclient.api.b_2.a(responseCode, debugMessage);
                                                // A non-null response with a non-zero code is logged
                                                // as reason 23; a null response falls back to 78 or
                                                // 80, depending on which call was made.
                                                client.logEvent(BillingEvents.error(response != null ? 23 : errorReason, 2, result));
                                            }
                                            // Thread.interrupted also clears the flag, so an
                                            // interrupted thread skips posting the result and the
                                            // next check starts clear.
                                            if (!Thread.interrupted()) {
                                                client.handler.post(new BillingRunnable(client, 0, result));
                                            }
                                            break launch;
                                        } catch (TimeoutException | CancellationException e) {
                                            com.google.android.gms.internal.play_billing.w_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                            result = com.android.billingclient.api.b_2.k;
                                            reason = 4;
                                        } catch (Exception e) {
                                            com.google.android.gms.internal.play_billing.w_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                            result = com.android.billingclient.api.b_2.j;
                                            reason = 5;
                                        }
                                    }
                                    failure = BillingEvents.error(reason, 2, result);
                                } else {
                                    com.google.android.gms.internal.play_billing.w_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    result = com.android.billingclient.api.b_2.o;
                                    failure = BillingEvents.error(20, 2, result);
                                }
                            }
                        }
                        // Every failure that reaches here is logged once and then delivered
                        // through the handler, unless the thread was interrupted.
                        client.logEvent(failure);
                        if (!Thread.interrupted()) {
                            client.handler.post(new BillingRunnable(client, 0, result));
                        }
                    } else {
                        result = com.android.billingclient.api.b_2.q;
                        client.logEvent(BillingEvents.error(12, 2, result));
                    }
                }
                return; }

            // Starting a new instance of the same activity before finishing this one makes the
            // fresh copy replace the current screen.
            case 16: { ContainerActivityPrincipal a = (ContainerActivityPrincipal) target;
                Intent restart = new Intent(a, ContainerActivityPrincipal.class);
                a.startActivity(restart);
                a.finish();
                return; }

            // new Handler() binds to the looper of the thread running onClick, so the task runs
            // after this click returns and the overlay shown on the host activity has already been
            // added.
            default: { DescriptiveStatsFragment f = (DescriptiveStatsFragment) target;
                overlay.show(f.requireActivity());
                new Handler().post(new DelayedTask(14, f));
                return; }
        }
    }
}
