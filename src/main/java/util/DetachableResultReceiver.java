package util;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * A ResultReceiver whose listener can be detached, so a task's result reaches the screen only
 * while one is attached; results that come while none is are dropped.
 */
public class DetachableResultReceiver extends ResultReceiver {

    private ResultListener mListener;

    public DetachableResultReceiver(Handler handler) {
        super(handler);
    }

    public void setReceiver(ResultListener listener) {
        mListener = listener;
    }

    public ResultListener getReceiver() {
        return mListener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (mListener != null) {
            mListener.onTaskResult(resultCode, resultData);
        }
    }

    public interface ResultListener {
        void onTaskResult(int resultCode, Bundle resultData);
    }
}
