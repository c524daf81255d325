/*
 * Screen for the F distribution: it binds the layout's inputs and labels, registers one text
 * watcher on three inputs, attaches calculate and back listeners and shows a banner. fisherCdf
 * returns the probability that F exceeds a given value, using seriesSum for its finite series. It
 * uses one formula for even df1, one for odd df1 with even df2, and an arctangent form when both
 * are odd. The listeners are built with this activity, so its public view fields are reachable
 * from them.
 */
package desarrollo.apppruebahipotesis.estadisticaph.TablasDistribucionales;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import clicks.FisherBackListener;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import f.h_2;

import java.text.DecimalFormat;

import listeners.FisherCalcularListener;

import watchers.FisherTextWatcher;

public class PDH105_TablaF extends h_2 {
    public EditText nsInput, gradosLibertadMInput, gradosLibertadNInput, fValueInput, numeratorInput, denominatorInput;
    static final public int ZERO = 0;  // Declaración de la constante ZERO
    /**
     * pi and m2 feed the odd-odd branch of fisherCdf, where dividing an angle by m2 gives its
     * share of a quarter turn.
     */
    public double pi = 3.141592653589793;  // Valor de pi
    public double m2 = pi / 2;  // Valor de pi dividido entre 2
    public TextView resultFLabel, significanceLabel, calcularButton, numeralLabel, numeratorLabel, denominatorLabel, resultLabel;
    public Button backButton;

    /**
     * Restores the placeholder texts of the summary labels; it uses fields set in onCreate, so it
     * must not run before them.
     */
    @SuppressLint("SetTextI18n")
    public final void resetLabels() {
        significanceLabel.setText("α = +0");
        numeralLabel.setText("N/D");
        numeratorLabel.setText("+0");
        denominatorLabel.setText("+0");
        resultLabel.setText("+0");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, since they search this
        // layout.
        setContentView(R.layout.pdh105_tabla_f);


        nsInput = findViewById(R.id.et_FisherNS);
        gradosLibertadMInput = findViewById(R.id.et_Fisher_GradosLibertadM);
        gradosLibertadNInput = findViewById(R.id.et_Fisher_GradosLibertadN);

        significanceLabel = findViewById(R.id.ValorSignificancia);
        numeralLabel = findViewById(R.id.Numeral);
        numeratorLabel = findViewById(R.id.ValorNumerador);
        denominatorLabel = findViewById(R.id.ValorDenominador);
        resultLabel = findViewById(R.id.ValorResultado);
        backButton = findViewById(R.id.atras);

        fValueInput = findViewById(R.id.et_f);
        numeratorInput = findViewById(R.id.et_Num);
        denominatorInput = findViewById(R.id.et_Den);
        resultFLabel = findViewById(R.id.ResultadoF);
        calcularButton = findViewById(R.id.calcular);

        // Configurar los DecimalFormat
        DecimalFormat format = new DecimalFormat("0.0000");  // Formato para valores generales
        // Both formats go to the watcher: "0.0000" keeps four decimals, and "#" drops the fraction
        // with half-even rounding, so 2.5 shows "2".
        DecimalFormat format2 = new DecimalFormat("#");  // Formato para números enteros

        FisherTextWatcher textWatcher = new FisherTextWatcher(this, format2, format);
        nsInput.addTextChangedListener(textWatcher);
        gradosLibertadMInput.addTextChangedListener(textWatcher);
        gradosLibertadNInput.addTextChangedListener(textWatcher);

        backButton.setOnClickListener(new FisherBackListener(3, this));

        calcularButton.setOnClickListener(new FisherCalcularListener(this, 7));


        ViewGroup adContainer = (ViewGroup) findViewById(android.R.id.content);
        // The first child of the content frame is the root of the layout set above; the banner is
        // attached there.
        ViewGroup mainLayout = (ViewGroup) adContainer.getChildAt(0);

        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        ads.AdBannerHelper.showBanner(this, adUnitId, mainLayout);
    }



    // Calcula la probabilidad de la distribución F para un valor y sus grados de libertad
    public final double fisherCdf(double fValue, double df1, double df2) {
        double scaled = df1 * fValue;
        // u = df2/(df1·F + df2) falls from 1 toward 0 as F grows; for df1 = 2, df2 = 4, F = 1 it
        // is 4/6.
        double u = df2 / (scaled + df2);

        // Caso df1 es par
        if (df1 % 2 == 0) {
            // Checked first, so this branch wins when both degrees are even. The series runs i =
            // df2, df2+2, … up to df1+df2-4; for df1 = 2 it is empty and prob = 1, giving (2/3)^2
            // ≈ 0.4444 in the example.
            double prob = seriesSum((1 - u), df2, df1 + df2 - 4, df2 - 2);


            return (Math.pow(u, df2 / 2) * prob
            );
        }

        // Caso df2 es par
        if (df2 % 2 == 0) {

            // Reached only with odd df1; the result is one minus a lower tail built from (1 -
            // u)^(df1/2).
            double prob = seriesSum(u, df1, df1 + df2 - 4, df1 - 2);

            return (1 - Math.pow(1 - u, df1 / 2) * prob
            );
        }

        // Caso general: df1 y df2 impares

        double u2 = Math.atan(Math.sqrt(scaled / df2));

        double prob2 = u2 / m2;
        double s = Math.sin(u2);
        double c = Math.cos(u2);

        if (df2 > 1) {
            // For df2 = 3 the series bound is 0, so the sum is 1 and only s·c/m2 is added.
            prob2 = s * c * seriesSum(Math.pow(c, 2), 2, df2 - 3, -1) / m2 + prob2;
        }
        if (df1 == 1) {
            return 1 - prob2;
        }

        // The df1 part is needed only when df1 > 1, which the return above guarantees.
        double term = seriesSum(Math.pow(s, 2), df2 + 1, df1 + df2 - 4, df2 - 2) * 4 * s;
        double correction = Math.pow(c, df2) * term / pi;
        // With df2 = 1 the product loop below would be empty, so the correction is halved and
        // returned instead.
        if (df2 == 1) {
            return correction / 2 + (1 - prob2);
        }

        // Suma para el caso general
        for (double i = 2; i <= ((df2 - 1) / 2); i++) {
            // Multiplies by i/(i - 0.5) for i = 2 up to (df2-1)/2, so df2 = 3 leaves the
            // correction unchanged and df2 = 5 scales it by 2/1.5.
            correction = correction * i / (i - 0.5);
        }

        return 1 - prob2 + correction;
    }

    // Suma de la serie auxiliar usada en el cálculo de la distribución F
    public final double seriesSum(double coef, double df1, double v1, double v2) {
        double sum = 1;
        double result = 1;

        // Each step multiplies the running term by coef·i/(i - v2) and adds it to a sum that
        // starts at 1. When df1 exceeds v1 the loop never runs and 1 is returned.
        for (double i = df1; i <= v1; i += 2) {
            result = result * coef * i / (i - v2);
            sum += result;
        }
        return sum;
    }


    public final String formatValue(double value) {
        String result = "";
        // Moves the value 0.000001 away from zero and then uses Java's default double-to-string,
        // so 0.5 gives "0.500001" and -0.25 gives "-0.250001". Zero becomes 1.0E-6, printed in
        // exponent form.
        if (value >= 0) {
            value += 0.000001;
        } else {
            value -= 0.000001;
        }
        result += value;
        return result;
    }

}
