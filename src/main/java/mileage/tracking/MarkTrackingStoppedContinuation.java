/*
 * Resumable state for markTrackingAsStopped on the given manager. Each resume saves the incoming
 * value in result, flags label with its sign bit and calls the method again with this object.
 */
package mileage.tracking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.Iterator;

@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.OfflineMileageLogsUploadManager",
        f = "OfflineMileageLogsUploadManager.kt",
        l = {215, 218, 220},
        m = "markTrackingAsStopped"
)
public final class MarkTrackingStoppedContinuation extends ContinuationImpl {
    public final OfflineMileageLogsUploadManager manager;

    public Object result;

    public int label;

    public OfflineMileageLogsUploadManager savedManager;

    // Keeps the position in the log iteration across suspensions, so the loop continues with the
    // next element.
    public Iterator logIterator;

    public tt.z_2 ref;

    public MarkTrackingStoppedContinuation(OfflineMileageLogsUploadManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        result = input;
        label |= Integer.MIN_VALUE;
        return manager.markTrackingAsStopped(false, this);
    }
}
