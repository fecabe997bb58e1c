/*
 * Three-argument function reference given to the network controller for request URLs; after its
 * checks it always returns an empty string.
 */
package app.expense.attachments;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ConstructUrlFunction extends FunctionReferenceImpl implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj).intValue();
        // The integer argument, unboxed just above, is not used, and a non-Number there throws
        // ClassCastException; both strings must be non-null.
        String p1 = (String) obj2;
        String p2 = (String) obj3;
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        ((AttachmentFieldController) this.receiver).state.getClass();
        return "";
    }

    public ConstructUrlFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
