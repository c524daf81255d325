/*
 * Screen for the standard normal distribution: it binds the layout's inputs, labels and tail radio
 * buttons, puts a text watcher on one input, attaches back and calculate listeners and shows a
 * banner. normalCdf approximates Φ(z) from an exponential-of-polynomial fit of the complementary
 * error function. quantile inverts it by stepping z upward until the CDF passes a target.
 */
package desarrollo.apppruebahipotesis.estadisticaph.TablasDistribucionales;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import f.h_2;

import listeners.ZBackListener;
import listeners.ZCalcularListener;

import watchers.ZTextWatcher;

public class PDH105_TablaZ extends h_2 {
    public EditText nsInput, zInput;
    static final public int ZERO = 0;
    public TextView resultZLabel, significanceLabel, numeralLabel, numeratorLabel,
            denominatorLabel, resultLabel, calcularButton;
    public Button backButton;
    public RadioButton bilateralRadio, derechaRadio, izquierdaRadio;

    // Resetea los valores de los TextViews
    public final void resetLabels() {
        significanceLabel.setText("α = +0");
        numeralLabel.setText("p");
        numeratorLabel.setText("-");
        denominatorLabel.setText("-");
        resultLabel.setText("0");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh105_tabla_z);

        // Inicialización de componentes UI
        nsInput = findViewById(R.id.et_NormalNV);
        significanceLabel = findViewById(R.id.ValorSignificancia);
        numeralLabel = findViewById(R.id.Numeral);
        numeratorLabel = findViewById(R.id.ValorNumerador);
        denominatorLabel = findViewById(R.id.ValorDenominador);
        resultLabel = findViewById(R.id.ValorResultado);
        backButton = findViewById(R.id.atras);
        zInput = findViewById(R.id.et_Z);
        resultZLabel = findViewById(R.id.ResultadoZ);
        bilateralRadio = findViewById(R.id.bilateral);
        derechaRadio = findViewById(R.id.derecha);
        izquierdaRadio = findViewById(R.id.izquierda);
        calcularButton = findViewById(R.id.calcular);

        // Configuración del botón atrás y del TextWatcher
        backButton.setOnClickListener(new ZBackListener(5, this));
        // Only nsInput gets a watcher; zInput is looked up but has none here.
        nsInput.addTextChangedListener(new ZTextWatcher(this));

        // Listener para el botón calcular
        calcularButton.setOnClickListener(new ZCalcularListener(7, this));

        // Mostrar el AdBanner
        ViewGroup contentRoot = findViewById(android.R.id.content);
        // The root of the layout set above, which receives the banner.
        ViewGroup rootView = (ViewGroup) contentRoot.getChildAt(0);
        ads.AdBannerHelper.showBanner(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", rootView);
    }

    // Calcula la distribución normal acumulada
    public final double normalCdf(double value) {
        // t = z/√2 is the error-function argument, and k = 1/(1 + |t|/2) lies in (0, 1].
        double t = value / Math.sqrt(2);
        double k = 1 / (Math.abs(t) * 0.5 + 1);
        // One minus k·exp(-t² + polynomial in k) approximates erf(|t|), and the polynomial
        // corrects the plain Gaussian factor.
        double result = 1 - Math.exp(((((((((0.17087277 * k + -0.82215223) * k + 1.48851587) * k + -1.13520398) * k
                + 0.27886807) * k + -0.18628806) * k + 0.09678418) * k + 0.37409196) * k + 1.00002368) * k
                + (-t * t - 1.26551223)) * k;
        // erf is odd, so the sign of t is restored before mapping to Φ = (1 + erf)/2; at z = 0
        // this gives about 0.5.
        double data = t >= ZERO ? result : -result;
        return 0.5 * (1.0 + data);
    }

    // Calcula el cuantil de la distribución normal
    public final double quantile(double p) {
        double result = 0.00000000;
        // Scans z = 0, 0.00005, … and stops at the first value whose CDF exceeds 1 - p, so only
        // non-negative z can result; p = 0.05 gives about 1.645.
        while (normalCdf(result) <= 1 - p) {
            result += 0.00005;
        }
        // Rounds to three decimals, so 1.6449 becomes 1.645.
        return Math.round(result * 1000.0) / 1000.0;
    }
}
