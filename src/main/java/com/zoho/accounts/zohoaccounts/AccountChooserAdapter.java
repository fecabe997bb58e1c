/*
 * Shows one row per UserData in accounts, inflating account_chooser_row for each holder and
 * filling it in onBindViewHolder. Each row gets the account's email and display name and a sign-in
 * marker tinted selected_color only when its zuid equals the signed-in user's. SSO accounts also
 * get a badge, and each row's container gets an AccountClickListener. The avatar is filled in
 * later by AvatarLoadCallback, which writes into the same holder.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.expense.R;

import java.util.ArrayList;

public final class AccountChooserAdapter extends RecyclerView.Adapter {
    /**
     * Positions map one-to-one onto this list; getItemCount and onBindViewHolder read it directly,
     * so it must be non-null before the list is laid out.
     */
    public ArrayList<UserData> accounts;
    public Context context;
    public AccountChooserSheet.AccountListener listener;

    @java.lang.Override
    public final int getItemCount() {
        return accounts.size();
    }

    @java.lang.Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountChooserViewHolder accountChooserViewHolder = (AccountChooserViewHolder) holder;
        UserData linkedAccount = accounts.get(position);
        accountChooserViewHolder.emailView.setText(linkedAccount.email);
        accountChooserViewHolder.nameView.setText(linkedAccount.displayName);
        // Two cases fall to the grey tint: no user is signed in, or the signed-in zuid differs
        // from this row's.
        if (AccountsProvider.getInstance(context).isUserSignedIn()) {
            AccountsProvider.getInstance(context);
            if (IAMOAuth2SDK.userData.zuid.equals(linkedAccount.zuid)) {
                accountChooserViewHolder.currentSignInView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.selected_color));
            } else {
                accountChooserViewHolder.currentSignInView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.bottom_sheet_scroll_icon));
            }
        } else {
            accountChooserViewHolder.currentSignInView.setBackgroundTintList(androidx.core.content.ContextCompat.getColorStateList(context, R.color.bottom_sheet_scroll_icon));
        }
        // Both branches set visibility because holders are recycled; without the else branch, a
        // previous SSO account's badge would stay on a non-SSO row.
        if (linkedAccount.isSSOAccount) {
            accountChooserViewHolder.ssoIcon.setVisibility(View.VISIBLE);
            accountChooserViewHolder.circleLine.setVisibility(View.VISIBLE);
        } else {
            accountChooserViewHolder.ssoIcon.setVisibility(View.GONE);
            accountChooserViewHolder.circleLine.setVisibility(View.GONE);
        }
        // Set on every bind so a recycled row always shows the marker and hides the close icon.
        accountChooserViewHolder.currentSignInView.setVisibility(View.VISIBLE);
        accountChooserViewHolder.closeIcon.setVisibility(View.GONE);
        // A fresh listener on each bind ties the click to the account now at this position, not to
        // the account the recycled holder showed before.
        AccountClickListener accountClickListener = new AccountClickListener(0, this, linkedAccount);
        accountChooserViewHolder.container.setOnClickListener(accountClickListener);
        // The callback keeps this holder and puts the loaded bitmap, or the profile_avatar
        // drawable on failure, into its userImage.
        linkedAccount.loadPhoto(context, new AvatarLoadCallback(accountChooserViewHolder));
    }

    @java.lang.Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row's layout params are resolved against it.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.account_chooser_row, parent, false);
        return new AccountChooserViewHolder(view);
    }


    /**
     * Inner, non-static class, so each holder can read the owning adapter's context for
     * AvatarLoadCallback.
     */
    public final class AccountChooserViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final View circleLine;
        public final TextView emailView;
        public final ImageView closeIcon;
        public final ImageView userImage;
        public final RelativeLayout currentSignInView;
        public final RelativeLayout container;
        public final ImageView ssoIcon;

        public AccountChooserViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tvName);
            circleLine = itemView.findViewById(R.id.profile_circle_line);
            emailView = (TextView) itemView.findViewById(R.id.tvEmail);
            closeIcon = (ImageView) itemView.findViewById(R.id.iv_close);
            userImage = itemView.findViewById(R.id.ivUserImage);
            currentSignInView = itemView.findViewById(R.id.current_sign_in_view);
            container = itemView.findViewById(R.id.rlContainer);
            FrameLayout userImageLayout = itemView.findViewById(R.id.fl_user_image_layout);
            ssoIcon = itemView.findViewById(R.id.iv_sso_icon);
        }

        // Context of the adapter that owns this holder
        Context getAdapterContext() {
            return context;
        }

    }
}
