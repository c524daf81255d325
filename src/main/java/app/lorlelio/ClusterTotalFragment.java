/*
 * Hosts the cluster-sampling screen for estimating a population total. It finds the input fields,
 * builds an editable grid whose cell text is mirrored into cellValues, and binds a
 * CalculateClickListener2 sized to that grid to the calculate button. Other work enters through
 * callbacks: the restart, history and formula requests, and recognised text through TextCallback,
 * which onAttach hands to SpeechUtils together with this fragment. The history sheet lists records
 * of type 2 from ResultRecordStore, the type the calculate listener writes.
 */
package app.lorlelio;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.runnables.HistoryItemListener;

import app.adapter.ConglomeradoAdapter;


import app.callback.ViewStateListener;

import app.click.ClickDispatcher;
import app.click.ClickHandler;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.database.ResultRecordStore;

import desarrollo.apppruebahipotesis.estadisticaph.R;


import app.history.LatexDrawableSetter;

import stats2.Item;

import app.navigation.VoiceCommandRegistry;

import app.ui.BackgroundRenderer;

import app.anova.results.ActionClickListener;
import app.anova.results.ActivityClickListener;

import app.speech.SpeechUtils;

import app.input.EditTextStyler;

import textsearch.WordSearch;

import callbacks.TextCallback;

import java.util.ArrayList;

import ru.noties.jlatexmath.JLatexMathView;

import androidx.fragment.app.FragmentManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

public class ClusterTotalFragment extends androidx.fragment.app.Fragment implements ViewStateListener, TextCallback {
    /**
     * Read by NoOpDialogListener2 for dialog kind 0.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Holds what SpeechUtils.attachSpeechResult returns; set each time the fragment attaches.
     */
    public ActivityResultLauncher presenter;
    public TextView calculateButton;
    public TextView deleteButton;
    public LinearLayout dataContainer;
    public EditText totalInput;
    public EditText clusterCountInput;
    public EditText errorInput;
    public RecyclerView historyList;
    public BottomSheetDialog historySheet;
    public TextView restartButton;
    public TextView totalResultView;
    /**
     * Grid text indexed [row][column], written by the cell text watchers and read by
     * CalculateClickListener2. It is fixed at 300 by 300, so a grid must stay within 300 rows and
     * 300 columns. Cells never edited stay null.
     */
    public final String[][] cellValues;
    public final double[][] numericValues;

    public ClusterTotalFragment() {
        this.cellValues = new String[300][300];
        this.numericValues = new double[300][300];
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.presenter = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.pdh102_conglomerado_total, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.totalInput = view.findViewById(R.id.TotalConglomerados);
        this.clusterCountInput = view.findViewById(R.id.CantidadConglomerados);
        this.errorInput = view.findViewById(R.id.ErrorEstimacion);
        this.dataContainer = view.findViewById(R.id.Datos);
        this.restartButton = view.findViewById(R.id.restartBotton);
        this.totalResultView = view.findViewById(R.id.resultadoTotal);
        this.calculateButton = view.findViewById(R.id.Calcular);
        TextView textView = view.findViewById(R.id.yi);
        this.totalResultView.setOnClickListener(new ActionClickListener(3, this));
        this.restartButton.setOnClickListener(new ClickDispatcher(3, this));
        ((ImageView) view.findViewById(R.id.btnFormula)).setOnClickListener(new app.anova.ClickDispatcher(4, this));
        TextView textView2 = view.findViewById(R.id.guardar);
        ((TextView) view.findViewById(R.id.guardados)).setOnClickListener(new ActivityClickListener(this, 2));
    }

    @Override
    public final void onHistoryRequested() {
        showHistory();
    }

    @Override
    public final void onRestartRequested() {
        openNewTable();
    }

    /**
     * Rounds half up to four decimal places: 2.345678 becomes 23456.78, rounds to 23457, and
     * divides back to 2.3457.
     */
    public final double round4(double value) {
        return Math.round(value * 10000.0d) / 10000.0d;
    }

    /**
     * Adds one horizontal row holding a vertical layout per column, each with one EditText per
     * row. A cellType of 0 starts cells blank; any other value refills them from cellValues, so a
     * rebuilt grid shows what was typed before. Each call appends to dataContainer without
     * removing earlier children.
     */
    public final void buildDataGrid(int columns, int rows, int cellType) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setHorizontalGravity(4);
        this.dataContainer.addView(linearLayout);
        for (int column = 0; column < columns; column++) {
            LinearLayout linearLayout2 = new LinearLayout(getActivity());
            linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0f));
            linearLayout2.setOrientation(LinearLayout.VERTICAL);
            linearLayout.addView(linearLayout2);
            for (int row = 0; row < rows; row++) {
                EditText editText = new EditText(getActivity());
                if (cellType == 0) {
                    editText.setText("");
                } else {
                    editText.setText(this.cellValues[row][column]);
                }
                EditTextStyler.applyTableCellStyle(editText);
                // The hint numbers rows from 1.
                editText.setHint("" + (row + 1));
                // Copies of the loop counters for the watcher to capture: the inner class needs
                // effectively final values, and each watcher must keep its own cell's coordinates.
                int cellRow = row;
                int cellColumn = column;
                editText.addTextChangedListener(new TextWatcher() {
                    public final void afterTextChanged(Editable editable) {
                        String text = editable.toString();
                        if (text.isEmpty()) {
                            text = "";
                        }
                        // Stores the text on every change, so a cell that was typed in and then
                        // cleared holds an empty string, not null.
                        ClusterTotalFragment.this.cellValues[cellRow][cellColumn] = text;
                    }

                    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    }
                });
                editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                linearLayout2.addView(editText);
            }
        }
        // The calculate listener is replaced on every build, so it always carries the latest
        // grid's column and row counts.
        this.calculateButton.setOnClickListener(new CalculateClickListener2(this, columns, rows));
    }

    @Override
    public final void onFormulaRequested() {
        showFormulas();
    }

    /**
     * Swaps this fragment in its container for a fresh instance, which starts with new empty cell
     * arrays, so the typed values and grid of this one are dropped.
     */
    public final void openNewTable() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        ClusterTotalFragment clusterTotalFragment = new ClusterTotalFragment();
        transaction.replace(getId(), clusterTotalFragment);
        transaction.commit();
    }

    /**
     * A new sheet is created on each call and kept in historySheet, where DialogActionListener
     * kind 0 dismisses it after clearing the records.
     */
    public final void showHistory() {
        FragmentActivity activity = requireActivity();
        this.historySheet = new BottomSheetDialog(activity);
        this.historySheet.setContentView(R.layout.pdh102_s_historial_st1);
        this.historySheet.show();
        this.historyList = this.historySheet.findViewById(R.id.recycleview);
        this.deleteButton = this.historySheet.findViewById(R.id.eliminar);
        activity = requireActivity();
        ResultRecordStore recordStore = new ResultRecordStore(activity);
        ArrayList arrayList = new ArrayList();
        // Rows are read by position: column 0 is the index and columns 1 to 3 are the title,
        // subtitle and detail. With no rows a toast shows, and the sheet still gets an adapter
        // over the empty list.
        Cursor cursor = recordStore.queryConglomerate(2);
        if (cursor.getCount() == 0) {
            Toast.makeText(this.getActivity(), "No data", Toast.LENGTH_SHORT).show();
        } else {
            while (cursor.moveToNext()) {
                int index = cursor.getInt(0);
                String title = cursor.getString(1);
                String subtitle = cursor.getString(2);
                String detail = cursor.getString(3);
                Item item = new Item();
                item.index = index;
                item.title = title;
                item.subtitle = subtitle;
                item.detail = detail;
                arrayList.add(item);
            }
        }
        activity = requireActivity();
        ConglomeradoAdapter adapter = new ConglomeradoAdapter(activity, arrayList);
        // The item listener is a static field on ConglomeradoAdapter, so every adapter instance
        // shares it and each call overwrites it.
        ConglomeradoAdapter.listener = new HistoryItemListener(5, this);
        this.historyList.setAdapter(adapter);
        requireActivity();
        this.historyList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        this.deleteButton.setOnClickListener(new ClickHandler(5, this));
        // The store is closed only after the cursor rows have been copied into items.
        recordStore.close();
    }

    /**
     * Renders the two formulas that CalculateClickListener2 evaluates, n = NS²/(ND + S²) and D =
     * B²/4N², into the sheet's math views. A failure while starting the rendering shows a short
     * toast, and the sheet still opens.
     */
    public final void showFormulas() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.requireActivity(), R.style.AppBottomSheetDialogTheme);
        View inflate = LayoutInflater.from(this.requireActivity()).inflate(R.layout.pdh106_sheet_formula, null);
        JLatexMathView latexView1 = inflate.findViewById(R.id.formula1);
        JLatexMathView latexView2 = inflate.findViewById(R.id.formula2);
        latexView1.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        latexView2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        try {
            BackgroundRenderer.INSTANCE.render("n = \\frac{NS^2}{ND+S^2}", new LatexDrawableSetter(latexView1, 2));
            BackgroundRenderer.INSTANCE.render("D = \\frac{B^2}{4N^2}", new LatexDrawableSetter(latexView2, 1));
        } catch (Exception exception) {
            Toast.makeText(this.requireActivity(), "T-T", Toast.LENGTH_SHORT).show();
        }
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
    }

    @Override
    public final void onText(String text) {
        // Speech text is matched against the command list built for this screen, and the best
        // match is opened.
        WordSearch.openBestMatch(this.requireActivity(), text, VoiceCommandRegistry.INSTANCE.buildConglomeradoCommands(this.requireActivity(), this));
    }
}
