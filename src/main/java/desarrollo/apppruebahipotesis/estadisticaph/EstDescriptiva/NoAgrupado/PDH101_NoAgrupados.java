/*
 * Gives the user a grid of numeric cells whose text is kept in the static answers array.
 * buildTable creates n cells spread over four equal-width columns, filling each column top to
 * bottom. It attaches a CellTextWatcher to each cell, so every edit lands in answers at that
 * cell's zero-based index. With editar == 1 the cells are refilled from answers, which, being
 * static, still holds earlier entries. onCreate binds the views, wires the operation, new, back
 * and historial buttons to listener objects and attaches an ad banner; the calculate button is
 * wired only at the end of buildTable.
 */
package desarrollo.apppruebahipotesis.estadisticaph.EstDescriptiva.NoAgrupado;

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

import actions.BackClickListener;
import actions.StudentBackListener;
import actions.ZBackListener;

import ads.AdBannerHelper;

import base.BaseActivity;

import calculation.CalculateListener;

import common.RowHelper;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import handlers.HistoryListener;

public class PDH101_NoAgrupados extends BaseActivity {

    public EditText countInput, quartileInput, decileInput, percentileInput;
    public RadioButton sampleRadio, populationRadio;
    public Button operationButton, newButton, calculateButton;
    public LinearLayout tableContainer;
    public CheckBox barsCheck, circularCheck, radarCheck;
    /**
     * Read and written by index through CellTextWatcher; n must be at most 300, and unedited slots
     * are null.
     */
    public static String[] answers = new String[300];

    @SuppressLint({"SetTextI18n", "ValidFragment", "ResourceAsColor", "RtlHardcoded"})
    public void buildTable(int n, int editar) {

        // Ceiling of n / 4: n = 5 gives 2 rows per column.
        int row_quantity = (n % 4 != 0) ? n / 4 + 1 : n / 4;

        LinearLayout tableView = new LinearLayout(this);
        RowHelper.applyParams(-1, -2, tableView, 0);
        tableContainer.addView(tableView);

        int num = 0;
        for (int i = 0; i < 4; i++) {

            // Each column fills the parent's width with weight 4, so the four columns split the
            // row equally.
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(-1, -2, 4f);
            LinearLayout columnLayout = new LinearLayout(this);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            columnLayout.setLayoutParams(columnParams);
            tableView.addView(columnLayout);

            for (int j = 0; j < row_quantity; j++) {

                EditText myEditText = new EditText(this);

                // 0 leaves the cell empty, 1 restores answers[num], and any other value sets no
                // text; both happen before the watcher is added, so answers is not rewritten.
                if (editar == 0) {
                    myEditText.setText("");
                } else if (editar == 1) {
                    String value = answers[num];
                    myEditText.setText(value);
                }

                // Numeric keyboard that allows a decimal point.
                myEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                myEditText.setBackgroundResource(R.drawable.border_table);
                myEditText.setTextColor(Color.BLACK);
                myEditText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

                // The hint shows the one-based position, which is the answers index plus one.
                if(num <= n) {
                    myEditText.setHint("" + (num + 1));
                }

                // Stopping at n drops the EditText just made, and later columns create one and
                // break at once; for n = 5 the columns hold 2, 2 and 1 cells, and the fourth stays
                // empty.
                if(num == n) {
                    break;
                }

                myEditText.setHintTextColor(Color.GRAY);

                myEditText.addTextChangedListener(new CellTextWatcher(num));
                num++;

                LinearLayout.LayoutParams columnParams2 = new LinearLayout.LayoutParams(-1, -2, 1.0f);
                myEditText.setLayoutParams(columnParams2);

                columnLayout.addView(myEditText);
            }
        }

        // Rebuilding the grid replaces this listener with a fresh one.
        calculateButton.setOnClickListener(new CalculateListener(this, 0));
    }

    @Override public void onBackPressed() {super.onBackPressed(); finish();}
    @SuppressLint({"MissingInflatedId", "UseCompatLoadingForColorStateLists"})
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh101_no_agrupados);

        barsCheck = findViewById(R.id.cb_barras);
        circularCheck = findViewById(R.id.cb_circular);
        radarCheck = findViewById(R.id.cb_radar);

        countInput = findViewById(R.id.NA_CantidadDatos);
        quartileInput = findViewById(R.id.NA_Quartil);
        decileInput = findViewById(R.id.NA_Decile);
        percentileInput = findViewById(R.id.NA_Percentil);

        populationRadio = findViewById(R.id.poblacional);
        sampleRadio = findViewById(R.id.muestral);
        ProgressBar progressBar = findViewById(R.id.progressBar);

        // Contenedor padre
        tableContainer = findViewById(R.id.Premiun_HojaCalculoEditado);

        newButton = findViewById(R.id.Premiun_Nuevo);
        operationButton = findViewById(R.id.Premiun_OperacionHC);
        calculateButton = findViewById(R.id.Premiun_CalcularOperacion);

        operationButton.setOnClickListener(new StudentBackListener(1, this));
        newButton.setOnClickListener(new ZBackListener(1, this));

        Button backButton = findViewById(R.id.atras);
        backButton.setOnClickListener(new BackClickListener(1, this));

        Button historialButton = findViewById(R.id.historial);
        historialButton.setOnClickListener(new HistoryListener(1, this));

        ViewGroup rootView = (ViewGroup) findViewById(android.R.id.content);
        ViewGroup mainLayout = (ViewGroup) rootView.getChildAt(0);
        // The ad banner goes into the root view of the layout set above.
        AdBannerHelper.attach(this, mainLayout);
    }
}
