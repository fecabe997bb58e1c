package app.data.dao;

import java.util.ArrayList;

/**
 * Adapts clearAndInsertAll into a one-argument function whose argument is the continuation.
 */
public final class ClearAndInsertFunction implements st.l_2 {
    public final WorkScheduleDaoImpl dao;
    public final ArrayList items;

    public ClearAndInsertFunction(WorkScheduleDaoImpl workScheduleDao, ArrayList arrayList) {
        this.dao = workScheduleDao;
        this.items = arrayList;
    }

    @Override
    public final Object q(Object obj) {
        WorkScheduleDaoImpl workScheduleDao = this.dao;
        // Fails early with NullPointerException if the dao is null.
        workScheduleDao.getClass();
        return WorkScheduleDao.DefaultImpls.clearAndInsertAll(workScheduleDao, this.items, (ht.d_2) obj);
    }
}
