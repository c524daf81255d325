/*
 * Handles the calculate tap for a cluster-sampling table that estimates a population total. It
 * first checks that every grid cell holds a number and that the three inputs are filled. It then
 * reads column 0 as cluster sizes and column 1 as cluster totals for the first sampled rows. From
 * these it computes the ratio estimate, its variance, the bound D and the needed number of
 * clusters n, and shows them in a full-screen dialog. The grid strings come from the owning
 * fragment's cellValues array, which the fragment's text watchers keep current. Each successful
 * run stores one history record of type 2 through ResultRecordStore, the type the fragment's
 * history sheet reads and the delete dialog clears.
 */
package app.lorlelio;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import app.database.ResultRecordStore;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import app.listeners4.DismissDialogListener;

import text.TextBuilder;

import util.EditTextUtils;

import java.util.Objects;

/**
 * The fragment creates a new instance each time it builds its grid, so groupCount and itemCount
 * are that grid's column and row counts.
 */
public final class CalculateClickListener2 implements View.OnClickListener {
    public final ClusterTotalFragment owner;
    public final int groupCount;
    public final int itemCount;

    public CalculateClickListener2(ClusterTotalFragment owner, int groupCount, int itemCount) {
        this.owner = owner;
        this.groupCount = groupCount;
        this.itemCount = itemCount;
    }

    @Override
    public final void onClick(View view) {
        int row;
        int columns = this.groupCount;
        int rows = this.itemCount;
        ClusterTotalFragment clusterTotalFragment = this.owner;
        // The message is fetched up front for the toast shown when any check fails.
        String message = clusterTotalFragment.getString(R.string.A3_CompletarCeldas);
        // Stays true only while every checked cell passes; the first bad cell in a column ends
        // that column's scan, but later columns are still walked.
        boolean complete = true;
        int column = 0;
        // The outer loop walks columns, and the else branch runs once all columns are checked;
        // both of its paths return, which is what ends this while(true).
        while (true) {
            String[][] cells = clusterTotalFragment.cellValues;
            if (column < columns) {
                row = 0;
                while (true) {
                    if (row >= rows) {
                        break;
                    }
                    // The empty-string test runs before the null test, and Objects.equals also
                    // treats null as unequal to "", so a null cell reaches the second test. A lone
                    // point or sign is no number either, so it counts as empty.
                    if (Objects.equals(cells[row][column], "") || cells[row][column] == null
                            || !LorleLioFragment.isNumeric(cells[row][column])) {
                        complete = false;
                        break;
                    }
                    row++;
                }
                column++;
            } else {
                // The error bound, the population total and the sampled count must be filled.
                if (complete && !EditTextUtils.isEmpty(clusterTotalFragment.errorInput) && !EditTextUtils.isEmpty(clusterTotalFragment.totalInput)
                        && !EditTextUtils.isEmpty(clusterTotalFragment.clusterCountInput)) {
                    // The dialog is shown before any number is parsed, so the parse-failure path
                    // below must dismiss it again.
                    AlertDialog.Builder builder = new AlertDialog.Builder(clusterTotalFragment.getActivity(), android.R.style.Theme_Material_Light_NoActionBar);
                    View dialogView = clusterTotalFragment.getLayoutInflater().inflate(R.layout.pdh102_mostrar_conglomerado, null);
                    builder.setView(dialogView);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    TextView textView = dialogView.findViewById(R.id.tvTituloConglomerado);
                    TextView textView2 = dialogView.findViewById(R.id.tvTotalConglomerados);
                    TextView textView3 = dialogView.findViewById(R.id.tvErrorEstimacion);
                    TextView textView4 = dialogView.findViewById(R.id.tvSumatoriaMi);
                    TextView textView5 = dialogView.findViewById(R.id.tvSumatoriaYi);
                    TextView textView6 = dialogView.findViewById(R.id.tvVarianza);
                    TextView textView7 = dialogView.findViewById(R.id.tvValorD);
                    TextView textView8 = dialogView.findViewById(R.id.tvMuestraConglomerado);
                    TextView textView9 = dialogView.findViewById(R.id.tvMuestraConglomeradoAprox);
                    TextView textView10 = dialogView.findViewById(R.id.tvConclusion);
                    ImageView imageView = dialogView.findViewById(R.id.iv_Summi);
                    ImageView imageView2 = dialogView.findViewById(R.id.iv_Suyi);
                    ImageView imageView3 = dialogView.findViewById(R.id.iv_SumVarianzaM);
                    ImageView imageView4 = dialogView.findViewById(R.id.iv_D);
                    ImageView imageView5 = dialogView.findViewById(R.id.iv_muestraConglomerado);
                    imageView2.setImageResource(R.mipmap.image_y_promedio);
                    imageView3.setImageResource(R.mipmap.image_varianza_muestral_mt);
                    imageView5.setImageResource(R.mipmap.conglomerado_n_muestral);
                    Button okButton = dialogView.findViewById(R.id.BotonOk);
                    // Both arrays have one slot per grid row. Only column 0 fills sizes and column
                    // 1 fills totals; any further column is checked for numbers but plays no part
                    // in the math.
                    double[] clusterSizes = new double[rows];
                    double[] clusterTotals = new double[rows];
                    for (int i = 0; i < columns; i++) {
                        for (int j = 0; j < rows; j++) {
                            if (i == 0) {
                                clusterSizes[j] = Double.parseDouble(cells[j][i]);
                            }
                            if (i == 1) {
                                clusterTotals[j] = Double.parseDouble(cells[j][i]);
                            }
                        }
                    }
                    String countText = clusterTotalFragment.clusterCountInput.getText().toString();
                    String errorText = clusterTotalFragment.errorInput.getText().toString();
                    double errorBound;
                    int sampledCount;
                    // Only the error bound and sampled count are guarded here; a decimal count
                    // such as "3.5" fails Integer.parseInt and lands in the catch.
                    try {
                        errorBound = Double.parseDouble(errorText);
                        sampledCount = Integer.parseInt(countText);
                    } catch (NumberFormatException e) {
                        dialog.dismiss();
                        Toast.makeText(clusterTotalFragment.getActivity(), clusterTotalFragment.getString(R.string.A19_ingresarDatos), 0).show();
                        return;
                    }
                    // sizeSum and sizeTotal accumulate the same values: the first feeds the mean
                    // size, the second the ratio denominator. Only the first sampledCount rows
                    // count, so sampledCount must not exceed the row count or the array read
                    // throws.
                    double sizeSum = 0.0d;
                    double sizeTotal = 0.0d;
                    for (int k = 0; k <= sampledCount - 1; k++) {
                        double size = clusterSizes[k];
                        sizeSum += size;
                        sizeTotal += size;
                    }
                    // Mean cluster size: sizes 4 and 6 with a sampled count of 2 give 10 / 2 =
                    // 5.0.
                    double meanSize = sizeSum / sampledCount;
                    double totalSum = 0.0d;
                    for (int k = 0; k <= sampledCount - 1; k++) {
                        totalSum += clusterTotals[k];
                    }
                    // Ratio of summed totals to summed sizes: totals 8 and 18 over sizes 4 and 6
                    // give 26 / 10 = 2.6.
                    double ratio = totalSum / sizeTotal;
                    imageView.setImageResource(R.mipmap.image_m_promedio);
                    textView4.setText(clusterTotalFragment.getString(R.string.A19_CongSePuedeEstimar) + " " + clusterTotalFragment.round4(meanSize));
                    // Variance of the totals around the ratio estimate
                    double squares = 0.0d;
                    for (int k = 0; k <= sampledCount - 1; k++) {
                        // Each residual compares a cluster total with its size times the ratio.
                        // With the numbers above, 8 - 4*2.6 = -2.4 and 18 - 6*2.6 = 2.4, so
                        // squares = 11.52, and dividing by n - 1 = 1 gives a variance of 11.52.
                        squares = Math.pow(clusterTotals[k] - (clusterSizes[k] * ratio), 2.0d) + squares;
                    }
                    double variance = squares / (sampledCount - 1);
                    String totalText = clusterTotalFragment.totalInput.getText().toString();
                    double totalClusters = Double.parseDouble(totalText);
                    // scaledBound is N times D, the ND term of the sample-size denominator; boundD
                    // is D itself, kept for display. Example: B = 2 and N = 10 give D = 4 / 400 =
                    // 0.01 and ND = 0.1.
                    double scaledBound = (Math.pow(errorBound, 2.0d) / (Math.pow(totalClusters, 2.0d) * 4.0d)) * totalClusters;
                    double boundD = Math.pow(errorBound, 2.0d) / (Math.pow(totalClusters, 2.0d) * 4.0d);
                    textView.setText(clusterTotalFragment.getString(R.string.A19_CongTittleTotalPob));
                    imageView4.setImageResource(R.mipmap.image_b2entre4n2);
                    // n = N S^2 / (N D + S^2)
                    double sampleSize = (totalClusters * variance) / (scaledBound + variance);
                    // Continuing the example with S² = 4: n = 40 / 4.1 = 9.7561, shown to four
                    // places by round4.
                    textView8.setText("n = " + clusterTotalFragment.round4(sampleSize));
                    // Math.ceil returns a double, so the rounded-up count prints as "10.0" rather
                    // than "10".
                    textView9.setText("n ≅ " + Math.ceil(sampleSize));
                    textView2.setText(clusterTotalFragment.getString(R.string.A19_CongTotalConglerados) + " " + totalClusters + "\n" + clusterTotalFragment.getString(R.string.A19_CongConglomeradosTom) + " " + countText);
                    textView3.setText(clusterTotalFragment.getString(R.string.A19_CongErrorEstimacion) + " " + errorBound);
                    textView5.setText(clusterTotalFragment.getString(R.string.A19_CongMediau) + " " + clusterTotalFragment.round4(ratio));
                    textView6.setText(clusterTotalFragment.getString(R.string.A19_CongEstimadorVarianza) + " " + clusterTotalFragment.round4(variance));
                    textView7.setText("D = " + clusterTotalFragment.round4(boundD));
                    textView10.setText(clusterTotalFragment.getString(R.string.A19_CongEnConclusion) + " " + Math.ceil(sampleSize) + " " + clusterTotalFragment.getString(R.string.A19_CongConglomerados));
                    // Keeps the raw error and total text, comma-joined, for the stored record.
                    String inputs = errorText + "," + totalText;
                    // The summary ends with the variance rounded to four places, after the
                    // rounded-up sample size.
                    String summary = l_2.c("n ≅ " + Math.ceil(sampleSize) + "\n", "S² = ").append(clusterTotalFragment.round4(variance)).toString();
                    String data = "";
                    // Cells are listed column by column, a whole column of rows before the next.
                    // After a column's last row the cell separator passed is empty and the column
                    // separator supplies the comma; after the final column it is empty too.
                    for (int i = 0; i < columns; i++) {
                        for (int j = 0; j < rows; j++) {
                            data = TextBuilder.startWith(data).append(cells[j][i]).toString();
                            if (j == rows - 1) {
                                data = l_2.c(data, "").toString();
                            } else {
                                data = l_2.c(data, ",").toString();
                            }
                        }
                        if (i == columns - 1) {
                            data = l_2.c(data, "").toString();
                        } else {
                            data = l_2.c(data, ",").toString();
                        }
                    }
                    // Records the raw sampled-count and total text plus the parsed error bound.
                    String parameters = TextBuilder.concat("Conglomerados(n) = ", countText, "\nConglomerados(N) = ", totalText, "\nError(B) = ").append(errorBound).toString();
                    // The store is opened, written once and closed here. The record carries type
                    // 2, the grid's row and column counts and the raw sampled-count text.
                    ResultRecordStore recordStore = new ResultRecordStore(clusterTotalFragment.requireActivity());
                    recordStore.insertConglomerate(summary.trim(), parameters, data.trim(), 2, rows, columns, clusterTotalFragment.clusterCountInput.getText().toString(), inputs);
                    recordStore.close();
                    // The OK button is wired last, after the record is saved.
                    okButton.setOnClickListener(new DismissDialogListener(dialog, 1));
                    return;
                }
                // Reached when any cell failed the checks or any of the three inputs is empty;
                // nothing is computed or saved.
                Toast.makeText(clusterTotalFragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
