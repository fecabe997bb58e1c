/*
 * Runs the sign-in, sign-up and first data-download screen. The account SDK callbacks feed
 * handleLoginSuccess or handleLoginFailure. On success, these store the user's details and start a
 * chain of ApiController requests. Replies come back through the two NetworkCallback methods:
 * onError reads each entityType and sends the next requests (6, then 31 or 135 and 222, then
 * background lists and downloads), while a foreground reply in onResult sends the user to
 * AppSyncFailureActivity. finishedTaskCount, saved across recreation, counts the three counted
 * steps and drives the progress bar; at FIN_TASK the activity opens MainNavigationActivity unless
 * organization creation was launched. The dialog field is shared with the nested click listeners
 * that dismiss it.
 */
package activities

import activities.errorhandler.AppSyncFailureActivity
import activities.organization.CreateOrganization
import activities.trip.create.PlaceTables
import zennonix.analytics.EventTracker
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import api.ApiController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.DCLData as t0_2
import com.zoho.accounts.zohoaccounts.IAMConfig as w0_2
import com.zoho.accounts.zohoaccounts.IAMErrorCodes as x0_2
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK as y0_2
import com.zoho.accounts.zohoaccounts.IAMToken as y1_2
import com.zoho.accounts.zohoaccounts.IAMTokenCallback as z1_2
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.expense.R
import com.zoho.finance.activities.ZFGSFragmentActivity
import com.zoho.finance.common.BaseAppDelegate
import common.AppDelegate
import database.ContractUris
import database.ExpenseDatabaseHelper
import app.ui.login.AccountDialogFragment
import main.MainNavigationActivity
import model.settings.Company
import model.settings.Policy
import model.signup.SignupDetails
import app.network2.NetworkCallback
import com.google.android.gms.common.GoogleApiAvailability
import androidx.loader.content.CursorLoader as CursorQuery
import requests.RequestOptions
import response.ResponseHolder
import app.ui3.AppUtils
import app.ui3.ZennonixTracker
import app.ui3.RootDeviceHelper
import app.common.DialogHelper
import app.common.ExpenseUtil
import app.expense.ExpenseApi
import androidx.work.impl.utils.CancelWorkRunnable
import androidx.work.impl.WorkManagerImpl as WorkManagerInstance
import java.io.UnsupportedEncodingException
import java.text.DateFormat
import java.text.Format
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.HashMap
import java.util.TimeZone

/**
 * Both ApiController instances are built with this activity as their callback, so every reply to a
 * request sent here comes back to onResult or onError.
 */
class GSFragmentActivity : ZFGSFragmentActivity(), NetworkCallback {

	private lateinit var progressBar: ProgressBar
	/**
	 * Set only when case 6 sends the user to CreateOrganization; it stops the FIN_TASK check in
	 * onError from also opening MainNavigationActivity.
	 */
	private var orgCreationLaunched = false
	/**
	 * Read once in onCreate; when true, rfidFragments is read from the intent and later forwarded
	 * to MainNavigationActivity.
	 */
	private var fromPushNotification = false
	/**
	 * Passed through unchanged to MainNavigationActivity as isShowGettingStarted.
	 */
	private var showGettingStarted = false
	private lateinit var syncManager: ApiController
	private lateinit var servicePrefs: SharedPreferences
	/**
	 * Comes from the "id" extra; when null or empty, case 6 picks the default org with user_status
	 * 1 instead of matching organization_id.
	 */
	private var requestedOrgId: String? = null
	private var rfidFragments: Array<String>? = null
	/**
	 * Counts finished counted steps: case 6, case 135 and the force-refresh case 222 in onError.
	 * Once it equals FIN_TASK it is pushed to FIN_TASK + 1, so navigation happens once. It is also
	 * the progress bar value, whose max is 3.
	 */
	private var finishedTaskCount = 0
	private lateinit var appResources: Resources
	/**
	 * The one open error dialog; the listener classes below dismiss it through the activity, so it
	 * is assigned before show is called.
	 */
	private var dialog: AlertDialog? = null

	/**
	 * Handler for the plain login started by startLogin; it tags results with "login", so
	 * trackReminderConversion and the tracker use the login screen names.
	 */
	@JvmField val loginCallback =
		object : z1_2() {
			override fun onTokenFetchComplete(tokenResponse: y1_2) {
				handleLoginSuccess(tokenResponse, "login")
			}

			override fun onTokenFetchFailed(accountsErrorCode: x0_2) {
				handleLoginFailure(accountsErrorCode, "login")
			}

			override fun onTokenFetchInitiated() {
				showProgress(true)
			}
		}

	/**
	 * Hides progress, records the reminder conversion, then picks a dialog from the error name.
	 * Token-limit errors get a dialog whose button restarts login. NETWORK_ERROR and
	 * user_cancelled get no dialog. Every other error gets a contact-us dialog. The failure event
	 * is tracked in all cases.
	 */
	private fun handleLoginFailure(accountsErrorCode: x0_2, action: String) {
		progressDialog.dismiss()
		showProgress(false)
		trackReminderConversion(action, false, accountsErrorCode, null)
		val accountsErrorCodeName = accountsErrorCode.name
		when {
			accountsErrorCodeName == x0_2.refresh_token_limit_reached.name || accountsErrorCodeName == x0_2.token_limit_reached.name -> {
				//Refresh Token Limit Reached / Token Limit Reached
				dialog = DialogHelper.showDialogWithCheckbox(
					this, true, appResources
						.getString(R.string.refreshtoken_exceeded_title),
					appResources.getString(R.string.refreshtoken_exceeded_desc), appResources.getString(R.string.ze_android_remove), appResources
						.getString(R.string.ze_common_okay),
					ExpenseFormState(this),
					null, false, ""
				)
				dialog!!.show()
			}

			accountsErrorCodeName != x0_2.NETWORK_ERROR.name && accountsErrorCodeName != x0_2.user_cancelled.name -> {
				dialog = DialogHelper.showDialogWithCheckbox(
					this, true, appResources.getString(R.string.login_error),
					appResources.getString(R.string.login_failed_message), appResources.getString(R.string.zohoinvoice_android_contact_us), appResources
						.getString(R.string.ze_common_okay),
					AnalyticsLogger(this, accountsErrorCode), null, false, ""
				)
				dialog!!.show()
			}
		}
		val properties = HashMap<String, Any?>()
		properties["error"] = accountsErrorCode.description
		properties["error_trace"] = accountsErrorCode.trace.toString()
		ZennonixTracker.trackEventWithProperties("failure", action, properties)
	}

	/**
	 * Serves login, Google login and sign-up. On OK status it saves data-centre and user details
	 * to ServicePrefs, reloads preferences and starts the request chain. A non-OK status shows the
	 * contact-us dialog and tracks the failure instead.
	 */
	private fun handleLoginSuccess(tokenResponse: y1_2, action: String) {
		progressDialog.dismiss()
		if (tokenResponse.status.name == x0_2.OK.name) {

			showProgress(true)

			y0_2.getInstance(this)
			val currentUser: UserData? = y0_2.userData
			// Any exception from getTargetDCLData is caught and gives null, so a missing data
			// centre leaves the dc_* keys as they were and login still goes on.
			val domainToSet: t0_2? =
				if (currentUser != null) {
					try {
						t0_2.getTargetDCLData(currentUser.dcLocations, currentUser.location)
					} catch (e: Exception) {
						null
					}
				} else {
					null
				}
			if (domainToSet != null) {
				getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit().putBoolean("is_prefix", domainToSet.isPrefixed).putString("dc_basedomain", domainToSet.baseDomain).putString("dc_prefix", domainToSet.location).apply()
			}

			// User details are read again after the data-centre write; with a null user, the
			// putString calls pass null, which removes those keys.
			y0_2.getInstance(this)
			val currentUserPost: UserData? = y0_2.userData
			val sp = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
			sp.edit().putString("zuid", currentUserPost?.zuid).putString("name_of_current_user", currentUserPost?.displayName).putString("login_id", currentUserPost?.email).apply()
			val spref = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
			// refresh is cleared here, as it is on the non-login path of onCreate.
			spref.edit().putBoolean("refresh", false).apply()
			(applicationContext as AppDelegate).loadPreferences()
			trackReminderConversion(action, true, null, null)
			AppDelegate.getInstance().initLiveChat()
			if (action == "sign_up") {
				// An empty token means no sign-up details came back, so the normal org-list
				// request (6) runs instead.
				if (TextUtils.isEmpty(tokenResponse.token)) {
					fetchDetailedList()
				} else {
					// The token text is parsed as SignupDetails JSON; its company, country, state
					// and phone fields seed the matching ServicePrefs keys.
					val signUpDetail = BaseAppDelegate.logger.fromJson<SignupDetails>(
						tokenResponse.token,
						SignupDetails::class.java
					)
					val servicePrefs =
						getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
					servicePrefs.putString("org_name", signUpDetail.company_name).putString("org_country_code", signUpDetail.country_code).putString("org_state", signUpDetail.org_state).putString("phone_number", signUpDetail.phone_number).apply()
					// The sign_up flag travels in the request's data hash and returns in
					// holder.dataHash, where case 31 of onError reads it to set isFromSignup.
					val hashMap = HashMap<String, Any>()
					hashMap["sign_up"] = true
					syncManager.sendRequest(
						31,
						"",
						"",
						"FOREGROUND_REQUEST",
						RequestOptions.RequestPriority.IMMEDIATE,
						"",
						hashMap,
						"",
						ZERO
					)
					// secondaryProgress marks that the first request has gone out; the main
					// progress follows finishedTaskCount.
					progressBar.secondaryProgress = 1
				}
			} else {
				fetchDetailedList()
			}
			ZennonixTracker.trackEvent("success", action)
		} else {
			// The token fetch can complete with a non-OK status; trackReminderConversion then
			// takes the error from tokenResponse, because errorCode is passed as null.
			showProgress(false)
			trackReminderConversion(action, false, null, tokenResponse)
			dialog = DialogHelper.showDialogWithCheckbox(
				this, true, appResources.getString(R.string.login_error),
				appResources.getString(R.string.login_failed_message), appResources.getString(R.string.zohoinvoice_android_contact_us), appResources
					.getString(R.string.ze_common_okay),
				ClickHandler4Listener(
					this,
					tokenResponse
				), null, false, ""
			)
			dialog!!.show()

			val error = tokenResponse.status
			val properties = HashMap<String, Any?>()
			properties["error"] = error.description
			properties["error_trace"] = error.trace.toString()
			ZennonixTracker.trackEventWithProperties("failure", action, properties)
		}
	}

	/**
	 * Under a Chinese locale both the Google button and the sign-up button are hidden; otherwise
	 * both are shown.
	 */
	private fun updateSignInVisibility() {
		findViewById<View>(R.id.google_sign_in_button)!!.visibility =
			if (AppUtils.isChineseLocale(this)) View.GONE else View.VISIBLE
		findViewById<View>(R.id.signup)!!.visibility =
			if (AppUtils.isChineseLocale(this)) View.GONE else View.VISIBLE
	}

	/**
	 * Sends request 6 with the detailed-list and format flags under the foreground tag. Its reply
	 * reaches case 6 of onError or, as a foreground reply, onResult.
	 */
	private fun fetchDetailedList() {
		syncManager.sendRequest(6, "", "&detailedlist=true&formatneeded=true", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", 0)
		progressBar.secondaryProgress = 1
	}

	/**
	 * Swaps the sign-in widget for the progress widget. Hiding progress calls
	 * updateSignInVisibility rather than simply showing the Google button, so the locale rule
	 * holds again.
	 */
	private fun showProgress(showProgress: Boolean) {
		if (showProgress) {
			findViewById<View>(R.id.google_sign_in_button)!!.visibility = View.GONE
			findViewById<View>(R.id.signin_widget)!!.visibility = View.GONE
			findViewById<View>(R.id.progress_widget)!!.visibility = View.VISIBLE
		} else {
			updateSignInVisibility()
			findViewById<View>(R.id.signin_widget)!!.visibility = View.VISIBLE
			findViewById<View>(R.id.progress_widget)!!.visibility = View.GONE
		}
	}

	/**
	 * Acts only when the activity was opened with src "isFromReminderNotifications". On failure,
	 * errorCode or tokenResponse must be non-null, since the else branch dereferences
	 * tokenResponse with !!.
	 */
	private fun trackReminderConversion(
		action: String,
		isSuccess: Boolean,
		errorCode: x0_2?,
		tokenResponse: y1_2?
	) {
		if (intent != null && intent.getStringExtra("src") != null && intent.getStringExtra(
				"src") == "isFromReminderNotifications") {
			val notificationCount = intent.getIntExtra("count", 0)
			// After a success, or a failure with count above 1, notification 4768 is cancelled and
			// all WorkManager work is cancelled on its task thread. Example: count 1 with a
			// failure leaves both in place.
			if (isSuccess || notificationCount > 1) {
				val notificationBuilderManager =
					applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
				notificationBuilderManager.cancel(4768)
				val workManager =
					WorkManagerInstance.getInstance()
						?: throw IllegalStateException("WorkManager is not initialized properly.  The most likely cause is that you disabled WorkManagerInitializer in your manifest but forgot to call WorkManager#initialize in your Application#onCreate or a ContentProvider.")
				val syncTask =
					CancelWorkRunnable.forAll(workManager)
				workManager.workTaskExecutor.executeOnTaskThread(syncTask)
			}
			// The screen name defaults to the login pair and is replaced for google_login and
			// sign_up.
			var screenConstant =
				if (isSuccess) "login_success-DOWNLOAD_CONVERSION" else "login_failure-DOWNLOAD_CONVERSION"
			if (action == "google_login") {
				screenConstant =
					if (isSuccess) "google_login_success-DOWNLOAD_CONVERSION" else "google_login_failure-DOWNLOAD_CONVERSION"
			} else if (action == "sign_up") {
				screenConstant =
					if (isSuccess) "signup_success-DOWNLOAD_CONVERSION" else "signup_failure-DOWNLOAD_CONVERSION"
			}
			val properties = HashMap<String, Any?>()
			// A count of 0 is reported as reminder_notification_one; any other count, including 1,
			// as reminder_notification_two.
			if (notificationCount == 0) {
				properties["src"] = "reminder_notification_one"
			} else {
				properties["src"] = "reminder_notification_two"
			}
			if (!isSuccess) {
				if (errorCode != null) {
					properties["error"] = errorCode.description
					properties["error_trace"] = errorCode.trace.toString()
				} else {
					properties["error"] = tokenResponse!!.status.description
					properties["error_trace"] =
						tokenResponse.status.trace.toString()
				}
			}
			ZennonixTracker.trackScreenWithProperties(
				screenConstant,
				properties
			)
		}
	}

	/**
	 * The reply is cast to ResponseHolder for every entity. Entity 131 only records a failure
	 * screen. Any other reply under the foreground tag ends setup: both tags are cancelled, and
	 * AppSyncFailureActivity starts in a new, cleared task carrying the code, message and entity.
	 * Background replies other than 131 get no handling here.
	 */
	override fun onResult(entityType: Int?, response: Any?, requestTag: String) {
		val holder = response as ResponseHolder
		if (entityType == 131) {
			val trackEvent = HashMap<String, Any?>()
			trackEvent["error"] = holder.message
			ZennonixTracker.trackScreenWithProperties(
				"signin_stats_failure-DOWNLOAD_CONVERSION",
				trackEvent
			)
		} else if (requestTag == "FOREGROUND_REQUEST") {
			finishedTaskCount++
			progressBar.progress = finishedTaskCount
			// The is_invited_user extra is kept in ServicePrefs before the activity leaves.
			if (intent.getBooleanExtra("is_invited_user", false)) {
				val editor = servicePrefs.edit()
				editor.putBoolean("is_invited_user", true).apply()
			}
			syncManager.cancelByTag("FOREGROUND_REQUEST")
			syncManager.cancelByTag("BACKGROUND_REQUEST")
			val errorType = entityType
			val errorCode = holder.code
			val errormessage = holder.message
			val isUserInvitedInOtherOrg =
				intent.getBooleanExtra("is_invited_user", false)
			val trackEvent = hashMapOf<String, Any?>("error_message" to errormessage)
			trackEvent["error_code"] = errorCode.toString()
			ZennonixTracker.trackScreenWithProperties(
				"sync_error-APP_SYNC_FAILURE",
				trackEvent
			)

			val newIntent = Intent(this, AppSyncFailureActivity::class.java)
			newIntent.putExtra("errormessage", errormessage)
			newIntent.putExtra("errorCode", errorCode)
			newIntent.putExtra("entity", errorType)
			newIntent.putExtra(
				"is_user_invited_in_other_org",
				isUserInvitedInOtherOrg
			)
			newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
			// Pushing the count past FIN_TASK stops any later onError call from reaching the
			// equality check and opening MainNavigationActivity.
			finishedTaskCount = FIN_TASK + 1
			progressBar.progress = progressBar.max + 1
			startActivity(newIntent)
			finish()
		}
	}

	/**
	 * Reads the launch extras and restores finishedTaskCount. It then either shows the sign-in
	 * screen (isLogin, default true) or skips it and sends request 6 at once. A true loginRequest
	 * extra starts login immediately in either case.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		appResources = resources

		val intent = intent
		val isDisplayInitialReminderScreen = intent.getBooleanExtra("isLogin", true)

		fromPushNotification = intent.getBooleanExtra("isFromPushNotification", false)
		showGettingStarted = intent.getBooleanExtra("isShowGettingStarted", false)

		servicePrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
		// Restoring the count keeps a recreated activity from restarting progress at zero or
		// missing the FIN_TASK check.
		savedInstanceState?.let { bundle -> finishedTaskCount = bundle.getInt("finishedTaskCount") }
		syncManager = ApiController(applicationContext, this)

		val color = appResources.getColor(R.color.colorPrimaryWhite)
		w0_2.instance.chromeTabColor = color
		if (fromPushNotification) {
			rfidFragments = intent.getStringArrayExtra("rfidFragments")
		}
		requestedOrgId = intent.getStringExtra("id")

		progressBar = findViewById(R.id.download_progress)!!
		// The max equals FIN_TASK, so each counted step moves the bar by one; values set above the
		// max after finishing only fill it.
		progressBar.max = 3
		findViewById<TextView>(R.id.download_data_text_view)!!
			.setTextColor(appResources.getColor(R.color.colorPrimary))

		// The root warning stores the user's choice under
		// can_show_rooted_device_dialog_in_getting_started, and the second callback closes the
		// activity when it receives false.
		if (isDisplayInitialReminderScreen) {
			RootDeviceHelper.showRootWarning(
				this,
				getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
					.getBoolean("can_show_rooted_device_dialog_in_getting_started", true),
				{ b ->
					getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit()
						.putBoolean("can_show_rooted_device_dialog_in_getting_started", b).apply()
				},
				{ x ->
					if (!x) {
						finish()
					}
				},
				appResources.getString(R.string.app_name), { true },
				false
			)

			findViewById<Button>(R.id.signup)!!.background =
				appResources.getDrawable(R.drawable.solid_state_list_drawable_primary)
			findViewById<Button>(R.id.signup)!!.setTextColor(appResources.getColor(R.color.white))
			val login = findViewById<Button>(R.id.login)!!
			login.background =
				appResources.getDrawable(R.drawable.plain_state_list_drawable_primary_stroke)
			login.setTextColor(appResources.getColor(R.color.colorPrimary))

			updateSignInVisibility()
		} else {
			// Without the sign-in screen, refresh is cleared and the org list is fetched directly.
			val editor = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
			editor.putBoolean("refresh", false).apply()
			fetchDetailedList()
		}

		if (intent.getBooleanExtra("loginRequest", false)) {
			startLogin()
		}

		val contactSupportLayout = findViewById<LinearLayout>(R.id.contact_support_widget)!!
		contactSupportLayout.visibility = View.VISIBLE
		// Tracking runs only with diagnostics on, and any exception there is swallowed, so the
		// feedback screen still opens.
		contactSupportLayout.setOnClickListener {
			try {
				if (BaseAppDelegate.getInstanceOrNull()?.diagnosticsEnabled == true) {
					EventTracker.trackEvent("email_support_from_getting_started-CONTACT_SUPPORT", null)
				}
			} catch (e: Exception) {
				e.message
				BaseAppDelegate.getInstanceOrNull()
			}
			val context: Context = this
			ExpenseUtil.openFeedbackScreen(
				context, 0, true, "", 0,
				context.getString(R.string.from_getting_started), ""
			)
		}
	}

	/**
	 * Pairs with the restore in onCreate under the same key.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		outState.putInt("finishedTaskCount", finishedTaskCount)
		super.onSaveInstanceState(outState)
	}

	/**
	 * Carries the main setup flow. Every call builds a timestamp in the stored org timezone
	 * (pattern yyyy-MM-dd'T'HH:mm:ssZ, default Asia/Calcutta) for the per-list last-modified keys.
	 * The entity switch runs next, then the FIN_TASK check, and the editor is applied last.
	 */
	override fun onError(entityType: Int?, response: Any?) {
		val holder = response as ResponseHolder
		val editor = servicePrefs.edit()
		val currentTimeStamp = Calendar.getInstance() as GregorianCalendar
		val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
		sdf.timeZone =
			TimeZone.getTimeZone(servicePrefs.getString("timezone", "Asia/Calcutta"))
		val lastUpdatedTime = sdf.format(currentTimeStamp.time)
		// A 131 reply here turns can_track_download_conversion off, so case 135 sends the 131 post
		// only until such a reply arrives.
		if (entityType == 131) {
			getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
				.edit()
				.putBoolean("can_track_download_conversion", false)
				.apply()
		}

		when (entityType) {
			1 -> editor.putString(
				"expense_list_last_modified_time",
				lastUpdatedTime
			)

			4 -> {
				editor.putString("expensereport_list_last_modified_time", lastUpdatedTime)
			}

			6 -> {
				// Counted step one. It scans the Companies table for any org the user can enter
				// ("goto" with user_status 1) and for the target org. The target is the org whose
				// organization_id equals requestedOrgId or, when none was requested, the default
				// org with user_status 1.
				var isRequestedOrgLoginAuth = false
				finishedTaskCount++
				val cursorQuery =
					CursorQuery(
						applicationContext, ContractUris.Companies.CONTENT_URI, null,
						null, null, null
					)
				val cursor: Cursor = cursorQuery.loadInBackground()!!
				if (cursor.count > 0) {
					var isAnyOrgAutoAvail = false
					var company: Company? =
						null
					while (cursor.moveToNext()) {
						company = Company(cursor)
						if ((company.org_action == "goto") && (company.user_status == 1)) {
							isAnyOrgAutoAvail = true
						}
						// The match flag is recomputed per row and the loop breaks on a match, so
						// company ends as the matched row. With no match, company is the last row
						// read and the flag is false. Example: rows A (default, status 1) then B,
						// with no requestedOrgId, stops at A.
						isRequestedOrgLoginAuth = if (TextUtils.isEmpty(requestedOrgId)) {
							company.is_default_org() && company.user_status == 1
						} else {
							company.organization_id == requestedOrgId
						}
						if (isRequestedOrgLoginAuth) {
							break
						}
					}
					cursor.close()
					// With no enterable org, or an empty table, request 31 is sent instead.
					if (isAnyOrgAutoAvail) {
						if (isRequestedOrgLoginAuth) {
							val companyToSet =
								company
							// A matched org with quick setup done becomes the current org in
							// ServicePrefs. Otherwise CreateOrganization opens in quick-setup mode
							// with the company, and orgCreationLaunched blocks the main screen.
							if (companyToSet!!.is_quick_setup_completed) {
								val dut =
									getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
										.edit()
								dut.putString("org_id", companyToSet.organization_id)
								dut.putString("org_name", companyToSet.name)
								dut.putString("user_role", companyToSet.user_role)
								dut.putString("date_format", companyToSet.date_format)
								dut.putString("currency_code", companyToSet.currency_code)
								dut.putString("currency_symbol", companyToSet.currency_symbol)
								dut.putString("currency_format", companyToSet.currency_format)
								dut.putString("price_precision", companyToSet.price_precision)
								dut.putString("timezone", companyToSet.time_zone)
								dut.putString("org_version", companyToSet.version)
								dut.putBoolean("is_trial_expired", companyToSet.is_trial_expired)
								dut.putBoolean("is_trial_extended", companyToSet.is_trial_period_extended)
								dut.putBoolean("is_ec_reporting_enabled", companyToSet.is_ec_reporting_enabled)
								dut.putBoolean("is_mileage_allowed", companyToSet.is_mileage_allowed)
								dut.putBoolean("is_trip_enabled", companyToSet.is_trip_enabled)
								dut.putBoolean("is_international_trade", companyToSet.is_international_trade_enabled)
								// commit writes synchronously before returning; loadPreferences
								// then reads the new org values, and a fresh ApiController is made
								// afterwards.
								dut.commit()
								(applicationContext as AppDelegate).loadPreferences()
								syncManager =
									ApiController(applicationContext, this)
							} else {
								val createOrgIntent = Intent(this, CreateOrganization::class.java)
								createOrgIntent.putExtra(
									resources.getString(R.string.static_company_obj),
									company
								)
								createOrgIntent.putExtra(
									resources.getString(R.string.static_is_quick_setup),
									true
								)
								startActivity(createOrgIntent)
								orgCreationLaunched = true
								finish()
							}
						}

						val sp = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
						// With a stored org_id, requests 135 and 222 follow, and the
						// isForceRefresh flag in 222's data hash is what lets case 222 count it.
						// Without an org_id, the user goes to OtherAppOrganizationsView.
						if (sp.contains("org_id") && !TextUtils.isEmpty(
								sp.getString(
									"org_id",
									""
								)
							)
						) {
							syncManager.sendRequest(135, "", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", HashMap(), "", ZERO)
							val dbI = HashMap<String, Any>()
							dbI["isForceRefresh"] = true
							syncManager.sendRequest(
								222,
								"",
								"&formatneeded=true",
								"FOREGROUND_REQUEST",
								RequestOptions.RequestPriority.IMMEDIATE,
								"",
								dbI,
								"",
								ZERO
							)
						} else {
							val intent = Intent(this, OtherAppOrganizationsView::class.java)
							progressBar.progress = progressBar.max + 1
							startActivity(intent)
							finish()
						}
					} else {
						syncManager.sendRequest(
							31,
							"",
							"",
							"FOREGROUND_REQUEST",
							RequestOptions.RequestPriority.IMMEDIATE,
							"",
							HashMap(),
							"",
							ZERO
						)
					}
				} else {
					cursor.close()
					syncManager.sendRequest(
						31,
						"",
						"",
						"FOREGROUND_REQUEST",
						RequestOptions.RequestPriority.IMMEDIATE,
						"",
						HashMap(),
						"",
						ZERO
					)
				}
				editor.putString("org_list_last_modified_time", lastUpdatedTime)
			}

			// Picks the next screen and always leaves. Invited users go to
			// OtherAppOrganizationsView. Uninvited users go there too if the local entity-6 query
			// returns rows; otherwise they go to CreateOrganization in a cleared task.
			31 -> {
				editor.putBoolean(
					"is_invited_user",
					holder.orgSettings!!.is_user_invited_in_any_org
				)
				// isFromSignup is true only when the request came from the sign-up path of
				// handleLoginSuccess, which put sign_up = true in the data hash.
				val isFromSignup = holder.dataHash != null && holder.dataHash!!.containsKey("sign_up") &&
					(holder.dataHash!!["sign_up"] as Boolean)
				val startPage: Intent
				if (holder.orgSettings!!.is_user_invited_in_any_org) {
					startPage = Intent(this, OtherAppOrganizationsView::class.java)
					startPage.putExtra("is_user_invited_in_other_org", true)
					startPage.putExtra("is_from_signup", isFromSignup)
				} else {
					val databaseHelper = ExpenseDatabaseHelper(applicationContext)
					val list = databaseHelper.queryEntities(
						6,
						null as Array<String>?,
						"",
						arrayOf<String>(),
						""
					)
					if (list != null && list.size > ZERO) {
						startPage = Intent(this, OtherAppOrganizationsView::class.java)
					} else {
						// Quick setup is the opposite of isFromSignup: a sign-up goes to full org
						// creation, and other users go to quick setup.
						startPage = Intent(this, CreateOrganization::class.java)
						startPage.putExtra(
							resources.getString(R.string.static_is_quick_setup),
							!isFromSignup
						)
						startPage.putExtra(
							resources.getString(R.string.static_is_create_org),
							true
						)
						startPage.putExtra(
							appResources.getString(R.string.static_is_from_signup),
							isFromSignup
						)
						startPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
					}
				}
				progressBar.progress = progressBar.max + 1
				startActivity(startPage)
				finish()
			}

			47 -> {
				editor.putString("approvals_list_last_modified_time", lastUpdatedTime)
			}

			// Counted step two. It loads permissions, then queues background work. Request 173
			// goes out only if the user can submit reports and page layout is enabled. Next come
			// the expense and report lists (the report table is cleared first), the 131 post while
			// conversion tracking is allowed, downloads 158, 192 and 193, periodic tasks and sync
			// services. Pending enrollment parameters, if any, go out as foreground request 278.
			135 -> {
				finishedTaskCount++
				AppDelegate.getInstance().loadPermissions()
				if (holder.userPermissions != null &&
					holder.userPermissions!!.expense_report.can_submit &&
					servicePrefs.getBoolean("is_page_layout_enabled", false)
				) {
					syncManager.sendRequest(
						173,
						"",
						"&formatneeded=true&detailedlist=true&entity_type=expense",
						"BACKGROUND_REQUEST",
						RequestOptions.RequestPriority.LOW,
						"",
						HashMap(),
						"",
						ZERO
					)
				}
				// Encoding failures on either list request are swallowed, so the rest of the chain
				// still runs.
				try {
					syncManager.sendListRequest(
						1,
						"&formatneeded=true&detailedlist=true",
						"BACKGROUND_REQUEST",
						RequestOptions.RequestPriority.LOW,
						true,
						"Type.All,Status.All",
						"",
						"",
						HashMap(),
						ZERO
					)
				} catch (e: UnsupportedEncodingException) {
					e.message
				}
				try {
					AppDelegate.getInstance().clearTable(ContractUris.ExpenseReportsContract.contentUri)
					syncManager.sendListRequest(
						4,
						"&formatneeded=true",
						"BACKGROUND_REQUEST",
						RequestOptions.RequestPriority.LOW,
						true,
						"Type.Report,Status.All",
						"",
						"",
						HashMap(),
						ZERO
					)
				} catch (e: UnsupportedEncodingException) {
					e.message
				}
				if (getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
						.getBoolean("can_track_download_conversion", true)
				) {
					syncManager.sendPostRequest(
						131,
						"",
						"&type=android_signin",
						"BACKGROUND_REQUEST",
						RequestOptions.RequestPriority.LOW,
						"",
						HashMap(),
						"",
						ZERO
					)
				}
				try {
					// The merchant download parameters are three encoded pairs joined in order:
					// entity, accept and include_all_merchant_types.
					val merchantParams =
						ExpenseApi.encodeParam("entity=", "merchant") + ExpenseApi.encodeParam("&accept=", "csv")
					val params = merchantParams + ExpenseApi.encodeParam("&include_all_merchant_types=", "true")
					syncManager.downloadFile(
						158, "", "csv", "", "", "BACKGROUND_REQUEST",
						RequestOptions.RequestPriority.NORMAL, HashMap(), "", params, ZERO
					)
				} catch (e: Exception) {
					if (BaseAppDelegate.getInstanceOrNull()?.diagnosticsEnabled == true) {
						ZennonixNonFatals.a(e, null)
					}
				}
				syncManager.downloadFile(
					192, "", "csv", "", "", "BACKGROUND_REQUEST",
					RequestOptions.RequestPriority.LOW, HashMap(), "", "", ZERO
				)
				syncManager.downloadFile(
					193, "", "csv", "", "", "BACKGROUND_REQUEST",
					RequestOptions.RequestPriority.LOW, HashMap(), "", "", ZERO
				)
				ExpenseUtil.schedulePeriodicTasks(this)
				AppDelegate.getInstance().startSyncServices()
				val pendingParams = ExpenseUtil.getAmexEnrollmentParams(applicationContext)
				if (!TextUtils.isEmpty(pendingParams)) {
					try {
						syncManager.sendRequest(
							278,
							"",
							pendingParams,
							"FOREGROUND_REQUEST",
							RequestOptions.RequestPriority.IMMEDIATE,
							"",
							HashMap(),
							"",
							ZERO
						)
					} catch (e: Exception) {
						if (BaseAppDelegate.getInstanceOrNull()?.diagnosticsEnabled == true) {
							ZennonixNonFatals.a(e, null)
						}
					}
				}
			}

			158 -> {
				editor.putString("merchant_list_last_modified_time", lastUpdatedTime)
			}

			// The place sheets' lists: the cities' CSV file (192) and the airports' (193).
			192, 193 -> PlaceTables.keep(this, entityType == 193, holder.path)

			// Only the first, force-refresh 222 reply counts as step three. Its data hash holds
			// isForceRefresh, and the branch needs some value in the hash to be true. The
			// per-policy 222 requests below carry an empty data hash, so their replies skip this
			// branch and are not counted.
			222 -> {
				if (holder.dataHash != null && holder.dataHash!!.containsKey("isForceRefresh") &&
					holder.dataHash!!.containsValue(true)
				) {
					editor.putString("expense_meditpage_last_modified_time", lastUpdatedTime)
					finishedTaskCount++
					val policies: ArrayList<Policy>? = holder.expenseMEditpage!!.policies
					// Runs only when multiple policies are enabled, last_used_expense_policies is
					// non-empty and the reply lists policies. The stored JSON maps each org_id to
					// its last-used policy ids.
					if (servicePrefs.getBoolean("is_user_in_multiple_policy_enabled", false) &&
						!TextUtils.isEmpty(servicePrefs.getString("last_used_expense_policies", "")) &&
						policies != null
					) {
						val emptyPolicies = Gson().toJson(HashMap<Any, Any>())
						val lastUsedPolicies =
							servicePrefs.getString("last_used_expense_policies", emptyPolicies)
						val type = object : TypeToken<HashMap<String, ArrayList<String>>>() {}.type
						val policyMap: HashMap<String?, ArrayList<String?>> =
							Gson().fromJson(lastUsedPolicies, type)
						if (policyMap.containsKey(servicePrefs.getString("org_id", ""))) {
							val policyIds = policyMap[servicePrefs.getString("org_id", "")]
							if (policyIds != null && policyIds.size > 0) {
								// The user's default policy id is removed first, then any id
								// missing from the reply's policies. Example: stored [a, b, def]
								// with default def and reply policies [a, c] gives [a]; that list
								// is saved back, and one request 222 goes out for a.
								if (policyIds.contains(servicePrefs.getString("user_default_policy_id", ""))) {
									policyIds.remove(servicePrefs.getString("user_default_policy_id", ""))
								}
								val policyIdList = ArrayList<String?>()
								for (policy in policies) {
									policyIdList.add(policy.policy_id)
								}
								// Drop stored ids whose policy is no longer available
								policyIds.removeAll { !policyIdList.contains(it) }
								policyMap[servicePrefs.getString("org_id", "")] = policyIds
								val policyEditor = servicePrefs.edit()
								policyEditor.putString("last_used_expense_policies", Gson().toJson(policyMap))
								policyEditor.apply()
								// Each request's failure is caught separately, so one bad policy
								// id does not stop the rest.
								for (policyId in policyIds) {
									try {
										val params = ExpenseApi.encodeParam("&formatneeded=", "true") +
											ExpenseApi.encodeParam("&policy_id=", policyId)
										syncManager.sendRequest(
											222,
											"",
											params,
											"BACKGROUND_REQUEST",
											RequestOptions.RequestPriority.LOW,
											"",
											HashMap(),
											"",
											ZERO
										)
									} catch (e: Exception) {
										if (BaseAppDelegate.getInstanceOrNull()?.diagnosticsEnabled == true) {
											ZennonixNonFatals.a(e, null)
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// Checked after every reply. When the count hits FIN_TASK exactly, it is moved past it so
		// a later reply cannot trigger this twice, and MainNavigationActivity opens unless
		// CreateOrganization was launched. Example: replies 6, 135 and force-refresh 222 take the
		// count to 1, 2, 3, and 135 and 222 may arrive in either order.
		if (finishedTaskCount == FIN_TASK) {
			finishedTaskCount = FIN_TASK + 1
			if (!orgCreationLaunched) {

				val intent =
					Intent(this, MainNavigationActivity::class.java)
				intent.putExtra("isShowGettingStarted", showGettingStarted)
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				if (fromPushNotification) {
					intent.putExtra("rfidFragments", rfidFragments)
				}
				progressBar.progress = finishedTaskCount
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
				startActivity(intent)
				finish()
			}
		} else {
			progressBar.progress = finishedTaskCount
		}
		// The editor is applied after the activity may already have been finished, so the
		// timestamps and is_invited_user are still saved.
		editor.apply()
	}

	override fun getAppPackageName(): String {
		return packageName
	}

	/**
	 * Each page is a new AttachmentsFragment with its index stored under "page".
	 */
	override fun getPageFragment(pageIndex: Int): AttachmentsFragment {
		val fragment =
			AttachmentsFragment()
		val bundle = Bundle()
		bundle.putInt("page", pageIndex)
		fragment.arguments = bundle
		return fragment
	}

	override fun getTypeface(): Typeface {
		return ExpenseUtil.getTypeface(this)
	}

	/**
	 * Needs a network connection. It installs GoogleLoginCallback as the SDK's Google callback,
	 * then starts sign-in only when Play services reports 0 (success); any other availability
	 * result does nothing and shows no message.
	 */
	override fun startGoogleSignIn() {
		if (ExpenseUtil.isNetworkConnected(this)) {
			y0_2.getInstance(applicationContext)
			val googleCallback = GoogleLoginCallback()
			val clientId = getString(R.string.google_c_id)
			y0_2.googleLoginCallback = googleCallback
			val playServicesAvailable = GoogleApiAvailability.getInstance()
				.isGooglePlayServicesAvailable(this, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)

			if (playServicesAvailable == 0) {
				if (y0_2.isGoogleNativeSignInAvailable(this)) {
					y0_2.getInstance(this).startGoogleSignIn(
						this,
						clientId
					)
				} else {
					// The sign-in library's own Google screen is the sign-in stand-in's.
					y0_2.getInstance(this).startGoogleSignIn(this, clientId)
				}
			}
		} else {
			Toast.makeText(this, this.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * Under a Chinese locale it sets isCNSetupForToolbar and shows AccountDialogFragment, which
	 * receives the parameters through LoginRegionCallback. Elsewhere the SDK login starts at once
	 * with loginCallback. hideapple is "false" on both paths.
	 */
	override fun startLogin() {
		if (ExpenseUtil.isNetworkConnected(this)) {
			val hideAppleSignin = hashMapOf("hideapple" to "false")
			val accountsConfig = w0_2.instance
			accountsConfig.shouldSeamlessEnhanceScope = true
			if (AppUtils.isChineseLocale(this)) {
				accountsConfig.isCNSetupForToolbar = true
				val chooseAccountDialogFragment = AccountDialogFragment()
				chooseAccountDialogFragment.loginCallback = LoginRegionCallback(this, hideAppleSignin)
				chooseAccountDialogFragment.show(
					supportFragmentManager,
					chooseAccountDialogFragment.tag
				)
			} else {
				y0_2.getInstance(this).startLogin(this, loginCallback, hideAppleSignin)
			}
		} else {
			Toast.makeText(this, resources.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * Builds the sign-up URL from a MessageFormat resource, filling argument 0 with a code chosen
	 * by installer package: the listed installers map to 4, 5, 9 or 10, and a null or other
	 * installer keeps 11. The callback tags results sign_up, which turns on the SignupDetails path
	 * in handleLoginSuccess.
	 */
	override fun startSignup() {
		if (ExpenseUtil.isNetworkConnected(this)) {
			val accountsAPI = y0_2.getInstance(applicationContext)
			val signupCallback =
				object : z1_2() {
					override fun onTokenFetchComplete(tokenResponse: y1_2) {
						handleLoginSuccess(tokenResponse, "sign_up")
					}

					override fun onTokenFetchFailed(accountsErrorCode: x0_2) {
						handleLoginFailure(accountsErrorCode, "sign_up")
					}

					override fun onTokenFetchInitiated() {
						showProgress(true)
					}
				}
			val packageManager = packageManager
			val installer = packageManager.getInstallerPackageName(packageName)
			var d = "11"
			val format: Format =
				MessageFormat(resources.getString(R.string.zohoinvoice_android_signup_url))
			if (installer != null) {
				if (installer == "com.android.vending") {
					d = "4"
				} else if (installer == "com.amazon.venezia") {
					d = "5"
				} else if (installer == "com.sec.android.app.samsungapps" ||
					installer == "com.sec.knox.containeragent" ) {
					d = "9"
				} else if (installer == "com.xiaomi.market"  ||
					installer == "com.miui.miuilite") {
					d = "10"
				}
			}

			val url = format.format(arrayOf<String>(d))

			val accountsImpl = accountsAPI
			if (url != null) {
				accountsImpl.startSignUp(
					this,
					signupCallback,
					url
				)
			} else {
				signupCallback.onTokenFetchFailed(x0_2.custom_sign_up_exception)
			}
		} else {
			Toast.makeText(this, this.resources.getString(R.string.zohoinvoice_android_common_networkErrorTitle), Toast.LENGTH_SHORT).show()
		}
	}

	/**
	 * Same handlers as loginCallback, tagged google_login so tracking uses the Google screen
	 * names.
	 */
	inner class GoogleLoginCallback : z1_2() {
		override fun onTokenFetchComplete(tokenResponse: y1_2) {
			handleLoginSuccess(tokenResponse, "google_login")
		}

		override fun onTokenFetchFailed(accountsErrorCode: x0_2) {
			handleLoginFailure(accountsErrorCode, "google_login")
		}

		override fun onTokenFetchInitiated() {
			showProgress(true)
		}
	}

	/**
	 * The token-limit dialog's button: the dialog closes and the sign-in starts again, where the
	 * user can end another session.
	 */
	class ExpenseFormState(private val activity: GSFragmentActivity) : View.OnClickListener {
		override fun onClick(view: View?) {
			activity.dialog?.dismiss()
			activity.startLogin()
		}
	}

	/** The failed sign-in dialog's "contact us": the dialog closes and a mail to support opens with the error. */
	class AnalyticsLogger(private val activity: GSFragmentActivity, private val errorCode: x0_2) : View.OnClickListener {
		override fun onClick(view: View?) {
			activity.dialog?.dismiss()
			ExpenseUtil.sendFeedbackEmail(activity, 0, true, errorCode.description, 0, activity.getString(R.string.login_error), "")
		}
	}

	/** As AnalyticsLogger, for a sign-in whose token came back with an error status. */
	class ClickHandler4Listener(private val activity: GSFragmentActivity, private val tokenResponse: y1_2) : View.OnClickListener {
		override fun onClick(view: View?) {
			activity.dialog?.dismiss()
			ExpenseUtil.sendFeedbackEmail(activity, 0, true, tokenResponse.status.description, 0, activity.getString(R.string.login_error), "")
		}
	}

	/** The data-centre sheet's answer: the sign-in starts on the chosen data centre with these parameters. */
	class LoginRegionCallback(@JvmField val host: GSFragmentActivity, @JvmField val loginParams: HashMap<String, String>)

	/**
	 * ZERO fills the last numeric argument of the ApiController calls; FIN_TASK is the number of
	 * counted steps and matches progressBar.max.
	 */
	companion object {
		const val ZERO = 0
		private const val FIN_TASK = 3
	}
}
