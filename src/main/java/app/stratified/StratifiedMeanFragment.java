/*
 * Hosts the stratified sample-size screen. It reads the stratum count and error bound and builds
 * an editable grid whose cells are mirrored into cellValues. Calculation is handed to
 * StratifiedCalcListener through the calculate button. The screen also offers a history sheet of
 * saved results, a formula sheet rendered from LaTeX, and voice commands. Restart replaces the
 * fragment with a new instance, which drops the grid and every stored cell. buildInputGrid
 * attaches the calculate listener with the grid's dimensions, so each rebuild replaces that
 * listener.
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

import actions.ResetClickListener;
import app.anova.results.ActionClickListener2;
import app.callback.ViewActionListener;
import app.click.RestartClickListener;
import app.formula.LatexDrawableCallback;
import app.listeners.ActionClickListener;
import app.navigation.VoiceCommandRegistry;
import app.runnables.AdapterCallback;
import app.speech.SpeechUtils;
import app.ui.BackgroundRenderer;
import app.ui.listeners.DialogClickListener;
import app.ui.rows.ResultsAdapter;
import app.database.ResultRecordStore;
import callbacks.TextCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.input.Calculator;
import app.input.EditTextStyler;
import app.history.LatexDrawableSetter;
import stats2.Item;
import textsearch.WordSearch;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.ArrayList;
import java.util.List;

import ru.noties.jlatexmath.JLatexMathView;

/**
 * Acts as ViewActionListener for the history, restart and formula actions, and as TextCallback for
 * recognised speech.
 */
public class StratifiedMeanFragment extends Fragment implements ViewActionListener, TextCallback {
    public static final int defaultMode = 0;
    /**
     * varianceKnownRadio is also read by the calculate listener to choose labels and formula
     * images.
     */
    public RadioButton wiKnownRadio, varianceKnownRadio, wiUnknownRadio;
    public ActivityResultLauncher binder;
    public EditText strataCountInput, errorInput;
    public LinearLayout dataContainer;
    public TextView wiLabel, piLabel,
            calculatorButton,
            resultButton, okButton,
            clearHistoryButton, calculateButton;
    public RecyclerView historyList;
    public BottomSheetDialog historySheet;
    public Calculator inputHelper;
    /**
     * Cell text indexed as [position in column][column], up to 300 by 300. buildInputGrid writes
     * it on every edit and reads it to refill a rebuilt grid. StratifiedCalcListener reads it as
     * [stratum][quantity].
     */
    public final String[][] cellValues = new String[300][300];
    public final double[][] cellValuesNumeric = new double[300][300];

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

   // The speech result is bound in onAttach so that voice input can be delivered to onText.
   binder = SpeechUtils.attachSpeechResult(this, this);  }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
            ViewGroup container,
                             Bundle savedInstanceState) {

        inputHelper = new Calculator();

        return inflater.inflate(R.layout.pdh102_estrateficado_media, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

       // Only wires views to listeners here; the grid itself is built later by buildInputGrid.
       strataCountInput  = view.findViewById(R.id.CantidadEstratos);
       errorInput  = view.findViewById(R.id.ErrorEstimacion);
       dataContainer = view.findViewById(R.id.Datos);
       wiKnownRadio  = view.findViewById(R.id.WiConocido);
       wiUnknownRadio = view.findViewById(R.id.WiNoConocido);
       varianceKnownRadio  = view.findViewById(R.id.Sconocida);
        RadioButton varianceUnknownRadio = view.findViewById(R.id.SNoConocida);
         piLabel = view.findViewById(R.id.Pitxt_nr);
        View clearButton = (TextView) view.findViewById(R.id.restartBotton);
         resultButton = view.findViewById(R.id.resultadoETE1);
         wiLabel = view.findViewById(R.id.Witxt_k);
         calculateButton = view.findViewById(R.id.Calcular);
         calculatorButton = view.findViewById(R.id.calculadora);
        varianceKnownRadio.setOnCheckedChangeListener(new SigmaToggleListener2(this));
        ImageView formulaButton =  view.findViewById(R.id.btnFormula);
        formulaButton.setOnClickListener(new ActionClickListener2(7,this));
        resultButton.setOnClickListener(new RestartClickListener(5,this));
        clearButton.setOnClickListener(new ResetClickListener(5,this));
        TextView closeSButton = view.findViewById(R.id.cerrarS);
        LinearLayout varianceLayout = view.findViewById(R.id.LinearVarianza);
        calculatorButton.setOnClickListener(new ShowInputListener(view,varianceLayout,closeSButton,this));
        closeSButton.setOnClickListener(new ModeSwitchListener(this,closeSButton,varianceLayout));
        TextView saveButton = view.findViewById(R.id.guardar);
        TextView historyButton = view.findViewById(R.id.guardados);
        historyButton.setOnClickListener(new DialogClickListener(this,5));
    }

    @Override
    public final void onShowHistory() {
        showHistorySheet();
    }

    @Override
    public final void onRestart() {
        openNewFragment();
    }

    public final double roundToFourDecimals(double value){

        // Rounds to four decimals by scaling. For example, 0.123456 × 10000 = 1234.56, which
        // rounds to 1235 and gives 0.1235. Used for the weight-sum check and every displayed
        // number.
        return Math.round(value * 10000)/10000.0;
    }
  /**
   * Appends one new horizontal row to dataContainer. Each rowIndex pass adds a vertical
   * LinearLayout to that row, and each columnIndex pass adds one cell inside it. With a = 0 the
   * cells start empty; any other value refills them from cellValues.
   */
  public final void buildInputGrid(int rows, int columns, int a) {

            LinearLayout rowsLayout = new LinearLayout(getContext());
            rowsLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            rowsLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowsLayout.setHorizontalGravity(4);
            dataContainer.addView(rowsLayout);
        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            LinearLayout columnLayout = new LinearLayout(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 3;
            columnLayout.setLayoutParams(layoutParams);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            rowsLayout.addView(columnLayout);

        for (int columnIndex = 0; columnIndex < columns; columnIndex++) {
            EditText editText = new EditText(getContext());

            if (a == 0){
                editText.setText("");
            } else {
               editText.setText(cellValues[columnIndex][rowIndex]);
            }

            EditTextStyler.applyTableCellStyle(editText);
            // Hints number the cells within a column starting from 1.
            editText.setHint(columnIndex + 1 + "");

            // Final copies of the loop indices for the watcher. It stores into
            // cellValues[columnIndex][rowIndex], so the first index is the cell's position within
            // its column.
            final int TableColumn = rowIndex;
            final int TableRow = columnIndex;
            editText.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
               public void afterTextChanged(Editable s) {
               String value = s.toString();
               if (value.isEmpty()) {
               value = "";
            }
            // Each edit overwrites the stored cell, keeping cellValues in step with the visible
            // text.
            cellValues[TableRow][TableColumn] = value;

              }
            });

            editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            columnLayout.addView(editText);}
    }
            // rows becomes the listener's strataCount, which it handles when it is 2 or 3. columns
            // becomes its rowCount, the number of cells per column.
            calculateButton.setOnClickListener(new StratifiedCalcListener(this,rows,columns));
    }


    @Override
    public final void onShowFormula() {
        showFormulaSheet();
    }
    public final void openNewFragment(){

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Replacing this fragment in its own container discards cellValues and all view state,
        // which is how restart clears the screen.
        fragmentTransaction.replace(getId(), new StratifiedMeanFragment());
        fragmentTransaction.commit();
    }

     public final void showHistorySheet() {
        historySheet = new BottomSheetDialog(requireActivity());
        historySheet.setContentView(R.layout.pdh102_s_historial_st1);
        historySheet.show();
        historyList = historySheet.findViewById(R.id.recycleview);
        clearHistoryButton = historySheet.findViewById(R.id.eliminar);

        ArrayList<Item> cardList = new ArrayList<Item>();
        ResultRecordStore ResultRecordStore = new ResultRecordStore(requireActivity());
        // Type 1 matches the records written by StratifiedCalcListener. Cursor columns 0 to 3 fill
        // each card's index, title, subtitle and detail.
        Cursor cursor = ResultRecordStore.queryStratified(1);
        // An empty result only shows a toast; the sheet still opens, with an empty list.
        if (cursor.getCount()==0){
            Toast.makeText(getContext(), "No data", Toast.LENGTH_SHORT).show();
        } else{
            while (cursor.moveToNext()) {
                Item item = new Item();
                item.index = cursor.getInt(0);
                item.title = cursor.getString(1);
                item.subtitle = cursor.getString(2);
                item.detail = cursor.getString(3);
                cardList.add(item);
            }
        }

        RecyclerView.Adapter cardAdapter = new ResultsAdapter(requireActivity(), cardList);
        // The callback is assigned on the adapter class, not on this adapter instance.
        ResultsAdapter.callback = new AdapterCallback(3, this);
        historyList.setAdapter(cardAdapter);
        historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        clearHistoryButton.setOnClickListener(new ActionClickListener(this, 2));
        ResultRecordStore.close();
}

  public final void showFormulaSheet() {
      BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
      View v = LayoutInflater.from(requireActivity()).inflate(R.layout.pdh106_sheet_formula,null);
      JLatexMathView latexMathView1 = v.findViewById(R.id.formula1);
      JLatexMathView latexMathView2 = v.findViewById(R.id.formula2);
      latexMathView1.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
      latexMathView2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
      try{
        // These LaTeX strings show the same formulas that StratifiedCalcListener evaluates. Keep
        // them in step if the calculation changes.
        BackgroundRenderer.INSTANCE.render("n = \\frac{\\sum_{i=1}^{k}\\frac{N_{i}^2S_{i}^2}{W_{i}}}{N^2D+\\sum_{i=1}^{k}N_{i}S_{i}^2}", new LatexDrawableCallback(latexMathView1, 2));
        BackgroundRenderer.INSTANCE.render("D = \\frac{B^2}{4}", new LatexDrawableSetter(latexMathView2, 0));
      }catch (Exception ex){
          Toast.makeText(requireActivity(), "T-T", Toast.LENGTH_SHORT).show();
      }
      bottomSheetDialog.setContentView(v);
      bottomSheetDialog.show(); }

      

    @Override
    public final void onText(String voiceText) {
        // Voice text is matched against the stratified command set built for this fragment, and
        // the best match is opened.
        WordSearch.openBestMatch(requireActivity(), voiceText,
                VoiceCommandRegistry.INSTANCE.buildEstratificadoCommands(requireActivity(), this));
    }




    }
