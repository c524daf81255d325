/*
 * Works out how many clusters to sample when estimating a population mean by cluster sampling.
 * buildDataGrid builds the entry grid, and its cell watchers write every edit into dataCells. A
 * Calculate click goes through CalculateClickListener to validateInput, which checks dataCells and
 * the text fields before showResultDialog computes n = N·S²/(N·D + S²), shows the figures and
 * saves a record. showHistory lists the saved records in a bottom sheet, showFormulaSheet renders
 * the two formulas, and speech text arriving in onText is matched against this screen's commands.
 */
package app.lorlelio;

import util.EditTextUtils;
import util.NumberParser;

import app.adapter.ConglomeradoAdapter;
import app.anova.ClickRouter;
import app.callback.ViewStateListener;
import app.click.ClickListenerJ;
import app.database.ResultRecordStore;
import app.history.LatexDrawableSetter;
import app.frequency.DismissDialogListener;
import app.navigation.VoiceCommandRegistry;
import app.runnables.HistoryItemListener;
import app.speech.SpeechUtils;
import app.input.EditTextStyler;
import app.ui.BackgroundRenderer;
import app.ui.listeners.DeleteAllListener;
import app.ui.listeners.DialogClickListener;
import app.ui.listeners.VisibilityClickListener;

import callbacks.TextCallback;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import stats2.Item;

import textsearch.WordSearch;

import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.noties.jlatexmath.JLatexMathView;

/**
 * The ViewStateListener methods forward to showHistory, openNewFragment and showFormulaSheet.
 * onText is the TextCallback that this fragment registers with SpeechUtils in onAttach.
 */
public class LorleLioFragment extends androidx.fragment.app.Fragment implements ViewStateListener, TextCallback {
    public static final int DEFAULT_MODE = 0;
    public RadioButton radioKnownVariance;
    public RadioButton radioUnknownVariance;
    public ActivityResultLauncher presenter;
    public BottomSheetDialog sheetDialog;
    public RecyclerView historyList;
    public TextView clearHistoryButton;
    public EditText totalClustersInput;
    public EditText clusterCountInput;
    public EditText errorInput;
    public EditText knownMeanInput;
    public LinearLayout dataContainer;
    public TextView restartButton;
    public TextView resultButton;
    public TextView calculateButton;
    /**
     * Cell text is indexed [element row][cluster column] and holds at most 300 by 300 cells. A
     * cell stays null until its watcher first fires, and validateInput treats null as missing.
     */
    public final String[][] dataCells = new String[300][300];
    public final double[][] numericData = new double[300][300];

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The fragment passes itself as the text callback, so recognized text comes back through
        // onText.
        this.presenter = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pdh102_conglomerado_media, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        clusterCountInput = view.findViewById(R.id.CantidadConglomerados);
        totalClustersInput = view.findViewById(R.id.TotalConglomerados);
        errorInput = view.findViewById(R.id.ErrorEstimacion);
        knownMeanInput = view.findViewById(R.id.MKnow);
        dataContainer = view.findViewById(R.id.Datos);
        restartButton = view.findViewById(R.id.restartBotton);
        resultButton = view.findViewById(R.id.resultadoTotal);
        calculateButton = view.findViewById(R.id.Calcular);
        radioKnownVariance = view.findViewById(R.id.Mconocida);
        radioUnknownVariance = view.findViewById(R.id.MNoConocida);
        TextView yi = view.findViewById(R.id.yi);
        TextInputLayout MLayoutKnow = view.findViewById(R.id.MLayoutKnow);
        // The known-mean field is visible only while the known radio is checked.
        radioKnownVariance.setOnCheckedChangeListener(new VisibilityToggleListener(MLayoutKnow));
        resultButton.setOnClickListener(new ClickListenerJ(4,this));
        restartButton.setOnClickListener(new DialogClickListener(this,3));
        ((ImageView) view.findViewById(R.id.btnFormula)).setOnClickListener(new DeleteAllListener(this,4));
        TextView guardar = view.findViewById(R.id.guardar);
        TextView guardados = view.findViewById(R.id.guardados);
        guardados.setOnClickListener(new VisibilityClickListener(2,this));
    }

    @Override
    public final void onHistoryRequested() {
        showHistory();
    }

    @Override
    public final void onRestartRequested() {
        openNewFragment();
    }

    /**
     * Checks that every grid cell holds a number and the error, total-clusters and cluster-count
     * fields are filled; condicion 1 also requires the known mean. Only then is the result dialog
     * opened.
     */
    public final void validateInput(int CantCong, int TotCong, int condicion){

        String completeCellsMessage = getString(R.string.A3_CompletarCeldas);
        boolean validation = true;
        for (int i = 0; i < CantCong; i++) {
            for (int j = 0; j < TotCong; j++) {
                // The null and empty tests must run before isNumeric, because Double.parseDouble
                // throws NullPointerException, not NumberFormatException, on null. break leaves
                // only the inner loop, but validation stays false, so the result is the same.
                if (Objects.equals(dataCells[j][i], "") || dataCells[j][i] == null
                        || !isNumeric(dataCells[j][i])) {
                    validation = false;
                    break;
                }
            }
        }

        if (validation && !EditTextUtils.isEmpty(errorInput)
                && !EditTextUtils.isEmpty(totalClustersInput) && !EditTextUtils.isEmpty(clusterCountInput)) {
            // In mode 1 an empty known mean leads to the enter-data toast, while mode 0 ignores
            // that field. Any other mode value also gets that toast.
            if ((condicion == 1 && !EditTextUtils.isEmpty(knownMeanInput)) || condicion == 0) {
                showResultDialog(CantCong, TotCong, condicion);
                return;
            }

            Toast.makeText(getActivity(), getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached when any cell is empty or non-numeric, or when the error, total or count field
        // is blank.
        Toast.makeText(getActivity(), completeCellsMessage, Toast.LENGTH_SHORT).show();
    }

    public final double redondear(double valor){

        // Rounds to four decimals with ties toward positive infinity, e.g. 1.489361 → 14893.61 →
        // 14894 → 1.4894.
        return Math.round(valor*10000d) / 10000d;

    }

    /**
     * Accepts whatever Double.parseDouble accepts, including surrounding whitespace, exponents
     * such as 1e3, and NaN or Infinity. It must not receive null, which throws instead of
     * returning false.
     */
    static boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public final void onFormulaRequested() {
        showFormulaSheet();
    }

    @SuppressLint("SetTextI18n")
    public final void showResultDialog(int CantCong, int TotCong, int condicion){

        AlertDialog.Builder dialogoCongl = new AlertDialog.Builder(getActivity(),
                android.R.style.Theme_Material_Light_NoActionBar);

        View viewDialogo = getLayoutInflater().inflate(R.layout.pdh102_mostrar_conglomerado, null);
        dialogoCongl.setView(viewDialogo);

        AlertDialog dialog = dialogoCongl.create();
        // The dialog is shown before its views are filled, so a parse failure further down can
        // dismiss it again before anything is saved.
        dialog.show();

        final TextView tittle = viewDialogo.findViewById(R.id.tvTituloConglomerado);
        final TextView tvTotalConglomerados = viewDialogo.findViewById(R.id.tvTotalConglomerados);
        final TextView tvErrorEstimacion = viewDialogo.findViewById(R.id.tvErrorEstimacion);
        final TextView tvSumMi = viewDialogo.findViewById(R.id.tvSumatoriaMi);
        final TextView tvSumYi = viewDialogo.findViewById(R.id.tvSumatoriaYi);
        final TextView tvVarianza = viewDialogo.findViewById(R.id.tvVarianza);
        final TextView tvD = viewDialogo.findViewById(R.id.tvValorD);
        final TextView tvMuestraConglomerado = viewDialogo.findViewById(R.id.tvMuestraConglomerado);
        final TextView tvMuestraConglomeradoAprox = viewDialogo.findViewById(R.id.tvMuestraConglomeradoAprox);
        final TextView tvConclusion = viewDialogo.findViewById(R.id.tvConclusion);

        final ImageView ivSumMi = viewDialogo.findViewById(R.id.iv_Summi);
        final ImageView ivSumYi = viewDialogo.findViewById(R.id.iv_Suyi);
        final ImageView ivVarianza = viewDialogo.findViewById(R.id.iv_SumVarianzaM);
        final ImageView ivD = viewDialogo.findViewById(R.id.iv_D);
        final ImageView ivConglomradoMuestral = viewDialogo.findViewById(R.id.iv_muestraConglomerado);

        ivSumYi.setImageResource(R.mipmap.image_y_promedio);
        ivVarianza.setImageResource(R.mipmap.image_varianza_muestral_mt);
        ivConglomradoMuestral.setImageResource(R.mipmap.conglomerado_n_muestral);

        Button clusterCounts = viewDialogo.findViewById(R.id.BotonOk);

        // Only the first two grid columns are read. Column 0 goes into dato1 and acts as the
        // cluster sizes m_i, and column 1 goes into dato2 and acts as the cluster totals y_i. Both
        // arrays have one slot per element row.
        double[] dato1 = new double[TotCong];
        double[] dato2 = new double[TotCong];

        for (int i = 0; i < CantCong; i++) {

            for (int j = 0; j < TotCong; j++) {

                // parseDouble throws on non-numeric text; validateInput rules out empty and
                // non-numeric cells.
                if (i==0){ dato1[j] = Double.parseDouble(dataCells[j][i]); }
                if (i==1){ dato2[j] = Double.parseDouble(dataCells[j][i]); }

            }
        }


        String tankCounts = clusterCountInput.getText().toString();
        String tankCompartments = totalClustersInput.getText().toString();
        String tankErrorEstimate = errorInput.getText().toString();

        double erroEstimacion;
        int CantConglomerado;
        // Catches malformed error or count text, e.g. "2.5" as the count, which Integer.parseInt
        // rejects. The dialog closes and nothing is stored.
        try {
            erroEstimacion = Double.parseDouble(tankErrorEstimate);
            CantConglomerado = Integer.parseInt(tankCounts);
        } catch (NumberFormatException e) {
            dialog.dismiss();
            Toast.makeText(getActivity(), getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
            return;
        }
        double Media = 0.0;
        double Sm = 0.0;
        double Sy = 0.0;

        // Mode 0 estimates M̄ as the mean of the first n sizes, and Sm also sums them for the
        // ratio below. Sizes 2, 4 and 6 with n = 3 give Sm = 12 and Media = 4.
        if (condicion == 0){

            double Sumai = 0.0;

            // Precondition: n, read from the count field, must not exceed TotCong, the length of
            // dato1 and dato2.
            for (int j = 0; j <= CantConglomerado - 1; j++) {
                Sumai = Sumai + dato1[j]; Sm = Sm + dato1[j];
            }

            Media = Sumai / CantConglomerado;
        }

        // Mode 1 takes M̄ as the known-mean input divided by N, e.g. 500 / 10 = 50. Sizes are
        // still summed into Sm for the ratio.
        if (condicion == 1){

            for (int j = 0; j <= CantConglomerado - 1; j++) {
                Sm = Sm + dato1[j];
            }

            double suma1 = NumberParser.parse(knownMeanInput);
            Media = suma1 /  Double.parseDouble(totalClustersInput.getText().toString());
        }

        double Sumbi = 0.0;

        for (int j = 0; j <= CantConglomerado - 1; j++) {
            Sumbi = Sumbi + dato2[j];
        }

        // Ratio ȳ = Σy_i / Σm_i: with totals 4, 8 and 15 over sizes 2, 4 and 6 it is 27 / 12 =
        // 2.25. A zero Sm gives Infinity or NaN, not an exception.
        Sy = Sumbi / Sm;

        if (condicion == 0){
            ivSumMi.setImageResource(R.mipmap.image_m_promedio);
            tvSumMi.setText(getString(R.string.A19_CongSePuedeEstimar) + " " + redondear(Media));
        }
        if (condicion == 1){
            ivSumMi.setVisibility(View.GONE);
            tvSumMi.setText("M\u0305" + " \u2192 " + "M/N" + " =  " + redondear(Media));
        }

        double sm = 0.0; double Suycb = 0.0;

        // Sums the squared residuals y_i − ȳ·m_i, e.g. −0.5, −1 and 1.5 give 0.25 + 1 + 2.25 =
        // 3.5.
        for (int j = 0; j <= CantConglomerado - 1; j++) {
            Suycb = Suycb + Math.pow(dato2[j] - (dato1[j] * Sy), 2);
        }

        // S² = 3.5 / (3 − 1) = 1.75. With n = 1 the divisor is zero and S² becomes Infinity or
        // NaN.
        sm = Suycb / (CantConglomerado-1);

        double tank2Ni = Double.parseDouble(totalClustersInput.getText().toString());

        // Varianzaestimada is N·D, where D = B²·M̄²/4. With B = 0.5, M̄ = 4 and N = 10, D = 1 and
        // N·D = 10. D is computed on its own below only for display.
        double val1 = Math.pow(erroEstimacion, 2) / 4;
        double Varianzaestimada = val1 * Math.pow(Media, 2) * tank2Ni;

        double D = Math.pow(erroEstimacion, 2) / 4;
        D *= Math.pow(Media, 2);

        tittle.setText(getString(R.string.A19_CongTittleMediaPob));
        ivD.setImageResource(R.mipmap.image_b2m2entre4);

        // n = N·S² / (N·D + S²) = 17.5 / 11.75 ≈ 1.4894. The dialog shows it rounded and also
        // shows its ceiling, 2.0, as the number of clusters to take.
        double nAprox1 = tank2Ni * sm;
        double nAprox2 = Varianzaestimada + sm;
        double n1promedio = nAprox1 / nAprox2;

        tvMuestraConglomerado.setText("n" + " = " + redondear(n1promedio));
        tvMuestraConglomeradoAprox.setText("n" + " \u2245 " + Math.ceil(n1promedio));
        tvTotalConglomerados.setText(getString(R.string.A19_CongTotalConglerados) + " " +
                tank2Ni + "\n" + getString(R.string.A19_CongConglomeradosTom) + " " + tankCounts);
        tvErrorEstimacion.setText(getString(R.string.A19_CongErrorEstimacion) + " " + erroEstimacion);
        tvSumYi.setText(getString(R.string.A19_CongMediau) + " " + redondear(Sy));
        tvVarianza.setText(getString(R.string.A19_CongEstimadorVarianza) + " " + redondear(sm));
        tvD.setText("D = " + redondear(D));
        tvConclusion.setText(getString(R.string.A19_CongEnConclusion) + " " +
                Math.ceil(n1promedio) + " " + getString(R.string.A19_CongConglomerados));

        StringBuilder muestraS = new StringBuilder();
        StringBuilder S2Conose = new StringBuilder();
        StringBuilder S2NoConose = new StringBuilder();
        StringBuilder Conglomerados = new StringBuilder();

        // This saved field holds the known mean (mode 1 only), then B, then N, comma separated,
        // e.g. "500,0.5,10" in mode 1 or "0.5,10" in mode 0.
        if (condicion != 0){
            S2Conose = new StringBuilder(knownMeanInput.getText().toString() + ",");
        }
        S2Conose.append(tankErrorEstimate).append(",").append(tankCompartments);

        muestraS = muestraS.append("n" + " \u2245 " + Math.ceil(n1promedio) + "\n").append("S\u00b2 = ").append(redondear(sm));

        String sTmp1 = "";
        // Flattens the cells column by column into one comma list with no trailing comma; three
        // rows and two columns give m1,m2,m3,y1,y2,y3. Appending the empty string changes nothing.
        for (int i = 0; i < CantCong; i++) {

            for (int j = 0; j < TotCong; j++) {

                sTmp1 = new StringBuilder(sTmp1).append(dataCells[j][i]).toString();
                if (j == TotCong - 1){
                    sTmp1 = new StringBuilder(sTmp1).append("").toString();
                }
                else{
                    sTmp1 = new StringBuilder(sTmp1).append(",").toString();
                }
            }
            if (i == CantCong - 1){
                sTmp1 = new StringBuilder(sTmp1).append("").toString();
            }
            else {
                sTmp1 = new StringBuilder(sTmp1).append(",").toString();
            }
        }

        S2NoConose.append("Cluster(n) = ").append(tankCounts).append("\nCluster(N) = ").
                append(tankCompartments).append("\nError(B) = ").append(erroEstimacion);
        Conglomerados.append(sTmp1);


        // Saves the summary, the parameter text, the flattened cells, the grid size and the two
        // comma lists. The 1 is the same value showHistory passes to queryConglomerate, and the
        // record is stored before the user presses OK.
        ResultRecordStore database = new ResultRecordStore(requireActivity());
        database.insertConglomerate(muestraS.toString().trim(), S2NoConose.toString(),
                Conglomerados.toString().trim(), 1, TotCong, CantCong,
                clusterCountInput.getText().toString(), S2Conose.toString());
        database.close();

        clusterCounts.setOnClickListener(new DismissDialogListener(dialog,1));
    }


    /**
     * Lays out one horizontal row of vertical columns, one column per cluster, with one EditText
     * per element in each. mode 0 starts every cell blank, and any other mode refills the cells
     * from dataCells. Each call adds another row to dataContainer. Calculate gets its click
     * handler only here.
     */
    public final void buildDataGrid(int clusters, int elements, int mode){

        LinearLayout myLinearLayout = new LinearLayout(getActivity());
        myLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        myLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        myLinearLayout.setHorizontalGravity(4);
        dataContainer.addView(myLinearLayout);

        for (int i = 0; i < clusters; i++) {

            LinearLayout myLinearLayout2 = new LinearLayout(getActivity());
            myLinearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
            myLinearLayout2.setOrientation(LinearLayout.VERTICAL);
            myLinearLayout.addView(myLinearLayout2);

            for (int j = 0; j < elements; j++) {
                EditText edttxt = new EditText(getActivity());
                if (mode == 0){
                    edttxt.setText("");
                }
                else{
                    // A never-edited cell is still null here, and setText shows null as empty
                    // text.
                    edttxt.setText(dataCells[j][i]);
                }
                EditTextStyler.applyTableCellStyle(edttxt);
                // The hint numbers the rows from 1.
                edttxt.setHint("" + (j + 1));
                // Copies of the loop indices, because the anonymous watcher can capture only
                // effectively final locals.
                int row =  j;
                int col = i;
                edttxt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String st = s.toString();
                        if (st.isEmpty()) {
                            st = "";
                        }
                        // Every edit is written back here, so dataCells is what validateInput and
                        // showResultDialog read, never the EditTexts themselves.
                        dataCells[row][col] = st;
                    }
                });
                edttxt.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                myLinearLayout2.addView(edttxt);
            }
        }

        // clusters becomes validateInput's column count and elements its row count.
        calculateButton.setOnClickListener(new CalculateClickListener(this, clusters, elements));
    }

    /**
     * Replaces this fragment with a fresh instance.
     */
    public final void openNewFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The replacement goes into this fragment's container id. The new instance starts with
        // fresh dataCells, since the arrays are instance fields.
        fragmentTransaction.replace(getId(), new LorleLioFragment());
        fragmentTransaction.commit();
    }


    /**
     * Assigns sheetDialog, which DialogConfirmListener type 0 dismisses after clearing these
     * records.
     */
    public final void showHistory(){

        FragmentActivity hostActivity1 = requireActivity();
        sheetDialog = new BottomSheetDialog(hostActivity1);
        sheetDialog.setContentView(R.layout.pdh102_s_historial_st1);
        sheetDialog.show();

        historyList = sheetDialog.findViewById(R.id.recycleview);
        clearHistoryButton = sheetDialog.findViewById(R.id.eliminar);

        ResultRecordStore database = new ResultRecordStore(requireActivity());
        ArrayList<Item> records = new ArrayList<>();
        @SuppressLint("Recycle") Cursor cursor = database.queryConglomerate(1);

        // With no rows only a toast appears, and the adapter is still attached with an empty list.
        if(cursor.getCount()==0){
            Toast.makeText(getActivity(),"No data", Toast.LENGTH_SHORT).show();
        }
        else {
            while (cursor.moveToNext()) {
                Item record = new Item();
                // Columns 0 to 3 of each row fill index, title, subtitle and detail.
                record.index = cursor.getInt(0);
                record.title = cursor.getString(1);
                record.subtitle = cursor.getString(2);
                record.detail = cursor.getString(3);
                records.add(record);
            }
        }

        FragmentActivity hostActivity = requireActivity();

        ConglomeradoAdapter adapter=new ConglomeradoAdapter(hostActivity,records);
        // listener is assigned through the class name, so it is static and shared by every
        // ConglomeradoAdapter; the sheet opened last sets it.
        ConglomeradoAdapter.listener = new HistoryItemListener(6,this);
        historyList.setAdapter(adapter);
        historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));

        clearHistoryButton.setOnClickListener(new ClickRouter(2,this));

        // The store is closed only after the cursor has been read through.
        database.close();
    }

    public final void showFormulaSheet(){

        BottomSheetDialog formulaSheet = new BottomSheetDialog(requireActivity(),
                R.style.AppBottomSheetDialogTheme);
        View view_bottom_sheet_formula = LayoutInflater.from(requireActivity()).
                inflate(R.layout.pdh106_sheet_formula, null);

        JLatexMathView latexView1 = view_bottom_sheet_formula.findViewById(R.id.formula1);
        JLatexMathView latexView2 = view_bottom_sheet_formula.findViewById(R.id.formula2);

        latexView1.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        latexView2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        try{
            // Each formula goes to BackgroundRenderer.render with a LatexDrawableSetter for its
            // view; the import selects app.history.LatexDrawableSetter over this package's class
            // of the same name. The formulas match the n and D computed in showResultDialog. Any
            // exception here only shows a toast, and the sheet still opens.
            BackgroundRenderer.INSTANCE.render("n = \\frac{NS^2}{ND+S^2}", new LatexDrawableSetter(latexView1,0));
            BackgroundRenderer.INSTANCE.render(
                    "D = \\frac{B^2 \\overline{M}^2 }{4}", new LatexDrawableSetter(latexView2,1));
        }catch (Exception e){
            Toast.makeText(requireActivity(),"T-T", Toast.LENGTH_SHORT).show();
        }
        formulaSheet.setContentView(view_bottom_sheet_formula);
        formulaSheet.show();

    }

    @Override
    public final void onText(String text) {
        // Recognized speech text is matched by WordSearch against the commands built for this
        // screen, and the best match is opened.
        WordSearch.openBestMatch(requireActivity(), text,
                VoiceCommandRegistry.INSTANCE.buildConglomeradoCommands(requireActivity(),this));
    }

}
