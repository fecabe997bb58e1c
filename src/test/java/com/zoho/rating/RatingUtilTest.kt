package com.zoho.rating

import android.app.Activity
import android.content.Context
import com.zoho.rating.RatingUtil.setLastRatedEmotion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RatingUtilTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences(RatingUtil.USER_PREFS, Context.MODE_PRIVATE)
    private val day = 24L * 60 * 60 * 1000

    private fun shownDaysAgo(days: Int) =
        prefs.edit().putLong(RatingUtil.RATING_DIALOG_SHOWN_TIME, System.currentTimeMillis() - days * day).commit()

    @Test
    fun theScoreMustPassTheMaximumAndFiveDaysMustHavePassed() {
        RatingUtil.putScoreToPreference(30, context)
        assertFalse(RatingUtil.checkScoreAndDays(context))
        RatingUtil.setHighScore(context)
        assertEquals(33, prefs.getInt(RatingUtil.CURRENT_RATING_SCORE, 0))
        assertTrue(RatingUtil.checkScoreAndDays(context))
        shownDaysAgo(4)
        assertFalse(RatingUtil.checkScoreAndDays(context))
        shownDaysAgo(6)
        assertTrue(RatingUtil.checkScoreAndDays(context))
    }

    @Test
    fun theScoreStopsGrowingAboveTheMaximum() {
        RatingUtil.putScoreToPreference(31, context)
        RatingUtil.setHighScore(context)
        assertEquals(31, prefs.getInt(RatingUtil.CURRENT_RATING_SCORE, 0))
    }

    @Test
    fun aBadAnswerWaitsTenDaysAndAnOkayOneSeven() {
        shownDaysAgo(8)
        context.setLastRatedEmotion("Bad")
        assertFalse(RatingUtil.checkLastRatedEmotionAndTime(context))
        context.setLastRatedEmotion("Okay")
        assertTrue(RatingUtil.checkLastRatedEmotionAndTime(context))
        shownDaysAgo(6)
        assertFalse(RatingUtil.checkLastRatedEmotionAndTime(context))
        context.setLastRatedEmotion("Good")
        assertTrue(RatingUtil.checkLastRatedEmotionAndTime(context))
    }

    @Test
    fun theRatingIsAskedForOnceTheConditionsHoldAndNotAfterDontAskAgain() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var asked = 0
        val listener = RatingListener { asked++ }
        RatingUtil.putScoreToPreference(31, context)
        RatingUtil.showRatingDialog(activity, listener)
        assertEquals(1, asked)
        assertEquals(0, prefs.getInt(RatingUtil.CURRENT_RATING_SCORE, -1))
        assertTrue(prefs.getLong(RatingUtil.RATING_DIALOG_SHOWN_TIME, 0) > 0)

        prefs.edit().remove(RatingUtil.RATING_DIALOG_SHOWN_TIME).commit()
        RatingUtil.putScoreToPreference(31, context)
        RatingUtil.setRatingDisabled(context)
        RatingUtil.showRatingDialog(activity, listener)
        assertEquals(1, asked)
    }
}
