/*
 * Screen for a hypothesis test on one proportion. It holds four EditText inputs, named by their
 * ids for the hypothetical proportion, the desired count, the sample size and the significance
 * level. A dropdown offers three hypothesis pairs: two-sided, lower-tail and upper-tail. onCreate
 * binds every view and passes this screen to the reset, back, formula and calculate listeners,
 * then loads a banner into the first child of the content view. The dropdown adapter and its item
 * listener are set in onResume, so they are rebuilt each time the screen returns to the
 * foreground.
 */
package desarrollo.apppruebahipotesis.estadisticaph.PruebaDeHipotesis;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import ads.AdBannerHelper;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import f.h_2;

import proporcion.BackListener;
import proporcion.CalculateListener;
import proporcion.FormulaListener;

import reset.ResetClickListener;

public class PDH104_UnaProporcion extends h_2 {

    public AutoCompleteTextView Prueba;
    public Button atras,resetBTNP1,ResultadoPHP1;
    public TextView descripcionFormula;
    public EditText  HipoProp, CantDeseada, TamMuestra,NivelSig;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Array order defines the dropdown positions: 0 is Ha: p ≠ p₀, 1 is Ha: p < p₀ and 2 is Ha: p
     * > p₀.
     */
    public String[] opcionesPrueba = new String[]{
            "Ho: p = p\u2080 \u2192 Ha: p \u2260 p\u2080",
            "Ho: p \u2265 p\u2080 \u2192 Ha: p < p\u2080",
            "Ho: p \u2264 p\u2080 \u2192 Ha: p > p\u2080",
    };


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh104_una_proporcion);
        atras = findViewById(R.id.atras);
        descripcionFormula = findViewById(R.id.formula);
        resetBTNP1 = findViewById(R.id.nuevo);
        ResultadoPHP1 = findViewById(R.id.calcular);
        Prueba = findViewById(R.id.Prueba_Hipotesis);
        HipoProp = findViewById(R.id.PropHipotetica);
        CantDeseada = findViewById(R.id.cant_deseado);
        TamMuestra = findViewById(R.id.n_muestra);
        NivelSig = findViewById(R.id.N_significancia);



        resetBTNP1.setOnClickListener(new ResetClickListener(this,3));
        atras.setOnClickListener(new BackListener(4, this));
        descripcionFormula.setOnClickListener(new FormulaListener(4, this));

        // The content view's first child is used as the banner host; if that child is not a
        // ViewGroup, the cast throws ClassCastException.
        ViewGroup gContainer = findViewById(android.R.id.content),
                adContainer = (ViewGroup) gContainer.getChildAt(0);
        AdBannerHelper.loadBanner(this, adContainer);

        ResultadoPHP1.setOnClickListener(new CalculateListener(4, this));
    }


    @Override
    public final void onResume() {
        super.onResume();
            // Built here rather than in onCreate, so the adapter and a new
            // UnaProporcionItemClickListener replace the previous ones on every resume.
            ArrayAdapter<String> ArrayPH = new ArrayAdapter<>(this, R.layout.list_item, opcionesPrueba);
            Prueba.setAdapter(ArrayPH);
            // With freezesText off, the view does not keep the chosen text in its own saved
            // instance state.
            Prueba.setFreezesText(false);
            Prueba.setOnItemClickListener(new UnaProporcionItemClickListener());
    }
}
