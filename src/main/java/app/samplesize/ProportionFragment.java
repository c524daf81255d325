/*
 * Sample-size calculator for a single proportion, with three inputs: margin of error in percent,
 * proportion and confidence level. The system soft keyboard is suppressed on all three fields. One
 * SampleTextWatcher2 recomputes resultView and resultText on every edit. Speech results come
 * through the launcher made in onAttach and are matched against this fragment's commands in
 * onText. The history sheet copies saved rows from ResultRecordStore into a SavedRowsAdapter, and
 * the formula sheet renders the formula's caption and LaTeX. onShowHistory, onRestart and
 * onShowFormula let outside listeners trigger these actions.
 */
package app.samplesize;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ViewEventListener;
import callbacks.TextCallback;
import app.formula.LatexDrawableCallback;
import app.frequency.InputFocusDispatcher;
import app.frequency.InputFocusDispatcher2;
import app.listeners.ActionClickListener;
import app.listeners.SwitchClickListener;
import app.listeners4.ViewClickListener;
import app.database.ResultRecordStore;
import app.navigation.VoiceCommandRegistry;
import app.speech.SpeechUtils;
import textsearch.WordSearch;
import app.ui.BackgroundRenderer;
import app.ui2.SavedRowsAdapter;
import stats2.Item;
import app.input.EditTextStyler;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import java.util.ArrayList;

import app.history.LatexDrawableSetter;

import ru.noties.jlatexmath.JLatexMathView;

/**
 * En esta clase se realiza la calculadora para el tamano de muestra de una proporcion
 */
public class ProportionFragment extends Fragment implements ViewEventListener, TextCallback {
   public static final int DEFAULT_MODE;
   public EditText errorInput;
   public EditText proportionInput;
   public EditText zNormalInput;
   public TextView resultView;
   public TextView saveButton;
   public TextView deleteButton;

   public MyKeyboard keyboard;
   public BottomSheetDialog bottomSheetDialog;
   public RecyclerView historyRecycler;
   public ActivityResultLauncher presenter;
   /**
    * Only a valid computation in the watcher overwrites this, so it keeps the last summary while
    * later inputs are invalid.
    */
   public String resultText = "";

   static {
      DEFAULT_MODE = 0;
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      // The fragment is passed twice, once as the Fragment and once as the TextCallback; the
      // returned launcher is kept in presenter.
      presenter = SpeechUtils.attachSpeechResult(this, this);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.pdh102_muestreostp1, container, false);
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      keyboard = view.findViewById(R.id.keyboard);
      errorInput = view.findViewById(R.id.MSP1error);
      proportionInput = view.findViewById(R.id.MSP1Proporcion);
      zNormalInput = view.findViewById(R.id.MSP1zNormal);
      ImageView btnFormula = view.findViewById(R.id.btnFormula);

      saveButton = view.findViewById(R.id.guardar);
      TextView historyButton = view.findViewById(R.id.guardados);

      resultView = view.findViewById(R.id.A1MSP_MuestraCal);

      errorInput.setOnFocusChangeListener(new InputFocusDispatcher(1,this));
      proportionInput.setOnFocusChangeListener(new InputFocusDispatcher2(2,this));
      zNormalInput.setOnFocusChangeListener(new FocusDispatcher2(1,this));

      // Focusing any of the three fields will not open the system soft keyboard.
      errorInput.setShowSoftInputOnFocus(false);
      proportionInput.setShowSoftInputOnFocus(false);
      zNormalInput.setShowSoftInputOnFocus(false);

      // The caps 0.99999 and 0.999999 sit just under 1, the exclusive upper bound
      // SampleTextWatcher2 checks for confidence and proportion.
      EditTextStyler.addMaxValueWatcher(zNormalInput, 0.99999);
      EditTextStyler.addMaxValueWatcher(proportionInput, 0.999999);

      btnFormula.setOnClickListener(new SwitchClickListener(5, this));
      historyButton.setOnClickListener(new ActionClickListener(this,3));
      // One watcher serves all three fields, so editing any of them recomputes from the current
      // values of all three and rebuilds the save button's listener.
      SampleTextWatcher2 textWatcher=new SampleTextWatcher2(this);
      zNormalInput.addTextChangedListener(textWatcher);
      proportionInput.addTextChangedListener(textWatcher);
      errorInput.addTextChangedListener(textWatcher);

   }


   @Override
   public final void onShowHistory() {
      showHistory();
   }

   @Override
   public final void onRestart() {
      // Each setText fires the shared watcher. Once the first field is empty it shows 0, and the
      // save listener is rebuilt without a result.
      errorInput.setText("");
      proportionInput.setText("");
      zNormalInput.setText("");
   }

   public final void showHistory() {

      final FragmentActivity hostActivity = requireActivity();
      // A new sheet and adapter are built on every call, so the list reflects the rows stored at
      // that moment.
      bottomSheetDialog=new BottomSheetDialog(hostActivity);
      bottomSheetDialog.setContentView(R.layout.pdh102_s_historial_st1);
      bottomSheetDialog.show();

      historyRecycler = bottomSheetDialog.findViewById(R.id.recycleview);
      deleteButton = bottomSheetDialog.findViewById(R.id.eliminar);

      FragmentActivity hostActivity1 = requireActivity();
      ResultRecordStore myDB = new ResultRecordStore(hostActivity1);
      ArrayList<Item> items = new ArrayList<>();
      // The same 3 is passed to this query, to the adapter and to the delete listener.
      Cursor cursor = myDB.queryBasic(3);

      // With no rows a "No data" toast appears, but the sheet still opens with an empty list.
      if (cursor.getCount() == 0) {
         Toast.makeText(getContext(), "No data", Toast.LENGTH_SHORT).show();
      } else {
         // Columns are read by position: 0 as the int index, 1 as title, 2 as subtitle.
         while (cursor.moveToNext()) {
            Item item = new Item();
            item.index = cursor.getInt(0);
            item.title = cursor.getString(1);
            item.subtitle = cursor.getString(2);
            items.add(item);

         }
      }
      FragmentActivity hostActivity2 = requireActivity();
      SavedRowsAdapter adapter = new SavedRowsAdapter(hostActivity2, items, 3);
      historyRecycler.setAdapter(adapter);
      requireActivity();
      historyRecycler.setLayoutManager(new LinearLayoutManager(requireActivity()));
      deleteButton.setOnClickListener(new ViewClickListener(3, this));
      // The rows were already copied into Item objects, so closing the store here leaves the
      // adapter's list intact.
      myDB.close();

   }

   @Override
   public final void onShowFormula() {
      showFormulaSheet();
   }

   @Override
   public final void onText(String finalText) {
      // The recognized text and a command set built for this fragment go to
      // WordSearch.openBestMatch; the commands are rebuilt on every result.
      WordSearch.openBestMatch(requireActivity(), finalText, VoiceCommandRegistry.INSTANCE.buildSimpleCommands(requireActivity(), this));
   }

   public final void showFormulaSheet() {
      BottomSheetDialog sheetDialog =
              new BottomSheetDialog(requireActivity(), R.style.AppBottomSheetDialogTheme);
      View sheetView =
              LayoutInflater.from(requireActivity()).inflate(R.layout.pdh106_sheet_formula, null);

      JLatexMathView formula1View =
              sheetView.findViewById(R.id.formula1);
      JLatexMathView formula2View =
              sheetView.findViewById(R.id.formula2);

      formula1View.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
      formula2View.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

      try {
         // Wrapping the string resource in \text{} typesets it as upright text with its spaces
         // kept, instead of as math.
         String latexFormula1 = "\\text{" + getString(R.string.txt_formula_STP1)+"}";
         // Sample size n = Z² p q / e², where Z is for α/2, p is the proportion, q = 1 − p and e
         // is the error as a fraction. This matches what SampleTextWatcher2 computes.
         String latexFormula2 = "n = \\frac{(Z_{\u03b1/2})^2pq}{e^2}";
         BackgroundRenderer.INSTANCE.render(latexFormula2,new LatexDrawableCallback(formula2View,6));
         BackgroundRenderer.INSTANCE.render(latexFormula1,new LatexDrawableSetter(formula1View,3));

      } catch (Exception ignored) {
          // Any exception while building the strings or starting either render shows a short
          // toast. The sheet is still shown afterwards.
          Toast.makeText(requireActivity(), "T-T", Toast.LENGTH_SHORT).show();
      }

      sheetDialog.setContentView(sheetView);
      sheetDialog.show();
   }
}
