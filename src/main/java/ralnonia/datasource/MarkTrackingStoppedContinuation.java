/*
 * Holds the suspended state of markTrackingAsStopped between its suspension points. result keeps
 * the value it resumed with, state keeps the resume point, and dataSource and entity keep values
 * carried across a suspension. invokeSuspend stores the result, then re-enters
 * markTrackingAsStopped with a null first argument and this object.
 */
package ralnonia.datasource;

import com.zoho.mileage_tracker_library.database.model.OfflineRalnoNiaEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.ralnonia.data.datasource.MileageLogsLocalDataSource", f = "MileageLogsLocalDataSource.kt", l = {198, 201, 205, 211, 212}, m = "markTrackingAsStopped")
public final class MarkTrackingStoppedContinuation extends ContinuationImpl {
    public Object result;
    public MileageLogsLocalDataSource dataSource;
    public OfflineRalnoNiaEntity entity;
    public int state;
    public final MileageLogsLocalDataSource owner;

    public MarkTrackingStoppedContinuation(MileageLogsLocalDataSource owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks that the suspended call is being resumed.
        this.state |= 0x80000000;
        // Whatever markTrackingAsStopped returns, including a suspension marker, goes straight
        // back to the caller.
        return this.owner.markTrackingAsStopped(null, this);
    }
}
