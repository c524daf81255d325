// Stand-in for Firebase datatransport's SQLiteEventStore cursor lambdas; kind 1 reads the transport contexts' backend names.
package app.runnables;

import android.database.Cursor;

import java.util.ArrayList;

import app.transport.EventStore;

public final class CursorMapper implements EventStore.Function {
    public final int kind;

    public CursorMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Every kind reads column 1 of each row into a list; kind itself is never read, unlike the
        // datatransport lambdas, which each map the cursor their own way.
        Cursor cursor = (Cursor) value;
        ArrayList backendNames = new ArrayList();
        while (cursor.moveToNext()) {
            backendNames.add(cursor.getString(1));
        }
        return backendNames;
    }
}
