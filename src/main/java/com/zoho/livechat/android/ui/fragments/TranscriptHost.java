/*
 * Wraps one host object for two methods that cast it differently. onResult treats it as a
 * CreateRecordFragment and passes a camera result to its attachment controller. onCommitContent
 * treats it as an AppCompatEditText and turns keyboard-committed content into a ContentInfoCompat
 * for ViewCompat.performReceiveContent. Each method throws ClassCastException if the host is not
 * of the type it casts to.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import app.attachment.AttachmentController;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import app.forms.CreateRecordFragment;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import results.ResultCallback;

public final class TranscriptHost implements ResultCallback {
    public final Object hostFragment;

    public TranscriptHost(Object obj) {
        this.hostFragment = obj;
    }

    /**
     * Returns true only when the edit text consumed the whole payload, which performReceiveContent
     * signals by returning null.
     */
    public boolean onCommitContent(InputContentInfoCompat inputContent, int flags, Bundle opts) {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        // the IME asked for read permission on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                // A failed permission request logs a warning and returns false before anything is
                // inserted.
                inputContent.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return handled;
            }
            Parcelable contentInfo = (Parcelable) inputContent.unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                // The caller's bundle is copied so the put below does not change it.
                opts = new Bundle(opts);
            }
            // The unwrapped platform content info rides in the extras under the androidx key so
            // receivers can reach it.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo);
        }
        InputContentInfoCompat impl = inputContent;
        ClipData clip = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        // Source value 2; the builder picks its form by API level.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clip, 2);
        builder.setLinkUri(impl.getLinkUri());
        builder.setExtras(opts);
        ContentInfoCompat payload = builder.build();
        // performReceiveContent returns the part of the payload left unconsumed, so null means all
        // of it was taken.
        if (ViewCompat.performReceiveContent((AppCompatEditText) this.hostFragment, payload) == null) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onResult(Object obj) {
        CreateRecordFragment recordFragment = (CreateRecordFragment) this.hostFragment;
        // A missing attachment controller makes the camera result a no-op.
        AttachmentController controller = recordFragment.attachmentController;
        if (controller != null) {
            controller.onCameraResult();
        }
    }
}
