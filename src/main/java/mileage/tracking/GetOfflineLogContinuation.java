/*
 * Holds the suspended state of getOfflineRalnoNiaAndUpload on the given manager. Each resume
 * stores the incoming value in result and re-enters that method with this object.
 */
package mileage.tracking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

/**
 * State machine for getOfflineRalnoNiaAndUpload; fields carry the log, flag and manager across
 * suspension points.
 */
@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.OfflineMileageLogsUploadManager",
        f = "OfflineMileageLogsUploadManager.kt",
        l = {39, 48},
        m = "getOfflineRalnoNiaAndUpload"
)
public final class GetOfflineLogContinuation extends ContinuationImpl {

    public final OfflineMileageLogsUploadManager manager;

    public OfflineRalnoNiaEntity log;

    public boolean flag;

    public Object result;

    // Records the step to resume at. invokeSuspend also sets its sign bit, which by the Kotlin
    // coroutine convention tells the called method it is being resumed rather than started.
    public int label;

    public OfflineMileageLogsUploadManager savedManager;

    public GetOfflineLogContinuation(OfflineMileageLogsUploadManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        result = input;
        label |= Integer.MIN_VALUE;
        return manager.getOfflineRalnoNiaAndUpload(null, false, this);
    }
}
