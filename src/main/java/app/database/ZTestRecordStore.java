/*
 * Clears or reads the newest rows of two test-result tables: PHZnormal12 for TestType.PDH_Z_1MEDIA
 * and PHTstudent12 for PDH_T_1MEDIA. Each call first stores its TestType in the static testKind,
 * which all instances share. Any other type updates testKind but deletes nothing and reads null.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import records.TestType;

public final class ZTestRecordStore extends StatisticsDatabaseHelper {
    public final Context context;
    public final String dateFormat = "EEEE dd 'de' MMMM h:mm a";
    /**
     * Starts as PDH_Z_1MEDIA and then tracks the last type passed to clearTable or queryRecent.
     */
    public static TestType testKind = TestType.PDH_Z_1MEDIA;
    public ZTestRecordStore(Context context) {
        super(context);
        this.context = context;
    }

    // -------------------------------------------------------------------------
    // Delete hypothesis test records
    // -------------------------------------------------------------------------

    public final void clearTable(TestType valores) {
        testKind = valores;
        if (valores == TestType.PDH_Z_1MEDIA) {
            // Removes every row in the table.
            getWritableDatabase().execSQL("DELETE FROM PHZnormal12");
        } else if (valores == TestType.PDH_T_1MEDIA) {
            getWritableDatabase().execSQL("DELETE FROM PHTstudent12");
        }
    }

    // -------------------------------------------------------------------------
    // Query hypothesis test records
    // -------------------------------------------------------------------------

    /** @return Cursor or null if the database is unavailable or the kind is unknown */
    public final Cursor queryRecent(TestType valores) {
        testKind = valores;
        if (valores == TestType.PDH_Z_1MEDIA) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            // Returns up to ten rows, highest _id first. The caller must close the returned
            // Cursor.
            return db.rawQuery("SELECT * FROM PHZnormal12 ORDER BY _id DESC LIMIT 10", null);
        } else if (valores == TestType.PDH_T_1MEDIA) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM PHTstudent12 ORDER BY _id DESC LIMIT 10", null);
        }
        return null;
    }
}
