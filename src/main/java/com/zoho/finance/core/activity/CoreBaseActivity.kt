/*
 * Applies the locale chosen by LocaleUtils to the default Locale and to this activity's resources,
 * first on create and again half a second after every resume. On resume it also reruns the
 * app-lock check once after a passcode reset. It then clears the shared flags in PasscodeReset,
 * AppLifecycleObserver and LockActivityCallbacks so the check does not repeat.
 */
package com.zoho.finance.core.activity

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.lock.AppLifecycleObserver
import app.lock.LockActivityCallbacks
import app.ui3.PasscodeReset
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.LocaleUtils
import java.util.Locale

abstract class CoreBaseActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLocale()
    }

    /**
     * Only the locale is set on a fresh Configuration, which is pushed onto this activity's
     * resources with their current display metrics.
     */
    private fun setLocale() {
        val locale = LocaleUtils.resolveLocale(this)
        val configuration = resources
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        configuration.updateConfiguration(config, configuration.displayMetrics)
    }
    override fun onResume() {
        super.onResume()
        if (PasscodeReset.isPasscodeReset) {
            BaseAppDelegate.getInstance().checkAppLock()
            // The resumed flag is cleared only when an activity change was also recorded. Both of
            // the flags below are reset in every case.
            if (AppLifecycleObserver.resumed && LockActivityCallbacks.activityChanged) {
                AppLifecycleObserver.resumed = false
            }
            LockActivityCallbacks.activityChanged = false
            PasscodeReset.isPasscodeReset = false
        }
        // The coroutine belongs to lifecycleScope, so it is cancelled if the activity is destroyed
        // before the 500 ms delay ends. The locale steps then repeat setLocale on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(500)
            // Reapply the app locale on the main thread
            withContext(Dispatchers.Main) {
                try {
                    val delegate = BaseAppDelegate.getInstanceOrNull()
                    val locale = LocaleUtils.resolveLocale(this@CoreBaseActivity)
                    val configuration = this@CoreBaseActivity.resources
                    Locale.setDefault(locale)
                    val config = Configuration()
                    config.locale = locale
                    configuration.updateConfiguration(config, configuration.displayMetrics)
                } catch (e: Exception) {
                    // Failures are reported as non-fatals only when a delegate exists and
                    // diagnostics are enabled; otherwise they are dropped.
                    BaseAppDelegate.getInstanceOrNull()?.let { baseAppDelegate ->
                        if(baseAppDelegate.isDiagnosticsEnabled){
                            ZennonixNonFatals.a(e, null)
                        }
                    }
                }
            }
        }
    }
}
