package autocomplete

import android.view.View
import viewholders.AutoCompleteViewHolder
import com.squareup.picasso.Callback

/**
 * The result of loading a user's photo in a picker row: once it loads the photo replaces the
 * placeholder; when it fails the placeholder stays.
 */
class ImageLoadCallback(private val holder: AutoCompleteViewHolder) : Callback {
    override fun onSuccess() {
        holder.photo?.visibility = View.VISIBLE
        holder.placeholder?.visibility = View.GONE
    }

    override fun onError(e: Exception) {
        holder.photo?.visibility = View.GONE
        holder.placeholder?.visibility = View.VISIBLE
    }
}
