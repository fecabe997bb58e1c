/*
 * Shows an alert that cannot be cancelled, with a title, a message and a single OK button, all
 * colored through ThemeManager. On OK it may notify a MaxPasscodeAttempts listener, then
 * dismisses. Callers build it with createInstance and, when invokedFrom is 1, must call setMax
 * before OK is pressed. The listener is held only in a field, and setRetainInstance keeps it
 * across configuration changes.
 */
package com.zoho.applock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

public class PasscodeAttemptsDialog extends AppCompatDialogFragment {

    public MaxPasscodeAttempts max;
    public static PasscodeAttemptsDialog createInstance(final String title, final String message, int invokedFrom) {
        PasscodeAttemptsDialog cdd = new PasscodeAttemptsDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putInt("invokedFrom", invokedFrom);
        cdd.setArguments(args);
        return cdd;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this same instance through configuration changes, so max, which is not stored in
        // the arguments bundle, is not lost.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With back press and outside touches ignored, OK is the only way to close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        View previewalert = inflater.inflate(R.layout.passcode_attempts_dialog, container, false);

        TextView titleView = (TextView) previewalert.findViewById(R.id.titleText);
        titleView.setText(getArguments().getString("title"));
        titleView.setTextColor(ThemeManager.getInstance().getTextColor());

        TextView messageArea = (TextView) previewalert.findViewById(R.id.messageArea);
        messageArea.setText(getArguments().getString("message"));
        messageArea.setTextColor(ThemeManager.getInstance().getTextColor());

        Button okBtn = (Button) previewalert.findViewById(R.id.okBtn);
        okBtn.setText(getResources().getString(R.string.generalsettings_applock_ok));
        okBtn.setTextColor(ThemeManager.getInstance().getAlertDialogButtonColor());
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only invokedFrom 1 reports status 1 to max, and max must be set by then or this
                // throws NullPointerException; any other value just dismisses.
                if (getArguments().getInt("invokedFrom") == 1) {
                    max.maxPasscodeAttemptsStatus(1);
                }
                dismiss();
            }
        });
        return previewalert;
    }

    public void setMax(MaxPasscodeAttempts max) {
        this.max = max;
    }

    /**
     * UI communication interface
     */
    public interface MaxPasscodeAttempts {
        void maxPasscodeAttemptsStatus(int status);
    }
}
