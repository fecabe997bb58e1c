/*
 * Lists UserData accounts in account_chooser_row rows and marks the row whose zuid equals
 * currentUserZUID with ic_selected. Taps and long presses are forwarded to
 * OnUserInteractedListener, and each call is skipped when the listener is null. Photos are drawn
 * once per bind from getPhoto(context), with profile_avatar as the fallback, and there is no
 * asynchronous refetch.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.accounts.zohoaccounts.utils.ImageUtil;

import java.util.ArrayList;

/**
 * The Accounts Manage List Adapter
 */
public class AccountsManageListAdapter extends RecyclerView.e< AccountsManageListAdapter.AccountsViewHolder > {

    public ArrayList< UserData > accounts = null;
    public String currentUserZUID = null;
    public OnUserInteractedListener listener = null;

    public Context context;

    public interface OnUserInteractedListener
    {
        void onAccountClicked( UserData currentUser );
        /**
         * Also receives the view that was long-pressed, which is the row's container.
         */
        void onAccountLongPressed( UserData currentUser, View container );
    }

    /**
     * AccountsManageListAdapter - AccountsManageListAdapter Constructor
     *
     * @param accounts - ArrayList of UserData
     * @param currentUserZUID - String currentUserZUID
     * @param listener - OnUserInteractedListener
     * @param context
     */
    public AccountsManageListAdapter( ArrayList< UserData > accounts, String currentUserZUID, OnUserInteractedListener listener, Context context )
    {
        this.accounts = accounts;
        // May be null, in which case onBindViewHolder clears the check image on every row.
        this.currentUserZUID = currentUserZUID;
        this.listener = listener;
        this.context = context;
    }

    public class AccountsViewHolder extends RecyclerView.z
    {
        public TextView name,email;
        public ImageView userDP,checkedImage;
        public RelativeLayout container;

        public AccountsViewHolder(View view)
        {
            super( view );
            name = view.findViewById( R.id.tvName );
            email = view.findViewById( R.id.tvEmail );
            userDP = view.findViewById( R.id.ivUserImage );
            // Holds the current-account mark; onBindViewHolder sets or clears it on each bind.
            checkedImage = view.findViewById( R.id.ivIsCurrentImage );
            container = view.findViewById( R.id.rlContainer );
        }
    }

    @Override
    public AccountsManageListAdapter.AccountsViewHolder onCreateViewHolder( ViewGroup parent, int viewType )
    {
        View itemView = LayoutInflater
                .from( parent.getContext() )
                .inflate( R.layout.account_chooser_row, parent, false);
        return new AccountsViewHolder( itemView );
    }

    @Override
    public void onBindViewHolder( AccountsManageListAdapter.AccountsViewHolder holder, int position )
    {
        final UserData userData = accounts.get( position );
        holder.email.setText( userData.getEmail() );
        holder.name.setText( userData.getDisplayName() );
        if( userData.getPhoto(context) != null )
        {
            holder.userDP.setImageBitmap( ImageUtil.getCircularBitmap( userData.getPhoto(context) ) );
        }else {
            holder.userDP.setImageResource(R.drawable.profile_avatar);
        }

        // For example, with currentUserZUID "123", the row whose zuid is "123" gets ic_selected
        // and every other row gets a null bitmap. Clearing is needed because recycled holders
        // would otherwise keep an old mark.
        if( currentUserZUID != null )
        {
            if( userData.getZuid().equals( currentUserZUID ) )
                holder.checkedImage.setImageResource( R.drawable.ic_selected );
            else
                holder.checkedImage.setImageBitmap( null );
        }else
            holder.checkedImage.setImageBitmap( null );

        holder.container.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view )
            {
                if( listener != null )
                {
                    listener.onAccountClicked( userData );
                }
            }
        });
        // Set on every bind, like the click listener, so that each handler captures this row's
        // userData.
        holder.container.setOnLongClickListener( new View.OnLongClickListener() {
            @Override
            public boolean onLongClick( View view )
            {
                if( listener != null )
                {
                    listener.onAccountLongPressed( userData, view );
                }
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }
}
