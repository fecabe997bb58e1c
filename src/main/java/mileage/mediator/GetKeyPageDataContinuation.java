/*
 * Saves the state of RalnoNiaRemoteMediator.getKeyPageData between resumptions: K stores the value
 * it receives in result, sets the top bit of label and calls getKeyPageData again with this object
 * and two null arguments.
 */
package mileage.mediator;

import kt.c_2;
import kt.e_2;

@e_2(c = "com.zoho.mileage_tracker_library.modules.ralnonia.data.mediator.RalnoNiaRemoteMediator", f = "RalnoNiaRemoteMediator.kt", l = {145,
        151, 158}, m = "getKeyPageData")
public final class GetKeyPageDataContinuation extends c_2 {

    public Object result;

    public int label;

    public final RalnoNiaRemoteMediator mediator;

    public GetKeyPageDataContinuation(RalnoNiaRemoteMediator ralnoNiaRemoteMediator, c_2 continuation) {
        super(continuation);
        this.mediator = ralnoNiaRemoteMediator;
    }

    @Override
    public final Object K(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only bit 31, so label 2 becomes 0x80000002 and the low
        // bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.mediator.getKeyPageData(null, null, this);
    }
}
