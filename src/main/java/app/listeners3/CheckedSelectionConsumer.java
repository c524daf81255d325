/*
 * Takes a Boolean checked state and, only when it is true, asks the activity's group store to
 * refresh the row at the captured position; a false value does nothing.
 */
package app.listeners3;

import desarrollo.apppruebahipotesis.estadisticaph.modules.estDescriptiva.agrupadoIntervalos.activities.PDH101_AgrupadoIntervalos;

import java.util.function.Consumer;

public final class CheckedSelectionConsumer implements Consumer {
    public final PDH101_AgrupadoIntervalos activity;
    public final int position;

    public CheckedSelectionConsumer(PDH101_AgrupadoIntervalos activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void accept(Object obj) {
        // The cast requires a Boolean argument, and a null would throw NullPointerException when
        // it is unboxed in the if test below.
        Boolean isChecked = (Boolean) obj;
        PDH101_AgrupadoIntervalos activity = this.activity;
        // getClass() is called only for its side effect: it throws NullPointerException when the
        // captured activity is null, before the group store is reached.
        activity.getClass();

        if (isChecked) {
            activity.groupStore.refreshRow(this.position);
        }
    }
}
