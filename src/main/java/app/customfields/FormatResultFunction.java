/*
 * Function reference bound to the record details fragment that builds a URL from record values.
 * For index 2 it calls ApiUrlBuilder.buildUrl with the record id, name and custom string; for any
 * other index it returns an empty string. All four string arguments must be non-null.
 */
package app.customfields;

import java.io.Serializable;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function5;
import utils.ApiUrlBuilder;

public final class FormatResultFunction extends FunctionReferenceImpl implements Function5<Integer, String, String, String, String, String> {

    @Override
    public final String invoke(Integer showFieldsOnly1, String extraInfo, String show2, String formatter3, String extraInfo4) {
        int index = ((Number) showFieldsOnly1).intValue();
        String name = extraInfo;
        String modulename = (String) show2;
        String recordsid = (String) formatter3;
        String customString = (String) extraInfo4;
        Intrinsics.checkNotNullParameter(name, "p1");
        Intrinsics.checkNotNullParameter(modulename, "p2");
        Intrinsics.checkNotNullParameter(recordsid, "p3");
        Intrinsics.checkNotNullParameter(customString, "p4");
        // Only the check that the fragment's presenter is initialized is made; the presenter is
        // not otherwise used.
        if (((CmRecordDetailsFragment) this.receiver).presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }

        if (index == 2) {
            // The module name is not part of the URL; the empty fourth argument and the flag 16
            // are fixed.
            return ApiUrlBuilder.buildUrl(recordsid, name, customString, "", 16);
        }
        return "";
    }

    /**
     * Passes the arity, bound receiver, owner and signature data to the Kotlin function-reference
     * base, which makes the receiver the fragment.
     */
    public FormatResultFunction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

}
