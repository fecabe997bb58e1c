/*
 * Holds the state RalnoNiaRemoteMediator.load keeps across resumptions in three object fields, two
 * ints, label and the last result. K records the value it is resumed with, sets the top bit of
 * label, and re-enters load with this object and two null arguments.
 */
package mileage.mediator;

import h7.d2_2;

import java.io.Serializable;

import kt.c_2;
import kt.e_2;

@e_2(c = "com.zoho.mileage_tracker_library.modules.ralnonia.data.mediator.RalnoNiaRemoteMediator", f = "RalnoNiaRemoteMediator.kt", l = {32,
        66, 82, 83, 87, 88, 92, 93, 97, 98, 121, 123}, m = "load")
public final class LoadContinuation extends c_2 {

    public Object spilledObject;

    public Serializable spilledSerializable;

    public d2_2 spilledState;

    public int firstInt;

    public int secondInt;

    public int label;

    public Object result;

    public final RalnoNiaRemoteMediator mediator;

    public LoadContinuation(RalnoNiaRemoteMediator ralnoNiaRemoteMediator, c_2 continuation) {
        super(continuation);
        this.mediator = ralnoNiaRemoteMediator;
    }

    @Override
    public final Object K(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.mediator.load(null, null, this);
    }
}
