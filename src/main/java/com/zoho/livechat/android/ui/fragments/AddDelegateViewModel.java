/*
 * Relays a result callback to a record-creation fragment: whatever result arrives, the payload is
 * ignored and the fragment's attachment controller, if one is set, is told of the storage
 * permission result.
 */
package com.zoho.livechat.android.ui.fragments;

import androidx.fragment.app.Fragment;

import app.attachment.AttachmentController;
import app.forms.CreateRecordFragment;
import results.ResultCallback;

public final class AddDelegateViewModel implements ResultCallback {
    public final Fragment fragment;

    public AddDelegateViewModel(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object obj) {
        // The cast assumes the fragment given to the constructor is a CreateRecordFragment; any
        // other fragment throws ClassCastException here.
        CreateRecordFragment recordFragment = (CreateRecordFragment) this.fragment;
        AttachmentController controller = recordFragment.attachmentController;
        if (controller != null) {
            controller.onStoragePermissionResult();
        }
    }
}
