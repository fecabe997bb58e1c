// Analytics SDK stand-in: loads an SDK module by class name; a module that is in the build (its
// object's INSTANCE) joins ZennonixModule's registered modules, which the start then starts.
package tracking

import com.zoho.zennonix.core.ZennonixModule

object ModuleLoader {
    fun loadModule(className: String): Any? =
        try {
            val moduleClass = Class.forName(className, true, ModuleLoader::class.java.classLoader)
            val module = try { moduleClass.getField("INSTANCE").get(null) } catch (e: NoSuchFieldException) { null }
            if (module is ZennonixModule) ZennonixModule.registeredModules.add(module)
            moduleClass
        } catch (e: ClassNotFoundException) {
            null
        }
}
