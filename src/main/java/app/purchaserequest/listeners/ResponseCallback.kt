package app.purchaserequest.listeners

/**
 * The purchase request form as its presenter sees it: refreshView(data, status) with status 1
 * loading, 2 loaded, 4 form loaded, 5/6 saved, 7 page layouts; and the network status of a failed
 * request. Written from PurchaseRequestDetailPresenter's calls.
 */
interface ResponseCallback {
    fun refreshView(data: Any? = null, status: Int)

    fun showNetworkStatus(tag: String, status: Int, data: Any?)
}
