package app.util.date;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.util.FinanceUtil;

/** Shows a stored (yyyy-MM-dd) date in the organization's date format, as the settings hold it. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** An empty or unreadable date gives an empty string; the format defaults to MM/dd/yyyy. */
    public static String formatDateString(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        SharedPreferences preferences = BaseAppDelegate.get().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE);
        String formatted = FinanceUtil.convertToDesiredDateFormat(date, preferences.getString("date_format", "MM/dd/yyyy"));
        return formatted != null ? formatted : "";
    }
}
