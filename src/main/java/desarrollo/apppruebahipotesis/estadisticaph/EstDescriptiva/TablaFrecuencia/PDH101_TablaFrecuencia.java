/*
 * Collects frequency-table input and shows the computed results in a full-screen dialog. Row data
 * lives in four static 300-slot string arrays. onCreate binds the inputs and wires the operation,
 * new and back buttons, handing the textClases and text_xi labels to OperationListener. calculate
 * checks that the first n rows of the arrays the selected mode uses are filled, then parses k and
 * the quartile, decile and percentile fields. It then opens the dialog and has a
 * FrequencyTableCalculator write results into its layout for ungrouped or grouped data. Any failed
 * check or parse ends in a toast instead.
 */
package desarrollo.apppruebahipotesis.estadisticaph.EstDescriptiva.TablaFrecuencia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdBannerHelper;

import base.BaseActivity;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import frequency.DismissDialogListener;
import frequency.FrequencyBackListener;
import frequency.FrequencyTableCalculator;
import frequency.OperationListener;
import frequency.ZTestFormulaListener;

public class PDH101_TablaFrecuencia extends BaseActivity {

    /**
     * Row values read by calculate: ungrouped mode needs dataLI and lst_T, and grouped mode needs
     * dataLI, lst_X and dataLS, each filled for rows 0 to n-1.
     */
    public static String[] lst_X = new String[300];
    public static String[] lst_T = new String[300];
    public static String[] dataLI = new String[300];
    public static String[] dataLS = new String[300];

    public EditText quartileInput, decileInput, percentileInput, nInput;
    public RadioButton groupedRadio, ungroupedRadio;
    public RadioButton populationRadio;
    public Button operationButton, newButton, calculateButton;
    public LinearLayout menorCeldas, mayorCeldas, containerFrecuencia;
    public CheckBox barsCheck, circularCheck, radarCheck;

    @SuppressLint({"MissingInflatedId", "UseCompatLoadingForColorStateLists"})
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh101_tabla_frecuencia);

        menorCeldas = findViewById(R.id.celda_min);
        mayorCeldas = findViewById(R.id.celda_max);
        containerFrecuencia = findViewById(R.id.f_frecuencia);

        nInput = findViewById(R.id.NA_IntervalosK);

        quartileInput = findViewById(R.id.NA_Quartil);
        decileInput = findViewById(R.id.NA_Decile);
        percentileInput = findViewById(R.id.NA_Percentil);

        groupedRadio = findViewById(R.id.Datos_Agrupadostf);
        ungroupedRadio = findViewById(R.id.Datos_NoAgrupadostf);

        populationRadio = findViewById(R.id.poblacional);
        // Kept only as a local; the sample choice is later inferred from populationRadio being
        // unchecked.
        RadioButton sampleRadio = findViewById(R.id.muestral);

        barsCheck = findViewById(R.id.cb_barras);
        circularCheck = findViewById(R.id.cb_circular);
        radarCheck = findViewById(R.id.cb_radar);

        operationButton = findViewById(R.id.Premiun_OperacionHC);
        newButton = findViewById(R.id.Premiun_Nuevo);
        // calculateButton receives no listener in this method.
        calculateButton = findViewById(R.id.Premiun_CalcularOperacion);

        ProgressBar progressBar = findViewById(R.id.progressBar);

        TextView textClases = findViewById(R.id.Texto_Clases);
        TextView text_xi = findViewById(R.id.texto_frecuencia);

        operationButton.setOnClickListener(new OperationListener(this, textClases, text_xi));
        newButton.setOnClickListener(new ZTestFormulaListener(0, this));

        Button backButton = findViewById(R.id.atras);
        backButton.setOnClickListener(new FrequencyBackListener(this, 0));

        // The ad banner is added to the root of the inflated layout.
        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        ViewGroup mainLayout = (ViewGroup) rootView.getChildAt(0);
        AdBannerHelper.attach(this, mainLayout);
    }

    @Override public void onBackPressed() {super.onBackPressed(); finish();}

    @SuppressLint("SetTextI18n")
    public void calculate() {

        // Loaded up front for the toast shown when validation fails.
        String str = getString(R.string.A3_CompletarCeldas);
        boolean check = true;

        int n = androidx.appcompat.widget.n.a(nInput);

        // A value fails when it is "", null or a lone "."; "".equals is null-safe and the null
        // test comes before .equals("."), so no check throws, and the first failure stops the
        // loop.
        if (ungroupedRadio.isChecked()) {
            for (int i = 0; i < n; i++) {
                if (("".equals(dataLI[i])) || (dataLI[i] == null) || (dataLI[i].equals("."))) {
                    check = false;
                    break;
                }

                if (("".equals(lst_T[i])) || (lst_T[i] == null) || (lst_T[i].equals("."))) {
                    check = false;
                    break;
                }
            }
        }

        // Both blocks run independently; with neither radio checked nothing is validated, and the
        // else branch below builds grouped output.
        if (groupedRadio.isChecked()) {
            for (int i = 0; i < n; i++) {
                if (("".equals(dataLI[i])) || (dataLI[i] == null) || (dataLI[i].equals("."))) {
                    check = false;
                    break;
                }
                if (("".equals(lst_X[i])) || (lst_X[i] == null) || (lst_X[i].equals("."))) {
                    check = false;
                    break;
                }

                if (("".equals(dataLS[i])) || (dataLS[i] == null) || (dataLS[i].equals("."))) {
                    check = false;
                    break;
                }
            }
        }

        if (check) {
            String st_k = nInput.getText().toString(),
                   st_q  = quartileInput.getText().toString(),
                   st_d  = decileInput.getText().toString(),
                   st_p  = percentileInput.getText().toString();

            // Quartile, decile and percentile must be integers. A parse error shows the
            // "check values" toast.
            int k, q, d, p;
            // Parsing stops at the first bad field and returns before any dialog is created; an
            // empty field also throws.
            try {
                k = Integer.parseInt(st_k);
                q = Integer.parseInt(st_q);
                d = Integer.parseInt(st_d);
                p = Integer.parseInt(st_p);
            } catch (NumberFormatException e) {
                Toast.makeText(PDH101_TablaFrecuencia.this, getString(R.string.tf_verificarValores), Toast.LENGTH_SHORT).show();
                return;
            }

            // Full-screen light Material theme with no action bar; the dialog is shown before
            // results are built, so they fill an already visible layout.
            AlertDialog.Builder builder = new AlertDialog.Builder(PDH101_TablaFrecuencia.this, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
            View popupView = getLayoutInflater().inflate(R.layout.pdh101_container_tipo, null);
            builder.setView(popupView);

            AlertDialog dialog = builder.create();
            dialog.show();

            Button backButton = popupView.findViewById(R.id.back);

            // 1 whenever population is not selected: population checked gives 0, and sample
            // checked or neither checked gives 1.
            int muestral = 0;
            if (!populationRadio.isChecked()) {
                muestral = 1;
            }

            LinearLayout resultados = (LinearLayout) popupView.findViewById(R.id.P_Simple);

            // fAgrupados runs buildUngrouped and fNoAgrupados runs buildGrouped; just one is used
            // per call.
            FrequencyTableCalculator fAgrupados = new FrequencyTableCalculator(),
                                     fNoAgrupados = new FrequencyTableCalculator();

            // Any exception while building is reduced to the same toast, and the dialog stays
            // open.
            try {
                if (ungroupedRadio.isChecked()) {
                    /*  Datos no agrupados  */
                    fAgrupados.buildUngrouped(k, PDH101_TablaFrecuencia.this, resultados, q, d, p, barsCheck.isChecked(), circularCheck.isChecked(), radarCheck.isChecked(), muestral);
                } else {
                    /*  Datos agrupados  */
                    fNoAgrupados.buildGrouped(k, PDH101_TablaFrecuencia.this, resultados, q, d, p, barsCheck.isChecked(), circularCheck.isChecked(), radarCheck.isChecked(), muestral);
                }
            } catch (Exception e) {
                Toast.makeText(PDH101_TablaFrecuencia.this, getString(R.string.tf_verificarValores), Toast.LENGTH_SHORT).show();
            }

            // Set after the try, so the back button closes the dialog even when building failed.
            backButton.setOnClickListener(new DismissDialogListener(dialog, 0));

        } else {
            // Shown when any required row is blank, null or just ".".
            Toast.makeText(PDH101_TablaFrecuencia.this, str, Toast.LENGTH_SHORT).show();
        }
    }

}
