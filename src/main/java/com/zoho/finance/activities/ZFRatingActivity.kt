/*
 * Runs a rating prompt that first offers three emotion choices, then shows a rate-us panel for the
 * good choice or a feedback panel for okay and bad. onCreate builds the screen from the layout and
 * the values mRatingCoupler supplies, wires every button to onClick, starts an entry animation and
 * rebuilds the panel from saved state. onClick moves between panels using two flags and the send
 * button's tag, which holds the chosen rating string. That tag later picks the analytics event,
 * the body of the feedback text and the state saved in onSaveInstanceState. onBackPressed steps
 * back one panel, or leaves when no panel flag is set.
 */
package com.zoho.finance.activities

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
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

import com.google.android.material.chip.ChipGroup
import com.zoho.zanalytics.ZAEventProtocol

import com.zoho.finance.R
import com.zoho.finance.util.RatingPreferenceUtil
import com.common.library.util.AppUtil

import java.util.HashMap

/**
 * Serves as the click listener for every button it wires up, so each button's action is a branch
 * of onClick keyed by view id.
 */
open class ZFRatingActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * True while the feedback panel was opened from the bad or the okay choice; the send button's
     * tag tells those two apart.
     */
    private var badOptionSelected: Boolean = false
    /**
     * True while the rate-us panel opened from the good choice is shown; the write_to_us branch
     * clears it again.
     */
    private var goodOptionSelected: Boolean = false

    /**
     * Supplies the user name, typefaces, analytics events and feedback handling.
     * Must be set before the activity is created.
     */
    lateinit var mRatingCoupler: RatingCoupler

    /**
     * Maps the checked chip to a fixed label used in analytics and in the feedback text; any other
     * id, including View.NO_ID when no chip is checked, gives "Need Help".
     */
    private val feedbackType: String
        get(){
        return when (findViewById<ChipGroup>(R.id.feedback_type_chip_group).checkedChipId) {
            R.id.lack_feature_chip -> {
                "Lack Feature"
            }
            R.id.others_chip -> {
                "Others"
            }
            else -> {
                "Need Help"
            }
        }
    }

    // rating chosen by the user, kept as the tag of the send button
    private val sendFeedbackBtnTag: Any?
        get() = findViewById<TextView>(R.id.send_feedback_btn)?.tag

    /**
     * Opens an email chooser to send the entered feedback to the support address.
     *
     * @param feedbackSubject   Subject of the user feedback mail
     * @param supportEmail      EmailId of support mail.
     *
     */
    fun sendFeedbackEmail(feedbackSubject: String, supportEmail: String) {
        // The support address goes in as a one-element array because EXTRA_EMAIL expects a String
        // array, not a single string.
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(supportEmail))
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, feedbackSubject);
        // If AppUtil.getFeedbackDetails throws NameNotFoundException, the intent is sent on with a
        // subject but no EXTRA_TEXT body.
        try {
            val userFeedback = findViewById<EditText>(R.id.feedback_et)?.text.toString()
            // The rating string comes from the send button's tag, or an empty string when no
            // rating has set a tag yet.
            sendIntent.putExtra(Intent.EXTRA_TEXT, AppUtil.getFeedbackDetails(this, userFeedback, sendFeedbackBtnTag?.toString() ?: ""))
        } catch (e: PackageManager.NameNotFoundException) {
        }
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, resources.getString(R.string.zohoinvoice_android_common_feedback_emailvia)))
        // The rating screen closes right after the chooser starts, so returning from the mail app
        // does not land back here.
        finish()
    }


    override fun finish() {
        // Every branch that ends the screen calls finish, so this transition override applies to
        // all of them, including sendFeedbackEmail.
        super.finish()
        overridePendingTransition(-1, -1)
    }

    /*
     *  when back button is pressed, show previous options
     */
    override fun onBackPressed() {
        // Good is checked before bad; both are only cleared here, not swapped. After write_to_us
        // both flags are false, so back from that feedback panel leaves the activity.
        if (goodOptionSelected){
            goodOptionSelected = false
            findViewById<LinearLayout>(R.id.emotions_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.rating_layout).visibility = View.GONE
        }
        else if(badOptionSelected){
            badOptionSelected = false
            findViewById<LinearLayout>(R.id.emotions_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.feedback_layout).visibility = View.GONE
        }
        else{
            super.onBackPressed()
        }
    }

    /**
     * Each action reports one analytics event through mRatingCoupler.getRatingEvent, with the
     * action types 1 to 10 spread across the branches below.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.not_now -> {
                AppUtil.addEvent(mRatingCoupler.getRatingEvent(6))
                finish()
            }
            R.id.good_text_tv -> {
                // The flag guard stops a repeated tap from logging event 1 a second time while the
                // rate-us panel is already showing.
                if(!goodOptionSelected){
                    findViewById<LinearLayout>(R.id.emotions_layout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.rating_layout).visibility = View.VISIBLE
                    goodOptionSelected = true
                    AppUtil.addEvent(mRatingCoupler.getRatingEvent(1))
                }
            }
            // Bad and okay share one feedback panel; only the header, hint, tag and chip group
            // visibility differ between them.
            R.id.bad_text_tv,R.id.okay_text_tv ->{
                if(!badOptionSelected){
                    if (view.id == R.id.bad_text_tv) {
                        AppUtil.addEvent(mRatingCoupler.getRatingEvent(2))
                        // The bad header is a format string filled with the user name from
                        // mRatingCoupler.
                        findViewById<TextView>(R.id.feedback_sad_text_tv)?.text = getString(R.string.zohofinance_rating_bad_rating_header_text,mRatingCoupler.getUserName())
                        findViewById<EditText>(R.id.feedback_et)?.hint = getString(R.string.zohofinance_send_bad_feedback_hint_text)
                        // This tag is read later by the send and close branches and by
                        // onSaveInstanceState to tell bad from okay.
                        findViewById<TextView>(R.id.send_feedback_btn).tag = getString(R.string.zohofinance_rating_bad)
                        findViewById<ChipGroup>(R.id.feedback_type_chip_group)?.visibility = View.VISIBLE
                    }
                    else {
                        AppUtil.addEvent(mRatingCoupler.getRatingEvent(3))
                        findViewById<TextView>(R.id.feedback_sad_text_tv)?.text = getString(R.string.zohofinance_rating_okay_rating_header_text)
                        findViewById<EditText>(R.id.feedback_et)?.hint = getString(R.string.zohofinance_send_okay_feedback_hint_text)
                        findViewById<TextView>(R.id.send_feedback_btn).tag = getString(R.string.zohofinance_rating_okay)
                        findViewById<ChipGroup>(R.id.feedback_type_chip_group)?.visibility = View.GONE
                    }
                    findViewById<LinearLayout>(R.id.emotions_layout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.feedback_layout).visibility = View.VISIBLE
                    // Set for both choices, so onBackPressed returns to the emotions layout from
                    // either feedback panel.
                    badOptionSelected = true
                }
            }
            R.id.dont_ask -> {
                AppUtil.addEvent(mRatingCoupler.getRatingEvent(5))
                // Only this branch and rate_us_btn turn the prompt off through
                // RatingPreferenceUtil; not_now and the close icons only finish.
                RatingPreferenceUtil.disableRatingPrompt(this)
                finish()
            }
            // Swaps the rate-us panel for the feedback panel without touching badOptionSelected,
            // so the state is carried only by the good tag set below.
            R.id.write_to_us -> {
                AppUtil.addEvent(mRatingCoupler.getRatingEvent(8))
                goodOptionSelected = false
                findViewById<LinearLayout>(R.id.emotions_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.rating_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.feedback_layout).visibility = View.VISIBLE
                // With the good tag, sending logs event 9 with a feedback type, and the feedback
                // type line is left out of the text.
                findViewById<TextView>(R.id.send_feedback_btn).tag = getString(R.string.zohofinance_rating_good)
            }
            R.id.send_feedback_btn -> {
                // Okay logs event 10 with no properties; any other tag, bad or good, logs event 9
                // carrying the chip-derived "Feedback Type".
                val ratingTag = sendFeedbackBtnTag?.toString() ?: ""
                if (ratingTag == getString(R.string.zohofinance_rating_okay)) {
                    AppUtil.addEvent(mRatingCoupler.getRatingEvent(10))
                } else {
                    val params = HashMap<String, String>()
                    params["Feedback Type"] = feedbackType
                    AppUtil.addEventWithProperties(mRatingCoupler.getRatingEvent(9),params)
                }
                // The content is hidden and the keyboard dismissed, but this branch does not call
                // finish itself.
                findViewById<RelativeLayout>(R.id.container).visibility = View.GONE
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(findViewById<EditText>(R.id.feedback_et)?.windowToken, 0)
                // For the text "Slow sync" with the bad tag and the lack feature chip, the result
                // reads: "Slow sync", three line breaks, the additional-info label, a line
                // "<rating label> - <bad string>", then "<feedback type label> - Lack Feature".
                val builder = StringBuilder()
                builder.append(findViewById<EditText>(R.id.feedback_et)?.text.toString())
                builder.append("\n")
                builder.append("\n")
                builder.append("\n")
                builder.append(getString(R.string.zohofinance_feedback_additional_info))
                builder.append("\n")
                builder.append(getString(R.string.zohofinance_rating))
                builder.append(" - ")
                builder.append(sendFeedbackBtnTag?.toString() ?: "")
                builder.append("\n")
                // The feedback type line is only added for the bad tag, matching the one case
                // where the chip group is made visible.
                val ratingTag1 = sendFeedbackBtnTag?.toString() ?: ""
                if (ratingTag1 == getString(R.string.zohofinance_rating_bad)) {
                    builder.append(getString(R.string.zohofinance_feedback_type))
                    builder.append(" - ")
                    builder.append(feedbackType)
                    builder.append("\n")
                }
                // The assembled text goes to the host app; how and where it is delivered is up to
                // the RatingCoupler implementation.
                mRatingCoupler.submitFeedback(builder.toString())
            }
            R.id.rate_us_btn -> {
                AppUtil.addEvent(mRatingCoupler.getRatingEvent(7))
                // The prompt is disabled before the store is opened, so it stays off even if no
                // store app can handle the intent.
                RatingPreferenceUtil.disableRatingPrompt(this)
                val marketIntent = Intent(Intent.ACTION_VIEW)
                marketIntent.data = Uri.parse(AppUtil.getMarketUrl(this))
                // The intent is pinned to the Play Store package only when that package installed
                // the app; otherwise any app that handles the market URL may open it.
                val installerPackageName: String? = packageManager.getInstallerPackageName(packageName)
                if (!TextUtils.isEmpty(installerPackageName)) {
                    if (installerPackageName == "com.android.vending") {
                        marketIntent.setPackage(installerPackageName)
                    }
                }
                try {
                    startActivity(marketIntent)
                } catch (e: Exception) {
                    Toast.makeText(this, getString(R.string.no_market_expception), Toast.LENGTH_SHORT).show()
                    AppUtil.logException(e)
                }
                finish()
            }
            // close_option1 always reports the good emotion; close_option2 reports okay when the
            // tag is the okay string and bad for any other tag. Both send action type 4 with a
            // "Rate_Emotion" property.
            R.id.close_option1, R.id.close_option2 -> {
                val params = HashMap<String, String>()
                if(view.id == R.id.close_option1){
                    val st = getString(R.string.zohofinance_rating_good)
                    params["Rate_Emotion"] = st
                }
                else{
                    val ratingTag = sendFeedbackBtnTag?.toString() ?: ""
                    if (ratingTag == getString(R.string.zohofinance_rating_okay)) {
                        val st = getString(R.string.zohofinance_rating_okay)
                        params["Rate_Emotion"] = st
                    } else {
                        val st = getString(R.string.zohofinance_rating_bad)
                        params["Rate_Emotion"] = st
                    }
                }
                AppUtil.addEventWithProperties(mRatingCoupler.getRatingEvent(4),params)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContentView(R.layout.rating_layout)
        // mRatingCoupler is first read here, so an unassigned lateinit throws
        // UninitializedPropertyAccessException before any view is styled.
        val typeface = mRatingCoupler.getTypeface()
        findViewById<TextView>(R.id.emotions_title_tv)?.typeface = typeface
        findViewById<TextView>(R.id.dont_ask)?.typeface = typeface
        findViewById<TextView>(R.id.write_to_us)?.typeface = typeface
        findViewById<TextView>(R.id.rate_us_btn)?.typeface = typeface
        findViewById<TextView>(R.id.feedback_sad_text_tv)?.typeface = typeface
        findViewById<EditText>(R.id.feedback_et)?.typeface = typeface
        findViewById<TextView>(R.id.send_feedback_btn)?.typeface = typeface
        findViewById<TextView>(R.id.rate_us_text_tv)?.typeface = typeface
        val boldTypeface = mRatingCoupler.getBoldTypeface()
        findViewById<AppCompatTextView>(R.id.bad_text_tv)?.typeface = boldTypeface
        findViewById<AppCompatTextView>(R.id.good_text_tv)?.typeface = boldTypeface
        findViewById<AppCompatTextView>(R.id.okay_text_tv)?.typeface = boldTypeface
        findViewById<TextView>(R.id.not_now)?.typeface = boldTypeface
        findViewById<TextView>(R.id.feedback_sad_text_header_tv)?.typeface = boldTypeface
        findViewById<TextView>(R.id.rate_us_header_tv)?.typeface = boldTypeface
        // The title reads header, space, user name, "?". If the header has 5 characters, the bold
        // span covers indices 6 to 6 plus the name length. The "?" appended afterwards stays
        // plain, because the span's end is exclusive.
        val builder = SpannableStringBuilder()
                .append(getString(R.string.zohofinance_rating_good_header_text)).append(" ")
        val boldSpan = StyleSpan(Typeface.BOLD)
        val start = builder.length
        builder.append(mRatingCoupler.getUserName())
        builder.setSpan(boldSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append("?")
        findViewById<TextView>(R.id.emotions_title_tv)?.text = builder
        val intent = intent
        // The extra defaults to true, so the rate-later row is hidden only when the caller passes
        // false explicitly.
        if (intent != null && intent.extras != null) {
            val isRequireRateLaterMessage = intent.extras?.getBoolean("is_rate_later_required", true)
            if (isRequireRateLaterMessage == false) {
                findViewById<LinearLayout>(R.id.rate_later_layout)?.visibility = View.GONE
            }
        }
        findViewById<AppCompatTextView>(R.id.good_text_tv).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.bad_text_tv).setOnClickListener(this)
        findViewById<AppCompatTextView>(R.id.okay_text_tv).setOnClickListener(this)
        findViewById<TextView>(R.id.dont_ask).setOnClickListener(this)
        findViewById<TextView>(R.id.not_now).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.container).setOnClickListener(this)
        findViewById<TextView>(R.id.rate_us_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.write_to_us).setOnClickListener(this)
        findViewById<TextView>(R.id.send_feedback_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.close_option1).setOnClickListener(this)
        findViewById<ImageView>(R.id.close_option2).setOnClickListener(this)
        // The entry animation is posted 100 ms later so it runs after the layout is attached; each
        // view animates from the given start value over 500 ms.
        Handler().postDelayed({
            // Each call runs its own 500 ms animator toward 1, so the emotions layout grows from
            // half size while it fades in from transparent.
            animateProperty(findViewById(R.id.emotions_layout), "scaleX", 0.5f)
            animateProperty(findViewById(R.id.emotions_layout), "scaleY", 0.5f)
            animateProperty(findViewById(R.id.emotions_layout), "alpha", 0.0f)
            // translationY animates to 0, so the emotions layout settles at its laid-out position.
            val translationAnim = ObjectAnimator.ofFloat(findViewById<LinearLayout>(R.id.emotions_layout), "translationY", 200.0f, 0f).setDuration(500)
            translationAnim.interpolator = OvershootInterpolator()
            translationAnim.start()
            // The write-to-us and rate-us blocks grow from zero size and zero alpha, and start in
            // the same posted batch as the emotions layout.
            animateProperty(findViewById(R.id.write_to_us_layout), "scaleX", 0f)
            animateProperty(findViewById(R.id.write_to_us_layout), "scaleY", 0f)
            animateProperty(findViewById(R.id.write_to_us_layout), "alpha", 0f)
            animateProperty(findViewById(R.id.rate_us_layout), "scaleX", 0f)
            animateProperty(findViewById(R.id.rate_us_layout), "scaleY", 0f)
            animateProperty(findViewById(R.id.rate_us_layout), "alpha", 0f)
        }, 100)
        // These scales are set directly and are never animated in the code shown: good starts at
        // half size, bad at one and a half, and okay keeps its layout scale.
        findViewById<AppCompatTextView>(R.id.good_text_tv).scaleX = 0.5f
        findViewById<AppCompatTextView>(R.id.good_text_tv).scaleY = 0.5f
        findViewById<AppCompatTextView>(R.id.bad_text_tv).scaleX = 1.5f
        findViewById<AppCompatTextView>(R.id.bad_text_tv).scaleY = 1.5f
        // The restore runs after the entry animation has been posted but before it fires, so the
        // animation still plays on whichever panels are visible.
        if(savedInstanceState != null){
            badOptionSelected = savedInstanceState.getBoolean("isBadOption")
            goodOptionSelected = savedInstanceState.getBoolean("isGoodOption")
            // A missing key gives an empty string, which matches none of the rating strings
            // compared below.
            val ratingMsg = savedInstanceState.getString("emotionsTag","")
            if(goodOptionSelected){
                findViewById<LinearLayout>(R.id.emotions_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.rating_layout).visibility = View.VISIBLE
            }
            else if(badOptionSelected){
                // Rebuilds the same okay or bad variant that the bad_text_tv/okay_text_tv branch
                // produced, because the texts, hint and chip visibility are not saved themselves.
                if(ratingMsg == getString(R.string.zohofinance_rating_okay)){
                    findViewById<TextView>(R.id.feedback_sad_text_tv)?.text = getString(R.string.zohofinance_rating_okay_rating_header_text)
                    findViewById<EditText>(R.id.feedback_et)?.hint = getString(R.string.zohofinance_send_okay_feedback_hint_text)
                    findViewById<TextView>(R.id.send_feedback_btn).tag = getString(R.string.zohofinance_rating_okay)
                    findViewById<ChipGroup>(R.id.feedback_type_chip_group)?.visibility = View.GONE
                }
                else{
                    findViewById<TextView>(R.id.feedback_sad_text_tv)?.text = getString(R.string.zohofinance_rating_bad_rating_header_text,mRatingCoupler.getUserName())
                    findViewById<EditText>(R.id.feedback_et)?.hint = getString(R.string.zohofinance_send_bad_feedback_hint_text)
                    findViewById<TextView>(R.id.send_feedback_btn).tag = getString(R.string.zohofinance_rating_bad)
                    findViewById<ChipGroup>(R.id.feedback_type_chip_group)?.visibility = View.VISIBLE
                }
                findViewById<LinearLayout>(R.id.emotions_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.feedback_layout).visibility = View.VISIBLE
            }
            else if(ratingMsg == getString(R.string.zohofinance_rating_good)){
                findViewById<TextView>(R.id.send_feedback_btn).tag = ratingMsg
                findViewById<LinearLayout>(R.id.emotions_layout).visibility = View.GONE
                findViewById<LinearLayout>(R.id.feedback_layout).visibility = View.VISIBLE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the two flags and the tag are saved; panel contents are rebuilt from them in
        // onCreate.
        outState.putBoolean("isBadOption",badOptionSelected)
        outState.putBoolean("isGoodOption",goodOptionSelected)
        // An unset tag is saved as an empty string, which leads onCreate's restore to keep the
        // emotions layout.
        val ratingMsg = sendFeedbackBtnTag?.toString() ?: ""
        outState.putString("emotionsTag",ratingMsg)
        super.onSaveInstanceState(outState)
    }

    /*
    * animates the given property of a view from startValue to 1
    */
    fun animateProperty(view: View, propertyName: String, startValue: Float){
        // The OvershootInterpolator lets the value pass 1 briefly before settling, so scale and
        // alpha end exactly at 1 after 500 ms.
        val animObj = ObjectAnimator.ofFloat(view,propertyName, startValue, 1f).setDuration(500)
        animObj.interpolator = OvershootInterpolator()
        animObj.start()
    }

    /**
     * Interface implemented by the host application for the rating screen
     */
    interface RatingCoupler {
        /**
         * @return analytics event for the given rating action
         */
        fun getRatingEvent(actionType: Int): ZAEventProtocol?

        /**
         * submit user feedback
         * @param feedback user feedback
         */
        fun submitFeedback(feedback: String?)

        /**
         * @return typeface used in client application
         */
        fun getTypeface(): Typeface

        /**
         * @return bold typeface used in client application
         */
        fun getBoldTypeface(): Typeface

        /**
         * @return display name of the user
         */
        fun getUserName() : String
    }

}
