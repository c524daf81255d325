/*
 * Handles the calculate button of two stratified-sampling screens and picks which fragment host is
 * by kind. For kind 0 it chooses a validation mode from the variance radio buttons and hands off
 * to the fragment. Otherwise it reads a table of stratum sizes and deviations from the fragment's
 * savedStrings. From that table it computes the Neyman total sample size and per-stratum weights,
 * shows them in a dialog, and saves the result text with the raw inputs to ResultRecordStore. host
 * must be the fragment type that matches kind, or the cast throws ClassCastException.
 */
package app.lorlelio;

import text.TextBuilder;
import util.EditTextUtils;
import util.NumberParser;
import app.database.ResultRecordStore;
import app.listeners.DismissListener;
import app.stratified.NeymanFragment;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.k_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.l_2;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Objects;

import androidx.fragment.app.Fragment;

public final class NeymanClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment host;
    /**
     * Table size used to walk savedStrings[row][col]; the array must be at least this large, and
     * the Neyman branch reads values only from columns 0 and 1.
     */
    public final int columns, rows;

    public NeymanClickListener(Fragment host, int columns, int rows, int kind){
        this.kind = kind;
        this.host = host;
        this.columns = columns;
        this.rows = rows;
    }

    @Override
    public final void onClick(View view){
        switch (kind){
            case 0 -> {
            {
                ProportionalClusterFragment self = (ProportionalClusterFragment) host;
                // Mode 1 needs the known-variance radio and a non-empty variance field, while mode
                // 0 needs only the unknown-variance radio. A checked known-variance radio with an
                // empty field falls through to the toast.
                if(self.knownVarianceRadio.isChecked() && !EditTextUtils.isEmpty(self.varianceInput)){
                    self.validateInputs(columns, rows, 1);
                }else if(self.unknownVarianceRadio.isChecked()){
                    self.validateInputs(columns, rows,0);
                }else{
                    Toast.makeText(self.getContext(),self.getString(R.string.A19_ingresarDatos),Toast.LENGTH_SHORT).show();

                }
            }
            }

            default ->{
                {
                    NeymanFragment self = (NeymanFragment) host;
                     {
                        // Any null or empty cell clears completeAll, which skips the whole
                        // calculation and shows errorMsg. The break leaves only the row loop; the
                        // outer scan goes on but cannot set the flag back.
                        boolean completeAll= true;
                        String errorMsg = self.getString(R.string.A3_CompletarCeldas);
                        for (int col = 0; col < columns; col++) {
                            for (int row = 0; row < rows; row++) {
                                String value = self.savedStrings[row][col];
                                if (Objects.equals(value, "") || value == null) {
                                    completeAll = false;
                                    break;
                                }
                            }
                        }
                        if(completeAll) {
                        // The dialog is shown before its views are filled, so every text below is
                        // set on a dialog that is already visible. A parse failure dismisses it
                        // again before anything is stored.
                        AlertDialog.Builder myDialog = new AlertDialog.Builder(self.getContext(), android.R.style.Theme_Material_Light_NoActionBar);
                    View views1 = self.getLayoutInflater().inflate(R.layout.pdh102_mostrar_afijacion_neyman, null);
                    myDialog.setView(views1);

                    AlertDialog dialog = myDialog.create();
                    dialog.show();

                    TextView textoInicio2 = views1.findViewById(R.id.textoInicioMET1);
                    TextView textoNeyman = views1.findViewById(R.id.ValorNET1);
                    TextView textoValores = views1.findViewById(R.id.ValoresDeNET1);
                    TextView aprox = views1.findViewById(R.id.ValorNET1Aprox);
                    TextView textoN = views1.findViewById(R.id.TextosN1);
                    TextView textoS = views1.findViewById(R.id.TextosS1);
                    TextView textoW = views1.findViewById(R.id.TextosW1);
                    TextView textoNPob = views1.findViewById(R.id.TextoNpob);


                    Button buttonEnviar = views1.findViewById(R.id.BotonOk);

                    // An empty or non-numeric stratum count or error closes the dialog and
                    // asks for the data again.
                    String strStratum = self.strataCountInput.getText().toString();
                    String strError = self.errorInput.getText().toString();
                    double doubleError;
                    int intStratum;
                    try {
                        doubleError = Double.parseDouble(strError);
                        intStratum = Integer.parseInt(strStratum);
                    } catch (NumberFormatException e) {
                        dialog.dismiss();
                        Toast.makeText(self.getContext(),self.getString(R.string.A19_ingresarDatos),Toast.LENGTH_SHORT).show();
                        return;
                    }
                    double sCuadrado = 0, acumulados = 0, nTotal = 0, resN=0;
                    double w[] = new double[rows];
                    double n[] = new double[rows];
                    double s[] = new double[rows];
                    ImageView image_n = views1.findViewById(R.id.image_n_NY);
                    ImageView image_wi = views1.findViewById(R.id.image_wi_NY);

                    // The formula images switch between the population-sigma and the sample-S
                    // versions. The symbol in Neyman_STConocida follows the same radio.
                    if (self.sKnownRadio.isChecked()) {
                        image_n.setImageResource(R.mipmap.image_afijacion_optima);
                        image_wi.setImageResource(R.mipmap.wi_afijacion_optima);
                    }else {
                        image_n.setImageResource(R.mipmap.image_afijacion_optima_muestral);
                        image_wi.setImageResource(R.mipmap.wi_afijacion_optima_muestral);

                    }

                    // Column 0 holds the stratum sizes, column 1 the deviations
                    for (int col = 0; col < columns; col++) {
                        for (int row = 0; row < rows; row++) {
                            {
                                // Columns past 1 are ignored here. Each cell that is read goes
                                // through Double.parseDouble, which throws on text that is not a
                                // number; the completeness check rules out only empty and null.
                                if (col == 0) {
                                    n[row] = Double.parseDouble(self.savedStrings[row][col]);
                                }
                                if (col == 1) {
                                    s[row] = Double.parseDouble(self.savedStrings[row][col]);
                                }
                            }
                        }

                    }
                    // Sums run over every row of the table.
                    for (int i = 0; i <= rows - 1; i++) {
                        // acumulados is sum Ni*Si, sCuadrado is sum Ni*Si^2 and nTotal is sum Ni.
                        // With N=(100,200) and S=(2,3) these are 800, 2200 and 300.
                        acumulados += n[i] * s[i];
                        sCuadrado += n[i] * Math.pow(s[i], 2);
                        nTotal += n[i];
                    }

                    double sumW = 0;
                    for (int j = 0; j <= rows - 1; j++) {
                        // Each weight Wj = Nj*Sj / sum Ni*Si, so the weights add to 1 up to
                        // rounding. In the example W = (0.25, 0.75).
                        w[j] = ((n[j] * s[j]) / acumulados);
                        sumW += w[j];
                    }

                    // Neyman allocation: n = (sum Ni*Si)^2 / (N^2 * B^2 / 4 + sum Ni*Si^2)
                    double sCuadrado_N = Math.pow(nTotal, 2) * (Math.pow(doubleError, 2) / 4);
                    // With B = 1 the example gives 300^2 * 1/4 = 22500 and n = 800^2 / (22500 +
                    // 2200) = 640000 / 24700 ≈ 25.91. This is shown as "n ≅ 26.0" because
                    // Math.ceil returns a double.
                    double LAVista = Math.pow(acumulados, 2) / (sCuadrado_N + sCuadrado);


                    int aux = 0;
                    double Neyman_STConocidaCeil;
                    String state2 = "";
                    String Neyman_STConocida = "";
                    StringBuilder ValorFormat = new StringBuilder();
                    StringBuilder NFormat = new StringBuilder();
                    StringBuilder SFormat = new StringBuilder();
                    StringBuilder WFormat = new StringBuilder();
                    DecimalFormat formatoNeyman = new DecimalFormat("#.00");
                    Format formatEntero = new DecimalFormat("#");
                    DecimalFormat formatoDecimal = new DecimalFormat("0.000");

                    textoInicio2.setText(self.getString(R.string.A19_TittleVistanNeyman));

                    if (self.sKnownRadio.isChecked()) {
                        Neyman_STConocida = "\u03c3";
                    } else {
                        Neyman_STConocida = "S";
                    }
                    state2 = "n ≅ " + Math.ceil(LAVista) + "\n";

                    Neyman_STConocidaCeil = Math.ceil(LAVista);
                    // The result is rejected when the rounded-up n reaches the population total or
                    // the weights exceed 1 by more than rounding can explain; only the error texts
                    // are then shown and resN stays 0.
                    if (Math.ceil(LAVista) >= nTotal || sumW > 1 + rows * Math.ulp(1.0)) {
                        textoNeyman.setText(self.getString(R.string.A19_nExacto));
                        aprox.setText(self.getString(R.string.A19_nAproximado));
                        ValorFormat = new StringBuilder(self.getString(R.string.A19_IncorrectosDatos));
                        // The tolerance is rows ulps of 1.0, for example 1 + 2 * 2^-52 for two
                        // strata. Only in this case does the W text get the sum message; a
                        // rejection caused by n alone leaves it empty.
                        if (sumW > 1 + rows * Math.ulp(1.0)) {
                            WFormat = new StringBuilder(self.getString(R.string.A19_SumaWi) + " = " + sumW + " " +
                                    self.getString(R.string.A19_Mayor1));

                        }
                    } else

                    {
                        textoNeyman.setText("n = " + self.roundTo4Decimals(LAVista));
                        aprox.setText("n ≅ " + Math.ceil(LAVista));
                        // Each stratum is allocated ceil(n)*Wk. In the example 26 * 0.25 = 6.5 and
                        // 26 * 0.75 = 19.5, both below their Nk, so both lines take the "» N → n"
                        // form. When the allocation reaches Nk the line carries the correction
                        // message instead, but it still ends with the computed value.
                        for (int k = 0; k <= rows - 1; k++) {
                            // aux is the 1-based stratum number used in every label.
                            aux++;
                            if (Neyman_STConocidaCeil * w[k] >= n[k]) {
                                ValorFormat.append(self.getString(R.string.A19_CorrigeDate) + aux + "=" + formatEntero.format(n[k]) + " " + self.getString(R.string.A19_NoPuedeSerMayor) + aux + "=");
                            } else {
                                ValorFormat.append("» N" + aux + ":" + self.roundTo4Decimals(n[k]) + "   " + "\u2192" + " n" + aux + " = ");
                            }
                            ValorFormat.append(self.roundTo4Decimals(Neyman_STConocidaCeil * w[k]) + "\n");
                            NFormat.append("N" + aux + " = " + self.roundTo4Decimals(n[k]) + "\n");
                            SFormat.append(Neyman_STConocida + aux + " = " + s[k] + "\n");
                            WFormat.append("W" + aux + " = " + self.roundTo4Decimals(w[k]) + "\n");
                            resN+=n[k];
                        }
                    }

                    // state2 becomes the "n ≅" line followed by either the allocation lines or the
                    // rejection text. The record below is therefore written in both cases.
                    state2 += ValorFormat.toString();
                    String Descripcion;
                    Descripcion = "";

                    // Descripcion walks the table column by column. "," is passed as the separator
                    // after each cell except a column's last row, and after each column except the
                    // last, where "" is passed instead.
                    for (int col = 0; col < columns; col++) {
                        for (int row = 0; row < rows; row++) {
                            Descripcion = TextBuilder.startWith(Descripcion).append(self.savedStrings[row][col]).toString();
                            if (row == rows - 1) {
                                Descripcion = NumberParser.concat(Descripcion, "");
                            } else {
                                Descripcion = NumberParser.concat(Descripcion, ",");
                            }
                        }
                        if (col == columns - 1) {
                            Descripcion = l_2.c(Descripcion, "").toString();
                        } else {
                            Descripcion = l_2.c(Descripcion, ",").toString();
                        }
                    }


                    String imput = k_2.f("Stratum = ", strStratum,
                            "\nError(B) = ",
                            strError);
                    ResultRecordStore registroBD = new ResultRecordStore(self.requireContext());
                    // The record is tagged 4 and keeps rows, columns and the raw stratum and error
                    // fields next to the result and table texts.
                    registroBD.insertStratified(state2.trim(), imput, Descripcion.trim(), 4,
                            rows, columns,
                            self.strataCountInput.getText().toString(),
                            self.errorInput.getText().toString());
                    registroBD.close();

                    // The views receive the builders only after the insert. In the rejected case
                    // the N and S views get empty text.
                    textoValores.setText(ValorFormat.toString());
                    textoN.setText(NFormat.toString());
                    textoS.setText(SFormat.toString());
                    textoW.setText(WFormat.toString());
                    textoNPob.setText("N = "+self.roundTo4Decimals(resN));
                    // The OK button closes the dialog through DismissListener with kind 1.
                    buttonEnviar.setOnClickListener(new DismissListener(dialog,1));
                }
            else{
                 // Reached when the completeness scan found an empty or null cell, so nothing is
                 // computed, shown in a dialog or stored.
                 Toast.makeText(self.getContext(),errorMsg,Toast.LENGTH_SHORT).show();
                    }
                }
            }
            }
        }
    }
}
