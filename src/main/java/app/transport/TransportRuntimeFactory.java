/*
 * Provider whose get call builds a new TransportRuntime each time. It uses a new b2_2 as the wall
 * clock, a new ft.c_2 as the monotonic clock, and the event store, config and executor taken from
 * its three providers at that moment.
 */
package app.transport;

import e2.b2_2;

public final class TransportRuntimeFactory implements dd.b_2 {
    public final gd.d_2 eventStoreProvider;
    public final hd.p_2 configProvider;
    public final hd.r_2 executorProvider;

    public TransportRuntimeFactory(gd.d_2 eventStoreProvider, hd.p_2 configProvider, hd.r_2 executorProvider) {
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        b2_2 wallClock = new b2_2();
        ft.c_2 monotonicClock = new ft.c_2();
        gd.e_2 expenseMEditpage = (gd.e_2) this.eventStoreProvider.get();
        hd.o_2 config = (hd.o_2) this.configProvider.get();
        hd.q_2 executorServiceExecutor = (hd.q_2) this.executorProvider.get();
        return new TransportRuntime(wallClock, monotonicClock, expenseMEditpage, config, executorServiceExecutor);
    }
}
