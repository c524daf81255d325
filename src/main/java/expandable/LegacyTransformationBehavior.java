/*
 * Deprecated subclass of TransitionBehavior that adds no members of its own.
 */
package expandable;

import transition.TransitionBehavior;

@Deprecated
public final class LegacyTransformationBehavior extends TransitionBehavior {
}
