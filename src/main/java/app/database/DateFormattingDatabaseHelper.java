package app.database;

import android.content.Context;

/**
 * Database helper that also keeps its context and a date pattern.
 */
public final class DateFormattingDatabaseHelper extends StatisticsDatabaseHelper {

    /**
     * Kept separately because SQLiteOpenHelper does not expose the context it was given.
     */
    public final Context context;
    /**
     * A SimpleDateFormat pattern giving output such as "Monday 05 de March 3:07 PM"; the quoted
     * 'de' is printed literally.
     */
    public final String dateFormat = "EEEE dd 'de' MMMM h:mm a";

    public DateFormattingDatabaseHelper(Context context) {
        super(context);
        this.context = context;
    }
}
