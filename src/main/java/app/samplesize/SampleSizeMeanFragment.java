/*
 * Shows the sample-size screen for a mean without a population size, whose formula is n =
 * (Z_{α/2})²S²/e². onViewCreated wires the Z, deviation and error fields to focus listeners for
 * the in-layout keyboard and to one shared text watcher. The ViewEventListener callbacks open the
 * formula sheet, open the saved rows read from store category 1, or clear the inputs. Recognised
 * speech arrives through onText and is matched against the app's voice commands.
 */
package app.samplesize;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import java.util.ArrayList;

import ru.noties.jlatexmath.JLatexMathView;

import app.callback.ViewEventListener;
import callbacks.TextCallback;
import app.speech.SpeechUtils;
import app.database.ResultRecordStore;
import app.listeners4.FocusConnectionListener;
import app.listeners4.FocusChangeHandler;
import app.click.FocusChangeListener;
import app.click.RestartClickListener;
import clicks.IndexedClickListener;
import app.listeners.SwitchClickListener;
import app.input.EditTextStyler;
import app.history.LatexDrawableSetter;
import app.ui.BackgroundRenderer;
import app.navigation.VoiceCommandRegistry;
import textsearch.WordSearch;
import stats2.Item;
import app.ui2.SavedRowsAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

/**
 * The public fields are read by the listener and watcher objects built with this fragment, so they
 * must be assigned in onViewCreated before any of those objects fire.
 */
public class SampleSizeMeanFragment extends Fragment implements ViewEventListener, TextCallback {

    public MyKeyboard keyboard;
    public EditText zNormalInput;
    public EditText deviationInput;
    public TextView saveButton;
    public EditText errorInput;
    public static final int DEFAULT_MODE = 0;
    public TextView resultView;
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
        return inflater.inflate(R.layout.pdh102_muestreo_st1, group, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        keyboard=view.findViewById(R.id.keyboard);
        zNormalInput=view.findViewById(R.id.MST1zNormal);
        deviationInput=view.findViewById(R.id.MST1desviacionE);
        errorInput=view.findViewById(R.id.MST1error);
        resultView=view.findViewById(R.id.A1MSP_MuestraCal);
        ImageView btnformula = view.findViewById(R.id.btnFormula);
        TextView historial = view.findViewById(R.id.guardados);

        zNormalInput.setOnFocusChangeListener(new FocusConnectionListener(2, SampleSizeMeanFragment.this));
        deviationInput.setOnFocusChangeListener(new FocusChangeHandler(2, SampleSizeMeanFragment.this));
        errorInput.setOnFocusChangeListener(new FocusChangeListener(1, SampleSizeMeanFragment.this));

        // With the system soft keyboard suppressed on focus, the layout's MyKeyboard is the only
        // way to type, which is why each field needs a focus listener.
        zNormalInput.setShowSoftInputOnFocus(false);
        deviationInput.setShowSoftInputOnFocus(false);
        errorInput.setShowSoftInputOnFocus(false);

        // Only the Z field gets a limit, 0.99999; the deviation and error fields get none.
        EditTextStyler.addMaxValueWatcher(zNormalInput, 0.99999);
        btnformula.setOnClickListener(new RestartClickListener(9, SampleSizeMeanFragment.this));
        saveButton=view.findViewById(R.id.guardar);
        historial.setOnClickListener(new IndexedClickListener(10, SampleSizeMeanFragment.this));

        // One watcher instance serves all three fields, so editing any of them reruns the same
        // calculation over the current contents of every field.
        ProportionSizeWatcher textWatcher = new ProportionSizeWatcher(SampleSizeMeanFragment.this);
        zNormalInput.addTextChangedListener(textWatcher);
        deviationInput.addTextChangedListener(textWatcher);
        errorInput.addTextChangedListener(textWatcher);
    }

    //MOSTRAR HISTORIAL
    public BottomSheetDialog mbs_history;
    public RecyclerView recyclerView;
    public TextView restart;
    public void showHistory(){

        // The sheet is shown before its views are looked up, so the lookups below run against the
        // content set just above.
        mbs_history = new BottomSheetDialog(requireActivity());
        mbs_history.setContentView(R.layout.pdh102_s_historial_st1);
        mbs_history.show();

        recyclerView = mbs_history.findViewById(R.id.recycleview);
        restart = mbs_history.findViewById(R.id.eliminar);

        ResultRecordStore db_history=new ResultRecordStore(requireActivity());
        ArrayList<Item> items_history=new ArrayList<>();

        //QUERY HISTORY1
        Cursor cursor=db_history.queryBasic(1);

        // On an empty cursor only a toast appears, and the empty list below is still attached.
        if(cursor.getCount()==0)
            Toast.makeText(getContext(),"No data",Toast.LENGTH_SHORT).show();
        else
        while(cursor.moveToNext()){
            // Columns 0, 1 and 2 are read by position as index, title and subtitle, so the query's
            // column order must match.
            Item item=new Item(); //constructor vacio
            item.index = cursor.getInt(0);
            item.title = cursor.getString(1);
            item.subtitle = cursor.getString(2);
            items_history.add(item);
        }

        SavedRowsAdapter historyAdapter = new SavedRowsAdapter(requireActivity(),items_history,1);
        recyclerView.setAdapter(historyAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        restart.setOnClickListener(new SwitchClickListener(4, SampleSizeMeanFragment.this));

        // The store is closed only after every row has been copied into an Item, so the adapter
        // holds plain values and not a live cursor.
        db_history.close();
    }


    //BOTTOM SHEET FORMULAS
    public void showFormulaSheet() {
        BottomSheetDialog dg = new BottomSheetDialog(requireActivity(),R.style.AppBottomSheetDialogTheme);
        View v = LayoutInflater.from(requireActivity()).inflate(R.layout.pdh106_sheet_formula,null);
        JLatexMathView math1 = v.findViewById(R.id.formula1);
        JLatexMathView math2 = v.findViewById(R.id.formula2);

        // Both views are centred before any drawable is assigned.
        math1.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        math2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

        try {

            String formula1 = "\\text{"+getString(R.string.A21_MSimpleT1)+"}";
            BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
            // The formula goes into math2 and the title into math1.
            renderer.render("n = \\frac{(Z_{\u03b1/2})^2S_{e}^2}{e^2}", new LatexDrawableSetter(math2, 1));
            renderer.render(formula1, new LatexDrawableSetter(math1, 2));

        } catch (Exception e) {
            // A failure in either render call only shows a short toast, and the sheet is still
            // shown afterwards.
            Toast.makeText(requireActivity(), "T-T", Toast.LENGTH_SHORT).show();
        }
        dg.setContentView(v);
        dg.show();

    }


    @Override
    public void onShowFormula() {
        showFormulaSheet();
    }

    @Override
    public void onShowHistory() {
        showHistory();
    }

    /**
     * Each setText fires the shared text watcher, so the result is recomputed three times and ends
     * with all fields empty.
     */
    @Override
    public void onRestart() {
        zNormalInput.setText("");
        errorInput.setText("");
        deviationInput.setText("");
    }

    /**
     * The spoken text is compared against commands built for this fragment, and
     * WordSearch.openBestMatch acts on the closest one.
     */
    @Override
    public void onText(String text) {
        WordSearch.openBestMatch(requireActivity(), text, VoiceCommandRegistry.INSTANCE.buildSimpleCommands(requireActivity(),this));
    }
}
