/*
 * Gives TabLayoutMediator the label for each page; the mediator calls onConfigureTab once per
 * position with a fresh tab.
 */
package capture;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import desarrollo.apppruebahipotesis.estadisticaph.R;
import desarrollo.apppruebahipotesis.estadisticaph.modules.pruebaDeHipotesis.pdhTstudent.view.activities.PDH104_PruebaHipotesisT;

/**
 * Kind 6: tab titles of the one-mean t-test screen, in page order: cells, comma-separated data,
 * summarised data.
 */
public final class TabConfigurer implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object target;

    public TabConfigurer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Labels come from the activity's resources, so they follow its locale.
        PDH104_PruebaHipotesisT activity = (PDH104_PruebaHipotesisT) this.target;
        // Positions must follow the pager's page order; any position past 2 leaves its tab without
        // text.
        if (position == 0) {
            tab.setText(activity.getString(R.string.A1PH_celdas));
        } else if (position == 1) {
            tab.setText(activity.getString(R.string.A1PH_coma));
        } else if (position == 2) {
            tab.setText(activity.getString(R.string.A1PH_Resumidos));
        }
    }
}
