/*
 * Counts down a latch when a Play services Task completes, whether it succeeds, fails or is
 * cancelled, so a waiting thread can unblock.
 */
package app.di2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class LatchCompletionListener implements OnCompleteListener {
    /**
     * Must be a CountDownLatch; any other object makes onComplete throw ClassCastException.
     */
    public final Object latch;

    public LatchCompletionListener(Object latch) {
        this.latch = latch;
    }

    @Override
    public void onComplete(Task task) {
        ((CountDownLatch) latch).countDown();
    }
}
