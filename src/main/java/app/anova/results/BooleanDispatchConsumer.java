/*
 * Passes a Boolean result to one of three static handlers on the host activity, chosen by tag. Tag
 * 0 goes to PDH100_AnovaUnFactor, tag 1 to PDH107_CalculadoraVar, and any other value to
 * PDH101_AgrupadoPuntualmente. The host must be of the class that matches its tag, and the object
 * must be a Boolean, or the casts throw ClassCastException.
 */
package app.anova.results;

import androidx.appcompat.app.AppCompatActivity;

import desarrollo.apppruebahipotesis.estadisticaph.modules.anovaRL.anova.view.actvities.PDH100_AnovaUnFactor;
import desarrollo.apppruebahipotesis.estadisticaph.modules.calVAR.view.activity.PDH107_CalculadoraVar;
import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoPuntualmente.activities.PDH101_AgrupadoPuntualmente;

import java.util.function.Consumer;

public final class BooleanDispatchConsumer implements Consumer {
    public final int tag;
    public final AppCompatActivity target;

    public BooleanDispatchConsumer(AppCompatActivity activityHost, int n) {
        this.tag = n;
        this.target = activityHost;
    }

    @Override
    public final void accept(Object object) {
        int n = this.tag;
        AppCompatActivity activityHost = this.target;
        switch (n) {
            case 0: {
                PDH100_AnovaUnFactor.handleBackResult((PDH100_AnovaUnFactor) activityHost, (Boolean) object);
                return;
            }
            case 1: {
                PDH107_CalculadoraVar.confirmExit((PDH107_CalculadoraVar) activityHost, (Boolean) object);
                return;
            }
            default: {
                PDH101_AgrupadoPuntualmente.onResult((PDH101_AgrupadoPuntualmente) activityHost, (Boolean) object);
                return;
            }
        }
    }
}
