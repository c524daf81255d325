package ui.statistics;

import android.content.Context;

import app.anova.history.AnovaHistoryAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Holds the context and bottom sheet for the ANOVA history adapter callback.
 */
public final class DialogHolder implements AnovaHistoryAdapter.AdapterCallback {
    public final Context context;
    public final BottomSheetDialog dialog;

    public DialogHolder(Context context, BottomSheetDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }
}
