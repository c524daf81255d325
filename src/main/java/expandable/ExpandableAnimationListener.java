/*
 * Sets field b of the given ExpandableTransformationBehavior to null when the animation ends;
 * Android also calls onAnimationEnd after a cancel, so this runs in either case.
 */
package expandable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.ExpandableTransformationBehavior;

public final class ExpandableAnimationListener extends AnimatorListenerAdapter {
    public final ExpandableTransformationBehavior behavior;

    public ExpandableAnimationListener(ExpandableTransformationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        behavior.b = null;
    }
}
