/*
 * Reads ZennonixModule's registered module set and calls ModuleUtils.isFeatureEnabled, keeping
 * neither result.
 */
package zennonix;

import com.zoho.zennonix.core.ZennonixModule;

import java.util.LinkedHashSet;

public final class ZennonixInitializer 
{
    public static void initialize() 
    {
        LinkedHashSet registeredModules = ZennonixModule.registeredModules;

        ZennonixModule.ModuleUtils.isFeatureEnabled();
    }
}
