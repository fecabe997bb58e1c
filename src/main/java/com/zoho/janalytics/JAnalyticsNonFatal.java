package com.zoho.janalytics;

/**
 * Helper class that can be used for sending the handled throwables into
 * a Logs Insights.
 * <p>
 * <strong>Note: This class does not log
 * all of the uncaught app crash causes. It's not a
 * full-stop crash-handler. </strong>
 * <p>
 * This class can be used to log any app-specific
 * throwables that have been caught and handled. Use this class to track the
 * throwable that might have caused unexpected behavior, but did not
 * cause the app to crash completely.
 */
public class JAnalyticsNonFatal {

    /**
    *Call this method if you want to record exceptions without crashing the app.
    * Call this method whenever you encounter any critical exceptions in your app.
    * <p>
     *
     * @param t The exception object that has to be recorded
     * @see Throwable
     */
    public static void recordNonFatal(Throwable t){
        // Does nothing unless the engine exists and tracking is enabled; the report is built at
        // once but saved later on the handler thread.
        NonFatalProcessor.reportNonFatal(t);
    }
}
