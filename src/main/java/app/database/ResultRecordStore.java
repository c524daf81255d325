/*
 * Stores, clears and reads saved results for basic, cluster and stratified calculations, with one
 * SQLite table per calculation kind. A numeric selector picks the table: opcion 0 to 2 selects a
 * basic table and any other value falls to MSIMPLESTP1, while contador 1 to 3 selects a cluster
 * table and 1 to 5 a stratified one; other contador values do nothing or return null. Inserts
 * stamp each row with a formatted creation time and report failure with a Toast. The cluster and
 * stratified methods also write contador into the static StatisticsDatabaseHelper.counter, shared
 * with every other helper instance.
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

public final class ResultRecordStore extends StatisticsDatabaseHelper {
    /**
     * Used only to create the failure Toast.
     */
    public final Context context;
    /**
     * SimpleDateFormat pattern for CREADO: full weekday, two-digit day, the quoted literal de,
     * full month name, 12-hour time and an AM/PM marker. With an English default locale, a Monday
     * 5 March at 15:07 formats as Monday 05 de March 3:07 PM. The stored text therefore does not
     * sort in time order.
     */
    public final String dateFormat = "EEEE dd 'de' MMMM h:mm a";

    public ResultRecordStore(Context context) {
        super(context);
        this.context = context;
    }

    // -------------------------------------------------------------------------
    // Insert basic statistics records
    // -------------------------------------------------------------------------

    public final void insertRecord(int opcion, String muestra) {
        Toast toast;

        // Selector mapping: 0 is TABLA_PRINCIPAL, 1 is MSIMPLE1, 2 is MSIMPLE2, and every other
        // value, negative or large, goes to MSIMPLESTP1. A wrong opcion therefore still inserts a
        // row somewhere.
        if (opcion == 0) {
            // Each branch gets its own writable database. Only the table name differs between the
            // four branches.
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            // A new SimpleDateFormat is built on every call with the device's default locale, so
            // the stored weekday and month names follow that locale.
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. The
            // failure is shown as a short Toast, which needs a thread with a Looper, such as the
            // UI thread.
            if (db.insert("TABLA_PRINCIPAL", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                // Success is only logged under the tag Registro. The method returns nothing, so
                // the caller cannot tell which outcome occurred.
                Log.i("Registro", "success");
            }
        } else if (opcion == 1) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            if (db.insert("MSIMPLE1", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "success");
            }
        } else if (opcion == 2) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            if (db.insert("MSIMPLE2", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "success");
            }
        } else {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            // Reached for any opcion outside 0 to 2.
            if (db.insert("MSIMPLESTP1", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "success");
            }
        }
    }

    // -------------------------------------------------------------------------
    // Insert cluster records
    // -------------------------------------------------------------------------

    public final void insertConglomerate(String muestra, String promedio, String totales, int contador,
                                   int filas, int columnas, String estratos, String errortotal) {
        // Written before the branch, so even a contador with no matching table replaces the
        // counter shared by every StatisticsDatabaseHelper.
        StatisticsDatabaseHelper.counter = contador;
        Toast toast;

        // Selector mapping: 1 is MCONGLOMERADOMEDIA, 2 is MCONGLOMERATOTAL, 3 is
        // MCONGLOMERADOPROP. Any other contador inserts nothing and shows no message.
        if (contador == 1) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            // Besides MUESTRA and CREADO, the row carries promedio in DATOSIMPORTANTES and totales
            // in DATOS. It also holds the grid size as integers FILA and COLUMNA, plus ESTRATOS
            // and ERROR as text. All three cluster tables receive this same column set.
            row.put("DATOSIMPORTANTES", promedio);
            row.put("DATOS", totales);
            row.put("FILA", filas);
            row.put("COLUMNA", columnas);
            row.put("ESTRATOS", estratos);
            row.put("ERROR", errortotal);
            // Every cluster table shows the same Failed Toast, so the message does not say which
            // table rejected the row.
            if (db.insert("MCONGLOMERADOMEDIA", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "sucess");
            }
        } else if (contador == 2) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            row.put("DATOSIMPORTANTES", promedio);
            row.put("DATOS", totales);
            row.put("FILA", filas);
            row.put("COLUMNA", columnas);
            row.put("ESTRATOS", estratos);
            row.put("ERROR", errortotal);
            if (db.insert("MCONGLOMERATOTAL", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "sucess");
            }
        } else if (contador == 3) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            row.put("DATOSIMPORTANTES", promedio);
            row.put("DATOS", totales);
            row.put("FILA", filas);
            row.put("COLUMNA", columnas);
            row.put("ESTRATOS", estratos);
            row.put("ERROR", errortotal);
            if (db.insert("MCONGLOMERADOPROP", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "sucess");
            }
        }
    }

    // -------------------------------------------------------------------------
    // Insert stratified records
    // -------------------------------------------------------------------------

    public final void insertStratified(String muestra, String promedio, String totales, int contador,
                                 int filas, int columnas, String estratos, String errortotal) {
        // Like the cluster insert, this sets the shared counter before checking whether contador
        // matches a table.
        StatisticsDatabaseHelper.counter = contador;
        Toast toast;

        // Selector mapping: 1 is MESTRATEFICADOT1, 2 is MESTRATEFICADOT11, 3 is MESTRATEFICADOT2,
        // 4 is MESTRATEFICADOTNeyman, 5 is MESTRATEFICADOTOptima. Values outside 1 to 5 insert
        // nothing.
        if (contador == 1) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            // The stratified tables get the same eight columns as the cluster rows: MUESTRA,
            // CREADO, DATOSIMPORTANTES, DATOS, FILA, COLUMNA, ESTRATOS and ERROR.
            row.put("DATOSIMPORTANTES", promedio);
            row.put("DATOS", totales);
            row.put("FILA", filas);
            row.put("COLUMNA", columnas);
            row.put("ESTRATOS", estratos);
            row.put("ERROR", errortotal);
            if (db.insert("MESTRATEFICADOT1", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "sucess");
            }
        } else if (contador == 2) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            row.put("DATOSIMPORTANTES", promedio);
            row.put("DATOS", totales);
            row.put("FILA", filas);
            row.put("COLUMNA", columnas);
            row.put("ESTRATOS", estratos);
            row.put("ERROR", errortotal);
            // contador 2 maps to MESTRATEFICADOT11, while MESTRATEFICADOT2 belongs to contador 3,
            // so the numbers do not follow the table suffixes.
            if (db.insert("MESTRATEFICADOT11", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "sucess");
            }
        } else if (contador == 3) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            row.put("DATOSIMPORTANTES", promedio);
            row.put("DATOS", totales);
            row.put("FILA", filas);
            row.put("COLUMNA", columnas);
            row.put("ESTRATOS", estratos);
            row.put("ERROR", errortotal);
            if (db.insert("MESTRATEFICADOT2", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "sucess");
            }
        } else if (contador == 4) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            row.put("DATOSIMPORTANTES", promedio);
            row.put("DATOS", totales);
            row.put("FILA", filas);
            row.put("COLUMNA", columnas);
            row.put("ESTRATOS", estratos);
            row.put("ERROR", errortotal);
            if (db.insert("MESTRATEFICADOTNeyman", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "sucess");
            }
        } else if (contador == 5) {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues row = NumberParser.contentValuesOf("MUESTRA", muestra);
            row.put("CREADO", new SimpleDateFormat(this.dateFormat, Locale.getDefault()).format(new Date()));
            row.put("DATOSIMPORTANTES", promedio);
            row.put("DATOS", totales);
            row.put("FILA", filas);
            row.put("COLUMNA", columnas);
            row.put("ESTRATOS", estratos);
            row.put("ERROR", errortotal);
            if (db.insert("MESTRATEFICADOTOptima", null, row) == -1) {
                toast = Toast.makeText(this.context, "Failed", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                Log.i("Registro", "sucess");
            }
        }
    }

    // -------------------------------------------------------------------------
    // Delete basic statistics records
    // -------------------------------------------------------------------------

    public final void clearTable(int opcion) {
        // Uses the same mapping as insertRecord, including the fall-through, so opcion 3 and
        // opcion -1 both empty MSIMPLESTP1. Unlike the cluster and stratified clear methods, this
        // one leaves the shared counter unchanged.
        if (opcion == 0) {
            // An unconditional DELETE removes every row, and no row count is returned.
            getWritableDatabase().execSQL("DELETE FROM TABLA_PRINCIPAL");
        } else if (opcion == 1) {
            getWritableDatabase().execSQL("DELETE FROM MSIMPLE1");
        } else if (opcion == 2) {
            getWritableDatabase().execSQL("DELETE FROM MSIMPLE2");
        } else {
            // Any opcion beyond 0 to 2 lands here.
            getWritableDatabase().execSQL("DELETE FROM MSIMPLESTP1");
        }
    }

    // -------------------------------------------------------------------------
    // Delete cluster records
    // -------------------------------------------------------------------------

    public final void clearConglomerate(int contador) {
        // Set even for unmatched values. A contador outside 1 to 3 deletes nothing.
        StatisticsDatabaseHelper.counter = contador;
        if (contador == 1) {
            getWritableDatabase().execSQL("DELETE FROM MCONGLOMERADOMEDIA");
        } else if (contador == 2) {
            getWritableDatabase().execSQL("DELETE FROM MCONGLOMERATOTAL");
        } else if (contador == 3) {
            getWritableDatabase().execSQL("DELETE FROM MCONGLOMERADOPROP");
        }
    }

    // -------------------------------------------------------------------------
    // Delete stratified records
    // -------------------------------------------------------------------------

    public final void clearStratified(int contador) {
        // Set even for unmatched values. A contador outside 1 to 5 deletes nothing.
        StatisticsDatabaseHelper.counter = contador;
        if (contador == 1) {
            getWritableDatabase().execSQL("DELETE FROM MESTRATEFICADOT1");
        } else if (contador == 2) {
            getWritableDatabase().execSQL("DELETE FROM MESTRATEFICADOT11");
        } else if (contador == 3) {
            getWritableDatabase().execSQL("DELETE FROM MESTRATEFICADOT2");
        } else if (contador == 4) {
            getWritableDatabase().execSQL("DELETE FROM MESTRATEFICADOTNeyman");
        } else if (contador == 5) {
            getWritableDatabase().execSQL("DELETE FROM MESTRATEFICADOTOptima");
        }
    }

    // -------------------------------------------------------------------------
    // Query basic statistics records
    // -------------------------------------------------------------------------

    /** @return Cursor or null if the database is unavailable */
    public final Cursor queryBasic(int opcion) {
        // Each branch fetches its own readable database and returns null if it is unavailable.
        // Otherwise the caller owns the returned Cursor and must close it.
        if (opcion == 0) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            // Returns the rows with the ten highest _id values, fewer on a small table and none on
            // an empty one. Recency comes from _id, not from the CREADO text.
            return db.rawQuery("SELECT * FROM TABLA_PRINCIPAL ORDER BY _id DESC LIMIT 10", null);
        } else if (opcion == 1) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM MSIMPLE1 ORDER BY _id DESC LIMIT 10", null);
        } else if (opcion == 2) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            // This branch and the fall-through branch order by a column named _ids1, so rawQuery
            // succeeds only if MSIMPLE2 and MSIMPLESTP1 have that column.
            return db.rawQuery("SELECT * FROM MSIMPLE2 ORDER BY _ids1 DESC LIMIT 10", null);
        } else {
            // Any opcion other than 0, 1 or 2 reads MSIMPLESTP1. This method returns null only
            // when the database is unavailable, never for an unknown selector.
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM MSIMPLESTP1 ORDER BY _ids1 DESC LIMIT 10", null);
        }
    }

    // -------------------------------------------------------------------------
    // Query cluster records
    // -------------------------------------------------------------------------

    /** @return Cursor or null if the database is unavailable or the kind is unknown */
    public final Cursor queryConglomerate(int contador) {
        // The shared counter is updated even on a read, before contador is checked.
        StatisticsDatabaseHelper.counter = contador;
        if (contador == 1) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM MCONGLOMERADOMEDIA ORDER BY _id DESC LIMIT 10", null);
        } else if (contador == 2) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM MCONGLOMERATOTAL ORDER BY _id DESC LIMIT 10", null);
        } else if (contador == 3) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM MCONGLOMERADOPROP ORDER BY _id DESC LIMIT 10", null);
        }
        // Returned for any contador outside 1 to 3.
        return null;
    }

    // -------------------------------------------------------------------------
    // Query stratified records
    // -------------------------------------------------------------------------

    /** @return Cursor or null if the database is unavailable or the kind is unknown */
    public final Cursor queryStratified(int contador) {
        // As in the other cluster and stratified methods, reading also overwrites the shared
        // counter.
        StatisticsDatabaseHelper.counter = contador;
        if (contador == 1) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM MESTRATEFICADOT1 ORDER BY _id DESC LIMIT 10", null);
        } else if (contador == 2) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM MESTRATEFICADOT11 ORDER BY _id DESC LIMIT 10", null);
        } else if (contador == 3) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM MESTRATEFICADOT2 ORDER BY _id DESC LIMIT 10", null);
        } else if (contador == 4) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM MESTRATEFICADOTNeyman ORDER BY _id DESC LIMIT 10", null);
        } else if (contador == 5) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM MESTRATEFICADOTOptima ORDER BY _id DESC LIMIT 10", null);
        }
        // Returned for any contador outside 1 to 5.
        return null;
    }
}
