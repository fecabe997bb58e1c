package base;

import android.app.IntentService;

/**
 * The app's intent services: each runs its intents one at a time on a worker thread named after
 * the service class.
 */
public abstract class BaseIntentService extends IntentService {

    public BaseIntentService() {
        super("BaseIntentService");
    }
}
