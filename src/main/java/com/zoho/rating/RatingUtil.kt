package com.zoho.rating

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.OnCompleteListener as a

object RatingUtil {

    const val USER_PREFS = "UserPrefs"
    const val CURRENT_RATING_SCORE = "current_rating_score"
    const val APP_RATE_DONT_SHOW_AGAIN = "app_rate_dont_show_again"
    const val RATING_DIALOG_SHOWN_TIME = "rating_dialog_shown_time"
    const val LAST_RATED_EMOTION = "last_rated_emotion"

    const val mLowScore = 1
    const val mMediumScore = 2
    const val mHighScore = 3
    const val ratingLog = "ratingLog"

    private var mMinDaysDifference = 5
    private var mMaxScore = 30
    private var mOkayEmotionDaysDifference = 7
    private var mBadEmotionDaysDifference = 10
    private var mInAppRatingDaysDifference = 30

    private fun getUserPrefs(context: Context) = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)

    // Java callers (the delayed rating prompt) read the waits and preferences through these.
    @JvmStatic val minDaysDifference get() = mMinDaysDifference
    @JvmStatic val okayEmotionDaysDifference get() = mOkayEmotionDaysDifference
    @JvmStatic val badEmotionDaysDifference get() = mBadEmotionDaysDifference
    @JvmStatic fun prefs(context: Context): android.content.SharedPreferences = getUserPrefs(context)
    @JvmStatic fun isDaysPassed(context: Context, days: Int) = isDateLimitReached(context, days)
    @JvmStatic fun saveScore(context: Context, score: Int) = putScoreToPreference(score, context)
    @JvmStatic fun isInAppReviewAllowed(context: Context) = context.isInAppRatingDialogAllowed()

    fun Context.isRatingEnabled(): Boolean {
        val doNotIsRateEnabled = getUserPrefs(this).getBoolean(APP_RATE_DONT_SHOW_AGAIN, false)
        return !doNotIsRateEnabled
    }

    /**
     * Returns the emotion for which we have shown the rating dialog the last time
     *
     * @receiver context to access the shared preference
     * @return Last Rating dialog shown emotion (Okay or Bad or Good)
     */
    fun Context.getLastRatedEmotion(): String = getUserPrefs(this).getString(LAST_RATED_EMOTION, "Good")
        ?: "Good"

    /**
     * Sets the emotion for which we have shown the rating dialog last time
     *
     * @receiver context to access the shared preference
     * @param emotion Emotion for which rating dialog is shown last time
     */
    fun Context.setLastRatedEmotion(emotion: String) {
        getUserPrefs(this).edit().putString(LAST_RATED_EMOTION, emotion).apply()
    }

    fun setBadEmotionDaysDifference(daysDifference: Int) {
        //Number of days to wait until asking for the next rating once "Bad" emotion is chosen. It's min 10 days
        if (daysDifference < 10) return
        mBadEmotionDaysDifference = daysDifference
    }

    fun setOkayEmotionDaysDifference(daysDifference: Int) {
        //Number of days to wait until asking for the next rating once "Okay" emotion is chosen. It's min 7 days
        if (daysDifference < 7) return
        mOkayEmotionDaysDifference = daysDifference
    }

    fun setInAppRatingDaysDifference(daysDifference: Int) {
        // Number of days to wait until asking for the InApp Rating once the Rating is disabled
        mInAppRatingDaysDifference = daysDifference
    }

    fun setMaxScore(maxScore: Int) {
        mMaxScore = maxScore
    }

    fun setMinimumDaysDifference(minDaysDifference: Int) {
        mMinDaysDifference = minDaysDifference
    }

    fun setHighScore(context: Context) {
        updateCurrentRatingScore(mHighScore, context)
    }

    fun setMediumScore(context: Context) {
        updateCurrentRatingScore(mMediumScore, context)
    }

    fun setLowScore(context: Context) {
        updateCurrentRatingScore(mLowScore, context)
    }

    /**
     * Once the stored score is above mMaxScore it stops growing, so repeated events cannot push it
     * toward overflow. With the default 30, a score of 30 plus a high score of 3 gives 33, and
     * later calls leave it at 33.
     */
    private fun updateCurrentRatingScore(score: Int, context: Context) {
        val prevRating = getUserPrefs(context).getInt(CURRENT_RATING_SCORE, 0)
        if(prevRating <= mMaxScore){
            putScoreToPreference(prevRating + score, context)
        }
    }

    /**
     * True when no wait is set, when no dialog time was ever stored (default -1), or when the last
     * dialog is older than the given days. For 5 days the cutoff is now minus 432,000,000 ms.
     */
    private fun isDateLimitReached(context: Context, minDaysDifference: Int): Boolean {
        val lastRatingShownDay = getUserPrefs(context).getLong(RATING_DIALOG_SHOWN_TIME, -1)
        return minDaysDifference <= 0 || lastRatingShownDay <= 0L
                || lastRatingShownDay < System.currentTimeMillis() - minDaysDifference * 24L * 60 * 60 * 1000
    }

    /**
     * Only "Bad" and "Okay" impose an extra wait; "Good", the default, or any other value never
     * blocks the dialog.
     */
    fun checkLastRatedEmotionAndTime(context: Context): Boolean {
        val lastEmotion = context.getLastRatedEmotion()
        return when {
            lastEmotion == "Bad" -> isDateLimitReached(context, mBadEmotionDaysDifference)
            lastEmotion == "Okay" -> isDateLimitReached(context, mOkayEmotionDaysDifference)
            else -> true
        }
    }

    fun checkScoreAndDays(context: Context, _minDaysDifference: Int = mMinDaysDifference): Boolean {
        val score = getUserPrefs(context).getInt(CURRENT_RATING_SCORE, 0)
        // The score must be strictly above mMaxScore, so 30 with the default maximum is not
        // enough.
        return score > mMaxScore && isDateLimitReached(context, _minDaysDifference)
    }

    fun setRatingDialogShownTime(context: Context) {
        val editor = getUserPrefs(context).edit()
        editor.putLong(RATING_DIALOG_SHOWN_TIME, System.currentTimeMillis())
        editor.apply()
    }

    fun setRatingDisabled(context: Context) {
        context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE)
            .edit()
            .putBoolean(APP_RATE_DONT_SHOW_AGAIN, true)
            .apply()
    }

    internal fun putScoreToPreference(score: Int, context: Context) {
        val editor = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).edit()
        editor.putInt(CURRENT_RATING_SCORE, score)
        editor.apply()
    }

    /**
     * Only installs from the Play Store package on API 21 and above may use the in-app review
     * flow.
     */
    fun Context.isInAppRatingDialogAllowed(): Boolean {
        val installer = packageManager.getInstallerPackageName(packageName)
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && installer == "com.android.vending"
    }
    /**
     * This method used to show the InApp rating dialog using Google play InApp review API
     *
     * @param activity The current activity, used to obtain the application context and show the rating dialog.
     */
    fun showInAppRatingDialog(activity: Activity) {
        if (activity.isInAppRatingDialogAllowed()) {
            val context = activity.applicationContext
            // Falls back to the given context if it has no application context.
            val appContext = context.applicationContext ?: context
            val manager = ReviewManagerFactory.create(appContext)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener(a<ReviewInfo> { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    // On completion the score is reset, the shown time is stored and the custom
                    // rating is disabled, so later calls go through the in-app interval branch.
                    flow.addOnCompleteListener(a<Void> {
                        putScoreToPreference(0, activity.applicationContext)
                        setRatingDialogShownTime(activity.applicationContext)
                        setRatingDisabled(activity.applicationContext)
                    })
                }
            })
        }
    }

    /**
     * Used from settings: skips the score, day and emotion checks and only resets the score before
     * showing.
     */
    private fun showRatingDialogDirectly(context: Context, ratingListener: RatingListener?){
        if (ratingListener != null) {
            putScoreToPreference(0, context)
            ratingListener.showRating()
        }
    }

    internal fun showRatingDialog(activity: Activity, ratingListener: RatingListener?) {
        val context = activity.applicationContext
        if (context.isRatingEnabled()) {
            // The shown time and score reset are written before the listener runs, so a failing
            // listener still starts a new waiting period.
            if (checkScoreAndDays(context) && checkLastRatedEmotionAndTime(context) && ratingListener != null) {
                setRatingDialogShownTime(context)
                putScoreToPreference(0, context)
                ratingListener.showRating()
            }
        } else if(checkScoreAndDays(context, mInAppRatingDaysDifference)){
            showInAppRatingDialog(activity)
        }
    }

    /**
     * This method is used to show the rating dialog with given emotions and when user clicks on any emotion it takes to the given Activity
     *
     * @param activity The current activity, used to obtain the application context and show the rating dialog.
     * @param activityToOpen The activity to open when the user clicks on an emotion in the rating dialog
     */
    fun showRatingDialog(activity: Activity, isFromSettings: Boolean, activityToOpen: Class<out Activity>) {
        val context = activity.applicationContext
        if(isFromSettings) {
            showRatingDialogDirectly(context, object : RatingListener {
                override fun showRating() {
                    val intent = Intent(activity, activityToOpen)
                    intent.putExtra("is_from_settings_screen", isFromSettings)
                    activity.startActivity(intent)
                }
            })
        } else
            Handler().postDelayed({
            showRatingDialog(activity, object: RatingListener{
                override fun showRating() {
                    val intent = Intent(activity, activityToOpen)
                    intent.putExtra("is_from_settings_screen", isFromSettings)
                    activity.startActivity(intent)
                }
            })
        }, 500)
    }
}
