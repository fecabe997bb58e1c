/*
 * Handles an activity result for the dashboard. When the w_2 check passes, it hides the chart
 * holder's scroll view and stores two flags: one that hides the notification banner and one
 * per-user push flag in the state's preferences. It then fetches push status if no token is
 * registered yet and Play Services is available.
 */
package app.gps

import android.view.View

import androidx.activity.result.ActivityResult

import common.AppDelegate

import d0.a_2

import p5.w_2

import push.PlayServices
import app.common.PushRegistrar

import utils.putPreference

class NotificationPermissionCallback(private val fragment: DashboardFragment) : a_2<ActivityResult> {

    override fun b(result: ActivityResult) {
        val checker = w_2(fragment.requireResources())
        // When the check fails, the result is ignored.
        if (w_2.a_2.a(checker.b)) {
            fragment.mBinding.chartHolderBinding.scrollView.visibility = View.GONE
            fragment.dashboardState?.let {
                putPreference(it.prefs, "hide_dashboard_notification_permission_banner", true)
            }
            fragment.dashboardState?.let {
                putPreference(it.sessionPrefs,
                    "user_push_notification_permission" + AppDelegate.getInstance().zuid, true)
            }
            fragment.dashboardState?.let {
                if (!it.prefs.getBoolean("isGCMTokenRegistered", false)) {
                    if (PlayServices.isAvailable()) {
                        PushRegistrar(fragment.requireResources()).fetchPushStatus()
                    }
                }
            }
        }
    }
}
