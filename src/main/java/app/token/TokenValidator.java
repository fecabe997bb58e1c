package app.token;

import android.text.TextUtils;

import app.storage.PreferenceStore;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.auth.AuthToken;

public final class TokenValidator {

    public static TokenValidator instance;

    public static final long oneHourSeconds = TimeUnit.HOURS.toSeconds(1);

    /**
     * Matches the whole input only: a literal "A" followed by exactly 38 word characters or
     * hyphens, 39 characters in all.
     */
    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final PreferenceStore storage;

    /**
     * Returns true for an empty token, and otherwise when the token expires before one hour from
     * now.
     */
    public final boolean isValid(AuthToken token) {

        if (TextUtils.isEmpty(token.token)) {

            return true;
        }

        final long expiryTimeInSeconds = token.creationTimeSeconds + token.expiresInSeconds;

        // Despite the name, this is now plus one hour, so tokens with under an hour left count as
        // expiring.
        final long hourBeforeCurrentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + oneHourSeconds;

        return expiryTimeInSeconds < hourBeforeCurrentTimeInSeconds;
    }

    public TokenValidator(PreferenceStore storage) {
        this.storage = storage;
    }
}
