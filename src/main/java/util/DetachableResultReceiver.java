package util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * A ResultReceiver whose listener can be detached, so a task's result reaches the screen only
 * while one is attached; results that come while none is are dropped.
 */
public class DetachableResultReceiver extends ResultReceiver {

    /** The attached listener; screens set it directly or through setReceiver. */
    public ResultListener receiver;

    public DetachableResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(ResultListener listener) {
        receiver = listener;
    }

    public ResultListener getReceiver() {
        return receiver;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (receiver != null) {
            receiver.onTaskResult(resultCode, resultData);
        }
    }

    public interface ResultListener {
        void onTaskResult(int resultCode, Bundle resultData);
    }
}
