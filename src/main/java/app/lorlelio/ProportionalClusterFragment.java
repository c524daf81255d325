/*
 * Computes the sample size for a cluster sample that estimates a proportion, n = N·S²/(N·D + S²)
 * with D = B²·M̄²/4. The user enters the number of sampled clusters, the total N and the bound B,
 * then fills a grid whose column 0 holds the Mi values and column 1 the Yi values. buildInputGrid
 * creates the cells, and their watchers write into inputMatrix, the only state that validateInputs
 * and showResultDialog share; the dialog parses cells unchecked, so validateInputs must pass
 * first. Each shown result is saved under category 3, which showHistory reads back; a formula
 * sheet, a restart and voice commands complete the screen.
 */
package app.lorlelio;

import util.EditTextUtils;
import util.NumberParser;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.adapter.ConglomeradoAdapter;
import app.anova.results.ActionClickListener2;
import app.callback.ViewStateListener;
import app.click.RestartClickListener;
import app.database.ResultRecordStore;
import app.history.LatexDrawableSetter;
import app.navigation.VoiceCommandRegistry;
import app.speech.SpeechUtils;
import app.ui.BackgroundRenderer;
import app.ui.dialogs.DialogButtonClickListener;
import app.ui.listeners.DialogClickListener;
import callbacks.TextCallback;
import app.runnables.HistoryItemListener;
import stats2.Item;
import textsearch.WordSearch;
import clicks.IndexedClickListener;
import app.input.EditTextStyler;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import ru.noties.jlatexmath.JLatexMathView;

/**
 * The ViewStateListener callbacks forward to showHistory, openNewCalculation and showFormulaSheet;
 * the TextCallback method onText handles recognized speech.
 */
public class ProportionalClusterFragment extends Fragment implements ViewStateListener, TextCallback {
    public EditText clusterCountInput;
    public EditText totalClustersInput;
    public ActivityResultLauncher presenter;
    public LinearLayout dataContainer;
    /**
     * Raw cell text indexed [row][col]; a cell stays null until its field is edited, and grids
     * larger than 300 by 300 would index past it.
     */
    public final String[][] inputMatrix = new String[300][300];
    public TextView calculateButton, resultButton, restartButton, deleteButton;
    public EditText errorInput, varianceInput;
    public RadioButton knownVarianceRadio, unknownVarianceRadio;
    /**
     * Mode 0 estimates M̄ as the mean of the sampled Mi; mode 1 takes M̄ as varianceInput divided
     * by the total clusters.
     */
    public static final int MODE_NONE = 0;
    public BottomSheetDialog historyDialog;
    public RecyclerView historyList;
    public final double[][] valueMatrix = new double[300][300];

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Passes this fragment both as host and as the TextCallback whose onText gets the
        // recognized text.
        presenter = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pdh102_conglomerado_proporcional, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        clusterCountInput = view.findViewById(R.id.CantidadConglomerados);
        totalClustersInput = view.findViewById(R.id.TotalConglomerados);
        errorInput = view.findViewById(R.id.ErrorEstimacion);
        varianceInput = view.findViewById(R.id.MKnow);
        dataContainer = view.findViewById(R.id.Datos);
        restartButton = view.findViewById(R.id.restartBotton);
        resultButton = view.findViewById(R.id.resultadoTotal);
        calculateButton = view.findViewById(R.id.Calcular);
        knownVarianceRadio = view.findViewById(R.id.Mconocida);
        unknownVarianceRadio = view.findViewById(R.id.MNoConocida);
        TextView nTableHeader = view.findViewById(R.id.yi);
        TextInputLayout MLayoutKnow = view.findViewById(R.id.MLayoutKnow);

        knownVarianceRadio.setOnCheckedChangeListener(new VisibilityToggleListener2(MLayoutKnow));
        resultButton.setOnClickListener(new ActionClickListener2(6, this));
        restartButton.setOnClickListener(new RestartClickListener(4, this));
        ImageView btnFormula = view.findViewById(R.id.btnFormula);
        btnFormula.setOnClickListener(new IndexedClickListener(4, this));
        TextView saveButton = view.findViewById(R.id.guardar);
        TextView savedButton = view.findViewById(R.id.guardados);

        savedButton.setOnClickListener(new DialogButtonClickListener(this, 2));
    }

    @Override
    public final void onHistoryRequested() {
        showHistory();
    }

    @Override
    public final void onRestartRequested() {
        openNewCalculation();
    }

    /**
     * Shows the result dialog only when every cell in the columns by rows block, the error field
     * and the total-clusters field are filled, and clusterCountInput is filled.
     */
    public final void validateInputs(int columns, int rows, int mode) {
        String errorMessage = getString(R.string.A3_CompletarCeldas);
        boolean isValid = true;

        // Columns form the outer loop and rows the inner one, and cells are read as
        // inputMatrix[row][col], the same order the grid watchers store them.
        for (int col = 0; col < columns; col++) {
            for (int row = 0; row < rows; row++) {
                // An unedited cell is null and an edited-then-cleared cell is ""; both count as
                // empty, and so does text that is no number, such as a lone point. The break leaves
                // only the inner loop, but isValid stays false.
                if (Objects.equals(inputMatrix[row][col], "") || inputMatrix[row][col] == null
                        || !LorleLioFragment.isNumeric(inputMatrix[row][col])) {
                    // isNumeric only ever sees non-null text, because the null test before it
                    // short-circuits the condition.
                    isValid = false;
                    break;
                }
            }
        }

        // These four checks apply in every mode; only mode 1 also needs varianceInput.
        if (!isValid ||
                EditTextUtils.isEmpty(errorInput) ||
                EditTextUtils.isEmpty(totalClustersInput) ||
                EditTextUtils.isEmpty(clusterCountInput)) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
        } else if ((mode == 1 && !EditTextUtils.isEmpty(varianceInput)) || mode == MODE_NONE){
            showResultDialog(columns, rows,mode);
        } else {
            Toast.makeText(getActivity(), getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Scales, rounds half up to a long and scales back: 2.34567 becomes 23456.7, then 23457, then
     * 2.3457; NaN rounds to 0 and so prints as 0.0.
     */
    public final double roundToFourDecimals(double value) {
        return Math.round(value * 10000.0) / 10000.0;
    }
    @Override
    public final void onFormulaRequested(){
        showFormulaSheet();
    }

    /**
     * Builds and shows the result dialog, computes M̄, the proportion p, S² and n, fills the
     * views, then saves a record. Worked case used below: three clusters, Mi = 2,4,6, Yi = 1,3,2,
     * N = 10, B = 0.1, mode 0.
     */
    @SuppressLint("SetTextI18n")
    public final void showResultDialog(int columns, int rows,int mode) {
        AlertDialog.Builder dialogBuilder = new
                AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_NoActionBar);
        View dialogView = getLayoutInflater().inflate(
                R.layout.pdh102_mostrar_conglomerado, null);
        dialogBuilder.setView(dialogView);

        final AlertDialog dialog = dialogBuilder.create();
        // The dialog is shown before its views are filled; a parse failure below dismisses it at
        // once.
        dialog.show();

        TextView tvTituloConglomerado = dialogView.findViewById(R.id.tvTituloConglomerado);
        TextView tvTotalConglomerados = dialogView.findViewById(R.id.tvTotalConglomerados);
        TextView tvErrorEstimacion = dialogView.findViewById(R.id.tvErrorEstimacion);
        TextView tvSumatoriaMi = dialogView.findViewById(R.id.tvSumatoriaMi);
        TextView tvSumatoriaYi = dialogView.findViewById(R.id.tvSumatoriaYi);
        TextView tvVarianza = dialogView.findViewById(R.id.tvVarianza);
        TextView tvValorD = dialogView.findViewById(R.id.tvValorD);
        TextView tvMuestraConglomerado = dialogView.findViewById(R.id.tvMuestraConglomerado);
        TextView tvMuestraConglomeradoAprox = dialogView.findViewById(R.id.tvMuestraConglomeradoAprox);
        TextView tvConclusion = dialogView.findViewById(R.id.tvConclusion);
        Button BotonOk = dialogView.findViewById(R.id.BotonOk);
        ImageView iv_Summi = dialogView.findViewById(R.id.iv_Summi);
        ImageView iv_Suyi = dialogView.findViewById(R.id.iv_Suyi);
        ImageView iv_SumVarianzaM = dialogView.findViewById(R.id.iv_SumVarianzaM);
        ImageView iv_D = dialogView.findViewById(R.id.iv_D);
        ImageView iv_muestraConglomerado = dialogView.findViewById(R.id.iv_muestraConglomerado);

        iv_Suyi.setImageResource(R.mipmap.image_promedio_p);
        iv_SumVarianzaM.setImageResource(R.mipmap.image_varianza_muestral_prop);
        iv_muestraConglomerado.setImageResource(R.mipmap.conglomerado_n_muestral);
        iv_D.setImageResource(R.mipmap.image_b2m2entre4);

        String Tconglomerado = clusterCountInput.getText().toString();
        String Errores = errorInput.getText().toString();
        // Text that is no number, such as a lone point, closes the dialog and asks for the data
        // again.
        double dError;
        int Tcon1;
        try {
            dError = Double.parseDouble(Errores);
            // The cluster count must be whole-number text, so input such as 3.0 lands in the
            // catch.
            Tcon1 = Integer.parseInt(Tconglomerado);
        } catch (NumberFormatException e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }
        double aux, aux2, aux3;
        double suMi, suYi, S2, aux5, xG;
        suMi = (0);
        suYi = (0);
        // Only columns 0 and 1 are read and later ones are ignored; with a single column Yi stays
        // all zeros. Parsing relies on validateInputs having checked every cell.
        double[] Mi = new double[(rows)];
        double[] Yi = new double[(rows)];
        for (int columnas = 0; columnas < columns; columnas++) {
            for (int i = 0; i < rows; i++) {
                if (columnas == 0){
                    Mi[i] = Double.parseDouble(inputMatrix[i][columnas]);
                }
                if (columnas == 1){
                    Yi[i]= Double.parseDouble(inputMatrix[i][columnas]);
                }
            }
        }
        if (mode == MODE_NONE) {
            suMi = (0);
            suYi = (0);
            // Every loop over the sample runs Tcon1 times, so Tcon1 must not exceed rows or
            // indexing Mi and Yi throws. Both sums add Mi, and suYi becomes the denominator of p.
            for (int l = 0; l<=Tcon1-1; l++){
                suMi = suMi + Mi[l];
                suYi = suYi + Mi[l];
            }
            // M̄ is the sample mean of Mi: (2+4+6)/3 = 4.
            xG = suMi / Tcon1;
        }else if (mode == 1){
            suYi = (0);
            for (int l = 0; l<=Tcon1-1; l++){
                suYi = suYi + (Mi[l]);
            }
            // M̄ = M/N, the varianceInput value divided by the total clusters, for example 500/10
            // = 50.
            aux = NumberParser.parse(varianceInput) / Double.parseDouble(totalClustersInput.getText().toString());
            xG = aux;
        }else {
            // With xG and suYi both zero, yG below becomes a division by zero, giving NaN or
            // Infinity.
            xG = 0;
            suYi = 0;
        }
        aux5 = 0;
        for (int l = 0; l<=Tcon1-1; l++){
            aux5 = aux5 + Yi[l];
        }
        // p = ΣYi/ΣMi = 6/12 = 0.5.
        double yG = aux5 / suYi;
        if (mode == MODE_NONE) {
            iv_Summi.setImageResource(R.mipmap.image_m_promedio);
            tvSumatoriaMi.setText(getString(R.string.A19_CongSePuedeEstimar) + " " + roundToFourDecimals(xG));
        } else if (mode == 1) {
            iv_Summi.setVisibility(View.GONE);
            tvSumatoriaMi.setText("M\u0305 \u2192 M/N =  " + roundToFourDecimals(xG));
        }
        aux = 0;
        // Residuals Yi − p·Mi are 0, 1 and −1, so aux = 2 and S² = 2/(3−1) = 1; with a single
        // sampled cluster the divisor is 0 and S² becomes Infinity or NaN.
        for (int i = 0; i<= Tcon1-1 ; i++){
            aux3 = Yi[i] - (Mi[i]*yG);
            aux2 = Math.pow(aux3, 2);
            aux = aux + (aux2);
        }
        S2 = aux / (Tcon1-1);
        String Ttotal = totalClustersInput.getText().toString();
        double M = Double.parseDouble(Ttotal);
        // aux is N·D and aux2 is D: 0.01/4·16 = 0.04 and N·D = 0.4.
        aux = ((Math.pow(dError,2)) / 4) * (Math.pow(xG,2)) * M;
        aux2 = ((Math.pow(dError,2) / 4)) * (Math.pow(xG,2));
        aux3 = aux + S2;
        tvTituloConglomerado.setText(getString(R.string.A19_CongTittleProporcion));
        // n = N·S²/(N·D+S²) = 10·1/1.4 = 7.142857, shown as 7.1429; Math.ceil returns a double, so
        // the rounded size prints as 8.0.
        aux5 = M * S2 / aux3;
        DecimalFormat formato1 = new DecimalFormat("#.00");  // Dos decimales
        DecimalFormat formato2 = new DecimalFormat("#.000");  // Tres decimales
        tvMuestraConglomerado.setText("n = " + roundToFourDecimals(aux5));
        tvMuestraConglomeradoAprox.setText("n \u2245 " +  Math.ceil(aux5));
        tvSumatoriaYi.setText(getString(R.string.A19_CongMediaP) + " " + roundToFourDecimals(yG));
        // N is printed as the parsed double, such as 10.0, while the sampled count is printed as
        // typed.
        tvTotalConglomerados.setText(getString(R.string.A19_CongTotalConglerados) +
                " " + M + "\n" + getString(R.string.A19_CongConglomeradosTom) + " " + Tconglomerado);
        tvErrorEstimacion.setText(getString(R.string.A19_CongErrorEstimacion) + " " + dError);
        tvVarianza.setText(getString(R.string.A19_CongEstimadorVarianza) + " " + roundToFourDecimals(S2));
        tvValorD.setText("D = " + roundToFourDecimals(aux2));
        tvConclusion.setText(getString(R.string.A19_CongEnConclusion) + " " + Math.ceil(aux5) +
                " " + getString(R.string.A19_CongConglomerados));
        String minex;
        String miy = "n \u2245 " + Math.ceil(aux5) + "\n";
        String miz = "S\u00B2 = "+ roundToFourDecimals(S2);

        // The two-line summary stored as the record's result text.
        String Resultado = miy + miz;
        String B = "";
        // Flattens the grid column by column with commas between all values and none at the end:
        // the example gives 2,4,6,1,3,2.
        for(int ColumsS= 0; ColumsS < columns; ColumsS++){
            for(int FilaC=0; FilaC< rows; FilaC++){
                B = B + inputMatrix[FilaC][ColumsS];
                if (FilaC == rows-1) {
                    B = B + "";
                }else{
                    B = B + ",";
                }
            }
            if (ColumsS == columns-1) {
                B = B + "";
            }else{
                B = B + ",";
            }
        }
        // Raw text of the scalar inputs: 0.1,10 in mode 0, or 500,0.1,10 in mode 1 with the
        // varianceInput text first.
        if (mode == MODE_NONE) {
            minex = "";
        } else {
            minex = varianceInput.getText().toString() + ",";
        }
        minex = minex + Errores + "," + Ttotal;
        String c = "Cluster(n) = ";
        String d = "\nCluster(N) = ";
        String e = "\nError(B) = ";
        // For the example: Cluster(n) = 3, Cluster(N) = 10.0 hidden as typed 10, Error(B) = 0.1,
        // one per line.
        String info = c + Tconglomerado + d + Ttotal + e + dError;

        // A record is stored each time the dialog reaches this point, together with the grid size,
        // so a saved entry can later be rebuilt.
        ResultRecordStore database = new ResultRecordStore(requireActivity());
        // Category 3 must match the value passed to queryConglomerate in showHistory, or saved entries
        // will not appear there.
        database.insertConglomerate(Resultado.trim(), info, B.trim(), 3, rows, columns, clusterCountInput.getText().toString(), minex);
        database.close();
        // OK only closes the dialog; the record is already saved.
        BotonOk.setOnClickListener(new DismissDialogListener(dialog,0));
    }

    /**
     * Appends one horizontal row holding a vertical column of row cells for each grid column;
     * dataContainer is not cleared, so a second call adds a second grid beside the old views.
     */
    public final void buildInputGrid(int columns, int rows,int mode) {
        LinearLayout rowLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutRow = new
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        rowLayout.setLayoutParams(layoutRow);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLayout.setHorizontalGravity(4);
        dataContainer.addView(rowLayout);

        for (int i = 0; i < columns; i++) {
            LinearLayout columnLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutColumn = new
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 3);
            columnLayout.setLayoutParams(layoutColumn);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            rowLayout.addView(columnLayout);

            for (int j = 0; j < rows; j++) {
                EditText inputField = new EditText(getActivity());
                // Mode 0 starts blank; other modes refill cells from inputMatrix. setText runs
                // before the watcher is attached, so prefilled text never passes through it and
                // inputMatrix must already hold those values.
                if(mode == MODE_NONE){
                    inputField.setText("");
                }
                else
                    inputField.setText(inputMatrix[j][i]);
                EditTextStyler.applyTableCellStyle(inputField);
                // Effectively final copies of the loop indexes for the anonymous watcher, which
                // must store into its own cell.
                int finalIndex = j;
                int finalCol = i;
                // The hint shows the 1-based row number.
                inputField.setHint("" + (j + 1));

                inputField.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        // A cleared field stores "", which validateInputs treats as empty; each
                        // edit overwrites inputMatrix[row][col].
                        String inputText = s.toString().isEmpty() ? "" : s.toString();
                        inputMatrix[finalIndex][finalCol] = inputText;
                    }
                });

                // Every cell has weight 1 inside its column, and every column weight 3 inside the
                // row, so columns share the width equally.
                LinearLayout.LayoutParams layoutInputField = new
                        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                inputField.setLayoutParams(layoutInputField);
                columnLayout.addView(inputField);
            }
        }
        // Rebound on each call with the current size; the listener always receives mode 0,
        // whatever mode was passed here.
        calculateButton.setOnClickListener(new NeymanClickListener(this, columns, rows, 0));
    }

    /**
     * Replaces this fragment in its container with a new instance, so inputMatrix and every field
     * start empty; commit only schedules the change.
     */
    public final void openNewCalculation() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ProportionalClusterFragment conglomeradoFragment = new ProportionalClusterFragment();
        fragmentTransaction.replace(getId(), conglomeradoFragment);
        fragmentTransaction.commit();
    }

    /**
     * Lists saved records of category 3, the value showResultDialog stores under, in a bottom
     * sheet. Cursor columns 0 to 3 fill index, title, subtitle and detail of each Item. With no
     * rows a No data toast appears, but the sheet still opens with an empty list.
     */
    public final void showHistory(){
        FragmentActivity y2 = requireActivity();
        historyDialog = new BottomSheetDialog(y2);
        historyDialog.setContentView(R.layout.pdh102_s_historial_st1);
        historyDialog.show();
        historyList = historyDialog.findViewById(R.id.recycleview);
        deleteButton = historyDialog.findViewById(R.id.eliminar);
        FragmentActivity y1 = requireActivity();
        ResultRecordStore database = new ResultRecordStore(y1);
        ArrayList<Item> categoryModelArrayList = new ArrayList<>();
        Cursor res = database.queryConglomerate(3);
        if (res.getCount() == 0) {
            Toast.makeText(getActivity(), "No data", Toast.LENGTH_SHORT).show();
        } else {
            while (res.moveToNext()) {
                Item r=new Item();
                r.index=(res.getInt(0));
                r.title=(res.getString(1));
                r.subtitle = (res.getString(2));
                r.detail = (res.getString(3));
                categoryModelArrayList.add(r);
            }
        }
        FragmentActivity y3 = requireActivity();
        ConglomeradoAdapter adapter = new ConglomeradoAdapter(y3, categoryModelArrayList);
        // listener is a static field, so every ConglomeradoAdapter shares it and the last
        // showHistory call sets it.
        ConglomeradoAdapter.listener = new HistoryItemListener(7, this);
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        deleteButton.setOnClickListener(new DialogClickListener( this,  4));
        // Closing the store is done after the Items have been copied out of the cursor.
        database.close();
    }
    /**
     * Renders the two formulas showResultDialog computes, n from aux5 and D from aux2; if
     * rendering throws, a toast appears and the sheet still opens.
     */
    public final void showFormulaSheet(){
        BottomSheetDialog dialog = new
                BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
        View view = LayoutInflater.from(requireActivity()).inflate(
                R.layout.pdh106_sheet_formula, null);
        JLatexMathView formulaView = view.findViewById(R.id.formula1);
        JLatexMathView formulaView2 = view.findViewById(R.id.formula2);
        formulaView.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        formulaView2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

        try {
            BackgroundRenderer backgroundRenderer = BackgroundRenderer.INSTANCE;
            backgroundRenderer.render("n = \\frac{NS^2}{ND+S^2}", new LatexDrawableSetter(formulaView, 0));
            backgroundRenderer.render("D = \\frac{B^2\\overline{M}^2}{4}", new LatexDrawableSetter(formulaView2,0 ));
        } catch (Exception e) {
            Toast.makeText(requireActivity(), "T-T", Toast.LENGTH_SHORT).show();
        }
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Matches the recognized text against the voice commands built for this screen.
     */
    @Override
    public final void onText(String recognizedText) {
        WordSearch.openBestMatch(requireActivity(), recognizedText,
                VoiceCommandRegistry.INSTANCE.buildConglomeradoCommands(requireActivity(), this));
    }
}
