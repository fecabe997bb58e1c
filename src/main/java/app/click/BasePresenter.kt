package app.click

/**
 * The presenters' common base: holds the screen they report to. A screen sets `view` when it makes
 * its presenter; results that arrive while no view is attached are dropped by the presenters.
 */
open class BasePresenter<V>(@Suppress("UNUSED_PARAMETER") flags: Int = 0) {

    @JvmField
    var view: V? = null

    val mView: V?
        get() = view

    val isViewAttached: Boolean
        @JvmName("viewAttached") get() = view != null

    fun isViewAttached(): Boolean = view != null

    fun isAttached(): Boolean = isViewAttached()
}
