/*
 * Created on each bind by AccountChooserAdapter. It writes the loaded bitmap, or the
 * profile_avatar drawable on failure, into the userImage of the holder it was built with.
 */
package com.zoho.accounts.zohoaccounts;

import android.graphics.Bitmap;

import app.photo.PhotoCallbacks;
import app.photo.PhotoError;

import com.zoho.expense.R;

/**
 * Photo load callback that updates the account chooser avatar
 */
public final class AvatarLoadCallback implements PhotoCallbacks.PhotoCallback {
    public final AccountChooserAdapter.AccountChooserViewHolder holder;

    public AvatarLoadCallback(AccountChooserAdapter.AccountChooserViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPhotoFailed(PhotoError error) {
        // The drawable is resolved through getAdapterContext, which reads the owning adapter's
        // context field.
        holder.userImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(holder.getAdapterContext(), R.drawable.profile_avatar));
    }

    @Override
    public final void onPhotoLoaded(Bitmap bitmap) {
        holder.userImage.setImageBitmap(bitmap);
    }
}
