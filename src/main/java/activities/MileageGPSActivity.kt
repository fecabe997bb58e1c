/*
 * Connects the shared GPS mileage screen from ZFMileageGPS to this app. It supplies the app name
 * and the user's locale, opens the mileage expense form with the tracked distance, and forwards
 * numbered tracking events to analytics. Distance and travel-log text for some events are read
 * back from the "UserPrefs" and "ServicePrefs" shared preferences. The expense form is started
 * with request code 1000, and onActivityResult uses that code to decide where to go after the form
 * closes. A "mileage_action_stop" intent sent to the running screen stops tracking and reports
 * event 15.
 */
package activities

import activities.expense.record.RecordMileage
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import androidx.core.app.NotificationCompat
import app.common.ExpenseUtil
import app.ui3.AppUtils
import app.ui3.ZennonixTracker
import zennonix.analytics.EventTracker
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.gps.activity.ZFMileageGPS
import com.zoho.expense.R
import main.MainNavigationActivity
import java.util.Locale

class MileageGPSActivity : ZFMileageGPS() {
	override fun onTrackingFileSaved(filePath: String, m: String?) {
		// Hands the saved tracking file path and m to ExpenseUtil.sendFeedbackEmail; every other
		// argument is fixed for this screen.
		ExpenseUtil.sendFeedbackEmail(this, 0, true, "", -1, m, filePath)
	}

	override fun getAppName(): String {
		return getString(R.string.app_name)
	}

	override fun getLocale(): Locale {
		return ExpenseUtil.getUserLocale(this)
	}

	override fun openRecordMileage() {
		// The extras carry the distance from getDistance() and mark the entry as GPS mileage
		// opened from this screen.
		val intent = Intent(this, RecordMileage::class.java)
		intent.putExtra("distance", getDistance())
		intent.putExtra("is_mileage", true)
		intent.putExtra("mileage_type", "gps")
		intent.putExtra("src", "gps_mileage")
		// Request code 1000 must match the checks in onActivityResult; if the two drift apart, the
		// form's result is no longer handled here.
		startActivityForResult(intent, 1000)
	}

	/**
	 * Maps each event id from the base class to a name ending in "-MILEAGE_TRACKING_GPS". Ids 1 to
	 * 16, 19 and 20 go to EventTracker only when diagnostics are enabled, and any exception there
	 * is caught and dropped so it does not reach the caller. Ids 17, 18 and 21 go to
	 * ZennonixTracker with distance and travel-log properties. Any other id is ignored.
	 */
	override fun onTrackingEvent(eventId: Int) {
		if (eventId == 1) {
			try {
				// If getInstanceOrNull returns null, the safe call yields null, null == true is
				// false, and the event is not sent.
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("location_permission_allowed-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 2) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("location_permission_denied-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 3) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("location_precise_off-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 4) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("open_settings_for_location_permission-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 5) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("location_permission_allowed_from_settings-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 6) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("enable_location-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 7) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("device_location_enabled-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 8) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("allow_battery_usage_from_permissions-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 9) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("allow_battery_usage_from_skip_dialog-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 10) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("allow_battery_usage_from_warning-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 11) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("skip_battery_usage-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 12) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("battery_usage_permission_skipped-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 13) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("start_gps_tracking-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 14) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("stop_gps_tracking-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 15) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("gps_tracking_stopped_from_notification-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 16) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("gps_tracking_stopped_by_user-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: java.lang.Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 17) {
			// Unlike the EventTracker branches, these screen events are sent whatever the
			// diagnostics setting is.
			val propertiesMap = HashMap<String?, String?>()
			propertiesMap["distance"] = getDistanceText()
			propertiesMap["travel_log"] = getTravelLog()
			ZennonixTracker.trackScreenWithProperties("convert_gps_to_expense-" + "MILEAGE_TRACKING_GPS", propertiesMap)
		} else if (eventId == 18) {
			val propertiesMap = HashMap<String?, String?>()
			propertiesMap["distance"] = getDistanceText()
			propertiesMap["travel_log"] = getTravelLog()
			ZennonixTracker.trackScreenWithProperties("discard_tracked_distance-" + "MILEAGE_TRACKING_GPS", propertiesMap)
		} else if (eventId == 19) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("geocoder_fetch_address_exception-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 20) {
			try {
				if (BaseAppDelegate.getInstanceOrNull()
					?.isDiagnosticsEnabled == true
				) {
					EventTracker.trackEvent("location_spoofing_detected-" + "MILEAGE_TRACKING_GPS", null)
				}
			} catch (e: Exception) {
				BaseAppDelegate.getInstanceOrNull()
			}
		} else if (eventId == 21) {
			val propertiesMap = HashMap<String?, String?>()
			propertiesMap["distance"] = getDistanceText()
			propertiesMap["travel_log"] = getTravelLog()
			ZennonixTracker.trackScreenWithProperties("contact_support-" + "MILEAGE_TRACKING_GPS", propertiesMap)
		}
	}

	/**
	 * Builds "StartTime = <start>; EndTime = <end>" from two UserPrefs keys. A missing key becomes
	 * an empty string, giving "StartTime = ; EndTime = ".
	 */
	fun getTravelLog(): String {
		return "StartTime = " + (getSharedPreferences("UserPrefs", MODE_PRIVATE).getString(
			"gps_started_date_time",
			""
		) as String) +
		"; EndTime = " + (getSharedPreferences("UserPrefs", MODE_PRIVATE).getString("gps_stopped_date_time", "") as String)
	}

	/**
	 * Treats the stored total as metres. For example, 2500 becomes "2.5 km" with a "km" unit, or
	 * about 1.553 miles with any other unit. A missing total gives "0.0 km".
	 */
	fun getDistanceText(): String {
		val distanceF = getSharedPreferences("UserPrefs", MODE_PRIVATE).getFloat("total_distance", 0f)
		var distance = ""
		// A missing unit defaults to "km"; every value other than "km" falls into the miles
		// branch.
		when (getSharedPreferences("ServicePrefs", MODE_PRIVATE).getString("mileage_unit", "km") as String) {
			"km" -> distance = "" + (distanceF / 1000) + " km"
			else -> distance = "" + (distanceF / 1609.34f) + " miles"
		}
		return distance
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Only request 1000 is handled here. The "src" check reads this activity's own launch
		// intent, not the returned data.
		if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
			// With no "src" extra, the screen has no caller to report back to, so it goes to
			// MainNavigationActivity with CLEAR_TOP and closes.
			if (TextUtils.isEmpty(intent.getStringExtra("src"))) {
				val intent1 = Intent(
					this@MileageGPSActivity,
					MainNavigationActivity::class.java
				)
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				startActivity(intent1)
				finish()
			} else {
				// With a "src" extra, the caller receives RESULT_OK along with this screen's
				// launch intent.
				setResult(Activity.RESULT_OK, intent)
				finish()
			}
		} else if (resultCode == Activity.RESULT_CANCELED && requestCode == 1000) {
			setResult(Activity.RESULT_OK, intent)
			finish()
		}
		// Super runs for every result after the handling above, including request codes not
		// handled here.
		super.onActivityResult(requestCode, resultCode, data)
	}

	override fun onBackPressed() {
		// When opened with "from_main" set, Back starts a new MainNavigationActivity without extra
		// flags and finishes; otherwise the base class's Back behaviour runs.
		if (this.intent.getBooleanExtra("from_main", false)) {
			startActivity(Intent(this@MileageGPSActivity, MainNavigationActivity::class.java))
			finish()
		} else super.onBackPressed()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Notification channels exist only from API 26. This registers the low-importance,
		// public-visibility "zf-mileage" channel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val channel = AppUtils.createChannel(
				this,
				"zf-mileage",
				R.string.notification_channel_mileage_tracking_name,
				NotificationManager.IMPORTANCE_LOW,
				NotificationCompat.VISIBILITY_PUBLIC,
				false
			)
			AppUtils.registerNotificationChannel(this, channel)
		}
	}

	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		return super.onPrepareOptionsMenu(menu)
	}

	override fun onNewIntent(intent: Intent) {
		// Only the "mileage_action_stop" action acts: tracking stops first, then event 15 is
		// reported.
		if (intent.action != null) {
			if (intent.action == "mileage_action_stop") {
				stopTracking()
				onTrackingEvent(15)
			}
		}
		// The action is blanked on this same Intent object, so any later read of its action sees
		// an empty string instead of the stop command.
		intent.action = ""
		super.onNewIntent(intent)
	}
}
