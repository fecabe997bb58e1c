/*
 * Wraps one captured object as a no-argument action whose behaviour is fixed by kind at
 * construction.
 */
package app.ui.components;

import android.content.Context;
import com.zoho.finance.common.BaseAppDelegate;
import json.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.ui3.PreferencesKt;

/**
 * Runs one of two captured actions, chosen by kind: run a dismiss callback or set a preference
 * flag (ModuleApiAction fetches a module API value).
 */
public final class DispatchAction implements Function0 {
	/**
	 * 0 invokes target as a Function0. Any other value treats target as a BaseAppDelegate.
	 */
	public final int kind;

	public final Object target;

	public DispatchAction(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				Function0 function0 = (Function0) this.target;
				// A null target fails here with a named parameter error before any callback runs.
				Intrinsics.checkNotNullParameter(function0, "$dismiss");
				function0.invoke();
				return Unit.INSTANCE;
			default:
				AppLogger appLogger = BaseAppDelegate.logger;
				BaseAppDelegate baseAppDelegate = (BaseAppDelegate) this.target;
				Intrinsics.checkNotNullParameter(baseAppDelegate, "this$0");
				// Preferences are opened from the application context under the name UserPrefs,
				// and is_abi_failed is set to true each time this branch runs. Nothing here clears
				// the flag again.
				Context applicationContext = baseAppDelegate.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
				PreferencesKt.putPreference(PreferencesKt.getPreferences(applicationContext, "UserPrefs"), "is_abi_failed", Boolean.TRUE);
				return Unit.INSTANCE;
		}
	}
}
