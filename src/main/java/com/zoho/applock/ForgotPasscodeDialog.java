/*
 * Shows a confirmation dialog for a forgotten passcode that the user cannot dismiss by tapping
 * outside it, with text and accent colors from ThemeConfig.DEFAULT. Confirming notifies
 * PasscodeManager, returns an OK result with a status flag to the hosting PasscodeLockActivity,
 * finishes that activity and dismisses the dialog. Cancel only dismisses. The host field must hold
 * a PasscodeLockActivity before the confirm button is tapped.
 */
package com.zoho.applock;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.zoho.expense.R;

import lockkit.PasscodeManager;
import app.lock.ThemeConfig;

public class ForgotPasscodeDialog extends AppCompatDialogFragment {
    /**
     * Set by the caller. The confirm handler casts it to PasscodeLockActivity, so any other
     * ForgotPasscodeListener implementation throws ClassCastException at that tap.
     */
    public ForgotPasscodeListener host;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // These flags go on the framework dialog before its view is returned. With back and
        // outside-touch cancelling both off, the two buttons are the only way out.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        requireDialog().setCancelable(false);
        requireDialog().setCanceledOnTouchOutside(false);
        ThemeConfig gfg = ThemeConfig.DEFAULT;
        View inflate = layoutInflater.inflate(R.layout.forgot_passcode_dialog, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.titleText);
        textView.setText(getResources().getString(R.string.generalsettings_applock_forgotpin_dialog_title));
        textView.setTextColor(gfg.getTextColor());
        TextView textView2 = (TextView) inflate.findViewById(R.id.messageArea);
        textView2.setText(getResources().getString(R.string.generalsettings_applock_forgotpin_dialog_message));
        textView2.setTextColor(gfg.getTextColor());
        Button button = (Button) inflate.findViewById(R.id.okBtn);
        button.setText(getResources().getString(R.string.generalsettings_applock_ok));
        button.setTextColor(gfg.getAccentColor());
        Button button2 = (Button) inflate.findViewById(R.id.cancelBtn);
        button2.setText(getResources().getString(R.string.generalsettings_applock_cancel));
        button2.setTextColor(gfg.getAccentColor());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PasscodeLockActivity passcodeLockActivity = (PasscodeLockActivity) ForgotPasscodeDialog.this.host;
                // The order is: notify PasscodeManager, deliver RESULT_OK (-1) with
                // FORGOTPASSCODE_STATUS_MESSAGE set to 1 to whatever started the lock activity,
                // then finish it and dismiss this dialog.
                PasscodeManager.INSTANCE.onForgotPasscode();
                Intent intent = new Intent();
                intent.putExtra("FORGOTPASSCODE_STATUS_MESSAGE", 1);
                passcodeLockActivity.setResult(-1, intent);
                passcodeLockActivity.finish();
                ForgotPasscodeDialog.this.dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ForgotPasscodeDialog.this.dismiss();
            }
        });
        return inflate;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance is not recreated on configuration changes, so the host field, which
        // is never saved to a bundle, keeps its value.
        setRetainInstance(true);
    }

    /**
     * A marker with no methods; it only gives the host field its type.
     */
    public interface ForgotPasscodeListener {
    }
}
