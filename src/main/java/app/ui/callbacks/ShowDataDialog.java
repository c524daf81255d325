/*
 * Displays a block of text in a bottom sheet with a copy button and an optional import button,
 * showing a loading overlay while it is built. A coroutine launched in the lifecycle owner's scope
 * later hides that overlay and makes the import button pass the text to the callback. The shared
 * instance keeps only the latest sheet, readable through getBottomSheet.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AppCompatActivity;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import overlay.LoadingOverlay;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDataDialog {
    public static final ShowDataDialog instance = new ShowDataDialog();
    public BottomSheetDialog bottomSheet;

    public final BottomSheetDialog getBottomSheet() {
        BottomSheetDialog bottomSheet = this.bottomSheet;
        if (bottomSheet != null) {
            return bottomSheet;
        }
        // Thrown when show has not yet created the sheet.
        Intrinsics.throwUninitializedProperty("dialog");
        throw null;
    }

    public final void show(AppCompatActivity context, AppCompatActivity lifecycleOwner, String dataText, boolean showImport, Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(dataText, "dataText");
        LoadingOverlay.INSTANCE.show(context);
        this.bottomSheet = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        View contentView = View.inflate(context, R.layout.view_show_data_obtenied, null);
        getBottomSheet().setContentView(contentView);
        TextView textView = getBottomSheet().findViewById(R.id.textData);
        TextView importButton = getBottomSheet().findViewById(R.id.btnImport);
        View copyButton = (TextView) getBottomSheet().findViewById(R.id.btnCopy);
        // With showImport false the import button is hidden, yet the coroutine below still
        // attaches its listener when the button exists.
        if (!showImport && importButton != null) {
            importButton.setVisibility(View.GONE);
        }
        if (textView != null) {
            textView.setText(dataText);
        }
        // The overlay stays up until this coroutine runs, and it runs only while the lifecycle
        // owner's scope is active.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TextDataCoroutine(importButton, callback, dataText, null));
        if (copyButton != null) {
            copyButton.setOnClickListener(new CopyClickListener(context, dataText));
        }
        getBottomSheet().show();
    }
}
