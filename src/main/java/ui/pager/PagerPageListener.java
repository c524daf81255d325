/*
 * Keeps the activity's currentFragment in step with the ViewPager2 page being selected, looking
 * the fragment up through the activity's pagerAdapter.
 */
package ui.pager;

import androidx.viewpager2.widget.ViewPager2;

import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaPH2Medias.pruebaNoConocidosVarIgual.view.activities.PDH106_2Z_DesVarIguales;

public final class PagerPageListener extends ViewPager2.OnPageChangeCallback {
        public final PDH106_2Z_DesVarIguales activity;

        public PagerPageListener(PDH106_2Z_DesVarIguales activity) {
            this.activity = activity;
        }

        @Override
        public final void onPageSelected(int position) {
            // Overwrites currentFragment on every selection callback, using the page position.
            activity.currentFragment = activity.pagerAdapter.getFragment(position);
        }
    }
