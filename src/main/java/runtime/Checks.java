package runtime;

import kotlin.jvm.internal.Intrinsics;

/** The same checks as {@link NullChecks}, under the other class name some callers use. */
public class Checks extends NullChecks {

    /** Kotlin's own names, as the card models' converters call them on this class. */
    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
