package app.anova;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import builders.Coroutines;

import callbacks.ListCallback;

import coroutines.CoroutineScopes;
import coroutines.Dispatchers;

import dispatch.DispatcherHolder;

import host.ActivityHost;

import loading.LoadingOverlay;

import scheduling.DefaultScheduler;

public final class SubmitClickListener
implements View.OnClickListener {

    public final Context context;

    public final TextInputEditText inputField;

    public final DataImportDialog owner;

    public final ListCallback listener;

    public SubmitClickListener(ActivityHost context, TextInputEditText inputField, DataImportDialog owner, ListCallback listener) {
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
        // The overlay is shown first. Empty input replaces it with the no-data message and then
        // calls hide().
        overlay.show(context);
        String string = String.valueOf(editText.getText());
        if (string.length() == 0) {
            overlay.showWithMessage(context, context.getString(R.string.noHayDatos));
            overlay.hide();
        } else {
            ImportResultConsumer consumer = new ImportResultConsumer(listCallback, dialog);
            DefaultScheduler scheduler = Dispatchers.DEFAULT;
            // Non-empty text is imported off the main thread, and the result goes to
            // ImportResultConsumer.
            Coroutines.launch(CoroutineScopes.create(DispatcherHolder.dispatcher), null, 0, new ImportDataContinuation(string, context, consumer, null), 3);
        }
    }
}
