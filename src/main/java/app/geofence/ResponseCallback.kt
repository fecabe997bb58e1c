/*
 * A single function object whose behaviour is chosen by id. Id 0 queues a debug log line for a
 * LocationTracker owner. Id 1 hides a travel details fragment's progress indicator and reports the
 * response error. Any other id compares a comment's id with the owner's data hash entry.
 */
package app.geofence

import concurrency.ApplicationScope as Launcher
import com.zoho.finance.model.comments.CommentDetails
import response.ResponseHolder
import settings.traveldocuments.view.BaseSettingsActivity
import mileage.tracking.AppendDebugLogLambda
import traveldetails.view.TravelDetailsFragment

internal class ResponseCallback(val id: Int, val owner: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (id) {
            0 -> {
                val ctx = (owner as LocationTracker).context
                Launcher.launch((AppendDebugLogLambda(ctx, null, "RegActTransition")))
            }
            1 -> {
                val value = p1 as ResponseHolder
                val fragment = owner as TravelDetailsFragment

                fragment.setProgressVisible(false)
                (fragment.getActivity() as BaseSettingsActivity).handleError(value.code, value.message, "FOREGROUND_REQUEST")
            }
            else -> {
                // Only this branch returns a Boolean; the other branches fall through to Unit.
                val result = p1 as CommentDetails
                return result.comment_id == (owner as ResponseHolder).getDataHash()?.get("id") as String
            }
        }
        return Unit
    }
}
