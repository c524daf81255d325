/*
 * Shows a non-cancelable data entry dialog whose text field is fed by an in-app keyboard, with
 * clear, paste, import and close buttons wired to separate listeners. The shared instance keeps
 * only the latest Dialog, which getDialog hands back to listeners such as ClickDispatcher index 0
 * when they need to dismiss it. show must run before getDialog, and each call replaces the
 * previous Dialog reference.
 */
package app.anova;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.ImageView;
import android.widget.TextView;

import callbacks.ListCallback;

import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.components.MyKeyboard;

import app.input.Calculator;

import kotlin.jvm.internal.Intrinsics;

public final class DataImportDialog {
    public static final DataImportDialog instance = new DataImportDialog();
    /**
     * Set by show; read through getDialog, which throws instead of returning null.
     */
    public Dialog dialog;

    public final void show(AppCompatActivity context, ListCallback listener) {
        this.dialog = new Dialog(context);
        // The content view is set first so the findViewById lookups below resolve; a missing view
        // fails its null check right away.
        getDialog().setContentView(R.layout.view_data_import);
        View inputView = getDialog().findViewById(R.id.inputDatas);
        Intrinsics.checkNotNullExpressionValue(inputView, "findViewById(...)");
        TextInputEditText textInputEditText = (TextInputEditText) inputView;
        View clearView = getDialog().findViewById(R.id.btnLimpiar);
        Intrinsics.checkNotNullExpressionValue(clearView, "findViewById(...)");
        View clearButton = (TextView) clearView;
        View pasteView = getDialog().findViewById(R.id.btnPegar);
        Intrinsics.checkNotNullExpressionValue(pasteView, "findViewById(...)");
        View pasteButton = (TextView) pasteView;
        View importView = getDialog().findViewById(R.id.btnImportar);
        Intrinsics.checkNotNullExpressionValue(importView, "findViewById(...)");
        View importButton = (TextView) importView;
        View closeView = getDialog().findViewById(R.id.close);
        Intrinsics.checkNotNullExpressionValue(closeView, "findViewById(...)");
        View closeButton = (ImageView) closeView;
        View keyboardView = getDialog().findViewById(R.id.keyboard);
        Intrinsics.checkNotNullExpressionValue(keyboardView, "findViewById(...)");
        MyKeyboard keyboard = (MyKeyboard) keyboardView;

        // Back presses and outside taps won't dismiss it, so closing goes through the close button
        // or the listeners that are given this dialog.
        getDialog().setCancelable(false);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.DialogAnimation);
        }
        Window window2 = getDialog().getWindow();
        if (window2 != null) {
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            window2.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Stops the system keyboard from opening when the field gains focus.
        textInputEditText.setShowSoftInputOnFocus(false);
        clearButton.setOnClickListener(new ClickRouter(0, textInputEditText));
        pasteButton.setOnClickListener(new DatabaseClickListener(context, this, textInputEditText, 0));
        importButton.setOnClickListener(new SubmitClickListener(context, textInputEditText, this, listener));
        // Index 0 in ClickDispatcher dismisses this dialog.
        closeButton.setOnClickListener(new ClickDispatcher(0, this));
        Calculator.setupCommaList(textInputEditText);
        // Input goes through the in-app keyboard instead of the system one.
        InputConnection inputConnection = textInputEditText.onCreateInputConnection(new EditorInfo());
        Intrinsics.checkNotNullExpressionValue(inputConnection, "onCreateInputConnection(...)");
        // Keys pressed on MyKeyboard are committed through the field's own input connection,
        // editing its text as typing would.
        keyboard.setInputConnection(inputConnection);
        getDialog().show();
    }

    public final Dialog getDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // Raised when show has not yet created the dialog.
        Intrinsics.throwUninitializedProperty("dialog");
        throw null;
    }
}
