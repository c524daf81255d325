/*
 * Shows the sample-size screen for a finite population, n = (Z_{α/2})²S²N / ((Z_{α/2})²S² +
 * e²(N−1)). onViewCreated wires four fields to focus listeners that steer the in-layout keyboard
 * and to one SampleTextWatcher. That watcher computes n into resultView, stores its text in
 * lastResult and rebinds saveButton. SaveClickListener2 writes that text to store category 2, the
 * same category showHistory reads back. The other callbacks show the formula sheet, clear the
 * fields, or pass recognised speech to the voice-command search.
 */
package app.samplesize;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.datastore.preferences.protobuf.InputAndTextHelpers;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import java.util.ArrayList;

import app.frequency.InputFocusDispatcher2;
import app.listeners.FocusChangeListener;
import app.anova.results.ActionClickListener;
import app.click.ClickDispatcher;

import ru.noties.jlatexmath.JLatexMathView;

import app.callback.ViewEventListener;
import callbacks.TextCallback;
import app.speech.SpeechUtils;
import app.database.ResultRecordStore;
import app.navigation.VoiceCommandRegistry;
import textsearch.WordSearch;
import app.history.LatexDrawableSetter;
import app.ui.BackgroundRenderer;
import app.ui2.SavedRowsAdapter;
import stats2.Item;
import app.input.EditTextStyler;
import clicks.IndexedClickListener;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

public class SampleSizeProportionFragment extends Fragment implements ViewEventListener, TextCallback {

    public MyKeyboard keyboard;
    public EditText zNormalInput;
    public EditText deviationInput;
    public TextView saveButton;
    public EditText errorInput;
    public EditText populationInput;
    public static final int DEFAULT_MODE = 0;
    public TextView resultView;
    /**
     * SampleTextWatcher writes this on each successful calculation and SaveClickListener2 reads
     * it. It keeps the last good result after later edits make the input invalid; the save
     * listener's flag decides whether it is stored.
     */
    public String lastResult = "";
    public ActivityResultLauncher injector;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injector = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.pdh102_muestreost2, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        keyboard=view.findViewById(R.id.keyboard);
        zNormalInput=view.findViewById(R.id.MST1zNormal);
        deviationInput=view.findViewById(R.id.MST1desviacionE);
        errorInput=view.findViewById(R.id.MST1error);
        populationInput=view.findViewById(R.id.PoblacionN);
        saveButton=view.findViewById(R.id.guardar);
        TextView historial = view.findViewById(R.id.guardados);
        resultView=view.findViewById(R.id.A1MSP_MuestraCal);
        ImageView btnformula = view.findViewById(R.id.btnFormula);

        // AltFocusDispatcher index 0 binds the error field and FocusDispatcher2 index 0 binds the
        // deviation field, each through bindKeyboard below.
        zNormalInput.setOnFocusChangeListener(new InputFocusDispatcher2(1, SampleSizeProportionFragment.this));
        deviationInput.setOnFocusChangeListener(new FocusDispatcher2(DEFAULT_MODE, SampleSizeProportionFragment.this));
        errorInput.setOnFocusChangeListener(new AltFocusDispatcher(DEFAULT_MODE, SampleSizeProportionFragment.this));
        populationInput.setOnFocusChangeListener(new FocusChangeListener(1, SampleSizeProportionFragment.this));

        // With the system keyboard suppressed on all four fields, the layout's MyKeyboard is their
        // only input, so every field needs a listener that retargets it.
        zNormalInput.setShowSoftInputOnFocus(false);
        deviationInput.setShowSoftInputOnFocus(false);
        errorInput.setShowSoftInputOnFocus(false);
        populationInput.setShowSoftInputOnFocus(false);

        // Only the confidence field gets a limit, 0.99999, which lies inside the watcher's
        // accepted range of above 0.5 and below 1.
        EditTextStyler.addMaxValueWatcher(zNormalInput, 0.99999);
        historial.setOnClickListener(new ActionClickListener(5, SampleSizeProportionFragment.this));
        btnformula.setOnClickListener(new ClickDispatcher(7, SampleSizeProportionFragment.this));

        // One watcher serves all four fields, and every edit recomputes n from all of them. The
        // save button has no listener until the first edit fires this watcher.
        SampleTextWatcher textWatcher = new SampleTextWatcher(SampleSizeProportionFragment.this);
        zNormalInput.addTextChangedListener(textWatcher);
        deviationInput.addTextChangedListener(textWatcher);
        errorInput.addTextChangedListener(textWatcher);
        populationInput.addTextChangedListener(textWatcher);
    }

    /**
     * Called by AltFocusDispatcher and FocusDispatcher2; it replaces the keyboard's connection so
     * that later key presses edit the given field.
     */
    public void bindKeyboard(EditText editText) {
        InputConnection ic = InputAndTextHelpers.inputConnection(editText);
        keyboard.setInputConnection(ic);
    }

    //MOSTRAR HISTORIAL
    public BottomSheetDialog mbs_history;
    public RecyclerView recyclerView;
    public TextView restart;
    public void showHistory(){

        // The sheet is shown before its views are looked up, so the lookups below find views
        // inside the content set just above.
        mbs_history = new BottomSheetDialog(requireActivity());
        mbs_history.setContentView(R.layout.pdh102_s_historial_st1);
        mbs_history.show();

        recyclerView = mbs_history.findViewById(R.id.recycleview);
        restart = mbs_history.findViewById(R.id.eliminar);

        ResultRecordStore db_history=new ResultRecordStore(requireActivity());
        ArrayList<Item> items_history=new ArrayList<>();

        //QUERY HISTORY2
        Cursor cursor=db_history.queryBasic(2);

        // Category 2 is the one SaveClickListener2 writes. With no rows only a toast is shown, and
        // an empty list is still attached.
        if(cursor.getCount()==0)
            Toast.makeText(getContext(),"No data",Toast.LENGTH_SHORT).show();
        else
        while(cursor.moveToNext()){
            Item item=new Item(); //constructor vacio
            // Columns are read by position, so the query must return index, title and subtitle in
            // this order.
            item.index = cursor.getInt(0);
            item.title = cursor.getString(1);
            item.subtitle = cursor.getString(2);
            items_history.add(item);
        }

        SavedRowsAdapter historyAdapter = new SavedRowsAdapter(requireActivity(),items_history,2);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        restart.setOnClickListener(new IndexedClickListener(11, SampleSizeProportionFragment.this));

        // Closing comes after every row has been copied into an Item.
        db_history.close();
    }

    @Override
    public void onShowFormula() {
        showFormulaSheet();
    }

    //BOTTOM SHEET FORMULAS
    public void showFormulaSheet() {
        BottomSheetDialog dg = new BottomSheetDialog(requireActivity(),R.style.AppBottomSheetDialogTheme);
        View v = LayoutInflater.from(requireActivity()).inflate(R.layout.pdh106_sheet_formula,null);
        JLatexMathView math1 = v.findViewById(R.id.formula1);
        JLatexMathView math2 = v.findViewById(R.id.formula2);

        math1.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        math2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

        try {

            String formula1 = "\\text{"+getString(R.string.A22_MSimpleT2)+"}";
            BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
            renderer.render("n = \\frac{(Z_{\u03b1/2})^2S_{e}^2N}{(Z_{\u03b1/2})^2S_{e}^2+e^2(N-1)}", new LatexDrawableSetter(math2, 0));
            renderer.render(formula1, new LatexDrawableSetter(math1, 1));

        } catch (Exception e) {
            // A failure in either render only shows a short toast, and the sheet is still shown
            // afterwards.
            Toast.makeText(requireActivity(), "T-T", Toast.LENGTH_SHORT).show();
        }
        dg.setContentView(v);
        dg.show();

    }

    @Override
    public void onShowHistory() {
        showHistory();
    }

    /**
     * Each cleared field triggers SampleTextWatcher. The first clear already empties the error
     * field, so the result shows "0" and the save listener is rebuilt with nothing to store.
     */
    @Override
    public void onRestart() {
        errorInput.setText("");
        deviationInput.setText("");
        zNormalInput.setText("");
        populationInput.setText("");
    }

    @Override
    public void onText(String text) {
        WordSearch.openBestMatch(requireActivity(), text, VoiceCommandRegistry.INSTANCE.buildSimpleCommands(requireActivity(),this));
    }
}
