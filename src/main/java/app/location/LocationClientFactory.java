package app.location;

import android.content.Context;

/**
 * Factory for location clients with default options and settings.
 */
public final class LocationClientFactory {
    // Loads the API descriptor when this class is initialized.
    static {
        wd.a_2 api = we.c_2.k;
    }

    /**
     * Uses no activity, so the client is not tied to an activity lifecycle.
     */
    public static we.c_2 createClient(Context context) {
        return new we.c_2(context, null, we.c_2.k, wd.a_2.d_2.j, wd.d_2.a_2.c);
    }
}
