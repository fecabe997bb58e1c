package app.crash;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A crash report walks at most ten throwables of the cause chain; a throwable without message gives an empty issue name. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportBuilderTest {

    @Test
    public void theCauseChainStopsAtTenThrowables() throws Exception {
        Throwable error = new RuntimeException("cause 12");
        for (int i = 11; i >= 2; i--) error = new RuntimeException("cause " + i, error);
        error = new RuntimeException((String) null, error);

        JSONObject report = CrashReportBuilder.createErrorReport(error, null);

        assertEquals("", report.getString("issuename"));
        String message = report.getString("message");
        assertEquals(9, message.split("\nCaused by: ").length - 1);
        assertEquals(true, message.contains("cause 10") && !message.contains("cause 11"));
        assertEquals(0, report.getJSONObject("customproperties").length());
    }
}
