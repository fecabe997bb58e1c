/*
 * Shows a list of SalesIQChat entries in a RecyclerView. Each entry becomes a row inflated from
 * the conversation item layout and is rendered by ConversationViewHolder, which also receives the
 * fragment's click listener. syncConversation swaps in a new list and rebinds every row.
 */
package com.zoho.livechat.android.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.ui.adapters.viewholder.ConversationViewHolder;
import com.zoho.livechat.android.ui.fragments.ConversationFragment;

import java.util.ArrayList;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationViewHolder> {

    public ArrayList<SalesIQChat> salesIQChats;

    public ConversationFragment.ConversationClickListener clickListener;

    public ConversationAdapter(ArrayList<SalesIQChat> salesIQChats, ConversationFragment.ConversationClickListener clickListener){
        this.salesIQChats=salesIQChats;
        this.clickListener=clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView can lay out before any chats are
        // loaded.
        return salesIQChats!=null?salesIQChats.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull ConversationViewHolder holder, int position) {
        holder.render(salesIQChats.get(position));
    }

    @NonNull
    @Override
    public ConversationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_conversation,parent,false),clickListener);
    }

    /**
     * Stores the caller's list by reference, so changes the caller makes to it later show only
     * after another notify call.
     */
    public void syncConversation(ArrayList<SalesIQChat> chats){
        this.salesIQChats=chats;
        this.notifyDataSetChanged();
    }
}
