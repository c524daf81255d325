/*
 * Click listener that runs one action on a screen or fragment chosen by an index fixed at
 * construction. Actions include opening a form dialog, history or an option picker, running a
 * calculation, resetting inputs, or showing a bottom sheet after adjusting which options it shows.
 * The stored target is cast to the type its index expects, so a mismatched pair throws
 * ClassCastException on click.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import app.hypothesis.fragment.DialogHolder;
import app.hypothesis.fragment.HypothesisFragment;
import app.hypothesis.ui.TTestSummaryFragment;
import app.hypothesis2.SummaryTestFragment;
import app.proportions.callbacks.TextSetter;
import app.lorlelio.LorleLioFragment;
import app.hypothesis2.CalleRenFragment;
import app.hypothesis2.TitleTextUpdater;
import app.ui.dialogs.ArrayDialogHelper;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.RegresionLineal.view.activities.PDH100_RegresionLineal;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.tablaFrecuencia.activities.PDH101_TablaFrecuencia;

import calleren.ui.RawDataTestFragment;

public final class VisibilityClickListener implements View.OnClickListener {
    public  final int index;
    public  final Object target;

    public VisibilityClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 to 7 have their own cases; every other value, negatives included, expects a
        // RawDataTestFragment.
        switch(index){
            case 0:
                PDH100_RegresionLineal regresionLineal = (PDH100_RegresionLineal) target;
                regresionLineal.showFormDialog();
                return;
            case 1:
                PDH101_TablaFrecuencia tablaFrecuencia = (PDH101_TablaFrecuencia) target;
                // When the single option is checked, the three extra options are hidden with GONE,
                // which also frees their layout space; otherwise they are shown.
                if (tablaFrecuencia.singleRadio.isChecked()) {
                    tablaFrecuencia.optionCheckD.setVisibility(View.GONE);
                    tablaFrecuencia.optionCheckE.setVisibility(View.GONE);
                    tablaFrecuencia.optionCheckF.setVisibility(View.GONE);
                } else {
                    tablaFrecuencia.optionCheckD.setVisibility(View.VISIBLE);
                    tablaFrecuencia.optionCheckE.setVisibility(View.VISIBLE);
                    tablaFrecuencia.optionCheckF.setVisibility(View.VISIBLE);
                }

                // The sheet is shown only after visibility is settled, so it opens with the right
                // options on every tap.
                tablaFrecuencia.bottomSheet.show();
                return;
            case 2:
                LorleLioFragment lorleLioFragment = (LorleLioFragment) target;
                lorleLioFragment.showHistory();
                return;
            case 3:
                CalleRenFragment calleRenFragment = (CalleRenFragment) target;
                calleRenFragment.calculate();
                return;
            case 4:
                SummaryTestFragment summaryTestFragment = (SummaryTestFragment) target;
                // Freezing is switched off, then the current hypothesis text, the options and a
                // TitleTextUpdater bound to this fragment go to ArrayDialogHelper.show with the
                // host activity as context.
                summaryTestFragment.hypothesisInput.setFreezesText(false);
                FragmentActivity hostActivity = summaryTestFragment.requireActivity();
                String hypothesisText = summaryTestFragment.hypothesisInput.getText().toString();
                TitleTextUpdater titleUpdater = new TitleTextUpdater(summaryTestFragment);
                ArrayDialogHelper.show(hostActivity, hypothesisText, summaryTestFragment.hypothesisOptions, titleUpdater);

                return;
            case 5:
                HypothesisFragment hypothesisFragment = (HypothesisFragment) target;
                hypothesisFragment.resetFields();
                return;
            case 6:
                DialogHolder dialogHolder = (DialogHolder) target;
                dialogHolder.dataInput.setText("");
                // The mean field is reset to "0" rather than cleared, while the data and deviation
                // fields are left empty.
                dialogHolder.meanInput.setText("0");
                dialogHolder.deviationInput.setText("");
                return;
            case 7:
                TTestSummaryFragment tTestSummaryFragment = (TTestSummaryFragment) target;
                tTestSummaryFragment.hypothesisInput.setFreezesText(false);
                FragmentActivity tTestActivity = tTestSummaryFragment.requireActivity();
                String tTestText = tTestSummaryFragment.hypothesisInput.getText().toString();
                // Same picker flow as index 4, but the selection is handled by a TextSetter built
                // with mode 2 and this fragment.
                TextSetter textSetter = new TextSetter(2, tTestSummaryFragment);
                ArrayDialogHelper.show(tTestActivity, tTestText, tTestSummaryFragment.hypothesisOptions, textSetter);

                return;
            default:
                RawDataTestFragment rawDataTestFragment = (RawDataTestFragment) target;
                rawDataTestFragment.dataField1.setText("");
                rawDataTestFragment.dataField2.setText("");
                // As with index 6, the two data fields are emptied and the mean field is reset to
                // "0".
                rawDataTestFragment.meanField.setText("0");
                return;
        }

    }

}
