package app.coroutine.threading

import androidx.compose.runtime.Composer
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
}
