/*
 * Resumable state for the static MTFileUtil.writeFileInInternalPath. Each resume stores the value
 * in result, sets label's sign bit and re-enters the method with this object, and no other locals
 * are kept.
 */
package mileage.tracking;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.MTFileUtil",
        f = "MTFileUtil.kt",
        l = {20},
        m = "writeFileInInternalPath"
)
public final class WriteFileContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public WriteFileContinuation(Continuation completion) {
        super(completion);

    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.label |=Integer.MIN_VALUE;
        return MTFileUtil.writeFileInInternalPath(null, null, null, this);
    }
}
