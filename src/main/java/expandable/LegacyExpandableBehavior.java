/*
 * Deprecated subclass of ExpansionBehavior that adds no members of its own.
 */
package expandable;

import expansion.ExpansionBehavior;

@Deprecated
public final class LegacyExpandableBehavior extends ExpansionBehavior {
}
