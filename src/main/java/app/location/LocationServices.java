/*
 * Exposes the location API descriptor and a fused location API as deprecated statics. Each
 * createClient call builds a new we.q_2 from the given Context with a null second argument.
 */
package app.location;

import android.content.Context;

public final class LocationServices {
    @Deprecated
    public static final wd.a_2<wd.a_2.d_2.c_2> locationApi = we.q_2.k;
    @Deprecated
    public static final we.g_2 fusedLocationApi = new we.g_2();

    public static we.q_2 createClient(Context context) {
        return new we.q_2(context, null, we.q_2.k, wd.a_2.d_2.j, wd.d_2.a_2.c);
    }
}
