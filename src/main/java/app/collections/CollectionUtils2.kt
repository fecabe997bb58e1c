package app.collections

/**
 * Kotlin's collection functions under the name the Java callers use. The last argument of
 * joinToString is the default-argument mask those calls carry: a null prefix, postfix or
 * transform takes Kotlin's default.
 */
object CollectionUtils2 {
    /** The two lists one after the other (Kotlin's `plus`), as a new ArrayList. */
    @JvmStatic
    fun merge(first: Collection<*>, second: Collection<*>): ArrayList<Any?> = ArrayList<Any?>(first).apply { addAll(second) }

    @JvmStatic
    fun joinToString(
        items: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        defaults: Int
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)

    /** The items after the first count. */
    @JvmStatic
    fun subset(items: Iterable<*>, count: Int): List<*> = items.drop(count)

    /** The item at index, or null when the list is shorter. */
    @JvmStatic
    fun getOrNull(index: Int, items: List<*>): Any? = items.getOrNull(index)

    /** The list's first item (Kotlin's `first`: an empty list throws). */
    @JvmStatic
    fun <T> first(items: List<T>): T = items.first()

    /** The list's last item (Kotlin's `last`: an empty list throws). */
    @JvmStatic
    fun <T> last(items: List<T>): T = items.last()
}
