/*
 * Collects the data for a one-factor ANOVA. The user gives study and sample counts and a
 * significance level, and buildInputTable lays out an editable grid with one header and one column
 * of cells per study. IndexTextWatcher and CellTextWatcher push header and cell edits into the
 * static arrays groupNames and cellValues, which outlive any single activity instance and are
 * therefore reset on back press. showHistory loads the newest saved rows of the ANOVA1FACTOR table
 * into a bottom sheet, and onCreate binds views and attaches the listeners that drive the rest.
 */
package desarrollo.apppruebahipotesis.estadisticaph.AnovaRL.Anova;

import adsupport.AdBannerHelper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.n;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import database.DatabaseHelper;

import dbutil.CursorReader;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import handlers.ClearInputsListener;
import handlers.DeleteHistoryListener;
import handlers.ShowResolutionListener;
import handlers.UnequalVarBackListener;
import handlers.UnequalVarFormulaListener;
import handlers.ValidateGroupsListener;

import history.HistoryAdapter;

import textutil.StringFactory;

import java.util.ArrayList;

public class PDH100_AnovaUnFactor extends BaseActivity {
    public TextView addTextView;

    // Array to store user-provided group names
    public static String[] groupNames = new String[300];

    public EditText studyCountInput;  // User input for number of studies
    public EditText sampleCountInput; // User input for number of samples per study
    public EditText significanceInput;
    public Button validateGroupsButton; // Button to validate the groups
    public LinearLayout buttonsLayout; // Linear layout for buttons
    public LinearLayout dataContainer; // Container for dynamically created table
    public Button showResolutionButton;

    /**
     * Indexed [row][col], while the screen shows each study as a column. It is static so
     * CellTextWatcher can write it without a reference to the activity, and a row or column index
     * past 299 throws ArrayIndexOutOfBoundsException.
     */
    public static String[][] cellValues = new String[300][300];
    public String[][] cellInputs = new String[300][300];

    // Constants for mathematical operations
    public double PI_VALUE = Math.PI;
    /**
     * Field initializers run in declaration order, so PI_VALUE is already set here and this holds
     * π/2, about 1.5708.
     */
    public double HALF_PI_VALUE = PI_VALUE / 2;

    // Sums 1 plus successive terms for i from startIndex to endIndex in steps of 2
    public double computeSeries(double x, double startIndex, double endIndex, double subtractionFactor) {
        double result = 1;
        double term = 1;
        double decrement = subtractionFactor;

        // Each term is the previous one times x·i/(i − subtractionFactor), for i = startIndex,
        // startIndex+2, … up to endIndex. For example, x = 0.5, start 2, end 4 and factor 1 give
        // terms 1 and 0.667, for a result of 2.667. If startIndex exceeds endIndex the loop is
        // skipped and 1 is returned, and an i equal to subtractionFactor divides by zero, giving
        // an infinite or NaN result.
        for (double i = startIndex; i <= endIndex; i += 2) {
            term = term * x * i / (i - decrement);
            result += term;
        }
        return result;
    }

    /**
     * Creates and displays the input table dynamically based on user input.
     *
     * @param studyCount  Number of columns (studies).
     * @param sampleCount Number of rows (samples per study).
     */
    public void buildInputTable(final int studyCount, final int sampleCount, int shouldClearInputs) {
        // Each call appends one horizontal row to dataContainer holding one vertical LinearLayout
        // per study, so studies sit side by side and samples stack downward.
        LinearLayout rowLayout = new LinearLayout(PDH100_AnovaUnFactor.this);
        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
        dataContainer.addView(rowLayout);

        // Dynamically create input fields for the table
        for (int col = 0; col < studyCount; col++) {
            LinearLayout columnLayout = new LinearLayout(PDH100_AnovaUnFactor.this);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            rowLayout.addView(columnLayout);

            EditText headerEditText = new EditText(PDH100_AnovaUnFactor.this);
            headerEditText.setText(groupNames[col]);
            // Header text is capped at 11 characters. Because the text is set before the watcher
            // is attached, restoring a saved name does not write back into groupNames.
            headerEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            headerEditText.setBackgroundResource(R.drawable.border_table);
            headerEditText.setTextColor(Color.BLACK);
            headerEditText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            headerEditText.addTextChangedListener(new IndexTextWatcher(col));
            columnLayout.addView(headerEditText);

            for (int row = 0; row < sampleCount; row++) {
                EditText cellEditText = new EditText(PDH100_AnovaUnFactor.this);
                cellEditText.setText("");
                // With shouldClearInputs 0 every cell starts blank, and any other value restores
                // the stored text; for example, sample 2 of study 1 is read from cellValues[1][0].
                // The watcher is attached afterwards, so this initial text is not copied into
                // cellValues.
                if (shouldClearInputs == 0) {
                    cellEditText.setText("");
                } else {
                    cellEditText.setText(cellValues[row][col]);
                }
                cellEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                cellEditText.setBackgroundResource(R.drawable.border_table);
                cellEditText.setTextColor(Color.BLACK);
                cellEditText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                // The hint numbers rows from 1, so row index 0 shows "1".
                cellEditText.setHint("" + (row + 1));
                cellEditText.setHintTextColor(Color.GRAY);
                TextWatcher textWatcher = new CellTextWatcher(row, col);
                cellEditText.addTextChangedListener(textWatcher);
                // The width of 450 is in pixels, so the cell's physical width changes with screen
                // density.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(450, LinearLayout.LayoutParams.WRAP_CONTENT);
                cellEditText.setLayoutParams(layoutParams);
                columnLayout.addView(cellEditText);
            }
        }

        // The resolution listener is replaced on every build, so it always carries the latest
        // study and sample counts.
        showResolutionButton.setOnClickListener(new ShowResolutionListener(this, studyCount, sampleCount, 0));
    }

    public void showHistory() {
        final BottomSheetDialog historyDialog = new BottomSheetDialog(this);
        historyDialog.setContentView(R.layout.pdh100_a_historial_anova);
        historyDialog.show();

        RecyclerView historyRecyclerView = historyDialog.findViewById(R.id.recycleview);
        ArrayList<String> historyData1 = new ArrayList<>();
        ArrayList<String> historyData2 = new ArrayList<>();
        ArrayList<String> formulas = new ArrayList<>();
        ArrayList<String> formulas2 = new ArrayList<>();

        SQLiteDatabase database = new DatabaseHelper(this).getReadableDatabase();
        Cursor cursor = null;
        if (database != null) {
            // Only the 10 newest rows by _id are read, newest first.
            cursor = database.rawQuery("SELECT * FROM ANOVA1FACTOR ORDER BY _id DESC LIMIT 10", null);
        }
        // With no rows a toast reports it, and the adapter below still receives four empty lists.
        if (cursor.getCount() == 0) {
            Toast.makeText(this, "No data", Toast.LENGTH_SHORT).show();
        } else {
            while (cursor.moveToNext()) {

                // Each row is passed to CursorReader twice: column indexes 0 and 1 are paired with
                // historyData1 and formulas, and 2 and 3 with historyData2 and formulas2.
                CursorReader.readColumns(cursor, 0, historyData1, 1, formulas);
                CursorReader.readColumns(cursor, 2, historyData2, 3, formulas2);

            }
        }

        HistoryAdapter adaptador = new HistoryAdapter(this, historyData1, formulas, historyData2, formulas2);
        // The click listener is assigned through the HistoryAdapter class, so this replaces any
        // listener installed by an earlier dialog.
        HistoryAdapter.onItemClickListener = new HistoryAdapter.OnItemClickListener() {
            // Listener for item clicks
        };

        historyRecyclerView.setAdapter(adaptador);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        TextView deleteButton = historyDialog.findViewById(R.id.eliminar);
        deleteButton.setOnClickListener(new DeleteHistoryListener(this, historyDialog, 0));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // groupNames and cellValues are static, so without this reset a later visit would rebuild
        // the table with the previous entries. Every header and cell within the entered study and
        // sample counts is set to an empty string, and entries beyond those counts are left as
        // they are.
        if (!StringFactory.isEmpty(studyCountInput) && !StringFactory.isEmpty(sampleCountInput)) {
            for (int i = 0; i < n.a(studyCountInput); i++) {
                if (groupNames[i] == "" && groupNames[i] == null) {
                    break;
                } else {
                    groupNames[i] = "";
                }
                for (int j = 0; j < n.a(sampleCountInput); j++) {
                    if (cellValues[j][i] == "" && cellValues[j][i] == null) {
                        break;
                    } else {
                        cellValues[j][i] = "";
                    }
                }
            }
        }

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh100_anova_un_factor);

        studyCountInput = findViewById(R.id.A1_ANOVA_CantidadEstudios);
        sampleCountInput = findViewById(R.id.A1_ANOVA_CantidadMuestras);
        significanceInput = findViewById(R.id.A1_ANOVA_NivelSignificacion);
        addTextView = findViewById(R.id.textoAdd);

        validateGroupsButton = findViewById(R.id.A1_ANOVA_ValidarGrupos);
        showResolutionButton = findViewById(R.id.A1_ANOVA_MostrarResolucion);

        dataContainer = findViewById(R.id.ANOVA_datos_vista);
        buttonsLayout = findViewById(R.id.A1_ANOVA_AbrirBotonesLinear);

        // Button listeners
        validateGroupsButton.setOnClickListener(new ValidateGroupsListener(0, this));

        Button clearInputsButton = findViewById(R.id.A1_ANOVA_btn_Nuevo);
        clearInputsButton.setOnClickListener(new ClearInputsListener(0, this));

        Button backButton = findViewById(R.id.atras);
        backButton.setOnClickListener(new UnequalVarBackListener(this, 0));

        FloatingActionButton historyButton = findViewById(R.id.historial);
        historyButton.setOnClickListener(new UnequalVarFormulaListener(this, 0));

        // Ad setup
        final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
        // The banner goes into the first child of the window's content frame, which is the root
        // view inflated from pdh100_anova_un_factor.
        ViewGroup adContainer = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        AdBannerHelper.loadBanner(this, AD_UNIT_ID, adContainer);
    }
}
