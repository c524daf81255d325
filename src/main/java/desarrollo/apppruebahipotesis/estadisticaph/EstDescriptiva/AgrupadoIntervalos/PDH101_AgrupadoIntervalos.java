/*
 * Screen that takes a data count, quartile, decile and percentile positions, chart choices and a
 * population or sample option, and builds a four-column numeric entry grid. Every grid cell
 * carries an AgrupadoCellWatcher that writes its text into the static cellValues array. buildTable
 * can then rebuild the grid with the same values in refill mode. onCreate looks up the views,
 * attaches the spreadsheet, new, back and history listeners, and adds the default banner. The
 * calculate button is wired only by buildTable, so it has no listener before the first table is
 * built.
 */
package desarrollo.apppruebahipotesis.estadisticaph.EstDescriptiva.AgrupadoIntervalos;

import strings.StringFactory;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import views.LayoutHelper;

import base.BaseActivity;

import proportion.RowHelper;

import ads.AdBannerHelper;

import groupedlisteners.AgrupadoBackListener;
import groupedlisteners.AgrupadoHistoryListener;
import groupedlisteners.AgrupadoNewListener;
import groupedlisteners.AgrupadoSpreadsheetListener;

import buttons.ProportionNewButtonListener;

public class PDH101_AgrupadoIntervalos extends BaseActivity {
    public LinearLayout tableContainer;
    public EditText dataCountInput, quartileInput,
            decileInput, percentileInput;
    public Button spreadsheetButton;
    public Button newButton;
    public Button calculateButton;
    public CheckBox barChartCheck, pieChartCheck,
            radarChartCheck;
    public RadioButton populationRadio, sampleRadio;
    /**
     * Shared by all instances because it is static. It holds 300 text slots indexed by cell
     * position, and each slot is null until its cell is edited.
     */
    public static String[] cellValues = new String[300];
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh101_agrupado_intervalos);
        barChartCheck = findViewById(R.id.cb_barras);
        pieChartCheck = findViewById(R.id.cb_circular);
        radarChartCheck = findViewById(R.id.cb_radar);
        dataCountInput = findViewById(R.id.NA_CantidadDatos);
        quartileInput = findViewById(R.id.NA_Quartil);
        decileInput = findViewById(R.id.NA_Decile);
        percentileInput = findViewById(R.id.NA_Percentil);
        populationRadio = findViewById(R.id.poblacional);
        sampleRadio = findViewById(R.id.muestral);

        tableContainer = findViewById(R.id.Premiun_HojaCalculoEditado);
        newButton = findViewById(R.id.Premiun_Nuevo);
        spreadsheetButton = findViewById(R.id.Premiun_OperacionHC);
        calculateButton = findViewById(R.id.Premiun_CalcularOperacion);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        // calculateButton is looked up here but gets its listener only in buildTable.
        spreadsheetButton.setOnClickListener(new AgrupadoSpreadsheetListener(0, this));
        newButton.setOnClickListener(new AgrupadoNewListener(0, this));
        Button backButton = findViewById(R.id.atras);
        backButton.setOnClickListener(new AgrupadoBackListener(0, this));
        Button historyButton = findViewById(R.id.historial);
        historyButton.setOnClickListener(new AgrupadoHistoryListener(0, this));
        ViewGroup container = findViewById(android.R.id.content);
        ViewGroup mainLayout = (ViewGroup) container.getChildAt(0);
        AdBannerHelper.showDefaultBanner(this, mainLayout);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * The first argument is the number of cells wanted, not rows. rowCount selects the fill: 0
     * clears each cell, 1 copies cellValues back in, and other values leave the new cells empty.
     * The new row is appended to tableContainer without removing rows from earlier calls.
     */
    public final void buildTable(int maxRows, int rowCount) {
        int maxCols = 4;
        int maxCells = maxRows;

        // Gives the cells per column, rounded up: 7 cells give 2 per column, placed as 0-1, 2-3,
        // 4-5 and 6.
        maxRows = (maxRows % maxCols != 0) ? ((maxRows / maxCols) + 1) : (maxRows / maxCols);

        LinearLayout row = new LinearLayout(this);
        RowHelper.setupRow(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, row, 0);
        tableContainer.addView(row);

        int cellIndex = 0;
        for (int i = 0; i < maxCols; i++) {
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 4));
            row.addView(column);

            for (int j = 0; j < maxRows; j++) {
                EditText cell = new EditText(this);
                if (rowCount == 0) {
                    cell.setText("");
                } else if (rowCount == 1) {
                    // Refill reads the slot with the same index the watcher below writes, so a
                    // cell gets back the text it last held.
                    cell.setText(cellValues[cellIndex]);
                }
                // The keyboard allows digits and a decimal point.
                cell.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                cell.setBackgroundResource(R.drawable.border_table);
                cell.setTextColor(Color.BLACK);
                cell.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // Hints number cells from 1. Once cellIndex equals maxCells the loop breaks before
                // that EditText is added. With 7 cells, column 3 stops after cell 6. Later columns
                // can end up empty but are still added to the row.
                if (cellIndex <= maxCells) {
                    cell.setHint(StringFactory.newBuilder("").append(cellIndex + 1).toString());
                }
                if (cellIndex == maxCells) {
                    break;
                }
                cell.setHintTextColor(Color.GRAY);
                cell.addTextChangedListener(new AgrupadoCellWatcher(cellIndex));
                cellIndex++;
                LayoutHelper.setWeightedParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f, cell);
                column.addView(cell);
            }
        }

        // Set on every build, so the latest call decides the listener.
        calculateButton.setOnClickListener(new ProportionNewButtonListener(2, this));
    }
}
