/*
 * No-op Kotlin Function0 for callers that require a callback.
 */
package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Basic functions" button of the networking dialog opened from the basic-functions screen: that
 * screen is already showing and the dialog is dismissed before this runs, so nothing else happens.
 */
public final class DialogCallback implements Function0<Unit> {

    @Override
    public final Unit invoke() {
        // A Kotlin function that returns nothing must still return the Unit singleton.
        return Unit.INSTANCE;
    }
}
