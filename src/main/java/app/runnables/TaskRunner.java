package app.runnables;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ui.statistics.ActionClickListener;
import app.ads.AdManager;
import anova.AnovaClickDispatcher;
import click.ClickDispatcher;
import app.click.RestartClickListener;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar.CalculadoraVarAnimationEndListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos.AgrupadoIntervalosAnimationEndListener;
import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaF;
import desarrollo.apppruebahipotesis.estadisticaph.view.activities.IniciarAplicacion;
import execution.Executable;
import app.generators.GenerateDataTask;
import app.generators.Services;
import app.listeners3.AgrupadoIntervalosClickListener;
import app.listeners3.FocusInputDispatcher;
import app.listeners3.FocusRefreshDispatcher;
import app.listeners3.FocusTextDispatcher;
import app.listeners3.FocusValidationDispatcher;
import app.listeners3.ListLoadHandler;
import launching.Coroutines;
import app.anova.results.ActionClickListener2;
import app.anova.results.ActivityClickListener;
import mean.CalculateMean;
import pools.Pools;
import recreation.ActivityRecreator;
import recreation.PendingCleanup;
import recreation.PendingRecreate;
import references.Reference;
import results.ResultsHolder;
import app.listeners5.SampleStepListener;
import scopes.Scopes;
import search.SearchHelper;
import app.search.StatisticsCalculator;
import app.listeners2.TableSetupConsumer;
import styling.EditTextStyler;
import tracking.Tracker;

import java.lang.reflect.Method;

/**
 * Runs one of several unrelated actions on a single target object, chosen by the action code. The
 * target's runtime type must match the one expected for the code, or the cast in run throws
 * ClassCastException.
 */
public final class TaskRunner
implements Runnable {
    public final int action;
    public final Object target;

    /**
     * The target is stored as given; it is not checked against the action code until run casts it.
     */
    public TaskRunner(int actionId, Object target) {
        this.action = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes 0 to 11 each return from their case; any other code falls through to the
        // interstitial-ad path at the end.
        int i = this.action;
        boolean recreated = false;
        Object obj = this.target;
        switch (i) {
            case 0: {
                Refreshable refreshable = (Refreshable)obj;
                refreshable.refresh();
                return;
            }
            case 1: {
                Executable runnable = (Executable)obj;
                runnable.execute();
                return;
            }
            case 2: {
                // Recreates the activity; below API 28 it goes through the reflective path when available
                Activity activity = (Activity)obj;
                // A finishing activity is left alone: nothing is recreated and no callbacks are
                // registered.
                if (!activity.isFinishing()) {
                    int n = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate is used directly and the reflective path
                    // is never tried.
                    if (n >= 28) {
                        activity.recreate();
                        recreated = true;
                    } else {
                        // On API 26 and 27 the reflective path needs recreateMethod; on other
                        // levels below 28 it needs only primaryMethod or fallbackMethod.
                        boolean isOpRecreate = n == 26 || n == 27;
                        if ((!isOpRecreate || ActivityRecreator.recreateMethod != null) && (ActivityRecreator.primaryMethod != null || ActivityRecreator.fallbackMethod != null)) {
                            Object instance;
                            Application application;
                            try {
                                boolean isOpRecreate2;
                                // A null token or instance skips the reflective path and leaves
                                // recreated false, so the plain recreate below still runs.
                                Object token = ActivityRecreator.tokenField.get(activity);
                                if (token != null) {
                                    instance = ActivityRecreator.instanceField.get(activity);
                                    if (instance != null) {
                                        application = activity.getApplication();
                                        // The callbacks are registered before the recreate is
                                        // triggered, so they can observe the activity that is
                                        // being torn down.
                                        ActivityRecreator.LifecycleCallbacks lifecycleCallbacks = new ActivityRecreator.LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        // The pending-recreate runnable is posted to the main
                                        // handler, so it runs only after this run() returns.
                                        ActivityRecreator.mainHandler.post(new PendingRecreate(lifecycleCallbacks, token));
                                        isOpRecreate2 = n == 26 || n == 27;
                                        try {
                                            if (isOpRecreate2) {
                                                Method method2 = ActivityRecreator.recreateMethod;
                                                // The nine-argument call passes the token first,
                                                // then nulls, zero and false for the rest; the
                                                // argument order must match recreateMethod as it was
                                                // looked up.
                                                Object[] objectArray = new Object[9];
                                                objectArray[0] = token;
                                                objectArray[1] = null;
                                                objectArray[2] = null;
                                                objectArray[3] = 0;
                                                Boolean bl2 = false;
                                                objectArray[4] = bl2;
                                                objectArray[5] = null;
                                                objectArray[6] = null;
                                                objectArray[7] = bl2;
                                                objectArray[8] = bl2;
                                                method2.invoke(instance, objectArray);
                                            } else {
                                                activity.recreate();
                                            }
                                        }
                                        finally {
                                            // Cleanup is posted in a finally block, so the
                                            // callbacks are unregistered even when the reflective
                                            // invoke throws.
                                            ActivityRecreator.mainHandler.post(new PendingCleanup(application, lifecycleCallbacks));
                                        }
                                        // This is reached only if the invoke or recreate did not
                                        // throw; otherwise the catch leaves recreated false.
                                        recreated = true;
                                    }
                                }
                            }
                            catch (Throwable throwable) {
                                // falls back to a plain recreate below
                            }
                        }
                    }
                    // This single fallback covers every failed or skipped reflective path, so the
                    // activity is still recreated exactly once.
                    if (!recreated) {
                        activity.recreate();
                    }
                }
                return;
            }
            case 3: {
                Tracker tracker = (Tracker)obj;
                // getClass() here only forces a null check on the target before it is used.
                tracker.getClass();
                // Registers a listener that holds the tracker with the tracker's own dispatcher.
                TrackerListener trackerListener = new TrackerListener(tracker);
                tracker.dispatcher.register(trackerListener);
                return;
            }
            case 4: {
                CalculateMean presenter = (CalculateMean)obj;
                // Case 4 does nothing beyond this null check.
                presenter.getClass();
                return;
            }
            case 5: {
                PDH107_CalculadoraVar activity = (PDH107_CalculadoraVar)obj;
                activity.getClass();
                activity.speechHandler = new Services();
                // The preferences file and the row key are both named "numFilas"; rows default to
                // 24 when nothing is stored.
                activity.prefs = activity.getSharedPreferences("numFilas", 0);
                activity.recyclerView = (RecyclerView)activity.findViewById(R.id.tableRecyclerView);
                activity.scrollView = (HorizontalScrollView)activity.findViewById(R.id.container);
                activity.submitButton = (Button)activity.findViewById(R.id.btnAtras);
                activity.keyboard = (MyKeyboard)activity.findViewById(R.id.keyboard);
                activity.clearIcon = (ImageView)activity.findViewById(R.id.btnReciveDatas);
                activity.cameraIcon = (ImageView)activity.findViewById(R.id.btnCameraCapture);
                activity.radioOption1 = (RadioButton)activity.findViewById(R.id.poblacional);
                activity.radioOption2 = (RadioButton)activity.findViewById(R.id.muestral);
                activity.voiceTextView = (TextView)activity.findViewById(R.id.Premiun_Nuevo);
                activity.historyTextView = (TextView)activity.findViewById(R.id.historial);
                activity.analyzeTextView = (TextView)activity.findViewById(R.id.Premiun_CalcularOperacion);
                activity.inputEditText = (EditText)activity.findViewById(R.id.inputEditText);
                activity.resultTextView = (TextView)activity.findViewById(R.id.btnEnter);
                // The system soft keyboard is suppressed on focus because input goes through the
                // in-app MyKeyboard via the connection below.
                activity.inputEditText.setShowSoftInputOnFocus(false);
                InputConnection connection = androidx.datastore.preferences.protobuf.e_2.i(activity.inputEditText);
                activity.keyboard.setInputConnection(connection);
                int rows = activity.prefs.getInt("numFilas", 24);
                // The column count starts at 20 and is raised only when the visible width needs
                // more.
                activity.selectedIndex = 20;
                // getWidth() is 0 if layout has not happened yet. In that case columns becomes 1
                // and the default of 20 stands.
                int scrollWidth = activity.scrollView.getWidth();
                int columnWidth = (int)(80.0f * activity.getResources().getDisplayMetrics().density);
                int rowHeight = (int)(35.0f * activity.getResources().getDisplayMetrics().density);
                // For example, at density 2 a column is 160 px, so a 1000 px wide scroll view
                // gives 1000/160 + 1 = 7 columns.
                int columns = scrollWidth / columnWidth + 1;
                // Above 20 visible columns the count becomes columns + 1, which leaves one extra
                // column beyond the screen.
                if (columns > activity.selectedIndex) {
                    activity.selectedIndex = columns + 1;
                }
                Services loader = activity.speechHandler;
                int localSelectedIndex = activity.selectedIndex;
                TableSetupConsumer postLoadAction = new TableSetupConsumer(activity, columns, rows, columnWidth, rowHeight, scrollWidth);
                loader.getClass();
                // Table data is generated on the IO pool. TableSetupConsumer receives it with the
                // captured sizes, so it sees the values taken at this point.
                Coroutines.launch(Scopes.scopeFor(Pools.io), null, 0, new GenerateDataTask(postLoadAction, rows, localSelectedIndex, null), 3);
                activity.submitButton.setOnClickListener(new ActionClickListener2(1, activity));
                ViewGroup decorView = (ViewGroup)activity.findViewById(android.R.id.content);
                // The first child of the content frame is the layout root, and the banner ad is
                // attached to it.
                ViewGroup rootLayout = (ViewGroup)decorView.getChildAt(0);
                AdManager.setupBanner(activity, rootLayout);
                activity.historyTextView.setOnClickListener(activity);
                activity.analyzeTextView.setOnClickListener(activity);
                activity.voiceTextView.setOnClickListener(activity);
                activity.clearIcon.setOnClickListener(activity);
                activity.cameraIcon.setOnClickListener(activity);
                // The container fades to full alpha over 500 ms, and the end listener continues
                // setup once the animation is done.
                androidx.appcompat.widget.x0_2.d(activity.container, 1.0f, 500L).setListener(new CalculadoraVarAnimationEndListener(activity)).start();
                return;
            }
            case 6: {
                PDH101_AgrupadoIntervalos activity = (PDH101_AgrupadoIntervalos)obj;
                activity.calculator = new StatisticsCalculator();
                activity.prefs = activity.getSharedPreferences("numFilas", 0);
                activity.configTextView = (TextView)activity.findViewById(R.id.configuraciones);
                activity.scrollView = (HorizontalScrollView)activity.findViewById(R.id.container);
                activity.inputEditText = (EditText)activity.findViewById(R.id.inputEditText);
                activity.enterTextView = (TextView)activity.findViewById(R.id.btnEnter);
                activity.recyclerView = (RecyclerView)activity.findViewById(R.id.tableRecyclerView);
                activity.keyboard = (MyKeyboard)activity.findViewById(R.id.keyboard);
                activity.clearIcon = (ImageView)activity.findViewById(R.id.btnReciveDatas);
                activity.cameraIcon = (ImageView)activity.findViewById(R.id.btnCameraCapture);
                activity.bottomSheetDialog = new BottomSheetDialog(activity);
                activity.sheetView = activity.getLayoutInflater().inflate(R.layout.bottom_configuraciones, null);
                activity.bottomSheetDialog.setContentView(activity.sheetView);
                activity.intervalosLayout = (LinearLayout)activity.sheetView.findViewById(R.id.linearIntervalos);
                activity.graphsContainer = (LinearLayout)activity.sheetView.findViewById(R.id.containerMasGraficos);
                // This uses the same preferences file and key as the variance calculator, so both
                // screens share the stored row count with a default of 24.
                activity.rowCount = activity.prefs.getInt("numFilas", 24);
                // A visibility value of 0 is View.VISIBLE.
                activity.intervalosLayout.setVisibility(0);
                activity.sheetKeyboard = (MyKeyboard)activity.sheetView.findViewById(R.id.keyboardSheet);
                activity.automaticRadio = (RadioButton)activity.sheetView.findViewById(R.id.automatico);
                activity.customRadio = (RadioButton)activity.sheetView.findViewById(R.id.personalizado);
                activity.intervalsTextView = (TextView)activity.sheetView.findViewById(R.id.textIntervalos);
                activity.intervalsInput = (EditText)activity.sheetView.findViewById(R.id.valorIntervalos);
                activity.barCheckBox = (CheckBox)activity.sheetView.findViewById(R.id.barras);
                activity.poligonoCheckBox = (CheckBox)activity.sheetView.findViewById(R.id.poligono);
                activity.ojivaCheckBox = (CheckBox)activity.sheetView.findViewById(R.id.ojiva);
                activity.circularCheckBox = (CheckBox)activity.sheetView.findViewById(R.id.circular);
                activity.radarCheckBox = (CheckBox)activity.sheetView.findViewById(R.id.radar);
                activity.cuartilInput = (EditText)activity.sheetView.findViewById(R.id.Cuartil);
                activity.decilInput = (EditText)activity.sheetView.findViewById(R.id.Decil);
                activity.percentilInput = (EditText)activity.sheetView.findViewById(R.id.Percentil);
                // Each sheet input gets its own focus dispatcher, all with variant 0 and this
                // activity as target.
                activity.cuartilInput.setOnFocusChangeListener(new FocusInputDispatcher(0, activity));
                activity.decilInput.setOnFocusChangeListener(new FocusTextDispatcher(0, activity));
                activity.percentilInput.setOnFocusChangeListener(new FocusRefreshDispatcher(0, activity));
                activity.intervalsInput.setOnFocusChangeListener(new FocusValidationDispatcher(0, activity));
                activity.cuartilInput.setShowSoftInputOnFocus(false);
                activity.decilInput.setShowSoftInputOnFocus(false);
                activity.percentilInput.setShowSoftInputOnFocus(false);
                activity.intervalsInput.setShowSoftInputOnFocus(false);
                // The maximum length is passed as given for each field: 9 for decile, 3 for
                // quartile and 100 for percentile.
                EditTextStyler.applyMaxLength(activity.decilInput, 9);
                EditTextStyler.applyMaxLength(activity.cuartilInput, 3);
                EditTextStyler.applyMaxLength(activity.percentilInput, 100);
                activity.inputEditText.setShowSoftInputOnFocus(false);
                InputConnection connection = androidx.datastore.preferences.protobuf.e_2.i(activity.inputEditText);
                activity.keyboard.setInputConnection(connection);
                // The label starts out showing the Sturges formula as the interval rule, and the
                // same text is handed to the config click listener.
                String text = activity.getString(R.string.Intervalos) + ": " + activity.getString(R.string.textformulaSturges);
                activity.intervalsTextView.setText(text);
                activity.configTextView.setOnClickListener(new ActionClickListener(activity, 1, text));
                activity.poblacionalRadio = (RadioButton)activity.findViewById(R.id.poblacional);
                // The muestral radio is looked up here but is not stored on the activity.
                RadioButton muestralRadio = (RadioButton)activity.findViewById(R.id.muestral);
                activity.voiceTextView = (TextView)activity.findViewById(R.id.Premiun_Nuevo);
                activity.analyzeTextView = (TextView)activity.findViewById(R.id.Premiun_CalcularOperacion);
                int rows = activity.rowCount;
                // The column count starts at the activity's default and is raised only if the
                // screen fits more.
                activity.columnCount = activity.defaultColumns;
                int scrollWidth = activity.scrollView.getWidth();
                // Columns here are 70 dp wide and rows 30 dp, smaller than the 80 and 35 dp used
                // by the variance calculator.
                int columnWidth = (int)(70.0f * activity.getResources().getDisplayMetrics().density);
                int rowHeight = (int)(30.0f * activity.getResources().getDisplayMetrics().density);
                // For example, at density 3 a column is 210 px, so a 1080 px wide scroll view
                // gives 1080/210 + 1 = 6 columns.
                int columns = scrollWidth / columnWidth + 1;
                if (columns > activity.columnCount) {
                    activity.columnCount = columns + 1;
                }
                StatisticsCalculator calculator = activity.calculator;
                int localColumnCount = activity.columnCount;
                ListLoadHandler listener = new ListLoadHandler(activity, columns, rows, columnWidth, rowHeight, scrollWidth);
                calculator.getClass();
                // ListLoadHandler receives the search result together with the layout sizes
                // captured above.
                SearchHelper.search(rows, localColumnCount, listener);
                activity.voiceTextView.setOnClickListener(new ClickDispatcher(1, activity));
                ((Button)activity.findViewById(R.id.btnAtras)).setOnClickListener(new AnovaClickDispatcher(2, activity));
                activity.analyzeTextView.setOnClickListener(new ActivityClickListener(activity, 1));
                ((TextView)activity.findViewById(R.id.historial)).setOnClickListener(new ActionClickListener2(2, activity));
                activity.clearIcon.setOnClickListener(new RestartClickListener(1, activity));
                activity.cameraIcon.setOnClickListener(new AgrupadoIntervalosClickListener(activity, 0));
                ViewGroup decorView = (ViewGroup)activity.findViewById(android.R.id.content);
                ViewGroup rootLayout = (ViewGroup)decorView.getChildAt(0);
                AdManager.setupBanner(activity, rootLayout);
                androidx.appcompat.widget.x0_2.d(activity.container, 1.0f, 500L).setListener(new AgrupadoIntervalosAnimationEndListener(activity)).start();
                return;
            }
            case 7: {
                Activity activity = (PDH101_AgrupadoIntervalos)obj;
                activity.finish();
                // These two raw values are passed as the enter and exit animation resources for
                // the transition that follows finish().
                activity.overridePendingTransition(17432576, 17432577);
                return;
            }
            case 8: {
                ResultsHolder adapter = (ResultsHolder)obj;
                adapter.showResults();
                return;
            }
            case 9: {
                SampleStepListener listener = (SampleStepListener)obj;
                listener.onComplete();
                return;
            }
            case 10: {
                Reference reference = (Reference)obj;
                reference.onResult();
                return;
            }
            case 11: {
                PDH105_TablaF fragment = (PDH105_TablaF)obj;
                fragment.denominatorDfInput.setText("");
                fragment.numeratorDfInput.setText("");
                fragment.valueInput.setText("");
                // Every field is cleared except alpha, which is reset to 0.05.
                fragment.alphaInput.setText("0.05");
                fragment.dfInput1.setText("");
                fragment.dfInput2.setText("");
                return;
            }
        }
        // Any code other than 0 to 11 reaches this point. The target must then be
        // IniciarAplicacion, or the cast throws.
        IniciarAplicacion activity = (IniciarAplicacion)obj;
        activity.getClass();
        AdManager.InterstitialManager.showInterstitial(activity);
    }
}
