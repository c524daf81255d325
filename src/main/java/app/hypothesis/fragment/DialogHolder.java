/*
 * Builds the known-deviation z-test screen for a single mean. onCreateView builds the
 * configuration bottom sheet holding the mean and deviation fields. onViewCreated wires the main
 * fields and buttons, and onStart fills in a default hypothesis. Most controls get helper listener
 * objects built from a numeric code and this fragment. The fragment answers through its
 * ViewStateListener methods: onShow, onHide, onUpdate, onReset and onClose. The data, mean and
 * deviation text goes to KnownVarianceListener, and a ResultConsumer receives the result. Saved
 * one-mean z-test rows are read from ZTestRecordStore into a fresh sheet each time history opens.
 */
package app.hypothesis.fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.EditTextUtils;
import app.callbacks2.ViewStateListener;
import app.click.RestartClickListener;
import app.database.ZTestRecordStore;
import app.frequency.InputFocusDispatcher;
import app.frequency.InputFocusDispatcher2;
import app.history2.SampleHistoryAdapter;
import app.hypothesis.registry.KnownVarianceListener;
import app.hypothesis.ui3.ResultConsumer;
import app.input.Calculator;
import app.input.EditTextStyler;
import app.listeners.SwitchClickListener;
import app.listeners4.ViewClickListener;
import app.matcher.KeywordMatcher;
import app.runnables.SelectionHandler;
import app.samplesize.FocusDispatcher2;
import app.speech.SpeechUtils;
import app.ui.listeners.DeleteAllListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.FocusChangeRouter;
import app.ui.listeners.VisibilityClickListener;
import app.voice3.VoiceCommands;
import callbacks.TextCallback;
import stats2.Item;
import overlay.LoadingOverlay;
import records.TestType;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Screen fragment that collects sample data, mean, known deviation and significance, runs the
 * calculation through KnownVarianceListener, lists saved records in a bottom sheet, and receives
 * recognized speech through onText.
 */
public class DialogHolder extends Fragment implements ViewStateListener,
        TextCallback {

    public static final int DEFAULT_MODE = 0;

    /**
     * Replaced with a new instance on every onCreateView. calculate passes it the raw text of the
     * data, mean and deviation fields.
     */
    public KnownVarianceListener calculator;
    public Calculator dataHelper;
    public TextView configButton;
    public TextView newButton, calculateButton, deleteButton;
    public RecyclerView historyList;
    public TextInputLayout deviationLayout;
    public EditText dataInput, meanInput, deviationInput, significanceInput;
    public TextInputEditText hypothesisInput;
    public MyKeyboard configKeyboard, sheetKeyboard;
    public BottomSheetDialog historySheet, configSheet;

    /**
     * onStart puts index 0, the two-sided form, into hypothesisInput while that field is empty.
     */
    public final String[] hypothesisOptions = {
            "H₀: μ = u → Hₐ: μ ≠ u",
            "H₀: μ ≥ u → Hₐ: μ < u",
            "H₀: μ ≤ u → Hₐ: μ > u"
    };
    /**
     * Obtained in onAttach, which runs before onCreate, because activity-result launchers have to
     * be registered before the fragment is created.
     */
    public ActivityResultLauncher presenter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter=SpeechUtils.attachSpeechResult(this,this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        final View view = inflater.inflate(
                R.layout.pdh104_z_prueba_m2,
                container,
                false
        );
        // Instanciar controller
        calculator = new KnownVarianceListener();

        configButton = view.findViewById(R.id.configuraciones);

        // The sheet is built once per onCreateView and then reused: onReset shows it and onClose
        // dismisses it.
        configSheet = new BottomSheetDialog(requireActivity());
        View sheetView = inflater.inflate(
                R.layout
                        .sheet_prueba_hipotesis_configuraciones
                , null
        );
        configSheet.setContentView(sheetView);
        // Only the first ACTION_DOWN of a back press closes the sheet. Repeated downs and the
        // matching ACTION_UP return false.
        configSheet.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getRepeatCount() == 0) {
                        configSheet.dismiss(); // Cerramos el sheet
                        return true; // Consumimos el evento para que no llegue al fragmento
                    }
                }
            }
            return false; // Dejamos que el teclado o el fragmento manejen el botón normalmente
        });

        meanInput = sheetView.findViewById(R.id.editTextMedia);
        deviationLayout = sheetView.findViewById(R.id.box_DesviacionConocida);
        deviationInput = sheetView.findViewById(R.id.Desviacion_conocida);
        configKeyboard = sheetView.findViewById(R.id.keyboardSheet);

        // The sheet layout includes a second-mean section that this screen keeps hidden.
        LinearLayout twoMeansLayout = sheetView.findViewById(R.id.DosMedias);
        twoMeansLayout.setVisibility(View.GONE);

        // Lógica para prevenir vacíos
        meanInput.setText("0");


        // The mean uses code 5 and the deviation code 6. Each code is handed to its dispatcher
        // together with this fragment.
        meanInput.setOnFocusChangeListener(new InputFocusDispatcher2(5,this));

        deviationInput.setOnFocusChangeListener(new FocusDispatcher2(6,this));

        // The system soft keyboard is kept from opening on focus, so only the focus listeners
        // react when these fields gain focus.
        meanInput.setShowSoftInputOnFocus(false);
        deviationInput.setShowSoftInputOnFocus(false);







        // The known-deviation box is forced visible, whatever the layout sets by default.
        deviationLayout.setVisibility(View.VISIBLE);

        configButton.setOnClickListener(new ViewClickListener(7,this));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown stops new tasks from being accepted, but tasks already submitted are allowed to
        // finish.
        executor.shutdown();
    }

    /**
     * Relies on onViewCreated having already assigned hypothesisInput. The first option is set
     * only while no hypothesis has been chosen.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Configurar el EditText para que abra el menú
        if (hypothesisInput.getText().toString().isEmpty()) {
            hypothesisInput.setText(hypothesisOptions[0]);
        }
        hypothesisInput.setOnClickListener(new DialogClickListener(this, 12));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // dataHelper is created here, before setupCommaList is applied to dataInput further down.
        dataHelper = new Calculator();


        hypothesisInput = view.findViewById(R.id.Prueba_Hipotesis);
        significanceInput = view.findViewById(R.id.N_significancia);
        sheetKeyboard = view.findViewById(R.id.keyboard);


        // Attaches a watcher to the significance field with 0.5 as its maximum value.
        EditTextStyler.addMaxValueWatcher(significanceInput, 0.5);


        newButton = view.findViewById(R.id.nuevo);
        calculateButton = view.findViewById(R.id.calcular);

        dataInput = view.findViewById(R.id.BoxDatos);

        // The significance and data fields both use code 5, but through different listener types.
        significanceInput.setOnFocusChangeListener(new FocusChangeRouter(5,this));

        dataInput.setOnFocusChangeListener(new InputFocusDispatcher(5,this));

        significanceInput.setShowSoftInputOnFocus(false);
        dataInput.setShowSoftInputOnFocus(false);
        dataHelper.setupCommaList(dataInput);
        // The calculate button gets a DeleteAllListener with code 12. calculate itself is reached
        // through onUpdate.
        calculateButton.setOnClickListener(new DeleteAllListener(this, 12));

        newButton.setOnClickListener(new VisibilityClickListener(6,this));


        TextView recordsButton = view.findViewById(R.id.historial);
        recordsButton.setOnClickListener(new SwitchClickListener(10,this));

    }

    @Override
    public void onShow() {
        // Each call builds and shows a new history sheet rather than reusing the previous one.
        historyRecords();
    }

    @Override
    public void onHide() {
        // The mean goes back to "0", the same value onCreateView sets, so it is never left blank.
        // Data and deviation are cleared completely.
        dataInput.setText("");
        meanInput.setText("0");
        deviationInput.setText("");

    }

    @Override
    public void onUpdate() {
        calculate();
    }

    @Override
    public void onReset() {
        configSheet.show();
    }

    /**
     * Stops early with a message if the hypothesis, significance or data field is empty. Otherwise
     * it reveals the buttons, shows the loading overlay and hands the raw field text to the
     * calculator.
     */
    public void calculate() {
        String selectedHypothesis = hypothesisInput.getText().toString();

        boolean isHypothesisEmpty = selectedHypothesis.isEmpty();
        LoadingOverlay overlay = LoadingOverlay.INSTANCE;

        // Mean and deviation are not checked here. The mean is never left empty by this class,
        // because every place it is written sets it to "0".
        if (isHypothesisEmpty || EditTextUtils.isEmpty(significanceInput) || EditTextUtils.isEmpty(dataInput)) {
            overlay.showMessage(requireActivity(), getString(R.string.Regresion_ac_IngresarDatos));
            return;
        }

        calculateButton.setVisibility(View.VISIBLE);
        newButton.setVisibility(View.VISIBLE);

        String rawData = dataInput.getText().toString();

        // The overlay is shown before the hand-off. The result does not come back as a return
        // value but through the ResultConsumer built with code 1 and this fragment.
        overlay.show(requireActivity());
        Log.d("TIEMPO_FUNCION","INICIANDO");


        // Llamamos al controlador pasándole el CALLBACK
        calculator.computeWithCallback(
                requireActivity(),
                rawData,
                meanInput.getText().toString(),
                deviationInput.getText().toString(),
                new ResultConsumer(1, this)
        );
    }

    @Override
    public void onClose() {
        configSheet.dismiss();
    }

    /**
     * The handler is bound to the main looper, so anything posted through it runs on the UI
     * thread.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void historyRecords() {
        FragmentActivity activity = requireActivity();
        // A new sheet is created on every call, and historyList and deleteButton are reassigned to
        // the views inside it.
        historySheet = new BottomSheetDialog(activity);
        // Inflar y mostrar el layout del historial
        historySheet.setContentView(R.layout.pdh102_s_historial_st1);
        historySheet.show();
        historyList = historySheet.findViewById(R.id.recycleview);
        // Referencia al botón eliminar que está dentro del sheet
        deleteButton = historySheet.findViewById(R.id.eliminar);

        ZTestRecordStore dbHelper = new ZTestRecordStore(requireActivity());
        ArrayList<Item> historicList = new ArrayList<>();


        // Columns 0 to 3 of each row map to index, title, subtitle and detail, in that order.
        Cursor cursor = dbHelper.queryRecent(TestType.PDH_Z_1MEDIA);
        // With zero rows only a toast appears. The empty list is still given to the adapter, so
        // the sheet shows no entries.
        if (cursor.getCount() == 0) {
            Toast.makeText(getContext(), "No data", Toast.LENGTH_SHORT).show();
        } else {
            while (cursor.moveToNext()) {
                Item sampleModel = new Item();
                sampleModel.index=cursor.getInt(0);
                sampleModel.title=(cursor.getString(1));
                sampleModel.subtitle=(cursor.getString(2));
                sampleModel.detail = (cursor.getString(3));
                historicList.add(sampleModel);
            }
        }

        // Configuración de adaptadores para un RecyclerView
        SampleHistoryAdapter adapter = new SampleHistoryAdapter(requireActivity(), historicList);
        // selectionListener is a static field, so every adapter instance shares it. Each call
        // replaces it with a handler bound to this fragment.
        SampleHistoryAdapter.selectionListener= new SelectionHandler(5,this);


        historyList.setAdapter(adapter);
        historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));


        deleteButton.setOnClickListener(new RestartClickListener(11, this));

        // The store is closed only after the cursor loop has read every row.
        dbHelper.close(); // Recuerda cerrar la conexión
    }


    @Override
    public void onText(String text) {
        // The command list is rebuilt on every recognition result and passed, with the raw text,
        // to the keyword matcher.
        KeywordMatcher.handleZNormalCommand(requireActivity(), text, VoiceCommands.INSTANCE.createPracticeCommands(requireActivity(), this));
    }
}
