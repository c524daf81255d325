package app.color;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;

import app.hypothesis.fragment.HypothesisFragment;
import app.stratified.OptimalAllocationFragment;
import app.stratified.StratifiedProportionFragment;
import app.runnables.ConglomeradoRouter;
import app.runnables.DispatchCallback;
import app.ui.rows.ResultsAdapter;
import billing.BillingManager;

import components.ComponentContainer;
import components.ComponentFactory;
import components.QualifiedKey;

import consent.ConsentError;
import consent.ConsentInfo;
import consent.FormClient;

import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import result.ActivityResult;

import tasks.DispatchTask;

import update.UpdateInfo;

import util.DispatchRunnable;
import util.EditTextUtils;
import util.NumberParser;

/**
 * One object serves many callback interfaces. type picks the branch and payload is cast to
 * whatever that branch expects, so a mismatched type and payload pair fails with
 * ClassCastException.
 */
public final class MultiCallback implements
        Binding,
        deferred.DeferredValue.Listener,
        ResultsAdapter.ResultsCallback,
        purchases.PurchasesListener,
        events.StatusListener,
        app.callbacks.ResultListener,
        result.ResultListener,
        ComponentFactory {


    /**
     * Branch selector. Its meaning differs per method: onResult(String[]) tests 2 against anything
     * else, while onActivityResult and createComponent test 0.
     */
    public final int type;
    /**
     * Target of the callback; each method casts it to its own expected type.
     */
    public final Object payload;

    public MultiCallback(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public void onResult(String[] response) {
        OptimalAllocationFragment optimalFragment;
        String[] nSubPobArecord;
        String fetchedData;
        StratifiedProportionFragment proportionalFragment;
        int xS;

        String[][] fetchedDataMatrixExcel;
        switch (this.type) {
            case 2:
                optimalFragment = (OptimalAllocationFragment) this.payload;
                // A non-empty strata input means a record is already shown, so this call clears
                // the inputs and grid instead of loading.
                if (!EditTextUtils.isEmpty(optimalFragment.strataCountInput)) {
                    optimalFragment.strataCountInput.setText("");
                    optimalFragment.errorInput.setText("");
                    optimalFragment.dataContainer.removeAllViews();
                    break;
                } else {
                    fetchedData = response[0];
                    xS = Integer.parseInt(response[1]);
                    int numRowsBb = Integer.parseInt(response[2]);

                    String k;
                    String title;
                    k = response[3];
                    title = response[4];

                    String[][] fetchedDataMatrixExcel1;
                    optimalFragment.strataCountInput.setText(k);
                    optimalFragment.errorInput.setText(title);
                    optimalFragment.strataCountInput.setEnabled(false);
                    optimalFragment.resultText.setVisibility(View.GONE);
                    optimalFragment.calculateButton.setVisibility(View.VISIBLE);

                    // Limit -1 keeps trailing empty strings, so blank trailing cells still take
                    // their slots and the index m * xS + c stays aligned.
                    nSubPobArecord = fetchedData.split(",", -1);
                    // Sized rows by columns; 3 rows and 2 columns read 6 values, and fewer values
                    // in fetchedData throw ArrayIndexOutOfBoundsException in the loop.
                    fetchedDataMatrixExcel1 = (String[][]) java.lang.reflect.Array.newInstance(String.class, numRowsBb, xS);
                    // This only warns; the copy below still runs.
                    if (fetchedData.isEmpty()) {
                        Toast.makeText(optimalFragment.o(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
                    }
                    // Rows of the fetched data are stored column-major in the fragment's matrix
                    for (int m = 0; m < numRowsBb; m++) {
                        for (int c = 0; c < xS; c++) {
                            // Flat index, e.g. with xS = 2 the cell at m = 1, c = 0 reads element
                            // 2.
                            fetchedDataMatrixExcel1[m][c] = nSubPobArecord[m * xS + c];
                            optimalFragment.inputValues[c][m] = fetchedDataMatrixExcel1[m][c];
                        }
                    }
                    optimalFragment.buildInputGrid(numRowsBb, xS, 1);

                    // The history sheet closes only after a load, not on the clearing path.
                    optimalFragment.historySheet.dismiss();
                }
                break;
            default:
                proportionalFragment = (StratifiedProportionFragment) this.payload;
                // Alias of the fragment's array, so writes below change the fragment's values
                // directly.
                fetchedDataMatrixExcel = proportionalFragment.stratumValues;
                if (!EditTextUtils.isEmpty(proportionalFragment.strataCountInput)) {

                    proportionalFragment.strataCountInput.setText("");
                    proportionalFragment.errorInput.setText("");
                    for (int m = 0; m < Integer.parseInt(response[2]); m++) {
                        for (int colI = 0; colI < NumberParser.toInt(proportionalFragment.strataCountInput); colI++) {
                            if (fetchedDataMatrixExcel[colI][m] == "" && fetchedDataMatrixExcel[colI][m] == null) {
                                break;
                            }
                            fetchedDataMatrixExcel[colI][m] = "";
                        }
                    }
                    proportionalFragment.dataContainer.removeAllViews();
                } else {
                    String title;
                    String k;
                    int sTIndexC;
                    String[][] fetchedDataMatrixExcel1;
                    // One value in response[3] selects layout 0 and several select layout 1; the
                    // index drives both the label setup and buildInputGrid.
                    if (response[3].split(",", -1).length == 1) {
                        sTIndexC = 0;
                    } else {
                        sTIndexC = 1;
                    }
                    // The row count (2, 3 or 4) with the layout picks which labels and radios
                    // show, and every radio is then disabled so the loaded record's mode can't be
                    // changed. Other combinations leave the controls as they are.
                    if (Integer.parseInt(response[2]) == 3) {
                        if (sTIndexC == 0) {
                            proportionalFragment.pUnknownLabel.setText("P");
                            proportionalFragment.sigmaKLabel.setText("W");
                            proportionalFragment.sigmaKLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.pUnknownLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.sigmaLabel.setVisibility(View.GONE);
                            proportionalFragment.pKnownRadio.setChecked(true);
                            proportionalFragment.sigmaKnownRadio.setChecked(true);
                            proportionalFragment.pUnknownRadio.setEnabled(false);
                            proportionalFragment.pKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaUnknownRadio.setEnabled(false);

                        } else {
                            proportionalFragment.sigmaKLabel.setText(proportionalFragment.B(R.string.A3_NumExito));
                            proportionalFragment.pUnknownLabel.setText("nr");
                            proportionalFragment.pUnknownRadio.setChecked(true);
                            proportionalFragment.sigmaUnknownRadio.setChecked(true);
                            proportionalFragment.pUnknownRadio.setEnabled(false);
                            proportionalFragment.pKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaUnknownRadio.setEnabled(false);
                            proportionalFragment.sigmaKLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.pUnknownLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.sigmaLabel.setVisibility(View.GONE);
                        }
                    } else if (Integer.parseInt(response[2]) == 2) {
                        if (sTIndexC == 0) {
                            proportionalFragment.pKnownRadio.setChecked(true);
                            proportionalFragment.sigmaUnknownRadio.setChecked(true);
                            proportionalFragment.pUnknownLabel.setText("P");
                            proportionalFragment.sigmaKLabel.setVisibility(View.GONE);
                            proportionalFragment.pUnknownLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.sigmaLabel.setVisibility(View.GONE);
                            proportionalFragment.pUnknownRadio.setEnabled(false);
                            proportionalFragment.pKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaUnknownRadio.setEnabled(false);
                        }
                    } else if (Integer.parseInt(response[2]) == 4) {
                        if (sTIndexC == 1) {
                            proportionalFragment.pUnknownLabel.setText("nr");
                            proportionalFragment.sigmaKLabel.setText(proportionalFragment.B(R.string.A3_NumExito));
                            proportionalFragment.sigmaLabel.setText("W");
                            proportionalFragment.sigmaKLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.pUnknownLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.sigmaLabel.setVisibility(View.VISIBLE);
                            proportionalFragment.pUnknownRadio.setChecked(true);
                            proportionalFragment.sigmaKnownRadio.setChecked(true);
                            proportionalFragment.pUnknownRadio.setEnabled(false);
                            proportionalFragment.pKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaKnownRadio.setEnabled(false);
                            proportionalFragment.sigmaUnknownRadio.setEnabled(false);
                        }

                    }
                    fetchedData = response[0];
                    xS = Integer.parseInt(response[1]);
                    int numRowsBb = Integer.parseInt(response[2]);
                    title = response[4];
                    // sTIndexC is recomputed the same way as above. With several values the strata
                    // count is the first one, e.g. "3,5" gives k = "3".
                    nSubPobArecord = response[3].split(",", -1);
                    if (nSubPobArecord.length == 1) {
                        sTIndexC = 0;
                        k = response[3];
                    } else {
                        sTIndexC = 1;
                        k = nSubPobArecord[0];
                    }
                    proportionalFragment.strataCountInput.setText(k);
                    proportionalFragment.errorInput.setText(title);
                    proportionalFragment.strataCountInput.setEnabled(false);
                    proportionalFragment.resultText.setVisibility(View.GONE);
                    proportionalFragment.calculateButton.setVisibility(View.VISIBLE);

                    fetchedDataMatrixExcel1 = (String[][]) java.lang.reflect.Array.newInstance(String.class, numRowsBb, xS);
                    // Limit -1 keeps trailing blank cells in their slots.
                    nSubPobArecord = fetchedData.split(",", -1);
                    if (fetchedData.isEmpty()) {
                        Toast.makeText(proportionalFragment.o(), "Ningun Dato recuperado", Toast.LENGTH_SHORT).show();
                    }
                    for (int m = 0; m < numRowsBb; m++) {
                        for (int c = 0; c < xS; c++) {
                            fetchedDataMatrixExcel1[m][c] = nSubPobArecord[m * xS + c];
                            // Stored column-first, as in the optimal-allocation branch.
                            fetchedDataMatrixExcel[c][m] = fetchedDataMatrixExcel1[m][c];
                        }
                    }
                    proportionalFragment.buildInputGrid(numRowsBb, xS, 1, sTIndexC);

                    proportionalFragment.historyDialog.dismiss();
                }
                break;
        }

    }

    @Override
    public void onStatus(Object status) {
        // Starts the update flow only for availability 2. A failure in startUpdate is printed and
        // otherwise ignored.
        IniciarAplicacion main = (IniciarAplicacion) this.payload;
        UpdateInfo updateResponseCode = (UpdateInfo) status;
        if (updateResponseCode.availability == 2) {
            try {
                main.startUpdate();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.a_2 billingResult, List list) {
        int i = billingResult.a;
        if (i == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                if (!purchase.c.optBoolean("acknowledged", true)) {
                    purchases.PurchaseClient billingClient = ((BillingManager) payload).billingClient;
                    new purchases.AckParams.Builder();

                    JSONObject purchaseJson = purchase.c;
                    // The "token" key is preferred and "purchaseToken" is the fallback.
                    String token = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    purchases.AckParams billingClientAck = new purchases.AckParams();
                    billingClientAck.purchaseToken = token;
                    // The outcome of the acknowledgement goes to the BillingManager through
                    // DispatchCallback 5.
                    billingClient.acknowledge(billingClientAck, new DispatchCallback(5,
                            ((BillingManager) payload)));
                }
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        String data = null;
        app.widgets.LoadingOverlay overlay = app.widgets.LoadingOverlay.INSTANCE;
        switch (this.type) {
            case 0:
                PDH101_NoAgrupados noAgrupados = (PDH101_NoAgrupados) payload;
                ActivityResult activityResult = (ActivityResult) result;

                // -1 is Activity.RESULT_OK. Cancelled results and results without the
                // KEY_DATA_IMPORT extra are ignored.
                if (activityResult.resultCode == -1) {
                    Intent intent = activityResult.data;
                    data = (intent == null) ? null : intent.getStringExtra("KEY_DATA_IMPORT");
                    if (data != null) {
                        // The overlay is shown before the import is queued, so it is up while the
                        // executor processes the data.
                        overlay.show(noAgrupados);
                        ConglomeradoRouter conglomeradoRouter = new ConglomeradoRouter(noAgrupados, 8, data);
                        noAgrupados.executor.execute(conglomeradoRouter);
                    }
                }
                break;
            default:
                HypothesisFragment hypothesisFragment = (HypothesisFragment) payload;
                ActivityResult activityResult2 = (ActivityResult) result;

                if (activityResult2.resultCode == -1) {
                    Intent intent = activityResult2.data;
                    data = (intent == null) ? null : intent.getStringExtra("KEY_DATA_IMPORT");
                    if (data != null) {
                        overlay.show(hypothesisFragment.Y());
                        DispatchTask loadTask = new DispatchTask(hypothesisFragment, 3, data);
                        hypothesisFragment.backgroundExecutor.execute(loadTask);
                    }
                }
                break;
        }
    }

    @Override
    public void onResult(consent.FormController form) {
        privacy.ConsentManager programmaticallyShown = (privacy.ConsentManager) payload;
        programmaticallyShown.consentForm = form;

        ConsentInfo consentInformation = consent.ConsentComponents.from(programmaticallyShown.activity).consentInfo();
        boolean initialized;
        synchronized (consentInformation.lock) {
            initialized = consentInformation.initialized;
        }

        // Only show the form when the stored consent status is "required" (2)
        if ((!initialized ? 0 : consentInformation.storage.preferences.getInt("consent_status", 0)) == 2) {
            app.callbacks.ConsentFormHandle formHandle = programmaticallyShown.consentForm;
            Activity activity = programmaticallyShown.activity;
            privacy.FormDismissListener onConsentFormDismissedListener = new privacy.FormDismissListener(programmaticallyShown);
            consent.FormController controller = (consent.FormController) formHandle;
            // Showing builds a Dialog and attaches views, so it must run on the main thread.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            ConsentError formError;
            // compareAndSet makes show one-shot. A second call gets error 3, with a message that
            // depends on whether the privacy options form is still loading.
            if (!controller.showing.compareAndSet(false, true)) {
                formError = new ConsentError(3,
                        !controller.privacyOptionsLoading ? "ConsentForm#show can only be invoked once."
                        : "Privacy options form is being loading. Please try again later.");
            } else {
                consent.ConsentWebView webView = controller.webView;
                FormClient client = webView.client;
                DispatchRunnable clientTask = new DispatchRunnable(5, client);
                webView.handler.post(clientTask);
                consent.FormLifecycleCallbacks lifecycleCallbacks = new consent.FormLifecycleCallbacks(controller, activity);
                // The lifecycle callbacks are registered and stored before the dialog appears,
                // which ties the form to this activity.
                controller.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                controller.lifecycleCallbacks.set(lifecycleCallbacks);
                controller.activityHolder.activity = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(controller.webView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                // Without a window the dialog can't be shown, and that case reports error 3
                // through the same dismiss listener.
                if (window != null) {
                    // Full screen in both directions with a transparent background over a
                    // translucent no-title theme. The dialog is not cancelable, so back can't
                    // dismiss it.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    // Mask and value are equal, so the flag is set rather than cleared.
                    window.setFlags(16777216, 16777216);
                    controller.dismissListener.set(onConsentFormDismissedListener);
                    dialog.show();
                    controller.dialog = dialog;
                    // A successful show returns here; only the error paths reach onDismissed
                    // below.
                    controller.webView.postEvent("UMP_messagePresented", "");
                    return;
                }
                formError = new ConsentError(3, "Activity with null windows is passed in.");
            }
            onConsentFormDismissedListener.onDismissed(formError.toFormError());
        }
    }


    @Override
    public void onComponentAvailable(deferred.ModelTranslator componentProvider) {
        crash.NativeComponentBridge _this = (crash.NativeComponentBridge) payload;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        crash.NativeComponent nativeComponent = (crash.NativeComponent) componentProvider.get();
        // Replaces any component stored earlier.
        _this.nativeComponent.set(nativeComponent);
    }

    @Override
    public double apply(double x) {
        double result = 0;
        app.color.ParametricCurve c = (app.color.ParametricCurve) payload;
        if (x >= c.e) {
            result = Math.pow(c.b * x + c.c, c.a) + c.f;
        } else {
            result = c.d * x + c.g;
        }
        return result;
    }

    @Override
    public Object createComponent(ComponentContainer componentContainer) {
        final Object value = payload;
        switch (type) {
            case 0:
                return value;
            default:
                QualifiedKey qualifiedFactory = (QualifiedKey) value;
                return new heartbeat.HeartbeatController(
                        componentContainer.get(Context.class),
                        componentContainer.get(core.CoreApp.class).getPersistenceKey(),
                        componentContainer.setOf(QualifiedKey.of(heartbeat.HeartbeatConsumer.class)),
                        componentContainer.getProvider(useragent.UserAgentSource.class),
                        (Executor) componentContainer.getQualified(qualifiedFactory));
        }
    }

}
