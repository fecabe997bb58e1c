/*
 * Maps a regex match to its text in upper case for use as a replacement transform. Locale.ROOT
 * keeps the result the same on every device locale, avoiding rules such as the Turkish dotted i.
 */
package submission;

import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;

public final class UpperCaseMapper implements Function1 {
    public UpperCaseMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        MatchResult matchResult = (MatchResult) obj;
        int token = CommonSubmissionActivity.classToken;
        // A null match fails here, before its value is read.
        Intrinsics.checkNotNullParameter(matchResult, "it");
        String value = matchResult.getValue();
        Locale locale = Locale.ROOT;
        String upperCase = value.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
    }
}
