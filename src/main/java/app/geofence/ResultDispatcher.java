/*
 * Turns a Task success into a call on a Kotlin callback. kind decides which concrete Function1
 * type the stored callback is cast to before it is invoked with the result: 0 means
 * RemoveOneTimeUpdateCallback, 1 means PredictionResultHandler, and any other value means
 * PlaceFetchCallback.
 */
package app.geofence;

import activities.expense.record.RecordMileage;

import app.expense.listeners2.PlaceFetchCallback;

import app.mileage.ui.PredictionResultHandler;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ResultDispatcher implements OnSuccessListener {

    public final int kind;
    public final Function1 callback;

    public ResultDispatcher(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object arg) {
        Function1 listener = this.callback;
        // A callback that doesn't match its kind throws ClassCastException only when the task
        // succeeds, not at construction.
        switch (kind) {
            case 0:
                ((RemoveOneTimeUpdateCallback) listener).invoke(arg);
                break;
            case 1:
                ((PredictionResultHandler) listener).invoke(arg);
                break;
            default:
                int defaultPosition = RecordMileage.DEFAULT_POSITION;
                ((PlaceFetchCallback) listener).invoke(arg);
                break;
        }
    }
}
