package app.ui.callbacks;

import com.zoho.rating.RatingActivity;

import app.location.listener.f_2;
import app.location.listener.l_2;

/**
 * Completion callback that only checks its argument is non-null and takes no other action.
 */
public final class RatingCompleteListener implements f_2 {

    @Override
    public final void onComplete(l_2 it) {
        int i = RatingActivity.INITIAL_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
    }
}
