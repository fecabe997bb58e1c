/*
 * A dismiss listener whose callback runs no code when the dialog closes.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.DialogInterface;

public final class EmptyDismissListener implements DialogInterface.OnDismissListener { @Override public final void onDismiss(DialogInterface dialog) { } }
