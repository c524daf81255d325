/*
 * Clears and reads the three grouped-data tables, choosing the table from the AnalysisType passed
 * in. Each method first stores that kind in the static groupKind, which all instances share. It
 * then runs one fixed SQL statement through the database inherited from StatisticsDatabaseHelper.
 * Any kind other than the three handled ones still changes groupKind but touches no table.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.analysis.AnalysisType;

public final class GroupRecordStore extends StatisticsDatabaseHelper {
    public final Context context;
    public final String dateFormat = "EEEE dd 'de' MMMM h:mm a";
    /**
     * Shared across all instances. It holds the kind from the last clearTable or queryRecent call,
     * even when that kind matched no table.
     */
    public static AnalysisType groupKind = AnalysisType.AGRUPADOS_INTERVALOS;
    public GroupRecordStore(Context context) {
        super(context);
        this.context = context;
    }

    // -------------------------------------------------------------------------
    // Delete group records
    // -------------------------------------------------------------------------

    public final void clearTable(AnalysisType tipoAgrupado) {
        groupKind = tipoAgrupado;
        if (tipoAgrupado == AnalysisType.AGRUPADOS_INTERVALOS) {
            // DELETE with no WHERE clause empties the whole table.
            getWritableDatabase().execSQL("DELETE FROM AGRUPADO_INTERVALOS");
        } else if (tipoAgrupado == AnalysisType.AGRUPADOS_PUNTUALES) {
            getWritableDatabase().execSQL("DELETE FROM AGRUPADO_DATOS");
        } else if (tipoAgrupado == AnalysisType.NO_AGRUPADOS) {
            getWritableDatabase().execSQL("DELETE FROM NO_AGRUPADO");
        }
    }

    // -------------------------------------------------------------------------
    // Query group records
    // -------------------------------------------------------------------------

    /** @return Cursor or null if the database is unavailable or the kind is unknown */
    public final Cursor queryRecent(AnalysisType tipoAgrupado) {
        // Set before the branch, so an unmatched or null kind still overwrites groupKind and the
        // method then returns null.
        groupKind = tipoAgrupado;
        if (tipoAgrupado == AnalysisType.AGRUPADOS_INTERVALOS) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            // Returns the ten rows with the highest _id, newest first. The caller owns the
            // returned Cursor and must close it.
            return db.rawQuery("SELECT * FROM AGRUPADO_INTERVALOS ORDER BY _id DESC LIMIT 10", null);
        } else if (tipoAgrupado == AnalysisType.AGRUPADOS_PUNTUALES) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM AGRUPADO_DATOS ORDER BY _id DESC LIMIT 10", null);
        } else if (tipoAgrupado == AnalysisType.NO_AGRUPADOS) {
            SQLiteDatabase db = getReadableDatabase();
            if (db == null) return null;
            return db.rawQuery("SELECT * FROM NO_AGRUPADO ORDER BY _id DESC LIMIT 10", null);
        }
        return null;
    }
}
