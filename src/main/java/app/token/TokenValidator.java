/*
 * Checks a persisted installation entry and returns true when its auth token is missing or expires
 * within the next hour. Current time comes from System.currentTimeMillis. tokenPattern and
 * instance are held as statics alongside the check.
 */
package app.token;

import android.text.TextUtils;

import com.google.firebase.installations.time.Clock;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class TokenValidator {

    public static TokenValidator instance;

    public static final long oneHourSeconds = TimeUnit.HOURS.toSeconds(1);

    public static final Pattern tokenPattern = Pattern.compile("\\AA[\\w-]{38}\\z");

    public final Clock storage;

    public final boolean isValid(PersistedInstallationEntry token) {

        // TextUtils.isEmpty also covers null, so a missing token returns true before any time
        // math.
        if (TextUtils.isEmpty(token.getAuthToken())) {

            return true;
        }

        // Example: created at 1000 with expiresIn 3600 gives an expiry of 4600. At a current time
        // of 1200 the limit is 4800, and 4600 < 4800 returns true.
        final long expiryTimeInSeconds = token.getTokenCreationEpochInSecs() + token.getExpiresInSecs();

        final long hourBeforeCurrentTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + oneHourSeconds;

        return expiryTimeInSeconds < hourBeforeCurrentTimeInSeconds;
    }

    public TokenValidator(Clock storage) {
        this.storage = storage;
    }
}
