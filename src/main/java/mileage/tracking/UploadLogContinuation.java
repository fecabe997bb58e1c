/*
 * Resumable state for the two-parameter uploadRalnoNia on the given manager. It keeps the log
 * entry, a distance value and another saved object across suspensions.
 */
package mileage.tracking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

@DebugMetadata(
        c = "com.zoho.mileage_tracker_library.util.OfflineMileageLogsUploadManager",
        f = "OfflineMileageLogsUploadManager.kt",
        l = {58, 132, 139, 156, 158, 164, 166, 171},
        m = "uploadRalnoNia"
)
public final class UploadLogContinuation extends ContinuationImpl {

    public final OfflineMileageLogsUploadManager manager;

    public Object result;

    public int label;

    public Float distance;

    public OfflineRalnoNiaEntity log;

    public Object input;

    public Object savedState;

    public UploadLogContinuation(OfflineMileageLogsUploadManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // The resumed value is stored in input and result is left untouched. Then label's sign bit
        // marks the resume before uploadRalnoNia is re-entered with this object.
        this.input = input;
        label |= Integer.MIN_VALUE;
        return manager.uploadRalnoNia(null, this);
    }
}
