package app.click

/**
 * Base of the screens' presenters: the screen sets itself as [view] while it is shown, and the
 * presenter reports results to it only while one is attached. Some presenters pass a number when
 * made; nothing reads it.
 */
open class BasePresenter<V>(@Suppress("UNUSED_PARAMETER") flags: Int = 0) {

    var view: V? = null

    val isViewAttached: Boolean
        get() = view != null
}
