/*
 * Builds AlertDialogs without showing them: each factory sets the message on a builder, creates
 * the dialog and attaches buttons to the result, so callers must call show(). Integer button
 * labels and the int title are string resource ids resolved through the context.
 * createWarningDialog instead takes its title and second label as plain text. Several dialogs
 * attach a do-nothing listener to the second button, so tapping it only dismisses the dialog.
 */
package com.zoho.finance.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zoho.finance.R;

import androidx.appcompat.app.AlertDialog;

/**
 * Factory for message dialogs. Button index -1 is the positive button and -2 the negative button;
 * the builder holds the message and the title.
 */
public class ZFDialogUtil {

	/**
	 * Untitled dialog with a single positive button that runs the caller's listener.
	 */
	public static AlertDialog createSingleBtnWithoutTitleDialog(Context context, String message,
			int positiveBtnMsg, DialogInterface.OnClickListener onPositiveBtnClickListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		AlertDialog alertDialog = builder.create();
		alertDialog.setButton(-1, context.getString(positiveBtnMsg), onPositiveBtnClickListener);
		return alertDialog;
	}

	/**
	 * The only button is a fixed OK label whose listener does nothing.
	 */
	public static AlertDialog createDialog(Context context, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		AlertDialog alertDialog = builder.create();
		alertDialog.setButton(-1, context.getString(R.string.zohoinvoice_android_common_ok),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						//no use
					}
				});
		return alertDialog;
	}

	/**
	 * The neutralbtnstr label goes on button -2, and its listener does nothing.
	 */
	public static AlertDialog createErrorDialog(Context context, String message,
			int positivebtnstr, int neutralbtnstr,
			DialogInterface.OnClickListener onclicklistener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		AlertDialog alertDialog = builder.create();
		alertDialog.setButton(-1, context.getString(positivebtnstr), onclicklistener);
		alertDialog.setButton(-2, context.getString(neutralbtnstr),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						//no use
					}
				});
		return alertDialog;
	}

	/**
	 * Example: an empty header and a null neutralbtnstr give an untitled dialog with only the
	 * positive button. The title goes on the created dialog because the builder has already been
	 * used.
	 */
	public static AlertDialog createWarningDialog(Context context, String header, String message,
			int positivebtnstr, String neutralbtnstr,
			DialogInterface.OnClickListener onclicklistener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		AlertDialog alertDialog = builder.create();
		if (!TextUtils.isEmpty(header)) {
			alertDialog.setTitle(header);
		}
		alertDialog.setButton(-1, context.getString(positivebtnstr), onclicklistener);
		if(!TextUtils.isEmpty(neutralbtnstr)) {
			alertDialog.setButton(
					-2, neutralbtnstr, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							//no use
						}
					});
		}
		return alertDialog;
	}

	/**
	 * Title and both labels are resource ids; only the positive button runs the caller's listener.
	 */
	public static AlertDialog createSingleButtonListenerDialog(Context context, int title,
			String message, int positivebtnstr,
			int neutralbtnstr,
			DialogInterface.OnClickListener okBtnListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		AlertDialog alertDialog = builder.create();
		alertDialog.setButton(-1, context.getString(positivebtnstr), okBtnListener);
		alertDialog.setButton(-2, context.getString(neutralbtnstr),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						//no use
					}
				});
		return alertDialog;
	}

	/**
	 * Both buttons run caller-supplied listeners; ZFMileageGPSUtil passes null for the cancel one.
	 */
	public static AlertDialog createInfoDialogWithoutTile(
			Context context, String message, int positivebtn,
			int neutralbtn, DialogInterface.OnClickListener okClickListener,
			DialogInterface.OnClickListener cancelClickListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		AlertDialog alertDialog = builder.create();
		alertDialog.setButton(-1, context.getString(positivebtn), okClickListener);
		alertDialog.setButton(-2, context.getString(neutralbtn), cancelClickListener);
		return alertDialog;
	}

	public static AlertDialog createInfoDialogWithTile(
			Context context, String title, String message, int positivebtn, int neutralbtn,
			DialogInterface.OnClickListener okClickListener, DialogInterface.OnClickListener cancelClickListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		AlertDialog alertDialog = builder.create();
		alertDialog.setButton(-1, context.getString(positivebtn), okClickListener);
		alertDialog.setButton(-2, context.getString(neutralbtn), cancelClickListener);
		return alertDialog;
	}
}
