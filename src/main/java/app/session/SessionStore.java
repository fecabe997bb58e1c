/*
 * Holds a non-null SharedPreferences and a current session that stays null until assigned.
 */
package app.session;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStore {

	public final SharedPreferences preferences;
	public SessionInfo currentSession;

	public SessionStore(SharedPreferences preferences) {
		Intrinsics.checkNotNullParameter(preferences, "preferences");
		this.preferences = preferences;
	}
}
