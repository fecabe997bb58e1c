package app.crash;

import android.content.DialogInterface;

import com.zoho.zennonix.crash.ZennonixCrashTracker;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONObject;

/**
 * This listener implements the DialogInterface.OnClickListener interface and is used to
 * handle the click on the button of the crash dialog that sends the report.
 * <p>
 * The crash report is passed as a JSON object and is handed to {@link SendReportTask},
 * launched in a coroutine scope on the {@code ku.b_2.t} dispatcher.
 */
public final class ReportSendClickListener implements DialogInterface.OnClickListener {

    public final JSONObject report;

    public ReportSendClickListener(final JSONObject report) {
        this.report = report;
    }

    /**
     * Launches the sending of the crash report in a coroutine.
     *
     * @param dialog The dialog interface from which the click was captured.
     * @param which The which, or ID, of the button that was clicked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ZennonixCrashTracker crashTracker = ZennonixCrashTracker.INSTANCE;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The report is sent in a new scope on the ku.b_2.t dispatcher, so the click returns at
        // once and does not wait for the send; the 3 passes the default marker for the two null
        // arguments.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendReportTask(report, null));
        // These two calls' results are discarded; they do not affect the send.
        analytics.AnalyticsManager.getAppContext();
        Boolean.parseBoolean(com.zoho.zennonix.core.f_2.d().j());
    }
}
