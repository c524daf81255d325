/*
 * One listener class serves several unrelated buttons. The kind given at construction picks both
 * the branch and the type the target is cast to, so a mismatched pair throws ClassCastException on
 * the first click. Each branch reads or changes its target's fields directly and returns. Only
 * case 10 runs more code later, in the picker's callback.
 */
package app.click;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.hypothesis.fragment.CalleRenFragment;
import app.lorlelio.LorleLioFragment;
import app.probability.screens.PoissonFragment;
import app.ui.MainMenuDialogs;
import app.ui.dialogs.ArrayDialogHelper;
import desarrollo.apppruebahipotesis.estadisticaph.R;
import util.EditTextUtils;
import util.NumberParser;

/**
 * Click listener shared by several screens; kind picks the action and the type of target:
 * 1 settings dialog "accept" (MainMenuDialogs), 4 the cluster-mean grid button (LorleLioFragment),
 * 8 Poisson "result", 10 the hypothesis picker of the Z summary page (CalleRenFragment), any
 * other kind closes the dialog it was given (the result dialog's back button, kind 12).
 */
public final class ClickListenerJ implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListenerJ(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1: {
                MainMenuDialogs dialogs = (MainMenuDialogs) this.target;
                // The options are rows shown (120, 150, ...); the stored "numFilas" is a fifth of
                // that, as the dialog shows stored * 5. Without a pick the stored value stays.
                String chosen = dialogs.rowsInput.getText().toString();
                // An empty field means no option was picked. Otherwise the text is parsed, so it
                // must hold only digits or parseInt throws. For example, picking 150 stores 30.
                if (!chosen.isEmpty()) {
                    dialogs.preferences.edit().putInt("numFilas", Integer.parseInt(chosen) / 5).apply();
                }
                // The dialog closes whether or not a value was saved.
                dialogs.dialog.dismiss();
                return;
            }
            case 4: {
                // As the proportion fragment's grid button: n, N and B are needed, n is locked
                // and a grid of two columns (mi, yi) by n rows is built.
                LorleLioFragment fragment = (LorleLioFragment) this.target;
                // All three fields must hold text; otherwise nothing changes and a toast only asks
                // for data.
                if (!EditTextUtils.isEmpty(fragment.clusterCountInput) && !EditTextUtils.isEmpty(fragment.errorInput)
                        && !EditTextUtils.isEmpty(fragment.totalClustersInput)) {
                    fragment.clusterCountInput.setEnabled(false);
                    fragment.resultButton.setVisibility(View.GONE);
                    fragment.calculateButton.setVisibility(View.VISIBLE);
                    // The row count is read from the cluster-count field just disabled, so the
                    // grid's rows match the value now shown there.
                    fragment.buildDataGrid(2, NumberParser.parseInt(fragment.clusterCountInput), 0);
                } else {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.A19_ingresarDatos), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 8:
                ((PoissonFragment) this.target).onCalculateClick();
                return;
            case 10: {
                CalleRenFragment fragment = (CalleRenFragment) this.target;
                fragment.hypothesisInput.setFreezesText(false);
                String current = fragment.hypothesisInput.getText().toString();
                // The picker gets the current text and the options. The chosen option is written
                // into the field only when the callback runs, after onClick has returned.
                ArrayDialogHelper.show(fragment.requireActivity(), current, fragment.hypothesisOptions, chosen -> {
                    fragment.hypothesisInput.setText((String) chosen);
                    return null;
                });
                return;
            }
            // Every kind not listed above lands here, so its target must be a Dialog.
            default:
                ((Dialog) this.target).dismiss();
        }
    }
}
