/*
 * Adapts a call to DefaultImpls.snapToRoadAppliedCoordinates into a Kotlin Function1 whose single
 * argument is a Continuation, so the DAO, org id and list captured here can be passed where a
 * suspend block is expected.
 */
package app.data.dao;

import java.util.List;

import app.data.dao.DefaultImpls;

public final class RalnoNiaTransactionFunction implements kotlin.jvm.functions.Function1 {
    public final MileageDaoImpl dao;
    public final String orgId;
    public final List logs;

    public RalnoNiaTransactionFunction(MileageDaoImpl mileageDaoImpl, String str, List list) {
        this.dao = mileageDaoImpl;
        this.orgId = str;
        this.logs = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Continuation; anything else fails the cast.
        return DefaultImpls.snapToRoadAppliedCoordinates(this.dao, this.orgId, this.logs, (kotlin.coroutines.Continuation) obj);
    }
}
