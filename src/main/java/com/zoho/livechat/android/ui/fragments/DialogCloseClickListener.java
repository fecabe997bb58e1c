/*
 * A button listener that only dismisses the dialog it was clicked in, whichever button was
 * pressed.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;

public final class DialogCloseClickListener implements DialogInterface.OnClickListener { @Override public final void onClick(DialogInterface dialog, int which) { dialog.dismiss(); } }
