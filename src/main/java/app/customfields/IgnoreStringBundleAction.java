/*
 * Callback taking filter text and a result launcher that requires only the text to be non-null;
 * the launcher is ignored and may be null.
 */
package app.customfields;

import app.activity.result.ResultLauncher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IgnoreStringBundleAction implements Function2<String, ResultLauncher, Unit> {
    @Override
    public final Unit invoke(String filterText, ResultLauncher launcher) {
        Intrinsics.checkNotNullParameter(filterText, "<unused var>");
        return Unit.INSTANCE;
    }
}
