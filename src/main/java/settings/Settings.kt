/*
 * Builds and drives the settings screen. onCreate inflates the binding and stores the
 * "ServicePrefs" preferences in sp. It then decides which rows are visible from stored flags and
 * AppDelegate permission maps, and gives each row its own listener object built with this
 * activity, so those objects call back into it. sp and mBinding are assigned only in onCreate, and
 * updateTravelProfileWarning, restartApp and the sign-out menu read them, so onCreate must run
 * first. The sign-out item counts the org's rows in the Companies table and chooses one of three
 * dialogs. logout records a diagnostics event before checkGcmRegistration, and restartApp wipes
 * local data and relaunches GSFragmentActivity.
 */
package settings

import activities.GSFragmentActivity
import activities.base.RootActivity
import zennonix.analytics.EventTracker
import android.content.Context
import android.content.CursorLoader
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import app.binding.SettingsBinding
import com.zoho.expense.R
import com.zoho.finance.common.BaseAppDelegate
import common.AppDelegate
import compat.ContextHelper.ColorResolver
import database.ContractUris
import app.common.DialogHelper
import app.common.ExpenseUtil
import json.AppLogger
import app.lock.PasscodePrefs
import util.DetachableResultReceiver

/**
 * Implements ConsentSettingsFragment.ActionHandler so the consent fragment can report autoscan
 * changes back through onAutoScanStateChanged.
 */
class Settings : RootActivity(), ConsentSettingsFragment.ActionHandler {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned as the first step of onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SettingsBinding
    /**
     * Holds the "ServicePrefs" file opened in onCreate; updateTravelProfileWarning and restartApp
     * read it later.
     */
    lateinit var sp: SharedPreferences
    /**
     * Holds the most recent sign-out dialog; it is assigned only in the menu handler, so reading
     * it before a sign-out tap throws.
     */
    lateinit var dialog: AlertDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = SettingsBinding.inflate(layoutInflater)
        val view = mBinding.root
        setContentView(view)

        sp = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        // The default is false, so a missing key hides the chat row.
        val isChatSupportEnabled = sp.getBoolean("is_chat_support_enabled", false)
        mBinding.chatSupportLayout.visibility = if (isChatSupportEnabled) View.VISIBLE else View.GONE

        if (AppDelegate.getInstance().isTripEnabled) {
            // When the map is non-empty, it must hold a Boolean under "travel_document_personal",
            // because the cast is not nullable; an empty map means no documents row.
            val canAddTripDocuments: Boolean = if (AppDelegate.getInstance().travelDocumentPermissions.size > 0) {
                AppDelegate.getInstance().travelDocumentPermissions.get("travel_document_personal") as Boolean
            } else false
            // Only ever set to VISIBLE here; when the permission is false, the row keeps whatever
            // visibility the layout gives it.
            if (canAddTripDocuments) {
                mBinding.travelDocumentsLayout.visibility = View.VISIBLE
            }

        } else {
            mBinding.travelDocumentsLayout.visibility = View.GONE
        }

        // The profile warning is computed here once, and computed again in onResume.
        if (AppDelegate.getInstance().isTripEnabled) {
            mBinding.travelProfileLayout.visibility = View.VISIBLE
            updateTravelProfileWarning()
        } else {
            mBinding.travelProfileLayout.visibility = View.GONE
        }

        // The default is true, so these two rows stay visible unless the server flag is stored as
        // false.
        if (!sp.getBoolean("can_show_delegation", true)) {
            mBinding.myDelegateLayout.visibility = View.GONE
        }

        if (!sp.getBoolean("can_show_out_of_office_approver", true)) {
            mBinding.outOfOfficeApproverLayout.visibility = View.GONE
        }

        // Each row receives a separate listener instance constructed with an integer and this
        // activity, so the actual handling lives in those listener classes rather than here.
        mBinding.categoriesLayout.setOnClickListener(app.listeners2.ActionClickListener2(0, this))

        mBinding.currenciesLayout.setOnClickListener(app.listeners.AfterTypeClickListener(1, this))
        mBinding.forwardReceiptsLayout.setOnClickListener(app.listeners.ActionClickListener2(1, this))
        mBinding.usersListLayout.setOnClickListener(app.listeners.ActionClickListener3(1, this))
        mBinding.travelDocumentsLayout.setOnClickListener(app.listeners.OptionClickListener(1, this))

        mBinding.travelProfileLayout.setOnClickListener(app.listeners.NavigationClickListener(1, this))

        // This constructor takes the activity first and the integer second, unlike the other
        // listeners.
        mBinding.myDelegateLayout.setOnClickListener(
            app.listeners.ViewClickListener2(this, 1)
        )

        mBinding.outOfOfficeApproverLayout.setOnClickListener(app.listeners.ClickDispatcher(1, this))
        mBinding.personalDetailsLayout.setOnClickListener(app.listeners.ClickDispatcher2(1, this))
        mBinding.orgProfileLayout.setOnClickListener(app.listeners2.ExpenseClickListener(0, this))

        mBinding.switchOrgLayout.setOnClickListener(app.listeners.ActionClickListener(1, this))
        mBinding.ralnoniaPreferenceLayout.setOnClickListener(app.listeners.ClickListener2(1, this))
        mBinding.mileagePreferenceLayout.setOnClickListener(com.zoho.accounts.zohoaccounts.ActionClickListener(1, this))
        mBinding.syncAppDataLayout.setOnClickListener(com.zoho.accounts.zohoaccounts.ActionClickListener2(1, this))


        mBinding.privacySecurityLayout.setOnClickListener(com.zoho.accounts.zohoaccounts.NavigationClickListener(1, this))
        mBinding.imageResolutionLayout.setOnClickListener(com.zoho.accounts.zohoaccounts.ClickDispatcher(1, this))
        mBinding.emailSupportLayout.setOnClickListener(app.listeners.ActivityClickListener2(1, this))
        mBinding.chatSupportLayout.setOnClickListener(app.listeners2.ItineraryClickListener(0, this))
        mBinding.rateAppLayout.setOnClickListener(app.listeners.ClickHandler2(1, this))

        mBinding.aboutAppLayout.setOnClickListener(app.listeners.ActionClickListener7(1, this))


        // my settings views collapsible
        mBinding.mySettingsView
            .setOnClickListener(app.listeners2.SubmitClickListener(0, this))
        // The section header and its arrow button each get their own listener, so a tap on either
        // one is handled.
        mBinding.mySettingsViewCollapsableButton
            .setOnClickListener(app.listeners2.ActionClickListener3(0, this))
        // organization views collapsible
        mBinding.orgSettingsView
            .setOnClickListener(app.listeners2.ActionClickListener4(0, this))
        mBinding.orgSettingsViewCollapsableButton
            .setOnClickListener(app.click.ClickHandler(1, this))
        // application views collapsible
        mBinding.appSettingsView
            .setOnClickListener(app.expense.attachments.ActionClickListener(1, this))
        mBinding.appSettingsViewCollapsableButton.setOnClickListener(app.listeners.ClickHandler(2, this))
        // help views collapsible
        mBinding.helpSettingsView
            .setOnClickListener(app.listeners2.OnClickListenerWrapper(0, this))
        mBinding.helpSettingsViewCollapsableButton.setOnClickListener(app.listeners.FormClickListener(1, this))

        // switch listeners
        mBinding.saveCapturedImagesSwitch
            .setOnCheckedChangeListener(app.listeners2.StoreReceiptListener(this))
        // These checked-change listeners are attached before the saved states are applied below,
        // so that later assignment can trigger them.
        mBinding.autoPopulateExpenseSwitch
            .setOnCheckedChangeListener(app.listeners2.PrefillExpenseListener(this))
        mBinding.veryfiAutoscanSwitch
            .setOnCheckedChangeListener(app.listeners2.ShowFragmentOnCheckListener(this))

        // The cast requires the included toolbar view to be an androidx Toolbar, otherwise a
        // ClassCastException ends onCreate.
        setSupportActionBar(mBinding.toolbarView.toolbar as Toolbar)
        //set title
        supportActionBar?.title = resources
            .getString(R.string.settings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // the receiver is called back on the UI thread.
        val handler = Handler()

        val receiver: DetachableResultReceiver = DetachableResultReceiver(handler)
        receiver.setReceiver(this)

        // TextUtils.isEmpty is true for both null and "", so a missing mail-in id hides the
        // forward-receipts row instead of showing a blank address.
        val mailInID = sp.getString("mail_in_id", "")

        if (TextUtils.isEmpty(mailInID)) {
            mBinding.forwardReceiptsLayout.visibility = View.GONE
        } else {
            mBinding.forwardReceiptsEmailView.text = mailInID
        }

        val prefs = getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        // Both defaults are true, so the switches start on for new users; because the listeners
        // are already attached, a value that differs from the switch's current state fires them.
        mBinding.saveCapturedImagesSwitch.isChecked = prefs.getBoolean("store_receipt", true)
        mBinding.autoPopulateExpenseSwitch.isChecked = prefs.getBoolean("prefill_expense", true)

        // If the package lookup fails, the version text is left as the layout defines it.
        try {
            val pInfo = packageManager.getPackageInfo(
                packageName, 0
            )
            val version = pInfo.versionName
            val appVersion = (resources
                .getString(R.string.zohofinance_common_android_appversion)
                    + " " + version)
            mBinding.appVersionView.text = appVersion
        } catch (e: PackageManager.NameNotFoundException) {
            e.message
        }


        // Environment.DIRECTORY_DOCUMENTS is "Documents", so the note reads as the path "Documents
        // -> " followed by the app name, inserted into the location string.
        val imageText = Environment.DIRECTORY_DOCUMENTS + " -> " + resources.getString(R.string.app_name)
        mBinding.saveCapturedImagesNoteView.text = String.format(resources.getString(R.string.ze_image_stored_location), imageText)
        val showMileageCard: Boolean
        // This opens the same "ServicePrefs" file that sp already holds.
        val sharedPrefs = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val automatedMileageTracking = sharedPrefs.getBoolean("automated_mileage_tracking", false)
        // The card shows if either flag is true: for example, tracking false and has_mileage_logs
        // true gives VISIBLE, and both false gives GONE.
        showMileageCard = if (automatedMileageTracking) {
            true
        } else {
            val hasMileageLogs = sharedPrefs.getBoolean("has_mileage_logs", false)
            if (hasMileageLogs) {
                true
            } else {
                false
            }
        }
        if (showMileageCard) {
            mBinding.ralnoniaPreferenceLayout.visibility = View.VISIBLE
        } else {
            mBinding.ralnoniaPreferenceLayout.visibility = View.GONE
        }
        // An empty permission map hides none of these rows; a non-empty one must contain all five
        // keys as Booleans, since each value is cast.
        if (AppDelegate.getInstance().settingPermissions.size > 0) {
            if (!(AppDelegate.getInstance().settingPermissions.get("update_org_profile") as Boolean)) {
                mBinding.orgProfileLayout.visibility = View.GONE
            }
            if (!(AppDelegate.getInstance().settingPermissions.get("manage_users") as Boolean)) {
                mBinding.usersListLayout.visibility = View.GONE
            }
            if (!(AppDelegate.getInstance().settingPermissions.get("configure_mileage_rate") as Boolean)) {
                mBinding.mileagePreferenceLayout.visibility = View.GONE
            } else {
                // The mileage row needs both the permission and a mileage setup in the default
                // policy; either being false hides it.
                if (!sp.getBoolean("is_mileage_configured_in_default_policy", false)) {
                    mBinding.mileagePreferenceLayout.visibility = View.GONE
                }
            }
            if (!(AppDelegate.getInstance().settingPermissions.get("expense_categories") as Boolean)) {
                mBinding.categoriesLayout.visibility = View.GONE
            }
            if (!(AppDelegate.getInstance().settingPermissions.get("currency") as Boolean)) {
                mBinding.currenciesLayout.visibility = View.GONE
            }
        }

        // All four conditions must hold: integration available, autoscan available, Veryfi not yet
        // enabled, and a role string exactly equal to "Admin" (case-sensitive).
        if (requirePrefs().getBoolean("is_veryfi_integration_available", false)
            && requirePrefs().getBoolean("is_receipt_autoscan_available", false)
            && !requirePrefs().getBoolean("is_veryfi_enabled", false)
            && requirePrefs().getString("current_user_role", "") == "Admin") {
            mBinding.veryfiAutoscanLayout.visibility = View.VISIBLE
        } else {
            mBinding.veryfiAutoscanLayout.visibility = View.GONE
        }

        // started with the logout flag (app lock forced logout): sign out right away
        val intent = intent
        // This runs the same tracking-then-checkGcmRegistration sequence as logout(), with a
        // different event name, while the screen is still being created.
        val isLogout = intent.getBooleanExtra("isLogout", false)
        if (isLogout) {
            try {
                val baseAppDelegate = BaseAppDelegate.getInstanceOrNull()
                // Any exception from tracking is caught, so a diagnostics failure never blocks the
                // sign-out.
                if (baseAppDelegate != null && baseAppDelegate.isDiagnosticsEnabled) {
                    EventTracker.trackEventWithGroup("app_lock_force_logout-SETTINGS_MODULE", null)
                }
            } catch (e: Exception) {
                e.message
                BaseAppDelegate.getInstanceOrNull()
            }
            checkGcmRegistration()
        }

        // The light color is the theme color at 40% alpha. Each switch gets the theme color and
        // white for its thumb, and the light color and semi-light gray for its track.
        val themeColor = ExpenseUtil.getThemeColor(this)
        val lightThemeColor = ExpenseUtil.getThemeColorWithAlpha(this, 0.4f)
        ExpenseUtil.tintToolbarIcons(mBinding.toolbarView.toolbar as Toolbar, themeColor)
        val thumbTintAutoscan = ExpenseUtil.createStatusColorStateList(themeColor, ColorResolver.getColor(this, R.color.colorPrimaryWhite))
        mBinding.veryfiAutoscanSwitch.setThumbTintList(thumbTintAutoscan)
        val trackTintAutoscan = ExpenseUtil.createStatusColorStateList(lightThemeColor, ColorResolver.getColor(this, R.color.semi_light_gray))
        mBinding.veryfiAutoscanSwitch.setTrackTintList(trackTintAutoscan)
        val thumbTintStor = ExpenseUtil.createStatusColorStateList(themeColor, ColorResolver.getColor(this, R.color.colorPrimaryWhite))
        mBinding.saveCapturedImagesSwitch.setThumbTintList(thumbTintStor)
        val trackTintStor = ExpenseUtil.createStatusColorStateList(lightThemeColor, ColorResolver.getColor(this, R.color.semi_light_gray))
        mBinding.saveCapturedImagesSwitch.setTrackTintList(trackTintStor)
        val thumbTintPre = ExpenseUtil.createStatusColorStateList(themeColor, ColorResolver.getColor(this, R.color.colorPrimaryWhite))
        mBinding.autoPopulateExpenseSwitch.setThumbTintList(thumbTintPre)
        val trackTintPre = ExpenseUtil.createStatusColorStateList(lightThemeColor, ColorResolver.getColor(this, R.color.semi_light_gray))
        mBinding.autoPopulateExpenseSwitch.setTrackTintList(trackTintPre)

    }

    /**
     * In Kotlin, && binds tighter than ||. The warning shows if a profile is mandated and it is
     * invalid or absent, or if GetThere is enabled for the user but not set up. Example: mandate
     * true, valid true, has profile true, GetThere enabled true, setup false gives VISIBLE. When
     * trips are disabled, the warning's visibility is not touched.
     */
    fun updateTravelProfileWarning() {

        if (AppDelegate.getInstance().isTripEnabled) {
            if (sp.getBoolean("can_mandate_traveler_profile", false)
                && (!sp.getBoolean("is_traveler_profile_valid", false)
                        || !sp.getBoolean("has_traveler_profile", false))
                || sp.getBoolean("is_getthere_enabled_for_user", false)
                && !sp.getBoolean("is_getthere_setup", false)
            ) {
                mBinding.travelProfileWarning.visibility = View.VISIBLE
            } else {
                mBinding.travelProfileWarning.visibility = View.GONE
            }
        }
    }

    /**
     * Tracking errors are swallowed so that checkGcmRegistration is always reached.
     */
    fun logout() {
        try {
            val baseAppDelegate = BaseAppDelegate.getInstanceOrNull()
            if (baseAppDelegate != null && baseAppDelegate.isDiagnosticsEnabled) {
                EventTracker.trackEventWithGroup("logout-SETTINGS_MODULE", null)
            }
        } catch (e: Exception) {
            e.message
            BaseAppDelegate.getInstanceOrNull()
        }
        checkGcmRegistration()
    }

    /**
     * The order is: reset login preferences, clear data (everything for a full logout, otherwise
     * everything except offline data), reload preferences, install a fresh AppLogger, then
     * relaunch. The cast requires the application object to be an AppDelegate.
     */
    fun restartApp(fullLogout: Boolean) {
        ExpenseUtil.resetLoginPreferences(this)
        val appDelegate = this.applicationContext
                as AppDelegate
        if (fullLogout) {
            appDelegate.clearDatabase()
        } else {
            appDelegate.dropDbExceptOfflineData()
        }
        appDelegate.loadPreferences()
        BaseAppDelegate.logger = AppLogger()
        val intent = Intent(this, GSFragmentActivity::class.java)
        intent.putExtra("isLogin", false)
        // org_id is read from ServicePrefs after the reset and defaults to "" if absent.
        intent.putExtra(
            "id",
            sp.getString("org_id", "")
        )
        startActivity(intent)
        // Finishing removes the settings screen, so Back from the relaunched activity does not
        // return here.
        finish()
    }

    // expands or collapses a settings section and flips its arrow icon
    fun toggleSection(view: View, arrowView: ImageView, expand: Boolean) {
        // On expand the view is made visible before animating, so the slide-down can be seen; on
        // collapse it is set to GONE when the animation ends.
        if (expand) {
            view.visibility = View.VISIBLE
            val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_down)
            // The fixed 350 ms overrides whatever duration the animation resource declares, so
            // expand and collapse take the same time.
            animation.duration = 350L
            view.startAnimation(animation)
            arrowView.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up))
        } else {
            val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.slide_up)
            animation.duration = 350L
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(a: Animation?) {}
                override fun onAnimationEnd(a: Animation?) { view.visibility = View.GONE }
                override fun onAnimationRepeat(a: Animation?) {}
            })
            view.startAnimation(animation)
            arrowView.setImageDrawable(resources.getDrawable(R.drawable.ic_down_arrow))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Item id 1 is the value matched in onOptionsItemSelected to start sign-out;
        // SHOW_AS_ACTION_ALWAYS keeps it as a toolbar icon.
        menu
            .add(0, 1, 0, resources
                .getString(R.string.zohoexpense_android_signout_action))
            .setIcon(R.drawable.ic_logout_button)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * The keyboard is hidden before any item is handled, and super is called for every item,
     * including handled ones.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        hideKeyboard()
        when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
            }

            1 -> {
                // dialog.show() raises BadTokenException when the activity's window is no longer
                // valid; catching it means such a tap shows nothing.
                try {
                    val uri: Uri = ContractUris.Companies.CONTENT_URI
                    val appDelegate = this.applicationContext
                            as AppDelegate

                    // loadInBackground is called directly, so the query runs synchronously on the
                    // UI thread; use closes the cursor after its row count is read.
                    val offlineExpenseCount = CursorLoader(
                        applicationContext,
                        uri,
                        null,
                        "companyID=?",
                        arrayOf(appDelegate.orgId),
                        null
                    ).loadInBackground().use { it.count }

                    // Any matching row leads to the offline-data warning dialog. Otherwise the
                    // app-lock state decides between the remaining two dialogs.
                    if (offlineExpenseCount > 0) {
                        dialog = DialogHelper.showDialogWithCheckbox(
                            this,
                            true,
                            resources
                                .getString(R.string.zohoexpense_android_sign_out_title),
                            resources
                                .getString(R.string.zohoexpense_android_offline_expense_warning),
                            resources
                                .getString(R.string.zohoexpense_android_signout_action),
                            resources
                                .getString(R.string.cancel),
                            app.listeners2.ExpenseActionClickListener(0, this),
                            null, false, ""

                        )
                        dialog.show()

                    } else {
                        // checkAppLock is called before PASSCODE_STATUS is read, and a missing key
                        // reads as -1, so only a stored 1 counts as a passcode being set.
                        BaseAppDelegate.getInstance().checkAppLock()
                        if (PasscodePrefs
                                .getInt2("PASSCODE_STATUS", -1) == 1) {
                            dialog = DialogHelper.showDialogWithCheckbox(
                                this,
                                false,
                                resources
                                    .getString(R.string.zohoexpense_android_settings_signout_prompt),
                                resources
                                    .getString(R.string.zohoexpense_android_settings_signout_with_applock_prompt),

                                resources
                                    .getString(R.string.zohoinvoice_android_common_yes),
                                resources
                                    .getString(R.string.zohoinvoice_android_common_no), app.listeners2.PurchaseActionClickListener(0, this),
                                null, false, ""
                            )
                            dialog.show()
                        } else {
                            // With no passcode, the three-button dialog offers passcode setup,
                            // sign-out or cancel, each with its own listener.
                            dialog = DialogHelper.showDialogWithTernaryButton(
                                this,
                                resources
                                    .getString(R.string.zohoexpense_android_settings_signout_prompt),
                                resources
                                    .getString(R.string.passcode_feature_prompt),
                                resources
                                    .getString(R.string.zohoexpense_android_setup_passcode),
                                resources
                                    .getString(R.string.zohoexpense_android_signout_action),
                                resources
                                    .getString(R.string.zohoinvoice_android_common_cancel), app.listeners2.SettingsClickListener(0, this), app.listeners2.ReportClickListener(
                                    0, this
                                ), null
                            )
                            dialog.show()
                        }
                    }
                } catch (e: WindowManager.BadTokenException) {
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // Running on every resume shows traveller-profile changes made on another screen; on first
        // launch it repeats the check already made in onCreate.
        updateTravelProfileWarning()
        super.onResume()
    }

    /**
     * When enabled, the row is hidden, matching onCreate, which shows it only while Veryfi is not
     * enabled. When disabled, unchecking the switch fires its checked-change listener if it was
     * on.
     */
    override fun onAutoScanStateChanged(isEnabled: Boolean) {
        if (isEnabled) {
            mBinding.veryfiAutoscanLayout.visibility = View.GONE
        } else {
            mBinding.veryfiAutoscanSwitch.isChecked = false
        }
    }
}
