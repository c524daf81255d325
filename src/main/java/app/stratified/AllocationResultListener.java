/*
 * Handles the calculate button on two stratified-sampling screens, choosing the branch by mode.
 * Mode 0 reads an OptimalAllocationFragment table of stratum sizes, deviations and costs. Any
 * other mode reads a StratifiedFragment table of stratum sizes, variances and, optionally,
 * weights. Each branch first checks that every cell and both text inputs are filled. It then shows
 * a full-screen dialog, computes the overall and per-stratum sample sizes, fills the dialog's text
 * views, stores the result in ResultRecordStore and wires the dialog's OK button. The fragment is
 * cast without a check, so it must be the type its mode expects.
 */
package app.stratified;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.anova.results.ActivityClickListener;
import app.database.ResultRecordStore;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Objects;

import androidx.fragment.app.Fragment;
import util.EditTextUtils;

/**
 * One instance per button. Every field is fixed at construction: mode picks the branch and the
 * fragment type, strataCount is the number of table columns and rowCount the number of rows.
 */
public final class AllocationResultListener implements View.OnClickListener {
    public final Fragment fragment;
    /**
     * Used as the column count of the grid read from the fragment. In the default branch only 2 or
     * 3 lead to a result.
     */
    public final int strataCount;
    public final int rowCount;
    /**
     * 0 selects the optimal-allocation branch; any other value selects the stratified branch.
     */
    public final int mode;

    public AllocationResultListener(Fragment fragment, int strataCount, int rowCount, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.strataCount = strataCount;
        this.rowCount = rowCount;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Fragment baseFragment = this.fragment;
        switch (mode) {
            case 0: {
                // Unchecked cast; a fragment of another type throws ClassCastException here.
                OptimalAllocationFragment optimalAllocationFragment = (OptimalAllocationFragment) baseFragment;
                int columns = strataCount;
                int rows = rowCount;
                String message = optimalAllocationFragment.getString(R.string.A3_CompletarCeldas);
                // sTData is indexed [row][column]. Columns 0, 1 and 2 hold stratum size, deviation
                // and cost, so the grid needs at least three columns.
                String[][] values = optimalAllocationFragment.sTData;
                boolean complete = true;
                for (int column = 0; column < columns; column++) {
                    for (int row = 0; row < rows; row++) {
                        // A cell counts as missing when it is the empty string or null, and any
                        // missing cell marks the table incomplete.
                        if (Objects.equals(values[row][column], "") || values[row][column] == null) {
                            complete = false;
                            break;
                        }
                    }
                }
                if (complete) {
                    // Even with a full table, a blank strata-count or error field shows the same
                    // fill-in-the-cells message and stops before any dialog is built.
                    if (optimalAllocationFragment.CantidadEstratos.getText().toString().isEmpty()
                            || optimalAllocationFragment.ErrorEst.getText().toString().isEmpty()) {
                        Toast.makeText(optimalAllocationFragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog is created and shown first; its text views are filled only after
                    // the computation below.
                    AlertDialog.Builder builder = new AlertDialog.Builder(optimalAllocationFragment.getActivity(),
                            android.R.style.Theme_Material_Light_NoActionBar);
                    View dialogView = optimalAllocationFragment.getLayoutInflater()
                            .inflate(R.layout.pdh102_mostrar_afijacion_optima, null);
                    builder.setView(dialogView);
                    Dialog dialog = builder.create();
                    dialog.show();
                    TextView titleView = dialogView.findViewById(R.id.textoInicioMET1);
                    TextView exactSizeView = dialogView.findViewById(R.id.ValorNET1);
                    TextView detailsView = dialogView.findViewById(R.id.ValoresDeNET1);
                    TextView approxSizeView = dialogView.findViewById(R.id.ValorNET1Aprox);
                    TextView populationsView = dialogView.findViewById(R.id.TextosN1);
                    TextView deviationsView = dialogView.findViewById(R.id.TextosS1);
                    TextView costsView = dialogView.findViewById(R.id.TextosC1);
                    TextView weightsView = dialogView.findViewById(R.id.TextosW1);
                    TextView totalView = dialogView.findViewById(R.id.TextoNpob);
                    Button okButton = dialogView.findViewById(R.id.BotonOk);
                    String strataText = optimalAllocationFragment.CantidadEstratos.getText().toString();
                    String errorText = optimalAllocationFragment.ErrorEst.getText().toString();
                    // Both inputs are parsed here; a non-numeric strata count or error field
                    // throws NumberFormatException.
                    double error = Double.parseDouble(errorText);
                    int strataNumber = Integer.parseInt(strataText);
                    ImageView sizeImage = dialogView.findViewById(R.id.image_n_OP);
                    ImageView weightImage = dialogView.findViewById(R.id.image_wi_OP);
                    int weightImageRes;
                    // The known-deviation radio changes only the two formula images here and the
                    // symbol on the deviation lines; the arithmetic is the same either way.
                    if (optimalAllocationFragment.SconocidaRadio.isChecked()) {
                        sizeImage.setImageResource(R.mipmap.image_afijacion_optima);
                        weightImageRes = R.mipmap.wi_afijacion_optima;
                    } else {
                        sizeImage.setImageResource(R.mipmap.image_afijacion_optima_muestral);
                        weightImageRes = R.mipmap.wi_afijacion_optima_muestral;
                    }
                    weightImage.setImageResource(weightImageRes);
                    // Arrays are sized by rowCount, but the loops below read the first
                    // strataNumber entries, so the typed strata count must not exceed rowCount.
                    double[] populations = new double[rows];
                    double[] deviations = new double[rows];
                    double[] costs = new double[rows];
                    double[] weights = new double[rows];
                    // Columns beyond index 2 are ignored. Each cell goes through
                    // Double.parseDouble, so non-numeric text throws NumberFormatException.
                    for (int column = 0; column < columns; column++) {
                        for (int row = 0; row < rows; row++) {
                            if (column == 0) {
                                populations[row] = Double.parseDouble(values[row][column]);
                            }
                            if (column == 1) {
                                deviations[row] = Double.parseDouble(values[row][column]);
                            }
                            if (column == 2) {
                                costs[row] = Double.parseDouble(values[row][column]);
                            }
                        }
                    }
                    // For stratum i with size N_i, deviation S_i and cost c_i, the loop builds N =
                    // ΣN_i, ΣN_iS_i/√c_i, ΣN_iS_i√c_i and ΣN_iS_i² over the first strataNumber
                    // strata.
                    double populationTotal = 0.0;
                    double sumOverSqrtCost = 0.0;
                    double sumTimesSqrtCost = 0.0;
                    double sumSquaredDeviations = 0.0;
                    int last = strataNumber - 1;
                    for (int i = 0; i <= last; i++) {
                        double population = populations[i];
                        // Example: N=(100,200), S=(2,4), c=(1,4) gives N_iS_i/√c_i terms of 200
                        // and 400, a sum of 600.
                        sumOverSqrtCost = population * deviations[i] / Math.sqrt(costs[i]) + sumOverSqrtCost;
                        double product = populations[i] * deviations[i];
                        sumTimesSqrtCost = Math.sqrt(costs[i]) * product + sumTimesSqrtCost;
                        double stratumPopulation = populations[i];
                        sumSquaredDeviations = Math.pow(deviations[i], 2.0) * stratumPopulation + sumSquaredDeviations;
                        populationTotal += population;
                    }
                    double weightSum = 0.0;
                    // Each weight is stratum i's share of ΣN_iS_i/√c_i, so the weights sum to
                    // about 1. In the example the shares are 200/600 and 400/600, so W=(0.3333,
                    // 0.6667).
                    for (int i = 0; i <= last; i++) {
                        weightSum += weights[i] = populations[i] * deviations[i] / Math.sqrt(costs[i]) / sumOverSqrtCost;
                    }
                    // bound is D = B²/4 for the error bound B typed in ErrorEst, and
                    // denominatorTerm is N²D.
                    double bound = Math.pow(error, 2.0) / 4.0;
                    double denominatorTerm = Math.pow(populationTotal, 2.0) * bound;
                    titleView.setText(optimalAllocationFragment.getString(R.string.A19_TittleVistaAOptima));
                    // n = (ΣN_iS_i/√c_i)(ΣN_iS_i√c_i) / (N²D + ΣN_iS_i²). Continuing the example
                    // with B=1: ΣN_iS_i√c_i = 200+1600 = 1800, ΣN_iS_i² = 400+3200 = 3600, N²D =
                    // 90000·0.25 = 22500, so n = 600·1800/26100 ≈ 41.38.
                    double sampleSize = sumOverSqrtCost * sumTimesSqrtCost / (denominatorTerm + sumSquaredDeviations);
                    Format format = new DecimalFormat("#.00");
                    new DecimalFormat("#");
                    StringBuilder details = new StringBuilder();
                    StringBuilder populationLines = new StringBuilder();
                    StringBuilder deviationLines = new StringBuilder();
                    StringBuilder weightLines = new StringBuilder();
                    StringBuilder costLines = new StringBuilder();
                    // Stratum sizes use the rounded-up n. In the example ceil gives 42, so n1 =
                    // 0.3333·42 = 14 and n2 = 0.6667·42 = 28.
                    double roundedSize = Math.ceil(sampleSize);
                    String deviationSymbol = optimalAllocationFragment.SconocidaRadio.isChecked() ? "\u03c3" : "S";
                    // Summary line kept for the stored record. Math.ceil returns a double, so it
                    // reads like "n ≅ 42.0".
                    String summary = "n \u2245 " + Math.ceil(sampleSize) + "\n";
                    double populationSum;
                    // Per-stratum results appear only when the rounded-up n stays below N and the
                    // weights sum to at most 1.02; otherwise the dialog shows the invalid-data
                    // texts.
                    if (!(Math.ceil(sampleSize) >= populationTotal) && !(weightSum > 1.02)) {
                        exactSizeView.setText("n = " + optimalAllocationFragment.roundToFourDecimals(sampleSize));
                        approxSizeView.setText("n \u2245 " + Math.ceil(sampleSize));
                        int number = 0;
                        populationSum = 0.0;
                        for (int i = 0; i <= last; i++) {
                            number++;
                            double stratumSize = weights[i] * roundedSize;
                            // A stratum whose allocation reaches or exceeds its own N_i gets a
                            // correction message quoting N_i and then the allocation to two
                            // decimals instead of the normal line. It still counts toward every
                            // list and the total.
                            if (stratumSize >= populations[i]) {
                                details.append(optimalAllocationFragment.getString(R.string.A19_CorrigeDate));
                                details.append(number);
                                details.append("=");
                                details.append(optimalAllocationFragment.roundToFourDecimals(populations[i]));
                                details.append(" ");
                                details.append(optimalAllocationFragment.getString(R.string.A19_NoPuedeSerMayor));
                                details.append(number);
                                details.append("=");
                                details.append(format.format(Double.valueOf(stratumSize)));
                            } else {
                                details.append("\u00bb N");
                                details.append(number);
                                details.append(":");
                                details.append(optimalAllocationFragment.roundToFourDecimals(populations[i]));
                                details.append("   \u2192 n");
                                details.append(number);
                                details.append(" = ");
                                details.append(optimalAllocationFragment.roundToFourDecimals(stratumSize));
                            }
                            details.append("\n");
                            populationLines.append("N");
                            populationLines.append(number);
                            populationLines.append(" = ");
                            populationLines.append(optimalAllocationFragment.roundToFourDecimals(populations[i]));
                            populationLines.append("\n");
                            deviationLines.append(deviationSymbol);
                            deviationLines.append(number);
                            deviationLines.append(" = ");
                            // Deviations and costs are appended as raw doubles, without the
                            // four-decimal rounding used for sizes and weights.
                            deviationLines.append(deviations[i]).append("\n");
                            weightLines.append("W");
                            weightLines.append(number);
                            weightLines.append(" = ");
                            weightLines.append(optimalAllocationFragment.roundToFourDecimals(weights[i]));
                            weightLines.append("\n");
                            costLines.append("C");
                            costLines.append(number);
                            costLines.append(" = ");
                            costLines.append(costs[i]).append("\n");
                            // populationSum adds up N again for display in totalView.
                            populationSum += populations[i];
                        }
                    } else {
                        exactSizeView.setText(optimalAllocationFragment.getString(R.string.A19_nExacto));
                        approxSizeView.setText(optimalAllocationFragment.getString(R.string.A19_nAproximado));
                        // The weight-sum message appears only when the weights exceeded 1.02. When
                        // only the n ≥ N check failed, the weight lines are left blank.
                        weightLines = weightSum > 1.02
                                ? new StringBuilder(optimalAllocationFragment.getString(R.string.A19_SumaWi) + " = "
                                + weightSum + " " + optimalAllocationFragment.getString(R.string.A19_Mayor1))
                                : new StringBuilder();
                        populationLines = new StringBuilder();
                        deviationLines = new StringBuilder();
                        costLines = new StringBuilder();
                        details = new StringBuilder(optimalAllocationFragment.getString(R.string.A19_IncorrectosDatos));
                        populationSum = 0.0;
                    }
                    // The summary with ceil(n) and the details are stored even when the data were
                    // rejected.
                    String result = summary + details;
                    // Column-wise comma-separated copy of the table, stored with the result
                    String joined = "";
                    // Cells go out column by column with commas as every separator. For rows
                    // (100,2,1) and (200,4,4) the result is 100,200,2,4,1,4.
                    for (int column = 0; column < columns; column++) {
                        for (int row = 0; row < rows; row++) {
                            String cell = new StringBuilder(joined).append(values[row][column]).toString();
                            // The last row of a column gets no comma here; the separator between
                            // columns is added after the inner loop, except after the final
                            // column.
                            if (row == rows - 1) {
                                joined = cell + "";
                            } else {
                                joined = cell + ",";
                            }
                        }
                        StringBuilder line = new StringBuilder();
                        line.append(joined);
                        if (column == columns - 1) {
                            line.append("");
                        } else {
                            line.append(",");
                        }
                        joined = line.toString();
                    }
                    // header keeps the raw text of both inputs exactly as typed.
                    String header = "Stratum = " + strataText + "\nError(B) = " + errorText;
                    ResultRecordStore store = new ResultRecordStore(optimalAllocationFragment.requireContext());
                    // Record type 5 is the same key ConfirmDialogListener clears for mode 0. The
                    // grid size and both raw inputs are stored with the result and the flattened
                    // table.
                    store.insertStratified(result.trim(), header, joined.trim(), 5, rows, columns,
                            optimalAllocationFragment.CantidadEstratos.getText().toString(),
                            optimalAllocationFragment.ErrorEst.getText().toString());
                    // The store is opened and closed within this single click.
                    store.close();
                    detailsView.setText(details.toString());
                    populationsView.setText(populationLines.toString());
                    deviationsView.setText(deviationLines.toString());
                    weightsView.setText(weightLines.toString());
                    costsView.setText(costLines.toString());
                    totalView.setText("N = " + optimalAllocationFragment.roundToFourDecimals(populationSum));
                    // The OK button gets an ActivityClickListener that holds this dialog and mode
                    // 3.
                    okButton.setOnClickListener(new ActivityClickListener(dialog, 3));
                    return;
                }
                // Reached when any table cell is empty or null.
                Toast.makeText(optimalAllocationFragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                // Unchecked cast; a fragment of another type throws ClassCastException here.
                StratifiedFragment stratifiedFragment = (StratifiedFragment) baseFragment;
                String message = stratifiedFragment.getString(R.string.A3_CompletarCeldas);
                int columns = strataCount;
                int rows = rowCount;
                // strataValues is indexed [row][column]: column 0 holds stratum sizes, column 1
                // variances and, with three columns, column 2 weights.
                String[][] values = stratifiedFragment.strataValues;
                boolean complete;
                // Both branches run the same empty-or-null scan, so the completeness rule does not
                // depend on the column count.
                if (columns == 3) {
                    complete = true;
                    for (int column = 0; column < columns; column++) {
                        for (int row = 0; row < rows; row++) {
                            if (Objects.equals(values[row][column], "") || values[row][column] == null) {
                                complete = false;
                                break;
                            }
                        }
                    }
                } else {
                    complete = true;
                    for (int column = 0; column < columns; column++) {
                        for (int row = 0; row < rows; row++) {
                            if (Objects.equals(values[row][column], "") || values[row][column] == null) {
                                complete = false;
                                break;
                            }
                        }
                    }
                }
                if (complete) {
                    if (columns == 3) {
                        double weightTotal = 0.0;
                        // Only column 2, the weights, is summed. After rounding to four decimals
                        // they must total exactly 1.0: 0.3333+0.3333+0.3334 passes, while
                        // 0.3+0.3+0.3 is refused.
                        for (int column = 2; column < columns; column++) {
                            for (int row = 0; row < rows; row++) {
                                weightTotal = Double.parseDouble(values[row][column]) + weightTotal;
                            }
                        }
                        if (stratifiedFragment.roundTo4(weightTotal) != 1.0) {
                            Toast.makeText(stratifiedFragment.getActivity(),
                                    stratifiedFragment.getString(R.string.A3_WiIguala1), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // In the 3-column case this input check runs after the weights have
                        // already been parsed.
                        if (EditTextUtils.isEmpty(stratifiedFragment.strataCountInput)
                                || EditTextUtils.isEmpty(stratifiedFragment.errorInput)) {
                            // This toast shows the literal text "data complete", not a string
                            // resource.
                            Toast.makeText(stratifiedFragment.getActivity(), "data complete", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else if (columns != 2) {
                        return;
                    } else if (EditTextUtils.isEmpty(stratifiedFragment.strataCountInput)
                            || EditTextUtils.isEmpty(stratifiedFragment.errorInput)) {
                        Toast.makeText(stratifiedFragment.getActivity(), "data complete", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(stratifiedFragment.getActivity(),
                            android.R.style.Theme_Material_Light_NoActionBar);
                    View dialogView = stratifiedFragment.getLayoutInflater()
                            .inflate(R.layout.pdh102_mostrar_muestreoet1, null);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    TextView exactSizeView = dialogView.findViewById(R.id.ValorNET1);
                    TextView detailsView = dialogView.findViewById(R.id.ValoresDeNET1);
                    TextView approxSizeView = dialogView.findViewById(R.id.ValorNET1Aprox);
                    TextView populationsView = dialogView.findViewById(R.id.TextosN1);
                    TextView variancesView = dialogView.findViewById(R.id.TextosS1);
                    TextView weightsView = dialogView.findViewById(R.id.TextosW1);
                    TextView totalView = dialogView.findViewById(R.id.TextoNpob);
                    // The OK button is kept on the fragment as estimateLabel, state shared with
                    // the fragment, and gets its click handler at the end.
                    stratifiedFragment.estimateLabel = dialogView.findViewById(R.id.BotonOk);
                    ImageView samplingImage = dialogView.findViewById(R.id.iv_est_muestreo_type);
                    ImageView estimateImage = dialogView.findViewById(R.id.iv_est_estimar_type);
                    String strataText = stratifiedFragment.strataCountInput.getText().toString();
                    String errorText = stratifiedFragment.errorInput.getText().toString();
                    // A non-numeric error or strata-count field throws NumberFormatException,
                    // after the dialog is already shown.
                    double error = Double.parseDouble(errorText);
                    int strataNumber = Integer.parseInt(strataText);
                    // Sized by rowCount, while the loops below read the first strataNumber
                    // entries, so the strata count must not exceed rowCount.
                    double[] populations = new double[rows];
                    double[] variances = new double[rows];
                    double[] weights = new double[rows];
                    if (columns == 3) {
                        for (int column = 0; column < columns; column++) {
                            for (int row = 0; row < rows; row++) {
                                if (column == 0) {
                                    populations[row] = Double.parseDouble(values[row][column]);
                                }
                                if (column == 1) {
                                    variances[row] = Double.parseDouble(values[row][column]);
                                }
                                if (column == 2) {
                                    weights[row] = Double.parseDouble(values[row][column]);
                                }
                            }
                        }
                    } else {
                        // Without a weight column, weights are proportional to stratum sizes
                        double firstColumnTotal = 0.0;
                        for (int column = 0; column < columns; column++) {
                            for (int row = 0; row < rows; row++) {
                                if (column == 0) {
                                    firstColumnTotal = Double.parseDouble(values[row][column]) + firstColumnTotal;
                                }
                            }
                        }
                        for (int column = 0; column < columns; column++) {
                            for (int row = 0; row < rows; row++) {
                                if (column == 0) {
                                    populations[row] = Double.parseDouble(values[row][column]);
                                    weights[row] = Double.parseDouble(values[row][column]) / firstColumnTotal;
                                }
                                if (column == 1) {
                                    variances[row] = Double.parseDouble(values[row][column]);
                                }
                            }
                        }
                    }
                    // The loop builds N, ΣN_i²σ_i²/W_i, ΣN_iσ_i² and ΣW_i over the first
                    // strataNumber strata. A zero weight divides by zero in the numerator term.
                    double populationTotal = 0.0;
                    double weightSum = 0.0;
                    double numerator = 0.0;
                    double sumWeightedVariances = 0.0;
                    int last = strataNumber - 1;
                    for (int i = 0; i <= last; i++) {
                        double population = populations[i];
                        double squaredPopulation = Math.pow(population, 2.0);
                        double variance = variances[i];
                        double weight = weights[i];
                        numerator = squaredPopulation * variance / weight + numerator;
                        sumWeightedVariances = populations[i] * variance + sumWeightedVariances;
                        weightSum += weight;
                        populationTotal += population;
                    }
                    // bound is D = B²/(4N²), so denominatorTerm = N²D reduces to B²/4.
                    double bound = Math.pow(error, 2.0) / (Math.pow(populationTotal, 2.0) * 4.0);
                    double denominatorTerm = Math.pow(populationTotal, 2.0) * bound;
                    estimateImage.setImageResource(R.mipmap.image_b2entre4n2);
                    samplingImage.setImageResource(stratifiedFragment.sigmaKnownRadio.isChecked()
                            ? R.mipmap.img_muestreet1
                            : R.mipmap.img_muestreo_estr_muestral);
                    // n = (ΣN_i²σ_i²/W_i) / (N²D + ΣN_iσ_i²). Example with N=(100,200), σ²=(4,16),
                    // W=(1/3,2/3) and B=600: the numerator is 120000+960000 = 1080000 and the
                    // denominator is 90000+3600 = 93600, so n ≈ 11.54, rounded up to 12.
                    double sampleSize = numerator / (denominatorTerm + sumWeightedVariances);
                    new DecimalFormat("#.00");
                    // This whole-number format is used only for the first totalView text, which is
                    // replaced below by the roundTo4 form.
                    Format format = new DecimalFormat("#");
                    StringBuilder details = new StringBuilder();
                    StringBuilder populationLines = new StringBuilder();
                    StringBuilder varianceLines = new StringBuilder();
                    StringBuilder weightLines = new StringBuilder();
                    double roundedSize = Math.ceil(sampleSize);
                    String varianceSymbol = stratifiedFragment.sigmaKnownRadio.isChecked() ? "\u03c3\u00b2" : "S\u00b2";
                    String summary = "n \u2245 " + Math.ceil(sampleSize) + "\n";
                    double populationSum;
                    // Unlike mode 0, there is no extra tolerance here: a weight sum above 1.0
                    // after rounding to four decimals rejects the data.
                    if (!(Math.ceil(sampleSize) >= populationTotal) && !(stratifiedFragment.roundTo4(weightSum) > 1.0)) {
                        exactSizeView.setText("n = " + stratifiedFragment.roundTo4(sampleSize));
                        approxSizeView.setText("n \u2245 " + Math.ceil(sampleSize));
                        int number = 0;
                        populationSum = 0.0;
                        for (int i = 0; i <= last; i++) {
                            number++;
                            // Continuing the example, 12·(1/3) = 4 and 12·(2/3) = 8.
                            double stratumSize = weights[i] * roundedSize;
                            // Only an allocation strictly above N_i triggers the correction
                            // message here. That message quotes the allocation first and then N_i.
                            if (stratumSize > populations[i]) {
                                details.append(stratifiedFragment.getString(R.string.A19_CorrigeDate));
                                details.append(number);
                                details.append("=");
                                details.append(stratifiedFragment.roundTo4(stratumSize));
                                details.append(" ");
                                details.append(stratifiedFragment.getString(R.string.A19_NoPuedeSerMayor));
                                details.append(number);
                                details.append("=");
                                details.append(stratifiedFragment.roundTo4(populations[i]));
                                details.append("\n");
                            } else {
                                details.append("\u00bb N");
                                details.append(number);
                                details.append(":");
                                details.append(stratifiedFragment.roundTo4(populations[i]));
                                details.append("   \u2192 n");
                                details.append(number);
                                details.append(" = ");
                                details.append(stratifiedFragment.roundTo4(stratumSize));
                                details.append("\n");
                            }
                            populationLines.append("N");
                            populationLines.append(number);
                            populationLines.append(" = ");
                            populationLines.append(stratifiedFragment.roundTo4(populations[i]));
                            populationLines.append("\n");
                            varianceLines.append(varianceSymbol);
                            varianceLines.append(number);
                            varianceLines.append(" = ");
                            varianceLines.append(stratifiedFragment.roundTo4(variances[i]));
                            varianceLines.append("\n");
                            weightLines.append("W");
                            weightLines.append(number);
                            weightLines.append(" = ");
                            weightLines.append(stratifiedFragment.roundTo4(weights[i])).append("\n");
                            populationSum += populations[i];
                        }
                    } else {
                        exactSizeView.setText(stratifiedFragment.getString(R.string.A19_nExacto));
                        approxSizeView.setText(stratifiedFragment.getString(R.string.A19_nAproximado));
                        // The weight-sum message appears only when the rounded sum exceeded 1.0.
                        // When only the n ≥ N check failed, the weight lines are left blank.
                        if (stratifiedFragment.roundTo4(weightSum) > 1.0) {
                            weightLines = new StringBuilder(stratifiedFragment.getString(R.string.A19_SumaWi) + " = "
                                    + weightSum + " " + stratifiedFragment.getString(R.string.A19_Mayor1));
                        } else {
                            weightLines = new StringBuilder();
                        }
                        populationLines = new StringBuilder();
                        varianceLines = new StringBuilder();
                        details = new StringBuilder(stratifiedFragment.getString(R.string.A19_IncorrectosDatos));
                        populationSum = 0.0;
                    }
                    detailsView.setText(details.toString());
                    populationsView.setText(populationLines.toString());
                    variancesView.setText(varianceLines.toString());
                    weightsView.setText(weightLines.toString());
                    totalView.setText("N = " + format.format(Double.valueOf(populationSum)));
                    // The summary and details are stored even when the data were rejected.
                    String result = summary + details;
                    // Column-wise comma-separated copy of the table, stored with the result
                    String joined = "";
                    // Same column-by-column flattening as mode 0. A two-column table with rows
                    // (100,4) and (200,16) gives 100,200,4,16.
                    for (int column = 0; column < columns; column++) {
                        for (int row = 0; row < rows; row++) {
                            String cell = new StringBuilder(joined).append(values[row][column]).toString();
                            joined = row == rows - 1 ? cell + "" : cell + ",";
                        }
                        joined = (column == columns - 1
                                ? new StringBuilder(joined).append("")
                                : new StringBuilder(joined).append(","))
                                .toString();
                    }
                    String header = "Stratum = " + strataText + "\nError(B) = " + errorText;
                    ResultRecordStore store = new ResultRecordStore(stratifiedFragment.requireContext());
                    // Record type 2 tags this branch's records, apart from the 5 used by the
                    // optimal-allocation branch.
                    store.insertStratified(result.trim(), header, joined.trim(), 2, rows, columns,
                            stratifiedFragment.strataCountInput.getText().toString(),
                            stratifiedFragment.errorInput.getText().toString());
                    store.close();
                    // These repeat the texts set above; totalView ends up with the roundTo4 total.
                    detailsView.setText(details.toString());
                    populationsView.setText(populationLines.toString());
                    variancesView.setText(varianceLines.toString());
                    weightsView.setText(weightLines.toString());
                    totalView.setText("N = " + stratifiedFragment.roundTo4(populationSum));
                    // The button reached through estimateLabel gets an ActivityClickListener that
                    // holds this dialog and mode 3.
                    stratifiedFragment.estimateLabel.setOnClickListener(new ActivityClickListener(dialog, 3));
                    return;
                }
                // Reached when any table cell is empty or null.
                Toast.makeText(stratifiedFragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
