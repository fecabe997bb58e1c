/*
 * One-argument Kotlin function that requires a non-null Bundle, throwing if it is null or of
 * another type, and returns Unit.
 */
package app.forms;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UnusedBundleLambda implements Function1 {
    public UnusedBundleLambda() {
    }

    @Override
    public final Object invoke(Object p1) {
        Bundle bundle = (Bundle)p1;
        Intrinsics.checkNotNullParameter(bundle, "<unused var>");
        return Unit.INSTANCE;
    }
}
