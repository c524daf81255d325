/*
 * Screen that reads a sample count and an alpha value, wires three of its buttons to listeners,
 * adds an ad banner, and carries numeric helpers for its calculations. fDistributionCdf picks one
 * of three series by the parity of its degrees of freedom and builds each one from seriesSum.
 * criticalValue finds a t value by bisecting on a tail probability. The remaining helpers turn
 * results into text or round them. None of the helpers reads or writes fields other than the two
 * pi constants.
 */
package desarrollo.apppruebahipotesis.estadisticaph.AnovaRL.RegresionLineal;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import base.BaseActivity;

import proportion.ProportionBackListener;
import proportion.ProportionCalculateListener;

import ads.AdBannerHelper;

import buttons.ProportionNewButtonListener;

public class PDH100_RegresionLineal extends BaseActivity {
    public Button calculateButton;
    public Button acceptSampleButton;
    public Button resetButton;
    public Button backButton, formulaButton;
    public EditText sampleCountInput;
    public EditText alphaInput;
    public LinearLayout dataView;
    public LinearLayout buttonsLayout;
    /**
     * pi and halfPi turn an arctangent in [0, pi/2) into a value in [0, 1): dividing by halfPi
     * sends pi/4 to 0.5.
     */
    public double pi = 3.141592653589793;
    public double halfPi = 3.141592653589793 / 2.0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdh100_regresion_lineal);
        sampleCountInput = findViewById(R.id.A1_RL_NumeroMuestras);
        alphaInput = findViewById(R.id.A1_RL_ValorAlfa);
        resetButton = findViewById(R.id.A1_RL_Denuevo);
        acceptSampleButton = findViewById(R.id.A1_RL_AceptarMuestra);
        calculateButton = findViewById(R.id.A1_RL_btnCalcular);
        buttonsLayout = findViewById(R.id.A1_RL_LinearBotonesRD);
        dataView = findViewById(R.id.RL_datos_vista);
        backButton = findViewById(R.id.atras);
        formulaButton = findViewById(R.id.formula);
        // Only these three buttons get listeners here; calculateButton and resetButton are looked
        // up but get none in this method.
        acceptSampleButton.setOnClickListener(new ProportionCalculateListener(0, this));
        backButton.setOnClickListener(new ProportionNewButtonListener(1, this));
        formulaButton.setOnClickListener(new ProportionBackListener(this, 0));
        ViewGroup container = findViewById(android.R.id.content);
        // DEFAULT_MODE is 0, so the banner goes into the first child of the content frame, which
        // is the root inflated by setContentView.
        ViewGroup mainLayout = (ViewGroup) container.getChildAt(DEFAULT_MODE);
        AdBannerHelper.showBanner(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", mainLayout);
    }

    @Override
    public final void onBackPressed() {
        // Runs the inherited back handling first, then finish() so this screen is closed.
        super.onBackPressed();
        finish();
    }

    /**
     * These are fixed 300 by 300 grids created with every instance; any row or column index
     * outside 0 to 299 throws ArrayIndexOutOfBoundsException.
     */
    public String[][] textGrid = new String[300][300];
    public double[][] valueGrid = new double[300][300];
    /**
     * onCreate reads this as a child index of the content frame.
     */
    public static final int DEFAULT_MODE = 0;

    // Sums 1 + t1 + t2 + ..., each term being the previous one times x * i / (i - offset), i stepping by 2
    public static double seriesSum(double x, double start, double end, double offset) {
        double sum = 1.0;
        double term = 1.0;

        // The counter is a double stepping by 2; when start exceeds end the loop is skipped and 1
        // is returned. Example: x = 0.5, start 6, end 6, offset 4 gives the term 0.5*6/2 = 1.5 and
        // returns 2.5.
        for (double i = start; i <= end; i += 2) {
            term = term * x * i / (i - offset);
            sum += term;
        }

        return sum;
    }

    /**
     * Turns the F ratio x into a = df2/(df2 + df1*x) and b = 1 - a, then picks a closed form: df1
     * even is tried first, then df2 even, otherwise the arctangent form for both odd. Since df1
     * and df2 are doubles, df2 / 2 keeps its fraction. Example: df1 = 2, df2 = 4, x = 1 gives a =
     * 4/6, an empty series c = 1, and a^2 ≈ 0.444.
     */
    public final double fDistributionCdf(double x, double df1, double df2) {
        double a = df2 / (df2 + df1 * x);
        double b = 1 - a;

        if (df1 % 2 == 0) {
            double c = seriesSum(b, df2, df2 + df1 - 4, df2 - 2);
            return Math.pow(a, df2 / 2) * c;
        } else if (df2 % 2 == 0) {
            double c = seriesSum(a, df1, df2 + df1 - 4, df1 - 2);
            return 1 - Math.pow(b, df1 / 2) * c;
        } else {
            // For both odd, with df1 = df2 = 1 and x = 1: atan is pi/4, contribution is 0.5, and
            // the df1 == 1 check returns 0.5.
            double h = Math.sqrt(df1 * x / df2);
            double atan = Math.atan(h);
            double factor = 4;
            double contribution = atan / halfPi;

            double p = Math.sin(atan);
            double q = Math.cos(atan);

            if (df2 > 1) {
                double c = seriesSum(Math.pow(q, 2), 2, df2 - 3, -1);
                double s = p * q * c;
                contribution += s / halfPi;
            }

            if (df1 == 1) {
                return 1 - contribution;
            }

            double c2 = seriesSum(Math.pow(p, 2), df2 + 1, df2 + df1 - 4, df2 - 2);
            double s2 = factor * p * c2;
            double g = s2 * Math.pow(q, df2) / pi;

            if (df2 == 1) {
                return g / 2 + (1 - contribution);
            }

            // Multiplies g by 2/1.5, 3/2.5, ... while counter stays at or below (df2 - 1)/2; for
            // df2 = 3 that bound is 1, so g is left unchanged.
            double counter = 2;
            while (counter <= (df2 - 1) / 2) {
                g = g * counter / (counter - 0.5);
                counter++;
            }

            return 1 - contribution + g;
        }
    }

    // Bisection search for the t value whose tail probability with df degrees of freedom matches alpha
    public final double criticalValue(double alpha, int df) {
        // x stays in (0, 1) and is mapped to t = 1/x - 1, so x = 0.5 starts at t = 1 and a smaller
        // x means a larger t. step is halved before each use, starting at 0.25, and the loop makes
        // 19 passes before step falls to about 9.5e-7.
        double step = 0.5;
        double err = 0.0;
        double x = 0.5;

        while (step > 1e-6) {
            err = 1.0 / x - 1.0;
            step /= 2.0;
            double p;
            double d = df;
            double termino1;
            double atan = Math.atan(Math.abs(err) / Math.sqrt(d));

            // With one degree of freedom p = 1 - atan/halfPi; at t = 1 that is 0.5, so with alpha
            // = 0.05 x drops to 0.25 and t = 3 is tried next.
            if (d == 1.0) {
                p = 1.0 - atan / halfPi;
            } else {
                // Precompute sin and cos
                double p2 = Math.sin(atan);
                double q = Math.cos(atan);

                // For odd df, sin*cos times a series in cos^2 is added to the angle before
                // dividing by halfPi. For even df, sin is multiplied by a series starting at i =
                // 1. For df = 2 the even loop is empty and p = 1 - sin(atan).
                if (d % 2 == 1.0) {
                    termino1 = p2 * q;
                    double pha_1_0 = Math.pow(q, 2.0);
                    double termino2 = 1.0;
                    double term = 1.0;
                    for (double i = 2.0; i <= d - 3.0; i += 2.0) {
                        term = term * pha_1_0 * i / (i + 1.0);
                        termino2 += term;
                    }

                    termino1 = (termino1 * termino2 + atan) / halfPi;
                } else {
                    double pha_1_0 = Math.pow(q, 2.0);
                    double termino2 = 1.0;
                    double term = 1.0;
                    for (double i = 1.0; i <= d - 3.0; i += 2.0) {
                        term = term * pha_1_0 * i / (i + 1.0);
                        termino2 += term;
                    }

                    termino1 = p2 * termino2;
                }

                p = 1.0 - termino1;
            }

            // A probability above alpha means t is too small, so x moves down to raise t;
            // otherwise x moves up.
            if (p > alpha) {
                x = x - step;
            } else {
                x = x + step;
            }
        }

        // err was computed at the top of the last pass, so the t returned is the one tried before
        // the final change to x.
        return err;
    }

    /**
     * Moves the value 1e-6 away from zero and then uses Java's default double-to-text conversion:
     * 2.5 gives "2.500001", -2.5 gives "-2.500001", and 0 gives "1.0E-6".
     */
    public final String formatNumber(double value) {
        double max_err = 1e-6;
        double adjusted = (value >= 0) ? (value + max_err) : (value - max_err);
        return "" + adjusted;
    }

    /**
     * Uses the same shift and conversion as formatNumber, so both give the same text for every
     * input.
     */
    public final String formatValue(double value) {
        double max_err = 1e-6;
        double adjusted = (value >= 0) ? (value + max_err) : (value - max_err);
        return "" + adjusted;
    }

    /**
     * Multiplies by 1000, rounds with Math.round to a long, and divides back: 2.71828 becomes
     * 2718.28, then 2718, then 2.718.
     */
    public final double roundTo3(double number) {
        return (double) Math.round(number * 1000) / 1000;
    }
}
