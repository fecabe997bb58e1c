/*
 * A media scanner callback that ignores the finished scan, discarding both the scanned path and
 * the resulting URI.
 */
package com.zoho.livechat.android.ui.fragments;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener { @Override public final void onScanCompleted(String path, Uri uri) { } }
