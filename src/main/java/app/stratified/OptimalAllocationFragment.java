/*
 * Builds a screen for optimal allocation in stratified sampling. It inflates the layout, hands
 * most button behaviour to separate listener classes, and keeps an editable grid of per-stratum
 * cells mirrored into the sTData array. It also opens a history sheet loaded from
 * ResultRecordStore and a formula sheet rendered from LaTeX. Speech results come back through
 * onText and are matched against voice commands. buildInputGrid relies on linearLayout and
 * calcularOptimo, which onViewCreated assigns, and the calculate button gets its listener only
 * once a grid has been built.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import ru.noties.jlatexmath.JLatexMathView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import clicks.IndexedClickListener;
import app.input.Calculator;
import app.input.EditTextStyler;
import app.callback.ViewActionListener;
import app.click.RestartClickListener;
import app.database.ResultRecordStore;
import app.formula.LatexDrawableCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;
import app.color.MultiCallback;
import app.history.LatexDrawableSetter;
import app.listeners.SwitchClickListener;
import app.listeners3.MultiActionClickListener;
import app.navigation.VoiceCommandRegistry;
import app.speech.SpeechUtils;
import textsearch.WordSearch;
import app.ui.BackgroundRenderer;
import app.ui.dialogs.DialogButtonClickListener;
import app.ui.listeners.DeleteAllListener;
import app.ui.rows.ResultsAdapter;
import callbacks.TextCallback;
import stats2.Item;

public class OptimalAllocationFragment extends Fragment implements ViewActionListener, TextCallback {
    public static final int DEFAULT_CODE = 0;
    /**
     * Obtained in onAttach with this fragment as both host and TextCallback, so it exists before
     * any view or click handler runs; recognised speech arrives in onText.
     */
    public ActivityResultLauncher activityResultLauncher;

    /**
     * Assigned in onCreateView, so a new Calculator is made each time the view is recreated.
     */
    public Calculator modelo;
    /**
     * Null until onViewCreated runs; tv_Delete is assigned only when showHistory opens its sheet.
     */
    public TextView tv_Delete, calcularOptimo, calculadoraVruta, cerrarVruta, resultadoOptimo;
    public BottomSheetDialog bottomSheetDialog;
    public EditText CantidadEstratos, ErrorEst;
    public RecyclerView recyclerView;
    /**
     * The container buildInputGrid appends to; each call adds another grid row and never removes
     * earlier ones.
     */
    public LinearLayout linearLayout;
    public RadioButton SconocidaRadio;
    public TextView Pitxt;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activityResultLauncher = SpeechUtils.attachSpeechResult(this, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created here rather than in onCreate, so it follows the view's lifetime.
        modelo = new Calculator();
        return inflater.inflate(R.layout.pdh102_estrateficado_optima, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        CantidadEstratos = view.findViewById(R.id.CantidadEstratos);
        ErrorEst = view.findViewById(R.id.ErrorEstimacion);
        linearLayout = view.findViewById(R.id.Datos);

        RadioButton ConocidoRadio = view.findViewById(R.id.WiConocido);
        RadioButton NoConocidoRadio = view.findViewById(R.id.WiNoConocido);

        TextView restart = view.findViewById(R.id.restartBotton);
        resultadoOptimo = view.findViewById(R.id.resultadoAOptima);
        calcularOptimo = view.findViewById(R.id.Calcular);
        calculadoraVruta = view.findViewById(R.id.calculadora);
        cerrarVruta =view.findViewById(R.id.cerrarS);

        SconocidaRadio = view.findViewById(R.id.Sconocida);
        RadioButton SNoConocidaRadio = view.findViewById(R.id.SNoConocida);
        Pitxt = view.findViewById(R.id.Pitxt_nr);


        SconocidaRadio.setOnCheckedChangeListener(new SigmaToggleListener(this));

        view.<ImageView>findViewById(R.id.btnFormula).setOnClickListener(new RestartClickListener(7,this));

        resultadoOptimo.setOnClickListener(new IndexedClickListener(7,this));

        //restart button
        restart.setOnClickListener(new DialogButtonClickListener(this, 3));

        //input variance
        LinearLayout linearVarianza = view.findViewById(R.id.LinearVarianza);
        //Abrir calculadora para calcular la variancia
        calculadoraVruta.setOnClickListener(new ModeSwitchListener(
                     this,linearVarianza,view   ));
        cerrarVruta.setOnClickListener(new MultiActionClickListener(
                this,2,linearVarianza));

        //guardar resultado
        TextView save = view.findViewById(R.id.guardar);
        TextView guardados = view.findViewById(R.id.guardados);
        guardados.setOnClickListener(new DeleteAllListener(this,5));

    }

    @Override
    public void onShowHistory() {
        showHistory();
    }

    @Override
    public void onRestart() {
        // Swaps in a fresh instance, which drops sTData, modelo and every typed value.
        replaceWithNewFragment();
    }

    /**
     * Scales by 10000, rounds to a long and scales back, e.g. 3.14159265 becomes 31415.9265, then
     * 31416, then 3.1416; Math.round clamps to Long.MAX_VALUE once the scaled value passes it, and
     * NaN yields 0.
     */
    public double roundToFourDecimals(double value) {
        return (double) Math.round(value * 10000) / 10000;
    }

    /**
     * Indexed [row][column], that is, [entry][stratum]. Untouched cells stay null, while cleared
     * cells become "". More than 300 rows or columns throws ArrayIndexOutOfBoundsException.
     */
    public final String[][] sTData = new String[300][300];
    public final double[][] sTDouble = new double[300][300];
    /**
     * Funcion para el ingreso de los datos para calcular la asignacion optima
     *
     * @param columnas es dado por el numero de datos que se desea ingresar (Estratos)
     * @param filas es dado por el tamaño de los datos a ingresar (tamaños de muetreo)
     */
    public void buildInputGrid(int columnas, int filas, final int modo) {
        // Creamos el layout principal
        LinearLayout mainLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        mainLayout.setLayoutParams(layoutParams);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setHorizontalGravity(4);
        // A new horizontal row is appended on every call, so building twice without clearing shows
        // two grids.
        linearLayout.addView(mainLayout);

        // Agregamos las columnas
        for (int i = 0; i < columnas; i++) {
            LinearLayout columnLayout = new LinearLayout(getActivity());
            // Every column has the same weight 3 and a MATCH_PARENT width, so the columns end up
            // splitting the row width evenly.
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 3
            );
            columnLayout.setLayoutParams(columnParams);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            mainLayout.addView(columnLayout);

            // Agregamos los EditText en cada columna
            for (int j = 0; j < filas; j++) {
                EditText input = new EditText(getActivity());
                // Mode 0 starts blank; any other mode refills the cell from sTData, and a null
                // cell there shows as empty text.
                if(modo == 0){
                    input.setText("");
                }else{
                    input.setText(sTData[j][i]);
                }
                EditTextStyler.applyTableCellStyle(input);
                // The hint is the 1-based row number, e.g. j = 0 shows "1".
                input.setHint(j+1+"");

                // Copied into finals so each watcher writes to its own fixed cell after the loop
                // has moved on.
                final int row = j; // Get the row and column for the EditText
                final int col = i;

                // Listener para guardar el texto cada vez que cambie
                input.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        String value = s.toString();
                        // Both branches store the text, so a cleared cell holds "" while a
                        // never-edited one stays null, and readers must handle both.
                        if (!value.isEmpty()) {
                            sTData[row][col] = value;
                        }else{
                            sTData[row][col] = "";
                        }
                    }
                });

                LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1
                );
                input.setLayoutParams(inputParams);

                columnLayout.addView(input);
            }
        }

        // Each call replaces the previous listener with the current dimensions and always passes
        // 0, whatever the mode.
        calcularOptimo.setOnClickListener(new AllocationResultListener(this, columnas, filas, 0));
    }

    @Override
    public void onShowFormula() {
        showFormulaSheet();
    }

    public void replaceWithNewFragment(){
        // getActivity needs the fragment to be attached; a detached fragment fails here.
        FragmentManager transaction = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = transaction.beginTransaction();
        // Uses this fragment's container id and adds nothing to the back stack, so Back does not
        // return to the old state.
        fragmentTransaction.replace(getId(), new OptimalAllocationFragment());
        fragmentTransaction.commit();
    }

    public void showHistory(){
        FragmentActivity context = requireActivity();
        // Every call builds a new dialog and overwrites the field.
        bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.pdh102_s_historial_st1);
        bottomSheetDialog.show();
        recyclerView = bottomSheetDialog.findViewById(R.id.recycleview);
        tv_Delete = bottomSheetDialog.findViewById(R.id.eliminar);

        FragmentActivity activity = requireActivity();
        ResultRecordStore dbHelper = new ResultRecordStore(activity);

        ArrayList<Item> items = new ArrayList<>();
        // Columns are read by position as id, title, subtitle and detail, so the query must return
        // them in that order.
        Cursor cursor = dbHelper.queryStratified(5);
        // With no rows, a toast appears, but the adapter is still attached and the sheet shows an
        // empty list.
        if (cursor.getCount() == 0) {
            Toast.makeText(getActivity(), "No data", Toast.LENGTH_SHORT).show();
        } else {
            while (cursor.moveToNext()) {
                Item item = new Item();
                item.index = cursor.getInt(0);
                item.title = cursor.getString(1);
                item.subtitle = cursor.getString(2);
                item.detail = cursor.getString(3);
                items.add(item);
            }
        }

        FragmentActivity host = requireActivity();
        ResultsAdapter adapter = new ResultsAdapter(host, items);
        // The callback is static, so the assignment made last applies to every ResultsAdapter.
        ResultsAdapter.callback = new MultiCallback(2,this);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        tv_Delete.setOnClickListener(new SwitchClickListener(2,this));

        // The rows were already copied into items, so closing the helper here leaves the adapter's
        // data intact.
        dbHelper.close();
    }

    public void showFormulaSheet() {
        // This local dialog shadows the field, so the history sheet's reference is left unchanged.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity(),R.style.AppBottomSheetDialogTheme);
        View bottomSheetView = LayoutInflater.from(requireActivity()).inflate(R.layout.pdh106_sheet_formula, null);

        JLatexMathView formula1 = bottomSheetView.findViewById(R.id.formula1);
        JLatexMathView formula2 = bottomSheetView.findViewById(R.id.formula2);
        JLatexMathView formula3 = bottomSheetView.findViewById(R.id.formula3);

        // All three formula views are centred before rendering starts.
        formula1.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

        formula2.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

        formula3.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);

        // Any exception from rendering shows a short toast, and the sheet still opens with
        // whatever views were filled.
        try {
            BackgroundRenderer renderer = BackgroundRenderer.INSTANCE;
            // Backslashes are doubled for Java, so the renderer receives \frac, \sum and \sqrt.
            String latexFormula1 = "n = \\frac{\\sum_{i=1}^{k}(N_{i}S_{i})/(\\sqrt{C_{i}})(\\sum_{i=1}^{k}N_{i}S_{i}\\sqrt{C_{i}})}{N^2D+\\sum_{i=1}^{k}N_{i}S_{i}^2}";

            renderer.render(latexFormula1, new LatexDrawableSetter(formula1,1));

            String latexFormula2 = "C_{1} \u2260 C_{2} \u2260 C_{3} \u2260 \\text{ ... }\u2260 C_{k} \\cr D = \\frac{B^2}{4}";

            // Unlike the other two formulas, this one goes through LatexDrawableCallback.
            renderer.render(latexFormula2, new LatexDrawableCallback(formula2,4));

            // Each weight is its stratum's share of the same sum, so the weights add up to 1, e.g.
            // terms 20 and 30 give W1 = 0.4 and W2 = 0.6.
            String latexFormula3 = "W_{i} = \\frac{(N_{i}S_{i})/(\\sqrt{C_{i}})}{\\sum_{i=1}^{k}(N_{i}S_{i})/(\\sqrt{C_{i}})}";
            renderer.render(latexFormula3, new LatexDrawableSetter(formula3,1));

        } catch (Exception e) {
            Toast.makeText(requireActivity(), "T-T", Toast.LENGTH_SHORT).show();
        }

        // The content is attached after rendering starts; the formula views already exist inside
        // bottomSheetView.
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    @Override
    public void onText(String texto) {
        // The command list is rebuilt on each speech result, and WordSearch then opens the entry
        // that best matches the spoken text.
        ArrayList descripcion = VoiceCommandRegistry.INSTANCE.buildEstratificadoCommands(requireActivity(), this);
        WordSearch.openBestMatch(requireActivity(),texto,descripcion);
    }
}
