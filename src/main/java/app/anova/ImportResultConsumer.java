/*
 * Receives an imported list, hands it to the caller's ListCallback and then dismisses the import
 * dialog, so the callback runs while the dialog is still showing. A null list or listener fails
 * the null checks before either step.
 */
package app.anova;

import callbacks.ListCallback;
import java.util.List;
import java.util.function.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ImportResultConsumer implements Consumer {
    public final ListCallback listener;
    public final DataImportDialog owner;

    public ImportResultConsumer(ListCallback listener, DataImportDialog owner) {
        this.listener = listener;
        this.owner = owner;
    }

    @Override
    public final void accept(Object t) {
        List it = (List) t;
        ListCallback listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        DataImportDialog dialog = this.owner;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        listener.onItems(it);
        dialog.getDialog().dismiss();
    }
}
