package location.store;

import com.zoho.finance.gps.model.ZFLocationObj;

import java.util.ArrayList;

import k7.w_2;

import kotlin.coroutines.Continuation;

/**
 * Rows are "pending" while event is NULL or ''. The single-row getters return null when no row
 * matches.
 */
public interface LocationDao {

    ArrayList<ZFLocationObj> getAllEvents();

    Object insert(ZFLocationObj zfLocationObj, Continuation continuation);

    void clearAll();

    ZFLocationObj getFirstPendingEvent();

    ZFLocationObj getLatestPendingEvent();

    ArrayList<ZFLocationObj> getPendingEvents();

    w_2 observePendingEvents();
}
