/*
 * Builds a grid of numeric input cells and keeps their text in the static cellValues array.
 * buildTable lays out n cells in four equal-width columns and gives each one a CellTextWatcher,
 * which copies its text into cellValues at the cell's zero-based position. The array is static, so
 * the values outlive a rebuild, and edit mode (check == 1) loads them back into the cells.
 * onCreate binds the inputs, radio buttons and check boxes, wires the operation, new, back and
 * historial buttons to listener objects, and attaches an ad banner. The calculate button gets its
 * listener only in buildTable, so it responds only once a grid exists.
 */
package desarrollo.apppruebahipotesis.estadisticaph.EstDescriptiva.AgrupadoPuntualmente;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import actions.FisherCalcularListener;

import ads.AdBannerHelper;

import base.BaseActivity;

import common.KnownSigmaBackListener;
import common.KnownSigmaFormulaListener;
import common.ProportionFormulaListener;
import common.RowHelper;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import handlers.NewTableListener;

public class PDH101_AgrupadoPuntualmente extends BaseActivity {

    public EditText countInput, quartileInput, decileInput, percentileInput;
    public RadioButton sampleRadio, populationRadio;

    public Button backButton, operationButton, calculateButton, newButton;
    public LinearLayout tableContainer;
    public CheckBox barsCheck, circularCheck, radarCheck;
    /**
     * Shared with CellTextWatcher; a slot stays null until its cell is first edited, so buildTable
     * needs n of at most 300.
     */
    public static String[] cellValues = new String[300];

    public void buildTable(int n, int check) {

        // Rows per column, rounded up: n = 10 gives 3, and n = 8 gives 2.
        int row_quantity = (n%4 != 0) ? n/4 + 1 : n/4;

        LinearLayout tableView = new LinearLayout(this);
        RowHelper.applyParams(-1, -2, tableView, 0);
        tableContainer.addView(tableView);

        // Running cell index across all columns, filled column by column and top to bottom.
        int num = 0;
        for (int i = 0; i < 4; i++) {

            // MATCH_PARENT width, WRAP_CONTENT height and the same weight of 4 in every column, so
            // the four columns share the width evenly.
            LinearLayout.LayoutParams coloumnParams = new LinearLayout.LayoutParams(-1, -2, 4f);
            LinearLayout columnLayout = new LinearLayout(this);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            columnLayout.setLayoutParams(coloumnParams);
            tableView.addView(columnLayout);

            for (int j = 0; j < row_quantity; j++) {

                EditText myEditText = new EditText(this);

                // Nuevo
                if (check == 0 ) {
                    myEditText.setText("");
                }
                // Editar
                else if (check == 1) {
                    // Edit mode refills the cell from cellValues; the watcher is attached later,
                    // so this load does not write back.
                    String value = cellValues[num];
                    myEditText.setText(value);
                }

                myEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                myEditText.setBackgroundResource(R.drawable.border_table);
                myEditText.setTextColor(Color.BLACK);
                myEditText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                if(num <= n){
                    myEditText.setHint("" + (num + 1));
                }
                // Reaching n ends this column, and the EditText just made is never added; every
                // later column breaks at once. With n = 10 the columns hold 3, 3, 3 and 1 cells.
                if(num == n) {
                    break;
                }
                myEditText.setHintTextColor(Color.GRAY);
                // The watcher index equals the hint minus one, so hint 1 maps to cellValues[0].
                myEditText.addTextChangedListener(new CellTextWatcher(num));
                num++;

                LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(-1, -2, 1.0f);
                myEditText.setLayoutParams(columnParams);

                columnLayout.addView(myEditText);
            }
        }

        // Each build replaces the previous calculate listener.
        calculateButton.setOnClickListener(new FisherCalcularListener(this, 1));
    }

    @Override public void onBackPressed() {super.onBackPressed(); finish();}
    @SuppressLint({"MissingInflatedId", "UseCompatLoadingForColorStateLists"})
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh101_agrupado_puntualmente);

        backButton = findViewById(R.id.atras);
        barsCheck = findViewById(R.id.cb_barras);
        circularCheck = findViewById(R.id.cb_circular);
        radarCheck = findViewById(R.id.cb_radar);

        countInput = findViewById(R.id.NA_CantidadDatos);
        quartileInput = findViewById(R.id.NA_Quartil);
        decileInput = findViewById(R.id.NA_Decile);
        percentileInput = findViewById(R.id.NA_Percentil);
        populationRadio=findViewById(R.id.poblacional);
        sampleRadio=findViewById(R.id.muestral);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        // Contenedor padre
        tableContainer = findViewById(R.id.Premiun_HojaCalculoEditado);

        newButton = findViewById(R.id.Premiun_Nuevo);
        operationButton = findViewById(R.id.Premiun_OperacionHC);
        calculateButton = findViewById(R.id.Premiun_CalcularOperacion);

        operationButton.setOnClickListener(new ProportionFormulaListener(1, this));
        newButton.setOnClickListener(new NewTableListener(1, this));
        backButton.setOnClickListener(new KnownSigmaBackListener(this, 1));

        Button historialButton = findViewById(R.id.historial);
        historialButton.setOnClickListener(new KnownSigmaFormulaListener(this, 1));

        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        ViewGroup mainLayout = (ViewGroup) rootView.getChildAt(0);
        // The banner is attached to the first child of the content frame, which is the root of the
        // layout set above.
        AdBannerHelper.attach(this, mainLayout);
    }

}
