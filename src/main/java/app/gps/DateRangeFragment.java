package app.gps;

import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import api.ApiController;
import app.click.BasePresenter;
import database.ExpenseDatabaseHelper;
import app.network2.NetworkCallback;

/**
 * Turns network results into GpsResultCallback calls, only while a view is attached.
 */
public final class DateRangeFragment extends BasePresenter<GpsResultCallback> implements NetworkCallback {
    public SharedPreferences preferences;
    public SharedPreferences userPreferences;
    public ApiController apiController;
    public ExpenseDatabaseHelper databaseHelper;
    public boolean foregroundFlag1;
    public boolean foregroundFlag2;
    public boolean foregroundFlag3;
    public boolean foregroundFlag4;
    public boolean foregroundFlag5;

    /** Returns the date 180 days before today as yyyy-MM-dd. */
    public static String formatStartDate() {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar.add(Calendar.DAY_OF_YEAR, -180);
        Date date = new Date(calendar.getTimeInMillis());
        String format = dateFormat.format(date);
        return format;
    }

    @Override
    public final void onResult(Integer constant, Object data, String request) {
        // Results that arrive after the view detaches are dropped.
        if (this.isViewAttached()) {
            GpsResultCallback callback = this.view;
            if (callback != null) {
                callback.onResult(request, 0, data);
            }
        }

    }

    @Override
    public final void onError(Integer constant, Object data) {
        GpsResultCallback callback;
        if (this.isViewAttached()) {
            // Only error constants 175, 176, 182, 28 and 119 are handled; each sets its own flag
            // and reports codes 1 to 5 in that order; other constants are ignored.
            if (constant == 175) {
                // Flags stay true once set; nothing here clears them.
                this.foregroundFlag1 = true;
                callback = this.view;
                if (callback != null) {
                    callback.onResult("FOREGROUND_REQUEST", 1, (Object) null);
                }
            } else if (constant == 176) {
                this.foregroundFlag2 = true;
                callback = this.view;
                if (callback != null) {
                    callback.onResult("FOREGROUND_REQUEST", 2, (Object) null);
                }
            } else if (constant == 182) {
                this.foregroundFlag3 = true;
                callback = this.view;
                if (callback != null) {
                    callback.onResult("FOREGROUND_REQUEST", 3, (Object) null);
                }
            } else if (constant == 28) {
                this.foregroundFlag4 = true;
                callback = this.view;
                if (callback != null) {
                    callback.onResult("FOREGROUND_REQUEST", 4, (Object) null);
                }
            } else if (constant == 119) {
                this.foregroundFlag5 = true;
                callback = this.view;
                if (callback != null) {
                    callback.onResult("FOREGROUND_REQUEST", 5, (Object) null);
                }
            }
        }
    }
}
