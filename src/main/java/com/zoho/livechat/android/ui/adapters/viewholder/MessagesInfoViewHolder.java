/*
 * Renders system info lines such as operator joined, transfer accepted, forwarded, reopened, ended
 * or missed, chosen by the attachment's mode. Modes that name an operator read the display name
 * from the `userlist` or `opruser` map, unescape HTML and add smiley spans. `formatWithName` then
 * places that styled name inside the localized sentence. A missing attachment or an unmatched mode
 * leaves the line empty.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.parser.SmileyParser;
import com.zoho.livechat.android.utils.LiveChatUtil;

public class MessagesInfoViewHolder extends RecyclerView.ViewHolder {
	
	public TextView infoView;
	
	public MessagesInfoViewHolder(View itemView) {
		super(itemView);
		infoView = (TextView)itemView.findViewById(R.id.siq_info_msg);
		infoView.setTypeface(DeviceConfig.getRegularFont());
	}

	public void render(SalesIQMessage message){
		// The text is cleared first, so a recycled holder whose new message has an unmatched mode
		// does not show stale text.
		infoView.setText(null);
		SalesIQMessageAttachment meta = message.getAttachmentInfo();
		if(meta != null) {
			String mode = meta.getMode();
			if ("ADDSUPPORTREP".equalsIgnoreCase(mode)) {
				// Only ADDSUPPORTREP reads the name from `userlist`; the other operator modes read
				// it from `opruser`.
				String operatorname = LiveChatUtil.getString(meta.getUserlist().get("dname"));
				Spannable finalname = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(operatorname));
				infoView.setText(formatWithName(R.string.livechat_messages_info_operator_joined, finalname));
			} else if ("ACCEPT_TRANSFER".equalsIgnoreCase(mode)) {
				String operatorname = LiveChatUtil.getString(meta.getOpruser().get("dname"));
				Spannable finalname = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(operatorname));
				infoView.setText(formatWithName(R.string.livechat_messages_info_transfer_accept, finalname));
			} else if ("ACCEPT_FORWARD".equals(mode)) {
				String operatorname = LiveChatUtil.getString(meta.getOpruser().get("dname"));
				Spannable finalname = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(operatorname));
				infoView.setText(formatWithName(R.string.livechat_messages_info_acceptforward, finalname));
			} else if ("FORWARD_SUPPORT".equals(mode)) {
				String operatorname = LiveChatUtil.getString(meta.getOpruser().get("dname"));
				Spannable finalname = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(operatorname));
				infoView.setText(formatWithName(R.string.livechat_messages_info_forward, finalname));
			} else if ("JOIN_SUPPORT".equalsIgnoreCase(mode)) {
				String operatorname = LiveChatUtil.getString(meta.getOpruser().get("dname"));
				Spannable finalname = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(operatorname));
				infoView.setText(formatWithName(R.string.livechat_messages_info_operator_joined, finalname));
			} else if ("REOPEN".equalsIgnoreCase(mode)) {
				infoView.setText(infoView.getContext().getString(R.string.livechat_messages_info_reopen));
			} else if ("END_CHAT".equalsIgnoreCase(mode)) {
				infoView.setText(infoView.getContext().getString(R.string.livechat_messages_info_endchat));
			} else if ("MISSED_CHAT".equalsIgnoreCase(mode)) {
				infoView.setText(infoView.getContext().getString(R.string.livechat_messages_info_missedchat));
			}
		}
	}

	/**
	 * Formatting the resource with a plain string would drop the name's spans. So a marker is
	 * formatted in first and then swapped for the `Spannable` name, and the spans survive. For
	 * example, "%1$s joined" becomes marker + " joined", and the marker at index 0 is replaced by
	 * the styled name. A resource with no placeholder has no marker, so its plain text is returned
	 * without the name. Only the first marker is replaced.
	 */
	private CharSequence formatWithName(int resId, Spannable name) {
		String marker = "\uFFFC";
		String text = infoView.getContext().getString(resId, marker);
		int index = text.indexOf(marker);
		if (index < 0) {
			return text;
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		builder.replace(index, index + marker.length(), name);
		return builder;
	}
}
