/*
 * Builds one static h_2 at class load that maps three class keys to singleton instances, with a
 * parent taken from h_2.a_2.a.
 */
package di;

import java.util.HashMap;

import ih.g_2;
import ih.h_2;

public abstract class ServiceRegistry {

    public static final h_2 registry;

    static {
        HashMap registeredServices = new HashMap();
        HashMap factories = new HashMap();
        g_2 parent = h_2.a_2.a;
        OrgSetupView orgSetup = OrgSetupView.INSTANCE;
        registeredServices.put(ServiceRegistry.class, orgSetup);
        // Each key is removed from the factories map after its instance is put, so no key ends up
        // in both maps.
        factories.remove(ServiceRegistry.class);
        EngagementManagerImpl engagement = EngagementManagerImpl.INSTANCE;
        registeredServices.put(uh.b_2.class, engagement);
        factories.remove(uh.b_2.class);
        AttachmentView2 attachment = AttachmentView2.INSTANCE;
        registeredServices.put(uh.a_2.class, attachment);
        factories.remove(uh.a_2.class);
        registry = new h_2(new HashMap(registeredServices), new HashMap(factories), parent);
    }

    public abstract uh.b_2 getProvider();
}
