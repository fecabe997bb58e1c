package app.crash;

import com.zoho.zennonix.crash.ZennonixCrashTracker;

import java.nio.charset.Charset;
import java.util.LinkedHashSet;

import org.json.JSONObject;

/**
 * Utility object for constructing detailed crash reports from throwable exceptions.
 * This class extracts and formats stack traces, along with additional system state information
 * such as network status, memory details, and user-defined custom properties, into a
 * structured JSON format.
 */
public final class CrashReportBuilder {

    /**
     * Creates a detailed crash report from the given throwable exception and optional custom properties.
     * The report includes a formatted stacktrace of up to 10 throwables of the cause chain, network state,
     * system information (memory, ram, storage) and other metadata, structured as a [JSONObject].
     *
     * @param throwable The exception to capture details from.
     * @param customProperties Optional custom properties to include in the crash report.
     * @return A [JSONObject] containing the formatted crash report.
     */
    public static JSONObject createErrorReport(Throwable throwable, JSONObject customProperties) {
        try {
            kotlin.Lazy zennonixLazy;
            String message = throwable.getMessage();
            // The issue name uses only the top throwable's message, with an empty string for null.
            if (message == null) message = "";
            final String LINE_SEPARATOR = "\n";
            final String ERROR_HANDLER_FATAL_VALUE = "\nCaused by: ";
            // Walks at most 10 throwables of the cause chain, which also stops a cyclic cause
            // chain from looping forever.
            final int maximumTries = 10;
            LimitedByteBuffer byteArrayOutStream = new LimitedByteBuffer();
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            for (int i = 1; throwable != null && i <= maximumTries; i++) {
                StringBuilder throwableMsg = new StringBuilder();
                // Every throwable after the first begins with "Caused by:", like a standard Java
                // stack trace.
                if (i > 1) throwableMsg.append(ERROR_HANDLER_FATAL_VALUE);
                String qualifiedName = throwable.getClass().getCanonicalName();
                if (qualifiedName == null) qualifiedName = "";
                // A null message is written as the text "null" here, unlike the issue name.
                throwableMsg.append(qualifiedName + ": " + throwable.getMessage());
                byte[] bs = throwableMsg.toString().getBytes(charset);
                // Writes past the 100000-byte limit are dropped whole, so a long trace is cut at a
                // header or frame boundary.
                byteArrayOutStream.write(bs);
                StackTraceElement[] stackTrace = throwable.getStackTrace();
                for (StackTraceElement stackTraceElement : stackTrace) {
                    qualifiedName = stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName();
                    // A missing file name prints as "null", and native or unknown lines print as
                    // negative numbers.
                    String location = "(" + stackTraceElement.getFileName() + ':' + stackTraceElement.getLineNumber() + ')';
                    String stackFrame = LINE_SEPARATOR + '\t' + "at " + qualifiedName + location;
                    byte[] stackFrameBytes = stackFrame.getBytes(charset);
                    byteArrayOutStream.write(stackFrameBytes);
                }
                throwable = throwable.getCause();
            }
            byte[] byteArray = byteArrayOutStream.toByteArray();
            // The same charset is used to encode and decode, so the text comes back unchanged.
            String stackTraceStr = new String(byteArray, charset);
            zennonixLazy = com.zoho.zennonix.core.f_2.a_5;
            long currentTime = System.currentTimeMillis();
            JSONObject errorReport;

            errorReport = new JSONObject();
            LinkedHashSet registeredModules = com.zoho.zennonix.core.d_2.e_4;
            errorReport.put("networkstatus", com.zoho.zennonix.core.d_2.a_2.e());
            errorReport.put("serviceprovider", com.zoho.zennonix.core.f_2.j(analytics.AnalyticsManager.getAppContext()));
            errorReport.put("orientation", com.zoho.zennonix.core.d_2.a_2.f());
            errorReport.put("batterystatus", com.zoho.zennonix.core.d_2.k);
            errorReport.put("edge", com.zoho.zennonix.core.d_2.a_2.a());
            errorReport.put("ram", com.zoho.zennonix.core.f_2.k(analytics.AnalyticsManager.getAppContext()));
            errorReport.put("rom", com.zoho.zennonix.core.f_2.l());
            errorReport.put("sessionstarttime", com.zoho.zennonix.core.d_2.j);
            // Without caller-supplied properties an empty object is used, so "customproperties" is
            // always present.
            if (customProperties == null) {
                ZennonixCrashTracker.INSTANCE.getClass();
                Object obj = ZennonixCrashTracker.s;
                synchronized (obj) {}

                customProperties = new JSONObject();
            }
            errorReport.put("customproperties", customProperties);
            errorReport.put("issuename", message);
            ZennonixCrashTracker.INSTANCE.getClass();
            errorReport.put("screenname", ZennonixCrashTracker.w());
            // The same timestamp fills both fields so one occurrence reads consistently.
            errorReport.put("happenedat", currentTime);
            errorReport.put("message", stackTraceStr);
            errorReport.put("happenedcount", 1);
            errorReport.put("listofhappenedtime", currentTime);
            errorReport.put("errortype", "native");
            return errorReport;
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions from the JSON calls unchanged, without wrapping them or
            // declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rethrows the given throwable without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so any throwable passes through; the return type only
        // lets callers write "throw".
        throw (T) thrown;
    }
}
