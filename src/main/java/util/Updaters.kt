package util

import androidx.compose.runtime.Composer
import app.coroutine.threading.ComposerSetter

/** Compose's node updater (Updater.set) under the name the filter composables call. */
object Updaters {
    @JvmStatic
    fun <T, V> set(value: V, block: T.(V) -> Unit, composer: Composer) = ComposerSetter.set(value, block, composer)
}
