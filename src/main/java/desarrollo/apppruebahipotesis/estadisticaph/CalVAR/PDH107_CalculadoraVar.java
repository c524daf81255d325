/*
 * Screen that reads a data count and a population or sample choice, then builds a numeric entry
 * grid on request. buildTable lays out cells in four columns. Each cell has a CalVarCellWatcher
 * that copies its text into the static cellValues array, and a rebuild in refill mode reads the
 * text back from there. onCreate wires the other buttons and shows the default banner.
 * calculateButton only gets its listener in buildTable, so it does nothing until a table has been
 * built.
 */
package desarrollo.apppruebahipotesis.estadisticaph.CalVAR;

import strings.StringFactory;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import views.LayoutHelper;

import base.BaseActivity;

import proportion.RowHelper;

import ads.AdBannerHelper;

import listeners.FisherCalcularListener;
import listeners.StudentBackListener;
import listeners.StudentCalcularListener;
import listeners.ZBackListener;
import listeners.ZCalcularListener;

public class PDH107_CalculadoraVar extends BaseActivity {
    public EditText dataCountInput;
    public Button newButton;
    public Button calculateButton;
    public Button spreadsheetButton;
    public LinearLayout tableContainer;
    public RadioButton populationRadio, sampleRadio;
    /**
     * This array is static, so every instance shares it and it survives recreation of the
     * activity. Slots start as null, and a null handed to EditText.setText shows as empty. Cell
     * indices of 300 or more do not fit.
     */
    public static String[] cellValues = new String[300];
    public Button backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh107_calculadora_var);
        backButton = findViewById(R.id.atras);
        dataCountInput = findViewById(R.id.Cant_datos);
        populationRadio = findViewById(R.id.poblacional);
        sampleRadio = findViewById(R.id.muestral);
        newButton = findViewById(R.id.Premiun_Nuevo);
        spreadsheetButton = findViewById(R.id.Premiun_OperacionHC);
        calculateButton = findViewById(R.id.Premiun_CalcularOperacion);
        tableContainer = findViewById(R.id.CajaBox);
        spreadsheetButton.setOnClickListener(new FisherCalcularListener(this, 0));
        newButton.setOnClickListener(new StudentCalcularListener(0, this));
        backButton.setOnClickListener(new StudentBackListener(0, this));
        Button historyButton = findViewById(R.id.historial);
        historyButton.setOnClickListener(new ZBackListener(0, this));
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
     * maxRows is really the total number of cells, and rowCount is a mode: 0 gives blank cells, 1
     * refills them from cellValues, and any other value leaves them unset. Each call adds a new
     * row to tableContainer; nothing here removes earlier rows.
     */
    public final void buildTable(int maxRows, int rowCount) {
        int maxCols = 4;
        int maxCells = maxRows;

        // Rounds the cells per column up: 10 cells give 3 per column, filled top to bottom as 0-2,
        // 3-5, 6-8 and then 9.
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
                    cell.setText(cellValues[cellIndex]);
                }
                cell.setInputType(8194);
                cell.setBackgroundResource(R.drawable.border_table);
                cell.setTextColor(Color.BLACK);
                cell.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // Hints count from 1, so cell 0 shows "1". When cellIndex reaches maxCells the
                // extra EditText is dropped before being added. With 5 cells, column 2 stops after
                // cell 4 and column 3 stays empty.
                if (cellIndex <= maxCells) {
                    cell.setHint(StringFactory.newBuilder("").append(cellIndex + 1).toString());
                }
                if (cellIndex == maxCells) {
                    break;
                }
                cell.setHintTextColor(Color.GRAY);
                // Each watcher holds its own index, so edits land in the slot the refill mode
                // reads for the same position.
                cell.addTextChangedListener(new CalVarCellWatcher(cellIndex));
                cellIndex++;
                LayoutHelper.setWeightedParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0f, cell);
                column.addView(cell);
            }
        }

        // Each call replaces the listener set by the previous build.
        calculateButton.setOnClickListener(new ZCalcularListener(0, this));
    }

    /**
     * Works like a four-place version of roundTo3: 3.14159 becomes 31415.9, then 31416, then
     * 3.1416.
     */
    public final double roundTo4(double number) {
        return (double) Math.round(number * 10000) / 10000;
    }
}
