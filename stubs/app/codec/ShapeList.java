// Stand-in for the shaded Guava ImmutableList ML Kit Text passes its blocks and symbols in.
package app.codec;

import java.util.AbstractList;

public abstract class ShapeList extends AbstractList {
}
