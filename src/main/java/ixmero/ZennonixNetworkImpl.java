/*
 * Runs a request by wrapping the request and its devOnly flag in an ExecuteRequestCoroutine. It
 * passes that coroutine, with the caller's continuation, to du.e_2.f.
 */
package ixmero;

import app.dispatch.v0_2;

public final class ZennonixNetworkImpl implements ZennonixNetwork {

    @Override
    public Object execute(boolean devOnly, ZennonixRequest zennonixRequest, kt.c_2 continuation) {
        ku.c_2 dispatcher = v0_2.a;
        return du.e_2.f(ku.b_2.t, new ExecuteRequestCoroutine(zennonixRequest, devOnly, null), continuation);
    }
}
