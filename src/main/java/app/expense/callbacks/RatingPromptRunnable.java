/*
 * Either refreshes the fragment's secondary list or decides whether to ask the user for an app
 * rating. Type 0 calls notifyDataSetChanged on the secondary adapter when there is one. Any other
 * type reads rating state through RatingUtil's preferences. While don't-show-again is unset, a
 * score above 30 plus elapsed-day checks record the prompt time, reset the score and open the
 * rating screen. Once it is set, a score above 30 and 30 elapsed days start the Play in-app review
 * flow if RatingUtil allows it.
 */
package app.expense.callbacks;

import activities.base.RootActivity;
import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zoho.rating.RatingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.image.convert.ReviewAndConvertTask;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.tasks.Task;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import settings.ZERatingActivity;

public final class RatingPromptRunnable implements Runnable {
    public final int type;

    public final Object target;

    public RatingPromptRunnable(int type, Object target) {

        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {

        Object target = this.target;

        switch (this.type) {

            case 0: {

                CalculateDistanceMapFragment this$0 = (CalculateDistanceMapFragment) target;

                Intrinsics.checkNotNullParameter(this$0, "this$0");

                RecyclerView.Adapter adapter = this$0.getSecondaryAdapter();
                if (adapter != null) {

                    adapter.notifyDataSetChanged();
                }

                return;
            }

            default: {

                RootActivity this$02 = (RootActivity) target;

                boolean z2 = false;

                Context applicationContext = this$02.getApplicationContext();

                Intrinsics.checkNotNullExpressionValue(applicationContext, "context");

                SharedPreferences preferences = RatingUtil.prefs(applicationContext);
                if (!preferences.getBoolean("app_rate_dont_show_again", false)) {

                    SharedPreferences preferences2 = RatingUtil.prefs(applicationContext);
                    int i2 = preferences2.getInt("current_rating_score", 0);
                    int i3 = RatingUtil.getMinDaysDifference();
                    // The score must exceed 30 before any day check runs: 31 qualifies, 30 does
                    // not.
                    if (i2 > 30 ? RatingUtil.isDaysPassed(applicationContext, i3) : false) {

                        SharedPreferences preferences3 = RatingUtil.prefs(applicationContext);
                        // The last emotion sets the wait: Bad and Okay each use their own day
                        // span, and any other value, Good by default, passes at once.
                        String string = preferences3.getString("last_rated_emotion", "Good");
                        if (string == null) {
                            string = "Good";
                        }
                        if (string.equals("Bad")) {
                            z2 = RatingUtil.isDaysPassed(applicationContext, RatingUtil.getBadEmotionDaysDifference());
                        } else if (string.equals("Okay")) {
                            z2 = RatingUtil.isDaysPassed(applicationContext, RatingUtil.getOkayEmotionDaysDifference());
                        } else {
                            z2 = true;
                        }
                        if (z2) {

                            // Records when the dialog was shown and resets the score through
                            // RatingUtil before the rating screen opens.
                            SharedPreferences.Editor edit = RatingUtil.prefs(applicationContext).edit();

                            edit.putLong("rating_dialog_shown_time", System.currentTimeMillis());
                            edit.apply();

                            RatingUtil.saveScore(applicationContext, 0);

                            Intent intent = new Intent(this$02, ZERatingActivity.class);
                            intent.putExtra("is_from_settings_screen", false);
                            this$02.startActivity(intent);
                        }
                    }
                } else {
                    // Opting out of the dialog leaves the Play review path, which uses a fixed
                    // 30-day span instead of the emotion-based ones.
                    SharedPreferences preferences4 = RatingUtil.prefs(applicationContext);
                    int i4 = preferences4.getInt("current_rating_score", 0);
                    if (i4 > 30) {
                        z2 = RatingUtil.isDaysPassed(applicationContext, 30);
                    }

                    if (z2 && RatingUtil.isInAppReviewAllowed(this$02)) {

                        Context applicationContext2 = this$02.getApplicationContext();
                        // Falls back to the first application context if asking it again returns
                        // null.
                        Context applicationContext3 = applicationContext2.getApplicationContext();

                        if (applicationContext3 != null) {
                            applicationContext2 = applicationContext3;
                        }

                        ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext2);

                        Task requestReviewFlow = reviewManager.requestReviewFlow();

                        Intrinsics.checkNotNullExpressionValue(requestReviewFlow, "manager.requestReviewFlow()");

                        // The review flow's outcome is handed to ReviewAndConvertTask along with
                        // the manager and the activity.
                        requestReviewFlow.addOnCompleteListener(new ReviewAndConvertTask(reviewManager, this$02));
                    }
                }

                return;
            }
        }
    }
}
