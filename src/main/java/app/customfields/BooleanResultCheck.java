/*
 * Function1 with two fixed behaviours picked by the type code. Type 0 accepts a non-null string
 * and returns Unit. Other types accept a non-null sheet value and always return false. Null input
 * throws in either case.
 */
package app.customfields;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.material3.SheetValue;

public final class BooleanResultCheck implements Function1<Object, Object> {
    public final int type;

    public BooleanResultCheck(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.type) {
            case 0:
                String str = (String) p0;
                Intrinsics.checkNotNullParameter(str, "<unused var>");
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((SheetValue) p0, "it");
                return false;
        }
    }
}
