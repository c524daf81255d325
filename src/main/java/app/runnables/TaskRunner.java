/*
 * Runs one of several UI actions on a target object, chosen by an integer code given at
 * construction. The run method switches on that code and casts the target to the type the code
 * expects, so a code paired with the wrong target throws ClassCastException. Codes 5 and 6 set up
 * a screen: they bind views, attach the in-app keyboard to an input field, size a data table from
 * the container width and screen density, start table data generation, wire click listeners, add a
 * banner and fade the content in. Other codes close an activity, invoke a callback, reset form
 * fields or show an interstitial ad.
 */
package app.runnables;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;


import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.statistics.ActionClickListener;
import app.ads.AdManager;
import app.click.ClickDispatcher;
import app.click.RestartClickListener;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.CalculadoraVarAnimationEndListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.ContainerAnimationListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;
import app.generators.GenerateDataTask;
import app.generators.Services;
import app.listeners3.AgrupadoIntervalosClickListener;
import app.listeners3.FocusInputDispatcher;
import app.listeners3.FocusRefreshDispatcher;
import app.listeners3.FocusTextDispatcher;
import app.listeners3.FocusValidationDispatcher;
import app.listeners3.ListLoadHandler;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.anova.results.ActionClickListener2;
import app.anova.results.ActivityClickListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import kotlinx.coroutines.Dispatchers;
import app.listeners5.SampleStepListener;
import app.callbacks2.ProgressListener;
import app.distribution.UniformDistributionFragment;
import kotlinx.coroutines.CoroutineScopeKt;
import app.search.BaseControllerValidacion;
import app.listeners2.TableSetupConsumer;
import app.input.EditTextStyler;


public final class TaskRunner
implements Runnable {
    /**
     * Selects the branch taken in run; any value outside 4 to 11 leads to the interstitial path.
     */
    public final int action;
    /**
     * Object the chosen branch acts on; its runtime type must match the action code, because each
     * branch casts it without checking first.
     */
    public final Object target;

    /**
     * Stores both values unchanged; nothing is validated until run performs the cast.
     */
    public TaskRunner(int actionId, Object target) {
        this.action = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 4 to 11 each return from their case; any other code falls through to the
        // interstitial-ad path at the end.
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 4: {
                // The cast and the getClass call throw if the target is not this type or is null;
                // code 4 changes nothing beyond that.
                PDH100_RegresionLineal presenter = (PDH100_RegresionLineal)obj;
                presenter.getClass();
                return;
            }
            case 5: {
                PDH107_CalculadoraVar activity = (PDH107_CalculadoraVar)obj;
                activity.getClass();
                // speechHandler is assigned here and read back below as the data loader, so this
                // line must stay ahead of the coroutine launch.
                activity.speechHandler = new Services();
                // Row count comes from the private preference file and key both named numFilas,
                // defaulting to 24 when no value is stored.
                activity.prefs = activity.getSharedPreferences("numFilas", Context.MODE_PRIVATE);
                activity.recyclerView = activity.findViewById(R.id.tableRecyclerView);
                activity.scrollView = activity.findViewById(R.id.container);
                activity.submitButton = activity.findViewById(R.id.btnAtras);
                activity.keyboard = activity.findViewById(R.id.keyboard);
                activity.clearIcon = activity.findViewById(R.id.btnReciveDatas);
                activity.cameraIcon = activity.findViewById(R.id.btnCameraCapture);
                activity.radioOption1 = activity.findViewById(R.id.poblacional);
                activity.radioOption2 = activity.findViewById(R.id.muestral);
                activity.voiceTextView = activity.findViewById(R.id.Premiun_Nuevo);
                activity.historyTextView = activity.findViewById(R.id.historial);
                activity.analyzeTextView = activity.findViewById(R.id.Premiun_CalcularOperacion);
                activity.inputEditText = activity.findViewById(R.id.inputEditText);
                activity.resultTextView = activity.findViewById(R.id.btnEnter);
                // Turning off soft input on focus keeps the system keyboard closed, so typing goes
                // through the in-app keyboard, which the next two lines bind to this field's
                // InputConnection.
                activity.inputEditText.setShowSoftInputOnFocus(false);
                InputConnection connection = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(activity.inputEditText);
                activity.keyboard.setInputConnection(connection);
                int rows = activity.prefs.getInt("numFilas", 24);
                // selectedIndex starts at 20 and is raised only when the visible width holds more
                // columns than that.
                activity.selectedIndex = 20;
                // getWidth returns 0 if the container has not been laid out yet; columns then
                // comes out as 1 and the starting value of 20 is kept.
                int scrollWidth = activity.scrollView.getWidth();
                int columnWidth = (int)(80.0f * activity.getResources().getDisplayMetrics().density);
                int rowHeight = (int)(35.0f * activity.getResources().getDisplayMetrics().density);
                // Example at density 2.0: columnWidth is 160 px and rowHeight 70 px; a 1080 px
                // container gives 1080 / 160 = 6, plus 1, so 7 columns, which does not exceed 20.
                // A 3360 px container gives 21 plus 1, so 22 columns, and selectedIndex becomes
                // 23.
                int columns = scrollWidth / columnWidth + 1;
                if (columns > activity.selectedIndex) {
                    activity.selectedIndex = columns + 1;
                }
                Services loader = activity.speechHandler;
                // Copied into a local so the coroutine lambda captures the value at this moment
                // instead of reading the field later.
                int localSelectedIndex = activity.selectedIndex;
                TableSetupConsumer postLoadAction = new TableSetupConsumer(activity, columns, rows, columnWidth, rowHeight, scrollWidth);
                loader.getClass();
                // Table data is generated off the main thread; TableSetupConsumer receives it on the
                // main thread with the captured sizes, so it sees the values taken at this point.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new GenerateDataTask(postLoadAction, rows, localSelectedIndex).run(completion));
                activity.submitButton.setOnClickListener(new ActionClickListener2(1, activity));
                ViewGroup decorView = activity.findViewById(android.R.id.content);
                // The first child of android.R.id.content is the root view the activity set as its
                // content; the banner is set up against that root.
                ViewGroup rootLayout = (ViewGroup)decorView.getChildAt(0);
                AdManager.setupBanner(activity, rootLayout);
                // The activity itself handles these five clicks, so its onClick must tell the
                // views apart.
                activity.historyTextView.setOnClickListener(activity);
                activity.analyzeTextView.setOnClickListener(activity);
                activity.voiceTextView.setOnClickListener(activity);
                activity.clearIcon.setOnClickListener(activity);
                activity.cameraIcon.setOnClickListener(activity);
                // The container is faded to full opacity over 500 ms; the end listener runs once
                // the animation completes.
                androidx.appcompat.widget.ScreenHelpers.fade(activity.container, 1.0f, 500L).setListener(new CalculadoraVarAnimationEndListener(activity)).start();
                return;
            }
            case 6: {
                PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos)obj;
                activity.calculator = new BaseControllerValidacion();
                activity.preferences = activity.getSharedPreferences("numFilas", Context.MODE_PRIVATE);
                activity.labelThird = activity.findViewById(R.id.configuraciones);
                activity.scrollView = activity.findViewById(R.id.container);
                activity.inputFourth = activity.findViewById(R.id.inputEditText);
                activity.labelFifth = activity.findViewById(R.id.btnEnter);
                activity.recyclerView = activity.findViewById(R.id.tableRecyclerView);
                activity.keyboard = activity.findViewById(R.id.keyboard);
                activity.imageFirst = activity.findViewById(R.id.btnReciveDatas);
                activity.imageSecond = activity.findViewById(R.id.btnCameraCapture);
                // The options sheet shows its own inflated layout, so the views below are looked
                // up on extraView; they are not part of the activity's content view, where
                // findViewById would not find them.
                activity.optionsSheet = new BottomSheetDialog(activity);
                activity.extraView = activity.getLayoutInflater().inflate(R.layout.bottom_configuraciones, null);
                activity.optionsSheet.setContentView(activity.extraView);
                activity.layoutFirst = activity.extraView.findViewById(R.id.linearIntervalos);
                activity.layoutSecond = activity.extraView.findViewById(R.id.containerMasGraficos);
                // Same preference file and key as the row count in code 5, again defaulting to 24.
                activity.selectedOption = activity.preferences.getInt("numFilas", 24);
                activity.layoutFirst.setVisibility(View.VISIBLE);
                activity.secondKeyboard = activity.extraView.findViewById(R.id.keyboardSheet);
                activity.radioDefaultIntervals = activity.extraView.findViewById(R.id.automatico);
                activity.radioCustomIntervals = activity.extraView.findViewById(R.id.personalizado);
                activity.labelFourth = activity.extraView.findViewById(R.id.textIntervalos);
                activity.inputIntervalCount = activity.extraView.findViewById(R.id.valorIntervalos);
                activity.checkFirst = activity.extraView.findViewById(R.id.barras);
                activity.checkFifth = activity.extraView.findViewById(R.id.poligono);
                activity.checkFourth = activity.extraView.findViewById(R.id.ojiva);
                activity.checkThird = activity.extraView.findViewById(R.id.circular);
                activity.checkSecond = activity.extraView.findViewById(R.id.radar);
                activity.inputFirst = activity.extraView.findViewById(R.id.Cuartil);
                activity.inputSecond = activity.extraView.findViewById(R.id.Decil);
                activity.inputThird = activity.extraView.findViewById(R.id.Percentil);
                // Each of the four sheet inputs gets its own focus listener, all built with mode 0
                // and the activity.
                activity.inputFirst.setOnFocusChangeListener(new FocusInputDispatcher(0, activity));
                activity.inputSecond.setOnFocusChangeListener(new FocusTextDispatcher(0, activity));
                activity.inputThird.setOnFocusChangeListener(new FocusRefreshDispatcher(0, activity));
                activity.inputIntervalCount.setOnFocusChangeListener(new FocusValidationDispatcher(0, activity));
                // These sheet fields also keep the system keyboard closed; input for them is meant
                // to come from the in-app keyboards.
                activity.inputFirst.setShowSoftInputOnFocus(false);
                activity.inputSecond.setShowSoftInputOnFocus(false);
                activity.inputThird.setShowSoftInputOnFocus(false);
                activity.inputIntervalCount.setShowSoftInputOnFocus(false);
                // Each field gets its own limit passed to the watcher: inputSecond gets 9,
                // inputFirst 3 and inputThird 100.
                EditTextStyler.addIntegerRangeWatcher(activity.inputSecond, 9);
                EditTextStyler.addIntegerRangeWatcher(activity.inputFirst, 3);
                EditTextStyler.addIntegerRangeWatcher(activity.inputThird, 100);
                activity.inputFourth.setShowSoftInputOnFocus(false);
                InputConnection connection = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(activity.inputFourth);
                activity.keyboard.setInputConnection(connection);
                // The same label text shown in the sheet is handed to the click listener on
                // labelThird.
                String text = activity.getString(R.string.Intervalos) + ": " + activity.getString(R.string.textformulaSturges);
                activity.labelFourth.setText(text);
                activity.labelThird.setOnClickListener(new ActionClickListener(activity, 1, text));
                activity.radioOption = activity.findViewById(R.id.poblacional);
                RadioButton muestralRadio = activity.findViewById(R.id.muestral);
                activity.labelFirst = activity.findViewById(R.id.Premiun_Nuevo);
                activity.labelSecond = activity.findViewById(R.id.Premiun_CalcularOperacion);
                int rows = activity.selectedOption;
                // itemCount starts from fixedCount and is raised only when more columns fit on
                // screen than that.
                activity.itemCount = activity.fixedCount;
                int scrollWidth = activity.scrollView.getWidth();
                int columnWidth = (int)(70.0f * activity.getResources().getDisplayMetrics().density);
                int rowHeight = (int)(30.0f * activity.getResources().getDisplayMetrics().density);
                // Example at density 3.0: columnWidth is 210 px and rowHeight 90 px; a 1080 px
                // container gives 1080 / 210 = 5, plus 1, so 6 columns, and itemCount becomes 7
                // only if fixedCount is below 6.
                int columns = scrollWidth / columnWidth + 1;
                if (columns > activity.itemCount) {
                    activity.itemCount = columns + 1;
                }
                BaseControllerValidacion calculator = activity.calculator;
                int localColumnCount = activity.itemCount;
                ListLoadHandler listener = new ListLoadHandler(activity, columns, rows, columnWidth, rowHeight, scrollWidth);
                calculator.getClass();
                // ListLoadHandler receives the generated grid together with the layout sizes
                // captured above.
                BaseControllerValidacion.generateData(rows, localColumnCount, listener);
                activity.labelFirst.setOnClickListener(new ClickDispatcher(1, activity));
                ((Button)activity.findViewById(R.id.btnAtras)).setOnClickListener(new app.anova.ClickDispatcher(2, activity));
                activity.labelSecond.setOnClickListener(new ActivityClickListener(activity, 1));
                ((TextView)activity.findViewById(R.id.historial)).setOnClickListener(new ActionClickListener2(2, activity));
                // The two icons from the top of the screen get separate listeners, one to restart
                // and one for capture handling.
                activity.imageFirst.setOnClickListener(new RestartClickListener(1, activity));
                activity.imageSecond.setOnClickListener(new AgrupadoIntervalosClickListener(activity, 0));
                ViewGroup decorView = activity.findViewById(android.R.id.content);
                ViewGroup rootLayout = (ViewGroup)decorView.getChildAt(0);
                AdManager.setupBanner(activity, rootLayout);
                androidx.appcompat.widget.ScreenHelpers.fade(activity.containerView, 1.0f, 500L).setListener(new ContainerAnimationListener(activity)).start();
                return;
            }
            case 7: {
                // overridePendingTransition is called right after finish so the given enter and
                // exit animations apply to this closing transition.
                Activity activity = (PDH101_AgrupadoIntervalos)obj;
                activity.finish();
                activity.overridePendingTransition(17432576, 17432577);
                return;
            }
            case 8: {
                UniformDistributionFragment adapter = (UniformDistributionFragment)obj;
                // The target here is handled only through its showResults call.
                adapter.showResults();
                return;
            }
            case 9: {
                ProgressListener listener = (ProgressListener)obj;
                // Code 9 only signals completion to the listener.
                listener.onComplete();
                return;
            }
            case 10: {
                SampleStepListener listener = (SampleStepListener)obj;
                // Code 10 only forwards a clear request to the listener.
                listener.onClearRequested();
                return;
            }
            case 11: {
                PDH105_TablaF fragment = (PDH105_TablaF)obj;
                // The reset clears the degrees-of-freedom and value fields but puts 0.05 back into
                // the significance field.
                fragment.denominatorDfInput.setText("");
                fragment.numeratorDfInput.setText("");
                fragment.valueInput.setText("");
                fragment.alphaInput.setText("0.05");
                fragment.alphaNumeratorDfInput.setText("");
                fragment.alphaDenominatorDfInput.setText("");
                return;
            }
        }
        // Any code other than 4 to 11 reaches this point. The target must then be
        // IniciarAplicacion, or the cast throws.
        IniciarAplicacion activity = (IniciarAplicacion)obj;
        // getClass throws on a null target before the ad manager receives it.
        activity.getClass();
        // The interstitial is shown against this activity.
        AdManager.InterstitialManager.showInterstitial(activity);
    }
}
