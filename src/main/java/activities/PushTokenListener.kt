package activities

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Takes the push token the launcher asked for: a new token is kept as the registration id and the
 * sign-in scopes are enhanced with it; a failed request leaves both as they are.
 */
class PushTokenListener(private val activity: MainActivity) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) return
        val token = task.result ?: return
        activity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
            .putString("GCMRegistrationID", token).apply()
        activity.enhanceScopes(token)
    }
}
