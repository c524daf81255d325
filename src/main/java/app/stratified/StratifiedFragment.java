/*
 * Runs the stratified sampling screen: the user sets a strata count and an estimation error, fills
 * a grid of per-stratum values, and a calculate button works on that grid. onViewCreated finds the
 * views and wires clicks to listener objects, and this fragment also implements the
 * ViewActionListener hooks for history, restart and formula. buildInputGrid builds the editable
 * grid, mirrors each edit into strataValues and rebinds the calculate button for that grid size.
 * History is read from ResultRecordStore into a bottom sheet, formulas are rendered as LaTeX in
 * another sheet, and spoken text is matched against the screen's voice commands.
 */
package app.stratified;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.ArrayList;
import java.util.Objects;

import ru.noties.jlatexmath.JLatexMathView;

import app.anova.results.ActionClickListener2;
import app.anova.results.ActivityClickListener;
import app.callback.ViewActionListener;
import app.click.HistoryButtonListener;
import app.click.RestartClickListener;
import app.database.ResultRecordStore;
import app.history.LatexDrawableSetter;
import app.navigation.VoiceCommandRegistry;
import app.speech.SpeechUtils;
import app.ui.BackgroundRenderer;
import app.ui.listeners.DeleteAllListener;
import app.ui.rows.ResultsAdapter;
import callbacks.TextCallback;
import textsearch.WordSearch;
import app.color.HistoryItemClickListener;
import stats2.Item;
import app.input.Calculator;
import app.input.EditTextStyler;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

public class StratifiedFragment extends Fragment implements ViewActionListener, TextCallback {
    public EditText strataCountInput;
    public EditText errorInput;
    public LinearLayout dataContainer;
    public TextView deleteAllButton, calculateButton;
    public RadioButton wiKnownRadio, sigmaKnownRadio, wiUnknownRadio;
    public TextView wiLabel, estimateLabel, piLabel; //variables de peso
    public TextView resultText,calculatorButton;
    public Calculator calculator;
    public BottomSheetDialog sheetDialog;
    public RecyclerView historyList;
    public ActivityResultLauncher dependencies;

    /**
     * Holds the text of each grid cell, indexed [cell j][column i] as buildInputGrid writes it.
     * Rows and columns must stay at or below 300 to fit these bounds.
     */
    public final String[][] strataValues = new String[300][300];
    public final double[][] strataNumbers= new double[300][300];

    /**
     * Mode passed to buildInputGrid for blank cells. Any other value refills the cells from
     * strataValues.
     */
    public static final int MODE_NONE= 0;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Passes this fragment twice: as the host and as the TextCallback whose onText handles
        // recognized speech.
        dependencies = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new Calculator is created each time the view is rebuilt, so calculator state does not
        // survive view recreation.
        calculator = new Calculator();
        return inflater.inflate(R.layout.pdh102_estrateficado_total, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        strataCountInput=view.findViewById(R.id.CantidadEstratos);
        errorInput= view.findViewById(R.id.ErrorEstimacion);
        dataContainer=view.findViewById(R.id.Datos);
        wiKnownRadio=view.findViewById(R.id.WiConocido);
        wiUnknownRadio=view.findViewById(R.id.WiNoConocido);
        sigmaKnownRadio=view.findViewById(R.id.Sconocida);
        RadioButton sigmaUnknownRadio=view.findViewById(R.id.SNoConocida);
        piLabel=view.findViewById(R.id.Pitxt_nr);
        TextView restartButton=view.findViewById(R.id.restartBotton);
        resultText=view.findViewById(R.id.resultadoETE1);
        wiLabel=view.findViewById(R.id.Witxt_k);
        calculateButton=view.findViewById(R.id.Calcular);
        calculatorButton=view.findViewById(R.id.calculadora);

        // A one-element array gives the listener a mutable flag, which a final local boolean could
        // not be.
        final boolean[] sigmaKnown = {false};

        sigmaKnownRadio.setOnCheckedChangeListener(new SigmaKnownCheckListener(this, sigmaKnown));
        ImageView formulaButton=view.findViewById(R.id.btnFormula);
        formulaButton.setOnClickListener(new ActivityClickListener(this, 4));
        resultText.setOnClickListener(new ActionClickListener2(9, this));

        restartButton.setOnClickListener(new RestartClickListener(8, this));

        TextView closePanelButton=view.findViewById(R.id.cerrarS);
        LinearLayout varianceLayout=view.findViewById(R.id.LinearVarianza);

        calculatorButton.setOnClickListener(new ShowPanelClickListener(view, varianceLayout,closePanelButton, this));

        closePanelButton.setOnClickListener(new VarianceToggleListener(this, closePanelButton, varianceLayout));

        TextView saveButton=view.findViewById(R.id.guardar);
        TextView historyButton=view.findViewById(R.id.guardados);

        historyButton.setOnClickListener(new HistoryButtonListener(7, this));
    }

    @Override
    public final void onShowHistory() {
        showHistory();
    }

    @Override
    public final void onRestart() {
        // Restart rebuilds the screen through navigateToResults, which swaps in a fresh fragment.
        navigateToResults();
    }

    /**
     * Rounds half up to four decimals: 3.14159 becomes 31415.9 after scaling, Math.round gives
     * 31416, and dividing back yields 3.1416.
     */
    public final double roundTo4(double value) {
        return Math.round(value * 10000.0) / 10000.0;
    }

    /**
     * Adds one horizontal row to dataContainer that holds rows vertical columns, each with columns
     * EditTexts. For example, rows=2 and columns=3 gives two columns of three cells hinted 1 to 3.
     * Each call appends another block without removing earlier ones.
     */
    public final void buildInputGrid(int rows, int columns, int mode) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setHorizontalGravity(4);
        dataContainer.addView(layout);
        for (int i=0; i <rows; i++) {
            LinearLayout colLayout=new LinearLayout(getActivity());
            colLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,3.0f));
            colLayout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(colLayout);
            for (int j = 0; j < columns; j++) {
                // Cell j of vertical column i is stored at strataValues[j][i], so i=1, j=2 writes
                // strataValues[2][1].
                final int rowIndex=j;
                final int columnIndex=i;
                EditText editText= new EditText(getActivity());
                // MODE_NONE starts the cells blank. Other modes reload the saved text, which lets
                // a rebuilt grid show earlier entries.
                if(mode==MODE_NONE){
                    editText.setText("");
                }else{
                    editText.setText(strataValues[rowIndex][columnIndex]);
                }
                EditTextStyler.applyTableCellStyle(editText);
                editText.setHint(""+(j+1));

                editText.addTextChangedListener(new TextWatcher() {
                    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    @Override
                    public void afterTextChanged(Editable s) {
                        String value = s.toString();

                        if (value.isEmpty()) {
                            value = "";
                        }

                        // Each edit is written back at once, so strataValues follows the text of
                        // each edited cell as it changes.
                        strataValues[rowIndex][columnIndex] = value;
                    }
                });

                editText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f));
                colLayout.addView(editText);}

        }

        // Replaces any earlier click listener, so the calculate button works on the latest grid's
        // rows and columns.
        AllocationResultListener listenerMean=new AllocationResultListener(this,rows,columns,1);
        calculateButton.setOnClickListener(listenerMean);
    }


    @Override
    public final void onShowFormula() {
        showFormulas();
    }


    public final void showHistory(){
        FragmentActivity activity = requireActivity();
        sheetDialog=new BottomSheetDialog(activity);
        sheetDialog.setContentView(R.layout.pdh102_s_historial_st1);
        sheetDialog.show();

        historyList=sheetDialog.findViewById(R.id.recycleview);
        deleteAllButton=sheetDialog.findViewById(R.id.eliminar);

        FragmentActivity context = requireActivity();
        ResultRecordStore helper2 = new ResultRecordStore(context);
        ArrayList<Item> itemList=new ArrayList<>();

        // Rows from queryStratified(2) are read as id, title, subtitle and detail from columns 0
        // to 3. An empty result shows a toast, and the adapter still gets an empty list.
        Cursor c = helper2.queryStratified(2);
        if (c.getCount() == 0) {
            Toast.makeText(getActivity(), "No data", Toast.LENGTH_SHORT).show();
        } else {
            // collect every stored record
            while (c.moveToNext()) {
                Item item = new Item();
                item.index = c.getInt(0);
                item.title = c.getString(1);
                item.subtitle = c.getString(2);
                item.detail = c.getString(3);
                itemList.add(item);
            }
        }

        FragmentActivity context1 = requireActivity();
        ResultsAdapter adapter = new ResultsAdapter(context1, itemList);
        // The callback is a static field on ResultsAdapter, so it is shared by every adapter
        // instance and points at this fragment until replaced.
        ResultsAdapter.callback = new HistoryItemClickListener(this);
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        deleteAllButton.setOnClickListener(new DeleteAllListener(this, 6));
        // The list no longer depends on the store after this, because every value was already
        // copied into Item objects.
        helper2.close();

    }

    /**
     * Replaces the fragment in its container with a new StratifiedFragment and commits. onStop calls
     * this.
     */
    public final void navigateToResults(){
        FragmentManager manager = Objects.requireNonNull(getActivity().getSupportFragmentManager());
        FragmentTransaction trans = manager.beginTransaction();
        StratifiedFragment anova = new StratifiedFragment();
        // Uses this fragment's own id as the container, so the new instance takes its place with
        // empty views and fresh arrays, clearing all entered data.
        trans.replace(getId(), anova);
        trans.commit();
    }

    public final void showFormulas(){
        BottomSheetDialog guide = new BottomSheetDialog(
                requireActivity(),
                R.style.AppBottomSheetDialogTheme
        );

        // Inflar layout
        View guideView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.pdh106_sheet_formula, null);

        JLatexMathView formulaView1 = guideView.findViewById(R.id.formula1);
        JLatexMathView formulaView2 = guideView.findViewById(R.id.formula2);

        // Both formula views are centred before rendering.
        formulaView1.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

        formulaView2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        // Both render calls share one try, so an exception from either shows a short toast and the
        // sheet is still shown below.
        try {
            BackgroundRenderer.INSTANCE.render(
                    "n = \\frac{\\sum_{i=1}^{k}(N_{i}^2S_{i}^2)/(W_{i})}{N^2D+\\sum_{i=1}^{k}N_{i}S_{i}^2}",
                    new LatexDrawableSetter(formulaView1, 1));
            BackgroundRenderer.INSTANCE.render(
                    "D = \\frac{B^2}{4N^2}",
                    new app.lorlelio.LatexDrawableSetter(formulaView2, 1));


        } catch (Exception e) {
            Toast.makeText(requireActivity(), "T-T", Toast.LENGTH_SHORT).show();
        }

        guide.setContentView(guideView);
        guide.show();

    }

    @Override
    public final void onText(String spokenPhrase) {
        // The command list is rebuilt for each phrase with this fragment as target, and WordSearch
        // opens the closest match to the spoken words.
        WordSearch.openBestMatch(requireActivity(), spokenPhrase, VoiceCommandRegistry.INSTANCE.buildEstratificadoCommands(requireActivity(), this));
    }

}
