package app.data.dao;

import java.util.ArrayList;

import ralnonia.datasource.ClearAllKeysCoroutine;
import ralnonia.datasource.ClearRemoteKeysCoroutine;
import ralnonia.datasource.GetRemoteKeysContinuation;
import ralnonia.datasource.InsertRemoteContinuation;

public interface RalnoNiaDao2 {
    /**
     * Each method takes a continuation-style argument last and returns Object, so the result may
     * be a value or a suspension marker.
     */
    Object deleteByModule(String moduleConstant, ClearRemoteKeysCoroutine clearRemoteKeysCoroutine);

    Object insertMileageLogs(ArrayList list, InsertRemoteContinuation insertRemoteContinuation);

    Object insertRemoteKeys(ClearAllKeysCoroutine clearAllKeysCoroutine);

    /**
     * Any of repoId, moduleConstant and orgId may be null.
     */
    Object updateRemoteKeys(String repoId, String moduleConstant, String orgId, GetRemoteKeysContinuation getRemoteKeysContinuation);
}
