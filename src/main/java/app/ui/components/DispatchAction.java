package app.ui.components;

import android.content.Context;
import com.zoho.finance.common.BaseAppDelegate;
import json.AppLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import listing.ModuleRepository;
import app.ui3.PreferencesKt;

/**
 * Runs one of three captured actions, chosen by kind: run a dismiss callback, set a preference
 * flag, or fetch a module API value.
 */
public final class DispatchAction implements Function0 {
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
				Intrinsics.checkNotNullParameter(function0, "$dismiss");
				function0.invoke();
				return Unit.INSTANCE;
			case 1:
				// This read has no effect on the result.
				AppLogger appLogger = BaseAppDelegate.logger;
				BaseAppDelegate baseAppDelegate = (BaseAppDelegate) this.target;
				Intrinsics.checkNotNullParameter(baseAppDelegate, "this$0");
				Context applicationContext = baseAppDelegate.getApplicationContext();
				Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
				// Writes true for is_abi_failed under the UserPrefs preferences of the application
				// context.
				PreferencesKt.putPreference(PreferencesKt.getPreferences(applicationContext, "UserPrefs"), "is_abi_failed", Boolean.TRUE);
				return Unit.INSTANCE;
			// Any kind other than 0 or 1 ends up here and expects a ModuleRepository; it returns
			// that value, not Unit.
			default:
				ModuleRepository moduleRepository = (ModuleRepository) this.target;
				Intrinsics.checkNotNullParameter(moduleRepository, "this$0");
				return moduleRepository.api.get();
		}
	}
}
