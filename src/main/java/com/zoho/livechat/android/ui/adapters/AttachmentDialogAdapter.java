/*
 * Lists attachment options as icon-and-title rows in a RecyclerView. Items are appended with add
 * and read back by index with get. Each bound row tints the item's icon with the theme's
 * attachment icon colour and, if a listener is present, reports clicks by adapter position through
 * DialogClickListener. The listener must be set before rows bind, because a row bound while it is
 * null gets no click handler.
 */
package com.zoho.livechat.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQAttachmentDialog;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;

public class AttachmentDialogAdapter extends RecyclerView.Adapter<AttachmentDialogAdapter.AttachmentDialogViewHolder> {

    public ArrayList<SalesIQAttachmentDialog> items = new ArrayList<>();

    public DialogClickListener clickListener;

    /**
     * Appends without notifying the adapter, so items added after the list is shown appear only
     * after a later notify call.
     */
    public void add(SalesIQAttachmentDialog item){
        items.add(item);
    }

    public SalesIQAttachmentDialog get(int index){
        return items.get(index);
    }

    @Override
    public int getItemCount() {
        if(items == null) {
            return 0;
        }
        return items.size();
    }

    public void setDialogClickListener(DialogClickListener clickListener){
        this.clickListener=clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentDialogViewHolder holder, int position) {
        SalesIQAttachmentDialog item = items.get(position);
        holder.titleView.setText(item.getTitle());
        Context context = holder.itemView.getContext();
        // The drawable comes from LiveChatUtil.changeDrawableColor, given the item's icon resource
        // and the colour resolved from the siq_chat_input_attachment_iconcolor attribute of the
        // row's theme.
        holder.iconView.setImageDrawable(LiveChatUtil.changeDrawableColor(context, item.getIconResID(), ResourceUtil.getColorAttribute(context, R.attr.siq_chat_input_attachment_iconcolor)));
        if(clickListener!=null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time instead of capturing the bind position, so
                    // it reflects later moves. It can be -1 (NO_POSITION) while a layout update is
                    // pending.
                    clickListener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public AttachmentDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AttachmentDialogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_attachment_dialog, parent, false));
    }

    /**
     * Receivers can map the reported position back to the tapped item with get.
     */
    public interface DialogClickListener{
        public void onItemClick(int position);
    }

    public class AttachmentDialogViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;

        public AttachmentDialogViewHolder(View itemView) {
            super(itemView);
            iconView=itemView.findViewById(R.id.siq_attachment_dialog_image);
            titleView=itemView.findViewById(R.id.siq_attachment_dialog_text);
            titleView.setTypeface(DeviceConfig.getRegularFont());
        }
    }
}
