/*
 * Screen fragment for a finite-population sample-size calculator. Confidence, heterogeneity p, a
 * percent margin of error and population size N are typed on a custom keyboard, and one shared
 * SampleSizeWatcher recomputes n on every edit. The fragment also opens two bottom sheets: one
 * lists results saved under category 0 in ResultRecordStore, the other renders the formula. It
 * routes text received as a TextCallback to voice commands. The fields assigned in onViewCreated
 * are read by the watcher and the listeners, so none of those may fire before it.
 */
package app.samplesize;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.click.ClickDispatcher;
import app.database.ResultRecordStore;
import app.speech.SpeechUtils;
import app.ui.BackgroundRenderer;
import app.ui.listeners.DeleteAllListener;
import app.ui.listeners.DialogClickListener;
import app.ui2.SavedRowsAdapter;
import app.callback.ViewEventListener;
import app.formula.LatexDrawableCallback;
import app.listeners3.FocusRefreshDispatcher;
import app.listeners3.FocusTextDispatcher;
import app.listeners3.FocusValidationDispatcher;
import app.navigation.VoiceCommandRegistry;
import callbacks.TextCallback;
import app.history.LatexDrawableSetter;
import stats2.Item;
import textsearch.WordSearch;
import app.input.EditTextStyler;

import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import java.util.ArrayList;

import ru.noties.jlatexmath.JLatexMathView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class SampleSizeFragment extends Fragment implements ViewEventListener, TextCallback {

	/**
	 * Mode passed to SavedRowsAdapter when the history list is built.
	 */
	public static final int DEFAULT_MODE = 0;

	public RecyclerView listado;
	public BottomSheetDialog bottomSheetDialog;

	public EditText confidenceInput;
	public EditText heterogeneityInput;
	public EditText marginInput;
	public EditText populationInput;
	public TextView resultView;
	public TextView saveButton;
	public TextView deleteAllButton;

	/**
	 * Set in onAttach by SpeechUtils.attachSpeechResult, which is given this fragment both as the
	 * fragment and as its TextCallback.
	 */
	public ActivityResultLauncher speechLauncher;
	public MyKeyboard keyboard;

	/**
	 * Written by SampleSizeWatcher and saved by SaveClickListener. It is not cleared when the
	 * inputs become invalid, which is why the save listener's hasResult flag decides whether it is
	 * stored.
	 */
	public String lastFormula = "";

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		speechLauncher = SpeechUtils.attachSpeechResult(this, this);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
		return inflater.inflate(desarrollo.apppruebahipotesis.estadisticaph.R.layout.pdh102_muestreo_principal, parent,
				false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {

		keyboard = view.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.keyboard);

		confidenceInput = view.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.A1MSP_NC);
		heterogeneityInput = view.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.A1MSP_Heter);
		marginInput = view.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.A1MSP_MargenE);
		populationInput = view.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.A1MSP_PobN);
		ImageView btnOpenFormula = view.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.btnFormula);

		confidenceInput.setOnFocusChangeListener(new FocusTextDispatcher(1,this));
		heterogeneityInput.setOnFocusChangeListener(new FocusRefreshDispatcher(1,this));
		marginInput.setOnFocusChangeListener(new FocusValidationDispatcher(1,this));
		// FocusDispatcher kind 0 binds the population field to MyKeyboard; the other three fields
		// use dispatcher classes of their own with kind 1.
		populationInput.setOnFocusChangeListener(new FocusDispatcher(0,this));

		// Keeps the system keyboard from opening when a field gains focus; MyKeyboard is bound
		// instead.
		confidenceInput.setShowSoftInputOnFocus(false);
		heterogeneityInput.setShowSoftInputOnFocus(false);
		marginInput.setShowSoftInputOnFocus(false);
		populationInput.setShowSoftInputOnFocus(false);

		// Limits of 0.99999 and 0.999999 for confidence and heterogeneity; the watcher separately
		// rejects values of 1 or more.
		EditTextStyler.addMaxValueWatcher(confidenceInput, 0.99999d);
		EditTextStyler.addMaxValueWatcher(heterogeneityInput, 0.999999d);

		btnOpenFormula.setOnClickListener(new DialogClickListener(this,8));

		resultView = view.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.A1MSP_MuestraCal);
		try {
			// One watcher instance serves all four fields, so editing any of them recomputes n
			// from the current contents of all four.
			SampleSizeWatcher textWatcher = new SampleSizeWatcher(this);
			confidenceInput.addTextChangedListener(textWatcher);
			heterogeneityInput.addTextChangedListener(textWatcher);
			marginInput.addTextChangedListener(textWatcher);
			populationInput.addTextChangedListener(textWatcher);
		} catch (Exception e) {
			Toast.makeText(getContext(), "Ocurrio Algo", Toast.LENGTH_SHORT).show();
		}

		// The watcher sets a listener on saveButton at the end of every text change, so no field
		// text may change before this lookup.
		saveButton = view.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.guardar);

		TextView btnOpenHistory = view.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.guardados);
		btnOpenHistory.setOnClickListener(new DeleteAllListener(this,7));

	}

	@Override
	public final void onShowHistory() {
		showHistory();
	}

	/**
	 * Clearing each field fires the shared watcher once per field, so the result view is
	 * recomputed four times.
	 */
	@Override
	public final void onRestart() {
		confidenceInput.setText("");
		heterogeneityInput.setText("");
		marginInput.setText("");
		populationInput.setText("");
	}

	/**
	 * Connects MyKeyboard to the given field so its keys edit that field; FocusDispatcher kind 0
	 * calls it with populationInput.
	 */
	public final void bindInputTo(EditText editText) {
		InputConnection ic = androidx.datastore.preferences.protobuf.InputAndTextHelpers.inputConnection(editText);
		keyboard.setInputConnection(ic);
	}

	/**
	 * Builds and shows a bottom sheet, then fills its RecyclerView with rows from
	 * ResultRecordStore.queryBasic(0). Column 0 of each row is read as an int index, columns 1 and
	 * 2 as title and subtitle. With no rows a toast appears and the empty list is still attached.
	 * The delete-all button gets ClickDispatcher kind 6, and the store is closed after the adapter
	 * holds the copied values.
	 */
	public final void showHistory(){
		Dialog dialog;
        FragmentActivity activity = getActivity();
        bottomSheetDialog = new BottomSheetDialog(activity);
		bottomSheetDialog.setContentView(desarrollo.apppruebahipotesis.estadisticaph.R.layout.pdh102_s_historial_st1);
		bottomSheetDialog.show();
		dialog = bottomSheetDialog;
		listado = dialog.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.recycleview);
		deleteAllButton = dialog.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.eliminar);
		activity = getActivity();
		ResultRecordStore dbHelper = new ResultRecordStore(activity);
		ArrayList<Item> values = new ArrayList<>();
		Cursor c = dbHelper.queryBasic(0);
		if (c.getCount() == 0) {
			Toast.makeText(getContext(), "No data", Toast.LENGTH_SHORT).show();
		} else {
			while (c.moveToNext()) {
				Item value = new Item();
				value.index = c.getInt(0);
				value.title = c.getString(1);
				value.subtitle = c.getString(2);
				values.add(value);

			}
		}
		activity = getActivity();
		SavedRowsAdapter adapter = new SavedRowsAdapter(activity, values, DEFAULT_MODE);
		listado.setAdapter(adapter);
		RecyclerView recycler = listado;
		activity = getActivity();


		recycler.setLayoutManager(new LinearLayoutManager(activity));
		deleteAllButton.setOnClickListener(new ClickDispatcher(6,this));
		dbHelper.close();
	}

	@Override
	public final void onShowFormula() {
		showFormulaDialog();
	}

	/**
	 * Inflates the formula sheet and asks BackgroundRenderer to render the sample-size formula
	 * into one view and a localized label into the other. The formula matches SampleSizeWatcher's
	 * calculation, with q = 1 - p and e as the percent margin divided by 100. If starting a render
	 * throws, a toast appears, but the sheet is shown either way.
	 */
	public final void showFormulaDialog(){

        FragmentActivity activity = getActivity();

        BottomSheetDialog dialog = new BottomSheetDialog(activity, desarrollo.apppruebahipotesis.estadisticaph.R.style.AppBottomSheetDialogTheme);

        activity = getActivity();
		LayoutInflater inflater = LayoutInflater.from(activity);

        View sheetView = inflater.inflate(desarrollo.apppruebahipotesis.estadisticaph.R.layout.pdh106_sheet_formula, null);

        JLatexMathView formula_zpq = sheetView.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.formula1);
        JLatexMathView formula_n = sheetView.findViewById(desarrollo.apppruebahipotesis.estadisticaph.R.id.formula2);

        formula_zpq.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        formula_n.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

        try {
            // Wrapping the resource string in \text{...} makes LaTeX set it as ordinary words
            // rather than math.
            String formula = "\\text{" + getString(desarrollo.apppruebahipotesis.estadisticaph.R.string.txt_formula) + "}";
            BackgroundRenderer.INSTANCE.render("n = \\frac{(Z_{\u03b1/2})^2pqN}{(Z_{\u03b1/2})^2pq+e^2(N-1)}", new LatexDrawableCallback(formula_n, 5));
			BackgroundRenderer.INSTANCE.render(formula, new LatexDrawableSetter(formula_zpq, 2));

        } catch (Exception e) {
            Toast.makeText(getActivity(), "T-T", Toast.LENGTH_SHORT).show();
        }

        dialog.setContentView(sheetView);
        dialog.show();

    }

	/**
	 * Passes the received text to WordSearch.openBestMatch along with the command set
	 * VoiceCommandRegistry builds for this fragment.
	 */
	@Override
	public final void onText(String text) {
        WordSearch.openBestMatch(
                getActivity(),
                text,
                VoiceCommandRegistry.INSTANCE.buildSimpleCommands(getActivity(), this)
        );
    }

	public SampleSizeFragment() {
	}
}
