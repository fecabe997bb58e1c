/*
 * Shows a list of UserData accounts as rows inflated from account_chooser_row, each with email,
 * display name, photo, an SSO marker and either a selection badge or a remove icon. The isManaging
 * flag decides which of the last two a row shows, and it is applied only while binding, so
 * setManaging rebinds every row. Row taps go to listener.onAccountClicked, and close-icon taps in
 * managing mode go to onAccountRemoved. Each bind draws the photo that getPhoto(context) returns
 * at once, then fetchPhoto asks again with a callback that redraws the holder's current user.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.zohoaccounts.utils.ImageUtil;

import java.util.ArrayList;

import r0.j.f.a;

/**
 * The Accounts Dialog List Adapter
 */
public class AccountsDialogListAdapter extends RecyclerView.e<AccountsDialogListAdapter.AccountsViewHolder> {
    /**
     * The constructor stores this reference without copying it; onBindViewHolder reads it by
     * position and getItemCount by size, so later edits to the list need a notify call to appear.
     */
    public ArrayList<UserData> accounts;
    /**
     * Receives row events; the row-tap path checks it for null before calling onAccountClicked.
     */
    public OnAccountClickedListener listener;

    public Context context;
    /**
     * Starts false, so a new adapter shows rlSelected and hides ivClose until setManaging(true) is
     * called.
     */
    public boolean isManaging;

    public interface OnAccountClickedListener
    {
        void onAccountClicked(UserData currentUser);
        void onAccountRemoved(UserData removedUser);
    }

    /**
     * Modify the current state of manging accounts
     * @param isManaging
     */
    public void setManaging(boolean isManaging) {
        this.isManaging = isManaging;
        // Visibility of rlSelected and ivClose is set only in onBindViewHolder, so without this
        // rebind the rows already on screen would keep the old mode.
        notifyDataSetChanged();
    }

    /**
     * AccountsDialogListAdapter Constructor
     *
     * @param context - Context context
     * @param accounts - ArrayList of UserData
     * @param currentUserZUID - String currentUserZUID
     */
    public AccountsDialogListAdapter(Context context, ArrayList<UserData> accounts, String currentUserZUID, OnAccountClickedListener listener) {
        this.accounts = accounts;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Looks up every child view once per inflated row; ids missing from the layout leave the
     * matching field null.
     */
    public class AccountsViewHolder extends RecyclerView.z {
        public TextView name,email;
        public ImageView userDP, ivClose;
        public RelativeLayout container;
        public FrameLayout flUserImage;
        public ImageView ivSsoIcon;
        public RelativeLayout rlSelected;

        public View ssoView;

        public AccountsViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.tvName);
            ssoView = (View) view.findViewById(R.id.profile_circle_line);
            email = (TextView) view.findViewById(R.id.tvEmail);
            ivClose = (ImageView) view.findViewById(R.id.iv_close);
            userDP = (ImageView) view.findViewById(R.id.ivUserImage);
            rlSelected = view.findViewById(R.id.current_sign_in_view);
            container = (RelativeLayout) view.findViewById(R.id.rlContainer);
            flUserImage = view.findViewById(R.id.fl_user_image_layout);
            ivSsoIcon = view.findViewById(R.id.iv_sso_icon);
        }

        /**
         * The user this holder last received through fetchPhoto. setPhoto reads it at callback
         * time, so a photo arriving after the holder was rebound is drawn for the newer user.
         */
        public UserData userData;

        /**
         * Ignores any bitmap handed to the callback and re-reads getPhoto(context), falling back
         * to profile_avatar when that returns null.
         */
        private void setPhoto()
        {
            if(userData.getPhoto(context) != null) {
                userDP.setImageBitmap(ImageUtil.getCircularBitmap(userData.getPhoto(context)));
            }else {
                userDP.setImageResource(R.drawable.profile_avatar);
            }
        }

        /**
         * Records data before the request so that setPhoto has a user to read. A failed fetch does
         * nothing, leaving the image that onBindViewHolder set.
         */
        public void fetchPhoto(UserData data) {
            this.userData = data;
            data.getPhoto(context, new UserData.PhotoFetchCallback() {
                @Override
                public void photoFetched(Bitmap bitmap) {
                    setPhoto();
                }

                @Override
                public void photoFetchFailed(String s) {

                }

                @Override
                public void cachedPhoto(Bitmap bitmap) {
                    setPhoto();
                }
            });
        }
    }


    @Override
    public AccountsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.account_chooser_row, parent, false);
        return new AccountsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AccountsViewHolder holder, int position) {
        final UserData userData = accounts.get(position);
        holder.email.setText(userData.getEmail());
        holder.name.setText(userData.getDisplayName());
        // Draws any photo available right away, so the row is not blank while fetchPhoto runs.
        if(userData.getPhoto(context) != null) {
            holder.userDP.setImageBitmap(ImageUtil.getCircularBitmap(userData.getPhoto(context)));
        }else {
            holder.userDP.setImageResource(R.drawable.profile_avatar);
        }

        // setBackgroundTintList exists only from API 21, so on older devices rlSelected keeps its
        // layout background for every row.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // isUserSignedIn is checked first so getCurrentUser is consulted only when someone is
            // signed in; the row whose zuid matches the current user gets selected_color.
            if(IAMOAuth2SDK.getInstance(context).isUserSignedIn() && IAMOAuth2SDK.getInstance(context).getCurrentUser().getZuid().equals(userData.getZuid())) {
                //current logged in account
                holder.rlSelected.setBackgroundTintList(a.b(context, R.color.selected_color));
            }else {
                //others
                holder.rlSelected.setBackgroundTintList(a.b(context, R.color.bottom_sheet_scroll_icon));
            }
        }


        // Both branches set visibility because holders are recycled; otherwise a row reused from
        // an SSO account would keep showing the icon and line.
        if(userData.isSSOAccount()) {
            holder.ivSsoIcon.setVisibility(View.VISIBLE);
            holder.ssoView.setVisibility(View.VISIBLE);
        }
        else {
            holder.ivSsoIcon.setVisibility(View.GONE);
            holder.ssoView.setVisibility(View.GONE);
        }
        // In managing mode the badge is swapped for the close icon. In the other mode the icon is
        // GONE, so a listener left from an earlier bind cannot be tapped.
        if(isManaging) {
            holder.rlSelected.setVisibility(View.GONE);
            holder.ivClose.setVisibility(View.VISIBLE);
            holder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // userData is the final local captured at this bind, so the removal reports
                    // the account shown when the row was bound.
                    listener.onAccountRemoved(userData);
                }
            });
        }else {
            holder.rlSelected.setVisibility(View.VISIBLE);
            holder.ivClose.setVisibility(View.GONE);
        }
        // Replaced on every bind so that a recycled row reports its current account and not the
        // one it held before.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAccountClicked(userData);
                }
            }
        });

        // Runs last, after the synchronous photo above, so the async result overwrites it.
        holder.fetchPhoto(userData);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }
}
