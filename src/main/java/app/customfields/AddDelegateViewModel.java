/*
 * Single-argument callback that requires the delegate id to be non-null, throwing otherwise, and
 * then does nothing but return Unit.
 */
package app.customfields;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddDelegateViewModel implements Function1<String, Unit> {
    @Override
    public final Unit invoke(String delegateId) {
        Intrinsics.checkNotNullParameter(delegateId, "<unused var>");
        return Unit.INSTANCE;
    }
}
