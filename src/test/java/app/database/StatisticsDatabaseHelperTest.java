/*
 * Checks that onUpgrade from version 2 to 3 empties saved data and leaves the full table set: a
 * row goes into PDHIGUALES, the upgrade runs on the same connection, and two counts are read back.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsDatabaseHelperTest {

    @Test
    public void upgradeDropsSavedRowsAndRecreatesEveryTable() {
        StatisticsDatabaseHelper helper = new StatisticsDatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("MUESTRA", "muestra 1");
        row.put("DATOS", "1,2,3");
        row.put("DATOS1", "4,5");
        // insert returns the new row id, or -1 when it fails, so > 0 confirms the row exists
        // before the upgrade.
        assertTrue(db.insert("PDHIGUALES", null, row) > 0);

        helper.onUpgrade(db, 2, 3);

        // android_metadata and sqlite_sequence are bookkeeping tables made by Android and SQLite,
        // so they are left out of the 25.
        try (Cursor tables = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name<>'android_metadata' AND name<>'sqlite_sequence'", null);
             Cursor rows = db.rawQuery("SELECT count(*) FROM PDHIGUALES", null)) {
            tables.moveToFirst();
            rows.moveToFirst();
            assertEquals(25, tables.getInt(0));
            assertEquals(0, rows.getInt(0));
        }
    }
}
