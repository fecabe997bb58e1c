/*
 * Presenter for the dashboard. It holds the database, the request sender and two preference
 * stores, and turns network callbacks into calls on the attached GpsResultCallback view. A
 * successful response is forwarded with code 0 and its request tag. An error for one of five known
 * request constants sets the matching flag and sends FOREGROUND_REQUEST with a code from 1 to 5.
 * Errors with other constants are ignored. formatStartDate builds its date string without using
 * any instance state.
 */
package app.gps;

import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import api.ApiController;
import app.click.BasePresenter;
import database.ExpenseDatabaseHelper;
import app.network2.NetworkCallback;

public final class DashboardState extends BasePresenter<GpsResultCallback> implements NetworkCallback {
    public SharedPreferences servicePrefs;
    public SharedPreferences userPrefs;
    public ApiController requestSender;
    public ExpenseDatabaseHelper database;
    /**
     * Each of these flags is set true only in onError, for its own request constant; nothing in
     * this class sets them back to false.
     */
    public boolean isUnreportedDataAvailable;
    public boolean isRecentReportsDataAvailable;
    public boolean isOngoingTripDataAvailable;
    public boolean isSpendingOverviewDataAvailable;
    public boolean isPendingApprovalsDataAvailable;

    public DashboardState(ExpenseDatabaseHelper database, ApiController requestSender, SharedPreferences servicePrefs, SharedPreferences userPrefs) {
        this.database = database;
        this.requestSender = requestSender;
        this.servicePrefs = servicePrefs;
        this.userPrefs = userPrefs;
    }

    /** The app-wide preferences the dashboard keeps its flags in (the banner's dismissal among them). */
    public final SharedPreferences getPrefs() {
        return servicePrefs;
    }

    /** The signed-in user's preferences. */
    public final SharedPreferences getSessionPrefs() {
        return userPrefs;
    }

    /** Returns the date 180 days before today as yyyy-MM-dd. */
    public static String formatStartDate() {
        Calendar calendar = Calendar.getInstance();
        // Locale.US keeps ASCII digits whatever the device locale is, and the formatter uses the
        // device's default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Going back 180 days by DAY_OF_YEAR lets Calendar carry across month and year boundaries.
        // For example, a day in early January gives a date in July of the previous year.
        calendar.add(Calendar.DAY_OF_YEAR, -180);
        Date date = new Date(calendar.getTimeInMillis());
        String format = dateFormat.format(date);
        return format;
    }

    @Override
    public final void onResult(Integer constant, Object data, String request) {
        // Nothing is delivered unless isViewAttached reports true. The null check on view guards
        // the call as well.
        if (this.isViewAttached()) {
            GpsResultCallback callback = this.view;
            if (callback != null) {
                // Success always uses code 0 and passes the request tag and the response data
                // through unchanged.
                callback.onResult(request, 0, data);
            }
        }

    }

    @Override
    public final void onError(Integer constant, Object data) {
        GpsResultCallback callback;
        if (this.isViewAttached()) {
            // constant is an Integer, so comparing it with an int literal unboxes it, and a null
            // constant throws NullPointerException here.
            if (constant == 175) {
                this.isUnreportedDataAvailable = true;
                callback = this.view;
                if (callback != null) {
                    // Every error callback uses the tag FOREGROUND_REQUEST with null data. The
                    // code tells the view which request failed; for example, constant 182 gives
                    // code 3.
                    callback.onResult("FOREGROUND_REQUEST", 1, (Object) null);
                }
            } else if (constant == 176) {
                this.isRecentReportsDataAvailable = true;
                callback = this.view;
                if (callback != null) {
                    callback.onResult("FOREGROUND_REQUEST", 2, (Object) null);
                }
            } else if (constant == 182) {
                this.isOngoingTripDataAvailable = true;
                callback = this.view;
                if (callback != null) {
                    callback.onResult("FOREGROUND_REQUEST", 3, (Object) null);
                }
            } else if (constant == 28) {
                this.isSpendingOverviewDataAvailable = true;
                callback = this.view;
                if (callback != null) {
                    callback.onResult("FOREGROUND_REQUEST", 4, (Object) null);
                }
            } else if (constant == 119) {
                this.isPendingApprovalsDataAvailable = true;
                callback = this.view;
                if (callback != null) {
                    callback.onResult("FOREGROUND_REQUEST", 5, (Object) null);
                }
            }
        }
    }
}
