/*
 * A contract for supplying an EngagementManager, Context and SharedPreferences, and for receiving
 * an EngagementBatch through setConfig.
 */
package zennonix.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import app.engagement.EngagementBatch;
import app.engagement.EngagementManager;

public interface ZennonixDependencies {

    EngagementManager getDataStore();

    Context getContext();

    SharedPreferences getPreferences();

    void setConfig(EngagementBatch engagementBatch);
}
