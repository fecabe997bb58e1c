package app.coroutine.threading

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater

/**
 * Compose's node updater for the decompiled Java composables: Updater.set is an inline member of a
 * value class, which Java cannot call under its compiled name.
 */
object ComposerSetter {
    /** Sets [value] on the node being composed through [block] when the node is new or the value changed. */
    @JvmStatic
    fun <T, V> set(value: V, block: T.(V) -> Unit, composer: Composer) {
        Updater<T>(composer).set(value, block)
    }

    /**
     * A layout node's content: [content] (its modifier's materializer) runs on the node's updater,
     * then the node's content group [key] opens.
     */
    @JvmStatic
    fun materialize(changed: Int, content: Function3<Any?, Composer, Int, Any?>, composer: Composer, key: Int) {
        content.invoke(SkippableUpdater<Any>(composer), composer, changed)
        composer.startReplaceableGroup(key)
    }

    /** Remembers [hash] and sets [value] on the node as its composite key hash through [block]. */
    @JvmStatic
    fun <T> setKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }

    /** Closes a layout node's groups in order: true ends the node, false a replaceable group. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (isNode in booleanArrayOf(first, second, third, fourth)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }

    /** Runs a layout node's [content], then closes its groups in order: true ends the node, false a replaceable group. */
    @JvmStatic
    fun invokeContent(changed: Int, content: Function2<Composer, Int, Any?>, composer: Composer, first: Boolean, second: Boolean) {
        content.invoke(composer, changed)
        for (isNode in booleanArrayOf(first, second)) {
            if (isNode) composer.endNode() else composer.endReplaceableGroup()
        }
    }

    /** The node updater a modifier's materializer runs on (Compose's SkippableUpdater, boxed for Java). */
    @JvmStatic
    fun updater(composer: Composer): Any = SkippableUpdater<Any>(composer)
}
