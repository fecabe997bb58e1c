package activities.trip.create

/**
 * The trip form as its presenter sees it: [update] tells it what changed (the code in [what], with
 * the reply when there is one), [showResult] hands it a request's reply by the request's tag.
 */
interface CreateTripsView {
    fun update(data: Any? = null, what: Int)
    fun showResult(requestTag: String, code: Int, data: Any?)
}
