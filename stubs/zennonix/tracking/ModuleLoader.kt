// Analytics SDK stand-in: loads an SDK module by class name; the modules are not in the tree, so
// nothing is loaded.
package tracking

object ModuleLoader {
    fun loadModule(className: String): Any? =
        try {
            Class.forName(className, false, ModuleLoader::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
