package app.dratania;

import activities.expense.bulkperdiem.RecordBulkDratania;

import android.os.Handler;
import android.os.Looper;
import android.widget.AutoCompleteTextView;

import app.loading.Loaders;
import app.logging.AppLogger;
import app.logging.AppLoggerTask;
import androidx.work.Worker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable form of the action dispatch. Codes 0 and 1 cast target to RecordBulkDratania and
 * AppLogger, and any other code casts it to Loaders.Loader.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public DeferredActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int i = RecordBulkDratania.DEFAULT_REQUEST_CODE;
                RecordBulkDratania this$0 = (RecordBulkDratania) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                AutoCompleteTextView autoCompleteTextView = this$0.projectAutoComp;
                if (autoCompleteTextView != null) {
                    autoCompleteTextView.showDropDown();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("projectAutoComp");
                    throw null;
                }
            case 1:
                AppLogger this$02 = (AppLogger) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Posting to the main looper runs the task on the UI thread whichever thread calls
                // run(). A 0 delay still defers it to a later loop turn.
                Handler handler = new Handler(Looper.getMainLooper());
                AppLoggerTask task = new AppLoggerTask(0, this$02);
                // Throws NullPointerException before anything is posted if owner is null.
                this$02.owner.getClass();
                handler.postDelayed(task, 0L);
                return;
            default:
                Worker worker = (Loaders.Loader) this.target;
                // prepare must run before execute.
                worker.prepare();
                worker.execute();
                return;
        }
    }
}
