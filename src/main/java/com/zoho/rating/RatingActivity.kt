/*
 * Runs a rating prompt screen where the user picks Good, Okay or Bad, and that choice swaps the
 * emotions layout for either a store-rating panel or a feedback panel. Each choice is saved in
 * shared preferences and reported through the RatingCoupler event sink. Two flags, ratingShown and
 * feedbackShown, and the tag on the send button record which panel and variant is open. Back,
 * onSaveInstanceState and the restore branch of onCreate all read that state. Views are looked up
 * through getCachedView; feedback goes out as JSON through the coupler's ratingManager, and Rate
 * us opens a store page chosen by installer package.
 */
package com.zoho.rating

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.edit

import app.common.DialogHelper
import app.common.ExpenseUtil
import com.google.android.play.core.review.ReviewManagerFactory
import com.zoho.rating.RatingUtil.isInAppRatingDialogAllowed

import text.StringUtils2

import com.google.android.material.chip.ChipGroup
import com.zoho.expense.R
import requests.RequestOptions

import java.util.HashMap

import org.json.JSONObject

import androidx.core.content.res.ResourcesCompat

import settings.ZERatingActivity

/**
 * Handles every tappable view itself through onClick, so each click is routed by view id rather
 * than by per-view lambdas.
 */
open class RatingActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Memo of findViewById results keyed by resource id. Only views that were found are stored, so
     * an id missing from the layout is looked up again on every call.
     */
    val viewCache = LinkedHashMap<Int, View>()

    /**
     * Set while the store-rating panel covers the emotions layout; Back clears it, and it is saved
     * under "isGoodOption" across recreation.
     */
    var ratingShown: Boolean = false
    /**
     * Set while the feedback panel covers the emotions layout, whether it came from Bad, Okay or
     * write_to_us; it is saved under "isBadOption".
     */
    var feedbackShown: Boolean = false

    /**
     * Every path that closes this screen (Not now, Don't ask, close buttons, Rate us, the in-app
     * review callbacks) ends here, so the transition override applies to all of them.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(-1, -1)
    }

    /**
     * Back first returns from whichever panel is open to the emotions layout, with ratingShown
     * checked before feedbackShown. Only when neither flag is set does Back leave the activity.
     */
    override fun onBackPressed() {
        when {
            ratingShown -> {
                ratingShown = false
                (getCachedView(R.id.emotions_layout) as LinearLayout).visibility = View.VISIBLE
                (getCachedView(R.id.rating_layout) as LinearLayout).visibility = View.GONE
            }
            feedbackShown -> {
                feedbackShown = false
                (getCachedView(R.id.emotions_layout) as LinearLayout).visibility = View.VISIBLE
                (getCachedView(R.id.feedback_layout) as LinearLayout).visibility = View.GONE
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.rating_layout)

        val barlowMediumTypeface = ExpenseUtil.getBarlowMediumTypeface(getRatingCoupler() as ZERatingActivity)
        (getCachedView(R.id.emotions_title_tv) as TextView?)?.typeface = barlowMediumTypeface
        (getCachedView(R.id.dont_ask) as TextView?)?.typeface = barlowMediumTypeface
        (getCachedView(R.id.write_to_us) as TextView?)?.typeface = barlowMediumTypeface
        (getCachedView(R.id.rate_us_btn) as TextView?)?.typeface = barlowMediumTypeface
        (getCachedView(R.id.feedback_sad_text_tv) as TextView?)?.typeface = barlowMediumTypeface
        (getCachedView(R.id.feedback_et) as EditText?)?.typeface = barlowMediumTypeface
        (getCachedView(R.id.send_feedback_btn) as TextView?)?.typeface = barlowMediumTypeface
        (getCachedView(R.id.rate_us_text_tv) as TextView?)?.typeface = barlowMediumTypeface

        // getFont can return null when the font cannot be loaded, and the !! turns that case into
        // a NullPointerException during onCreate.
        val barlowSemiBoldTypeface = ResourcesCompat.getFont(getRatingCoupler() as ZERatingActivity, R.font.barlow_semibold)!!
        (getCachedView(R.id.bad_text_tv) as AppCompatTextView?)?.typeface = barlowSemiBoldTypeface
        (getCachedView(R.id.good_text_tv) as AppCompatTextView?)?.typeface = barlowSemiBoldTypeface
        (getCachedView(R.id.okay_text_tv) as AppCompatTextView?)?.typeface = barlowSemiBoldTypeface
        (getCachedView(R.id.not_now) as TextView?)?.typeface = barlowSemiBoldTypeface
        (getCachedView(R.id.feedback_sad_text_header_tv) as TextView?)?.typeface = barlowSemiBoldTypeface
        (getCachedView(R.id.rate_us_header_tv) as TextView?)?.typeface = barlowSemiBoldTypeface

        // Builds "<header text> <app name>?" with only the app name in bold. For example, if the
        // header plus space is 9 characters and the name is 3, the bold span covers 9 to 12. With
        // INCLUSIVE_EXCLUSIVE, text appended at the span's end is not bold, so the "?" stays
        // regular.
        val goodHeaderText: CharSequence = SpannableStringBuilder()
            .append(getString(R.string.zohofinance_rating_good_header_text))
            .append(" ")
            .apply {
                // The length is captured before the name is appended, so it marks where the bold
                // span starts.
                val len = this.length
                append((getRatingCoupler() as ZERatingActivity).getAppName())
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    len,
                    this.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            .append("?")

        (getCachedView(R.id.emotions_title_tv) as TextView?)?.apply {
            getRatingCoupler()
            val customTitle = ""
            // The title uses customTitle only when it is non-blank; otherwise it falls back to the
            // bold-name header built above.
            text = when {
                !StringUtils2.isBlank(customTitle) -> customTitle
                else -> goodHeaderText
            }
        }

        intent?.apply {
            // The extra defaults to true, so an intent without it is treated as coming from
            // settings. That hides the rate-later row and, in onClick, skips the in-app review
            // path.
            if (getBooleanExtra("is_from_settings_screen", true))
                (getCachedView(R.id.rate_later_layout) as LinearLayout?)?.visibility = View.GONE

        }
        (getCachedView(R.id.good_text_tv) as AppCompatTextView).setOnClickListener(this)
        (getCachedView(R.id.bad_text_tv) as AppCompatTextView).setOnClickListener(this)
        (getCachedView(R.id.okay_text_tv) as AppCompatTextView).setOnClickListener(this)
        (getCachedView(R.id.dont_ask) as TextView).setOnClickListener(this)
        (getCachedView(R.id.not_now) as TextView).setOnClickListener(this)
        (getCachedView(R.id.container) as RelativeLayout).setOnClickListener(this)
        (getCachedView(R.id.rate_us_btn) as TextView).setOnClickListener(this)
        (getCachedView(R.id.write_to_us) as TextView).setOnClickListener(this)
        (getCachedView(R.id.send_feedback_btn) as TextView).setOnClickListener(this)
        (getCachedView(R.id.close_option1) as ImageView).setOnClickListener(this)
        (getCachedView(R.id.close_option2) as ImageView).setOnClickListener(this)

        // The scales below are set synchronously, so the first frame shows Good shrunk to 0.5 and
        // Bad enlarged to 1.5. About 100 ms later both animate back to 1.0 with overshoot. Okay is
        // not touched.
        Handler().postDelayed({
            animateOvershoot(getCachedView(R.id.good_text_tv) as AppCompatTextView, "scaleX", 0.5f)
            animateOvershoot(getCachedView(R.id.good_text_tv) as AppCompatTextView, "scaleY", 0.5f)
            animateOvershoot(getCachedView(R.id.bad_text_tv) as AppCompatTextView, "scaleX", 1.5f)
            animateOvershoot(getCachedView(R.id.bad_text_tv) as AppCompatTextView, "scaleY", 1.5f)
        }, 100)

        (getCachedView(R.id.good_text_tv) as AppCompatTextView).scaleX = 0.5f
        (getCachedView(R.id.good_text_tv) as AppCompatTextView).scaleY = 0.5f
        (getCachedView(R.id.bad_text_tv) as AppCompatTextView).scaleX = 1.5f
        (getCachedView(R.id.bad_text_tv) as AppCompatTextView).scaleY = 1.5f
        // Rebuilds the open panel after recreation. ratingShown is tested first, so if both flags
        // were saved true, the rating panel wins.
        if (savedInstanceState != null) {
            feedbackShown = savedInstanceState.getBoolean("isBadOption")
            ratingShown = savedInstanceState.getBoolean("isGoodOption")
            // A missing key yields the empty default, which lands in the Bad branch below when
            // feedbackShown is set.
            val tag = savedInstanceState.getString("emotionsTag", "")
            when {
                ratingShown -> {
                    (getCachedView(R.id.emotions_layout) as LinearLayout).visibility = View.GONE
                    (getCachedView(R.id.rating_layout) as LinearLayout).visibility = View.VISIBLE
                }
                feedbackShown -> {
                    // A "Good" tag keeps the panel as write_to_us shows it. Any other tag than
                    // "Okay", including the empty default, restores the "Bad" variant of the
                    // feedback panel.
                    if (tag == getString(R.string.zohofinance_rating_good)) {
                        (getCachedView(R.id.send_feedback_btn) as TextView).tag = tag
                    } else if (tag == getString(R.string.zohofinance_rating_okay)) {
                        (getCachedView(R.id.feedback_sad_text_tv) as TextView?)?.text =
                            getString(R.string.zohofinance_rating_okay_rating_header_text)
                        (getCachedView(R.id.feedback_et) as EditText?)?.hint =
                            getString(R.string.zohofinance_send_okay_feedback_hint_text)
                        (getCachedView(R.id.send_feedback_btn) as TextView).tag =
                            getString(R.string.zohofinance_rating_okay)
                        (getCachedView(R.id.feedback_type_chip_group) as ChipGroup?)?.visibility =
                            View.GONE
                    } else {
                        (getCachedView(R.id.feedback_sad_text_tv) as TextView?)?.text = getString(
                            R.string.zohofinance_rating_bad_rating_header_text,
                            (getRatingCoupler() as ZERatingActivity).getAppName()
                        )
                        (getCachedView(R.id.feedback_et) as EditText?)?.hint =
                            getString(R.string.zohofinance_send_bad_feedback_hint_text)
                        (getCachedView(R.id.send_feedback_btn) as TextView).tag =
                            getString(R.string.zohofinance_rating_bad)
                        (getCachedView(R.id.feedback_type_chip_group) as ChipGroup?)?.visibility =
                            View.VISIBLE
                    }
                    (getCachedView(R.id.emotions_layout) as LinearLayout).visibility = View.GONE
                    (getCachedView(R.id.feedback_layout) as LinearLayout).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Stores the send button's tag as text, or empty when the tag is null, so onCreate can restore
     * the Good, Okay or Bad feedback variant.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("isBadOption", feedbackShown)
        outState.putBoolean("isGoodOption", ratingShown)
        outState.putString(
            "emotionsTag",
            (getCachedView(R.id.send_feedback_btn) as TextView?)?.tag?.toString() ?: ""
        )
        super.onSaveInstanceState(outState)
    }

    /**
     * Returns the cached view when one is present; otherwise it calls findViewById and caches only
     * a non-null result. It returns null when the id is not in the current layout.
     */
    fun getCachedView(resourceId: Int): View? {
        if (viewCache[resourceId] != null) return viewCache[resourceId]

        val view = findViewById<View?>(resourceId)
        if (view != null) viewCache[resourceId] = view
        return view
    }

    /**
     * Dispatches on view id. Emotion clicks record "last_rated_emotion" and an event, then switch
     * panels; the remaining ids act on the open panel or close the screen.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.good_text_tv -> {
                // This write uses RatingUtil.USER_PREFS, while the other emotion writes name
                // "UserPrefs" directly.
                getSharedPreferences(RatingUtil.USER_PREFS, Context.MODE_PRIVATE)
                    .edit()
                    .putString("last_rated_emotion", "Good")
                    .apply()
                // Repeated taps while the rating panel is already shown do nothing beyond
                // re-saving the preference.
                if (!ratingShown) {
                    RatingCoupler.RatingTracker.trackEventById(getRatingCoupler(), 1)
                    // In-app review is used only when RatingUtil allows it and the intent exists
                    // and explicitly says it did not come from settings. Otherwise the in-activity
                    // rating panel opens.
                    if (isInAppRatingDialogAllowed() && this.intent != null && !this.intent.getBooleanExtra("is_from_settings_screen", true)) {
                        val context = applicationContext.applicationContext ?: applicationContext
                        val reviewManager = ReviewManagerFactory.create(context)
                        // requestReviewFlow is asynchronous, so the screen stays as it is until
                        // the completion listener runs.
                        val flow = reviewManager.requestReviewFlow()
                        // The store's review sheet replaces the rating panel; once it closes the
                        // rating is not asked for again and the screen goes away.
                        flow.addOnCompleteListener { task ->
                            if (task.isSuccessful) {
                                // The listener on launchReviewFlow runs when that flow completes.
                                // It then stores score 0 and the shown time, disables future
                                // rating prompts and closes the screen.
                                reviewManager.launchReviewFlow(this, task.result).addOnCompleteListener {
                                    RatingUtil.putScoreToPreference(0, applicationContext)
                                    RatingUtil.setRatingDialogShownTime(applicationContext)
                                    RatingUtil.setRatingDisabled(applicationContext)
                                    finish()
                                }
                            } else {
                                // If the review request fails, the screen just closes, and none of
                                // the rating preferences above are written.
                                finish()
                            }
                        }
                    } else {
                        (getCachedView(R.id.emotions_layout) as LinearLayout).visibility = View.GONE
                        (getCachedView(R.id.rating_layout) as LinearLayout).visibility = View.VISIBLE
                        // The flag is set only on the panel path, so Back can return to the
                        // emotions layout; the in-app review path never sets it.
                        ratingShown = true
                    }
                }
            }

            // Bad and Okay share one feedback panel. Each branch sets its header, hint and chip
            // visibility, and tags the send button so later code (send, close, save) knows which
            // variant is open.
            R.id.bad_text_tv, R.id.okay_text_tv -> {
                if (!feedbackShown) {
                    when (view.id) {
                        R.id.bad_text_tv -> {
                            // Bad reports event 2, shows the feedback-type chips, and formats its
                            // header with the app name.
                            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                                .edit()
                                .putString("last_rated_emotion", "Bad")
                                .apply()

                            RatingCoupler.RatingTracker.trackEventById(getRatingCoupler(), 2)

                            (getCachedView(R.id.feedback_sad_text_tv) as TextView?)?.text =
                                getString(
                                    R.string.zohofinance_rating_bad_rating_header_text,
                                    (getRatingCoupler() as ZERatingActivity).getAppName()
                                )

                            (getCachedView(R.id.feedback_et) as EditText?)?.hint =
                                getString(R.string.zohofinance_send_bad_feedback_hint_text)
                            (getCachedView(R.id.send_feedback_btn) as TextView).tag =
                                getString(R.string.zohofinance_rating_bad)
                            (getCachedView(R.id.feedback_type_chip_group) as ChipGroup?)?.visibility =
                                View.VISIBLE
                        }
                        else -> {
                            getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                                .edit()
                                .putString("last_rated_emotion", "Okay")
                                .apply()

                            // Okay reports event 3, hides the chips, and uses a header without the
                            // app name.
                            RatingCoupler.RatingTracker.trackEventById(getRatingCoupler(), 3)
                            (getCachedView(R.id.feedback_sad_text_tv) as TextView?)?.text =
                                getString(R.string.zohofinance_rating_okay_rating_header_text)
                            (getCachedView(R.id.feedback_et) as EditText?)?.hint =
                                getString(R.string.zohofinance_send_okay_feedback_hint_text)
                            (getCachedView(R.id.send_feedback_btn) as TextView).tag =
                                getString(R.string.zohofinance_rating_okay)
                            (getCachedView(R.id.feedback_type_chip_group) as ChipGroup?)?.visibility =
                                View.GONE
                        }
                    }

                    (getCachedView(R.id.emotions_layout) as LinearLayout).visibility = View.GONE
                    (getCachedView(R.id.feedback_layout) as LinearLayout).visibility = View.VISIBLE
                    // Set after the panel switch, so a second tap on Bad or Okay while the panel
                    // is open is ignored.
                    feedbackShown = true
                }
            }

            R.id.not_now -> {
                // Not now reports event 6 and closes the screen without writing any preference.
                RatingCoupler.RatingTracker.trackEventById(getRatingCoupler(), 6)
                finish()
            }

            R.id.dont_ask -> {
                // Don't ask reports event 5 and stores "app_rate_dont_show_again" = true before
                // closing.
                RatingCoupler.RatingTracker.trackEventById(getRatingCoupler(), 5)
                getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .edit {
                        putBoolean("app_rate_dont_show_again", true)
                    }
                finish()
            }

            // ratingShown is cleared and feedbackShown is set, so Back from this feedback
            // panel returns to the emotions layout.
            R.id.write_to_us -> {
                // Reports event 8, then hides both other layouts because it is tapped from the
                // rating panel. The Good tag set below makes send report no event and label the
                // rating "Good".
                RatingCoupler.RatingTracker.trackEventById(getRatingCoupler(), 8)
                ratingShown = false
                feedbackShown = true
                (getCachedView(R.id.emotions_layout) as LinearLayout).visibility = View.GONE
                (getCachedView(R.id.rating_layout) as LinearLayout).visibility = View.GONE
                (getCachedView(R.id.feedback_layout) as LinearLayout).visibility = View.VISIBLE

                (getCachedView(R.id.send_feedback_btn) as TextView).tag =
                    getString(R.string.zohofinance_rating_good)
            }

            // The event depends on the tag: Okay reports 10 with no details, and Bad reports 9
            // with the chosen "Feedback Type". A Good tag matches neither branch, so no event is
            // sent for it.
            R.id.send_feedback_btn -> {
                when {
                    (getCachedView(R.id.send_feedback_btn) as TextView?)?.tag?.toString() == getString(
                        R.string.zohofinance_rating_okay
                    ) ->
                        RatingCoupler.RatingTracker.trackEventById(getRatingCoupler(), 10)

                    (getCachedView(R.id.send_feedback_btn) as TextView?)?.tag?.toString() == getString(
                        R.string.zohofinance_rating_bad
                    ) ->
                        HashMap<String, String>().apply {
                            // When no chip is checked, checkedChipId is View.NO_ID, which falls to
                            // the else branch, so the category becomes "Need Help".
                            val feedbackCategory = when ((getCachedView(R.id.feedback_type_chip_group) as ChipGroup).checkedChipId) {
                                R.id.others_chip -> "Others"
                                R.id.lack_feature_chip -> "Lack Feature"
                                else -> "Need Help"
                            }

                            put("Feedback Type", feedbackCategory)
                            (getRatingCoupler() as ZERatingActivity).trackEvent(9, this)
                        }
                }

                (getCachedView(R.id.container) as RelativeLayout).visibility = View.GONE
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow((getCachedView(R.id.feedback_et) as EditText?)?.windowToken, 0)

                // Maps the send button's tag to a rating label. A null tag becomes empty text and,
                // like the Good tag, yields "Good".
                val rating = getRatingCoupler().run {
                    val tagRating = (getCachedView(R.id.send_feedback_btn) as TextView?)?.tag?.toString() ?: ""
                    when (tagRating) {
                        getString(R.string.zohofinance_rating_okay) -> "Okay"
                        getString(R.string.zohofinance_rating_bad) -> "Bad"
                        else -> "Good"
                    }
                }

                // The message is the typed text, three blank lines, an additional-info heading,
                // then "<rating label> - <Good|Okay|Bad>". For Bad only, a "<feedback type label>
                // - <category>" line follows, using the same chip mapping as the event above.
                val feedbackDetails = StringBuilder().apply {
                    append((getCachedView(R.id.feedback_et) as EditText?)?.text.toString())
                    append("\n\n\n")
                    append(getString(R.string.zohofinance_feedback_additional_info))
                    append("\n")
                    append(getString(R.string.zohofinance_rating))
                    append(" - ")
                    append(rating)
                    append("\n")

                    if ((getCachedView(R.id.send_feedback_btn) as TextView?)?.tag?.toString() == getString(R.string.zohofinance_rating_bad)) {
                        append(getString(R.string.zohofinance_feedback_type))
                        append(" - ")
                        when ((getCachedView(R.id.feedback_type_chip_group) as ChipGroup).checkedChipId) {
                            R.id.others_chip -> append("Others")
                            R.id.lack_feature_chip -> append("Lack Feature")
                            else -> append("Need Help")
                        }
                        append("\n")
                    }
                }.toString()

                (getCachedView(R.id.feedback_et) as EditText?)?.text?.toString()?.let { StringUtils2.isBlank(it) }

                val feedbackActivity = getRatingCoupler() as ZERatingActivity
                // The login id is read from "ServicePrefs" with an empty default, so the subject
                // is still formatted when no id is stored.
                val loginId = feedbackActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
                    .getString("login_id", "")
                val feedbackJson = JSONObject()
                feedbackJson.put("feedback_type", "app_feedback")
                // The subject string is formatted with the login id, this app's version name and
                // the Android release.
                feedbackJson.put(
                    "subject",
                    feedbackActivity.getString(R.string.feedback_common_subject, loginId, feedbackActivity.packageManager.getPackageInfo(feedbackActivity.packageName, 0).versionName, Build.VERSION.RELEASE)
                )
                feedbackJson.put("message", feedbackDetails)
                // The progress dialog is stored on the coupler activity's alertDialog field. This
                // screen only hides its container and does not finish here.
                feedbackActivity.alertDialog = DialogHelper.showProgressDialog(feedbackActivity)
                val requestParams = HashMap<String, Any>()
                requestParams["json"] = feedbackJson.toString()
                // The JSON text goes under the "json" key in the request parameters. The !! throws
                // if the coupler's ratingManager is null.
                feedbackActivity.ratingManager!!.sendPostRequest(191, "", "", "FOREGROUND_REQUEST", RequestOptions.RequestPriority.IMMEDIATE, "", requestParams, "", 0)
            }

            R.id.rate_us_btn -> {
                // The don't-show-again flag is stored before the store is opened, so it is set
                // even if no store app can handle the intent.
                getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
                    .edit {
                        putBoolean("app_rate_dont_show_again", true)
                    }
                // The installer name is null for apps installed outside any store, which skips the
                // "installer" detail and selects the generic market scheme below.
                val installerPackageName = packageManager.getInstallerPackageName(packageName)

                val googlePlayStoreInstaller = "com.android.vending"
                // Event 7 carries the installer name only when it is non-null and non-blank.
                HashMap<String, String>().apply {
                    if (!installerPackageName.isNullOrEmpty() && !StringUtils2.isBlank(installerPackageName)) {
                        put("installer", installerPackageName)
                    }

                    getRatingCoupler().trackEvent(7, this)
                }

                val intent = Intent("android.intent.action.VIEW")
                // The URI prefix is chosen from the installer package, and unknown or null
                // installers fall to the generic market scheme. The package name is then appended
                // directly, so the store opens this app's own page.
                val prefix = when (packageManager.getInstallerPackageName(packageName)) {
                    "com.android.vending" -> "http://play.google.com/store/apps/details?id="
                    "com.amazon.venezia" -> "amzn://apps/android?p="
                    "com.sec.android.app.samsungapps" -> "samsungapps://ProductDetail/"
                    "com.huawei.appmarket" -> "appmarket://details?id="
                    "com.sec.knox.containeragent" -> "samsungapps://ProductDetail/"
                    else -> "market://details?id="

                }

                intent.data = Uri.parse("$prefix$packageName")

                // Only the Play Store installer pins the intent to its package; for other
                // installers the system picks the handling app.
                if (!installerPackageName.isNullOrEmpty() && installerPackageName == googlePlayStoreInstaller) {
                    intent.setPackage(installerPackageName)
                }
                // When no app can handle the URI, startActivity throws. The user then sees a
                // toast, and the exception is reported as non-fatal. The screen closes in both
                // cases.
                try {
                    startActivity(intent)
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.no_market_expception), Toast.LENGTH_SHORT).show()
                    (getRatingCoupler() as ZERatingActivity).reportNonFatal(e)
                }
                finish()
            }

            // Both close buttons report event 4 with a Rate_Emotion detail. close_option1 always
            // sends Good. close_option2 sends Okay only for the Okay tag and Bad for every other
            // tag, including the Good tag set by write_to_us.
            R.id.close_option1, R.id.close_option2 -> {
                HashMap<String, String>().apply {
                    when (view.id) {
                        R.id.close_option1 -> put("Rate_Emotion",
                            getString(R.string.zohofinance_rating_good))
                        else -> {
                            val tagRating = (getCachedView(R.id.send_feedback_btn) as TextView?)?.tag?.toString() ?: ""
                            tagRating.apply {
                                when (this) {
                                    getString(R.string.zohofinance_rating_okay) -> put("Rate_Emotion",
                                        getString(R.string.zohofinance_rating_okay))
                                    else -> put("Rate_Emotion",
                                        getString(R.string.zohofinance_rating_bad))
                                }
                            }
                        }
                    }

                    (getRatingCoupler() as ZERatingActivity).trackEvent(4, this)
                    finish()
                }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE: Int = 0

        /**
         * Animates the given property from value to 1.0 over 500 ms. OvershootInterpolator carries
         * it past 1.0 before it settles, so 0.5 grows slightly beyond full size and 1.5 dips
         * slightly below it.
         */
        @JvmStatic
        fun animateOvershoot(view: AppCompatTextView, property: String, value: Float) {
            ObjectAnimator
                .ofFloat(view, property, value, 1.0f)
                .setDuration(500)
                .apply {
                    interpolator = OvershootInterpolator()
                    start()
                }
        }
    }

    /**
     * Must be assigned before onCreate reads it through getRatingCoupler; reading it earlier
     * throws.
     */
    lateinit var mRatingCoupler: RatingCoupler
    fun getRatingCoupler(): RatingCoupler = mRatingCoupler

    /**
     * The event sink this screen reports to. Most call sites cast it to ZERatingActivity for app
     * name, typefaces, preferences and the request manager, so other implementations fail at those
     * casts.
     */
    interface RatingCoupler {
        class RatingTracker {
            companion object {
                /**
                 * Shortcut for events with no details: it forwards the id with an empty map.
                 */
                @JvmStatic
                fun trackEventById(coupler: RatingCoupler, eventId: Int) {
                    coupler.trackEvent(eventId, HashMap())
                }
            }
        }

        /**
         * Receives numeric event ids from onClick with a map of string details, which is empty for
         * id-only events.
         */
        fun trackEvent(eventId: Int, details: HashMap<String, String>)
    }
}
