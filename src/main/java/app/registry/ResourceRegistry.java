/*
 * Keeps one ResourceRegistry, built during class initialization and exposed as instance.
 */
package app.registry;

import java.util.HashMap;

public final class ResourceRegistry {
    public static final ResourceRegistry instance;

    static {
        ResourceRegistry registry = new ResourceRegistry();

        new HashMap();
        instance = registry;
    }
}
