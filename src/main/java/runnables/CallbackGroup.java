/*
 * Item click handler that asks its fragment for an Intent built from the clicked item's order and
 * starts it; kind selects which fragment class builds the Intent.
 */
package runnables;

import app.history3.HistoryAdapter;
import app.input.EventPayload;
import app.voice.DescriptiveStatsFragment;
import app.voice.InferenceMenuFragment;

import androidx.fragment.app.Fragment;

/**
 * Row click of the main screen's menu pages: opens the screen of the row's order. Kind 7 is the
 * inferential page (InferenceMenuFragment.buildIntent), kind 10 the descriptive page
 * (DescriptiveStatsFragment.intentForPage).
 */
public final class CallbackGroup implements HistoryAdapter.ItemClickListener {
    public final int kind;
    public final Fragment fragment;

    public CallbackGroup(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(EventPayload item) {
        // Any kind other than 7 takes the descriptive branch, so the fragment must then be a
        // DescriptiveStatsFragment, or the cast throws.
        switch (this.kind) {
            case 7:
                this.fragment.startActivity(((InferenceMenuFragment) this.fragment).buildIntent(item.order));
                return;
            default:
                this.fragment.startActivity(((DescriptiveStatsFragment) this.fragment).intentForPage(item.order));
                return;
        }
    }
}
