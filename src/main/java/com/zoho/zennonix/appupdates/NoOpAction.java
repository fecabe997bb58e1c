/*
 * A Kotlin Function0 that does nothing and returns Unit; AppUpdateHelper keeps its single INSTANCE
 * as ignoreAction.
 */
package com.zoho.zennonix.appupdates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction(int i) {
        super(i);
    }
}
