package app.common;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Helper for building SQL selection clauses.
 * Each appended clause is combined using {@code AND}. This class is <em>not</em>
 * thread safe.
 */
public final class SelectionBuilder {

    /**
     * Only echoed by toString; no method here reads or writes the table name.
     */
    public String table = null;
    public final HashMap<String, String> values = new HashMap<>();
    public final StringBuilder selection = new StringBuilder();
    public final ArrayList<String> selectionArgs = new ArrayList<>();

    /**
     * Render {@link #selectionArgs} as string array.
     */
    public String[] getSelectionArgs() {
        return selectionArgs.toArray(new String[selectionArgs.size()]);
    }

    /**
     * Append the given selection clause to the internal state. Each clause is
     * surrounded with parenthesis and combined using {@code AND}.
     */
    public void addSelection(String[] selArgs, String sel) {
        // An empty or null clause adds nothing, but passing arguments without a clause is rejected
        // so placeholders and arguments never drift apart.
        if (TextUtils.isEmpty(sel)) {
            if (selArgs != null && selArgs.length > 0) {
                throw new IllegalArgumentException(
                        "Valid selection required when including arguments=");
            }

            // Shortcut when clause is empty
            return;
        }

        // The first clause gets no separator; later ones are joined with AND, e.g. "(a=?) AND
        // (b=?)".
        if (selection.length() > 0) {
            selection.append(" AND ");
        }

        // Parentheses keep an OR inside one clause from binding across the AND.
        selection.append("(").append(sel).append(")");
        if (selArgs != null) {
            // Arguments are appended in call order, matching the order of the "?" placeholders.
            for (String arg : selArgs) {
                selectionArgs.add(arg);
            }
        }
    }

    @Override
    public String toString() {
        return "SelectionBuilder[table=" + table + ", selection=" + selection.toString()
                + ", selectionArgs=" + Arrays.toString(getSelectionArgs()) + "]";
    }
}
