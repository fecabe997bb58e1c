package app.collections

/** Kotlin's list builder under the name the Java callers use. */
object CollectionUtils {
    /** A new ArrayList of the given items (Kotlin's `arrayListOf`: the callers hand it on as one). */
    @JvmStatic
    fun <T> listOf(vararg items: T): ArrayList<T> = arrayListOf(*items)
}
