/*
 * Keeps the activity's currentFragment in step with the pager: each page selection asks the
 * activity's presenter for that position's fragment and stores it on the activity.
 */
package hypothesis.ui;

import androidx.viewpager2.widget.ViewPager2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final PDH104_PruebaHipotesisT activity;

    public PageChangeListener(PDH104_PruebaHipotesisT activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.currentFragment = activity.presenter.getFragment(position);
    }

}
