/*
 * Handles one click by running one of several screen actions, chosen by the integer given at
 * construction, after casting the stored target to the type that action needs. The sign-in action
 * first records privacy acceptance in preferences. It then routes by the sheet's login source to a
 * sign-in call, a root check, an account chooser or the login screen, and closes the sheet in
 * every case. The other actions dismiss a dialog, add a line item, ask about diagnostic sharing,
 * open a selection sheet, send a report request, open a video, submit a trip or confirm a trip
 * approval. The listener holds no state beyond its two constructor values.
 */
package com.zoho.accounts.zohoaccounts

import activities.expense.bulkperdiem.RecordBulkDratania
import activities.purchaserequest.AddPRLineItemActivity
import activities.report.ReportDetails
import activities.trip.create.TripCreateActivity
import activities.trip.detail.TripDetailsActivity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import presenter.ZiaAssistantFragment as AssistantFragment
import base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.expense.R
import com.zoho.finance.activities.PrivacySettingsActivity
import app.ui3.ZennonixTracker
import utils.putPreference
import app.listeners.DashboardClickListener
import app.network2.RequestSender
import ui.privacy.PrivacyAcceptListener
import ui.privacy.PrivacyDeclineListener
import requests.RequestOptions
import app.common.DialogHelper
import app.common.ExpenseUtil
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK as AccountsManager

/**
 * Click handler shared by many screens, where actionType selects the behaviour and target must be
 * the matching type: 0 a PrivacyPolicySheet, 1 a BottomSheetDialog, 2 RecordBulkDratania, 3
 * PrivacySettingsActivity, 4 AddPRLineItemActivity, 5 ReportDetails, 6 AssistantFragment, 7
 * TripCreateActivity, anything else TripDetailsActivity. A mismatched target throws
 * ClassCastException.
 */
class ActionClickListener3(private val actionType: Int, private val target: Any?) : View.OnClickListener {

    /**
     * The clicked view is read only by action 5, where its tag becomes a request argument.
     */
    override fun onClick(view : View) {
        when(actionType) {
            0 -> {
                val activity = target as PrivacyPolicySheet
                // This is written before the switch on loginSource, so every source,
                // privacy_screen included, records acceptance; apply() writes the change
                // asynchronously.
                PreferenceHelper.getPrefs(activity.requireContext()).edit().putBoolean("privacy_policy",true).apply()
                when(activity.loginSource) {
                    "login_screen" -> {
                        // If the sheet has no listener, listener!! throws NullPointerException
                        // before signIn starts and before the sheet can close.
                        AccountsManager.getInstance(activity.requireContext()).signIn(activity.requireContext(), activity.listener!!, activity.params)
                        activity.completeSheet(false,false)
                    }
                    "wechat_login_screen" -> {
                        val context = activity.requireContext()
                        val listener = activity.listener!!
                        val sdkImpl = AccountsManager.getInstance(context)
                        // On a rooted device, WeChat login is not started directly; the dialog
                        // gets a RootedDeviceCallback holding the SDK, the context and the
                        // listener. The sheet closes in both branches.
                        if (DeviceSecurityUtils.isRooted(context)) {
                            DeviceSecurityUtils.showRootedDeviceDialog(context, RootedDeviceCallback(sdkImpl, context, listener))
                            activity.completeSheet(false , false)
                        } else {
                            sdkImpl.startWeChatLogin(context, listener)
                            activity.completeSheet(false , false)
                        }
                    }
                    "privacy_screen" -> {
                        // Accepting from this source only stores the preference above and closes
                        // the sheet.
                        activity.completeSheet(false, false)
                    }
                    "account_chooser" -> {
                        // The host is cast to AppCompatActivity to reach its
                        // supportFragmentManager; the cast fails if the sheet has no host
                        // activity.
                        val hostActivity = activity.activity as AppCompatActivity
                        val listener = activity.listener
                        // Login parameters are rebuilt by parsing the raw "login_params"
                        // preference string as query parameters. They reach the new chooser under
                        // the "params" argument key, with the same listener.
                        val params = DeviceSecurityUtils.parseQueryParams(PreferenceHelper.getRawPreference(
                            activity.requireContext(),
                            "login_params"
                        ))
                        AccountChooserSheet().apply {
                            this.listener = listener
                            arguments = Bundle().apply {
                                putSerializable("params", params)
                            }
                            this.show(hostActivity.supportFragmentManager, "")
                        }
                        activity.completeSheet(false, false)
                    }
                    else -> {
                        // This is the fallback for any other loginSource, or a null one: it opens
                        // the SDK login screen with the sheet's title, params and message.
                        AccountsManager.getInstance(activity.requireContext()).showLoginScreen(activity.requireContext(), activity.listener, activity.title, activity.params, activity.message)
                        activity.completeSheet(false,false)
                    }
                }
            }
            1 -> {
                val activity = target as BottomSheetDialog
                activity.dismiss()
            }
            2 -> {
                val activity = target as RecordBulkDratania
                activity.addLineItemBeforeLast()
            }
            3 -> {
                val activity = target as PrivacySettingsActivity
                // Only a checked box turns on anonymous sending in the tracker and stores it; an
                // unchecked or missing binding shows a dialog and leaves the choice to the accept
                // and decline listeners.
                if(activity.binding != null && activity.binding!!.checkBox.isChecked){
                    activity.binding?.checkBox?.isChecked = true
                    ZennonixTracker.setSendAnonymousPermission(activity, true)
                    // The key joins the prefix and the zuid, so zuid 42 is stored under
                    // "user_send_anonymous_permission42".
                    activity.prefs.putPreference("user_send_anonymous_permission" + activity.zuid, true)
                }else{
                    val acceptListener = PrivacyAcceptListener(activity)
                    val declineListener = PrivacyDeclineListener(activity)
                    val alertDialog = AlertDialog.Builder(activity).create()
                    alertDialog.setTitle(activity.getString(R.string.zohofinance_common_send_diagnostic_information))
                    alertDialog.setMessage(activity.getString(R.string.zohofinance_common_diagnostic_information_hint))
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,activity.getString(R.string.zohofinance_android_send_anonymously),acceptListener)
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,activity.getString(R.string.zohofinance_android_include_email_address),declineListener)
                    alertDialog.show()
                }
            }
            4 -> (target as AddPRLineItemActivity).showSelectionSheet(1023)
            5 -> {
                val activity = target as ReportDetails
                // The sheet collapses before the connectivity check, so it also collapses when
                // offline.
                activity.collapseBottomSheet()

                if (ExpenseUtil.isNetworkConnected(activity)) {
                    activity.errorDialog?.dismiss()
                    // The clicked view's tag is converted with toString(), so a null tag gives
                    // "null". A report id of 123 gives "&entity_ids=123", and a null reportDetails
                    // gives "&entity_ids=null". apiController!! throws if no controller is set.
                    activity.apiController!!.sendRequest(
                        197,
                        view.tag.toString(),
                        "&entity_ids=" + activity.reportDetails?.getReport_id(),
                        "FOREGROUND_REQUEST",
                        RequestOptions.RequestPriority.HIGH,
                        "", HashMap(), "", 0
                    )
                    // The progress indicator is turned on only after the request has been handed
                    // off.
                    activity.setProgressVisible(true)
                } else {
                    // When offline, only a toast is shown: no request is sent, and the progress
                    // state is left as it was.
                    Toast.makeText(activity, activity.requireResources().getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
                }
            }
            6 -> {
                val fragment: BaseFragment = target as AssistantFragment
                // Two intents open the same video, first through an app-specific URI scheme and
                // then through a web URL.
                val opena = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("vnd.youtube:KEKZj3HEvgo")
                )
                val openb =Intent( Intent.ACTION_VIEW,Uri.parse("http://www.youtube.com/watch?v=KEKZj3HEvgo"))
                // startActivity throws when nothing handles the first URI; any Exception triggers
                // the web fallback, and a failure in that fallback propagates to the caller.
                try
                {
                    fragment.requireBaseActivity().startActivity(opena)
                }
                catch (ex:Exception)
                {
                    fragment.requireBaseActivity().startActivity(openb)
                }
            }
            7 -> {
                (target as TripCreateActivity).submitTrip()
            }
            else -> {
                // This branch takes every actionType outside 0 to 7, negative values included.
                val activity = target as TripDetailsActivity
                activity.collapseBottomSheet()
                // The next approver's name is appended to the confirmation text inside <b> tags.
                val nextApprover = activity.getNextApprover()
                // The dialog is stored in activity.errorDialog so the screen can reach it later;
                // the approve button is handled by DashboardClickListener with action 9 and this
                // activity.
                activity.errorDialog = DialogHelper.showDialog(
                    activity,
                    false,
                    activity.requireResources().getString(R.string.ze_approve_with_module_name, activity.requireResources().getString(R.string.ze_trip_small_label)),
                    activity.requireResources().getString(R.string.ze_common_approve_forward_confirmation, activity.requireResources().getString(R.string.ze_trip_small_label)) + " <b>" + nextApprover + "</b>",
                    activity.getString(R.string.approve),
                    activity.getString(R.string.cancel),
                    DashboardClickListener(9, activity)

                )
                // With cancelable set to false, back presses and outside touches do not dismiss
                // the dialog.
                activity.errorDialog?.setCancelable(false)
                activity.errorDialog?.show()
            }
        }
    }
}
