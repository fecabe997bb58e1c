package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.material.chip.ChipGroup;
import com.zoho.expense.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServerStandIn;

/**
 * The rating prompt: settings' "rate the app" row and the automatic prompt (RootActivity.showRatingPrompt)
 * open ZERatingActivity; a "Bad" answer's feedback is posted to the server (request 191).
 */
@RunWith(RobolectricTestRunner.class)
public class ZERatingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private AppServerStandIn server;
    private SharedPreferences userPrefs;

    @Before
    public void setUp() throws Exception {
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        server = new AppServerStandIn(0);
        server.start();
        app.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).edit()
                .putString("zf_service_url", server.baseUrl()).putString("org_id", "10").commit();
        ((common.AppDelegate) app).loadPreferences();
        userPrefs = app.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Settings openSettings() {
        return Robolectric.buildActivity(Settings.class, new Intent(app, Settings.class)).setup().get();
    }

    private static ZERatingActivity follow(android.app.Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ZERatingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ZERatingActivity.class, next).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theSettingsRowOpensTheRatingAndABadAnswersFeedbackIsPosted() throws Exception {
        userPrefs.edit().putInt("current_rating_score", 12).commit();
        Settings settings = openSettings();
        settings.mBinding.rateAppLayout.performClick();
        assertEquals(0, userPrefs.getInt("current_rating_score", -1));
        ZERatingActivity rating = follow(settings);
        // opened from settings: no "rate later" row
        assertEquals(View.GONE, rating.findViewById(R.id.rate_later_layout).getVisibility());

        rating.findViewById(R.id.bad_text_tv).performClick();
        assertEquals(View.VISIBLE, rating.findViewById(R.id.feedback_layout).getVisibility());
        assertEquals("Bad", userPrefs.getString("last_rated_emotion", null));
        ((EditText) rating.findViewById(R.id.feedback_et)).setText("Scans are slow");
        ((ChipGroup) rating.findViewById(R.id.feedback_type_chip_group)).check(R.id.lack_feature_chip);
        rating.findViewById(R.id.send_feedback_btn).performClick();

        waitFor(rating::isFinishing);
        String sent = server.stored("/api/v3/191");
        assertTrue(sent, sent.contains("app_feedback") && sent.contains("Scans are slow")
                && sent.contains("- Bad") && sent.contains("- Lack Feature"));
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    /** The automatic prompt, as a report's details call it, runs half a second later. */
    private boolean autoPromptOpensTheRating(Settings screen) {
        screen.showRatingPrompt(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(ZERatingActivity.class.getName());
    }

    @Test
    public void theAutomaticPromptWaitsForTheScoreAndTheDaysSinceTheLastAnswer() {
        Settings screen = openSettings();
        long day = 24L * 60 * 60 * 1000;
        userPrefs.edit().putInt("current_rating_score", 30).commit();
        assertFalse(autoPromptOpensTheRating(screen));

        userPrefs.edit().putInt("current_rating_score", 31).putString("last_rated_emotion", "Bad")
                .putLong("rating_dialog_shown_time", System.currentTimeMillis() - 6 * day).commit();
        // five days have passed, but a "Bad" answer waits ten
        assertFalse(autoPromptOpensTheRating(screen));

        userPrefs.edit().putLong("rating_dialog_shown_time", System.currentTimeMillis() - 11 * day).commit();
        assertTrue(autoPromptOpensTheRating(screen));
        assertEquals(0, userPrefs.getInt("current_rating_score", -1));
        assertTrue(System.currentTimeMillis() - userPrefs.getLong("rating_dialog_shown_time", 0) < day);

        // "don't ask again": the rating screen never opens again
        userPrefs.edit().putInt("current_rating_score", 31).putBoolean("app_rate_dont_show_again", true)
                .putLong("rating_dialog_shown_time", 0).commit();
        assertFalse(autoPromptOpensTheRating(screen));
    }

    @Test
    public void rateUsWithNoStoreToastsRecordsANonFatalAndNeverAsksAgain() {
        shadowOf(app).checkActivities(true);
        Intent prompt = new Intent(app, ZERatingActivity.class).putExtra("is_from_settings_screen", false);
        ZERatingActivity rating = Robolectric.buildActivity(ZERatingActivity.class, prompt).setup().get();
        assertEquals(View.VISIBLE, rating.findViewById(R.id.rate_later_layout).getVisibility());

        // not installed from Play: a "Good" answer shows the app's own "rate us" panel
        rating.findViewById(R.id.good_text_tv).performClick();
        assertEquals(View.VISIBLE, rating.findViewById(R.id.rating_layout).getVisibility());
        rating.findViewById(R.id.rate_us_btn).performClick();

        assertEquals(rating.getString(R.string.no_market_expception), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowLog.getLogsForTag("NonFatals").isEmpty());
        assertTrue(userPrefs.getBoolean("app_rate_dont_show_again", false));
        assertTrue(rating.isFinishing());
        assertNull(server.stored("/api/v3/191"));
    }

    @Test
    public void backFromWriteToUsReturnsToTheEmotions() {
        ZERatingActivity rating = Robolectric.buildActivity(ZERatingActivity.class, new Intent(app, ZERatingActivity.class)).setup().get();
        rating.findViewById(R.id.good_text_tv).performClick();
        rating.findViewById(R.id.write_to_us).performClick();
        assertEquals(View.VISIBLE, rating.findViewById(R.id.feedback_layout).getVisibility());

        rating.onBackPressed();
        assertFalse(rating.isFinishing());
        assertEquals(View.VISIBLE, rating.findViewById(R.id.emotions_layout).getVisibility());
    }

    @Test
    public void aGoodAnswerOnAPlayInstallGoesToPlaysReviewSheet() throws Exception {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        Intent prompt = new Intent(app, ZERatingActivity.class).putExtra("is_from_settings_screen", false);
        ZERatingActivity rating = Robolectric.buildActivity(ZERatingActivity.class, prompt).setup().get();
        rating.findViewById(R.id.good_text_tv).performClick();
        // no Play store here: the review request fails and the screen closes without its own panel
        waitFor(rating::isFinishing);
        assertEquals(View.VISIBLE, rating.findViewById(R.id.emotions_layout).getVisibility());
    }
}
