package com.zoho.livechat.android.ui.fragments;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import app.attachment.AttachmentController;
import contentinfo.ContentPayload;
import contentinfo.ViewHelper;
import app.forms.CreateRecordFragment;
import inputcontent.InputContent;
import result.ResultCallback;

/**
 * One host object is cast differently per entry point: to AppCompatEditText in onCommitContent and
 * to CreateRecordFragment in onResult.
 */
public final class TranscriptHost implements ResultCallback {
    public final Object hostFragment;

    public TranscriptHost(Object obj) {
        this.hostFragment = obj;
    }

    public boolean onCommitContent(InputContent inputContent, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // the IME asked for read permission on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                // If the permission request fails, nothing is inserted and false is returned.
                inputContent.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable contentInfo = (Parcelable) inputContent.impl.getInputContentInfo();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // Copies the caller's bundle so that adding the content info leaves the original
                // unchanged.
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        InputContent.Impl impl = inputContent.impl;
        ClipData clip = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        ContentPayload.Builder builder;
        // Both builders get the same clip and source value 2; only the builder type depends on the
        // API level.
        if (sdkInt >= 31) {
            builder = new ContentPayload.Api31Builder(clip, 2);
        } else {
            ContentPayload.LegacyBuilder legacyBuilder = new ContentPayload.LegacyBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clip;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(opts);
        ContentPayload payload = builder.build();
        // A null result from performReceiveContent counts as handled, the only case that returns
        // true.
        if (ViewHelper.performReceiveContent((AppCompatEditText) this.hostFragment, payload) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onResult(Object obj) {
        CreateRecordFragment recordFragment = (CreateRecordFragment) this.hostFragment;
        AttachmentController controller = recordFragment.attachmentController;
        if (controller != null) {
            controller.onCameraResult();
        }
    }
}
