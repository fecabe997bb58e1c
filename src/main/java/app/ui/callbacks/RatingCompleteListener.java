/*
 * Completion callback for a Play services Task: onComplete reads RatingActivity.INITIAL_VALUE into
 * a local and checks that the finished task is not null.
 */
package app.ui.callbacks;

import com.zoho.rating.RatingActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RatingCompleteListener implements OnCompleteListener {

    @Override
    public final void onComplete(Task it) {
        int i = RatingActivity.INITIAL_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    }
}
