/*
 * Screen for Student's t distribution: it binds the layout's inputs, labels and three tail radio
 * buttons, registers one text watcher on two inputs, attaches calculate and back listeners and
 * shows a banner. studentProbability returns the two-tailed probability P(|T| > |t|) for df
 * degrees of freedom. It has closed forms for df = 1, for other odd df and for even df, each built
 * from the angle θ = atan(|t|/√df).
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

import java.text.DecimalFormat;

import listeners.StudentBackListener;
import listeners.StudentCalcularListener;

import watchers.StudentTextWatcher;

public class PDH105_TablaT extends h_2  {
    public EditText nsInput, gradosLibertadInput, tInput, gradoLibertadInput;
    static final public int ZERO = 0;
    /**
     * Hardcoded π/2; dividing θ by it gives θ's share of a quarter turn.
     */
    public double m2 = 1.5707963267948966;  // pi / 2
    public TextView resultTLabel, significanceLabel, numeralLabel, numeratorLabel, denominatorLabel, resultLabel, calcularButton;
    public Button backButton;
    public RadioButton bilateralRadio, derechaRadio, izquierdaRadio;

    /**
     * Puts the summary labels back to their placeholders; it uses fields assigned in onCreate.
     */
    public final void resetLabels() {
        significanceLabel.setText("α = +0");
        numeralLabel.setText("P/GL");
        numeratorLabel.setText("+0");
        denominatorLabel.setText("+0");
        resultLabel.setText("+0");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Set before the lookups below, since findViewById searches this layout.
        setContentView(R.layout.pdh105_tabla_t);

        nsInput = findViewById(R.id.et_StudentNS);
        gradosLibertadInput = findViewById(R.id.C_Student_GradosLibertad);
        significanceLabel = findViewById(R.id.ValorSignificancia);
        numeralLabel = findViewById(R.id.Numeral);
        numeratorLabel = findViewById(R.id.ValorNumerador);
        denominatorLabel = findViewById(R.id.ValorDenominador);
        resultLabel = findViewById(R.id.ValorResultado);
        backButton = findViewById(R.id.atras);

        calcularButton = findViewById(R.id.calcular);
        bilateralRadio = findViewById(R.id.bilateral);
        derechaRadio = findViewById(R.id.derecha);
        izquierdaRadio = findViewById(R.id.izquierda);
        tInput = findViewById(R.id.et_t);
        resultTLabel = findViewById(R.id.Resultadot);
        gradoLibertadInput = findViewById(R.id.et_gradoLibertad);

        // Listener de cálculo Student
        calcularButton.setOnClickListener(new StudentCalcularListener(4, this));

        // Configuración de formatos y TextWatcher para Student
        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
        // Four-decimal and whole-number formats for the watcher; "#" rounds half-even, so 3.5
        // shows "4" and 2.5 shows "2".
        DecimalFormat integerFormat = new DecimalFormat("#");

        StudentTextWatcher textWatcher = new StudentTextWatcher(this, integerFormat, decimalFormat);
        nsInput.addTextChangedListener(textWatcher);
        gradosLibertadInput.addTextChangedListener(textWatcher);

        // Mostrar anuncios
        ViewGroup contentRoot = findViewById(android.R.id.content);
        // The content frame's first child is the root of the inflated layout, where the banner is
        // placed.
        ViewGroup rootView = (ViewGroup) contentRoot.getChildAt(0);

        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        ads.AdBannerHelper.showBanner(this, adUnitId, rootView);

        backButton.setOnClickListener(new StudentBackListener(7, this));
    }

    // Calcula la probabilidad de la distribución t de Student para un valor y sus grados de libertad
    public final double studentProbability(double tValue, double df) {
        // Using |t| makes t and -t give the same result. For df = 1 and t = 1, θ = π/4 and the
        // return is 1 - 0.5 = 0.5.
        double theta = Math.atan(Math.abs(tValue) / Math.sqrt(df));
        if (df == 1) {
            return 1 - theta / m2;
        }
        double sin = Math.sin(theta);
        double cos = Math.cos(theta);

        // Grados de libertad impares
        if (df % 2 == 1) {
            double sinCos = sin * cos;
            double cos2 = Math.pow(cos, 2);
            double limit = df - 3;
            double sum = 1;
            double term = 1;
            // Terms grow by cos²·k/(k+1) for k = 2, 4, … up to df-3. For df = 3 the bound is 0,
            // the loop is skipped and the result is 1 - (sin·cos + θ)/m2.
            for (double k = 2; k <= limit; k += 2) {
                term = term * cos2 * k / (k + 1);
                sum += term;
            }
            return 1 - (sinCos * sum + theta) / m2;
        }

        // Grados de libertad pares
        double cos2 = Math.pow(cos, 2);
        double limit = df - 3;
        double sum = 1;
        double term = 1;
        // The same recurrence starts at k = 1. For df = 2 the loop is skipped, giving 1 - sin θ; t
        // = 2 gives sin θ ≈ 0.8165 and a probability ≈ 0.1835.
        for (double k = 1; k <= limit; k += 2) {
            term = term * cos2 * k / (k + 1);
            sum += term;
        }
        return 1 - sin * sum;
    }

}
