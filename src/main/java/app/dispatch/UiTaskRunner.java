package app.dispatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.x0_2;
import androidx.recyclerview.widget.RecyclerView;

import actions.ClickListenerA;
import app.ads.AdManager;
import anova.ClickDispatcher;
import app.anova.DataImportDialog;
import capture.CameraImpl;
import capture.CaptureWorker;
import click.ClickHandler;
import app.click.FocusChangeDispatcher;
import app.input.EditTextStyler;
import app.listeners.FocusChangeListener;
import loading.LoadingOverlay;
import app.listeners5.ProgressListener;
import app.listeners5.SampleStepListener;
import app.hypothesis.registry.HypothesisController;
import app.anova.results.ActionClickListener2;
import app.anova.results.ActivityClickListener;
import app.anova.results.ResultListConsumer;
import runtime.KotlinIntrinsics;
import app.samplesize.AltFocusDispatcher;
import app.samplesize.FocusDispatcher2;
import session.SessionTask;
import state.AppState;
import watchers.TablaTWatcher;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.captureTextCamera.view.activities.CaptureCameraActivityView;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaT;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;
import desarrollo.apppruebahipotesis.estadisticaph.utils.componentes.TransparentOverlayImageView;

import java.text.DecimalFormat;

/**
 * Runs one of several unrelated UI or camera tasks chosen by id. The type of target depends on id,
 * so a mismatched pair fails with ClassCastException only when run.
 */
public final class UiTaskRunner implements Runnable {

    public final int id;

    public final Object target;

    /**
     * id selects the branch in run(), and target must be the type that branch casts to. Any id
     * other than 0 to 11 takes the default branch and needs a TransparentOverlayImageView.
     */
    public UiTaskRunner(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void run() {
        int id = this.id;
        LoadingOverlay loadingOverlay = LoadingOverlay.INSTANCE;
        switch (id) {
            case 0:
                DeferredTask.execute((DeferredTask) this.target);
                return;
            case 1:
                CameraImpl.StateCallback.ScheduledReopen reopen = (CameraImpl.StateCallback.ScheduledReopen) this.target;
                // A reopen that was cancelled after it was scheduled does nothing.
                if (!reopen.cancelled) {
                    CameraImpl camera = reopen.this$1.this$0;
                    AppState.check(null, camera.state == 7);
                    boolean shouldResume = reopen.this$1.shouldResume();
                    CameraImpl cameraImpl = reopen.this$1.this$0;
                    // shouldResume picks forceOpen over open. Both are passed true.
                    if (shouldResume) {
                        cameraImpl.forceOpen(true);
                        return;
                    } else {
                        cameraImpl.open(true);
                        return;
                    }
                }
                return;
            case 2:
                CaptureWorker.process((CaptureWorker) this.target);
                return;
            case 3:
                ((SessionTask) this.target).complete();
                return;
            case 4:
                PDH100_AnovaUnFactor anovaActivity = (PDH100_AnovaUnFactor) this.target;
                int initialState = PDH100_AnovaUnFactor.initialState;
                anovaActivity.tableRecyclerView = (RecyclerView) anovaActivity.findViewById(R.ViewIds.tableRecyclerView);
                anovaActivity.headers = (LinearLayout) anovaActivity.findViewById(R.ViewIds.headers);
                anovaActivity.container = (HorizontalScrollView) anovaActivity.findViewById(R.ViewIds.container);
                anovaActivity.inputEditText = (EditText) anovaActivity.findViewById(R.ViewIds.inputEditText);
                anovaActivity.btnEnter = (TextView) anovaActivity.findViewById(R.ViewIds.btnEnter);
                anovaActivity.btnEnterHeader = (TextView) anovaActivity.findViewById(R.ViewIds.btnEnterHeader);
                anovaActivity.nivelSignificante = (EditText) anovaActivity.findViewById(R.ViewIds.nivelSignificante);
                anovaActivity.calcular = (TextView) anovaActivity.findViewById(R.ViewIds.calcular);
                // Limits the significance level field to a maximum of 0.5.
                EditTextStyler.addMaxValueWatcher(anovaActivity.nivelSignificante, 0.5d);
                ((TextView) anovaActivity.findViewById(R.ViewIds.limpiar)).setOnClickListener(new ClickDispatcher(1, anovaActivity));
                ((TextView) anovaActivity.findViewById(R.ViewIds.btnAtras)).setOnClickListener(new ActivityClickListener(anovaActivity, 0));
                // If the container has not been laid out yet, this width is 0. minColsByWidth is
                // then 1 and the column count stays 20.
                int width = anovaActivity.container.getWidth();
                // Converts dp to pixels. At density 2.0, columns are 170 px and rows are 70 px.
                int columnWidth = (int) (85.0f * anovaActivity.getResources().getDisplayMetrics().density);
                int rowHeight = (int) (35.0f * anovaActivity.getResources().getDisplayMetrics().density);

                // At least 20 columns. A wider screen adds one column beyond what fits: width 4000
                // with 85 px columns gives 47 + 1 = 48, so 49 columns. Width 1080 with 170 px
                // columns gives 7, so 20 remain.
                anovaActivity.columnCount = 20; // mínimo 20 columnas
                int minColsByWidth = (width / columnWidth) + 1;
                if (minColsByWidth > anovaActivity.columnCount) {
                    anovaActivity.columnCount = minColsByWidth + 1;
                }

                int filasIniciales = 200;
                anovaActivity.tableController.getClass();
                // Builds 200 starting rows. The consumer gets minColsByWidth rather than
                // columnCount, plus the measured sizes.
                HypothesisController.generateData(filasIniciales, anovaActivity.columnCount, new ResultListConsumer(anovaActivity, minColsByWidth, columnWidth, rowHeight, width));
                anovaActivity.calcular.setOnClickListener(new ClickListenerA(1, anovaActivity));
                ((TextView) anovaActivity.findViewById(R.ViewIds.historial)).setOnClickListener(new ActionClickListener2(0, anovaActivity));
                AdManager.setupBanner(anovaActivity, (ViewGroup) ((ViewGroup) anovaActivity.findViewById(android.R.id.content)).getChildAt(0));
                View anovaContent = anovaActivity.contentView;
                // The end listener is set before start() so the end event is not missed.
                x0_2.d(anovaContent, 1.0f, 500L).setListener(new PDH100_AnovaUnFactor.AnimationEndListener(anovaActivity)).start();
                return;
            case 5:
                PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar) this.target;
                int zeroValue = PDH107_CalculadoraVar.ZERO_VALUE;
                calculator.getClass();
                DataImportDialog.instance.show2(calculator, calculator);
                // The overlay is hidden only after the dialog has been asked to show.
                loadingOverlay.hide();
                return;
            case 6:
                CaptureCameraActivityView cameraView = (CaptureCameraActivityView) this.target;
                int cameraMarker = CaptureCameraActivityView.LOAD_MARKER;
                // Each view field is checked before use, so an unset one fails with its own name.
                // If the helper returns, throw null still aborts.
                KotlinIntrinsics.checkParameterNotNull(cameraView, "this$0");
                TransparentOverlayImageView overlay = cameraView.transparentOverlayImageView;
                if (overlay == null) {
                    KotlinIntrinsics.throwUninitialized("transparentOverlayImageView");
                    throw null;
                }
                cameraView.focusView = overlay.getFocusView();
                View captureButton = cameraView.btnCapturar;
                if (captureButton == null) {
                    KotlinIntrinsics.throwUninitialized("btnCapturar");
                    throw null;
                }
                // The activity itself handles clicks for capture and both zoom buttons.
                captureButton.setOnClickListener(cameraView);
                View zoomOutButton = cameraView.minZoom;
                if (zoomOutButton == null) {
                    KotlinIntrinsics.throwUninitialized("minZoom");
                    throw null;
                }
                zoomOutButton.setOnClickListener(cameraView);
                View zoomInButton = cameraView.maxZoom;
                if (zoomInButton != null) {
                    zoomInButton.setOnClickListener(cameraView);
                    return;
                } else {
                    KotlinIntrinsics.throwUninitialized("maxZoom");
                    throw null;
                }
            case 7:
                PDH101_AgrupadoIntervalos intervalsActivity = (PDH101_AgrupadoIntervalos) this.target;
                intervalsActivity.getClass();
                // The overlay is shown on this thread before the work is queued, so it is visible
                // while the executor runs.
                loadingOverlay.show(intervalsActivity);
                intervalsActivity.executor.execute(new MapView(6, intervalsActivity));
                return;
            case 8:
                ((ProgressListener) this.target).onStart();
                return;
            case 9:
                ((SampleStepListener) this.target).onStop();
                return;
            case 10:
                PDH105_TablaZ tablaZ = (PDH105_TablaZ) this.target;
                tablaZ.finish();
                // The fade only applies when it is called right after finish().
                tablaZ.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            case 11:
                PDH105_TablaT tablaT = (PDH105_TablaT) this.target;
                int noFlags = PDH105_TablaT.NO_FLAGS;
                tablaT.keyboard = (MyKeyboard) tablaT.findViewById(R.ViewIds.keyboard);
                tablaT.studentNsInput = (EditText) tablaT.findViewById(R.ViewIds.et_StudentNS);
                tablaT.gradosLibertadInput = (EditText) tablaT.findViewById(R.ViewIds.C_Student_GradosLibertad);
                tablaT.valorSignificancia = (TextView) tablaT.findViewById(R.ViewIds.ValorSignificancia);
                tablaT.numeral = (TextView) tablaT.findViewById(R.ViewIds.Numeral);
                tablaT.valorNumerador = (TextView) tablaT.findViewById(R.ViewIds.ValorNumerador);
                tablaT.valorDenominador = (TextView) tablaT.findViewById(R.ViewIds.ValorDenominador);
                tablaT.valorResultado = (TextView) tablaT.findViewById(R.ViewIds.ValorResultado);
                tablaT.btnAtras = (Button) tablaT.findViewById(R.ViewIds.btnAtras);
                tablaT.calcular = (TextView) tablaT.findViewById(R.ViewIds.calcular);
                tablaT.bilateral = (RadioButton) tablaT.findViewById(R.ViewIds.bilateral);
                tablaT.derecha = (RadioButton) tablaT.findViewById(R.ViewIds.derecha);
                tablaT.izquierda = (RadioButton) tablaT.findViewById(R.ViewIds.izquierda);
                tablaT.tInput = (EditText) tablaT.findViewById(R.ViewIds.et_t);
                tablaT.resultadoT = (TextView) tablaT.findViewById(R.ViewIds.Resultadot);
                tablaT.gradoLibertadInput = (EditText) tablaT.findViewById(R.ViewIds.et_gradoLibertad);
                // Each of the four inputs gets its own focus listener. The system soft keyboard is
                // suppressed on focus, and the layout's MyKeyboard view is looked up above.
                tablaT.studentNsInput.setOnFocusChangeListener(new FocusDispatcher2(9, tablaT));
                tablaT.gradosLibertadInput.setOnFocusChangeListener(new AltFocusDispatcher(7, tablaT));
                tablaT.tInput.setOnFocusChangeListener(new FocusChangeListener(8, tablaT));
                tablaT.gradoLibertadInput.setOnFocusChangeListener(new FocusChangeDispatcher(7, tablaT));
                tablaT.studentNsInput.setShowSoftInputOnFocus(false);
                tablaT.gradosLibertadInput.setShowSoftInputOnFocus(false);
                tablaT.tInput.setShowSoftInputOnFocus(false);
                tablaT.gradoLibertadInput.setShowSoftInputOnFocus(false);
                tablaT.calcular.setOnClickListener(new ClickHandler(14, tablaT));
                // "0.0000" always prints four decimals, so 2.1 becomes "2.1000". "#" prints a
                // whole number, so 12.6 becomes "13".
                DecimalFormat decimalFormat = new DecimalFormat("0.0000");
                DecimalFormat integerFormat = new DecimalFormat("#");
                TablaTWatcher watcher = new TablaTWatcher(tablaT, integerFormat, decimalFormat);
                // One watcher is shared by these two inputs. tInput and gradoLibertadInput get
                // none.
                tablaT.studentNsInput.addTextChangedListener(watcher);
                tablaT.gradosLibertadInput.addTextChangedListener(watcher);
                AdManager.setupBanner(tablaT, (ViewGroup) ((ViewGroup) tablaT.findViewById(android.R.id.content)).getChildAt(0));
                tablaT.btnAtras.setOnClickListener(new ClickDispatcher(11, tablaT));
                View tablaContent = tablaT.contentView;
                x0_2.d(tablaContent, 1.0f, 500L).setListener(new PDH105_TablaT.PDH105TablaTRevealListener(tablaT)).start();
                return;
            default:
                TransparentOverlayImageView overlayView = (TransparentOverlayImageView) this.target;
                int overlayMarker = TransparentOverlayImageView.LOAD_MARKER;
                KotlinIntrinsics.checkParameterNotNull(overlayView, "this$0");
                View foundFocusView = overlayView.findViewById(R.ViewIds.focusView);
                KotlinIntrinsics.checkExpressionNotNull(foundFocusView, "findViewById(...)");
                overlayView.setFocusView(foundFocusView);
                // Queued on the focus view so its bounds are read later, not during this call. Id
                // 12 reaches ResetAction's default branch, which builds the transparent rectangle.
                overlayView.getFocusView().post(new ResetAction(12, overlayView));
                return;
        }
    }
}
