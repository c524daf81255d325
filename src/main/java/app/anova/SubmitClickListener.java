/*
 * On click, shows the loading overlay and imports the text typed in inputField. Empty text shows
 * the noHayDatos message and hides the overlay. Non-empty text starts a coroutine on the main
 * dispatcher that calls getImportData with the dialog, the text, the context and an
 * ImportResultConsumer wrapping the listener and the dialog.
 */
package app.anova;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import callbacks.ListCallback;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;


import androidx.appcompat.app.AppCompatActivity;

import overlay.LoadingOverlay;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SubmitClickListener
implements View.OnClickListener {

    public final Context context;

    public final TextInputEditText inputField;

    public final DataImportDialog owner;

    /**
     * Receives the import result through ImportResultConsumer; it is not involved when the input
     * is empty.
     */
    public final ListCallback listener;

    public SubmitClickListener(AppCompatActivity context, TextInputEditText inputField, DataImportDialog owner, ListCallback listener) {
        this.context = context;
        this.inputField = inputField;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        AppCompatEditText editText = this.inputField;
        DataImportDialog dialog = this.owner;
        ListCallback listCallback = this.listener;
        LoadingOverlay overlay = LoadingOverlay.INSTANCE;
        overlay.show(context);
        // The Editable is copied into an immutable String before the coroutine captures it, so
        // edits made after the click do not change what is imported.
        String string = String.valueOf(editText.getText());
        if (string.length() == 0) {
            overlay.showMessage(context, context.getString(R.string.noHayDatos));
            overlay.hide();
        } else {
            ImportResultConsumer consumer = new ImportResultConsumer(listCallback, dialog);
            CoroutineDispatcher scheduler = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> ImportDataContinuationKt.getImportData(dialog, string, context, consumer, completion));
        }
    }
}
