/*
 * Holds an OAuth credential as one shared instance and refreshes it on a repeating timer.
 * getInstance creates the instance once and later only swaps its key. scheduleTask replaces any
 * running timer with one whose task asks the handler for a token. A token with a key goes to
 * WMSPEXAdapter with its expiry, while a missing token or key re-arms the timer at MIN_TIME.
 */
package com.zoho.livechat.android.messaging.wms.common.pex.credentials;

import com.zoho.livechat.android.messaging.messenger.api.handler.OauthUpdateHandler;
import com.zoho.livechat.android.messaging.messenger.comm.WMSPEXAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class OauthToken extends PEXCredentials {

    /**
     * Fallback delay and period of 20000 milliseconds, used when scheduleTask gets zero or a
     * negative value.
     */
    public static final long MIN_TIME = 20 * 1000;
    public static final long FORCED_TIME = 10;
    public static OauthToken oauthToken;

    /**
     * The handler is kept only from the first call; later calls update the key of the existing
     * instance and ignore the handler argument.
     */
    public static synchronized OauthToken getInstance(String key, OauthUpdateHandler handler) {
        if (oauthToken == null) {
            oauthToken = new OauthToken(key, handler);
        } else {
            oauthToken.setKey(key);
        }
        return oauthToken;
    }

    /**
     * Nulling the shared reference makes any task that still fires skip its fetch, and lets the
     * next getInstance build a fresh object.
     */
    public void clearInstance() {
        unscheduleTask();
        oauthToken = null;
    }

    public long expiryTime;
    public Timer timer;
    public OauthScheduler oauthScheduler;

    public long getExpiryTime() {
        return expiryTime;
    }

    public OauthUpdateHandler handler;

    public OauthUpdateHandler getOauthExpiryHandler() {
        return handler;
    }

    public OauthToken(String key, OauthUpdateHandler handler) {
        super(key, 9);
        this.handler = handler;
    }

    public OauthToken(String key, long expiryTime) {
        super(key, 9);
        this.expiryTime = expiryTime;
    }

    public void setOprscope(String opscope) {
        addInfo("oprscope", opscope);
    }

    public void setOrgscope(String orgscope) {
        addInfo("orgscope", orgscope);
    }

    public void setUserscope(String userscope) {
        addInfo("userscope", userscope);
    }

    public synchronized void scheduleTask(long seconds) {
        scheduleTask(seconds, false);
    }

    /**
     * Timer takes the value as milliseconds for both the first delay and the repeat period.
     * Override forces FORCED_TIME; otherwise 0 or less becomes MIN_TIME, so scheduleTask(0)
     * repeats every 20000 ms.
     */
    public synchronized void scheduleTask(long seconds, boolean override) {
        long timervalue;
        if (override) {
            timervalue = FORCED_TIME;
        } else {
            timervalue = seconds;
            if (timervalue <= 0) {
                timervalue = MIN_TIME;
            }
        }

        unscheduleTask();
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are created fresh each
        // time.
        timer = new Timer();
        oauthScheduler = new OauthScheduler();
        timer.schedule(oauthScheduler, timervalue, timervalue);
    }

    public synchronized void unscheduleTask() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        if (oauthScheduler != null) {
            oauthScheduler.cancel();
        }
    }

    public class OauthScheduler extends TimerTask {
        private OauthScheduler() {
        }

        @Override
        public void run() {
            if (oauthToken != null) {
                handler.fetchToken(new OauthUpdateHandler.OauthTokenListener() {
                    @Override
                    public void onTokenGot(OauthToken token) {
                        if (token != null && token.getKey() != null) {
                            WMSPEXAdapter.updateOauthToken(token.getKey(), token.getExpiryTime());
                        } else {
                            scheduleTask(0);
                        }
                    }
                });
            }
        }
    }
}
