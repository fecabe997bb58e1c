/*
 * When the dialog it is attached to is dismissed, tells the chat fragment that its result for
 * request code 302 was cancelled, with no data.
 */
package com.zoho.livechat.android.ui.fragments;

import android.app.Activity;
import android.content.DialogInterface;

public final class ActivityResultDismissListener implements DialogInterface.OnDismissListener { public final ChatFragment fragment; public ActivityResultDismissListener(ChatFragment fragment) { this.fragment = fragment; } @Override public final void onDismiss(DialogInterface dialog) { fragment.onActivityResult(302, Activity.RESULT_CANCELED, null); } }
