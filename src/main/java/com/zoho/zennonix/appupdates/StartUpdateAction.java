/*
 * A Kotlin Function0 singleton whose invoke asks the update manager from
 * AppUpdateHelper.appUpdateModule to complete an update, then returns Unit. AppUpdateHelper
 * installs it as the initial onUpdateDismissed.
 */
package com.zoho.zennonix.appupdates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartUpdateAction extends Lambda implements Function0 {
    public static final StartUpdateAction INSTANCE = new StartUpdateAction(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppUpdateHelper appUpdateHelper = AppUpdateHelper.INSTANCE;
        appUpdateHelper.getClass();
        AppUpdateHelper.appUpdateModule.getAppUpdateManager().completeUpdate();
        return Unit.INSTANCE;
    }

    public StartUpdateAction(int i) {
        super(i);
    }
}
