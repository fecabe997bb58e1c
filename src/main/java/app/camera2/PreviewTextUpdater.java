/*
 * A Runnable that does one of two jobs, chosen by type, with target and payload cast differently
 * for each. Type 0 updates the preview's caption TextView. Any other value hands a Task's result
 * to a ResultListener.
 */
package app.camera2;

import android.widget.TextView;

import com.zoho.scanner.xcamera.CameraxPreview;

import app.location.listener.ResultListener;

import com.google.android.gms.tasks.Task;

public final class PreviewTextUpdater implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    public PreviewTextUpdater(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CameraxPreview cameraxPreview = (CameraxPreview) this.target;
                TextView textView = cameraxPreview.captionView;
                String str = (String) this.payload;
                // A null payload restores the main caption; otherwise the text is set only when it
                // differs from the current one.
                if (str == null) {
                    textView.setText(cameraxPreview.mainCaption);
                } else if (!textView.getText().equals(str)) {
                    textView.setText(str);
                }
                return;
            default:
                ResultListener resultListener = (ResultListener) this.payload;
                Task task = (Task) this.target;
                try {
                    // An exception thrown by getResult, or by onSuccess itself, is routed to
                    // onFailure.
                    resultListener.onSuccess(task.getResult());
                } catch (Exception e) {
                    resultListener.onFailure(e);
                }
                return;
        }
    }
}
