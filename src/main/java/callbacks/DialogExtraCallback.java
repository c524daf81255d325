/*
 * No-op Consumer of Boolean that ignores its value.
 */
package callbacks;

import java.util.function.Consumer;

/**
 * Close icon of the networking dialog opened from the basic-functions screen: the dialog is
 * dismissed by its listener and this screen has nothing to re-arm.
 */
public final class DialogExtraCallback implements Consumer<Boolean> {

    /**
     * visible is never read, so null is accepted too.
     */
    @Override
    public final void accept(Boolean visible) {
    }
}
