// Stand-in for Firebase datatransport's SQLiteEventStore: PROTOBUF_ENCODING, its Function interface and tryWithCursor.
package app.transport;

import android.database.Cursor;

import app.encoding.TransportEncoding;

public final class EventStore {
    public static final TransportEncoding ENCODING = new TransportEncoding("proto");

    private EventStore() {
    }

    public interface Function {
        Object apply(Object value);
    }

    public static Object readCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
