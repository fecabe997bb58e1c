package com.zoho.finance.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zoho.finance.R;

import r0.b.k.g;

/**
 * Factory for message dialogs. Button index -1 is the positive button and -2 the negative button;
 * builder field h holds the message and f the title.
 */
public class ZFDialogUtil {

	public static g createSingleBtnWithoutTitleDialog(Context context, String message,
			int positiveBtnMsg, DialogInterface.OnClickListener onPositiveBtnClickListener) {
		g.a builder = new g.a(context);
		builder.a.h = message;
		g alertDialog = builder.a();
		// Buttons are added on the built dialog, so they must be set before show().
		alertDialog.a(-1, context.getString(positiveBtnMsg), onPositiveBtnClickListener);
		return alertDialog;
	}

	public static g createDialog(Context context, String message) {
		g.a builder = new g.a(context);
		builder.a.h = message;
		g alertDialog = builder.a();
		// The OK button only closes the dialog.
		alertDialog.a(-1, context.getString(R.string.zohoinvoice_android_common_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						//no use
					}
				});
		return alertDialog;
	}

	public static g createErrorDialog(Context context, String message,
			int positivebtnstr, int neutralbtnstr,
			DialogInterface.OnClickListener onclicklistener) {
		g.a builder = new g.a(context);
		builder.a.h = message;
		g alertDialog = builder.a();
		alertDialog.a(-1, context.getString(positivebtnstr), onclicklistener);
		// The second button does nothing except close the dialog.
		alertDialog.a(-2, context.getString(neutralbtnstr),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						//no use
					}
				});
		return alertDialog;
	}

	public static g createWarningDialog(Context context, String header, String message,
			int positivebtnstr, String neutralbtnstr,
			DialogInterface.OnClickListener onclicklistener) {
		g.a builder = new g.a(context);
		builder.a.h = message;
		g alertDialog = builder.a();
		// The title is set only when header is non-empty, so a dialog without it has no title
		// area.
		if (!TextUtils.isEmpty(header)) {
			alertDialog.setTitle(header);
		}
		alertDialog.a(-1, context.getString(positivebtnstr), onclicklistener);
		// With no second-button text, the dialog shows only the positive button.
		if(!TextUtils.isEmpty(neutralbtnstr)) {
			alertDialog.a(
					-2, neutralbtnstr, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							//no use
						}
					});
		}
		return alertDialog;
	}

	public static g createSingleButtonListenerDialog(Context context, int title,
			String message, int positivebtnstr,
			int neutralbtnstr,
			DialogInterface.OnClickListener okBtnListener) {
		g.a builder = new g.a(context);
		// The title is a string resource id, resolved using the builder's context.
		builder.a.f = builder.a.a.getText(title);
		builder.a.h = message;
		g alertDialog = builder.a();
		alertDialog.a(-1, context.getString(positivebtnstr), okBtnListener);
		alertDialog.a(-2, context.getString(neutralbtnstr),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						//no use
					}
				});
		return alertDialog;
	}

	public static g createInfoDialogWithoutTile(
			Context context, String message, int positivebtn,
			int neutralbtn, DialogInterface.OnClickListener okClickListener,
			DialogInterface.OnClickListener cancelClickListener) {
		g.a builder = new g.a(context);
		builder.a.h = message;
		g alertDialog = builder.a();
		alertDialog.a(-1, context.getString(positivebtn), okClickListener);
		// A null cancelClickListener still shows the button, which just closes the dialog.
		alertDialog.a(-2, context.getString(neutralbtn), cancelClickListener);
		return alertDialog;
	}

	public static g createInfoDialogWithTile(
			Context context, String title, String message, int positivebtn, int neutralbtn,
			DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
		g.a builder = new g.a(context);
		builder.a.f = title;
		builder.a.h = message;
		g alertDialog = builder.a();
		alertDialog.a(-1, context.getString(positivebtn), okClickListener);
		alertDialog.a(-2, context.getString(neutralbtn), cancelClickListener);
		return alertDialog;
	}
}
