/*
 * Kotlin function reference bound to an AttachmentController. It is called with a request id and
 * two strings. For id 1 it returns the custom field's adddocument URL, and for any other id it
 * returns an empty string.
 */
package app.attachment;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.listeners.ViewUtils;

import utils.ApiUrlBuilder;

public final class DocumentUploadRequest extends FunctionReferenceImpl implements Function3 {
    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        String str = (String) obj2;
        String str2 = (String) obj3;
        // The two strings are not used, but the checks throw if either is null.
        Intrinsics.checkNotNullParameter(str, "p1");
        Intrinsics.checkNotNullParameter(str2, "p2");
        // The URL is built from the customFieldId held in the controller's shared state, so that
        // id must be set before id 1 is requested.
        AttachmentDetailsCallback attachmentDetailsCallback = ((AttachmentController) this.receiver).state;
        attachmentDetailsCallback.getClass();
        if (intValue != 1) {
            return "";
        }
        return ApiUrlBuilder.buildApiUrlWithDefaults(ViewUtils.concat3("customfields/", attachmentDetailsCallback.customFieldId, "/adddocument"), null, null, null, 30);
    }

    public DocumentUploadRequest(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
