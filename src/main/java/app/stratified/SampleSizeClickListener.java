/*
 * Checks a stratified-sampling table held by the fragment, computes the sample size for estimating
 * a proportion, shows it in a full-screen dialog and saves it to a record store. On click, onClick
 * first confirms that every cell of stratumValues is filled. It then runs the checks for the
 * chosen mode: proportions at most 1, weights summing to about 1, or per-row counts in decreasing
 * order. It returns with a toast at the first failed check. Otherwise it reads each stratum's size
 * Nh, proportion Pj and weight Wj and evaluates n = Σ(Nh²PjQj/Wj) / (Σ NhPjQj + N²B²/4), where N
 * is the sum of Nh and B is the error input, then lists the allocation per stratum. The table, the
 * strata-count and error inputs, and okButton are all reached through the shared fragment field.
 */
package app.stratified;

import app.database.ResultRecordStore;
import app.frequency.DismissDialogListener;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.text.DecimalFormat;
import java.util.Objects;

/**
 * The three int settings are fixed at construction, but the table is read from the fragment on
 * each click, so edits made after construction are seen.
 */
public final class SampleSizeClickListener implements View.OnClickListener {
    public final StratifiedProportionFragment fragment;
    /**
     * columnCount is the number of table columns scanned, rowCount the number of strata rows, and
     * mode selects how proportions are obtained. A result is produced only for 2 or 3 columns in
     * mode 0 and for 3 or 4 columns in mode 1.
     */
    public final int columnCount, rowCount, mode;

    // Creamos el constructor
    public SampleSizeClickListener(StratifiedProportionFragment frag, int editTextEstratos, int estratos, int radio_AtSemi){
        // Parameter order is column count, row count, then mode.
        fragment = frag; columnCount = editTextEstratos; rowCount = estratos; mode = radio_AtSemi;
    }

    @Override
    public void onClick(View view) {
        // Summary text that is later stored in the database.
        String w1d = "";
        String mensaje1=fragment.getString(R.string.A3_CompletarCeldas);
        boolean llenas=true;
        int NE1=columnCount;
        int NE2=rowCount;
        int value=mode;
        // Indexed as [row][column], that is [stratum][field]. It must have at least rowCount rows
        // and columnCount columns.
        String[][] datostablanxm=fragment.stratumValues;
        // Any empty or null cell clears llenas. The break leaves only the inner row loop, so the
        // scan moves on to the next column without changing the outcome. Both column-count
        // branches scan the same grid.
        if(value==0){
            if (NE1==3){
                for(int m=0;m<NE1;m++){
                    for(int j=0;j<NE2;j++){
                        // Objects.equals(x, "") accepts a null x, so a null cell reaches the
                        // second test instead of throwing.
                        if(Objects.equals(datostablanxm[j][m], "")||datostablanxm[j][m]==null){
                            llenas=false;
                            break;
                        }
                    }
                }
            }else {
                for (int m = 0; m < NE1; m++) {
                    for (int j = 0; j < NE2; j++) {
                        if ((Objects.equals(datostablanxm[j][m], "") || datostablanxm[j][m] == null)) {
                            llenas = false;
                            break;
                        }
                    }
                }
            }
        }
        // For a mode other than 0 or 1 no cell check runs and llenas stays true, but the later
        // mode dispatch returns without a message.
        if(value==1){
            if (NE1==3){
                for(int m=0;m<NE1;m++){
                    for(int j=0;j<NE2;j++){
                        if(Objects.equals(datostablanxm[j][m], "")||datostablanxm[j][m]==null){
                            llenas=false;
                            break;
                        }
                    }
                }
            }else {
                for (int m = 0; m < NE1; m++) {
                    for (int j = 0; j < NE2; j++) {
                        if ((Objects.equals(datostablanxm[j][m], "") || datostablanxm[j][m] == null)) {
                            llenas = false;
                            break;
                        }
                    }
                }
            }
        }
        Toast mensaje;
        if(llenas) {
            double suma_n = 0;
            String escape = "";
            // Population size of each stratum, one slot per row.
            double Nh[] = new double[NE2];
            // Variables para los dialogos
            TextView valorNET, valoresDeNET1, valorNET1Aprox, txtN, txtS, txtW, txtNpob;
            ImageView imageweb, imageestimar;

            AlertDialog dialog;
            // Leer todos los valores escrito en la tabla
            if (value == 0) {

                if (NE1 == 3) {
                    // A value above 1 in column 1 clears this flag, and a cleared flag leads to
                    // the proportion message. When NE1 is 3, the loop bounds from 1 to NE1 − 2
                    // cover column 1 only.
                    boolean wrong = true;
                    for (int m = 1; m < NE1 - 1; m++) {
                        for (int j = 0; j < NE2; j++) {
                            if (Double.parseDouble(datostablanxm[j][m]) > 1 && Double.parseDouble(datostablanxm[j][m]) > 0) {
                                wrong = false;
                                break;
                            }

                        }
                    }
                    // Column 2 holds the weights Wj. Their sum must lie in [0.9999, 1.0001]: 0.3 + 0.3
                    // + 0.4 = 1 passes, and 0.3 + 0.3 + 0.3 = 0.9 is rejected.
                    for (int m = 2; m < NE1; m++) {
                        for (int j = 0; j < NE2; j++) {
                            suma_n = suma_n + Double.parseDouble(datostablanxm[j][m]);
                        }
                    }
                    // The weight sum is tested before the proportion flag, so a table that fails
                    // both checks shows only the weight message.
                    if (!(suma_n > 1.0001 || suma_n < 0.9999)) {
                        if (wrong == false) {
                            mensaje1 = fragment.getString(R.string.A3_pmenora1);
                            mensaje = Toast.makeText(fragment.requireContext(), mensaje1, Toast.LENGTH_SHORT);
                            mensaje.show();
                            return;
                        }
                    } else {
                        mensaje = Toast.makeText(fragment.requireContext(), fragment.getString(R.string.A3_WiIguala1), Toast.LENGTH_SHORT);
                        mensaje.show();
                        return;
                    }


                } else {
                    // With two columns there are no weights to check, so only column 1 is tested.
                    // Any other column count returns with no message.
                    if (NE1 == 2) {
                        boolean wrong = true;
                        for (int m = 1; m < NE1; m++) {
                            for (int j = 0; j < NE2; j++) {
                                if (Double.parseDouble(datostablanxm[j][m]) > 1 && Double.parseDouble(datostablanxm[j][m]) > 0) {
                                    wrong = false;
                                    break;
                                }

                            }
                        }
                        if (wrong == false) {
                            mensaje1 = fragment.getString(R.string.A3_pmenora1);
                            mensaje = Toast.makeText(fragment.requireContext(), mensaje1, Toast.LENGTH_SHORT);
                            mensaje.show();
                            return;
                        }
                    } else {
                        return;
                    }
                }
            } else if (value == 1) {
                // Mode 1 requires column 0 > column 1 > column 2 in every row, for example 500,
                // 50, 10. The first row where a later value is equal or larger stops the scan and
                // triggers the message.
                if (NE1 == 3) {
                    boolean wrong = true;
                    for (int j = 0; j < NE2; j++) {
                        if (Double.parseDouble(datostablanxm[j][1]) >= Double.parseDouble(datostablanxm[j][0]) ||
                                Double.parseDouble(datostablanxm[j][2]) >= Double.parseDouble(datostablanxm[j][1])) {
                            wrong = false;
                            break;

                        }
                    }
                    if (wrong == false) {
                        mensaje1 = fragment.getString(R.string.A3_nrMayoraN);
                        mensaje = Toast.makeText(fragment.requireContext(), mensaje1, Toast.LENGTH_SHORT);
                        mensaje.show();
                        return;

                    }
                } else {
                    // Four columns add user-entered weights in column 3, which must meet the same
                    // 0.9999–1.0001 window as in mode 0.
                    if (NE1 == 4) {
                        boolean wrong = true;
                        for (int j = 0; j < NE2; j++) {
                            if (Double.parseDouble(datostablanxm[j][1]) >= Double.parseDouble(datostablanxm[j][0]) ||
                                    Double.parseDouble(datostablanxm[j][2]) >= Double.parseDouble(datostablanxm[j][1])) {
                                wrong = false;
                                break;

                            }
                        }
                        for (int j = 0; j < NE2; j++) {
                            suma_n = suma_n + Double.parseDouble(datostablanxm[j][3]);
                        }
                        if (!(suma_n > 1.0001 || suma_n < 0.9999)) {
                            if (wrong == false) {
                                mensaje1 = fragment.getString(R.string.A3_nrMayoraN);
                                mensaje = Toast.makeText(fragment.requireContext(), mensaje1, Toast.LENGTH_SHORT);
                                mensaje.show();
                                return;
                            }
                        } else {
                            mensaje = Toast.makeText(fragment.requireContext(), fragment.getString(R.string.A3_WiIguala1), Toast.LENGTH_SHORT);
                            mensaje.show();
                            return;
                        }
                    } else {
                        return;
                    }
                }
            } else {
                return;
            }

            // Crear el dialog para mostrar el resultado de la muestra -------------------------------------------------------------------------
            AlertDialog.Builder dialogobuilder = new AlertDialog.Builder(fragment.requireContext(), android.R.style.Theme_Material_Light_NoActionBar);
            // Obtener el layout inflater
            LayoutInflater inflater = fragment.getLayoutInflater();
            // Definir el view para el dialog y inflar con el layout
            View dialogoview = inflater.inflate(R.layout.pdh102_mostrar_muestreoet1, null);
            // Configurar dialog para incluir el view
            dialogobuilder.setView(dialogoview);
            // Crear y mostrar el dialog
            dialog = dialogobuilder.create();
            dialog.show();
            // Extraer los TextView del dialogo
            valorNET = dialogoview.findViewById(R.id.ValorNET1);
            valoresDeNET1 = dialogoview.findViewById(R.id.ValoresDeNET1);
            valorNET1Aprox = dialogoview.findViewById(R.id.ValorNET1Aprox);
            txtN = dialogoview.findViewById(R.id.TextosN1);
            txtS = dialogoview.findViewById(R.id.TextosS1);
            txtW = dialogoview.findViewById(R.id.TextosW1);
            txtNpob = dialogoview.findViewById(R.id.TextoNpob);
            // The OK button is kept on the fragment and gets its dismiss listener as the last
            // step.
            fragment.okButton = dialogoview.findViewById(R.id.BotonOk);
            imageestimar = dialogoview.findViewById(R.id.iv_est_estimar_type);
            imageweb = dialogoview.findViewById(R.id.iv_est_muestreo_type);
            //Obtener valor de estratos y error --------------------------------------------------------------------------------------------

            String textoEstratos = fragment.strataCountInput.getText().toString();
            String textoError = fragment.errorInput.getText().toString();

            // parseInt throws on empty or non-numeric input, and nothing here catches that. An
            // unreadable error value closes the dialog and shows a message.
            double me;
            try {
                me = Double.parseDouble(textoError); // calcular margen de error
            } catch (NumberFormatException e) {
                dialog.dismiss();
                // mensaje1 still holds the fill-the-cells text here, because every reassignment
                // above is followed by a return.
                mensaje = Toast.makeText(fragment.requireContext(), mensaje1, Toast.LENGTH_SHORT);
                mensaje.show();
                return;
            }

            // ne bounds the formula and listing loops, which index the rowCount-length arrays, so
            // it is expected not to exceed the row count.
            int ne = Integer.parseInt(textoEstratos); // calcular estratos

            // Holds Qj for the listing. It has a fixed 50 slots and only the first ne are filled.
            double pi[] = new double[50];// |Pj - 1| de cada estrato
            double Pj[] = new double[NE2];
            double Wj[] = new double[NE2];

            if (value == 0) {
                // Three columns in mode 0 hold N, P and W, read as they are.
                if (NE1 == 3) {
                    for (int i = 0; i < NE1; i++) {
                        for (int j = 0; j < NE2; j++) {
                            if (i == 0) {// Asignar valores de Nj
                                Nh[j] = Double.parseDouble(datostablanxm[j][i]);
                            }
                            if (i == 1) {// Asignar valores de pj
                                Pj[j] = Double.parseDouble(datostablanxm[j][i]);
                            }
                            if (i == 2) {// Asignar valores de Wi
                                Wj[j] = Double.parseDouble(datostablanxm[j][i]);
                            }

                        }
                    }
                } else {
                    // With two columns in mode 0, weights are proportional to size: N = 100 and
                    // 300 give sn = 400, so W = 0.25 and 0.75. The first pass has to finish the
                    // total before any weight is divided by it.
                    double sn = 0;
                    for (int i = 0; i < NE1; i++) {
                        for (int j = 0; j < NE2; j++) {

                            if (i == 0) {// Asignar valores de Nj
                                sn += Double.parseDouble(datostablanxm[j][i]);
                            }
                        }

                    }
                    for (int i = 0; i < NE1; i++) {
                        for (int j = 0; j < NE2; j++) {
                            if (i == 0) {// Asignar valores de Nj
                                Nh[j] = Double.parseDouble(datostablanxm[j][i]);
                                double sniT = Double.parseDouble(datostablanxm[j][i]) / sn;
                                Wj[j] = sniT;
                            }
                            if (i == 1) {// Asignar valores de pj
                                Pj[j] = Double.parseDouble(datostablanxm[j][i]);
                            }

                        }
                    }
                }

            } else {

                // Only mode 1 reaches this branch. Pj is column 2 divided by column 1, so 10 of 50
                // gives 0.2. Three columns derive the weights from the sizes, as in the two-column
                // mode-0 case, while four columns take them from column 3.
                if (NE1 == 3) {
                    double sn = 0;
                    for (int j = 0; j < NE2; j++) {

                        Nh[j] = Double.parseDouble(datostablanxm[j][0]);
                        sn = sn + Nh[j];

                        Pj[j] = Double.parseDouble(datostablanxm[j][2]) / Double.parseDouble(datostablanxm[j][1]);

                    }
                    for (int j = 0; j < NE2; j++) {
                        Wj[j] = Nh[j] / sn;
                    }
                } else {
                    for (int j = 0; j < NE2; j++) {

                        Nh[j] = Double.parseDouble(datostablanxm[j][0]);

                        Pj[j] = Double.parseDouble(datostablanxm[j][2]) / Double.parseDouble(datostablanxm[j][1]);
                        Wj[j] = Double.parseDouble(datostablanxm[j][3]);
                    }
                }
            }


            //fórmula
            double SpWiq = 0; // Para realizar A
            double SpW2Pq_sn2me2 = 0; // Para realizar B
            double sn = 0;
            // B²/4 from the error input: B = 0.1 gives 0.0025.
            double MeSuma = Math.pow(me, 2) / 4;
            double sumwi = 0;


            for (int i = 0; i <= ne - 1; i++) {
                double Pj1 = Nh[i];
                sn = sn + Pj1;// sumatoria de todos los estratos
                double bottomSN = (Math.pow(Nh[i], 2));
                // For Pj between 0 and 1, |Pj − 1| equals 1 − Pj, the Qj of the formula.
                double TNjPjQ = Math.abs(Pj[i] - 1);// Qj
                TNjPjQ = Pj[i] * TNjPjQ;// Pj * Qj
                SpWiq = (SpWiq) + (bottomSN * TNjPjQ / Wj[i]);// Nh^2 * Pj * Qj / Wj

                //B
                TNjPjQ = Math.abs(Pj[i] - 1);// Qj
                TNjPjQ = TNjPjQ * Pj[i] * Nh[i];// Qj * Pj * Nh

                SpW2Pq_sn2me2 = SpW2Pq_sn2me2 + TNjPjQ;// B
                pi[i] = Math.abs(Pj[i] - 1);
                sumwi = sumwi + Wj[i];
            }
            // The N² term is added once, after the loop, because sn is complete only then.
            SpW2Pq_sn2me2 = SpW2Pq_sn2me2 + (MeSuma * Math.pow(sn, 2));

            DecimalFormat df = new DecimalFormat("0.00");
            DecimalFormat dff = new DecimalFormat("#");
            double res = 0;
            double nuestra = 0;

            imageestimar.setImageResource(R.mipmap.image_b2entre4);
            imageweb.setImageResource(R.mipmap.img_muestreoet2);
            // Worked case: strata N = 100 and 300, P = 0.5 and 0.5, W = 0.25 and 0.75, B = 0.1.
            // The numerator is 10000 + 30000 = 40000, the denominator is 25 + 75 + 0.0025·160000 =
            // 500, and res = 80.
            res=SpWiq / (SpW2Pq_sn2me2);

            StringBuilder s = new StringBuilder();
            StringBuilder s2 = new StringBuilder();
            StringBuilder s3 = new StringBuilder();
            StringBuilder s5 = new StringBuilder();

            //AccionarWidets
            if (Math.ceil(res) >= sn || sumwi > 1.0001) {
                valorNET.setText(fragment.getString(R.string.A19_nExacto));
                valorNET1Aprox.setText(fragment.getString(R.string.A19_nAproximado));
                s5 = sumwi > 1.0001
                        ? new StringBuilder(fragment.getString(R.string.A19_SumaWi) + " = " + sumwi + " "
                        + fragment.getString(R.string.A19_Mayor1)) : new StringBuilder();
                s2 = new StringBuilder();
                s3 = new StringBuilder();
                s = new StringBuilder(fragment.getString(R.string.A19_IncorrectosDatos));
                nuestra = 0;
            } else {
                valorNET.setText("n = " + fragment.roundToFourDecimals(res));
                valorNET1Aprox.setText("n ≅ " + Math.ceil(res));
                int toTal = 0;
                nuestra = 0;
                for (int h = 0; h <= ne - 1; h++) {
                    // 1-based stratum label used in every listing line.
                    toTal = toTal + 1;
                    double Nhe = Nh[h];
                    // muestra del estrato con n redondeado hacia arriba
                    double nh = Wj[h] * Math.ceil(res);
                    if (nh > Nhe) {
                        s.append(fragment.getString(R.string.A19_CorrigeDate)).append(toTal).append("=").append(fragment.roundToFourDecimals(nh)).append(" ").append(fragment.getString(R.string.A19_NoPuedeSerMayor)).append(toTal).append("=").append(dff.format(Nh[h])).append("\n");
                    } else {
                        s.append("» N").append(toTal).append(":").append(fragment.roundToFourDecimals(Nh[h])).append("   → n").append(toTal).append(" = ").append(fragment.roundToFourDecimals(nh)).append("\n");
                    }
                    s2.append("N").append(toTal).append(" = ").append(fragment.roundToFourDecimals(Nh[h])).append("\n");
                    s3.append("P").append(toTal).append(" = ").append(Pj[h]).append(" Q" + toTal + " = ").append(pi[h]).append("\n");
                    s5.append("W").append(toTal).append(" = ").append(Wj[h]).append("\n");
                    // Accumulates the population total N that is shown in the dialog.
                    nuestra = nuestra + Nh[h];
                }
            }
            // Math.ceil returns a double, so the stored text reads like "n ≅ 80.0".
            w1d = "n ≅ " + Math.ceil(res) + "\n" + s;

            // Flattens the table column by column, with commas between cells and none at the end:
            // sizes 100 and 300 with proportions 0.5 and 0.5 give "100,300,0.5,0.5".
            for (int m = 0; m < NE1; m++) {
                for (int p = 0; p < NE2; p++) {
                    escape = escape + datostablanxm[p][m];
                    if (p == NE2 - 1) {
                        escape = escape + "";
                    } else {
                        escape = escape + ",";
                    }

                }
                if (m == NE1 - 1) {
                    escape = escape + "";
                } else {
                    escape = escape + ",";
                }
            }

            // The stored header uses the raw strata and error input strings, not the parsed
            // values.
            String AreaPob = "Stratum = " + textoEstratos + "\n" + "Error(B) = " + textoError;
            String auxmue = "";
            // Mode 1 stores the strata text with ",1" appended, and mode 0 stores it alone, so the
            // two modes can be told apart in the record.
            if (value == 0) {
                auxmue = fragment.strataCountInput.getText().toString();
            } else {
                auxmue = fragment.strataCountInput.getText().toString() + "," + value;
            }
            // Llamar a la base de datos y guardar
            ResultRecordStore db = new ResultRecordStore(fragment.requireContext());
            // Enviar datos:
            db.insertStratified(w1d.trim(), AreaPob, escape.trim(), 3, NE2, NE1, auxmue, fragment.errorInput.getText().toString());
            db.close();
            valoresDeNET1.setText(s.toString());
            txtN.setText(s2.toString());
            txtS.setText(s3.toString());
            txtW.setText(s5.toString());
            // The "#" pattern prints the total with no decimal places.
            txtNpob.setText("N = " + dff.format(nuestra));
            fragment.okButton.setOnClickListener(new DismissDialogListener(dialog, 3));


        }else{
            // Reached only when a cell was empty or null in mode 0 or 1. mensaje1 is still the
            // fill-the-cells text at this point.
            mensaje = Toast.makeText(fragment.requireContext(), mensaje1, Toast.LENGTH_SHORT);
            mensaje.show();
        }


    }

}
