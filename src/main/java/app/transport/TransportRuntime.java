/*
 * Process-wide holder for an event store, a configuration and two clocks, reached through an m_2
 * that is built lazily. initialize must run before getInstance, which otherwise throws
 * IllegalStateException; any later initialize call does nothing. newTransport builds a u_2 from a
 * set of encodings, an l_2 named "cct" that carries bytes derived from the argument's two strings,
 * and this runtime.
 */
package app.transport;

import activities.UrlParams;

import android.content.Context;

import app.transport.l_2;
import app.transport.m_2;
import app.transport.t_2;
import app.transport.u_2;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
    public static volatile m_2 instance;
    public final kd.a_2 wallClock, monotonicClock;
    public final gd.e_2 eventStore;
    public final hd.o_2 config;

    public TransportRuntime(kd.a_2 attachmentView2, kd.a_2 attachmentView22, gd.e_2 expenseMEditpage, hd.o_2 config, hd.q_2 executorHolder) {
        this.wallClock = attachmentView2;
        this.monotonicClock = attachmentView22;
        this.eventStore = expenseMEditpage;
        this.config = config;
        // Creating a runtime immediately submits a task to executorHolder.a.
        executorHolder.a.execute(new boofcv.android.camera2.a_2(1, executorHolder));
    }

    public static TransportRuntime getInstance() {
        m_2 localRuntime = instance;
        if (localRuntime == null) {
            throw new IllegalStateException("Not initialized!");
        }

        return localRuntime.x.get();
    }

    public static void initialize(Context appContext) {
        // Double-checked locking on the volatile field: the outer check skips the lock once the
        // instance exists, and the inner check stops two threads that both saw null from building
        // it twice.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    m_2.a_2 builder = new m_2.a_2();
                    builder.a = appContext;
                    instance = builder.a();
                }
            }
        }
    }

    public final u_2 newTransport(zc.a_2 attachmentView2) {

        // With an argument, the encodings are an unmodifiable view of zc.a_2.d; with null, the
        // only encoding is a yc.c_2 built from "proto".
        Set emptySet = attachmentView2 != null ? Collections.unmodifiableSet(zc.a_2.d) : Collections.singleton(new yc.c_2("proto"));
        l_2.a_2 from = t_2.a();
        from.a = "cct";
        String str = attachmentView2 != null ? attachmentView2.a : null;
        String str2 = attachmentView2 != null ? attachmentView2.b : null;

        // The bytes are null only when both strings are null, which always holds for a null
        // argument. Otherwise a null second string becomes empty before the pieces are joined and
        // encoded as UTF-8.
        byte[] bytes = (str2 == null && str == null) ? null : UrlParams.concat("1$", str, "\\", str2 == null ? "" : str2).getBytes(Charset.forName("UTF-8"));

        from.b = bytes;
        l_2 build = from.a();
        return new u_2(emptySet, build, this);
    }
}
