/*
 * Five-argument Kotlin function reference to the controller's download URL builder, handed to the
 * network controller in AttachmentFieldController's constructor.
 */
package app.expense.attachments;

import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import utils.ApiUrlBuilder;

public final class ConstructDownloadUrlFunction extends FunctionReferenceImpl implements Function5 {
    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object obj, Object arg1, Object arg2, Object arg3, Object arg4) {
        int intValue = ((Integer) obj).intValue();
        String p1 = (String) arg1;
        String p2 = (String) arg2;
        String p3 = (String) arg3;
        String p4 = (String) arg4;
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        Intrinsics.checkNotNullParameter(p3, "p3");
        Intrinsics.checkNotNullParameter(p4, "p4");
        ((AttachmentFieldController) this.receiver).state.getClass();
        // Only type 1 yields a URL: the documents endpoint built from p1 and p4, with p2 and p3
        // ignored. Any other type returns an empty string, and null strings fail the checks above.
        return intValue == 1 ? ApiUrlBuilder.buildApiUrlWithDefaults("documents", p1, p4, null, 24) : "";
    }

    public ConstructDownloadUrlFunction(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
