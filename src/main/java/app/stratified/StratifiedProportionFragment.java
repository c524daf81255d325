/*
 * Fragment for stratified proportional sampling: it inflates its layout and binds input boxes,
 * radio buttons and text buttons to listeners. buildInputGrid builds a grid of EditTexts, one
 * column per stratum, mirroring every edit into stratumValues. It also hands the grid size to the
 * calculate button's SampleSizeClickListener. Through the ViewActionListener callbacks, listeners
 * can open a history sheet read from ResultRecordStore, open a sheet of LaTeX formulas, or restart
 * by swapping in a new instance. Recognized speech arrives in onText and is matched against voice
 * commands.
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

import java.util.ArrayList;

import ru.noties.jlatexmath.JLatexMathView;

import app.ui.listeners.DialogClickListener;
import app.ui.dialogs.DialogButtonClickListener;
import app.callback.ViewActionListener;
import callbacks.TextCallback;
import click.FormulaIconClickListener;
import app.database.ResultRecordStore;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import handlers.ResultClickListener;
import app.color.MultiCallback;
import app.input.EditTextStyler;
import app.history.LatexDrawableSetter;
import app.listeners.SwitchClickListener;
import app.navigation.VoiceCommandRegistry;
import app.ui.BackgroundRenderer;
import app.ui.rows.ResultsAdapter;
import app.speech.SpeechUtils;
import stats2.Item;
import textsearch.WordSearch;
import util.EditTextUtils;
import util.NumberParser;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

public class StratifiedProportionFragment extends Fragment implements ViewActionListener, TextCallback {
    // INT
    public static final int INITIAL_VALUE=0;
    /**
     * Used by goToResults2 as the number of columns of stratumValues to blank before restarting.
     */
    public int rowCount =INITIAL_VALUE;
    public int pendingCount =INITIAL_VALUE;
    // EditTexts
    public EditText strataCountInput;
    public EditText errorInput;
    /**
     * Indexed [row within stratum][stratum], as buildInputGrid writes it. Both strataCount and
     * mode must stay at or below 300, or the array access throws ArrayIndexOutOfBoundsException.
     */
    public final String [][] stratumValues=new String[300][300];
    public final double [][] numericValues=new double[300][300];
    // TextView
    public TextView sigmaKLabel;
    public TextView sigmaLabel;
    public TextView pUnknownLabel;
    public TextView okButton;
    public TextView calculateButton;
    public TextView resultText;
    public TextView deleteButton;
    // Linear Layouts
    public LinearLayout dataContainer;
    // RadioButtons
    public RadioButton pKnownRadio;
    public RadioButton sigmaKnownRadio;
    public RadioButton sigmaUnknownRadio;
    public RadioButton pUnknownRadio;
    /**
     * Set in onAttach from SpeechUtils.attachSpeechResult, which is given this fragment as the
     * host and as the TextCallback that will receive onText.
     */
    public ActivityResultLauncher unbinder;
    public RecyclerView historyList;
    /**
     * Replaced with a new sheet on each showHistory2 call, so it always refers to the most recent
     * history sheet.
     */
    public BottomSheetDialog sheetDialog;


    @Override
    public final void onAttach(Context context){
        super.onAttach(context);
        // Runs in onAttach, before onCreate and view creation, so the speech hookup exists before
        // any voice button can be pressed.
        unbinder = SpeechUtils.attachSpeechResult(this, this);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.pdh102_estrateficado_proporcional, container, false);
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        //EDIT_TEXT
        strataCountInput=view.findViewById(R.id.CantidadEstratos); /*Box donde se ingresa la cantidad de estratos*/
        errorInput=view.findViewById(R.id.ErrorEstimacion); /*Box de para el error de estimacion*/
        //LAY_LINEAR
        dataContainer=view.findViewById(R.id.Datos); /*Datos*/
        //R_BUTTON
        sigmaKnownRadio=view.findViewById(R.id.WiConocido); /*Radio-boton para cuando Wi es conocido*/
        sigmaUnknownRadio=view.findViewById(R.id.WiNoConocido);/*Radio-boton para cuando Wi es desconocido*/
        pKnownRadio=view.findViewById(R.id.pConocido);/*Radio-boton para cuando p es Conocida*/
        pUnknownRadio=view.findViewById(R.id.pNoConocido);/*Radio-boton para cuando p es Desconocida*/
        //TXT_VIEW
        TextView restartButton = view.findViewById(R.id.restartBotton);
        resultText=view.findViewById(R.id.resultadoETE1);
        sigmaKLabel=view.findViewById(R.id.Witxt_k);
        pUnknownLabel=view.findViewById(R.id.Pitxt_nr);
        sigmaLabel=view.findViewById(R.id.txt_Wi);
        calculateButton=view.findViewById(R.id.Calcular);
        //BUTTON
        resultText.setOnClickListener(new ResultClickListener(8, StratifiedProportionFragment.this));
        restartButton.setOnClickListener(new DialogButtonClickListener(StratifiedProportionFragment.this, 4));
        ImageView formulaButton  = view.findViewById(R.id.btnFormula);
        formulaButton.setOnClickListener(new FormulaIconClickListener( 6,StratifiedProportionFragment.this));
        TextView saveButton = view.findViewById(R.id.guardar);
        TextView historyButton = view.findViewById(R.id.guardados);
        historyButton.setOnClickListener(new DialogClickListener(StratifiedProportionFragment.this, 7));
    }


    @Override
    public final void onShowHistory() {
        showHistory2();
    }
    @Override
    public final void onRestart() {
        goToResults2();
    }


    // Round a double value to four decimal places
    public final double roundToFourDecimals(double value) {
        // Scales by 10000, rounds to the nearest long and scales back. For example, 0.123456
        // becomes 1234.56, rounds to 1235 and yields 0.1235.
        return Math.round(value * 10000.0) / 10000.0;
    }


    //Método para ingresar números / Data Método
    public final void buildInputGrid(int strataCount, int mode, int DWi, int DNi){
        LinearLayout currentRow = new LinearLayout(getActivity());
        currentRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        currentRow.setOrientation(LinearLayout.HORIZONTAL);
        currentRow.setHorizontalGravity(4);
        dataContainer.addView(currentRow);
        for(int i = INITIAL_VALUE; i<strataCount; i++){
            LinearLayout columnLayout = new LinearLayout(getActivity());
            // Every column gets the same weight, 3, so the row width is split evenly between
            // strata.
            columnLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,3f));
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            currentRow.addView(columnLayout);
            for(int j = INITIAL_VALUE; j<mode; j++) {
                EditText valueInput = new EditText(getActivity());
                //Configuración de Generación Dinámica
                if(DWi == 0)
                    valueInput.setText("");
                else
                    valueInput.setText(stratumValues[j][i]);
                EditTextStyler.applyTableCellStyle(valueInput);
                //Configuración de E
                valueInput.setHint(j+1+"");
                // Final copies of the loop counters, captured by the watcher, so each box writes
                // only its own cell.
                final int rowIndex = j;
                final int colIndex = i;
                //configurar evento sobre e evt text chanded
                valueInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
                    @Override
                    public void afterTextChanged(Editable editable) {
                        String input = editable.toString();
                        if(input == "" || input == null){
                            input = "";
                        }
                        // A cleared box stores "" instead of keeping its previous text in the
                        // array.
                        if(input.isEmpty())
                        {
                            stratumValues[rowIndex][colIndex] = "";
                        }
                        else {
                            stratumValues[rowIndex][colIndex] = input;
                        }
                    }
                });
                valueInput.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,1f));
                columnLayout.addView(valueInput);
            }
        }
        // Replaced on each build, so Calcular always uses the latest strata count, mode and DNi.
        calculateButton.setOnClickListener(new SampleSizeClickListener(
                StratifiedProportionFragment.this,
                strataCount, mode, DNi));
    }


    @Override
    public final void onShowFormula() {
        showFormulaSheet2();
    }


    //limpia los datos ingresados y recarga el fragmento
    public final void goToResults2(){
        if(!EditTextUtils.isEmpty(strataCountInput)) {
            for(int postIndex = 0; postIndex < rowCount; postIndex++) {
                // The strata count is parsed again on every pass of the outer loop, so an edit
                // made between iterations changes how far it runs.
                for(int rowIndex = 0; rowIndex < NumberParser.parseInt(strataCountInput); rowIndex++) {
                    if (stratumValues[rowIndex][postIndex] == "" && stratumValues[rowIndex][postIndex] == null)
                    {
                        break;
                    } else {
                        stratumValues[rowIndex][postIndex] = "";
                    }
                }
            }
        }
        // This replaces the fragment in its container with a fresh instance, which resets every
        // field, including both arrays.
        FragmentManager mgr = getActivity().getSupportFragmentManager();
        FragmentTransaction trx = mgr.beginTransaction();
        // getId() is the id of the container this fragment was added to, so the new instance takes
        // its place there.
        trx.replace(getId(), new StratifiedProportionFragment());
        trx.commit();
    }


    /**
     * Opens a bottom sheet listing saved stratified results. The sheet is shown before its list is
     * filled, so findViewById can resolve its views. Rows from queryStratified(3) become Items
     * holding columns 0 to 3 in order: index, title, subtitle, detail.
     */
    public final void showHistory2(){
        FragmentActivity hostA = requireActivity();
        sheetDialog = new BottomSheetDialog(hostA);
        sheetDialog.setContentView(R.layout.pdh102_s_historial_st1);
        sheetDialog.show();
        historyList = sheetDialog.findViewById(R.id.recycleview);
        deleteButton = sheetDialog.findViewById(R.id.eliminar);
        FragmentActivity hostA2 = requireActivity();
        ResultRecordStore dbManager = new ResultRecordStore(hostA2);
        ArrayList<Item> items = new ArrayList();
        Cursor cursor = dbManager.queryStratified(3);
        // With zero rows, a short "No data" toast appears, and the adapter still receives an empty
        // list, so the sheet opens empty.
        if(cursor.getCount() == 0){
            Toast.makeText(getActivity(), "No data", Toast.LENGTH_SHORT).show();
        }
        else {
            while (cursor.moveToNext()) {
                Item item = new Item();
                item.index = cursor.getInt(0);
                item.title = cursor.getString(1);
                item.subtitle = cursor.getString(2);
                item.detail = cursor.getString(3);
                items.add(item);
            }
        }
        FragmentActivity hostA3 = requireActivity();
        ResultsAdapter adapter = new ResultsAdapter(hostA3,items);
        // callback is static, so the fragment set up most recently receives clicks from every
        // ResultsAdapter.
        ResultsAdapter.callback = new MultiCallback(3, StratifiedProportionFragment.this);
        historyList.setAdapter(adapter);
        RecyclerView recyclerView2 = historyList;
        Context context = requireActivity();
        recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        deleteButton.setOnClickListener(new SwitchClickListener(3, StratifiedProportionFragment.this));
        // Closed only after the cursor has been read through in the loop above.
        dbManager.close();
    }


    /**
     * Muestra la hoja con las fórmulas del muestreo estratificado proporcional
     */
    public final void showFormulaSheet2(){
        BottomSheetDialog sheetDialog1 = new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
        View sheetFormula = LayoutInflater.from(requireActivity()).inflate(R.layout.pdh106_sheet_formula, null);
        JLatexMathView formulaView = sheetFormula.findViewById(R.id.formula1);
        JLatexMathView errorFormulaView = sheetFormula.findViewById(R.id.formula2);
        formulaView.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        errorFormulaView.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        // Both renders share one try, so if the first throws, the second is skipped and a short
        // toast appears. The sheet still opens afterward.
        try {
            BackgroundRenderer runnable = BackgroundRenderer.INSTANCE;
            runnable.render("n = \\frac{\\sum_{i=1}^{k}\\frac{N_{i}^2p_{i}q_{i}}{W_{i}}}{N^2D + \\sum_{i=1}^{k}N_{i}p_{i}q_{i}}",
                    new LatexDrawableSetter(formulaView, 3));
            runnable.render("D = \\frac{B^2}{4}",new LatexDrawableSetter(errorFormulaView, 2));
        } catch (Exception e) {
            Toast.makeText(requireActivity(),"T-T",Toast.LENGTH_SHORT).show();
        }
        sheetDialog1.setContentView(sheetFormula);
        sheetDialog1.show();
    }


    @Override
    public final void onText(String result)
    {
        // The recognized text is matched against the command list built for this fragment, and the
        // best match is opened.
        WordSearch.openBestMatch(requireActivity(), result, VoiceCommandRegistry.INSTANCE.buildEstratificadoCommands(requireActivity(), this));
    }
}
