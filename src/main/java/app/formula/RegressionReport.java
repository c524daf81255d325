/*
 * Computes a simple linear regression of y on x over a data matrix the caller fills in, then
 * renders the results on Android views. It builds a descriptive table of means, sums of squares,
 * variances and confidence intervals, an ANOVA table, a coefficient table, text summaries, and a
 * scatter chart with the fitted line. The caller sets the public inputs (data, sampleSize, alpha,
 * alphaText, degreesOfFreedom and the view fields) and then calls fillTables, which writes every
 * statistic into the public fields in a fixed order because later values read earlier ones. Each
 * table cell gets a click listener that carries its row, its column and a LaTeX grid of the same
 * shape. showFormula renders one LaTeX string in a bottom sheet, and round4 and roundTo round
 * every number that is shown.
 */
package app.formula;

import text.TextAppender;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;

import distribution.StudentTDistribution;

import java.util.ArrayList;
import java.util.List;

import app.ui.BackgroundRenderer;

import ru.noties.jlatexmath.JLatexMathView;

import chartdata.LinePoint;
import chartdata.LineSeries;
import chartdata.LineSeriesData;

import app.stats3.NormalMath;

/**
 * All state is public and mutable: the caller writes the inputs, and each fillTables call
 * overwrites the result fields.
 */
public final class RegressionReport {

    public double fStatistic; // f valor: SCM_R / SCM_E

    public double intercept; // intercepto

    public double slope; // pendiente

    public double correlation; // r

    /**
     * fillTables assigns this the same expression as correlation; the R text, the R² figures and
     * the interpretation bucket read this one.
     */
    public double correlationR; // r mostrado en los resultados

    /**
     * Raw, uncentred sum of x², e.g. 1+4+9 = 14 for x = 1, 2, 3; it feeds the intercept's standard
     * error.
     */
    public double sumXSquared; // suma de x^2

    public TextView initialValuesText; // valores iniciales

    public TextView infoText;

    public TextView tValueText; // t(α/2, 1, n-2)

    public TextView equationText; // y=mx+b

    public TextView correlationText; // r y R2

    public TextView relationText;

    public double tCritical; // t estadístico

    public double residualStdError;

    public double regressionStdError;

    public double pValue;

    public double fCritical;

    /**
     * Row i holds x in column 0 and y in column 1; only the first sampleSize rows are read, so the
     * array needs at least that many.
     */
    public double[][] data; // matriz de datos x, y

    /**
     * Sums are divided by n, n-1 and n-2, so finite results need n ≥ 3; with n = 0 the chart step
     * indexes an empty array and throws.
     */
    public int sampleSize; // tamaño de muestra

    /**
     * Parsed as a double for the t labels, and its character count plus one sets their rounding
     * digits, e.g. "0.05" gives 5 digits.
     */
    public String alphaText; // text de alpha

    /**
     * Passed as the level to both quantile lookups and to the critical value; the coefficient
     * table headers also show it ×100.
     */
    public double alpha; // alpha

    public double covarianceXY; // cov x y.

    /**
     * Holds the raw centred sum, copied before varianceX is divided by n-1.
     */
    public double ssX; // SSxx

    public double meanX; // X media

    public double varianceX; // Sxx^2

    public double stdDevX; // Sx desviación estándar

    public double stdErrorX; // SEx error estándar

    public String confidenceIntervalXText; // text de IC x

    public double[] confidenceIntervalX; // IC x

    public double ssY; // SSyy

    public double meanY; // Y media

    public double varianceY; // Syy^2

    public double stdDevY; // Sy desviación estándar

    public double stdErrorY; // SEy error estándar

    public String confidenceIntervalYText; // text de IC y

    public double[] confidenceIntervalY; // IC y

    public double ssRegression; // SSreg

    public double ssResidual; // SSres

    /**
     * Set to the same value as ssY; it is the denominator of adjusted R².
     */
    public double ssTotal; // SSyy

    public LineChart chart; // gráfica

    public double adjustedRSquared; // R2ajustado

    /**
     * Never computed here: the caller must fill all three entries before fillTables, which divides
     * by [0] and [1] and displays [2].
     */
    public int[] degreesOfFreedom; // gl [0] columnas [1] res [2] total

    /**
     * Replaced by a new dialog on each showFormula call.
     */
    public BottomSheetDialog formulaDialog;

    public final Activity activity;

    public final Context context;

    public RegressionReport(PDH100_RegresionLineal context, PDH100_RegresionLineal activity) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Supplies the t quantiles; its static toStringOffset formats them before they are parsed
     * back.
     */
    public final NormalMath numberFormatter = new NormalMath();

    /**
     * Called with fStatistic or alpha and the degrees 1 and n-2 for the p-value and the critical
     * value.
     */
    public final StudentTDistribution distribution = new StudentTDistribution();

    /**
     * Style for data cells; header cells get the same size, padding, colour and centring, but with
     * the bg_titulos background and bold text.
     */
    public static void styleValueCell(TextView tv) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setBackgroundResource(R.drawable.border_table);
        tv.setPadding(0, 10, 0, 10);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER);
    }

    /**
     * Runs the whole computation and rendering in one pass and appends rows to the three tables;
     * existing rows are not removed here. All inputs and views must be set first, and a
     * non-numeric alphaText throws NumberFormatException when it is parsed.
     */
    public final void fillTables(TableLayout table_res, TableLayout table_general, TableLayout table_coef) {

        // Quantile with n-1 degrees, used for the mean intervals; passing it through the formatter
        // and parsing it back keeps only the precision of that string.
        tCritical = Double.parseDouble(NormalMath.toStringOffset(numberFormatter.tQuantile(alpha, sampleSize - 1)));

        double xy;

        // Resets the accumulators so a repeat call does not add to the old sums.
        sumXSquared = 0;
        ssX = covarianceXY = meanX = varianceX = stdDevX = stdErrorX = 0;
        confidenceIntervalX = new double[2];
        confidenceIntervalXText = "";
        meanY = ssY = varianceY = stdDevY = stdErrorY = 0;
        confidenceIntervalYText = "";
        confidenceIntervalY = new double[2];

        // First pass: the means must be known before the deviations in the second pass.
        for (int a = 0; a < sampleSize; a++) {
            meanX += data[a][0];
            meanY += data[a][1];
        }

        meanX /= sampleSize;
        meanY /= sampleSize;

        // Second pass: accumulates squared deviations, the cross-product sum and raw x². For
        // (1,2),(2,4),(3,5) the means are 2 and 3.6667, giving SSx = 2, SSy = 4.6667, Sxy = 3.0
        // and Σx² = 14.
        for (int a = 0; a < sampleSize; a++) {
            varianceX += Math.pow((data[a][0] - meanX), 2);
            varianceY += Math.pow((data[a][1] - meanY), 2);
            xy = (data[a][0] - meanX) * (data[a][1] - meanY);
            covarianceXY += xy;
            sumXSquared += Math.pow(data[a][0], 2);
        }

        // Copies the raw sums now, because varianceX is divided by n-1 in place below.
        ssX = varianceX;
        ssY = varianceY;

        // SSreg = Sxy²/SSx, e.g. 9/2 = 4.5, and SSres = SSy − SSreg = 0.1667; a constant x makes
        // SSx zero and these non-finite.
        ssRegression = Math.pow(covarianceXY, 2) / varianceX;
        ssResidual = ssY - Math.pow(covarianceXY, 2) / varianceX;
        ssTotal = ssY;

        // From here on varianceX, varianceY and covarianceXY are sample statistics, not sums: 1,
        // 2.3333 and 1.5 in the example.
        varianceX /= (sampleSize - 1);
        varianceY = ssY / (sampleSize - 1);
        covarianceXY /= (sampleSize - 1);

        stdDevX = Math.sqrt(varianceX);
        stdDevY = Math.sqrt(varianceY);
        // Standard error of each mean, s/√n.
        stdErrorX = stdDevX / Math.sqrt(sampleSize);
        stdErrorY = stdDevY / Math.sqrt(sampleSize);

        // Interval is mean ± tCritical·SE, rounded to 4 places.
        confidenceIntervalX[0] = round4(meanX - tCritical * stdErrorX);
        confidenceIntervalX[1] = round4(meanX + tCritical * stdErrorX);
        confidenceIntervalY[0] = round4(meanY - tCritical * stdErrorY);
        confidenceIntervalY[1] = round4(meanY + tCritical * stdErrorY);

        // The displayed interval text joins the two bounds with "; ".
        confidenceIntervalXText = confidenceIntervalX[0] + "; " + confidenceIntervalX[1];
        confidenceIntervalYText = confidenceIntervalY[0] + "; " + confidenceIntervalY[1];

        // Summary HTML that shows α and the t label, both rounded to alphaText's length + 1
        // digits; the label argument is (1−α)/2, e.g. 0.475 for "0.05".
        Spanned iniciales = Html.fromHtml("<html>" +
                        "<b>Valores iniciales:<b><br>" +
                        "muestra = " + sampleSize + "<br>" +
                        "columnas = 2" +
                        "<br><br>" +
                        "<b>Identificando el nivel de significancia:<b><br>" +
                        "α =" +
                        /* Obteniendo hasta el dígito */
                        roundTo(alpha, alphaText.length() + 1) +
                        " ⇒ t(α/2, 1, " + (this.sampleSize - 1) +
                        ")" +
                        "<br><br>" +
                        "<b><font color='#3BAA9E'>" +
                        "t(α/2,m,gl)" +
                        "</font> donde m es igual al número de columnas - 1 y gl es igual al número de muestra - 1:" +
                        "</b><br>" +
                        "t(" +
                        /* Obteniendo hasta el dígito */
                        roundTo((1 - Double.parseDouble(alphaText)) / 2, alphaText.length() + 1) +
                        ", 1, " +
                        (sampleSize - 1) +
                        ")" +
                        "<br><br>" +
                        "<b>Resultando:</b><br>" +
                        "t(" +
                        /* Obteniendo hasta el dígito */
                        roundTo((1 - Double.parseDouble(alphaText)) / 2, alphaText.length() + 1) +
                        ", 1, " +
                        (sampleSize - 1) +
                        ") = " +
                        round4(tCritical) +
                        "</html>"
        );

        /* Poblado de la tabla de la información general */
        {
            // LaTeX solo + Vacío (Para que se visualice las 3 columnas)
            String[][] fila_col_latex = {
                    { "", "", "" },
                    { "", "\\overline{x} = \\frac{\\sum_{i=1}^{n}x_{i}}{n}", "\\overline{y} = \\frac{\\sum_{i=1}^{n}y_{i}}{n}" },
                    { "", "SS_{x} = \\sum_{i=1}^{n}(x_{i}-\\overline{x})^2", "SS_{y} = \\sum_{i=1}^{n}(y_{i}-\\overline{y})^2" },
                    { "", "S_{x}^2 = \\frac{\\sum_{i=1}^{n}(x_{i}-\\overline{x})^2}{n-1}", "S_{y}^2 = \\frac{\\sum_{i=1}^{n}(y_{i}-\\overline{y})^2}{n-1}" },
                    { "", "S_{x} = \\sqrt{S_{x}^2}", "S_{y} = \\sqrt{S_{y}^2}" },
                    { "", "S_{ex} = \\frac{S_{x}}{\\sqrt{n}}", "S_{ey} = \\frac{S_{y}}{\\sqrt{n}}" },
                    { "", "IC_{x} = {\\overline{x} - t_{(α/2, n-1)}S_{ex} \\choose \\overline{x} + t_{(α/2, n-1)}S_{ex}}", "IC_{y} = {\\overline{y} - t_{(α/2, n-1)}S_{ey} \\choose \\overline{y} + t_{(α/2, n-1)}S_{ey}}" },
            };

            // Datos de la tabla
            String[][] fila_col = new String[7][3];
            // Column 0 holds the row labels from string resources, and row 0 holds the headers.
            fila_col[0][0] = context.getString(R.string.Regresion_res_Variable);
            fila_col[1][0] = context.getString(R.string.Regresion_res_Media);
            fila_col[2][0] = context.getString(R.string.Regresion_res_sumaCuadrados);
            fila_col[3][0] = context.getString(R.string.Regresion_res_varianza);
            fila_col[4][0] = context.getString(R.string.Regresion_res_DesviacionEstandar);
            fila_col[5][0] = context.getString(R.string.Regresion_res_EEstandar);
            fila_col[6][0] = "IC";

            fila_col[0][1] = "X";
            fila_col[1][1] = String.valueOf(round4(meanX));
            fila_col[2][1] = String.valueOf(round4(ssX));
            fila_col[3][1] = String.valueOf(round4(varianceX));
            fila_col[4][1] = String.valueOf(round4(stdDevX));
            fila_col[5][1] = String.valueOf(round4(stdErrorX));
            fila_col[6][1] = confidenceIntervalXText;

            fila_col[0][2] = "Y";
            fila_col[1][2] = String.valueOf(round4(meanY));
            fila_col[2][2] = String.valueOf(round4(ssY));
            fila_col[3][2] = String.valueOf(round4(varianceY));
            fila_col[4][2] = String.valueOf(round4(stdDevY));
            fila_col[5][2] = String.valueOf(round4(stdErrorY));
            fila_col[6][2] = confidenceIntervalYText;

            // A single 150dp-wide params object, converted to pixels by the screen density, is
            // shared by every cell of this table.
            TableRow.LayoutParams params = new TableRow.LayoutParams((int) (150 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT);

            // Poblado de la tabla por filas y columnas
            for (int fila = 0; fila < fila_col.length; fila++) {
                // The row is attached to the table before its cells are added.
                TableRow fila_tabla = new TableRow(context);
                fila_tabla.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT));
                table_res.addView(fila_tabla);

                // Por cada columna
                for (int col = 0; col < 3; col++) {
                    TextView celda;
                    celda = new TextView(context);

                    // The header row and the label column use title styling, and the rest use
                    // styleValueCell.
                    if (fila == 0 || col == 0) {
                        celda.setBackgroundResource(R.drawable.bg_titulos);
                        celda.setTypeface(Typeface.DEFAULT_BOLD);
                        celda.setPadding(0, 10, 0, 10);
                        celda.setTextColor(Color.WHITE);
                        celda.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                        celda.setGravity(Gravity.CENTER);
                    } else {
                        styleValueCell(celda);
                    }

                    // The listener attached next gets this cell's row and column and the 7×3 LaTeX
                    // grid, whose layout matches this data grid; header positions hold empty
                    // strings.
                    celda.setText(fila_col[fila][col]);

                    // Poblado de LaTeX
                    celda.setOnClickListener(new GridCellClickListener(this, fila, col, fila_col_latex));

                    celda.setLayoutParams(params);

                    // Se añade a la fila
                    fila_tabla.addView(celda);
                }
            }
        }

        // The HTML was built before the table but is shown only now.
        initialValuesText.setText(iniciales);

        // r = cov/(Sx·Sy); the example gives 1.5/√(1·2.3333) ≈ 0.982.
        correlation = covarianceXY / Math.sqrt(varianceX * varianceY);
        correlationR = covarianceXY / Math.sqrt(varianceX * varianceY);

        // Adjusted R² = 1 − (SSres/SStot)(n−1)/(n−2); the example gives 1 − 0.0357·2/1 ≈ 0.9286.
        adjustedRSquared = round4(1 - ((ssResidual / ssTotal) * (sampleSize - 1) / (sampleSize - 2)));

        // F is the ratio of the regression and residual mean squares, e.g. (4.5/1)/(0.1667/1) = 27
        // when the caller's degrees are 1 and 1.
        fStatistic = (ssRegression / degreesOfFreedom[0]) / (ssResidual / degreesOfFreedom[1]); // Scx / Sce

        // Obteniendo el cumulativeProbability de aplicar un F
        pValue = Double.parseDouble(StudentTDistribution.toDisplayString(distribution.tailProbability(fStatistic, 1, sampleSize - 2)));
        // Both values go through a format-then-parse round trip like tCritical.
        fCritical = Double.parseDouble(StudentTDistribution.toDisplayString(distribution.criticalValue(alpha, 1, sampleSize - 2)));

        // LaTeX de titulos
        String[][] fila_col_latex = {
                { "", "", "", "", "", "" },
                { "", "col - 1", "SC_{R} = \\sum_{i=1}^{n}(\\^{y}-\\overline{y})^2", "SCM_{R} = \\frac{SC_{R}}{col-1}", "F_{cal} = \\frac{SCM_{R}}{SCM_{E}}", "finv_{(F_{cal},col-1,n-col)}" },
                { "", "n - col", "SC_{E} = \\sum_{i=1}^{n}(y_{i} - \\^{y})^2", "SCM_{E} = \\frac{SC_{E}}{n-col}","",""},
                { "", "n - 1", "SC_{T} = \\sum_{i=1}^{n}(y_{i} - \\overline{y})^2","","","" }
        };

        // Datos de la tabla
        String[][] fila_col = new String[4][6];
        // The header row gives the column titles; the top-left cell stays empty.
        fila_col[0][0] = "";
        fila_col[0][1] = context.getString(R.string.RL_GradoLibertad);
        fila_col[0][2] = context.getString(R.string.RL_SumCuadrado);
        fila_col[0][3] = context.getString(R.string.RL_PromCuadrados);
        fila_col[0][4] = "F";
        fila_col[0][5] = "p-value";

        fila_col[1][0] = context.getString(R.string.RL_Regresion);
        // The degrees shown come straight from the caller's array, not from sampleSize.
        fila_col[1][1] = String.valueOf(degreesOfFreedom[0]);
        fila_col[1][2] = String.valueOf(round4(ssRegression));
        fila_col[1][3] = String.valueOf(round4(ssRegression / degreesOfFreedom[0]));
        fila_col[1][4] = String.valueOf(round4(fStatistic));
        fila_col[1][5] = String.valueOf(round4(pValue));

        fila_col[2][0] = context.getString(R.string.RL_Residuos);
        fila_col[2][1] = String.valueOf(degreesOfFreedom[1]);
        fila_col[2][2] = String.valueOf(round4(ssResidual));
        fila_col[2][3] = String.valueOf(round4(ssResidual / degreesOfFreedom[1]));
        // Residual and total rows leave the F and p columns blank so the grid stays rectangular.
        fila_col[2][4] = "";
        fila_col[2][5] = "";

        fila_col[3][0] = context.getString(R.string.RL_Total);
        fila_col[3][1] = String.valueOf(degreesOfFreedom[2]);
        fila_col[3][2] = String.valueOf(round4(ssTotal));
        fila_col[3][3] = "";
        fila_col[3][4] = "";
        fila_col[3][5] = "";

        // A new shared width params object for this six-column table.
        TableRow.LayoutParams params = new TableRow.LayoutParams((int) (150 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT);

        // Poblado de la tabla por filas y columnas
        for (int fila = 0; fila < fila_col.length; fila++) {
            TableRow fila_tabla = new TableRow(context);
            fila_tabla.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT));
            table_general.addView(fila_tabla);

            // Por cada columna
            for (int col = 0; col < 6; col++) {
                TextView celda;

                celda = new TextView(context);

                // Same header rule as the first table.
                if (fila == 0 || col == 0) {
                    celda.setBackgroundResource(R.drawable.bg_titulos);
                    celda.setTypeface(Typeface.DEFAULT_BOLD);
                    celda.setPadding(0, 10, 0, 10);
                    celda.setTextColor(Color.WHITE);
                    celda.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    celda.setGravity(Gravity.CENTER);
                } else {
                    styleValueCell(celda);
                }

                celda.setText(fila_col[fila][col]);

                // The listener gets the 4×6 LaTeX grid that matches this table.
                celda.setOnClickListener(new GridCellPressListener(this, fila, col, fila_col_latex));

                celda.setLayoutParams(params);

                // Se añade a la fila
                fila_tabla.addView(celda);
            }
        }

        // Least-squares slope m = Sxy/SSx, here 1.5/1 = 1.5, and intercept b = ȳ − m·x̄ = 3.6667 −
        // 3 = 0.6667; the sample covariance and variance share the n−1 divisor, so it cancels.
        slope = covarianceXY / varianceX;
        intercept = meanY - slope * meanX;

        // S_y/x = √(SCE/(n−2)), SCE being the residual (error) sum of squares.
        regressionStdError = Math.sqrt(ssResidual / (sampleSize - 2));
        // S_r = √((SSy − m²·SSx)/(n−2)) from the sums of squares, so it depends on `slope` being
        // set on the line above.
        residualStdError = Math.sqrt((ssY - Math.pow(slope, 2) * ssX) / (sampleSize - 2));

        // These t labels use n−2 degrees, unlike the summary above, which uses n−1.
        String listo = "t(α/2, 1, " + (sampleSize - 2) + ") ⇒ t(" +
                roundTo((1 - Double.parseDouble(alphaText)) / 2, alphaText.length() + 1) + ", 1, " + (sampleSize - 2) +
                ") ";

        // Four interpretation lines, one per band of |R|, each repeating R and R²% around resource
        // text; only one is chosen below.
        String[] listo2 = {
                "R: " + round4(correlationR) +
                        context.getString(R.string.Regresion_R0a25) +
                        "R²%: " + round4(Math.abs(Math.pow(correlationR,2) * 100)) +
                        context.getString(R.string.Regresion_R20a25)
                ,
                "R: " + round4(correlationR) +
                        context.getString(R.string.Regresion_R25a50) +
                        "R²%: " + round4(Math.abs(Math.pow(correlationR,2) * 100)) +
                        context.getString(R.string.Regresion_R225a50)
                ,
                "R: " + round4(correlationR) +
                        context.getString(R.string.Regresion_R50a75) +
                        "R²%: " + round4(Math.abs(Math.pow(correlationR,2) * 100)) +
                        context.getString(R.string.Regresion_R250a75)
                ,
                "R: " + round4(correlationR) +
                        context.getString(R.string.Regresion_R75a1) +
                        "R²%: " + round4(Math.abs(Math.pow(correlationR,2) * 100)) +
                        context.getString(R.string.Regresion_R275a1)
        };

        // A second quantile, with n−2 degrees, for the coefficient intervals.
        double t = Double.parseDouble(NormalMath.toStringOffset(numberFormatter.tQuantile(alpha, sampleSize - 2)));

        // Appends the t value on a new line under the label.
        listo += "\nt(" +
                roundTo((1 - Double.parseDouble(alphaText)) / 2, alphaText.length() + 1) + ", 1, " + (sampleSize - 2)
                + ") = " +
                round4(t);

        // Limites inferior y superior Intercepto
        double[] liInter = new double[2];
        double[] lsInter = new double[2];

        // Standard error of the intercept, sqrt(Σx² / (n·SSx)) times the residual error.
        double seB = residualStdError * Math.sqrt(sumXSquared / (sampleSize * ssX));

        // Intercept interval b ± t·Se_b; the example has Se_b = 0.4082·√(14/6) ≈ 0.6236.
        liInter[0] = round4(intercept - (t * seB));
        lsInter[1] = round4(intercept + (t * seB));

        // Limites inferior y superior Pendiente
        double[] liVar = new double[2];
        double[] lsVar = new double[2];

        // Standard error of the slope, the residual error divided by √SSx.
        double seM = residualStdError / Math.sqrt(ssX);

        // Slope interval m ± t·Se_m, with Se_m = 0.4082/√2 ≈ 0.2887 in the example.
        liVar[0] = round4(slope - (t * seM));
        lsVar[1] = round4(slope + (t * seM));

        // Builds the equation text for the label and the chart legend.
        String recta = "ŷ = ";

        // A negative intercept is printed as "- |b|" so no "+ -" appears; a zero intercept also
        // takes the second branch.
        if (intercept > 0) {
            recta += round4(slope) + "x + " + round4(intercept);
        } else {
            recta += round4(slope) + "x - " + round4(Math.abs(intercept));
        }

        // R² is shown as the square of r.
        String textoR = "R = " + round4(correlationR) + " \u27a8  R\u00b2 = " + round4(Math.pow(correlationR, 2));

        textoR = textoR + "\n" + ((Math.abs(correlationR) > 0 && Math.abs(correlationR) < 0.25) ? listo2[0] : (Math.abs(correlationR) >= 0.25 && Math.abs(correlationR) < 0.50) ? listo2[1] : (Math.abs(correlationR) >= 0.5 && Math.abs(correlationR) < 0.75) ? listo2[2] : (Math.abs(correlationR) >= 0.75 && Math.abs(correlationR) < 1) ? listo2[3] : "");

        // Shows the n−2 t label and its value.
        tValueText.setText(listo);

        // LaTeX de coeficientes
        String[][] coef_latex = {
                { "", "", "", "", "" },
                { "", "b = \\overline{y} - m\\overline{x}", "Se_{b} = S_{r}\\sqrt{\\frac{\\sum_{i=n}^{n}x_{i}^2}{SS_{x}}}", "b - t_{(α/2, n-2)}Se_{b}", "b + t_{(α/2, n-2)}Se_{b}" },
                { "", "m = \\frac{S_{xy}}{S_{x}^2}", "Se_{m} = \\frac{S_{r}}{\\sqrt{SS_{x}}}", "m - t_{(α/2, n-2)}Se_{m}", "m + t_{(α/2, n-2)}Se_{m}" },
        };

        // Datos de la tabla
        String[][] fila_col_coef = new String[3][5];
        // The limit headers take their label text from TextAppender and end with α as a
        // percentage, e.g. 0.05 gives "5.0%".
        fila_col_coef[0][0] = "VAR";
        fila_col_coef[0][1] = "COEF";
        fila_col_coef[0][2] = context.getString(R.string.Regresion_res_EEstandar);
        StringBuilder inferior = new StringBuilder();
        TextAppender.appendResource(context, R.string.Regresion_res_LimiteInferior, inferior, "\n");
        fila_col_coef[0][3] = inferior.append(round4(alpha * 100)).append("%").toString();
        StringBuilder superior = new StringBuilder();
        TextAppender.appendResource(context, R.string.Regresion_res_LimiteSuperior, superior, "\n");
        fila_col_coef[0][4] = superior.append(round4(alpha * 100)).append("%").toString();

        // The intercept row reads the rounded interval bounds stored above.
        fila_col_coef[1][0] = context.getString(R.string.Regresion_res_intercepcion);
        fila_col_coef[1][1] = String.valueOf(round4(intercept));
        fila_col_coef[1][2] = String.valueOf(round4(seB));
        fila_col_coef[1][3] = String.valueOf(liInter[0]);
        fila_col_coef[1][4] = String.valueOf(lsInter[1]);

        // The slope row follows the same layout as the intercept row.
        fila_col_coef[2][0] = context.getString(R.string.Regresion_res_varX1);
        fila_col_coef[2][1] = String.valueOf(round4(slope));
        fila_col_coef[2][2] = String.valueOf(round4(seM));
        fila_col_coef[2][3] = String.valueOf(liVar[0]);
        fila_col_coef[2][4] = String.valueOf(lsVar[1]);

        // A separate width params object for the five-column coefficient table.
        TableRow.LayoutParams params2 = new TableRow.LayoutParams((int) (150 * context.getResources().getDisplayMetrics().density), ViewGroup.LayoutParams.MATCH_PARENT);

        // Poblado de la tabla por filas y columnas
        for (int fila = 0; fila < fila_col_coef.length; fila++) {
            TableRow fila_tabla = new TableRow(context);
            fila_tabla.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT));
            table_coef.addView(fila_tabla);

            // Por cada columna
            for (int col = 0; col < 5; col++) {
                TextView celda;

                celda = new TextView(context);

                if (fila == 0 || col == 0) {
                    celda.setBackgroundResource(R.drawable.bg_titulos);
                    celda.setTypeface(Typeface.DEFAULT_BOLD);
                    celda.setPadding(0, 10, 0, 10);
                    celda.setTextColor(Color.WHITE);
                    celda.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    celda.setGravity(Gravity.CENTER);
                } else {
                    styleValueCell(celda);
                }

                celda.setText(fila_col_coef[fila][col]);

                // The listener gets the 3×5 coefficient LaTeX grid, which matches this table.
                celda.setOnClickListener(new GridCellTapListener(this, fila, col, coef_latex));

                celda.setLayoutParams(params2);

                // Se añade a la fila
                fila_tabla.addView(celda);
            }
        }

        // Texto de las ecuaciones de regresión
        equationText.setText(recta);
        // Shows R, R² and the chosen interpretation line.
        correlationText.setText(textoR);

        // Grafica de + dispersora
        {
            // The chart allows dragging and zooming, shows a white legend and axis text, hides the
            // right axis and drops the grid lines.
            chart.setDragEnabled(true);       // Deslizamiento
            chart.setScaleEnabled(true);      // Zoom

            chart.getLegend().enabled = true;
            chart.getLegend().textColor = Color.WHITE;

            chart.getXAxis().textColor = Color.WHITE; // Color del texto del Eje X
            chart.getXAxis().position = (2);

            chart.getAxisRight().enabled = (false);

            chart.getXAxis().drawGridLines = (false);        // Quita las lineas de valores del eje x

            chart.getAxisLeft().drawGridLines = (false);

            chart.getAxisLeft().textColor = Color.WHITE;

            // Two point lists: the fitted line and the observations.
            final ArrayList<LinePoint> lita = new ArrayList<>(); //Línea
            final ArrayList<LinePoint> punticos = new ArrayList<>(); //Puntos

            // Works on a copy, so sorting does not reorder the caller's data matrix.
            double a[][] = new double[sampleSize][2];

            // Ordenando matrices para mejor visualización de la gráfica

            for (int j = 0; j < 2; j++) {
                for (int i = 0; i < sampleSize; i++) {

                    if (j == 0) {
                        a[i][j] = data[i][0];
                    }

                    if (j == 1) {
                        a[i][j] = data[i][1];
                    }
                }
            }

            // Bubble sort ascending by x that swaps whole (x, y) pairs so each y stays with its x.
            for (int i = 1; i < sampleSize; i++) {
                for (int j = sampleSize - 1; j >= i; j--) {

                    if (a[j - 1][0] > a[j][0]) {

                        double temp = a[j - 1][0];
                        double temp2 = a[j - 1][1];

                        a[j - 1][0] = a[j][0];
                        a[j - 1][1] = a[j][1];

                        a[j][0] = temp;
                        a[j][1] = temp2;

                    }

                }
            }

            // Array de datos de la linea

            for (int i = (int) a[0][0]; i < (int) a[sampleSize - 1][0] + 5; i++) {

                // One line point per integer x, from the truncated smallest x up to the truncated
                // largest x + 4; for x = 1..3 that is x = 1..7, so the line extends past the data.
                double y = slope * i + intercept;
                lita.add(new LinePoint(i, (float) y));

            }

            // Scatter points are added in sorted-x order.
            for (int i = 0; i < sampleSize; i++) {
                punticos.add(new LinePoint((float) a[i][0], (float) a[i][1]));
            }

            // The line series is labelled with the equation text, and values and circles are
            // hidden so it draws as a plain line.
            final LineSeries formu = new LineSeries(recta, lita);
            formu.drawValues = (false);
            formu.setColor(Color.WHITE);
            formu.setLineWidth(2);
            formu.drawCircles = (false);

            // Line width 0 makes this series show as separate red circles.
            final LineSeries milicos = new LineSeries("*", punticos);
            milicos.drawCircleHole = (true);
            milicos.setCircleColor(Color.RED);
            milicos.setCircleHoleColor(Color.WHITE);
            milicos.setCircleRadius(6f);
            milicos.setColor(Color.RED);
            milicos.setLineWidth(0);

            // The line is added first and the points second.
            List<LineSeries> iAmLift = new ArrayList<>();
            iAmLift.add(formu);
            iAmLift.add(milicos);

            LineSeriesData chartData = new LineSeriesData(iAmLift);

            chart.getDescription().enabled = (false);
            // Data is set last, after all styling is in place.
            chart.setData(chartData);

        }

    }

    /**
     * Opens a new bottom sheet each call and renders the given LaTeX into it off the UI path
     * through BackgroundRenderer.
     */
    public final void showFormula(String latex) {
        formulaDialog = new BottomSheetDialog(context);

        // The content view must be set before the lookup below can find the formula view.
        formulaDialog.setContentView(R.layout.touch_formula);

        formulaDialog.show();

        // Looked up on the dialog after show().
        JLatexMathView formula = formulaDialog.findViewById(R.id.formula_Formula);

        // The lookup can return null if the layout lacks the view, so the alignment is only set when
        // it exists. The render call below still receives it either way.
        if (formula != null) {
            formula.align(JLatexMathView.ALIGN_CENTER, JLatexMathView.ALIGN_CENTER);
        }

        // The result is delivered to the callback built from the view and 0.
        BackgroundRenderer.INSTANCE.render(latex, new LatexDrawableCallback(formula, 0));
    }

    /**
     * Rounds half up to 4 decimals with Math.round, e.g. 3.14159 → 31415.9 → 31416 → 3.1416; for
     * negatives half rounds toward +∞, so −2.00005 gives −2.0.
     */
    public static double round4(double value) {
        return (Math.round(value * 10000.0)) / 10000.0;
    }

    /**
     * Same scheme with a chosen digit count, e.g. roundTo(0.475, 5) = 47500/100000 = 0.475.
     */
    public static double roundTo(double value, int digitos) {
        return (Math.round(value * Math.pow(10, digitos))) / Math.pow(10, digitos);
    }

}
