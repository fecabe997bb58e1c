/*
 * Provides the singleton analytics module that shows the tracking-consent dialogs, opens the
 * analytics settings screen and passes engagement records to the engagement manager. Both popups
 * share the "dontShowConsentAgain" flag in the "analytics_settings" preferences. When a caller
 * passes notTrackingAutomatically as true, the popups read this flag to skip showing and set it
 * after showing, and resetConsentPref clears it. The two tracking-status flags decide whether the
 * lifecycle-listener getters return a listener or null.
 */
package com.zoho.apptics.analytics

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.consent.AppticsConsent
import com.zoho.apptics.core.ZennonixModule
import com.zoho.apptics.core.ThemeHelper
import com.zoho.apptics.engagement.Engagement
import com.zoho.apptics.engagement.EngagementManager
import com.zoho.apptics.lifecycle.ActivityLifecycleListener
import com.zoho.apptics.lifecycle.AppLifecycleListener
import com.zoho.apptics.modules.AppticsModules
import com.zoho.apptics.ui.ZennonixAnalyticsSettingsActivity
import concurrency.ApplicationScope as CoroutineHelper
import com.zoho.expense.R

object ZennonixAnalytics :ZennonixModule() {

	/**
	 * Read by moduleAppLifeCycle, which returns null instead of the app lifecycle listener when
	 * this is false.
	 */
	var automaticSessionsTrackingStatus = true
	var automaticActivityTrackingStatus = true

	@JvmOverloads
	fun showDefaultDeviceTrackingConsent(activity: Activity, notTrackingAutomatically:Boolean = false, callback: (() -> Unit)? = null) {
		// The stored flag is consulted only when the caller passes true, so with the default false
		// the dialog is shown on every call.
		val shouldDontShowConsentAgain = notTrackingAutomatically && analyticsPref.getBoolean("dontShowConsentAgain",false)
		if(shouldDontShowConsentAgain) {
			callback?.invoke()
			return
		}
		var version = ThemeHelper.version
		val wrapper = ThemeHelper.wrap(activity)

		// NoClassDefFoundError is thrown when the Material builder class cannot be loaded at
		// runtime, so the plain AppCompat builder is used with the same theme.
		val builder = try {MaterialAlertDialogBuilder(activity,popupThemeRes)} catch (e: NoClassDefFoundError){
			AlertDialog.Builder(activity,popupThemeRes)
		}
		// Each of the three buttons stores its own consent status and then runs the callback;
		// since the dialog is not cancelable, the callback runs only through a button press.
		builder.setTitle(wrapper.resources.getString(R.string.zennonix_user_permission_title))
			.setMessage(wrapper.resources.getString(R.string.zennonix_user_permission_desc))
			.setPositiveButton(wrapper.resources.getString(R.string.zennonix_user_permission_opt1)) { _, _ ->
				AppticsConsent.getInstance().setConsentStatus(1)
				callback?.invoke()
			}.setNeutralButton(wrapper.resources.getString(R.string.zennonix_user_permission_opt2)) { _, _ ->
				AppticsConsent.getInstance().setConsentStatus(4)
				callback?.invoke()
			}.setNegativeButton(wrapper.resources.getString(R.string.zennonix_user_permission_opt3)) { _, _ ->
				AppticsConsent.getInstance().setConsentStatus(-1)
				callback?.invoke()
			}.setCancelable(false).create().show()

		// The flag is written right after show(), before the user picks anything, so the dialog
		// counts as shown even if it is never answered.
		if(notTrackingAutomatically)
		analyticsPref.edit().putBoolean("dontShowConsentAgain",true).apply()

	}

	/**
	 * Clearing the flag lets the next call with notTrackingAutomatically true show a popup again.
	 */
	fun resetConsentPref(){
		analyticsPref.edit().putBoolean("dontShowConsentAgain",false).apply()
	}

	@JvmStatic
	@JvmOverloads
	fun showReviewTrackingSettingsPopup(activity: Activity,callback: (()-> Unit)? = null,@DrawableRes resId:Int= -1, notTrackingAutomatically: Boolean= false) {
		// Unlike the consent dialog, this skip path returns without invoking the callback.
		val shouldDontShowConsentAgain = notTrackingAutomatically && analyticsPref.getBoolean("dontShowConsentAgain",false)
		if(shouldDontShowConsentAgain) {
			return
		}
		var version = ThemeHelper.version
		val wrapper = ThemeHelper.wrap(activity)
		var root = LayoutInflater.from(ContextThemeWrapper(activity, popupThemeRes))
		val contentView = root.inflate(R.layout.zennonix_review_consent_layout, null)
		contentView.findViewById<TextView>(R.id.title).text = wrapper.resources.getString(R.string.zennonix_privacy_onboarding_label)
		contentView.findViewById<TextView>(R.id.desc).text = wrapper.resources.getString(R.string.zennonix_privacy_onboarding_description)
		contentView.findViewById<TextView>(R.id.customizeButton).text = wrapper.resources.getString(R.string.zennonix_privacy_onboarding_button_title_reviewprivacy)
		// The default of -1 leaves the logo from the layout unchanged.
		if(resId != -1)
			contentView.findViewById<ImageView>(R.id.logo_image).setImageResource(resId)

		val builder = try {MaterialAlertDialogBuilder(activity,popupThemeRes)}catch (e:NoClassDefFoundError){
			AlertDialog.Builder(activity,popupThemeRes)
		}
		builder.setView(contentView)
		val dialog = builder.setCancelable(false).create()

		// A supplied callback takes the place of opening the settings screen; the dialog is
		// dismissed in both cases.
		contentView.findViewById<TextView>(R.id.customizeButton).setOnClickListener {
			if (callback != null) {
				callback()
			} else {
				openSettings(activity)
			}
			dialog.dismiss()
		}
		dialog.show()
		// This if guards the preference write below the blank line, so the flag is set only for
		// callers passing true.
		if(notTrackingAutomatically)

		analyticsPref.edit().putBoolean("dontShowConsentAgain", true).apply()

	}

	fun openSettings(activity: Activity) {
		activity.startActivity(Intent(activity, ZennonixAnalyticsSettingsActivity::class.java))

	}

	/**
	 * Each access calls getPreference again rather than caching the result.
	 */
	internal val analyticsPref:SharedPreferences get() =
		getPreference("analytics_settings")


	internal fun addEngagementData(engagement: Engagement){
		getEngagementManager().add(engagement)
	}

	/**
	 * The flush runs in a launched coroutine, so this method returns before the flush finishes.
	 */
	fun flush(){
		CoroutineHelper.launch {
			getEngagementManager().flush()
		}
	}
	override fun onInit() {

	}

	internal val engagementManager: EngagementManager
		get() = getEngagementManager()

	override val moduleName: ZennonixModule.ModuleName
		get() = ZennonixModule.ModuleName.ANALYTICS

	override val moduleActivityLifeCycle: ActivityLifecycleListener?
		get() = when(automaticActivityTrackingStatus){
			true -> AppticsModules.activityLifecycleModule.value
			false -> null
		}

	override val moduleAppLifeCycle: AppLifecycleListener?
		get() = when(automaticSessionsTrackingStatus){
			true -> AppticsModules.appLifecycleModule.value
			false -> null
		}
}
