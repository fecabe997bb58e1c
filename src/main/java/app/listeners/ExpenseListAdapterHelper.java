package app.listeners;

import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Small helpers the generated databases and the list screens call under this name: several SQL
 * statements run in order, and a content uri with a row's id appended.
 */
public final class ExpenseListAdapterHelper {
    private ExpenseListAdapterHelper() {
    }

    /** Runs the statements one after another on the database. */
    public static void execSql(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    public static void execAll(SupportSQLiteDatabase db, String... statements) {
        execSql(db, statements);
    }

    public static void executeAll(SupportSQLiteDatabase db, String... statements) {
        execSql(db, statements);
    }

    /** The uri with the separator and the id after it ("content://…/branches" + "/" + "12"). */
    public static Uri concat(Uri base, String separator, String id) {
        return Uri.parse(base + separator + id);
    }

    /** The same, with a row id as the cursor adapters hand it over. */
    public static Uri concat(Uri base, String separator, long id) {
        return concat(base, separator, String.valueOf(id));
    }

    public static Uri appendPath(Uri base, String separator, String id) {
        return concat(base, separator, id);
    }
}
