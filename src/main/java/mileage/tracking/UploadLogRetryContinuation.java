/*
 * Resume entry for the five-argument uploadRalnoNia. Each resume keeps the delivered value in
 * input, flags label's sign bit and calls that overload with this continuation, which continues
 * from the recorded step.
 */
package mileage.tracking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

/**
 * State machine for the five-argument uploadRalnoNia overload, holding the log and intermediate
 * state.
 */
@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.OfflineMileageLogsUploadManager",
        f = "OfflineMileageLogsUploadManager.kt",
        l = {194, 198, 203},
        m = "uploadRalnoNia"
)
public final class UploadLogRetryContinuation extends ContinuationImpl {

    public final OfflineMileageLogsUploadManager manager;

    public OfflineRalnoNiaEntity log;

    public Object input;

    public Object savedState;

    // Holds the step reached among the method's suspension points, plus the sign bit set on
    // resume.
    public int label;

    public UploadLogRetryContinuation(OfflineMileageLogsUploadManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        label |= Integer.MIN_VALUE;
        return manager.uploadRalnoNia(null, null, 0.0F, null, this);
    }
}
