/*
 * Saves, clears and reads hypothesis test results in three tables chosen by opcion: 1 is
 * PDHCONOCIDA, 2 is PDHDIFERENTES, 3 is PDHIGUALES. Every method first writes opcion into the
 * static tableKind, which all instances share. Any other opcion then does nothing or returns null.
 * Inserted rows get a locale-formatted CREADO time, and a failed insert is reported with a Toast.
 */
package app.database;

import util.NumberParser;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SampleRecordStore extends StatisticsDatabaseHelper {
    public final Context context;
    public final String dateFormat = "EEEE dd 'de' MMMM h:mm a";
    /**
     * Holds the last opcion passed to any SampleRecordStore method, including values that match no
     * table. It stays 0 until the first call.
     */
    public static int tableKind;

    public SampleRecordStore(Context context) {
        super(context);
        this.context = context;
    }

    // -------------------------------------------------------------------------
    // Insert hypothesis test record
    // -------------------------------------------------------------------------

    public final void insertRecord(int opcion, String muestra, String val, String n, String p) {
        // Set before the branch, so an opcion that matches no table still changes the shared
        // tableKind.
        tableKind = opcion;
        Toast toast;

        if (opcion == 1) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            // All three tables share one row layout: the sample in MUESTRA, val in
            // DATOSIMPORTANTES, n in DATOS and p in DATOS1. All are stored as strings even when
            // they hold numbers.
            row.put("DATOSIMPORTANTES", val);
            row.put("DATOS", n);
            row.put("DATOS1", p);
            // insert returns -1 on failure, which shows a short Failed Toast. On success the
            // result goes only to the log.
            if (db.insert("PDHCONOCIDA", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "success");
            }
        } else if (opcion == 2) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            row.put("DATOSIMPORTANTES", val);
            row.put("DATOS", n);
            row.put("DATOS1", p);
            if (db.insert("PDHDIFERENTES", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "success");
            }
        } else if (opcion == 3) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            row.put("DATOSIMPORTANTES", val);
            row.put("DATOS", n);
            row.put("DATOS1", p);
            if (db.insert("PDHIGUALES", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "success");
            }
        }
    }

    // -------------------------------------------------------------------------
    // Delete hypothesis test records
    // -------------------------------------------------------------------------

    public final void clearTable(int opcion) {
        // An unconditional DELETE empties the chosen table. An opcion outside 1 to 3 removes
        // nothing.
        tableKind = opcion;
        if (opcion == 1) {
            getWritableDatabase().execSQL("DELETE FROM PDHCONOCIDA");
        } else if (opcion == 2) {
            getWritableDatabase().execSQL("DELETE FROM PDHDIFERENTES");
        } else if (opcion == 3) {
            getWritableDatabase().execSQL("DELETE FROM PDHIGUALES");
        }
    }

    // -------------------------------------------------------------------------
    // Query hypothesis test records
    // -------------------------------------------------------------------------

    /** @return Cursor or null if the database is unavailable or the kind is unknown */
    public final Cursor queryRecent(int opcion) {
        tableKind = opcion;
        if (opcion == 1) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            // Returns the ten rows with the highest _id, newest first when ids grow with each
            // insert. The caller must close the Cursor.
            return db.rawQuery("SELECT * FROM PDHCONOCIDA ORDER BY _id DESC LIMIT 10", null);
        } else if (opcion == 2) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM PDHDIFERENTES ORDER BY _id DESC LIMIT 10", null);
        } else if (opcion == 3) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM PDHIGUALES ORDER BY _id DESC LIMIT 10", null);
        }
        // Returned for any opcion outside 1 to 3. Callers must check for null here as well as when
        // the database is unavailable.
        return null;
    }
}
