/*
 * Sets the advance payment currency when a row in the currency list is tapped. It looks up the
 * currency row by the tapped row id and passes its currency_code to the activity, then hides the
 * keyboard.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import database.ContractUris;

import loader.CursorQuery;

public final class RecordItemClickListener implements AdapterView.OnItemClickListener {
    public final RecordAdvancePayment activity;

    public RecordItemClickListener(RecordAdvancePayment activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        RecordAdvancePayment activity = this.activity;
        // The row's URI is the currency content URI with "/" and the tapped id appended, so an id
        // of 7 gives CONTENT_URI/7.
        Cursor cursor = new CursorQuery(activity, UriJoiner.join(ContractUris.Currencies.CONTENT_URI, "/", id),
                null, null, null, null).loadCursor();
        if (cursor != null && cursor.moveToFirst()) {
            // Only the first row is read; if the cursor has no rows, the currency is left as it
            // was.
            activity.setCurrency(cursor.getString(cursor.getColumnIndex("currency_code")));
        }
        // The cursor is closed whether or not it had a row, and the keyboard is hidden even if
        // nothing was found.
        if (cursor != null) {
            cursor.close();
        }
        activity.hideKeyboard();
    }
}
