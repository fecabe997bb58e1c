/*
 * Bottom sheet that offers a US or China login and reports the choice, or a cancel, to the
 * LoginBottomSheetListener given through setListener. setupDialog makes onClick the handler for
 * both option rows. Every callback path checks for a null listener, so the sheet also works
 * without one.
 */
package com.zoho.finance.onboarding;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.finance.R;

public final class CNLoginPreferenceBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    public LoginBottomSheetListener mSheetListener;

    public final void setListener(LoginBottomSheetListener listener) {
        this.mSheetListener = listener;
    }

    /**
     * Inflates the sheet layout with no parent and makes this fragment the click handler for both
     * option rows before handing the view to the dialog.
     */
    @SuppressLint({"RestrictedApi"})
    public void setupDialog(Dialog dialog, int i) {
        super.setupDialog(dialog, i);

        View dialogView = View.inflate(getContext(),
                R.layout.cn_login_preference_bottom_sheet, null);
        dialogView.findViewById(R.id.us_login_layout).setOnClickListener(this);
        dialogView.findViewById(R.id.china_login_layout).setOnClickListener(this);

        dialog.setContentView(dialogView);
    }

    /**
     * A back press or an outside tap reports onDismiss here; closing through dismiss in onClick
     * does not reach this method.
     */
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        LoginBottomSheetListener loginBottomSheetListener = mSheetListener;
        if (loginBottomSheetListener != null) {
            loginBottomSheetListener.onDismiss();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.us_login_layout) {
            LoginBottomSheetListener loginBottomSheetListener = mSheetListener;
            if (loginBottomSheetListener != null) {
                loginBottomSheetListener.onUsLogin();
            }
        } else if (id == R.id.china_login_layout) {
            LoginBottomSheetListener loginBottomSheetListener = mSheetListener;
            if (loginBottomSheetListener != null) {
                loginBottomSheetListener.onChinaLogin();
            }
        }
        // The sheet closes after any click, even one on a view whose id matches neither option.
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
