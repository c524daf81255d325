/*
 * Builds the input screen for a hypothesis test on the difference of two proportions, p₁ − p₂,
 * compared against a value D. onCreate binds the six text fields, the two radio buttons and the
 * calculate, new, back and formula controls, giving each listener the activity itself, and then
 * attaches a banner. onResume fills the hypothesis dropdown every time the screen returns to the
 * foreground. Because of this, the choices are in place before the user can interact.
 */
package desarrollo.apppruebahipotesis.estadisticaph.PruebaPH2Medias;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import listeners.ProportionBackListener;
import listeners.ProportionCalculateListener;
import listeners.ProportionFormulaListener;

import helpers.AdBannerHelper;

import actions.ProportionNewButtonListener;

public class PDH106_2Proporciones extends AppCompatActivity {

    // Botones
    public Button newButton;
    // EditText
    public EditText sample1Input, sample2Input, hypotheticalProportionInput,
            desired1Input, desired2Input, significanceInput;
    // RadioButton
    public RadioButton separateVarRadio, pooledVarRadio;
    // AutoCompleteTextView
    public AutoCompleteTextView testSelector;
    // dropdown menu
    public String[] hypothesisFormulas = {
            "Ho: p₁ - p₂ = D → Ha: p₁ - p₂ ≠ D",
            "Ho: p₁ - p₂ ≥ D → Ha: p₁ - p₂ < D",
            "Ho: p₁ - p₂ ≤ D → Ha: p₁ - p₂ > D"};

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh106_2proporciones);

        // Inicializar campos de texto
        testSelector = findViewById(R.id.Prueba_Hipotesis);
        hypotheticalProportionInput = findViewById(R.id.PropHipotetica);
        significanceInput = findViewById(R.id.N_significancia);
        desired1Input = findViewById(R.id.Deseado1);
        sample1Input = findViewById(R.id.Muestra1);
        desired2Input = findViewById(R.id.Deseado2);
        sample2Input = findViewById(R.id.Muestra2);
        // Inicializar RadioButton
        separateVarRadio = findViewById(R.id.Separada);
        pooledVarRadio = findViewById(R.id.Agrupada);
        // Inicializar Botones
        Button calcularButton = findViewById(R.id.calcular);
        newButton = findViewById(R.id.nuevo);

        // Asignar listeners a botones
        calcularButton.setOnClickListener(new ProportionCalculateListener(3, this));
        // Both button listeners receive the whole activity instead of individual views, and the
        // inputs they could use are exposed as public fields.
        newButton.setOnClickListener(new ProportionNewButtonListener(6, this));

        // Listeners de navegación
        Button atras = findViewById(R.id.atras);
        atras.setOnClickListener(new ProportionBackListener(this, 5));

        // Listeners de fórmulas
        TextView formula = findViewById(R.id.formula);
        formula.setOnClickListener(new ProportionFormulaListener(5, this));

        // This must come after setContentView so that child 0 of the content frame exists. That
        // view, the root of pdh106_2proporciones, goes to the banner helper.
        ViewGroup contenedorPrincipal = findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) contenedorPrincipal.getChildAt(0);
        AdBannerHelper.loadBanner(this, root);
    }

    //Dropdown menus
    @Override
    public final void onResume() {
        super.onResume();
        // Configura el adaptador para el AutoCompleteTextView de 'Prueba Hipotesis'
        // Asignar el AutoCompleteTextView y cargar las opciones
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, R.layout.list_item, hypothesisFormulas);
        // Dropdown rows follow hypothesisFormulas: index 0 is the two-sided test (Ha ≠ D), 1 the
        // lower-tailed test (Ha < D) and 2 the upper-tailed test (Ha > D). A new adapter and a new
        // item listener replace the previous ones on each resume.
        testSelector.setAdapter(spinnerAdapter);
        testSelector.setFreezesText(false);
        testSelector.setOnItemClickListener(new ItemClickListener());
    }

    /**
     * Declared static, so it holds no reference to the activity. It reaches the tapped row's text
     * only through the adapter passed in.
     */
    public static final class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Obtener el elemento seleccionado como String
            String itemSeleccionado = adapterView.getItemAtPosition(position).toString();
        }

    }
}
