/*
 * Dispatches clicks on many screens by an integer id fixed at construction, casting the stored
 * controller to the class that id belongs to. Most ids call one method, show a sheet, clear fields
 * or open a yes/no confirmation whose yes listener does the work. Id 1 checks the requested row
 * count of a frequency table, locks the inputs and builds its editable grid, attaching per-row
 * focus listeners and text watchers. The default id opens a history bottom sheet filled from
 * SampleRecordStore, whose delete button is handled by ActionClickListener id 10.
 */
package app.listeners;

import app.ui.listeners.DeleteAllListener;

import app.history.StatisticsRecordList;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lorlelio.DialogConfirmListener2;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.database.SampleRecordStore;


import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.noAgrupado.activities.PDH101_NoAgrupados;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhProporcion.view.activities.PDH104_UnaProporcion;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities.PDH106_2Z_DesVarIguales;

import app.ui.dialogs.ArrayDialogHelper;

import app.frequency.FinishOrSubmitClickListener;
import app.frequency.CellFocusListenerTwo;
import app.frequency.SecondValuesTextWatcher;
import app.frequency.CellFocusListenerThree;
import app.frequency.FrequencyTextWatcher;
import app.frequency.CellFocusListener;
import app.frequency.LimitsTextWatcher;
import app.frequency.CellFocusListenerFive;
import app.frequency.CellTextWatcher;
import app.frequency.CellFocusListenerFour;
import app.frequency.ValuesTextWatcher;

import app.hypothesis2.CalleRenFragment;
import app.hypothesis2.RawDataTestFragment;

import itemactions.ItemActionListener;

import java.util.ArrayList;

import util.NumberParser;

import prompts.PositiveButtonListener;

import stats2.Item;

import app.samplesize.ProportionFragment;
import app.samplesize.SampleSizeMeanFragment;

import lg.TextSetter;

import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.fragment.HypothesisFragment;

import app.stratified.ConfirmDialogListener;
import app.stratified.NoOpDialogListener;
import app.stratified.OptimalAllocationFragment;
import app.stratified.StratifiedProportionFragment;

import app.input.EditTextStyler;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Chooses the branch; any value other than 0 to 11 goes to the history branch.
     */
    public final int switchId;
    /**
     * Kept as Object so one listener class serves all screens; each branch casts it and fails with
     * ClassCastException if given the wrong class.
     */
    public final Object controller;

    public SwitchClickListener(int switchId, Object controller) {
        this.switchId = switchId;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        switch (switchId) {
            case 0: {
                ((PDH101_NoAgrupados) controller).bottonSheet.show();
                return;
            }
            case 1: {
                PDH101_TablaFrecuencia table = (PDH101_TablaFrecuencia) controller;
                int initialValue = PDH101_TablaFrecuencia.DEFAULT_VALUE;
                int messageId;
                // Both checks run before anything changes, so a rejected click leaves the table
                // untouched and only shows a toast.
                if (table.allFieldsFilled()) {
                    // Worked example: a count of 12 passes and builds 12 rows; a count of 300 or
                    // more fails with the ANOVA_res_MenorQue299 message, while an unfilled form
                    // gets Regresion_ac_IngresarDatos instead.
                    if (NumberParser.parseInt(table.countInput) < 300) {
                        // The radios and the count field are disabled before building, so the
                        // grid's size and layout cannot change afterwards; if neither radio is
                        // checked, the inputs are still locked but no grid is built.
                        table.pairedRadio.setEnabled(false);
                        table.singleRadio.setEnabled(false);
                        // The summary is hidden and the hint and resultText are shown; resultText
                        // is the control that gets the calculate listener further down.
                        table.summaryText.setVisibility(View.GONE);
                        table.hintText.setVisibility(View.VISIBLE);
                        table.resultText.setVisibility(View.VISIBLE);
                        table.countInput.setEnabled(false);
                        int count = NumberParser.parseInt(table.countInput);
                        // Paired data: three input columns per row
                        if (table.pairedRadio.isChecked()) {
                            // Arrays are sized by count, but only slots 0 and 1 are set to ""
                            // here; the remaining slots stay null until a cell watcher writes
                            // them. A count below 2 sets only the slots that exist.
                            table.firstColumnValues = new String[count];
                            table.secondColumnValues = new String[count];
                            table.entryValues = new String[count];
                            // rows parses the same count field again and equals count, since
                            // nothing changes the field in between.
                            int rows = NumberParser.parseInt(table.countInput);
                            for (int j = 0; j < Math.min(2, count); j++) {
                                table.firstColumnValues[j] = "";
                                table.secondColumnValues[j] = "";
                                table.entryValues[j] = "";
                            }
                            // Three horizontal rows go into the three existing bands, and each row
                            // holds one vertical column of weight 4; the columns collect one cell
                            // per data row.
                            LinearLayout topRow = new LinearLayout(table);
                            topRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            topRow.setOrientation(LinearLayout.HORIZONTAL);
                            table.topLayout.addView(topRow);
                            LinearLayout middleRow = new LinearLayout(table);
                            middleRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            middleRow.setOrientation(LinearLayout.HORIZONTAL);
                            table.simpleLayout.addView(middleRow);
                            LinearLayout bottomRow = new LinearLayout(table);
                            bottomRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            bottomRow.setOrientation(LinearLayout.HORIZONTAL);
                            table.bottomLayout.addView(bottomRow);
                            LinearLayout topColumn = new LinearLayout(table);
                            topColumn.setOrientation(LinearLayout.VERTICAL);
                            topColumn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 4.0F));
                            topRow.addView(topColumn);
                            LinearLayout middleColumn = new LinearLayout(table);
                            middleColumn.setOrientation(LinearLayout.VERTICAL);
                            middleColumn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 4.0F));
                            middleRow.addView(middleColumn);
                            LinearLayout bottomColumn = new LinearLayout(table);
                            bottomColumn.setOrientation(LinearLayout.VERTICAL);
                            bottomColumn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 4.0F));
                            bottomRow.addView(bottomColumn);
                            // Each row i creates one cell per column;
                            // setShowSoftInputOnFocus(false) keeps the system keyboard from
                            // opening when a cell is focused, and each cell's focus listener gets
                            // the table and that cell.
                            for (int i = 0; i < rows; i++) {
                                EditText topCell = new EditText(table);
                                topCell.setShowSoftInputOnFocus(false);
                                topCell.setText("");
                                EditTextStyler.applyTableCellStyle(topCell);
                                EditText middleCell = new EditText(table);
                                middleCell.setShowSoftInputOnFocus(false);
                                middleCell.setText("");
                                EditTextStyler.applyTableCellStyle(middleCell);
                                EditText bottomCell = new EditText(table);
                                bottomCell.setShowSoftInputOnFocus(false);
                                bottomCell.setText("");
                                EditTextStyler.applyTableCellStyle(bottomCell);
                                topCell.setOnFocusChangeListener(new CellFocusListener(table, topCell));
                                // Each watcher receives the row index i, so it knows which row of
                                // the table its cell belongs to.
                                topCell.addTextChangedListener(new LimitsTextWatcher(table, i));
                                middleCell.setOnFocusChangeListener(new CellFocusListenerThree(table, middleCell));
                                middleCell.addTextChangedListener(new FrequencyTextWatcher(table, i));
                                bottomCell.setOnFocusChangeListener(new CellFocusListenerTwo(table, bottomCell));
                                bottomCell.addTextChangedListener(new SecondValuesTextWatcher(table, i));
                                // One weight-1 params object is shared by the middle and bottom
                                // cells of the row; the top cell is not given these params.
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                                middleCell.setLayoutParams(params);
                                bottomCell.setLayoutParams(params);
                                topColumn.addView(topCell);
                                middleColumn.addView(middleCell);
                                bottomColumn.addView(bottomCell);
                            }
                            // The calculate button's action is tied to the chosen layout:
                            // FinishOrSubmitClickListener with 1 for paired data, DeleteAllListener
                            // with 3 for single data.
                            table.resultText.setOnClickListener(new FinishOrSubmitClickListener(table, 1));
                        }
                        // Single data: two input columns per row
                        if (table.singleRadio.isChecked()) {
                            // Single mode hides the middle band and uses only top and bottom
                            // columns; the same two-slot initialisation applies, capped at the
                            // count.
                            table.singleColumnValues = new String[count];
                            table.entryValues = new String[count];
                            // Single mode relabels the header as X and gives the header text and
                            // message equal weight-1 params.
                            table.headerText.setText("X");
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                            table.headerText.setLayoutParams(params);
                            table.headerMessage.setLayoutParams(params);
                            // GONE removes the middle band from the layout, so only the top and
                            // bottom columns take space.
                            table.simpleLayout.setVisibility(View.GONE);
                            // As in paired mode, rows is the same count parsed again.
                            int rows = NumberParser.parseInt(table.countInput);
                            for (int j = 0; j < Math.min(2, count); j++) {
                                table.singleColumnValues[j] = "";
                                table.entryValues[j] = "";
                            }
                            LinearLayout topRow = new LinearLayout(table);
                            topRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            topRow.setOrientation(LinearLayout.HORIZONTAL);
                            table.topLayout.addView(topRow);
                            LinearLayout bottomRow = new LinearLayout(table);
                            bottomRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            bottomRow.setOrientation(LinearLayout.HORIZONTAL);
                            table.bottomLayout.addView(bottomRow);
                            LinearLayout topColumn = new LinearLayout(table);
                            topColumn.setOrientation(LinearLayout.VERTICAL);
                            topColumn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 4.0F));
                            topRow.addView(topColumn);
                            LinearLayout bottomColumn = new LinearLayout(table);
                            bottomColumn.setOrientation(LinearLayout.VERTICAL);
                            bottomColumn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 4.0F));
                            bottomRow.addView(bottomColumn);
                            // Same per-row build as paired mode, but with two cells whose focus
                            // listeners and watchers are the single-data variants.
                            for (int i = 0; i < rows; i++) {
                                EditText topCell = new EditText(table);
                                topCell.setShowSoftInputOnFocus(false);
                                topCell.setText("");
                                EditTextStyler.applyTableCellStyle(topCell);
                                EditText bottomCell = new EditText(table);
                                bottomCell.setShowSoftInputOnFocus(false);
                                bottomCell.setText("");
                                EditTextStyler.applyTableCellStyle(bottomCell);
                                topCell.setOnFocusChangeListener(new CellFocusListenerFour(table, topCell));
                                topCell.addTextChangedListener(new ValuesTextWatcher(table, i));
                                bottomCell.setOnFocusChangeListener(new CellFocusListenerFive(table, bottomCell));
                                bottomCell.addTextChangedListener(new CellTextWatcher(table, i));
                                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
                                bottomCell.setLayoutParams(cellParams);
                                topCell.setLayoutParams(cellParams);
                                topColumn.addView(topCell);
                                bottomColumn.addView(bottomCell);
                            }
                            table.resultText.setOnClickListener(new DeleteAllListener(table, 3));
                        }
                        return;
                    }
                    messageId = R.string.ANOVA_res_MenorQue299;
                } else {
                    messageId = R.string.Regresion_ac_IngresarDatos;
                }
                // Reached only when a check fails; messageId holds whichever reason applied.
                Toast.makeText(table, table.getString(messageId), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                OptimalAllocationFragment fragment = (OptimalAllocationFragment) controller;
                int defaultCode = OptimalAllocationFragment.DEFAULT_CODE;
                // Ids 2, 3 and 4 build the same yes/no confirmation from text resources for three
                // fragment classes; only the yes listener, which receives the fragment, differs,
                // and No uses NoOpDialogListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getText(R.string.EliminarTodoTitulo));
                builder.setMessage(fragment.getText(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new ConfirmDialogListener(0, fragment));
                builder.setNegativeButton("No", new NoOpDialogListener(0));
                builder.create().show();
                return;
            }
            case 3: {
                StratifiedProportionFragment fragment = (StratifiedProportionFragment) controller;
                int initialValue = StratifiedProportionFragment.INITIAL_VALUE;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getText(R.string.EliminarTodoTitulo));
                builder.setMessage(fragment.getText(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new PositiveButtonListener(1, fragment));
                builder.setNegativeButton("No", new NoOpDialogListener(1));
                builder.create().show();
                return;
            }
            case 4: {
                SampleSizeMeanFragment fragment = (SampleSizeMeanFragment) controller;
                int defaultMode = SampleSizeMeanFragment.DEFAULT_MODE;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getText(R.string.EliminarTodoTitulo));
                builder.setMessage(fragment.getText(R.string.EliminarTodoMensaje));
                builder.setPositiveButton("yes", new DialogConfirmListener2(1, fragment));
                builder.setNegativeButton("No", new NoOpDialogListener(1));
                builder.create().show();
                return;
            }
            case 5: {
                ProportionFragment fragment = (ProportionFragment) controller;
                int defaultMode = ProportionFragment.DEFAULT_MODE;
                // Id 5 opens the proportion fragment's formula sheet; ActionClickListener id 3
                // reaches the same fragment class to show its history instead.
                fragment.showFormulaSheet();
                return;
            }
            case 6: {
                PDH104_UnaProporcion proportionActivity = (PDH104_UnaProporcion) controller;
                // With freezesText off, the field's text is not kept in the view's saved state;
                // its current text is then read and passed on.
                proportionActivity.Entrada_Hipotesis.setFreezesText(false);
                String hypothesis = proportionActivity.Entrada_Hipotesis.getText().toString();
                // The current hypothesis text and the activity's hypothesisValues go to
                // ArrayDialogHelper.show, with a TextSetter of mode 0 bound to the activity as the
                // callback.
                TextSetter setter = new TextSetter(0, proportionActivity);
                ArrayDialogHelper.show(proportionActivity, hypothesis, proportionActivity.hypothesisValues, setter);
                return;
            }
            case 7: {
                CalleRenFragment fragment = (CalleRenFragment) controller;
                // Id 7 empties the four inputs in place and does nothing else.
                fragment.stdDevInput.setText("");
                fragment.sampleMeanInput.setText("");
                fragment.meanInput.setText("");
                fragment.sampleSizeInput.setText("");
                return;
            }
            case 8: {
                RawDataTestFragment fragment = (RawDataTestFragment) controller;
                int defaultCode = RawDataTestFragment.DEFAULT_CODE;
                // Id 8 shows the fragment's settingsSheet; ActionClickListener id 5 does the same
                // for SummaryTestFragment.
                fragment.settingsSheet.show();
                return;
            }
            case 9: {
                HypothesisFragment fragment = (HypothesisFragment) controller;
                // Validation and calculation both live in the fragment; the click only triggers
                // them.
                fragment.validateAndCalculate();
                return;
            }
            case 10: {
                DialogHolder holder = (DialogHolder) controller;
                holder.historyRecords();
                return;
            }
            case 11: {
                Activity activity = (PDH106_2Z_DesVarIguales) controller;
                activity.finish();
                // Calling overridePendingTransition right after finish makes the closing use the
                // fade-in and fade-out animations instead of the default.
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            // Every unlisted switchId lands here, so the controller must then be a
            // calleren.ui.RawDataTestFragment.
            default: {
                calleren.ui.RawDataTestFragment fragment = (calleren.ui.RawDataTestFragment) controller;
                // A new BottomSheetDialog is made on each click and stored on the fragment; the
                // layout must be set before findViewById can return its list and delete button.
                fragment.historialSheet = new BottomSheetDialog(fragment.requireActivity());
                fragment.historialSheet.setContentView(R.layout.pdh102_s_historial_st1);
                // The sheet is shown before the cursor is read, so on an empty result it appears
                // with an empty list alongside the No data toast.
                fragment.historialSheet.show();
                fragment.historyList = fragment.historialSheet.findViewById(R.id.recycleview);
                fragment.deleteButton = fragment.historialSheet.findViewById(R.id.eliminar);
                SampleRecordStore recentEntriesQuery = new SampleRecordStore(fragment.requireActivity());
                ArrayList list = new ArrayList();
                // queryRecent(3) returns a Cursor whose columns 0 to 3 are copied into each Item
                // below.
                Cursor cursor = recentEntriesQuery.queryRecent(3);
                if (cursor.getCount() == 0) {
                    Toast.makeText(fragment.getActivity(), "No data", Toast.LENGTH_SHORT).show();
                } else {
                    // moveToNext walks every row from the start; each Item copies index, title,
                    // subtitle and detail, so the list holds its own values after the store is
                    // closed.
                    while (cursor.moveToNext()) {
                        Item entry = new Item();
                        entry.index = cursor.getInt(0);
                        entry.title = cursor.getString(1);
                        entry.subtitle = cursor.getString(2);
                        entry.detail = cursor.getString(3);
                        list.add(entry);
                    }
                }
                // The adapter is created even for an empty list, so the sheet shows no rows
                // instead of failing.
                StatisticsRecordList adapter = new StatisticsRecordList(fragment.requireActivity(), list, "PDHIGUALES");
                // recordListener is static, so the last sheet opened sets it for every
                // StatisticsRecordList.
                StatisticsRecordList.recordListener = new ItemActionListener(4, fragment);
                fragment.historyList.setAdapter(adapter);
                RecyclerView historyList = fragment.historyList;
                historyList.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
                // The delete button reuses ActionClickListener id 10, which asks for confirmation
                // before its yes listener acts on this fragment.
                fragment.deleteButton.setOnClickListener(new ActionClickListener(fragment, 10));
                // The store is closed only after the cursor has been fully read into the list.
                recentEntriesQuery.close();
                return;
            }
        }
    }
}
