/*
 * Shows a non-cancelable custom dialog with a picture, a long HTML message and four tappable
 * views, each wired to one of the caller's callbacks. Each call to show builds a new Dialog and
 * stores it in the shared instance's dialog field, then reads that field back for every view
 * lookup. Each listener receives this instance, so the stored dialog is reachable from it. The
 * callbacks are passed to the listeners unchanged, and what they do is up to the caller.
 */
package app.dice;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ScreenHelpers;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ui.ActionClickListener;
import app.ui.FetchActionListener;
import app.ui.QueryActionListener;
import app.ui.RecordActionListener;

public final class NetworkingDialog {
    /**
     * The single shared instance. Its dialog field is replaced on every call to show.
     */
    public static final NetworkingDialog instance = new NetworkingDialog();
    public Dialog dialog;

    public final void show(Context context, Function0 action, Function0 clickAction, Function0 clickAction2, Consumer consumer) {
        Intrinsics.checkNotNullParameter(context, "context");
        ScreenHelpers.checkEnumNotNull(2, "enumContorno");
        // The new dialog is stored before any lookup, so on this path the null checks that follow
        // find it set.
        Dialog dialog = new Dialog(context);
        this.dialog = dialog;
        dialog.setContentView(R.layout.show_networking);
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        Window window = dialog2.getWindow();
        if (window != null) {
            // Color value 0 is fully transparent, so the window draws no background of its own
            // behind the layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Dialog dialog3 = this.dialog;
        if (dialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // Back presses and taps outside the dialog do not dismiss it.
        dialog3.setCancelable(false);
        Dialog dialog4 = this.dialog;
        if (dialog4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        TextView textView = dialog4.findViewById(R.id.aceptar);
        Dialog dialog5 = this.dialog;
        if (dialog5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        TextView textView2 = dialog5.findViewById(R.id.title);
        Dialog dialog6 = this.dialog;
        if (dialog6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        TextView textView3 = dialog6.findViewById(R.id.descripcion);
        Dialog dialog7 = this.dialog;
        if (dialog7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        ImageView imageView = dialog7.findViewById(R.id.image);
        Dialog dialog8 = this.dialog;
        if (dialog8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        TextView textView4 = dialog8.findViewById(R.id.premium);
        Dialog dialog9 = this.dialog;
        if (dialog9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        TextView textView5 = dialog9.findViewById(R.id.funcionesBasicas);
        Dialog dialog10 = this.dialog;
        if (dialog10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        ImageView imageView2 = dialog10.findViewById(R.id.close);
        // The title gets its text but stays hidden.
        textView2.setVisibility(View.GONE);
        textView2.setText(context.getText(R.string.text_welcome));
        Html.fromHtml("");
        imageView.setImageDrawable(context.getDrawable(R.drawable.error_ads));
        // The message is one HTML string: a bold heading, paragraphs split by double line breaks,
        // and two phrases set in a colored font. fromHtml turns it into styled text for the
        // TextView.
        textView3.setText(Html.fromHtml("<html><b>" + context.getString(R.string.text_problemUMC) + "</b><br><br>" + context.getString(R.string.text_PodriaUMC) + "<br><br>" + context.getString(R.string.text_opcion1UMC) + "<br><br>" + context.getString(R.string.text_noPusisteUMC) + " <font color='#27AD8F'>" + context.getString(R.string.text_consentirUMC) + "</font> " + context.getString(R.string.text_puestoQueUMC) + "<br><br><font color='#27AD8F'>" + context.getString(R.string.text_serPremium) + "</font></html>"));
        // Each view gets its own listener built from this instance, a number and one callback.
        // Accept is paired with action, premium with clickAction, basic functions with
        // clickAction2, and close with the consumer.
        textView.setOnClickListener(new ActionClickListener(this, 3, action));
        textView4.setOnClickListener(new RecordActionListener(this, 3, clickAction));
        textView5.setOnClickListener(new QueryActionListener(this, 5, clickAction2));
        imageView2.setOnClickListener(new FetchActionListener(consumer, 3, this));
        // The dialog is shown only after every view has been set up.
        Dialog dialog11 = this.dialog;
        if (dialog11 != null) {
            dialog11.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
    }
}
