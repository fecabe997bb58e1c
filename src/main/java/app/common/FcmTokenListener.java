/*
 * Handles completion of a token request. A successful result is registered with the owner under
 * the stored key and then saved; a failure is only reported as a non-fatal.
 */
package app.common;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import runtime.NullChecks;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.finance.common.BaseAppDelegate;

public final class FcmTokenListener implements OnCompleteListener {
    public final PushRegistrar owner;
    public final String key;

    public FcmTokenListener(PushRegistrar owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final void onComplete(Task task) {
        PushRegistrar pushRegistrar = this.owner;
        NullChecks.checkParameter(pushRegistrar, "this$0");
        NullChecks.checkParameter(task, "task");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            NullChecks.checkExpression(result, "getResult(...)");
            String token = (String) result;
            // registerDevice gets the key and the token in that order, and storeToken runs after
            // it with the same result.
            pushRegistrar.registerDevice(this.key, token);
            String storedToken = (String) task.getResult();
            AttachmentBinding.storeToken(storedToken);
        } else {
            // A failed task with no exception, or with no app delegate or reporting disabled, is
            // ignored.
            Exception exception = task.getException();
            if (exception != null) {
                BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
                if (delegate != null && delegate.nonFatalsEnabled) {
                    ZennonixNonFatals.a(exception, null);
                }
            }
        }
    }
}
