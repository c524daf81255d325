/*
 * Runs one of many deferred actions chosen by an integer kind, casting the stored target to the
 * type each branch needs. Branches close handles, invoke a Kotlin function, finish activities with
 * a fade, launch random data generation, show an import dialog, wire the whole frequency-table
 * screen, and forward to listener callbacks. The switch sits in a try block whose catch passes any
 * Throwable through rethrow unchanged, so run() can propagate checked exceptions that Runnable's
 * signature does not declare. Kind 8 does nothing, while kinds 0, 1, 3, negative kinds and
 * anything above 15 take the default branch.
 */
package app.dispatch;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.ScreenHelpers;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ads.AdManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.callback.ViewActionListener;
import app.callback.ViewStateListener;
import app.listeners2.ListResultConsumer;
import kotlinx.coroutines.CoroutineScopeKt;
import app.anova.DataImportDialog;
import app.callbacks2.LifecycleListener;
import app.frequency.FinishOrSubmitClickListener;
import app.frequency.FocusChangeDispatcher;
import app.frequency.InputFocusDispatcher;
import app.frequency.InputFocusDispatcher2;
import kotlin.jvm.functions.Function0;
import app.generators.GenerateRandomDataTask;
import app.generators.Services;
import clicks.IndexedClickListener;
import app.ui.listeners.FocusChangeRouter;
import app.input.EditTextStyler;
import app.listeners.ActionClickListener;
import app.listeners.SwitchClickListener;
import kotlinx.coroutines.Dispatchers;
import overlay.LoadingOverlay;
import resources.ClosableHandle;
import app.probability.screens.PoissonFragment;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.TablaFrecuenciaRevealListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;

public final class DispatchRunnable implements Runnable {
    /**
     * Fixed at construction; selects which cast and action run() performs.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind's cast. Kind 8 never reads it, so any value, including
     * null, works there.
     */
    public final Object target;

    public DispatchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // The overlay singleton is read for every kind, but only kinds 7 and 9 use it.
            LoadingOverlay overlay = LoadingOverlay.INSTANCE;
            int i = this.kind;
            Object obj = this.target;
            switch (i) {
                case 2:
                    ((androidx.camera.core.e_2) obj).c();
                    return;
                case 4:
                    ((ClosableHandle) obj).close();
                    return;
                case 5:
                    Function0 action = (Function0) obj;
                    // The function's return value is discarded; only its side effect matters.
                    action.invoke();
                    return;
                case 6:
                    Activity regressionActivity = (PDH100_RegresionLineal) obj;
                    regressionActivity.finish();
                    // The fade pair follows finish so it replaces the default exit animation.
                    regressionActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return;
                case 7:
                    PDH107_CalculadoraVar calculator = (PDH107_CalculadoraVar) obj;
                    // The overlay is shown before the coroutine is launched so it is already
                    // showing while random data is generated off the caller's path.
                    overlay.show(calculator);
                    // The calculator's speechHandler supplies the Services the generator task is
                    // built with.
                    Services services = calculator.speechHandler;
                    // The consumer, built for this calculator with code 0, is the object the
                    // generator task is handed together with the services.
                    ListResultConsumer listResultConsumer = new ListResultConsumer(calculator, 0);
                    // A new scope on the main dispatcher with CoroutineStart.DEFAULT dispatches
                    // the coroutine rather than running it inline. The lambda ignores its scope
                    // argument and builds a fresh GenerateRandomDataTask, passing the continuation
                    // to run.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new GenerateRandomDataTask(listResultConsumer, services).run(completion));
                    return;
                case 8:
                    // Returns without reading or casting target.
                    return;
                case 9:
                    PDH101_NoAgrupados noAgrupados = (PDH101_NoAgrupados) obj;
                    // The same activity fills both arguments of show.
                    DataImportDialog.instance.show(noAgrupados, noAgrupados);
                    // The overlay is hidden right after the import dialog is shown, pairing with a
                    // start made elsewhere.
                    overlay.hide();
                    return;
                case 10:
                    // Wires the frequency-table screen. Main views and the count field come first,
                    // then the settings bottom sheet and its fields, then radio buttons and action
                    // texts, and finally the back button, the banner and the fade-in.
                    final PDH101_TablaFrecuencia frequencyTable = (PDH101_TablaFrecuencia) obj;
                    TextView textView = frequencyTable.findViewById(R.id.configuraciones);
                    frequencyTable.messageText = textView;
                    frequencyTable.keyboardB = frequencyTable.findViewById(R.id.keyboard);
                    EditText editText = frequencyTable.findViewById(R.id.NA_IntervalosK);
                    frequencyTable.countInput = editText;
                    // The system soft keyboard is turned off on this field before bindKeyboardB
                    // attaches the view found as keyboard to it.
                    editText.setShowSoftInputOnFocus(false);
                    frequencyTable.bindKeyboardB(frequencyTable.countInput);
                    frequencyTable.bottomSheet = new BottomSheetDialog(frequencyTable);
                    // Inflated with a null parent, so no parent layout params are applied;
                    // setContentView on the sheet supplies its container.
                    View inflate = frequencyTable.getLayoutInflater().inflate(R.layout.bottom_configuraciones, null);
                    frequencyTable.overlayView = inflate;
                    frequencyTable.bottomSheet.setContentView(inflate);
                    // keyboardA comes from the inflated sheet, not the activity, so it is only
                    // found through inflate.
                    frequencyTable.keyboardA = inflate.findViewById(R.id.keyboardSheet);
                    RadioButton automaticRadio = inflate.findViewById(R.id.automatico);
                    RadioButton customRadio = inflate.findViewById(R.id.personalizado);
                    TextView intervalsText = inflate.findViewById(R.id.textIntervalos);
                    frequencyTable.inputField = inflate.findViewById(R.id.valorIntervalos);
                    frequencyTable.optionCheckA = inflate.findViewById(R.id.barras);
                    frequencyTable.optionCheckB = inflate.findViewById(R.id.circular);
                    frequencyTable.optionCheckC = inflate.findViewById(R.id.radar);
                    frequencyTable.optionCheckE = inflate.findViewById(R.id.poligono);
                    frequencyTable.optionCheckD = inflate.findViewById(R.id.ojiva);
                    frequencyTable.optionCheckF = inflate.findViewById(R.id.otroCheck);
                    frequencyTable.secondInput = inflate.findViewById(R.id.Cuartil);
                    frequencyTable.thirdInput = inflate.findViewById(R.id.Decil);
                    frequencyTable.fourthInput = inflate.findViewById(R.id.Percentil);
                    // Each of the four sheet fields gets its own focus listener, each built with
                    // the activity.
                    frequencyTable.secondInput.setOnFocusChangeListener(new FocusChangeDispatcher(0, frequencyTable));
                    frequencyTable.thirdInput.setOnFocusChangeListener(new FocusChangeRouter(1, frequencyTable));
                    frequencyTable.fourthInput.setOnFocusChangeListener(new InputFocusDispatcher(0, frequencyTable));
                    frequencyTable.inputField.setOnFocusChangeListener(new InputFocusDispatcher2(0, frequencyTable));
                    // System soft input is turned off on all four sheet fields, as it was for
                    // countInput above.
                    frequencyTable.secondInput.setShowSoftInputOnFocus(false);
                    frequencyTable.thirdInput.setShowSoftInputOnFocus(false);
                    frequencyTable.fourthInput.setShowSoftInputOnFocus(false);
                    frequencyTable.inputField.setShowSoftInputOnFocus(false);
                    // Each field gets its own integer limit: 9 for thirdInput, 3 for secondInput
                    // and 100 for fourthInput.
                    EditTextStyler.addIntegerRangeWatcher(frequencyTable.thirdInput, 9);
                    EditTextStyler.addIntegerRangeWatcher(frequencyTable.secondInput, 3);
                    EditTextStyler.addIntegerRangeWatcher(frequencyTable.fourthInput, 100);
                    frequencyTable.messageText.setOnClickListener(new IndexedClickListener(1, frequencyTable));
                    // These lookups use the activity, not the sheet, so they resolve views in the
                    // main layout.
                    frequencyTable.topLayout = frequencyTable.findViewById(R.id.celda_min);
                    frequencyTable.simpleLayout = frequencyTable.findViewById(R.id.celda_max);
                    frequencyTable.bottomLayout = frequencyTable.findViewById(R.id.f_frecuencia);
                    frequencyTable.pairedRadio = frequencyTable.findViewById(R.id.Datos_Agrupadostf);
                    frequencyTable.singleRadio = frequencyTable.findViewById(R.id.Datos_NoAgrupadostf);
                    frequencyTable.tailsRadio = frequencyTable.findViewById(R.id.poblacional);
                    RadioButton sampleRadio = frequencyTable.findViewById(R.id.muestral);
                    frequencyTable.summaryText = frequencyTable.findViewById(R.id.Premiun_OperacionHC);
                    frequencyTable.hintText = frequencyTable.findViewById(R.id.Premiun_Nuevo);
                    frequencyTable.resultText = frequencyTable.findViewById(R.id.Premiun_CalcularOperacion);
                    frequencyTable.headerText = frequencyTable.findViewById(R.id.Texto_Clases);
                    frequencyTable.headerMessage = frequencyTable.findViewById(R.id.texto_frecuencia);
                    // summaryText and hintText each get a click listener built with the activity
                    // and the index 1.
                    frequencyTable.summaryText.setOnClickListener(new SwitchClickListener(1, frequencyTable));
                    frequencyTable.hintText.setOnClickListener(new ActionClickListener(frequencyTable, 1));
                    ((Button) frequencyTable.findViewById(R.id.btnAtras)).setOnClickListener(new FinishOrSubmitClickListener(frequencyTable, 0));
                    // The banner goes into the first child of the android.R.id.content frame,
                    // which is the root view the activity set as its content.
                    AdManager.setupBanner(frequencyTable, (ViewGroup) ((ViewGroup) frequencyTable.findViewById(android.R.id.content)).getChildAt(0));
                    // Fades the container to full opacity over 500 ms, only after every view and
                    // listener has been set.
                    ScreenHelpers.fade(frequencyTable.containerLayout, 1.0f, 500L).setListener(new TablaFrecuenciaRevealListener(frequencyTable)).start();
                    return;
                case 11:
                    ((ViewActionListener) obj).onShowHistory();
                    return;
                case 12:
                    ((ViewStateListener) obj).onFormulaRequested();
                    return;
                case 13:
                    ((PoissonFragment) obj).showFormulaSheet();
                    return;
                case 14:
                    ((LifecycleListener) obj).onRestart();
                    return;
                case 15:
                    ((PDH104_UnaProporcion) obj).submitProportionTest();
                    return;
                default:
                    ((PDH106_2Proporciones) obj).separateRadio.setChecked(true);
                    return;
            }
        } catch (Throwable th) {
            // rethrow never returns normally. Writing the call as a throw lets the compiler treat
            // run() as ending here.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is, without
        // being wrapped.
        throw (T) thrown;
    }
}
