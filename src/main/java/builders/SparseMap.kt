package builders

/**
 * A map being built: filled while mutable, then locked by setting immutable; compact() trims the
 * storage to the entries held.
 */
class SparseMap<V>(initialCapacity: Int) {
    private var keys = arrayOfNulls<Any?>(initialCapacity)
    private var values = arrayOfNulls<Any?>(initialCapacity)

    var size: Int = 0
        private set

    var immutable: Boolean = false

    fun compact() {
        keys = keys.copyOf(size)
        values = values.copyOf(size)
    }

    companion object {
        @JvmField
        val EMPTY: SparseMap<Nothing> = SparseMap<Nothing>(0).also { it.immutable = true }
    }
}
