/*
 * Checks the stratified-mean input table held in the owning fragment's cellValues. When the table
 * is usable, it computes the sample size n = Σ(Ni²·Si/Wi) / (N²·D + Σ Ni·Si), with D = B²/4, and
 * shows the result in a dialog with a per-stratum allocation. It also saves each result to the
 * history store. The fragment's buildInputGrid creates this listener: strataCount is the number of
 * vertical input columns, either 3 (weights typed in) or 2 (weights derived from the Ni), and
 * rowCount is the number of cells per column. The 3-column and 2-column branches run the same
 * steps: check the cells, read the error bound and stratum count, fill ni, Si and Wi, sum, display
 * and record.
 */
package app.stratified;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.database.ResultRecordStore;
import app.frequency.DismissDialogListener;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.k_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.text.DecimalFormat;
import java.util.Objects;

import text.TextBuilder;
import util.EditTextUtils;
import util.NumberParser;

/**
 * Click handler for the fragment's calculate button. It keeps nothing between clicks except the
 * three constructor values and rereads every input from the fragment on each click.
 */
public final class StratifiedCalcListener    implements View.OnClickListener {

        /**
         * Fragment whose cellValues, input fields, variance radio and rounding helper are read on
         * each click, and whose okButton field is assigned here.
         */
        public final StratifiedMeanFragment owner;
        /**
         * Number of quantity columns in the table. With 3, the N, S and W columns are all entered;
         * with 2, only N and S are entered and W is derived. Any other value skips the cell check,
         * and onClick then returns without a dialog or toast.
         */
        public final int strataCount;
        /**
         * Cells per column, that is, one per stratum row of the grid. It also sizes the ni, Si and
         * Wi arrays.
         */
        public final int rowCount;

    public StratifiedCalcListener (StratifiedMeanFragment owner, int strataCount, int rowCount) {
            this.owner = owner;
            this.strataCount = strataCount;
            this.rowCount = rowCount;
        }

        @Override
        public final void onClick(View v) {
            // Default toast text asking the user to fill in the cells. It is also reused when the
            // error bound cannot be parsed.
            String message_ = owner.getString(R.string.A3_CompletarCeldas);
            boolean isComplete = true;
            String[][]cellValues=owner.cellValues;

            // Every cell must hold a value other than "" or "."
            if (strataCount == 3) {
                // A null cell also clears isComplete. The break leaves only the inner loop, but
                // the flag stays false, so the remaining columns cannot set it back to true.
                for (int s = 0; s < strataCount; s++) {
                    for (int n = 0; n < rowCount; n++) {
                        if (Objects.equals(cellValues[n][s], "") ||
                                cellValues[n][s] == null ||
                                cellValues[n][s].equals(".")) {
                            isComplete = false;
                            break;
                        }
                    }
                }
            } else if (strataCount == 2) {
                // Same check for the two-column layout. Both branches read cellValues[n][s], where
                // n is the stratum row and s is the quantity column.
                for (int s = 0; s < strataCount; s++) {
                    for (int n = 0; n < rowCount; n++) {
                        if (Objects.equals(cellValues[n][s], "") ||
                                cellValues[n][s] == null ||
                                cellValues[n][s].equals(".")) {
                            isComplete = false;
                            break;
                        }
                    }
                }
            }

            // When the table is complete, each successful branch returns from inside itself. Only
            // the fall-through cases reach the closing toast below.
            if (isComplete) {
                if (strataCount == 3) {
                    // The given weights (third column) have to add up to 1
                    double sum = 0;
                    // Starting at s_ = 2 limits the sum to the weight column. For example, weights
                    // 0.5, 0.3 and 0.2 sum to 1.0 and pass.
                    for (int s_ = 2; s_ < strataCount; s_++) {
                        for (int n = 0; n < rowCount; n++) {
                            sum += Double.parseDouble(cellValues[n][s_]);
                        }
                    }

                    // Rounding to four decimals allows for small typing and floating-point error.
                    // Three weights of 0.33332 sum to 0.99996, which rounds to 1.0 and passes.
                    // Three weights of 0.3333 sum to 0.9999 and are rejected with the weights
                    // toast.
                    if (owner.roundToFourDecimals(sum) != 1) {
                        message_ = owner.getString(R.string.A3_WiIguala1);
                        Toast.makeText(owner.getContext(), message_, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!EditTextUtils.isEmpty(owner.strataCountInput) && !EditTextUtils.isEmpty(owner.errorInput)) {

                        // The dialog is shown before its views are filled. The text views are only
                        // populated at the end of this branch, after the history record has been
                        // written.
                        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext(), android.R.style.Theme_Material_Light_NoActionBar);
                        LayoutInflater inflater = owner.getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.pdh102_mostrar_muestreoet1, null);
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        TextView ValorNET = dialogView.findViewById(R.id.ValorNET1), ValoresDeNET = dialogView.findViewById(R.id.ValoresDeNET1), ValorNETAprox = dialogView.findViewById(R.id.ValorNET1Aprox);
                        TextView TextosN = dialogView.findViewById(R.id.TextosN1);
                        TextView TextosS = dialogView.findViewById(R.id.TextosS1);
                        TextView TextosW = dialogView.findViewById(R.id.TextosW1);
                        TextView TextoNpob = dialogView.findViewById(R.id.TextoNpob);
                        // The dialog's ok button is stored on the fragment and later given a
                        // DismissDialogListener for this dialog.
                        owner.okButton = dialogView.findViewById(R.id.BotonOk);
                        ImageView iv_est_muestreo_type = dialogView.findViewById(R.id.iv_est_muestreo_type);
                        ImageView iv_est_estimar_type = dialogView.findViewById(R.id.iv_est_estimar_type);

                        int k, i;
                        String ResponseNcorregi, str, latinCharacters;
                        double b;
                        String strStrata = owner.strataCountInput.getText().toString();
                        String strError = owner.errorInput.getText().toString();
                        // The error bound B comes from errorInput. An unparsable value dismisses
                        // the dialog that is already showing and shows the fill-cells toast
                        // instead of a result.
                        try {
                            b = Double.parseDouble(strError);
                        } catch (NumberFormatException e) {
                            dialog.dismiss();
                            Toast.makeText(owner.getContext(), message_, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // k is the stratum count typed into strataCountInput. It bounds the
                        // summation and allocation loops below, while the arrays are sized by
                        // rowCount.
                        k = Integer.parseInt(strStrata);
                        double ni[] = new double[rowCount];
                        double Si[] = new double[rowCount];
                        double Wi[] = new double[rowCount];
                        double NiF = 0, Sii =0, TWi = 0, NS = 0, Npoblacion=0;
                        if (strataCount == 3) {
                            for (int s = 0; s < strataCount; s++) {
                                for (int n = 0; n < rowCount; n++) {
                                    if (s == 0) {
                                        // With three columns the values are read exactly as
                                        // entered: column 0 gives Ni, column 1 gives Si and column
                                        // 2 gives Wi.
                                        ni[n] = Double.parseDouble(cellValues[n][s]);
                                    }
                                    if (s == 1) {
                                        Si[n] = Double.parseDouble(cellValues[n][s]);
                                    }
                                    if (s == 2) {
                                        Wi[n] = Double.parseDouble(cellValues[n][s]);
                                    }

                                }
                            }
                        } else {
                            double TNI =0;
                            for (int s = 0; s < strataCount; s++) {
                                for (int n = 0; n < rowCount; n++) {
                                    if (s == 0) {
                                        TNI =  Double.parseDouble(cellValues[n][s]) + TNI;
                                    }
                                }
                            }
                            for (int s = 0; s < strataCount; s++) {
                                for (int n = 0; n < rowCount; n++) {
                                    if (s == 0) {
                                        ni[n] = Double.parseDouble(cellValues[n][s]);
                                        Wi[n] = Double.parseDouble(cellValues[n][s]) / TNI;
                                    }
                                    if (s == 1) {
                                        Si[n] = Double.parseDouble(cellValues[n][s]);
                                    }
                                }
                            }

                        }

                        // Accumulates over the first k strata. NiF is the population total N, Sii
                        // is Σ Ni²·Si/Wi, NS is Σ Ni·Si, and TWi is the total weight, which is
                        // checked against 1 further down.
                        for (i = 0; i <= k - 1; i++) {


                            NiF += ni[i];
                            Sii = Math.pow(ni[i], 2) * Si[i] / Wi[i] + Sii;
                            NS = ni[i] * Si[i] + NS;
                            TWi += Wi[i];
                        }

                        double V;
                        // Worked example with N = 100 and 200, S = 4 and 9, W = 1/3 and 2/3, and B
                        // = 1. Then Sii = 120000 + 540000 = 660000, NS = 400 + 1800 = 2200, and
                        // N²·D = 90000·0.25 = 22500, so n = 660000 / 24700 ≈ 26.7206.
                        V = Math.pow(b, 2) / 4;
                        double D = V, papa = Math.pow(NiF, 2) * D, ResultadoN = Sii / (papa + NS);

                        // The radio only switches the two formula images and, further down, the
                        // symbol (σ² or S²) that labels the second column. The calculation itself
                        // is the same either way.
                        if (owner.varianceKnownRadio.isChecked()) {
                            iv_est_estimar_type.setImageResource(R.mipmap.image_b2entre4);
                            iv_est_muestreo_type.setImageResource(R.mipmap.img_muestreet1);
                        } else {
                            iv_est_estimar_type.setImageResource(R.mipmap.image_b2entre4);
                            iv_est_muestreo_type.setImageResource(R.mipmap.img_muestreo_estr_muestral);
                        }

                        DecimalFormat df2 = new DecimalFormat("#.00");

                        DecimalFormat df = new DecimalFormat("#");
                        StringBuilder textoFinal = new StringBuilder();
                        StringBuilder textoN = new StringBuilder();
                        StringBuilder textoS = new StringBuilder();
                        StringBuilder textoW = new StringBuilder();

                        // nAprox rounds n up to a whole sample, so 26.7206 becomes 27.0. The
                        // allocation loop multiplies this value by each weight.
                        double nAprox = Math.ceil(ResultadoN);

                        String Xvar;
                        if (owner.varianceKnownRadio.isChecked()) {
                            Xvar = "\u03c3\u00B2";
                        } else {
                            Xvar = "S\u00B2";
                        }
                        ResponseNcorregi = "n" + " \u2245 " + Math.ceil(ResultadoN) + "\n";
                        // The result is rejected when the rounded sample is at least the whole
                        // population N, or when the weights total more than 1. Only the weight
                        // case adds an explanation to the W text; the other case shows the generic
                        // incorrect-data text.
                        if (Math.ceil(ResultadoN) >= NiF || TWi > 1) {
                            if (TWi > 1) {
                                ValorNET.setText(owner.getString(R.string.A19_nExacto));
                                ValorNETAprox.setText(owner.getString(R.string.A19_nAproximado));
                                textoFinal = new StringBuilder(owner.getString(R.string.A19_IncorrectosDatos));
                                // TWi is printed unrounded here, so a total such as 1.2 appears
                                // exactly as it was summed.
                                str = (owner.getString(R.string.A19_SumaWi)) + " = " + TWi + " " + (owner.getString(R.string.A19_Mayor1));
                                textoW = new StringBuilder(str);
                            } else {
                                ValorNET.setText(owner.getString(R.string.A19_nExacto));
                                ValorNETAprox.setText(owner.getString(R.string.A19_nAproximado));
                                textoFinal = new StringBuilder(owner.getString(R.string.A19_IncorrectosDatos));
                                textoW = new StringBuilder();
                            }
                        } else {
                            // On success, the exact n is shown to four decimals and the rounded-up
                            // value is shown beside it.
                            ValorNET.setText("n = " + owner.roundToFourDecimals(ResultadoN));
                            ValorNETAprox.setText("n" + " \u2245 " + nAprox);
                            int g = 0;
                            for (i = 0; i <= (k - 1); i++) {
                                g = g + 1;
                                double nCorregida;
                                // Proportional allocation ni = Wi·n. In the example, 1/3·27 = 9
                                // and 2/3·27 = 18. When an allocation exceeds that stratum's Ni, a
                                // correction message takes the place of the usual N → n line. g is
                                // the 1-based stratum label.
                                nCorregida = Wi[i] * nAprox;
                                if (nCorregida > ni[i]) {
                                    str = (owner.getString(R.string.A19_CorrigeDate)) + g + "=" + owner.roundToFourDecimals(nCorregida) + " " + (owner.getString(R.string.A19_NoPuedeSerMayor)) + g + "=" + owner.roundToFourDecimals(ni[i]);
                                    textoFinal.append(str);
                                } else {
                                    textoFinal.append("»" + " N" + g).append(":").append(owner.roundToFourDecimals(ni[i])).append("   → n").append(g).append(" = ").append(owner.roundToFourDecimals(nCorregida));
                                }
                                textoN.append("N").append(g).append(" = ").append(owner.roundToFourDecimals(ni[i])).append("\n");
                                textoS.append(Xvar).append(g).append(" = ").append(owner.roundToFourDecimals(Si[i])).append("\n");
                                textoW.append("W").append(g).append(" = ").append(owner.roundToFourDecimals(Wi[i])).append("\n");
                                textoFinal.append("\n");
                                // Npoblacion repeats the NiF total for display. In the rejection
                                // branches it stays 0, so the dialog then shows N = 0.0.
                                Npoblacion = Npoblacion + ni[i];
                            }
                        }
                        // str, the text that is stored, puts the rounded n line in front of the
                        // allocation or rejection text. The dialog shows textoFinal without that
                        // first line.
                        str = ResponseNcorregi + textoFinal;

                        // Table contents column by column, comma separated, for the history record
                        String strX = "";
                        // The last cell of each column gets an empty separator argument, and every
                        // other cell gets a comma. Between columns a comma is added, except after
                        // the last column. So two strata with N and S yield four values in column
                        // order.
                        for (int s = 0; s < strataCount; s++) {
                            for (int n = 0; n < rowCount; n++) {
                                latinCharacters = TextBuilder.startWith(strX).append(cellValues[n][s]).toString();

                                if (n == rowCount - 1) {
                                    strX = NumberParser.concat(latinCharacters, "");
                                } else {
                                    strX = NumberParser.concat(latinCharacters, ",");
                                }
                            }

                            if (s == strataCount - 1) {
                                strX = l_2.c(strX, "").toString();
                            } else {
                                strX = l_2.c(strX, ",").toString();
                            }
                        }


                        // Records the stratum count and error bound exactly as typed, not their
                        // parsed values.
                        String variables = k_2.f("Stratum = ", strStrata, "\nError(B) = ", strError);

                        ResultRecordStore ResultRecordStore = new ResultRecordStore(owner.requireActivity());

                        // The record is written with type 1, which the fragment's history sheet
                        // queries back, along with the table dimensions and both raw inputs. The
                        // store is closed right after the insert.
                        ResultRecordStore.insertStratified(str.trim(), variables, strX.trim(), 1, rowCount, strataCount, owner.strataCountInput.getText().toString(), owner.errorInput.getText().toString());

                        ResultRecordStore.close();

                        ValoresDeNET.setText(textoFinal.toString());
                        TextosN.setText(textoN.toString());
                        TextosS.setText(textoS.toString());
                        TextosW.setText(textoW.toString());
                        TextoNpob.setText("N = " + owner.roundToFourDecimals(Npoblacion));
                        // The ok button dismisses this dialog. Returning here skips the closing
                        // toast.
                        owner.okButton.setOnClickListener(new DismissDialogListener(dialog, 2));
                        return;
                    }

                } else if (strataCount == 2) {
                    // Two-column layout. No weight-sum check is needed because the weights are
                    // computed from the Ni; the remaining steps mirror the three-column branch.
                    if (!EditTextUtils.isEmpty(owner.strataCountInput) && !EditTextUtils.isEmpty(owner.errorInput)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(owner.getContext(), android.R.style.Theme_Material_Light_NoActionBar);
                        LayoutInflater inflater = owner.getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.pdh102_mostrar_muestreoet1, null);
                        builder.setView(dialogView);
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        TextView ValorNET = dialogView.findViewById(R.id.ValorNET1), ValoresDeNET = dialogView.findViewById(R.id.ValoresDeNET1), ValorNETAprox = dialogView.findViewById(R.id.ValorNET1Aprox);
                        TextView TextosN = dialogView.findViewById(R.id.TextosN1);
                        TextView TextosS = dialogView.findViewById(R.id.TextosS1);
                        TextView TextosW = dialogView.findViewById(R.id.TextosW1);
                        TextView TextoNpob = dialogView.findViewById(R.id.TextoNpob);
                        owner.okButton = dialogView.findViewById(R.id.BotonOk);
                        ImageView iv_est_estimar_type = dialogView.findViewById(R.id.iv_est_estimar_type);
                        ImageView iv_est_muestreo_type = dialogView.findViewById(R.id.iv_est_muestreo_type);
                        String strStrata = owner.strataCountInput.getText().toString();
                        String strError = owner.errorInput.getText().toString();
                        int k, i;
                        String ResponseNcorregi, str, latinCharacters;
                        double b;
                        try {
                            b = Double.parseDouble(strError);
                        } catch (NumberFormatException e) {
                            dialog.dismiss();
                            Toast.makeText(owner.getContext(), message_, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        k = Integer.parseInt(strStrata);
                        double ni[] = new double[rowCount];
                        double Si[] = new double[rowCount];
                        double Wi[] = new double[rowCount];
                        double NiF = 0, Sii = 0, TWi = 0, NS = 0, TNI = 0, Npoblacion = 0;
                        // TNI must be the full total before any weight is formed, so it is summed
                        // in a separate first pass. Wi = Ni/TNI then gives weights that sum to 1
                        // up to rounding; for example, N = 100 and 200 give TNI = 300 and W = 1/3
                        // and 2/3.
                        for (int s = 0; s < strataCount; s++) {
                            for (int n = 0; n < rowCount; n++) {
                                if (s == 0) {
                                    TNI = Double.parseDouble(cellValues[n][s]) + TNI;
                                }
                            }
                        }

                        for (int s = 0; s < strataCount; s++) {
                            for (int n = 0; n < rowCount; n++) {
                                if (s == 0) {
                                    ni[n] = Double.parseDouble(cellValues[n][s]);
                                    Wi[n] = Double.parseDouble(cellValues[n][s]) / TNI;
                                }
                                if (s == 1) {
                                    Si[n] = Double.parseDouble(cellValues[n][s]);
                                }
                            }
                        }
                        for (i = 0; i <= k - 1; i++) {
                            NiF += ni[i];
                            Sii = Math.pow(ni[i], 2) * Si[i] / Wi[i] + Sii;
                            NS = ni[i] * Si[i] + NS;
                            TWi += Wi[i];

                        }
                        double V;
                        V = Math.pow(b, 2) / 4;
                        double D = V, papa = Math.pow(NiF, 2) * D, ResultadoN = Sii / (papa + NS);
                        if (owner.varianceKnownRadio.isChecked()) {
                            iv_est_estimar_type.setImageResource(R.mipmap.image_b2entre4);
                            iv_est_muestreo_type.setImageResource(R.mipmap.img_muestreet1);
                        } else {
                            iv_est_estimar_type.setImageResource(R.mipmap.image_b2entre4);
                            iv_est_muestreo_type.setImageResource(R.mipmap.img_muestreo_estr_muestral);
                        }
                        DecimalFormat df2 = new DecimalFormat("#.00");
                        DecimalFormat df = new DecimalFormat("#");
                        StringBuilder textoFinal = new StringBuilder();
                        StringBuilder textoN = new StringBuilder();
                        StringBuilder textoS = new StringBuilder();
                        StringBuilder textoW = new StringBuilder();
                        String Xvar;
                        if (owner.varianceKnownRadio.isChecked()) {
                            Xvar = "\u03c3\u00B2";
                        } else {
                            Xvar = "S\u00B2";
                        }
                        int g = 0;
                        ResponseNcorregi = "n" + " \u2245 " + Math.ceil(ResultadoN) + "\n";
                        double nA = Math.ceil(ResultadoN);
                        // Same rejection rule as the three-column branch, here applied to nA as
                        // the rounded-up sample.
                        if (nA >= NiF || TWi > 1) {
                            if (TWi > 1) {
                                ValorNET.setText(owner.getString(R.string.A19_nExacto));
                                ValorNETAprox.setText(owner.getString(R.string.A19_nAproximado));
                                textoFinal = new StringBuilder(owner.getString(R.string.A19_IncorrectosDatos));
                                str = (owner.getString(R.string.A19_SumaWi)) + " = " + TWi + " " + (owner.getString(R.string.A19_Mayor1));
                                textoW = new StringBuilder(str);
                            } else {
                                ValorNET.setText(owner.getString(R.string.A19_nExacto));
                                ValorNETAprox.setText(owner.getString(R.string.A19_nAproximado));
                                textoFinal = new StringBuilder(owner.getString(R.string.A19_IncorrectosDatos));
                                textoW = new StringBuilder();

                            }
                        } else {
                            ValorNET.setText("n = " + owner.roundToFourDecimals(ResultadoN));
                            ValorNETAprox.setText("n" + " \u2245 " + nA);
                            for (i = 0; i <= k - 1; i++) {
                                g = g + 1;
                                double nCorregida = 0;
                                nCorregida = Wi[i] * nA;
                                if (nCorregida > ni[i]) {
                                    str = (owner.getString(R.string.A19_CorrigeDate)) + g + "=" + owner.roundToFourDecimals(nCorregida) + " " + (owner.getString(R.string.A19_NoPuedeSerMayor)) + g + "=" + owner.roundToFourDecimals(ni[i]);
                                    textoFinal.append(str);

                                } else {
                                    textoFinal.append("»" + " N" + g).append(":").append(owner.roundToFourDecimals(ni[i])).append("   → n").append(g).append(" = ").append(owner.roundToFourDecimals(nCorregida));
                                }
                                textoN.append("N").append(g).append(" = ").append(owner.roundToFourDecimals(ni[i])).append("\n");
                                textoS.append(Xvar).append(g).append(" = ").append(owner.roundToFourDecimals(Si[i])).append("\n");
                                textoW.append("W").append(g).append(" = ").append(owner.roundToFourDecimals(Wi[i])).append("\n");
                                textoFinal.append("\n");
                                Npoblacion = Npoblacion + ni[i];

                            }
                        }
                        str = ResponseNcorregi + textoFinal;

                        // Table contents column by column, comma separated, for the history record
                        String strX = "";
                        for (int s = 0; s < strataCount; s++) {

                            for (int n = 0; n < rowCount; n++) {
                                latinCharacters = TextBuilder.startWith(strX).append(cellValues[n][s]).toString();
                                if (n == rowCount - 1) {
                                    strX = NumberParser.concat(latinCharacters, "");
                                } else {
                                    strX = NumberParser.concat(latinCharacters, ",");
                                }

                            }
                            if (s == strataCount - 1) {

                                strX = l_2.c(strX, "").toString();
                            } else {
                                strX = l_2.c(strX, ",").toString();
                            }
                        }


                        String variables = k_2.f("Stratum = ", strStrata, "\nError(B) = ", strError);

                        ResultRecordStore ResultRecordStore = new ResultRecordStore(owner.requireActivity());

                        // Stored with the same type 1 and argument layout as the three-column
                        // branch, so results from both layouts appear in one history list.
                        ResultRecordStore.insertStratified(str.trim(), variables, strX.trim(), 1, rowCount, strataCount, owner.strataCountInput.getText().toString(), owner.errorInput.getText().toString());

                        ResultRecordStore.close();

                        ValoresDeNET.setText(textoFinal.toString());
                        TextosN.setText(textoN.toString());
                        TextosS.setText(textoS.toString());
                        TextosW.setText(textoW.toString());
                        TextoNpob.setText("N = " + owner.roundToFourDecimals(Npoblacion));
                        owner.okButton.setOnClickListener(new DismissDialogListener(dialog, 2));
                        return;
                    }

                } else {
                    // A column count other than 2 or 3 ends the click with no dialog and no toast.
                    return;
                }
                // Reached when the cells (and, with three columns, the weights) pass but the
                // stratum count or error field is empty. This toast then appears instead of the
                // dialog.
                message_ = "data complete";
            }

            // Shows either the fill-cells message for an incomplete table or the text set just
            // above.
            Toast.makeText(owner.getContext(), message_, Toast.LENGTH_SHORT).show();
        }

    }
