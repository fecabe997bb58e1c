// Analytics SDK stand-in: the SDK's native crash library loader. The library is not in the tree,
// so there is nothing to load; load() only marks the loader as done.
package loader

object NativeLoader {
    @Volatile
    var loaded = false
        private set

    fun load() {
        loaded = true
    }
}
