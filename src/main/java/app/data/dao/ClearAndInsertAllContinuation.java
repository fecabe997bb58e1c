/*
 * Holds the saved state of a suspended clearAndInsertAll call on WorkScheduleDao. The database and
 * items fields keep its arguments across suspension, and result takes the resumed value. K then
 * re-enters the DefaultImpls function with this object so it continues from the stored label.
 */
package app.data.dao;

import java.util.List;

@kt.e_2(c = "com.zoho.mileage_tracker_library.database.dao.WorkScheduleDao$DefaultImpls", f = "WorkScheduleDao.kt", l = {36, 37}, m = "clearAndInsertAll")
public final class ClearAndInsertAllContinuation extends kotlin.coroutines.Continuation {
    public WorkScheduleDao database;
    public List items;
    public Object result;
    public int continuationLabel;

    public ClearAndInsertAllContinuation(ht.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object K(Object obj) {
        this.result = obj;
        // flags the continuation as being resumed
        this.continuationLabel |= Integer.MIN_VALUE;
        return WorkScheduleDao.DefaultImpls.clearAndInsertAll((WorkScheduleDao) null, (List) null, (ht.d_2) this);
    }
}
