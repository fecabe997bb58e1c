/*
 * Remote operations keyed by numeric mapId and apid: sending a request with an analytics logger,
 * and fetching updates with a flagged coroutine object.
 */
package ixmero;

import app.exceptions.SendExceptionsCoroutine;

import st.s_2;

public interface ZennonixRemoteApi {

    Object sendRequest(int mapId, int apid, s_2 analyticsLogger, kt.c_2 continuation);

    Object getUpdates(int mapId,
                      int apid,
                      SendExceptionsCoroutine.SendExceptionsFlaggedCoroutine flagged,
                      SendExceptionsCoroutine continuation);
}
