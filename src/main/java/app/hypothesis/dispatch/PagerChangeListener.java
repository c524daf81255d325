package app.hypothesis.dispatch;

import androidx.viewpager2.widget.ViewPager2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.proDistribucionales.discreta.view.activties.PDH103_DistribucionDiscreta;

/**
 * Listener de cambio de página del ViewPager2 en PDH103: actualiza el
 * fragmento actual de la activity.
 */
public final class PagerChangeListener extends ViewPager2.OnPageChangeCallback {

    public final PDH103_DistribucionDiscreta activity;

    /**
     * Holds the activity so that page changes can update its state directly.
     */
    public PagerChangeListener(PDH103_DistribucionDiscreta activity) {
        this.activity = activity;
    }

    /**
     * Called when a page is selected. It keeps currentFragment pointing at the adapter's fragment
     * for that position.
     */
    @Override
    public final void onPageSelected(int position) {
        activity.currentFragment = activity.pagerAdapter.getFragment(position);
    }
}
