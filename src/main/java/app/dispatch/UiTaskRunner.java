/*
 * Runs one deferred UI task chosen by id against a target cast to the type that branch needs. Ids
 * 4 and 11 do an activity's first-time wiring: they look up views, attach listeners, set up the ad
 * banner and start ScreenHelpers.fade on the content container. Ids 5 and 7 pair a dialog or a
 * task on the activity's executor with the shared LoadingOverlay, 6 connects camera buttons, 8 and
 * 9 forward to a listener, and 10 closes a screen. The default branch sets an overlay's focus view
 * and posts a ResetAction(12, ...) that later computes the overlay's transparent area.
 */
package app.dispatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.ScreenHelpers;

import actions.ClickListenerA;
import app.ads.AdManager;
import app.anova.ClickDispatcher;
import app.anova.DataImportDialog;
import app.click.FocusChangeDispatcher;
import app.input.EditTextStyler;
import app.listeners.FocusChangeListener;
import overlay.LoadingOverlay;
import app.listeners5.ProgressListener;
import app.listeners5.SampleStepListener;
import app.hypothesis.registry.HypothesisController;
import app.anova.results.ActionClickListener2;
import app.anova.results.ActivityClickListener;
import app.anova.results.ResultListConsumer;
import kotlin.jvm.internal.Intrinsics;
import app.samplesize.AltFocusDispatcher;
import app.samplesize.FocusDispatcher2;
import watchers.TablaTWatcher;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105TablaTRevealListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import desarrollo.apppruebahipotesis.estadisticaph.utils.componentes.TransparentOverlayImageView;

import java.text.DecimalFormat;

public final class UiTaskRunner implements Runnable {

    public final int id;

    public final Object target;

    /**
     * id selects the branch in run(), and target must be the type that branch casts to. Any id
     * other than 4 to 11 takes the default branch and needs a TransparentOverlayImageView.
     */
    public UiTaskRunner(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int id = this.id;
        // The overlay singleton is read once up front; only branches 5 and 7 use it.
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        switch (id) {
            case 4:
                PDH100_AnovaUnFactor anovaActivity = (PDH100_AnovaUnFactor) this.target;
                anovaActivity.historyList = anovaActivity.findViewById(R.id.tableRecyclerView);
                anovaActivity.resultContainer = anovaActivity.findViewById(R.id.headers);
                anovaActivity.scrollView = anovaActivity.findViewById(R.id.container);
                anovaActivity.searchInput = anovaActivity.findViewById(R.id.inputEditText);
                anovaActivity.primaryLabel = anovaActivity.findViewById(R.id.btnEnter);
                anovaActivity.actionLabel = anovaActivity.findViewById(R.id.btnEnterHeader);
                anovaActivity.alphaInput = anovaActivity.findViewById(R.id.nivelSignificante);
                TextView calcular = anovaActivity.findViewById(R.id.calcular);
                EditTextStyler.addMaxValueWatcher(anovaActivity.alphaInput, 0.5d);
                ((TextView) anovaActivity.findViewById(R.id.limpiar)).setOnClickListener(new ClickDispatcher(1, anovaActivity));
                ((TextView) anovaActivity.findViewById(R.id.btnAtras)).setOnClickListener(new ActivityClickListener(anovaActivity, 0));
                // Width is read from the laid-out scroll view, so it is 0 if this runs before
                // layout, which leaves minColsByWidth at 1.
                int width = anovaActivity.scrollView.getWidth();
                // Column width and row height convert 85dp and 35dp to pixels and truncate; at
                // density 2.75 they are 233 and 96.
                int columnWidth = (int) (85.0f * anovaActivity.getResources().getDisplayMetrics().density);
                int rowHeight = (int) (35.0f * anovaActivity.getResources().getDisplayMetrics().density);

                anovaActivity.counter = 20; // mínimo 20 columnas
                // Example: width 1080 at density 3 gives columnWidth 255 and minColsByWidth
                // 1080/255 + 1 = 5, so counter stays 20; width 2400 at density 1 gives 2400/85 + 1
                // = 29, so counter becomes 30.
                int minColsByWidth = (width / columnWidth) + 1;
                if (minColsByWidth > anovaActivity.counter) {
                    // counter ends one above minColsByWidth, while the consumer below still
                    // receives minColsByWidth itself.
                    anovaActivity.counter = minColsByWidth + 1;
                }

                int filasIniciales = 200;
                // getClass() throws NullPointerException if calculator is null, before
                // generateData runs.
                anovaActivity.calculator.getClass();
                // Asks for filasIniciales rows and counter columns; the result goes to
                // ResultListConsumer, whose constructor also takes the sizes computed above, so
                // those must be final before this call.
                HypothesisController.generateData(filasIniciales, anovaActivity.counter, new ResultListConsumer(anovaActivity, minColsByWidth, columnWidth, rowHeight, width));
                calcular.setOnClickListener(new ClickListenerA(1, anovaActivity));
                ((TextView) anovaActivity.findViewById(R.id.historial)).setOnClickListener(new ActionClickListener2(0, anovaActivity));
                // The banner is attached to the root of the activity's own layout, the first child
                // of android.R.id.content.
                AdManager.setupBanner(anovaActivity, (ViewGroup) ((ViewGroup) anovaActivity.findViewById(android.R.id.content)).getChildAt(0));
                View anovaContent = anovaActivity.container;
                // The fade is started last, once the data request and every listener are set up.
                ScreenHelpers.fade(anovaContent, 1.0f, 500L).setListener(new PDH100_AnovaUnFactor.AnimationEndListener(anovaActivity)).start();
                return;
            case 5:
                PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar) this.target;
                calculator.getClass();
                // calculator fills both of the dialog's parameters; the overlay is hidden right
                // after show() returns.
                DataImportDialog.instance.show(calculator, calculator);
                loadingOverlay.hide();
                return;
            case 6:
                CaptureCameraActivityView cameraView = (CaptureCameraActivityView) this.target;
                // Each required camera view is null-checked in turn and the first missing one
                // throws, so listeners set before it stay attached and later ones are not set.
                Intrinsics.checkNotNullParameter(cameraView, "this$0");
                TransparentOverlayImageView overlay = cameraView.transparentOverlayImageView;
                if (overlay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("transparentOverlayImageView");
                    throw null;
                }
                cameraView.contentView = overlay.getFocusView();
                View captureButton = cameraView.btnCapturar;
                if (captureButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnCapturar");
                    throw null;
                }
                // The activity itself is the click listener for capture, zoom out and zoom in, so
                // one onClick receives clicks from all three views.
                captureButton.setOnClickListener(cameraView);
                View zoomOutButton = cameraView.minZoom;
                if (zoomOutButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("minZoom");
                    throw null;
                }
                zoomOutButton.setOnClickListener(cameraView);
                View zoomInButton = cameraView.maxZoom;
                if (zoomInButton != null) {
                    zoomInButton.setOnClickListener(cameraView);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("maxZoom");
                    throw null;
                }
            case 7:
                PDH101_AgrupadoIntervalos intervalsActivity = (PDH101_AgrupadoIntervalos) this.target;
                intervalsActivity.getClass();
                // The overlay is shown before the task is queued on the activity's executor, so it
                // is up before DelayedTask(6, ...) can start.
                loadingOverlay.show(intervalsActivity);
                intervalsActivity.executor.execute(new DelayedTask(6, intervalsActivity));
                return;
            case 8:
                ((ProgressListener) this.target).onHistoryRequested();
                return;
            case 9:
                ((SampleStepListener) this.target).onSettingsRequested();
                return;
            case 10:
                PDH105_TablaZ tablaZ = (PDH105_TablaZ) this.target;
                // Calling overridePendingTransition right after finish() replaces the closing
                // animation with fade in and fade out.
                tablaZ.finish();
                tablaZ.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 11:
                PDH105_TablaT tablaT = (PDH105_TablaT) this.target;
                // All view fields are assigned first, because the listener and watcher setup below
                // calls methods on them.
                tablaT.keyboard = tablaT.findViewById(R.id.keyboard);
                tablaT.alphaInput = tablaT.findViewById(R.id.et_StudentNS);
                tablaT.alphaDfInput = tablaT.findViewById(R.id.C_Student_GradosLibertad);
                tablaT.alphaLabel = tablaT.findViewById(R.id.ValorSignificancia);
                tablaT.typeLabel = tablaT.findViewById(R.id.Numeral);
                tablaT.lowerLabel = tablaT.findViewById(R.id.ValorNumerador);
                tablaT.upperLabel = tablaT.findViewById(R.id.ValorDenominador);
                tablaT.statisticLabel = tablaT.findViewById(R.id.ValorResultado);
                Button btnAtras = tablaT.findViewById(R.id.btnAtras);
                TextView calcularT = tablaT.findViewById(R.id.calcular);
                tablaT.leftTailRadio = tablaT.findViewById(R.id.bilateral);
                tablaT.upperTailRadio = tablaT.findViewById(R.id.derecha);
                tablaT.lowerTailRadio = tablaT.findViewById(R.id.izquierda);
                tablaT.valueInput = tablaT.findViewById(R.id.et_t);
                tablaT.resultLabel = tablaT.findViewById(R.id.Resultadot);
                tablaT.dfInput = tablaT.findViewById(R.id.et_gradoLibertad);
                tablaT.alphaInput.setOnFocusChangeListener(new FocusDispatcher2(9, tablaT));
                tablaT.alphaDfInput.setOnFocusChangeListener(new AltFocusDispatcher(7, tablaT));
                tablaT.valueInput.setOnFocusChangeListener(new FocusChangeListener(8, tablaT));
                tablaT.dfInput.setOnFocusChangeListener(new FocusChangeDispatcher(7, tablaT));
                // With setShowSoftInputOnFocus(false), the system soft keyboard does not open when
                // any of these four inputs gains focus.
                tablaT.alphaInput.setShowSoftInputOnFocus(false);
                tablaT.alphaDfInput.setShowSoftInputOnFocus(false);
                tablaT.valueInput.setShowSoftInputOnFocus(false);
                tablaT.dfInput.setShowSoftInputOnFocus(false);
                calcularT.setOnClickListener(new app.click.ClickDispatcher(14, tablaT));
                // The watcher gets two formats: "#" prints whole numbers and "0.0000" always
                // prints four decimals, e.g. 3.14159 becomes "3" and "3.1416".
                DecimalFormat decimalFormat = new DecimalFormat("0.0000");
                DecimalFormat integerFormat = new DecimalFormat("#");
                TablaTWatcher watcher = new TablaTWatcher(tablaT, integerFormat, decimalFormat);
                // One watcher is shared by these two inputs. valueInput and dfInput get
                // none.
                tablaT.alphaInput.addTextChangedListener(watcher);
                tablaT.alphaDfInput.addTextChangedListener(watcher);
                AdManager.setupBanner(tablaT, (ViewGroup) ((ViewGroup) tablaT.findViewById(android.R.id.content)).getChildAt(0));
                // btnAtras uses app.anova.ClickDispatcher with id 11, while calcularT uses
                // app.click.ClickDispatcher with id 14; the two share only a simple name.
                btnAtras.setOnClickListener(new ClickDispatcher(11, tablaT));
                View tablaContent = tablaT.containerView;
                // The container fade starts last, after every input, listener and the banner are
                // set up.
                ScreenHelpers.fade(tablaContent, 1.0f, 500L).setListener(new PDH105TablaTRevealListener(tablaT)).start();
                return;
            default:
                TransparentOverlayImageView overlayView = (TransparentOverlayImageView) this.target;
                Intrinsics.checkNotNullParameter(overlayView, "this$0");
                // The focus view is looked up inside the overlay, and checkNotNullExpressionValue
                // throws if no child with R.id.focusView exists.
                View foundFocusView = overlayView.findViewById(R.id.focusView);
                Intrinsics.checkNotNullExpressionValue(foundFocusView, "findViewById(...)");
                overlayView.setFocusView(foundFocusView);
                // ResetAction(12, ...) is posted to the focus view rather than run now, so it
                // reads the focus view's bounds later on the UI thread; 12 selects ResetAction's
                // default branch, which copies those bounds into transparentArea.
                overlayView.getFocusView().post(new ResetAction(12, overlayView));
                return;
        }
    }
}
