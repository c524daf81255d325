/*
 * List view whose four base constructor arguments are all null, marked RandomAccess.
 */
package app.codec;

import java.util.RandomAccess;

public final class EmptyRandomAccessList extends ListViewBase implements RandomAccess {
    protected EmptyRandomAccessList() {
        super(null, null, null, null);
    }
}
