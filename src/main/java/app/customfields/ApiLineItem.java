/*
 * Two-argument callback that takes a trip id and a trip name, throws if either is null, and
 * otherwise does nothing but return Unit.
 */
package app.customfields;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ApiLineItem implements Function2<String, String, Unit> {
    @Override
    public final Unit invoke(String tripId, String tripName) {
        Intrinsics.checkNotNullParameter(tripId, "<unused var>");
        Intrinsics.checkNotNullParameter(tripName, "<unused var>");
        return Unit.INSTANCE;
    }
}
