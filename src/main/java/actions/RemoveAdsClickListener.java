/*
 * On click, builds a NavigateFromBasicsTask for the basic-functions screen in mode 1 and invokes
 * it at once; kind and the clicked view are unused, and target must be that screen.
 */
package actions;

import android.view.View;

import app.ads.NavigateFromBasicsTask;

import desarrollo.apppruebahipotesis.estadisticaph.view.activities.ActivityFunctionsBasics;

/**
 * Kind 17: the remove-ads icon of the basic-functions screen opens the premium screen (as the
 * ad dialog's premium button does through NavigateFromBasicsTask mode 1).
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RemoveAdsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        new NavigateFromBasicsTask((ActivityFunctionsBasics) this.target, 1).invoke();
    }
}
