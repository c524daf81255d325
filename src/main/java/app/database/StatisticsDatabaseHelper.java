/*
 * Defines the SQLite schema for the app's saved statistics results in one database file at schema
 * version 2. onCreate builds twenty-five tables, and each one starts with an autoincrement key, a
 * MUESTRA text column and a CREADO timestamp. onUpgrade drops those same twenty-five tables and
 * then calls onCreate again. To add a table, put a CREATE in onCreate and a matching DROP in
 * onUpgrade. Without the DROP, a later upgrade would fail because the table still exists when
 * onCreate runs again.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Base database helper that creates the statistics tables.
 * On upgrade it drops every table and creates them again.
 */
public class StatisticsDatabaseHelper extends SQLiteOpenHelper {

    public static int counter;

    public StatisticsDatabaseHelper(Context context) {
        // The null factory means SQLite's default cursor factory is used. The version number is
        // compared with the one stored in the database file, and onUpgrade runs whenever the
        // stored number is lower. For example, a file at version 1 opened with version 2 is
        // rebuilt from scratch.
        super(context, "EstadisticaPDH.bd", null, 2);
    }

    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet, on the first
     * getReadableDatabase or getWritableDatabase. CURRENT_TIMESTAMP fills CREADO with UTC text in
     * the form YYYY-MM-DD HH:MM:SS, so rows inserted without CREADO are stamped automatically.
     * None of the CREATE statements use IF NOT EXISTS, so running this against existing tables
     * fails.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // One-way ANOVA
        db.execSQL("CREATE TABLE ANOVA1FACTOR(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP,DIMPORTANTES TEXT,DATOS TEXT,DTITULOS TEXT, " +
                "GRUPOS INTEGER, MUESTRAS INTEGER, ALFA TEXT)");

        // MSIMPLE2 and MSIMPLESTP1 name their key _ids1 instead of _id. A query feeding a
        // CursorAdapter, which needs a column called _id, must alias it.
        db.execSQL("CREATE TABLE MSIMPLE2(_ids1 INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, CREADO DATETIME DEFAULT CURRENT_TIMESTAMP)");
        db.execSQL("CREATE TABLE MSIMPLE1(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, CREADO DATETIME DEFAULT CURRENT_TIMESTAMP)");
        db.execSQL("CREATE TABLE MSIMPLESTP1(_ids1 INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, CREADO DATETIME DEFAULT CURRENT_TIMESTAMP)");

        // TABLA_PRINCIPAL has only the three common columns, like the MSIMPLE tables.
        db.execSQL("CREATE TABLE TABLA_PRINCIPAL(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, CREADO DATETIME DEFAULT CURRENT_TIMESTAMP)");

        // Stratified Sampling Specific Calculations structures
        db.execSQL("CREATE TABLE MESTRATEFICADOT1(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP,DATOSIMPORTANTES TEXT, DATOS TEXT, FILA INTEGER, " +
                "COLUMNA INTEGER, ESTRATOS TEXT, ERROR TEXT)");
        // The five stratified tables share one nine-column layout. FILA and COLUMNA are integers,
        // and DATOSIMPORTANTES, DATOS, ESTRATOS and ERROR are text. Code that reads one of these
        // tables can read the others the same way.
        db.execSQL("CREATE TABLE MESTRATEFICADOT11(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP,DATOSIMPORTANTES TEXT, DATOS TEXT, FILA INTEGER, " +
                "COLUMNA INTEGER, ESTRATOS TEXT, ERROR TEXT)");
        db.execSQL("CREATE TABLE MESTRATEFICADOT2(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP,DATOSIMPORTANTES TEXT, DATOS TEXT, FILA INTEGER, " +
                "COLUMNA INTEGER, ESTRATOS TEXT, ERROR TEXT)");
        db.execSQL("CREATE TABLE MESTRATEFICADOTNeyman(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP,DATOSIMPORTANTES TEXT, DATOS TEXT, FILA INTEGER, " +
                "COLUMNA INTEGER, ESTRATOS TEXT, ERROR TEXT)");
        db.execSQL("CREATE TABLE MESTRATEFICADOTOptima(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP,DATOSIMPORTANTES TEXT, DATOS TEXT, FILA INTEGER, " +
                "COLUMNA INTEGER, ESTRATOS TEXT, ERROR TEXT)");

        // Cluster Sampling Structures
        db.execSQL("CREATE TABLE MCONGLOMERADOMEDIA(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP,DATOSIMPORTANTES TEXT, DATOS TEXT, FILA INTEGER, " +
                "COLUMNA INTEGER, ESTRATOS TEXT, ERROR TEXT)");
        // The cluster tables reuse the stratified layout exactly, including the ESTRATOS column.
        db.execSQL("CREATE TABLE MCONGLOMERATOTAL(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP,DATOSIMPORTANTES TEXT, DATOS TEXT, FILA INTEGER, " +
                "COLUMNA INTEGER, ESTRATOS TEXT, ERROR TEXT)");
        db.execSQL("CREATE TABLE MCONGLOMERADOPROP(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP,DATOSIMPORTANTES TEXT, DATOS TEXT, FILA INTEGER, " +
                "COLUMNA INTEGER, ESTRATOS TEXT, ERROR TEXT)");

        // Hypothesis Testing Structures
        db.execSQL("CREATE TABLE PHZnormal12(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT)");
        // The hypothesis-test tables keep only two text columns beyond the common three:
        // DATOSIMPORTANTES and DATOS.
        db.execSQL("CREATE TABLE PHTstudent12(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT)");
        db.execSQL("CREATE TABLE PHZnormalResumido(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT)");
        db.execSQL("CREATE TABLE PHTstudentResumido(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT)");

        // Frequency Tables Storages
        db.execSQL("CREATE TABLE AGRUPADO_INTERVALOS(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT)");
        db.execSQL("CREATE TABLE AGRUPADO_DATOS(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT)");
        db.execSQL("CREATE TABLE NO_AGRUPADO(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT)");
        db.execSQL("CREATE TABLE TABLA_FRECUENCIA(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT)");

        // Two-Sample Test Structures
        db.execSQL("CREATE TABLE PDHCONOCIDA(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT, DATOS1 TEXT)");
        // The two-sample tables add DATOS1, a second data text column, to the hypothesis-test
        // layout.
        db.execSQL("CREATE TABLE PDHDIFERENTES(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT, DATOS1 TEXT)");
        db.execSQL("CREATE TABLE PDHIGUALES(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT, DATOS1 TEXT)");

        // Variance Calculation
        db.execSQL("CREATE TABLE CALVARIANZA(_id INTEGER PRIMARY KEY AUTOINCREMENT, MUESTRA TEXT, " +
                "CREADO DATETIME DEFAULT CURRENT_TIMESTAMP, DATOSIMPORTANTES TEXT, DATOS TEXT)");
    }

    /**
     * oldVersion and newVersion are not read. Any version increase therefore wipes every saved row
     * rather than migrating it.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps each drop from failing when a table is missing from the older database.
        db.execSQL("DROP TABLE IF EXISTS ANOVA1FACTOR");
        db.execSQL("DROP TABLE IF EXISTS MSIMPLE1");
        db.execSQL("DROP TABLE IF EXISTS MSIMPLE2");
        db.execSQL("DROP TABLE IF EXISTS MSIMPLESTP1");
        db.execSQL("DROP TABLE IF EXISTS TABLA_PRINCIPAL");
        db.execSQL("DROP TABLE IF EXISTS MESTRATEFICADOT1");
        db.execSQL("DROP TABLE IF EXISTS MESTRATEFICADOT11");
        db.execSQL("DROP TABLE IF EXISTS MESTRATEFICADOT2");
        db.execSQL("DROP TABLE IF EXISTS MESTRATEFICADOTNeyman");
        db.execSQL("DROP TABLE IF EXISTS MESTRATEFICADOTOptima");
        db.execSQL("DROP TABLE IF EXISTS MCONGLOMERADOMEDIA");
        db.execSQL("DROP TABLE IF EXISTS MCONGLOMERATOTAL");
        db.execSQL("DROP TABLE IF EXISTS MCONGLOMERADOPROP");
        db.execSQL("DROP TABLE IF EXISTS PHZnormal12");
        db.execSQL("DROP TABLE IF EXISTS PHTstudent12");
        db.execSQL("DROP TABLE IF EXISTS PHZnormalResumido");
        db.execSQL("DROP TABLE IF EXISTS PHTstudentResumido");
        db.execSQL("DROP TABLE IF EXISTS AGRUPADO_INTERVALOS");
        db.execSQL("DROP TABLE IF EXISTS AGRUPADO_DATOS");
        db.execSQL("DROP TABLE IF EXISTS NO_AGRUPADO");
        db.execSQL("DROP TABLE IF EXISTS TABLA_FRECUENCIA");
        db.execSQL("DROP TABLE IF EXISTS PDHCONOCIDA");
        db.execSQL("DROP TABLE IF EXISTS PDHDIFERENTES");
        db.execSQL("DROP TABLE IF EXISTS PDHIGUALES");
        db.execSQL("DROP TABLE IF EXISTS CALVARIANZA");

        // onCreate must come after all the drops. Its CREATE TABLE statements would fail on any
        // table that is still present.
        onCreate(db);
    }
}
