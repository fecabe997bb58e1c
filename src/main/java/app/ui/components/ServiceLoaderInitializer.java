package app.ui.components;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * kind 0 and 1 do nothing and return unit. Any other value builds the service list.
 */
public final class ServiceLoaderInitializer implements st.a_2 {
    public ServiceLoaderInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return dt.u_2.a;
            case 1:
                return dt.u_2.a;
            default:
                {
                    // Statically resolved service list, failures reported like ServiceLoader
                    Iterator iterator;
                    try {
                        // A failure while building the list is wrapped as a
                        // ServiceConfigurationError, the same as a ServiceLoader lookup failure.
                        iterator = Arrays.asList(new za.g_2[]{new ta.d_2()}).iterator();
                    } catch (Throwable e) {
                        throw new ServiceConfigurationError(e.getMessage(), e);
                    }
                    return za.c_2.a(au.n_2.s(au.j_2.l(iterator)));
                }
        }
    }

    public final int kind;
}
