/*
 * Backs a ViewPager2 with a list of prebuilt fragments, where a page's position is its index in
 * the list.
 */
package adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Pager adapter of the screens with tabs: one page per fragment, in the order they were added.
 * getFragment gives the page's fragment so the screen can keep track of the current one.
 */
public final class SectionsAdapter extends FragmentStateAdapter {
    /**
     * Fragments must be added before the adapter is set on a pager, and nothing ever removes one,
     * so the page count only grows.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public SectionsAdapter(FragmentActivity activity) {
        super(activity);
    }

    public final void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    public final Fragment getFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than a new fragment, so every request for a position
        // yields the same object.
        return this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
