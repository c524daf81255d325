/*
 * Shows a stratified-sampling screen whose listeners are attached in onViewCreated: they open the
 * formula sheet, reset the screen, toggle the variance panel and open saved history.
 * buildInputGrid appends a grid of EditTexts that copy their text into savedStrings on every edit,
 * then points the calculate button at a NeymanClickListener sized to that grid. showHistory fills
 * a bottom-sheet list from ResultRecordStore rows, and showFormulas renders three LaTeX formulas
 * into another bottom sheet. onShowHistory, onShowFormula and onRestart delegate to showHistory,
 * showFormulas and showNewFragment, while onText sends speech text to a word search over this
 * screen's voice commands.
 */
package app.stratified;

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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.ArrayList;

import ru.noties.jlatexmath.JLatexMathView;

import actions.ResetClickListener;
import app.anova.results.ActionClickListener2;
import callbacks.TextCallback;
import app.click.ClickDispatcher;
import app.click.RestartClickListener;
import app.lorlelio.NeymanClickListener;
import app.database.ResultRecordStore;
import app.formula.LatexDrawableCallback;
import history.HistoryItemCallback;
import app.ui.listeners.DialogClickListener;
import app.navigation.VoiceCommandRegistry;
import app.ui.BackgroundRenderer;
import app.ui.rows.ResultsAdapter;
import app.history.LatexDrawableSetter;
import app.speech.SpeechUtils;
import stats2.Item;
import textsearch.WordSearch;
import app.input.Calculator;
import app.input.EditTextStyler;

/**
 * Neyman allocation screen for stratified sampling. onViewCreated wires every view found in the
 * inflated layout.
 */
public class NeymanFragment extends androidx.fragment.app.Fragment implements app.callback.ViewActionListener, TextCallback {
	public EditText strataCountInput;
	public EditText errorInput;
	public LinearLayout dataContainer;
	public TextView resultNeymanView;
	public TextView calculateButton;
	public TextView calculatorButton;
	public TextView closeSButton;
	/**
	 * Created anew in each onCreateView, so a recreated view gets a fresh Calculator.
	 */
	public Calculator calculator;
	public RadioButton sKnownRadio;
	public TextView sigmaLabel;
	/**
	 * Set in onAttach by SpeechUtils, with this fragment passed as the TextCallback.
	 */
	public androidx.activity.result.ActivityResultLauncher presenter;
	public BottomSheetDialog historyDialog;
	public RecyclerView historyList;
	public TextView deleteButton;

	/**
	 * Indexed [row][column], so grids beyond 300 rows or 300 columns would index past the end.
	 */
	public final double[][] savedValues = new double[300][300];
	/**
	 * Holds the latest text of each grid cell, written by that cell's TextWatcher and read back
	 * when buildInputGrid runs with a mode other than MODE_CLEAR.
	 */
	public final String[][] savedStrings = new String[300][300];
	/**
	 * Mode for buildInputGrid that starts every cell blank instead of restoring savedStrings.
	 */
	public static final int MODE_CLEAR = 0;

	public NeymanFragment() {
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.presenter = SpeechUtils.attachSpeechResult(this, this);
	}

	@Override
	public final void onCreate(Bundle savedState) {
		super.onCreate(savedState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
		this.calculator = new Calculator();
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.pdh102_estrateficado_neyman, container, false);
	}

	@Override
	public final void onViewCreated(View root, Bundle savedInstanceState) {
		this.strataCountInput = root.findViewById(R.id.CantidadEstratos);
		this.errorInput = root.findViewById(R.id.ErrorEstimacion);
		this.dataContainer = root.findViewById(R.id.Datos);
		TextView restartButton = root.findViewById(R.id.restartBotton);
		this.resultNeymanView = root.findViewById(R.id.resultadoAfijacionNeyman);
		this.calculateButton = root.findViewById(R.id.Calcular);
		this.calculatorButton = root.findViewById(R.id.calculadora);
		this.closeSButton = root.findViewById(R.id.cerrarS);
		this.sKnownRadio = root.findViewById(R.id.Sconocida);
		RadioButton sUnknownRadio = root.findViewById(R.id.SNoConocida);
		this.sigmaLabel = root.findViewById(R.id.Pitxt_nr);
		// Swaps the label between σ and S as the known-S radio button is checked or unchecked.
		this.sKnownRadio.setOnCheckedChangeListener(new SigmaCheckListener(this));
		((ImageView)root.findViewById(R.id.btnFormula)).setOnClickListener(new ActionClickListener2(8, this));
		this.resultNeymanView.setOnClickListener(new RestartClickListener(6, this));
		restartButton.setOnClickListener(new ResetClickListener(6, this));
		LinearLayout varianceLayout = root.findViewById(R.id.LinearVarianza);
		// The calculator button opens varianceLayout, and closeSButton (type 0 of
		// ViewActionListener) hides it again and shows the calculator button.
		this.calculatorButton.setOnClickListener(new VarianceToggleListener(this, varianceLayout, root));
		this.closeSButton.setOnClickListener(new ViewActionListener(this, varianceLayout, 0));
		TextView saveButton = root.findViewById(R.id.guardar);
		((TextView)root.findViewById(R.id.guardados)).setOnClickListener(new DialogClickListener(this, 6));
	}

	@Override
	public final void onShowHistory() {
		this.showHistory();
	}

	@Override
	public final void onRestart() {
		// On stop the fragment replaces itself with a fresh instance in its container, dropping all
		// entered values.
		this.showNewFragment();
	}

	/**
	 * Scales by 10^4, rounds half up to a long and scales back: 2.718281 becomes 27182.81, rounds
	 * to 27183 and returns 2.7183.
	 */
	public final double roundTo4Decimals(double value) {
		double rounded = Math.round(value * 1.0E4D) / 1.0E4D;
		return rounded;
	}

	// Builds one vertical column of inputs per column index, each backed by savedStrings[row][column].
	public final void buildInputGrid(int columnCount, int rowCount, int mode) {
		// Each call appends a new horizontal row to dataContainer without removing earlier ones.
		LinearLayout container = new LinearLayout(this.getActivity());
		container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setHorizontalGravity(4);
		this.dataContainer.addView(container);

		for(int column = 0; column < columnCount; ++column) {
			LinearLayout columnLayout = new LinearLayout(this.getActivity());
			columnLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3.0F));
			columnLayout.setOrientation(LinearLayout.VERTICAL);
			container.addView(columnLayout);

			for(int row = 0; row < rowCount; ++row) {
				EditText input = new EditText(this.getActivity());
				// MODE_CLEAR leaves the cell blank; any other mode refills it from
				// savedStrings[row][column], which is null for a cell never edited.
				if (mode == MODE_CLEAR) {
					input.setText("");
				} else {
					input.setText(this.savedStrings[row][column]);
				}

				EditTextStyler.applyTableCellStyle(input);
				// The hint shows the 1-based row number, so the first cell reads 1.
				input.setHint("" + (row + 1));
				// Loop indices are copied into finals so each watcher writes back to its own cell.
				final int rowIndex = row;
				final int columnIndex = column;
				input.addTextChangedListener(new TextWatcher() {
					@Override
					public final void afterTextChanged(Editable editable) {
						String text = editable.toString();
						if (text.isEmpty()) {
							text = "";
						}

						// Each edit overwrites the stored string, so savedStrings tracks the
						// cell's latest text.
						NeymanFragment.this.savedStrings[rowIndex][columnIndex] = text;
					}

					@Override
					public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
					}

					@Override
					public final void onTextChanged(CharSequence text, int start, int before, int count) {
					}
				});
				input.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
				columnLayout.addView(input);
			}
		}

		// Set after the grid is built and replaced on every call, so the calculate button uses the
		// latest columnCount and rowCount.
		this.calculateButton.setOnClickListener(new NeymanClickListener(this, columnCount, rowCount, 1));
	}

	@Override
	public final void onShowFormula() {
		this.showFormulas();
	}

	public final void showNewFragment() {
		androidx.fragment.app.FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
		// getId() is the id of the container the fragment was added to, so replace puts a new
		// instance in the same place; commit runs asynchronously.
		transaction.replace(getId(), new NeymanFragment());
		transaction.commit();
	}

	public final void showHistory() {
		androidx.fragment.app.FragmentActivity activity = this.requireActivity();
		this.historyDialog = new BottomSheetDialog(activity);
		// The content is set and shown before the RecyclerView and delete button are looked up
		// inside the sheet.
		this.historyDialog.setContentView(R.layout.pdh102_s_historial_st1);
		this.historyDialog.show();
		this.historyList = this.historyDialog.findViewById(R.id.recycleview);
		this.deleteButton = this.historyDialog.findViewById(R.id.eliminar);
		activity = this.requireActivity();
		ResultRecordStore store = new ResultRecordStore(activity);
		ArrayList items = new ArrayList();
		Cursor cursor = store.queryStratified(4);
		// With no rows a toast appears, and the empty list is still attached below.
		if (cursor.getCount() == 0) {
			Toast.makeText(this.getActivity(), "No data", Toast.LENGTH_SHORT).show();
		} else {
			// Columns 0 to 3 of each row map to index, title, subtitle and detail.
			while(cursor.moveToNext()) {
				Item item = new Item();
				item.index = cursor.getInt(0);
				item.title = cursor.getString(1);
				item.subtitle = cursor.getString(2);
				item.detail = cursor.getString(3);
				items.add(item);
			}
		}

		activity = this.requireActivity();
		ResultsAdapter adapter = new ResultsAdapter(activity, items);
		// callback is static on ResultsAdapter, so the HistoryItemCallback set here is shared by
		// every ResultsAdapter until it is replaced.
		ResultsAdapter.callback = new HistoryItemCallback(this);
		this.historyList.setAdapter(adapter);
		this.historyList.setLayoutManager(new LinearLayoutManager(this.requireActivity(), 1, false));
		this.deleteButton.setOnClickListener(new ClickDispatcher(5, this));
		// The store is closed only after every cursor row has been copied into items.
		store.close();
	}

	public final void showFormulas() {
		BottomSheetDialog sheetDialog = new BottomSheetDialog(this.requireActivity(), R.style.AppBottomSheetDialogTheme);
		View sheet = LayoutInflater.from(this.requireActivity()).inflate(R.layout.pdh106_sheet_formula, (ViewGroup)null);
		JLatexMathView formula1 = sheet.findViewById(R.id.formula1);
		JLatexMathView formula2 = sheet.findViewById(R.id.formula2);
		JLatexMathView formula3 = sheet.findViewById(R.id.formula3);
		// Each view is centred before rendering begins.
		formula1.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
		formula2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
		formula3.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

		try {
			BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
			String latex = "n = \\frac{(\\sum_{i=1}^{k}N_{i}S_{i})^2}{N^2D+\\sum_{i=1}^{k}N_{i}S_{i}^2}";
			renderer.render(latex, new LatexDrawableSetter(formula1, 2));
			// D comes from the bound B, so B = 0.2 gives D = 0.04 / 4 = 0.01 for the sample-size
			// formula.
			latex = "D = \\frac{B^2}{4}\\cr C_{1} = C_{2} = C_{3} = \\text{ ... }= C_{k} ";
			renderer.render(latex, new LatexDrawableSetter(formula2, 0));
			// With N1 = 100, S1 = 2, N2 = 200, S2 = 1, each NiSi is 200, the sum is 400, and W1 =
			// W2 = 0.5.
			latex = "W_{i} = \\frac{N_{i}S_{i}}{\\sum_{i=1}^{k}N_{i}S_{i}}";
			renderer.render(latex, new LatexDrawableCallback(formula3, 3));
		} catch (Exception e) {
			Toast.makeText(this.requireActivity(), "T-T", Toast.LENGTH_SHORT).show();
		}

		sheetDialog.setContentView(sheet);
		sheetDialog.show();
	}

	@Override
	public final void onText(String query) {
		// The command list is rebuilt on each query from the current activity and this fragment.
		WordSearch.openBestMatch(this.requireActivity(), query, VoiceCommandRegistry.INSTANCE.buildEstratificadoCommands(this.requireActivity(), this));
	}
}
