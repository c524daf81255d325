/*
 * Immutable holder for SavedDataAdapter.Callback: three final references set once in the
 * constructor, and no methods of its own.
 */
package bundles;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.saved.SavedDataAdapter;

import presenters.CalculatorPresenter;

/**
 * What a saved-data row needs to recover its values: the calculator screen's presenter, the
 * screen itself and the history sheet to close.
 */
public final class ListenerBundle implements SavedDataAdapter.Callback {
    public final CalculatorPresenter presenter;
    public final Context context;
    /**
     * Final, so every row that shares this bundle closes the same sheet.
     */
    public final BottomSheetDialog dialog;

    public ListenerBundle(CalculatorPresenter presenter, Context context, BottomSheetDialog dialog) {
        this.presenter = presenter;
        this.context = context;
        this.dialog = dialog;
    }
}
