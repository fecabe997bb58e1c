/*
 * Click handler for an overlay view shown through a WindowManager. On click it removes the
 * overlay, then has the chat fragment upload the chosen content. Content whose MIME type contains
 * "image" goes up as a file; anything else goes up as a stream.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ThreadPoolExecutor;

import app.chat.AppState;
import app.chat.ChatUtils;

public final class ReportMoreDetailsFragment implements View.OnClickListener {
    public final WindowManager windowManager;
    public final View rootView;
    public final String mime;
    public final File file;
    public final String fileName;
    public final long size;
    public final InputStream is;
    public final ChatFragment chatFragment;

    public ReportMoreDetailsFragment(ChatFragment chatFragment, WindowManager windowManager, View rootView, String mime, File file, String fileName, long size, InputStream is) {
        this.chatFragment = chatFragment;
        this.windowManager = windowManager;
        this.rootView = rootView;
        this.mime = mime;
        this.file = file;
        this.fileName = fileName;
        this.size = size;
        this.is = is;
    }

    @Override
    public final void onClick(View it) {
        // The overlay is removed before uploading, so it is gone even when an upload throws.
        windowManager.removeViewImmediate(rootView);
        try {
            // A plain substring test: "image/png" takes the file path, "application/pdf" the
            // stream path.
            if (mime.contains("image")) {
                chatFragment.uploadFile(file, fileName, mime, size);
            } else {
                chatFragment.uploadStream(fileName, mime, is, size, false);
            }
        } catch (Exception e) {
            // upload failures are swallowed
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean isRunning = AppState.isRunning;
        }
    }
}
