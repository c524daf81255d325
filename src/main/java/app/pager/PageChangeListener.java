package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaZConocidos.view.activities.PDH106_PHZ2Medias_Conocido;

/**
 * Keeps the activity's currentFragment set to the fragment for the selected position.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final PDH106_PHZ2Medias_Conocido activity;

    public PageChangeListener(PDH106_PHZ2Medias_Conocido activity) {
        this.activity = activity;
    }

    // Guarda en la Activity el fragmento de la posición recibida.
    @Override
    public final void onPageSelected(int i) {
        activity.currentFragment = activity.pagerAdapter.getFragment(i);
    }
}
