/*
 * Looks up the debug log file for the log's start date under the app files directory, passes its
 * path to AppCoupler.shareFile and then hides the menu. The path is the absolute path when the
 * file exists, null when it does not, and an empty string when any step in the try throws;
 * shareFile is called in all three cases.
 */
package mileage.ui;

import android.content.Context;

import com.zoho.mileage_tracker_library.modules.ralnonia.data.model.RalnoNia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import coupler.AppCoupler;

/**
 * Shares the debug log file written for the log's start date, then hides the menu options.
 */
public final class ShareStackTraceAction implements kotlin.jvm.functions.Function0 {
    public final RalnoNia ralnoNia;
    public final Context context;
    public final AppCoupler appCoupler;
    public final kotlin.jvm.functions.Function0 hideMenuOptions;

    public ShareStackTraceAction(RalnoNia ralnoNia, Context context, AppCoupler appCoupler, kotlin.jvm.functions.Function0 hideMenuOptions) {
        this.ralnoNia = ralnoNia;
        this.context = context;
        this.appCoupler = appCoupler;
        this.hideMenuOptions = hideMenuOptions;
    }

    @Override
    public final Object invoke() {
        RalnoNia ralnoNia = this.ralnoNia;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ralnoNia, "$ralnoNia");
        Context context = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$context");
        AppCoupler appCoupler = this.appCoupler;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        kotlin.jvm.functions.Function0 hideMenuOptions = this.hideMenuOptions;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(hideMenuOptions, "$hideMenuOptions");
        String path;
        try {
            // Both formats use Locale.US so parsing and the digits written don't depend on the
            // device locale.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
            // A start date not in yyyy-MM-dd form, or a null one, makes this throw, which sends
            // control to the catch and sets path to empty.
            Date startDate = inputFormat.parse(ralnoNia.getStartDate());
            // Stays null when no log file exists for that date.
            path = null;
            // Example: a start date written as year, month and day joined by dashes gives
            // MT_DebugLogs_ plus the same eight digits and .txt.
            String fileName = "MT_DebugLogs_" + (startDate != null ? outputFormat.format(startDate) : null) + ".txt";
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
            // The file is looked for only in the RalnoNiaStackTrace folder inside getFilesDir().
            File directory = new File(context.getFilesDir(), "RalnoNiaStackTrace");
            File file = new File(directory, fileName);
            if (file.exists()) {
                path = file.getAbsolutePath();
            }
        } catch (Exception e) {
            path = "";
        }

        appCoupler.shareFile(context, path);
        // The menu is hidden after shareFile returns, whatever path was passed.
        hideMenuOptions.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
