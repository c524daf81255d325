/*
 * FloatingActionButton.a_2 callback bound to a bar and an index. When a is called with a FAB, it
 * moves the FAB horizontally to the offset returned by the bar's y method for that index. It then
 * calls the FAB's k method with a second a_2 callback and true.
 */
package app.bottomappbar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BottomAppBarFabListener extends FloatingActionButton.a_2 {
    public final BottomAppBar bottomAppBar;
    public final int translationIndex;

    public BottomAppBarFabListener(BottomAppBar bar, int index) {
        bottomAppBar = bar;
        translationIndex = index;
    }

    @Override
    public final void a(FloatingActionButton fab) {
        // The translation is applied before k is called, so the FAB already sits at the new x
        // position when k runs.
        fab.setTranslationX(bottomAppBar.y(translationIndex));
        fab.k(new FloatingActionButton.a_2() {
            @Override
            public final void b() {
                BottomAppBar bar = bottomAppBar;
                int state = BottomAppBar.F0;
                bar.getClass();
            }
        }, true);
    }
}
