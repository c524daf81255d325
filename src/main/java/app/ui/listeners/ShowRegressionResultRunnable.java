/*
 * Builds and shows the full-screen linear regression result dialog for the regression activity. It
 * parses the x,y rows into a RegressionReport and lets the report fill the summary, variance and
 * results tables. It then writes the F-test summary and six clickable cards, each with a statistic
 * label and its value; each card opens its formula through ArrayItemClickListener. It runs after
 * RegressionDialogLauncher posts it and ends by hiding the loading overlay.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import app.formula.ArrayItemClickListener;
import app.formula.RegressionReport;
import overlay.LoadingOverlay;


import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;

public final class ShowRegressionResultRunnable implements Runnable {
    public final PDH100_RegresionLineal activity;
    public final String[][] rows;
    public final int sampleCount;
    public final String alphaText;

    public ShowRegressionResultRunnable(PDH100_RegresionLineal activity, String[][] rows, int sampleCount, String alphaText) {
        this.activity = activity;
        this.rows = rows;
        this.sampleCount = sampleCount;
        this.alphaText = alphaText;
    }

    @Override
    public void run() {
        int n = sampleCount;
        String alphaLevel = alphaText;
        // The activity is passed as both report arguments, and the dialog takes its context from
        // the report.
        RegressionReport report = new RegressionReport(activity, activity);
        Context context = report.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_NoActionBar);
        LayoutInflater inflate = report.activity.getLayoutInflater();
        int rootId = R.layout.resultado_regresion_lineal;
        View layout = inflate.inflate(rootId, null);
        builder.setView(layout);
        AlertDialog dialog = builder.create();
        // The animation style is set on the window before show, so it applies to the opening.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.show();
        // One row per sample, with column 0 for x and column 1 for y.
        report.data = new double[sampleCount][2];
        report.sampleSize = sampleCount;
        report.alphaText = alphaLevel;
        // alpha is one minus the typed value; for example, 0.95 gives about 0.05.
        report.alpha = 1.0 - Double.parseDouble(report.alphaText);
        // For n = 10 this is {1, 8, 9}, the regression, residual and total degrees of freedom. An
        // n below 3 gives zero or negative entries.
        report.degreesOfFreedom = new int[]{1, report.sampleSize - 2, report.sampleSize - 1};
        report.chart = layout.findViewById(R.id.linechart);
        report.initialValuesText = layout.findViewById(R.id.tstudentIdependientes);
        TextView summaryView = layout.findViewById(R.id.calculosF);
        TextView formulaView = layout.findViewById(R.id.ok);
        report.equationText = layout.findViewById(R.id.ecuacionRL);
        report.correlationText = layout.findViewById(R.id.tv_valorRyR2);
        report.tValueText = layout.findViewById(R.id.tstudentResultados);
        TableLayout summaryTable = layout.findViewById(R.id.tableResumen);
        TableLayout varianceTable = layout.findViewById(R.id.AnalisisVarianzaLineal);
        TableLayout resultsTable = layout.findViewById(R.id.TableResultados);
        LinearLayout moreDataLayout = layout.findViewById(R.id.MasDatosLinear);

        formulaView.setOnClickListener(
                new DeleteAllListener(dialog, 1)
        );

        Spanned summaryInterpretation;

        // Only the first sampleCount rows are read, and only their first two cells. rows must hold
        // at least that many entries with parseable numbers, or this throws after the dialog is
        // already showing.
        for(int i = 0; i < n; ++i) {
            report.data[i][0] = Double.parseDouble(rows[i][0]);
            report.data[i][1] = Double.parseDouble(rows[i][1]);
        }

        // Runs after data is filled and before fCritical, fStatistic and the other report fields
        // are read below.
        report.fillTables(summaryTable, varianceTable, resultsTable);

        // The level shown is 1 minus alphaText, passed to roundTo with alphaText.length() + 1
        // digits, for example 5 for "0.95". The F critical value is labelled with 1 and n - 2
        // degrees of freedom.
        summaryInterpretation = Html.fromHtml("<html>" +
                "<font color='#3BAA9E'>(Valor crítico)</font> " +
                "Tabla F-fisher con un nivel de significancia de " +
                RegressionReport.roundTo(1.0 - Double.parseDouble(report.alphaText)
                        , report.alphaText.length() + 1) + ":<br>" +
                "FT(" +
                RegressionReport.roundTo(1.0 - Double.parseDouble(report.alphaText)
                        , report.alphaText.length() + 1) + ", 1, " + (report.sampleSize - 2) + ") = " +
                RegressionReport.round4(report.fCritical) +
                "<br><br>F calculado o experimental:<br>" +
                "FC = " + RegressionReport.round4(report.fStatistic) +
                "</html>"
        );
        summaryView.setText(summaryInterpretation);


        // Six LaTeX formulas. Index i matches the label and result arrays below, and it is passed
        // with the whole array to each card's click listener.
        String[] array_textview_text_html = {
                "R^2 = \\frac{SS_{xy}^2}{SS_{x}SS_{y}}",
                "r = \\frac{\\sum_{i=1}^{n}(x_{i}-\\overline{x})(y_{i}-\\overline{y})}{\\sqrt{\\sum_{i=1}^{n}(x_{i}-\\overline{x})^2} \\sqrt{\\sum_{i=1}^{n}(y_{i}-\\overline{y})^2})",
                "S_{y/x} = \\sqrt{\\frac{SCE}{n-2}}",
                "S_{r} = \\sqrt{\\frac{SS_{y} - m^2SS_{x}}{n-2}}",
                "R_{adj}^2 = 1 - \\frac{SCE}{SCT}(\\frac{n-1}{n-2})",
                "SS_{xy} = \\sum_{i=1}^{n}(x_{i}-\\overline{x})(y_{i}-\\overline{y}) \\cr S_{xy} = \\frac{\\sum_{i=1}^{n}(x_{i}-\\overline{x})(y_{i}-\\overline{y})}{n-1}"
        };
        String[] array_textview_values = new String[]{
                context.getString(R.string.RL_AcoefDeter),
                context.getString(R.string.RL_ACoefCorr),
                context.getString(R.string.RL_AErrorEs),
                context.getString(R.string.RL_AErrorLineaRegresion),
                context.getString(R.string.RL_ARajus),
                context.getString(R.string.RL_ACov)
        };

        // R² is shown as the square of report.correlation, while r is shown from correlationR;
        // every value goes through round4.
        String[] array_textview_resultados = new String[]{
                "R\u00b2 = " + report.round4(Math.pow(report.correlation, 2)),
                "r = " + report.round4(report.correlationR),
                "Sx/y = " + report.round4(report.regressionStdError),
                "Sr = " + report.round4(report.residualStdError),
                "R\u00b2adj = " + report.round4(report.adjustedRSquared),
                "Sxy = " + report.round4(report.covarianceXY)
        };

        // Six cards, one per array entry; this count must stay equal to the length of the three
        // arrays.
        for(int i = 0; i < 6; ++i) {
            final LinearLayout clase_linear = new LinearLayout(context);
            final LinearLayout.LayoutParams clase_linear_param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            clase_linear_param.setMargins(0, 15, 0, 10);
            clase_linear.setBackgroundResource(R.drawable.border_personalizado);
            clase_linear.setPadding(30, 10, 5, 10);
            clase_linear.setOrientation(LinearLayout.VERTICAL);
            clase_linear.setLayoutParams(clase_linear_param);
            clase_linear.setOnClickListener(
                    new ArrayItemClickListener(report, array_textview_text_html, i)
            );
            moreDataLayout.addView(clase_linear);

            final TextView textview = new TextView(context);
            textview.setText(array_textview_values[i]);

            final TextView textview_formauls = new TextView(context);
            textview_formauls.setText(array_textview_resultados[i]);


            textview.setTextColor(context.getColor(R.color.bg_main));
            textview_formauls.setTextColor(Color.WHITE);

            final LinearLayout.LayoutParams textview_param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textview_param.setMargins(10, 10, 10, 10);
            // Both this call and setTextSize(16) below give 16 sp, because the single-argument
            // form uses sp.
            textview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textview.setTypeface(Typeface.DEFAULT_BOLD);

            final LinearLayout.LayoutParams textview_formulas_param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            textview_formulas_param.setMargins(10, 30, 10, 10);
            textview_formauls.setTextSize(16);
            textview_formauls.setTypeface(Typeface.DEFAULT_BOLD);


            // In each card the label comes first and the value second.
            clase_linear.addView(textview);
            clase_linear.addView(textview_formauls);
        }
        // The loading overlay is hidden only after the dialog and all of its cards are built.
        LoadingOverlay.INSTANCE.hide();

    }

}
