/*
 * Wraps a WorkScheduleDao and a list so that invoking it with a continuation runs
 * DefaultImpls.clearAndInsertAll on them. The getClass call throws NullPointerException early if
 * the dao is null.
 */
package app.data.dao;

import java.util.ArrayList;

public final class ClearAndInsertFunction implements kotlin.jvm.functions.Function1 {
    public final WorkScheduleDao dao;
    public final ArrayList items;

    public ClearAndInsertFunction(WorkScheduleDao workScheduleDao, ArrayList arrayList) {
        this.dao = workScheduleDao;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        WorkScheduleDao workScheduleDao = this.dao;
        workScheduleDao.getClass();
        return DefaultImpls.clearAndInsertAll(workScheduleDao, this.items, (kotlin.coroutines.Continuation) obj);
    }
}
