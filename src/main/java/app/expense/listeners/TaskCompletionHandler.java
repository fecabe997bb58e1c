/*
 * One handler used in two ways, depending on what future holds. As a failure listener, it must
 * wrap the ExpenseDetailsPagerFragment; it then shows the value text and hides the progress bar.
 * As a completion listener, it must wrap a ScheduledFuture, which it cancels without interrupting
 * a run already in progress. A target of the wrong type for a callback fails with
 * ClassCastException.
 */
package app.expense.listeners;

import app.binding.ReportDetailBinding;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompletionHandler implements OnFailureListener, OnCompleteListener {
    public final Object future;

    public TaskCompletionHandler(Object target) {
        this.future = target;
    }

    @Override
    public void onFailure(Exception exception) {
        ExpenseDetailsPagerFragment fragment = (ExpenseDetailsPagerFragment) future;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ReportDetailBinding reportDetailBinding = fragment.mBinding;
        if (reportDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        reportDetailBinding.valueText.setVisibility(0);
        ReportDetailBinding reportDetailBinding2 = fragment.mBinding;
        if (reportDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // 8 is View.GONE; on failure the spinner gives way to the value text that
        // PlaceDetailsCallback hides on each successful response.
        reportDetailBinding2.progressBar.setVisibility(8);
    }

    @Override
    public void onComplete(Task task) {
        ((ScheduledFuture) future).cancel(false);
    }
}
