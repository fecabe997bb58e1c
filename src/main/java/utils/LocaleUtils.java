/*
 * Maps the organization language code saved in ServicePrefs under org_lang to a Java Locale,
 * defaulting to en when none is saved. A few codes whose form differs from Java's are translated
 * in the switch. Any other code is accepted only if it appears in supportedLocales, and English is
 * the fallback.
 */
package utils;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Locale;

public final class LocaleUtils {
    public static final ArrayList<String> supportedLocales = new ArrayList<>();

    public static Locale resolveLocale(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String string = context.getSharedPreferences("ServicePrefs", 0).getString("org_lang", "en");
        if (string == null) {
            string = "en";
        }
        String str = string;
        // id maps to in, the older code Java uses for Indonesian. ar_eg drops its region, and
        // fr-ca uses a hyphen where the other codes use an underscore.
        switch (str) {
            case "ar_eg":
                return new Locale("ar");
            case "id":
                return new Locale("in");
            case "fr-ca":
                return new Locale("fr", "CA");
            case "en_gb":
                return new Locale("en", "GB");
            case "pt_br":
                return new Locale("pt", "BR");
            default:
                Locale locale = new Locale(str);
                // Codes outside the special cases must be listed in supportedLocales. The list
                // starts empty, so while it stays empty a code such as de resolves to en.
                if (!supportedLocales.contains(str)) {
                    locale = null;
                }
                if (locale == null) {
                    return new Locale("en");
                }
                return locale;
        }
    }
}
