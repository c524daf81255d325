/*
 * Consumer that passes each Boolean it receives straight to the static
 * PDH105_TablaZ.onExitConfirmed, together with the stored activity.
 */
package navigation;

import java.util.function.Consumer;

import desarrollo.apppruebahipotesis.estadisticaph.modules.tablasDistribucionales.view.activities.PDH105_TablaZ;

/**
 * The double-back check of the Z table screen: receives whether the press was the second one
 * within two seconds and lets PDH105_TablaZ.onExitConfirmed close the screen on true.
 */
public final class ExitConsumer implements Consumer<Boolean> {
    public final PDH105_TablaZ activity;
    /** The screen's slot in the merged back-press consumer (2 = the Z table); only that one remains. */
    public final int kind;

    public ExitConsumer(PDH105_TablaZ activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void accept(Boolean exit) {
        // The call is static, so the stored activity is passed in as the screen to act on.
        PDH105_TablaZ.onExitConfirmed(this.activity, exit);
    }
}
