/*
 * Resumable state for uploadAllMileageLogs on the given manager. logIterator and log keep the
 * current position in the logs and the entry being handled across suspensions.
 */
package mileage.tracking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import java.util.Iterator;

@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.OfflineMileageLogsUploadManager",
        f = "OfflineMileageLogsUploadManager.kt",
        l = {23, 23, 31},
        m = "uploadAllMileageLogs"
)

public final class UploadAllLogsContinuation extends ContinuationImpl {

    public final OfflineMileageLogsUploadManager manager;

    public Object result;

    public int label;

    public OfflineMileageLogsUploadManager savedManager;

    public Iterator logIterator;

    public OfflineRalnoNiaEntity log;

    public UploadAllLogsContinuation(OfflineMileageLogsUploadManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        result = input;
        // The sign bit on label marks this object as a resumed continuation, so the call continues
        // from the stored step instead of starting over.
        label |= Integer.MIN_VALUE;
        return manager.uploadAllMileageLogs(false, this);
    }
}
