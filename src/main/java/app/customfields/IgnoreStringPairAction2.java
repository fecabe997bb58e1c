/*
 * Callback taking latitude and longitude strings that throws if either one is null and otherwise
 * does nothing but return Unit.
 */
package app.customfields;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IgnoreStringPairAction2 implements Function2<String, String, Unit> {
    @Override
    public final Unit invoke(String latitude, String longitude) {
        Intrinsics.checkNotNullParameter(latitude, "<unused var>");
        Intrinsics.checkNotNullParameter(longitude, "<unused var>");
        return Unit.INSTANCE;
    }
}
