/*
 * Static helpers: getTypeName maps the codes 1, 2 and 3 to "fatal", "nonfatal" and "anr"; two
 * methods build strings by appending to a StringBuilder; and the interface callback a forwards a
 * capture result to t0.e0_2.a with false as its second argument.
 */
package app.dratania;

import android.hardware.camera2.TotalCaptureResult;

public final class CrashReportHelper implements t0.e0_2.e_2.a_2 {
    /**
     * Any code other than 1, 2 or 3 reaches throw null, which raises a NullPointerException
     * instead of returning a label.
     */
    public static String getTypeName(int i) {
        if (i == 1) {
            return "fatal";
        }
        if (i == 2) {
            return "nonfatal";
        }
        if (i == 3) {
            return "anr";
        }
        throw null;
    }

    public static String appendChar(StringBuilder sb, String str, char c2) {
        sb.append(str);
        sb.append(c2);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a string so callers can keep appending, as
     * NumberStringUtils.concat does when it closes the duration text in DrataniaItemClickListener.
     */
    public static StringBuilder concatFive(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5);
    }

    @Override
    public boolean a(TotalCaptureResult totalCaptureResult) {
        return t0.e0_2.a(totalCaptureResult, false);
    }
}
