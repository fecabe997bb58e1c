/*
 * Builds the path of today's debug log file in the app's private files directory, passes it to the
 * coupler's shareFile, and then runs the caller's callback. The path is null when the file does
 * not exist. It stays the empty string if building it throws. Sharing and the callback run in
 * every case, in that order.
 */
package mileage.ui;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function0;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DebugLogExporter implements Function0 {
    public final AppCoupler appCoupler;
    public final Context context;

    public final Function0 callback;
    public DebugLogExporter(Context context, AppCoupler appCoupler, Function0 function0) {
        this.context = context;
        this.appCoupler = appCoupler;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        AppCoupler appCoupler = this.appCoupler;
        Intrinsics.checkNotNullParameter(appCoupler, "$appCoupler");
        Function0  function0 = this.callback;
        Intrinsics.checkNotNullParameter(function0, "$it");
        String filePath = "";
        try {
            // Locale.US keeps the digits ASCII whatever the device locale; the pattern yyyyMMdd
            // gives eight digits, so the name reads MT_DebugLogs_, then those digits, then .txt.
            String format = new SimpleDateFormat("yyyyMMdd", Locale.US).format(Calendar.getInstance().getTime());
            String str = "MT_DebugLogs_" + format + ".txt";
            Intrinsics.checkNotNullParameter(str, "fileName");
            File file = new File(new File(context.getFilesDir(), "RalnoNiaStackTrace"), str);
            // Only a file that already exists yields a path; a missing log passes null to
            // shareFile instead.
            filePath = file.exists() ? file.getAbsolutePath() : null;
        } catch (Exception unused) {
        }
        // Reached even when the lookup threw, in which case the empty string from the initial
        // assignment is shared.
        appCoupler.shareFile(context, filePath);
        function0.invoke();
        return Unit.INSTANCE;
    }
}
