/*
 * Runs two kinds of background threads around pending requests. ExpiryListener serialises changes
 * to its entries map: callers enqueue add or remove operations with queueTouch and queueRemove,
 * and run applies them one at a time from queue. ExpiryChecker periodically removes requests older
 * than the registry timeout from a RequestTracker, fires their timeout callbacks and drops them
 * from the id index. Both loop forever, catching exceptions so one failure does not stop them.
 */
package app.timeout;

import app.realtime.messages.BaseRequest;
import app.realtime.messages.RequestRegistry;
import app.chat.RequestTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

public abstract class ExpiryListener extends Thread {

    public static final Logger logger = Logger.getLogger(ExpiryListener.class.getName());
    public static final Integer OP_ADD = Integer.valueOf(1);
    public static final Integer OP_REMOVE = Integer.valueOf(2);

    public final class ExpiryChecker extends Thread {
        public final RequestTracker cache;
        /**
         * Used as the delay before the first sweep; the expiry age itself comes from
         * cache.details.timeout.
         */
        public final long timeoutMs;
        public final long sweepIntervalMs;

        public ExpiryChecker(RequestTracker cache, String name) {
            super(name);
            this.cache = cache;
            this.sweepIntervalMs = 10_000L;
            this.timeoutMs = 10_000L;
        }

        @Override
        public void run() {
            try { Thread.sleep(timeoutMs);
            } catch (Exception localException1) {}
            for (;;) {
                try {
                    ArrayList<BaseRequest> expiredRequests = new ArrayList<>();
                    synchronized (cache.requests) {
                        Iterator<BaseRequest> iterator = cache.requests.values().iterator();
                        // The scan stops at the first unexpired request, so it assumes requests
                        // are ordered oldest first. Example: timeout 30000 ms, timestamp 1000, now
                        // 32000 gives age 31000, which is expired.
                        while (iterator.hasNext()) {
                            BaseRequest request = iterator.next();
                            try {
                                if (System.currentTimeMillis() - request.timestamp > cache.details.timeout) {
                                    expiredRequests.add(request);
                                    iterator.remove();
                                } else {
                                    // stop at the first request that has not expired yet
                                    break;
                                }
                            } catch (Exception localException2) {}
                        }
                    }
                    // Callbacks run after the lock is released, so a slow onTimeout does not block
                    // threads adding or removing requests.
                    if (expiredRequests.size() > 0) {
                        RequestTracker parentCache = cache;
                        for (BaseRequest request : expiredRequests) {
                            RequestRegistry details = parentCache.details;
                            details.getClass();
                            request.callback.onTimeout();
                            details.requestsById.remove(request.requestId);
                        }
                    }
                    Thread.sleep(this.sweepIntervalMs);
                } catch (Exception localException3) {}
            }
        }
    }

    @Override
    public final void run() {
        for (;;) {
            try {
                HashMap entryData = queue.take();
                synchronized (entries) {
                    // The == test compares boxed identity; it holds because queueTouch stores the
                    // OP_ADD instance itself, and any other op is treated as a removal.
                    if (((Integer)entryData.get("opr")) == OP_ADD) {
                        // The object is both key and value, so entries acts as an ordered set.
                        entries.put(entryData.get("obj"), entryData.get("obj"));
                    } else {
                        entries.remove(entryData.get("obj"));
                    }
                }
            } catch (Exception localException) {
            }
        }
    }

    public LinkedBlockingQueue<HashMap> queue;
    public LinkedHashMap entries;

    public ExpiryListener(String name) { super(name); }

    /**
     * Any failure while enqueuing is logged and the operation is lost rather than retried.
     */
    public final void queueTouch(Object object) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("obj", object);
            data.put("opr", OP_ADD);
            queue.put(data);
        } catch (Exception e) {
            logger.warning("Error queueing in TimeOutListener - touch");
        }
    }

    public final void queueRemove(BaseRequest request) {
        try {
            HashMap<String, Object> data = new HashMap<>();
            data.put("obj", request);
            data.put("opr", OP_REMOVE);
            queue.put(data);
        } catch (Exception e) {
            logger.warning("Error queueing in TimeOutListener - remove");
        }
    }

}
