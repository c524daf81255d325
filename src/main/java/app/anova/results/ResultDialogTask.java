/*
 * Builds and shows the one-factor ANOVA results dialog. It shows the dialog first, inflates the
 * result layout into it, draws the input grid, then makes two passes over the non-empty cells: one
 * for group sums, counts, means and the grand mean, one for within-group, total and per-group
 * squared deviations. From these it derives degrees of freedom, mean squares, the F statistic, a
 * critical F found by bisection and a p-value, writes them into the views and picks the conclusion
 * texts. It then hides the loading overlay and queues AnovaSaveTask on the activity's executor
 * with the same inputs.
 */
package app.anova.results;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;

import overlay.LoadingOverlay;

import ui.statistics.ChartDialogListener;
import ui.statistics.FDistributionViews;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * Builds and shows the one-factor ANOVA results dialog.
 */
public final class ResultDialogTask implements Runnable {

    public final PDH100_AnovaUnFactor activity;
    public final String[][] data;
    public final String[] headers;
    public final int groupCount;
    public final int rowCount;
    public final String alpha;

    public ResultDialogTask(
            PDH100_AnovaUnFactor activity,
            String[][] data,
            String[] headers,
            int groupCount,
            int rowCount,
            String alpha) {
        this.activity = activity;
        this.data = data;
        this.headers = headers;
        this.groupCount = groupCount;
        this.rowCount = rowCount;
        this.alpha = alpha;
    }

    @Override
    public void run() {
        PDH100_AnovaUnFactor ctx = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx, android.R.style.Theme_Material_Light_NoActionBar);
        LayoutInflater inflaterPrincipal = ctx.getLayoutInflater();
        View contenedorPrincipal = inflaterPrincipal.inflate(R.layout.container_principal, null);
        builder.setView(contenedorPrincipal);
        final AlertDialog alertD = builder.create();
        // The dialog is on screen before its content is filled; everything below writes into views
        // reached through contenedorPrincipal.
        alertD.show();

        // Configurar la vista Back
        Button btn_back = contenedorPrincipal.findViewById(R.id.back);
        LinearLayout pSimple = contenedorPrincipal.findViewById(R.id.P_Simple);
        btn_back.setOnClickListener(new DialogDismissListener(alertD, 0));

        // Llenar la vista resultado de los test.
        FDistributionViews resultadosView = new FDistributionViews();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        // With attachToRoot true, inflate returns pSimple itself, so the lookups on vista below
        // search the whole P_Simple container.
        View vista = inflater.inflate(R.layout.pdh100_a_view_anova_un_factor, pSimple, true);

        resultadosView.tableValues = data;
        resultadosView.tableHeaders = headers;

        resultadosView.tableLayout = vista.findViewById(R.id.ANOVA_tv_Datos);
        LinearLayout lExportar = vista.findViewById(R.id.LinearExportar);
        LineChart chart = vista.findViewById(R.id.linechart);

        /*Inicia la zona para asignar espacios a las variables */
        resultadosView.skewLabel = vista.findViewById(R.id.mostrar_grafico);
        resultadosView.kurtosisLabel = vista.findViewById(R.id.ANOVA_SCuadrados);
        resultadosView.countLabel = vista.findViewById(R.id.ANOVA_libertadk1);
        resultadosView.sumLabel = vista.findViewById(R.id.ANOVA_mediaScuadrado);
        resultadosView.medianLabel = vista.findViewById(R.id.ANOVA_TestF);
        resultadosView.q1Label = vista.findViewById(R.id.ANOVA_P_value);
        resultadosView.q3Label = vista.findViewById(R.id.ANOVA_SCuadradosError);
        resultadosView.p10Label = vista.findViewById(R.id.ANOVA_mediaScuadradoError);
        resultadosView.p90Label = vista.findViewById(R.id.ANOVA_SCuadradosTotal);
        resultadosView.modeLabel = vista.findViewById(R.id.ANOVA_libertadn1);
        resultadosView.pValueLabel = vista.findViewById(R.id.A1_ANOVA_tv_resultadoTablaFisher);

        resultadosView.iqrLabel = vista.findViewById(R.id.ANOVA_libertadnk);
        resultadosView.detailsLayout = vista.findViewById(R.id.A1_ANOVA_Tabla_ingresoGrupos);
        resultadosView.fLabel = vista.findViewById(R.id.tv_sumaY);
        resultadosView.dfLabel = vista.findViewById(R.id.tv_promedioY);
        resultadosView.alphaLabel = vista.findViewById(R.id.tv_VarianzaY);
        resultadosView.sumSquaresLabel = vista.findViewById(R.id.tv_promedioT);
        resultadosView.resultLabel = vista.findViewById(R.id.ValorSignificancia);
        resultadosView.noteLabel = vista.findViewById(R.id.Numeral);

        resultadosView.hintView = vista.findViewById(R.id.ValorNumerador);
        resultadosView.errorView = vista.findViewById(R.id.ValorDenominador);
        resultadosView.warningView = vista.findViewById(R.id.ValorResultado);

        resultadosView.infoView = vista.findViewById(R.id.tv_SCE);
        resultadosView.footerView = vista.findViewById(R.id.tv_SCR);
        resultadosView.headerView = vista.findViewById(R.id.tv_SCT);

        resultadosView.titleView = vista.findViewById(R.id.tv_K_1);
        resultadosView.subtitleView = vista.findViewById(R.id.tv_NK);
        resultadosView.meanLabel = vista.findViewById(R.id.tv_N1);
        resultadosView.varianceLabel = vista.findViewById(R.id.tv_MSCE);
        resultadosView.stdDevLabel = vista.findViewById(R.id.tv_MSCR);
        resultadosView.minLabel = vista.findViewById(R.id.tv_TEST);
        resultadosView.maxLabel = vista.findViewById(R.id.A1_ANOVA_Conclusion1);
        resultadosView.rangeLabel = vista.findViewById(R.id.A1_ANOVA_Conclusion2);

        // The grid is one horizontal row holding one vertical column per group, header first and
        // then rowCount value cells, so data needs at least rowCount rows of groupCount entries
        // and headers at least groupCount labels.
        LinearLayout fila = new LinearLayout(ctx);
        fila.setOrientation(LinearLayout.HORIZONTAL);
        resultadosView.tableLayout.addView(fila);
        for (int col = 0; col < groupCount; col++) {
            LinearLayout columna = new LinearLayout(ctx);
            columna.setOrientation(LinearLayout.VERTICAL);
            fila.addView(columna);
            TextView headerTextView = new TextView(ctx);
            headerTextView.setText(resultadosView.tableHeaders[col]);
            headerTextView.setBackgroundResource(R.drawable.border_table);
            headerTextView.setTextColor(Color.WHITE);
            headerTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            columna.addView(headerTextView);
            for (int row = 0; row < rowCount; row++) {
                TextView A1_a_ValorTextView = new TextView(ctx);
                // A null or empty cell is shown blank; any other text is shown as it is.
                if (!Objects.equals(resultadosView.tableValues[row][col], "") && resultadosView.tableValues[row][col] != null && !resultadosView.tableValues[row][col].isEmpty())
                    A1_a_ValorTextView.setText(String.valueOf(resultadosView.tableValues[row][col]));
                else
                    A1_a_ValorTextView.setText("");
                A1_a_ValorTextView.setBackgroundResource(R.drawable.border_table);
                A1_a_ValorTextView.setTextColor(Color.WHITE);
                A1_a_ValorTextView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                A1_a_ValorTextView.setLayoutParams(new LinearLayout.LayoutParams(250, ViewGroup.LayoutParams.WRAP_CONTENT));
                columna.addView(A1_a_ValorTextView);
            }
        }

        // Per-group accumulators, one slot per column; factN first holds the grand total and
        // becomes the grand mean after the loop.
        double[] sumas = new double[groupCount];
        double[] promedios = new double[groupCount];
        double[] varianzas = new double[groupCount];
        double SCERES = 0., SCRRES = 0.;
        int[] tamanioAdecuado = new int[groupCount];
        String[] letrasMat = new String[groupCount];
        int[] NGrupos = new int[groupCount];
        int Ntotal = 0;
        int ngrupos = 0;
        double factN = 0;
        for (int col = 0; col < groupCount; col++) {
            ngrupos = 0;
            for (int row = 0; row < rowCount; row++) {
                // Only non-empty cells count toward a group, and each must parse as a double or
                // Double.parseDouble throws NumberFormatException.
                if (!Objects.equals(resultadosView.tableValues[row][col], "") && resultadosView.tableValues[row][col] != null && !resultadosView.tableValues[row][col].isEmpty()) {
                    factN = factN + Double.parseDouble(resultadosView.tableValues[row][col]);
                    promedios[col] = promedios[col] + Double.parseDouble(resultadosView.tableValues[row][col]);
                    ngrupos++;
                }
            }
            NGrupos[col] = ngrupos;
            // The sum is copied out before promedios[col] is divided in place into the mean; a
            // group with no values divides 0 by 0 and gets NaN.
            sumas[col] = promedios[col];
            promedios[col] = promedios[col] / ngrupos;
            tamanioAdecuado[col] = ngrupos;
            letrasMat[col] = resultadosView.tableHeaders[col];
            Ntotal = Ntotal + NGrupos[col];
        }
        // Grand mean over all values, not the mean of group means: groups {2, 4} and {6} give sums
        // 6 and 6, means 3 and 6, Ntotal 3 and factN 12 / 3 = 4.
        factN = factN / Ntotal;

        // This pass needs the means from the first: SCERES adds squared deviations from each group
        // mean, SCRRES from the grand mean, and varianzas keeps each group's share. With {2, 4}
        // and {6}, SCERES = 1 + 1 + 0 = 2 and SCRRES = 4 + 0 + 4 = 8.
        for (int col = 0; col < groupCount; col++) {
            for (int row = 0; row < rowCount; row++) {
                if (!Objects.equals(resultadosView.tableValues[row][col], "") && resultadosView.tableValues[row][col] != null && !resultadosView.tableValues[row][col].isEmpty()) {
                    SCERES = SCERES + Math.pow(Double.parseDouble(resultadosView.tableValues[row][col]) - promedios[col], 2);
                    SCRRES = SCRRES + Math.pow(Double.parseDouble(resultadosView.tableValues[row][col]) - factN, 2);
                    varianzas[col] = varianzas[col] + Math.pow(Double.parseDouble(resultadosView.tableValues[row][col]) - promedios[col], 2);
                }
            }
            // Sample variance with n - 1: group {2, 4} gives 2 / 1 = 2, while a one-value group
            // divides 0 by 0 and gets NaN.
            varianzas[col] = varianzas[col] / (NGrupos[col] - 1);
        }
        /* Resumen */
        DecimalFormat formato20 = new DecimalFormat("0.000");

        // Degrees of freedom for N values in k groups: total N - 1, between k - 1, within the
        // remainder N - k; the example gives 2, 1 and 1.
        int glT = Ntotal - 1;
        int glM = groupCount - 1;
        int glN = glT - glM;
        StringBuilder sumaTexto, promedioTexto, varianzaTexto, promedioST;
        // Each text starts with its title and formula; the group loop below appends one line per
        // group.
        sumaTexto = new StringBuilder(ctx.getString(R.string.ANOVA_res_Suma) + ": \u03A3(yi) \n");
        promedioTexto = new StringBuilder(ctx.getString(R.string.ANOVA_res_Promedio) + ": y\u0305i \n");
        varianzaTexto = new StringBuilder(ctx.getString(R.string.ANOVA_res_Varianza) + ": (S\u00B2): \u03A3(y - y\u0305i)\u00B2/(n-1) \n");
        promedioST = new StringBuilder(ctx.getString(R.string.ANOVA_res_PromedioTotal) + ": \u03A3(y\u0302) \n \u03A3(y\u0302) = (");

        // Búsqueda por bisección del valor crítico F para el alfa dado
        double paso = 0.5;
        double punto = 0.5;
        double tolerance = 0.000001; // Tolerancia
        double Falfa = 0;
        double Ealfa = Double.parseDouble(alpha);

        // punto stays in (0, 1) and 1 / punto - 1 maps it to a non-negative F, so punto 0.5 gives
        // F 1 and a smaller punto a larger F. Each pass halves paso, 19 passes from 0.5 down to
        // the tolerance, and moves toward larger F while fDistributionCdf exceeds alpha, so the
        // search settles where that value meets alpha, provided it falls as F rises.
        while (paso > tolerance) {
            Falfa = 1 / punto - 1;
            paso /= 2;

            if (resultadosView.fDistributionCdf(Falfa, glM, glN) > Ealfa) {
                punto -= paso;
            } else {
                punto += paso;
            }
        }
        String Ealpha = FDistributionViews.formatNumber(Falfa);

        // Between-group sum of squares is total minus within: 8 - 2 = 6 in the example, so MSCE =
        // 6 / 1 = 6, MSCR = 2 / 1 = 2 and Fcalculada = 6 / 2 = 3.
        double SCE = SCRRES - SCERES;
        double SCR = SCERES;
        double SCT = SCRRES;
        double MSCE = SCE / glM;
        double MSCR = SCR / glN;
        double Fcalculada = MSCE / MSCR;
        // Fvalue is parsed back from the formatted text, so the critical F used below carries
        // formatNumber's rounding.
        double Fvalue = Double.parseDouble(Ealpha);
        // Formatear el resultado
        double pvalue = Double.parseDouble(FDistributionViews.formatNumber(resultadosView.fDistributionCdf(Fcalculada, glM, glN)));

        // For each group one summary row is inflated into detailsLayout with two-decimal values,
        // and the same sums, means and variances are appended with three decimals to the formula
        // texts.
        for (int i = 0; i < groupCount; i++) {
            String letra = letrasMat[i];
            int Datos = tamanioAdecuado[i];
            double suma = sumas[i];
            double promedio = promedios[i];
            double varianza = varianzas[i];
            // Crea una nueva fila (LinearLayout) inflada con el layout XML
            LinearLayout detailsLayout = resultadosView.detailsLayout;
            LayoutInflater inflater2 = LayoutInflater.from(ctx);
            View rowView = inflater2.inflate(R.layout.pdh100_a_resumen_anova, null, false);

            // Formateador
            DecimalFormat formato = new DecimalFormat("0.00");

            // Obtén las referencias a los TextView dentro de la fila inflada
            TextView grupo = rowView.findViewById(R.id.Tabla_grupos_grupos);
            TextView datos = rowView.findViewById(R.id.Tabla_grupos_Muestras);
            TextView sumaTextView = rowView.findViewById(R.id.Tabla_grupos_suma);
            TextView promedioTextView = rowView.findViewById(R.id.Tabla_grupos_Promedio);
            TextView varianzaTextView = rowView.findViewById(R.id.Tabla_grupos_Varianza);

            // Asigna los valores a los TextView
            grupo.setText(letra);
            datos.setText(String.valueOf(Datos));
            sumaTextView.setText(formato.format(suma));
            promedioTextView.setText(formato.format(promedio));
            varianzaTextView.setText(formato.format(varianza));

            // Agrega la fila inflada al LinearLayout
            detailsLayout.addView(rowView);
            sumaTexto.append("\u03A3(y").append(i + 1).append(") = ").append(formato20.format(sumas[i])).append("\n");
            promedioTexto.append("y\u0305").append(i + 1).append(" = ").append(formato20.format(promedios[i])).append("\n");
            // The divisor printed is the n - 1 used for that group's variance above.
            varianzaTexto.append("(S\u00B2").append(i + 1).append("): \u03A3(y - y\u0305").append(i + 1).append(")\u00B2/(").append((NGrupos[i] - 1)).append(") = ").append(formato20.format(varianzas[i])).append("\n");
            promedioST.append("y\u0305").append(i + 1).append(" + ");

        }
        // The value printed after the formula is factN, the grand mean over all values computed
        // earlier.
        promedioST.append(")/(").append(groupCount).append(")\n \u03A3(y\u0302) = ").append(formato20.format(factN));
        // Muestra el resultado en el TextView
        resultadosView.fLabel.setText(sumaTexto.toString());
        resultadosView.dfLabel.setText(promedioTexto.toString());
        resultadosView.alphaLabel.setText(varianzaTexto.toString());
        resultadosView.sumSquaresLabel.setText(promedioST.toString());
        resultadosView.infoView.setText("SCE:\n \u03A3(y\u0302 - y\u0305)\u00B2 = " + formato20.format(SCE));
        resultadosView.footerView.setText("SCR:\n \u03A3(y - y\u0302)\u00B2 = " + formato20.format(SCR));
        resultadosView.headerView.setText("SCT:\n \u03A3(y - y\u0305)\u00B2 = " + formato20.format(SCT));

        resultadosView.titleView.setText("GLm:\n k-1 = " + glM);
        resultadosView.subtitleView.setText("GLn:\n N-k = " + glN);
        resultadosView.meanLabel.setText("GLT:\n N-1 = " + glT);
        resultadosView.varianceLabel.setText("SCE/GLM:\nMSCE = " + formato20.format(MSCE));
        resultadosView.stdDevLabel.setText("SCE/GLN:\nMSCR = " + formato20.format(MSCR));
        resultadosView.minLabel.setText("MSCE/MSCR:\nFC = " + formato20.format(Fcalculada));

        // The critical F is shown here with four decimals and with three in the FT line below.
        DecimalFormat formato2 = new DecimalFormat("0.0000");
        resultadosView.resultLabel.setText("\u03B1 = " + Ealfa);
        resultadosView.noteLabel.setText("N/D");
        resultadosView.hintView.setText(String.valueOf(glM));
        resultadosView.errorView.setText(String.valueOf(glN));
        resultadosView.warningView.setText(formato2.format(Fvalue));


        // The ANOVA table cells get the same figures as the formula texts, with three decimals for
        // real values and plain integers for degrees of freedom.
        resultadosView.kurtosisLabel.setText(formato20.format(SCE));
        resultadosView.countLabel.setText(String.valueOf(glM));
        resultadosView.sumLabel.setText(formato20.format(MSCE));
        resultadosView.medianLabel.setText(formato20.format(Fcalculada));


        resultadosView.q1Label.setText(formato20.format(pvalue));
        resultadosView.q3Label.setText(formato20.format(SCR));
        resultadosView.p10Label.setText(formato20.format(MSCR));
        resultadosView.p90Label.setText(formato20.format(SCT));


        resultadosView.modeLabel.setText(String.valueOf(glT));
        resultadosView.iqrLabel.setText(String.valueOf(glN));
        resultadosView.pValueLabel.setText("FC = " + formato20.format(Fcalculada) + "\nFT( " + alpha + " , " + glM + ", " + glN + ") = " + formato20.format(Fvalue));

        String mensaje1, mensaje2;
        // The null-hypothesis texts appear only when both p-value > alpha and critical F >
        // Fcalculada; any other case, including a tie or the two tests disagreeing, gets the
        // alternative texts. With alpha 0.05, p 0.3 and Fcalculada 3 under a larger critical F,
        // the null texts are chosen.
        if (pvalue > Ealfa && Fvalue > Fcalculada) {
            mensaje1 = (ctx.getString(R.string.ANOVA_1HipotesisNula) + " " + formato20.format(pvalue) + ">" + Ealfa + ctx.getString(R.string.ANOVA_1HipotesisValue) + ctx.getString(R.string.ANOVA_1HipotesisMediasIndependientes));
            mensaje2 = (ctx.getString(R.string.ANOVA_2HipotesisNula) + " " + formato20.format(Fvalue) + ">" + formato20.format(Fcalculada) + ctx.getString(R.string.ANOVA_2HipotesisValue) + ctx.getString(R.string.ANOVA_2HipotesisMediasIndependientes));
        } else {
            mensaje1 = (ctx.getString(R.string.ANOVA_1Alterna) + " " + Ealfa + ">" + formato20.format(pvalue) + ctx.getString(R.string.ANOVA_1AlternaValue) + ctx.getString(R.string.ANOVA_1AlternaMediasIndependientes));
            mensaje2 = (ctx.getString(R.string.ANOVA_2Alterna) + " " + formato20.format(Fcalculada) + ">" + formato20.format(Fvalue) + ctx.getString(R.string.ANOVA_2AlternaValue) + ctx.getString(R.string.ANOVA_2AlternaMediasIndependientes));
        }
        resultadosView.maxLabel.setText(mensaje1);
        resultadosView.rangeLabel.setText(mensaje2);

        // Listener para graficar
        resultadosView.skewLabel.setOnClickListener(new ChartDialogListener(
                resultadosView, ctx, Fcalculada, Fvalue, glM, glN
        ));
        // The overlay is hidden only after every view is filled; the save then runs on the
        // activity's executor with the original cells, headers, sizes and alpha, not the derived
        // statistics.
        LoadingOverlay.INSTANCE.hide();
        AnovaSaveTask saveTask = new AnovaSaveTask(ctx, data, headers, rowCount, groupCount, alpha);
        ctx.executor.execute(saveTask);
    }
}
