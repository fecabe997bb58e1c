/*
 * Wraps the analytics and crash-reporting SDK. Consent flags live in the private UserPrefs
 * preferences under keys that end with the user id from ServicePrefs, so each user id keeps its
 * own choices. getTrackingLevel turns these flags into a TrackingMode, and
 * setSendAnonymousPermission pushes that mode's code to the device state. initialize sets the SDK
 * context, loads module classes by name and starts the services. The track and log methods send
 * only when an app delegate exists with diagnostics enabled, and the four track methods catch
 * exceptions thrown while sending.
 */
package app.ui3

import analytics.AnalyticsManager
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.zoho.zennonix.core.d_2
import com.zoho.zennonix.core.f_2
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate
import zennonix.analytics.EventTracker
import java.io.IOException
import java.util.HashMap
import lifecycle.DispatcherActivityCallbacks
import tracking.ModuleLoader
import tracking.TrackingMode
import org.json.JSONException

 object ZennonixTracker {

     @JvmStatic
     fun setSendAnonymousPermission(
         context: Context,
         anonymousUsageAllowed: Boolean
     ) {
         val userPreferences = context.getSharedPreferences(
             "UserPrefs",
             Context.MODE_PRIVATE
         )
         val userPreferencesEditor = userPreferences.edit()
         // The key ends with the user id, so with an empty id the flag lands under the bare key,
         // which getTrackingLevel never reads.
         userPreferencesEditor.putBoolean("user_send_anonymous_permission" + getZuid(context), anonymousUsageAllowed)
         userPreferencesEditor.apply()
         // apply() updates the in-memory preferences at once, so this read already sees the new
         // flag even though the disk write happens later.
         val trackingMode = getTrackingLevel(context)
         AnalyticsManager.deviceState().setStatus(trackingMode.code)
     }

     @JvmStatic
     fun getTrackingLevel(context: Context): TrackingMode {
         val userPreferences = context.getSharedPreferences(
             "UserPrefs",
             Context.MODE_PRIVATE
         )
         // This holds the user id from getZuid. When it is empty, no flags are read and the result
         // stays NO_TRACKING.
         val activity = getZuid(context)
         var currentTrackingMode = TrackingMode.NO_TRACKING
         if (!TextUtils.isEmpty(activity)) {
             val diagnosticsAllowed = userPreferences.getBoolean(
                 "user_diagnostic_details_permission" + activity,
                 false
             )
             val crashDetailsAllowed = userPreferences.getBoolean(
                 "user_crash_details_permission" + activity,
                 false
             )
             val anonymousUsageAllowed = userPreferences.getBoolean(
                 "user_send_anonymous_permission" + activity,
                 false
             )

             // Branches are tested in order. Example: diagnostics true, crash false and anonymous
             // false fail the first five branches and give ONLY_USAGE_TRACKING_WITH_PII. Anonymous
             // true with both others false gives NO_TRACKING.
             currentTrackingMode = if (diagnosticsAllowed && crashDetailsAllowed && anonymousUsageAllowed) {
                 TrackingMode.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
             } else if (!diagnosticsAllowed && crashDetailsAllowed && anonymousUsageAllowed) {
                 TrackingMode.ONLY_CRASH_TRACKING_WITHOUT_PII
             } else if (diagnosticsAllowed && !crashDetailsAllowed && anonymousUsageAllowed) {
                 TrackingMode.ONLY_USAGE_TRACKING_WITHOUT_PII
             } else if (diagnosticsAllowed && crashDetailsAllowed) {
                 TrackingMode.USAGE_AND_CRASH_TRACKING_WITH_PII
             } else if (!diagnosticsAllowed && crashDetailsAllowed) {
                 TrackingMode.ONLY_CRASH_TRACKING_WITH_PII
             } else if (diagnosticsAllowed) {
                 TrackingMode.ONLY_USAGE_TRACKING_WITH_PII
             } else {
                 TrackingMode.NO_TRACKING
             }
         }
         return currentTrackingMode
     }


     @JvmStatic
     fun getZuid(context: Context): String {
         val servicePreferences = context.getSharedPreferences(
             "ServicePrefs",
             Context.MODE_PRIVATE
         )
         // Returns an empty string when no zuid has been stored, and getTrackingLevel treats that
         // as having no user.
         return servicePreferences.getString(
             "zuid",
             ""
         )!!
     }

     @Throws(IOException::class, JSONException::class)
     @JvmStatic
     fun initialize(
         appDelegate: BaseAppDelegate
     ) {
         // The context is set before the module loading and service start below.
         AnalyticsManager.context = appDelegate
         // load every module implementation by its class name
         for (moduleType in d_2.b_2.values()) {
             // Each enum constant's ordinal picks one implementation class name to load, and
             // ordinals above 7 match no branch and load nothing.
             when (moduleType.ordinal) {
                 0 -> ModuleLoader.loadModule("com.zoho.zennonix.analytics.AnalyticsModuleImpl")
                 1 -> ModuleLoader.loadModule("com.zoho.zennonix.crash.ZennonixCrashTracker")
                 2 -> ModuleLoader.loadModule("com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl")
                 3 -> ModuleLoader.loadModule("com.zoho.zennonix.appupdates.AppUpdateModuleImpl")
                 4 -> ModuleLoader.loadModule("com.zoho.zennonix.rateus.ZennonixInAppRatings")
                 5 -> ModuleLoader.loadModule("com.zoho.zennonix.remoteconfig.RemoteConfigModuleImpl")
                 6 -> ModuleLoader.loadModule("com.zoho.zennonix.crosspromotion.ZennonixCrossPromotion")
                 7 -> ModuleLoader.loadModule("com.zoho.zennonix.logger.ZennonixLoggerModuleImpl")
             }
         }
         for (module in d_2.e_4) {
             // getAndSet(true) returns the previous flag, so the setup below runs only for the
             // first iteration that finds the flag false, and later iterations and calls skip it.
             if (!d_2.f_3.getAndSet(true)) {
                 d_2.j = System.currentTimeMillis()
                 d_2.k = f_2.e(AnalyticsManager.appContext())
                 AnalyticsManager.coreService().start()
                 AnalyticsManager.syncService().start()

                 val listener = AnalyticsManager.listeners
                 val statsObserver = AnalyticsManager.statsListener
                 listener.addListener(statsObserver)

                 // The dispatcher's context must be an Application, or this cast throws before the
                 // lifecycle callbacks are registered.
                 val dispatcher = AnalyticsManager.lifecycleDispatcher
                 (dispatcher.context as Application).registerActivityLifecycleCallbacks(
                     DispatcherActivityCallbacks(
                         dispatcher
                     )
                 )

                 AnalyticsManager.appContext()
                 d_2.l = f_2.d().k().toInt()
                 AnalyticsManager.appContext()
                 d_2.m = f_2.d().c().toInt()
                 val deviceState = AnalyticsManager.deviceState()
                 // The status changes here only while it still holds -2. Example: l = 1 with m = 0
                 // gives 1, l = 1 with any other m gives 4, and any other l gives -1.
                 if (deviceState.getStatus() == -2) {
                     deviceState.setStatus(
                         if ((d_2.l == 1))
                             if ((d_2.m == 0)) 1 else 4
                         else -1
                     )
                 }
             }
             module.v()
             d_2.e_4.add(module)
         }
     }

     /**
      * Any exception, including one thrown while fetching the delegate, is caught and dropped.
      */
     @JvmStatic
     fun trackScreen(screenName: String?) {
         try {
             val appLogger = BaseAppDelegate.logger
             val appDelegate = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
             if (appDelegate != null) {
                 if (appDelegate.diagnosticsEnabled) {
                     EventTracker.trackEventWithGroup(screenName, null)
                 }
             }
         }
         catch (e: Exception) {
             e.message
             BaseAppDelegate.logger
             BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
         }
     }

     /**
      * The diagnostics check runs outside the try, so only failures while sending the event are
      * caught.
      */
     @JvmStatic
     fun trackEvent(eventSlug: String, groupId: String) {
         val appLogger = BaseAppDelegate.logger
         val appDelegate = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
         if (appDelegate != null && appDelegate.diagnosticsEnabled) {
             try {
                 val message = "$groupId , $eventSlug"
                 BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
                 EventTracker.trackEvent(eventSlug, groupId, null)
             } catch (e: Exception) {
                 e.message
                 BaseAppDelegate.logger
                 BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
             }
         }
     }

     /**
      * With defaultEnabled on, the event goes out with its properties only if diagnostics are also
      * enabled. With no delegate or defaultEnabled off, it falls back to trackEvent and the
      * properties are dropped. Example: defaultEnabled false with diagnosticsEnabled true sends
      * the plain event.
      */
     @JvmStatic
     fun trackEventWithProperties(
         eventSlug: String,
         groupId: String,
         properties: HashMap<*, *>
     ) {
         val appLogger = BaseAppDelegate.logger
         val appDelegate = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
         if (appDelegate != null && appDelegate.defaultEnabled) {
             try {
                 val appDelegate = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
                 if (appDelegate != null && appDelegate.diagnosticsEnabled) {
                     val message = "$groupId , $eventSlug , $properties"
                     BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
                     EventTracker.trackCustomEvent(
                         eventSlug,
                         groupId,
                         properties as HashMap<String, Any>
                     )
                 }
             } catch (e: Exception) {
                 e.message
                 BaseAppDelegate.logger
                 BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
             }
         } else {
             trackEvent(eventSlug, groupId)
         }
     }

     /**
      * Properties go out only when defaultEnabled and diagnosticsEnabled both hold. With no
      * delegate or defaultEnabled off it falls back to trackScreen. With defaultEnabled on but
      * diagnostics off, nothing is sent.
      */
     @JvmStatic
     fun trackScreenWithProperties(
         screenName: String?,
         properties: HashMap<*, *>
     ) {
         val appLogger = BaseAppDelegate.logger
         val appDelegate = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
         if (appDelegate != null && appDelegate.defaultEnabled) {
             try {
                 val appDelegate = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
                 if (appDelegate != null && appDelegate.diagnosticsEnabled) {
                     EventTracker.trackGroupedEvent(
                         screenName,
                         properties as HashMap<String, Any>
                     )
                 }
             } catch (e: Exception) {
                 e.message
                 BaseAppDelegate.logger
                 BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
             }
         } else {
             trackScreen(screenName)
         }
     }

     /**
      * Unlike the track methods there is no try here, so a failure while reporting reaches the
      * caller.
      */
     @JvmStatic
     fun logNonFatal(exception: Exception) {
         val appLogger = BaseAppDelegate.logger
         val appDelegate = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull()
         if (appDelegate != null) {
             if (appDelegate.diagnosticsEnabled) {
                 ZennonixNonFatals.a(exception, null)
             }
         }
     }
 }
