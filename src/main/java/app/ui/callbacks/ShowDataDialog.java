package app.ui.callbacks;

import android.view.View;
import android.widget.TextView;

import async.CoroutineLauncher;

import com.google.android.gms.internal.measurement.y0_2;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import compat.ActivityHost;

import desarrollo.apppruebahipotesis.estadisticaph.R;

import functions.ResultCallback;

import overlay.LoadingOverlay;

import runtime.KotlinIntrinsics;

public final class ShowDataDialog {
    public static final ShowDataDialog instance = new ShowDataDialog();
    /**
     * Replaced on each call to show; getBottomSheet throws until the first call has set it.
     */
    public BottomSheetDialog bottomSheet;

    public final BottomSheetDialog getBottomSheet() {
        BottomSheetDialog bottomSheet = this.bottomSheet;
        if (bottomSheet != null) {
            return bottomSheet;
        }
        KotlinIntrinsics.throwUninitializedProperty("dialog");
        throw null;
    }

    public final void show(ActivityHost context, ActivityHost lifecycleOwner, String dataText, boolean showImport, ResultCallback callback) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        KotlinIntrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        KotlinIntrinsics.checkNotNullParameter(dataText, "dataText");
        // The overlay stays up until the launched coroutine hides it and wires the import button.
        LoadingOverlay.Companion.show(context);
        this.bottomSheet = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
        View contentView = View.inflate(context, R.layout.view_show_data_obtenied, null);
        getBottomSheet().setContentView(contentView);
        TextView textView = (TextView) getBottomSheet().findViewById(R.id.textData);
        TextView importButton = (TextView) getBottomSheet().findViewById(R.id.btnImport);
        View copyButton = (TextView) getBottomSheet().findViewById(R.id.btnCopy);
        if (!showImport && importButton != null) {
            // 8 is View.GONE, so the hidden button also takes up no layout space.
            importButton.setVisibility(8);
        }
        if (textView != null) {
            textView.setText(dataText);
        }
        // Runs in the lifecycle owner's scope, so the work is tied to that owner's lifecycle; the
        // final 3 selects the default arguments for the unset context and start parameters.
        CoroutineLauncher.launch(y0_2.o(lifecycleOwner), null, 0, new TextDataCoroutine(importButton, callback, dataText, null), 3);
        if (copyButton != null) {
            copyButton.setOnClickListener(new CopyClickListener(context, dataText));
        }
        getBottomSheet().show();
    }
}
