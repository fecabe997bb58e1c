/*
 * Holds the suspended state of snapToRoadApplied between its suspension points. result keeps the
 * value it resumed with, state keeps the resume point, and address and points keep values carried
 * across a suspension. invokeSuspend stores the result, then re-enters snapToRoadApplied with
 * null, 0.0f and null plus this object.
 */
package ralnonia.datasource;

import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.zoho.mileage_tracker_library.modules.ralnonia.data.datasource.MileageLogsLocalDataSource", f = "MileageLogsLocalDataSource.kt", l = {185, 188}, m = "snapToRoadApplied")
public final class SnapToRoadContinuation extends ContinuationImpl {
    public Object result;
    public MileageLogsLocalDataSource dataSource;
    public String address;
    public List points;
    public int state;
    public final MileageLogsLocalDataSource owner;

    public SnapToRoadContinuation(MileageLogsLocalDataSource owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // High bit marks that the suspended call is being resumed.
        this.state |= 0x80000000;
        // Whatever snapToRoadApplied returns goes straight back to the caller.
        return this.owner.snapToRoadApplied(null, 0.0f, null, this);
    }
}
