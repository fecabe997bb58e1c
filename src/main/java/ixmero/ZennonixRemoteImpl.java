/*
 * Carries out the remote operations by wrapping each one in its own coroutine object that receives
 * this instance. That gives the coroutine access to the network, token, device and user
 * collaborators held in the final fields. Each method hands its coroutine, with the caller's
 * continuation, to du.e_2.f. The result then comes back through that continuation, not as a direct
 * return value.
 */
package ixmero;

import app.exceptions.SendExceptionsCoroutine;

import app.db.user.ZennonixUserDao;
import app.device.sync.DeviceManager;
import app.token2.JwtManager;

import app.dispatch.v0_2;

import st.s_2;

import kotlin.jvm.internal.Intrinsics;

public final class ZennonixRemoteImpl implements ZennonixRemoteApi {

    public final ZennonixNetwork zennonixNetwork;
    public final JwtManager zennonixJwtManager;
    public final DeviceManager zennonixDeviceManager;
    public final ZennonixUserDao zennonixUserManager;

    public ZennonixRemoteImpl(
            ZennonixNetwork zennonixNetwork,
            JwtManager zennonixJwtManager,
            DeviceManager zennonixDeviceManager,
            ZennonixUserDao zennonixUserManager
    ) {
        // Null collaborators are rejected at construction, so the coroutines can rely on every
        // field being non-null.
        Intrinsics.checkNotNullParameter(zennonixNetwork, "zennonixNetwork");
        Intrinsics.checkNotNullParameter(zennonixJwtManager, "zennonixJwtManager");
        Intrinsics.checkNotNullParameter(zennonixDeviceManager, "zennonixDeviceManager");
        Intrinsics.checkNotNullParameter(zennonixUserManager, "zennonixUserManager");
        this.zennonixNetwork = zennonixNetwork;
        this.zennonixJwtManager = zennonixJwtManager;
        this.zennonixDeviceManager = zennonixDeviceManager;
        this.zennonixUserManager = zennonixUserManager;
    }

    @Override
    public Object sendRequest(int mapId, int apid, s_2 analyticsLogger, kt.c_2 continuation) {
        ku.c_2 dispatcher = v0_2.a;
        // Passing this gives SendRequestCoroutine access to all four collaborators, along with the
        // ids and the logger.
        return du.e_2.f(ku.b_2.t, new SendRequestCoroutine(this, mapId, apid, analyticsLogger, null), continuation);
    }

    @Override
    public Object getUpdates(int mapId, int apid, SendExceptionsCoroutine.SendExceptionsFlaggedCoroutine flagged, SendExceptionsCoroutine continuation) {
        ku.c_2 dispatcher = v0_2.a;
        // This works like sendRequest, but it forwards the flagged object to GetUpdatesCoroutine
        // where sendRequest passes a logger.
        return du.e_2.f(ku.b_2.t, new GetUpdatesCoroutine(this, mapId, apid, flagged, null), continuation);
    }
}
