/*
 * A settings panel where the user turns crash tracking, usage tracking, sending a user id and
 * console logs on or off, with each choice stored on a setting action object. Both constructors
 * call setUpViews, which reads the current tracking mode and flags from the setting action, sets
 * the controls to match and attaches listeners. After that, every consent change goes through
 * saveConsentState, which turns the three consent controls back into one TrackingMode. Child views
 * are looked up lazily, so the first lookup inflates the layout.
 */
package com.zoho.zennonix.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import tracking.TrackingMode
import com.zoho.expense.R
import app.zennonix.widget.ZennonixPanelState as SettingAction

internal class ZennonixWidget : ConstraintLayout {

    /**
     * Walks the chain of ContextWrapper base contexts until it finds an Activity. It returns null
     * on reaching a context that is not a wrapper.
     */
    private val activity: Activity?
        get() {
            var context: Context? = context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }
            return null
        }

    /**
     * The layout is inflated with attachToRoot false and then added with addView, so root is the
     * inflated view itself. The findViewById lookups below search inside it.
     */
    private val widgetRoot: View by lazy {
        val inflater = LayoutInflater.from(context) as LayoutInflater
        val root = inflater.inflate(
            R.layout.zennonix_custom_settings_widget_layout,
            this,
            false
        )
        addView(root)
        root
    }
    private val userIdSwitch: CheckBox by lazy {
        widgetRoot.findViewById<CheckBox>(R.id.anonymous_checkBox)
    }
    private val crashTrackingSwitch: SwitchCompat by lazy {
        widgetRoot.findViewById<SwitchCompat>(R.id.crashSwitch)
    }
    private val usageTrackingSwitch: SwitchCompat by lazy {
        widgetRoot.findViewById<SwitchCompat>(R.id.expenseTrackingSwitch)
    }
    private val crashTrackingTitle: TextView by lazy {
        widgetRoot.findViewById<TextView>(R.id.text_view_crash_title)
    }
    private val crashTrackingDesc: TextView by lazy {
        widgetRoot.findViewById<TextView>(R.id.text_view_crash_desc)
    }
    private val usageTrackingTitle: TextView by lazy {
        widgetRoot.findViewById<TextView>(R.id.text_view_expense_title)
    }
    private val usageTrackingDesc: TextView by lazy {
        widgetRoot.findViewById<TextView>(R.id.text_view_expense_desc)
    }
    private val anonTitle: TextView by lazy {
        widgetRoot.findViewById<TextView>(R.id.text_view_anonymous_title)
    }
    private val anonDesc: TextView by lazy {
        widgetRoot.findViewById<TextView>(R.id.text_view_anonymous_desc)
    }
    private val userUIGroup: androidx.constraintlayout.widget.Group by lazy {
        widgetRoot.findViewById<Group>(R.id.userIdGroup)
    }
    private val logsUIGroup: Group by lazy {
        widgetRoot.findViewById<Group>(R.id.log_group)
    }
    private val crashUIGroup: Group by lazy {
        widgetRoot.findViewById<Group>(R.id.crashGroup)
    }
    private val consoleLogsDesc: TextView by lazy {
        widgetRoot.findViewById<TextView>(R.id.text_view_consolelogs_desc)
    }
    private val consoleLogsSwitch: SwitchCompat by lazy {
        widgetRoot.findViewById<SwitchCompat>(R.id.consolelogsSwitch)

    }
    private val consoleLogsTitle: TextView by lazy {
        widgetRoot.findViewById<TextView>(R.id.text_view_consolelogs_title)
    }

    /**
     * Both flags are copied from the setting action in setUpViews and stay false until then.
     */
    private var isLogsEnabled: Boolean = false
    private var isCrashUiEnabled: Boolean = false

    /**
     * Property initializers run right after the ConstraintLayout super constructor and before
     * either constructor body, so this value is ready before setUpViews uses it. A missing class,
     * a missing INSTANCE field or a failed cast each throws an Exception, and the code then falls
     * back to a new SettingActionImpl.
     */
    internal val settingAction: SettingAction = try {
        val fake =
            Class.forName("com.zoho.zennonix.core.SettingActionFake").getDeclaredField("INSTANCE")
                .get(null)
        fake as SettingAction
    } catch (e: Exception) {
        SettingActionImpl()
    }

    /**
     * When getCode() is 0 the user id row is hidden and status is never applied to the checkbox.
     */
    private fun setUpUserIdSwitch(status: Boolean) {
        if (settingAction.getCode() == 0) {
            userUIGroup.setVisibility(GONE)
        } else {
            userUIGroup.setVisibility(VISIBLE)
            userIdSwitch.isChecked = status
        }
    }

    /**
     * Each TrackingMode sets the two switches, and its WITH_PII or WITHOUT_PII variant sets the
     * user id checkbox. For example, ONLY_CRASH_TRACKING_WITHOUT_PII gives crash on, usage off and
     * checkbox off.
     */
    fun setUpViews() {
        isLogsEnabled = settingAction.isReady
        isCrashUiEnabled = settingAction.isEnabled
        when (settingAction.listener) {
            TrackingMode.USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(true)
            }
            TrackingMode.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(false)
            }
            TrackingMode.ONLY_USAGE_TRACKING_WITH_PII -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(true)
            }
            TrackingMode.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = true
                setUpUserIdSwitch(false)
            }
            TrackingMode.ONLY_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = false
                setUpUserIdSwitch(true)
            }

            TrackingMode.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitch.isChecked = true
                usageTrackingSwitch.isChecked = false
                setUpUserIdSwitch(false)
            }
            // This branch hides the user id row without consulting getCode().
            TrackingMode.NO_TRACKING -> {
                crashTrackingSwitch.isChecked = false
                usageTrackingSwitch.isChecked = false
                userUIGroup.setVisibility(GONE)
            }
            // No mode chosen yet: the controls keep their defaults.
            TrackingMode.UNKNOWN -> {}
        }
        crashUIGroup.setVisibility(if (isCrashUiEnabled) VISIBLE else GONE)
        updateLogsVisibility()
        // Listeners are attached only here, after the checked states above, so on the first setup
        // those assignments do not reach saveConsentState.
        userIdSwitch.setOnCheckedChangeListener { _, _ -> saveConsentState() }
        // Tapping a title or description toggles its control, which fires that control's change
        // listener and so saves the new consent state.
        anonDesc.setOnClickListener { userIdSwitch.toggle() }
        anonTitle.setOnClickListener { userIdSwitch.toggle() }
        crashTrackingSwitch.setOnCheckedChangeListener { _, _ -> saveConsentState() }
        crashTrackingDesc.setOnClickListener { crashTrackingSwitch.toggle() }
        crashTrackingTitle.setOnClickListener { crashTrackingSwitch.toggle() }
        usageTrackingSwitch.setOnCheckedChangeListener { _, _ -> saveConsentState() }
        usageTrackingDesc.setOnClickListener { usageTrackingSwitch.toggle() }
        usageTrackingTitle.setOnClickListener { usageTrackingSwitch.toggle() }
        // The console log switch writes straight to isActive and does not go through
        // saveConsentState.
        consoleLogsSwitch.setOnCheckedChangeListener { _, isChecked ->
            settingAction.isActive = isChecked
        }
    }

    /**
     * Colours and fonts are applied only to titles and descriptions, not to the switches or the
     * checkbox.
     */
    fun setHintTextColor(color: Int) {
        usageTrackingDesc.setTextColor(color)
        crashTrackingDesc.setTextColor(color)
        anonDesc.setTextColor(color)
        consoleLogsDesc.setTextColor(color)
    }

    fun setTitleTextColor(color: Int) {
        usageTrackingTitle.setTextColor(color)
        crashTrackingTitle.setTextColor(color)
        anonTitle.setTextColor(color)
        consoleLogsTitle.setTextColor(color)
    }

    fun setTypeFace(font: Typeface) {
        usageTrackingDesc.typeface = font
        usageTrackingTitle.typeface = font
        crashTrackingDesc.typeface = font
        crashTrackingTitle.typeface = font
        anonDesc.typeface = font
        anonTitle.typeface = font
        consoleLogsDesc.typeface = font
        consoleLogsTitle.typeface = font
    }

    /**
     * The crash and usage switches choose the base mode, and the checkbox picks WITH_PII or
     * WITHOUT_PII. With both switches off the result is NO_TRACKING whatever the checkbox says.
     * Example: crash off, usage on and checkbox on gives ONLY_USAGE_TRACKING_WITH_PII.
     */
    fun saveConsentState() {
        val autoCapture = crashTrackingSwitch.isChecked
        val usageTrackingStatus = usageTrackingSwitch.isChecked
        val newTrackingMode = when {
            autoCapture && usageTrackingStatus -> {
                if (userIdSwitch.isChecked)
                    TrackingMode.USAGE_AND_CRASH_TRACKING_WITH_PII
                else
                    TrackingMode.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
            }
            autoCapture -> {
                if (userIdSwitch.isChecked)
                    TrackingMode.ONLY_CRASH_TRACKING_WITH_PII
                else
                    TrackingMode.ONLY_CRASH_TRACKING_WITHOUT_PII
            }
            usageTrackingStatus -> {
                if (userIdSwitch.isChecked)
                    TrackingMode.ONLY_USAGE_TRACKING_WITH_PII
                else
                    TrackingMode.ONLY_USAGE_TRACKING_WITHOUT_PII
            }
            else -> {
                TrackingMode.NO_TRACKING
            }
        }
        settingAction.listener = newTrackingMode
        // After the new mode is stored, the console log row is refreshed from isActive.
        updateLogsVisibility()
        // The user id option is shown again as soon as any tracking is on, unless the action
        // value hid it during setup.
        if (newTrackingMode == TrackingMode.NO_TRACKING || settingAction.getCode() == 0) {
            userUIGroup.setVisibility(GONE)
        } else {
            userUIGroup.setVisibility(VISIBLE)
        }
    }

    /**
     * The logs row is shown only when isReady was true at setup. Its switch is then set from
     * isActive, and once that switch's listener is attached, this writes the same value back to
     * isActive.
     */
    fun updateLogsVisibility() {
        if (isLogsEnabled) {
            logsUIGroup.setVisibility(VISIBLE)
            consoleLogsSwitch.isChecked = settingAction.isActive
        } else {
            logsUIGroup.setVisibility(GONE)
        }
    }

    /**
     * Delegates to the three-argument constructor, whose body also calls setUpViews before this
     * body runs.
     */
    constructor(context : Context,attrs: AttributeSet?) : this(context, attrs, 0) {
        setUpViews()
    }

    constructor(context : Context,attrs: AttributeSet?,def:Int) : super(context, attrs, def) {
        setUpViews()
    }

    /** The compiled listeners' name for saveConsentState. */
    fun t() = saveConsentState()

    companion object {
        /** Read by the click listeners when they touch this class. */
        const val STABLE_VERSION: Int = 0
        /** Read by the compiled listeners before they touch the widget. */
        @JvmField
        val f0 = 0
    }


}
