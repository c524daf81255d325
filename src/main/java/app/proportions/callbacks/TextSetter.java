/*
 * Acts as a one-argument Kotlin function that writes its String argument into a text field, where
 * kind picks the target's class and field: 0 the activity's nameInput, 1 and 2 the hypothesisInput
 * of two different fragments, and any other value the hypothesisField of the ui2 form fragment.
 */
package app.proportions.callbacks;

import kotlin.jvm.functions.Function1;
import app.hypothesis.ui.CalleRenFragment;
import app.hypothesis.ui.TTestSummaryFragment;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;

public final class TextSetter implements Function1 {
    public final int kind;
    public final Object target;

    public TextSetter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // A non-String argument, or a target of a different class than kind expects, fails with
        // ClassCastException; every branch returns null.
        String str = (String) obj;
        switch (i) {
            case 0:
                PDH106_2Proporciones activity = (PDH106_2Proporciones) obj2;
                activity.nameInput.setText(str);
                return null;
            case 1:
                CalleRenFragment testFragment = (CalleRenFragment) obj2;
                testFragment.hypothesisInput.setText(str);
                return null;
            case 2:
                TTestSummaryFragment summaryFragment = (TTestSummaryFragment) obj2;
                summaryFragment.hypothesisInput.setText(str);
                return null;
            default:
                app.hypothesis.ui2.CalleRenFragment formFragment = (app.hypothesis.ui2.CalleRenFragment) obj2;
                formFragment.hypothesisField.setText(str);
                return null;
        }
    }
}
