/*
 * Runnable whose kind chooses between opening the variance calculator's history sheet (kind 7) and
 * blanking the five inputs of the two-proportion screen (every other kind).
 */
package j;

import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pdhDosProporciones.view.activities.PDH106_2Proporciones;

/**
 * Voice-command Runnable that picks its action by kind: 7 opens the variance calculator's history,
 * any other kind (14) clears the two-proportion inputs. target must be of the type the matching
 * case casts to.
 */
public final class HistoryOrClearCommand implements Runnable {
    public final int kind;
    public final Object target;

    public HistoryOrClearCommand(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cast in each branch must match target's class. A kind other than 7 with a calculator
        // target throws ClassCastException.
        switch (this.kind) {
            case 7:
                ((PDH107_CalculadoraVar) this.target).showHistoryBottomSheet();
                return;
            default:
                // Same fields as the "nuevo" button clears.
                PDH106_2Proporciones activity = (PDH106_2Proporciones) this.target;
                // Blanking the difference plus both samples' successes and sizes leaves no value
                // of the previous case in these five inputs.
                activity.differenceInput.setText("");
                activity.successesOneInput.setText("");
                activity.sampleOneInput.setText("");
                activity.successesTwoInput.setText("");
                activity.sampleTwoInput.setText("");
        }
    }
}
