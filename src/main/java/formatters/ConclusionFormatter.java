/*
 * Gives a TabLayoutMediator its tab titles by position. Position 0 gets the binomial string, and
 * every other position gets the Poisson string, so a third page would repeat it.
 */
package formatters;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import desarrollo.apppruebahipotesis.estadisticaph.R;

/**
 * Tab titles of the discrete-distribution screen: page 0 is binomial, page 1 Poisson, in the
 * order the pager's adapter holds them.
 */
public final class ConclusionFormatter implements TabLayoutMediator.TabConfigurationStrategy {

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.A1_discretaBinomial : R.string.A1_discretaPoison);
    }
}
