package profile

import android.app.Activity
import android.widget.ImageView
import com.squareup.picasso.Callback
import com.zoho.expense.R

/** The drawer's profile photo load: when the photo can't be had, the empty user photo stands. */
class ImageCallback(private val activity: Activity) : Callback {

    override fun onSuccess() {}

    override fun onError(e: Exception) {
        activity.findViewById<ImageView>(R.id.profile_pic)?.setImageResource(R.drawable.zf_empty_user_photo)
    }
}
