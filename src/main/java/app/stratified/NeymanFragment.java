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

import actions.RestartButtonListener;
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
import options.OptionsListener;
import app.ui.BackgroundRenderer;
import app.ui.rows.ResultsAdapter;
import sheets.FormulaClickListener;
import app.speech.SpeechUtils;
import stats2.Item;
import tasks.FormulaRenderTask;
import textsearch.WordSearch;
import tools.Calculator;
import tools.EditTextStyler;

/**
 * Neyman allocation screen for stratified sampling. E, F, G and P are the lifecycle hooks of the
 * base class z4.n_2, and P wires every view found in the inflated layout.
 */
public class NeymanFragment extends z4.n_2 implements OptionsListener, TextCallback {
	public EditText strataCountInput;
	public EditText errorInput;
	public LinearLayout dataContainer;
	public TextView resultNeymanView;
	public TextView calculateButton;
	public TextView calculatorButton;
	public TextView closeSButton;
	public Calculator calculator;
	public RadioButton sKnownRadio;
	public TextView sigmaLabel;
	public z4.r_2 presenter;
	public BottomSheetDialog historyDialog;
	public RecyclerView historyList;
	public TextView deleteButton;

	/**
	 * Fixed 300 x 300 buffers, so buildInputGrid only works while rowCount and columnCount are
	 * each at most 300; larger values throw ArrayIndexOutOfBoundsException.
	 */
	public final double[][] savedValues = new double[300][300];
	public final String[][] savedStrings = new String[300][300];
	public static final int MODE_CLEAR = 0;

	public NeymanFragment() {
	}

	@Override
	public final void E(Context context) {
		super.E(context);
		this.presenter = SpeechUtils.attachSpeechResult(this, this);
	}

	@Override
	public final void F(Bundle savedState) {
		super.F(savedState);
	}

	@Override
	public final View G(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
		this.calculator = new Calculator();
		return inflater.inflate(R.layout.pdh102_estrateficado_neyman, container, false);
	}

	@Override
	public final void P(View root) {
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
		// The sigma label follows only the known radio; the unknown radio relies on the group
		// unchecking the known one, which fires the same listener.
		this.sKnownRadio.setOnCheckedChangeListener(new SigmaCheckListener(this));
		((ImageView)root.findViewById(R.id.btnFormula)).setOnClickListener(new ActionClickListener2(8, this));
		this.resultNeymanView.setOnClickListener(new RestartClickListener(6, this));
		restartButton.setOnClickListener(new RestartButtonListener(6, this));
		LinearLayout varianceLayout = root.findViewById(R.id.LinearVarianza);
		this.calculatorButton.setOnClickListener(new VarianceToggleListener(this, varianceLayout, root));
		// Type 0 sends closeSButton clicks to the branch that hides varianceLayout.
		this.closeSButton.setOnClickListener(new ViewActionListener(this, varianceLayout, 0));
		TextView saveButton = root.findViewById(R.id.guardar);
		((TextView)root.findViewById(R.id.guardados)).setOnClickListener(new DialogClickListener(this, 6));
	}

	@Override
	public final void onStart() {
		// Opening the history sheet on every start means it is shown each time the fragment
		// becomes visible.
		this.showHistory();
	}

	@Override
	public final void onStop() {
		// On stop the fragment replaces itself with a fresh instance in container U, dropping all
		// entered values.
		this.showNewFragment();
	}

	public final double roundTo4Decimals(double value) {
		// Rounds half up to four places, e.g. 0.123456 -> 1234.56 -> 1235 -> 0.1235.
		double rounded = Math.round(value * 1.0E4D) / 1.0E4D;
		return rounded;
	}

	// Builds one vertical column of inputs per column index, each backed by savedStrings[row][column].
	public final void buildInputGrid(int columnCount, int rowCount, int mode) {
		LinearLayout container = new LinearLayout(this.o());
		container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
		container.setOrientation(0);
		// Gravity 4 is Gravity.CENTER_HORIZONTAL.
		container.setHorizontalGravity(4);
		this.dataContainer.addView(container);

		for(int column = 0; column < columnCount; ++column) {
			LinearLayout columnLayout = new LinearLayout(this.o());
			columnLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 3.0F));
			columnLayout.setOrientation(1);
			container.addView(columnLayout);

			for(int row = 0; row < rowCount; ++row) {
				EditText input = new EditText(this.o());
				// MODE_CLEAR starts every field empty; any other mode refills the fields from
				// savedStrings, which keep the last typed text.
				if (mode == MODE_CLEAR) {
					input.setText("");
				} else {
					input.setText(this.savedStrings[row][column]);
				}

				EditTextStyler.apply(input);
				input.setHint("" + (row + 1));
				final int rowIndex = row;
				final int columnIndex = column;
				input.addTextChangedListener(new TextWatcher() {
					@Override
					public final void afterTextChanged(Editable editable) {
						String text = editable.toString();
						// An empty edit stores "" rather than leaving the old value, so a cleared
						// field is never read back with stale text.
						if (text.isEmpty()) {
							text = "";
						}

						NeymanFragment.this.savedStrings[rowIndex][columnIndex] = text;
					}

					@Override
					public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
					}

					@Override
					public final void onTextChanged(CharSequence text, int start, int before, int count) {
					}
				});
				input.setLayoutParams(new LinearLayout.LayoutParams(-1, -2, 1.0F));
				columnLayout.addView(input);
			}
		}

		// The calculate button is rebound every time the grid is built, so it always uses the
		// current dimensions.
		this.calculateButton.setOnClickListener(new NeymanClickListener(this, columnCount, rowCount, 1));
	}

	@Override
	public final void onReset() {
		this.showFormulas();
	}

	public final void showNewFragment() {
		z4.a_2 transaction = new z4.a_2(this.Y().E());
		transaction.d(this.U, new NeymanFragment());
		transaction.f();
	}

	public final void showHistory() {
		z4.u_2 activity = this.Y();
		this.historyDialog = new BottomSheetDialog(activity);
		this.historyDialog.setContentView(R.layout.pdh102_s_historial_st1);
		this.historyDialog.show();
		this.historyList = this.historyDialog.findViewById(R.id.recycleview);
		this.deleteButton = this.historyDialog.findViewById(R.id.eliminar);
		activity = this.Y();
		ResultRecordStore store = new ResultRecordStore(activity);
		ArrayList items = new ArrayList();
		// Only records of category 4 are listed. An empty cursor still builds the adapter with an
		// empty list, so the sheet opens blank after the toast.
		Cursor cursor = store.queryStratified(4);
		if (cursor.getCount() == 0) {
			Toast.makeText(this.o(), "No data", Toast.LENGTH_SHORT).show();
		} else {
			while(cursor.moveToNext()) {
				Item item = new Item();
				item.index = cursor.getInt(0);
				item.title = cursor.getString(1);
				item.subtitle = cursor.getString(2);
				item.detail = cursor.getString(3);
				items.add(item);
			}
		}

		activity = this.Y();
		ResultsAdapter adapter = new ResultsAdapter(activity, items);
		// The callback is static on ResultsAdapter, so the last fragment to open its history
		// receives the clicks of every adapter.
		ResultsAdapter.callback = new HistoryItemCallback(this);
		this.historyList.setAdapter(adapter);
		this.historyList.setLayoutManager(new LinearLayoutManager(this.Y(), 1, false));
		this.deleteButton.setOnClickListener(new ClickDispatcher(5, this));
		// The store is closed after the cursor has been read into items, so the adapter holds no
		// cursor.
		store.close();
	}

	public final void showFormulas() {
		BottomSheetDialog sheetDialog = new BottomSheetDialog(this.Y(), R.style.AppBottomSheetDialogTheme);
		View sheet = LayoutInflater.from(this.Y()).inflate(R.layout.pdh106_sheet_formula, (ViewGroup)null);
		JLatexMathView formula1 = sheet.findViewById(R.id.formula1);
		JLatexMathView formula2 = sheet.findViewById(R.id.formula2);
		JLatexMathView formula3 = sheet.findViewById(R.id.formula3);
		// C and D are set to 1 on each view before rendering begins.
		formula1.C = 1;
		formula1.D = 1;
		formula2.C = 1;
		formula2.D = 1;
		formula3.C = 1;
		formula3.D = 1;

		// Each formula is rendered with its own callback; if any render throws, one toast is shown
		// and the sheet still opens, with the formulas that were not rendered left empty.
		try {
			BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
			String latex = "n = \\frac{(\\sum_{i=1}^{k}N_{i}S_{i})^2}{N^2D+\\sum_{i=1}^{k}N_{i}S_{i}^2}";
			renderer.render(latex, new FormulaRenderTask(formula1, 2));
			latex = "D = \\frac{B^2}{4}\\cr C_{1} = C_{2} = C_{3} = \\text{ ... }= C_{k} ";
			renderer.render(latex, new FormulaClickListener(formula2, 0));
			latex = "W_{i} = \\frac{N_{i}S_{i}}{\\sum_{i=1}^{k}N_{i}S_{i}}";
			renderer.render(latex, new LatexDrawableCallback(formula3, 3));
		} catch (Exception e) {
			Toast.makeText(this.Y(), "T-T", Toast.LENGTH_SHORT).show();
		}

		sheetDialog.setContentView(sheet);
		sheetDialog.show();
	}

	@Override
	public final void onText(String query) {
		// Spoken text is matched against the commands for this screen and opens the best match.
		WordSearch.openBestMatch(this.Y(), query, VoiceCommandRegistry.INSTANCE.buildEstratificadoCommands(this.Y(), this));
	}
}
