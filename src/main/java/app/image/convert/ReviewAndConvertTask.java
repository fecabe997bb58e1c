package app.image.convert;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.zoho.rating.RatingUtil;

/**
 * Completion of the store review request: on success the review flow is launched, and once it
 * ends the score is reset, the shown time stored and the in-app rating turned off.
 */
public final class ReviewAndConvertTask implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;

    public ReviewAndConvertTask(ReviewManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        if (!task.isSuccessful()) {
            return;
        }
        manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(done -> {
            Context context = activity.getApplicationContext();
            RatingUtil.saveScore(context, 0);
            RatingUtil.INSTANCE.setRatingDialogShownTime(context);
            RatingUtil.INSTANCE.setRatingDisabled(context);
        });
    }
}
