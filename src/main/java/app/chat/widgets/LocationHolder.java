/*
 * Shows a shared location as a title above a rounded map image, and opens it in a map app when
 * tapped. bind reads lat, lng and image from the card data map. The click builds a map query URL
 * from the URL-encoded message text and the coordinates, and starts a VIEW intent only if some
 * activity can handle it.
 */
package app.chat.widgets;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Hashtable;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.image.ImageLoader;

public final class LocationHolder extends MessageViewHolder2 {
	public TextView title;
	public LinearLayout container;
	public ImageView image;

	public LocationHolder(View paramView, boolean isOperator) {
		super(paramView, isOperator);
	}

	@Override
	public void bind(final ChatSession session, final ChatRecord paramChatRecord, boolean isLastMessage) {
		super.bind(session, paramChatRecord, isLastMessage);
		// msgMeta and cardData must be present, and cardData.value must be a Hashtable, or this
		// cast throws.
		Hashtable<String, Object> stringObjectHashtable = (Hashtable<String, Object>) paramChatRecord.msgMeta.cardData.value;
		final String str1 = ChatUtils.asString(stringObjectHashtable.get("lat"));
		final String str2 = ChatUtils.asString(stringObjectHashtable.get("lng"));
		ImageLoader.loadRounded(this.image, ChatUtils.asString(stringObjectHashtable.get("image")));
		this.title.setText(paramChatRecord.text);

		View.OnClickListener onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View paramAnonymousView) {
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append("https://maps.google.com/maps?q=");
				try {
					String str = paramChatRecord.text;
					stringBuilder.append(URLEncoder.encode(str, "UTF-8"));
				} catch (UnsupportedEncodingException ex) {
					boolean bool = AppState.isRunning;
				}
				stringBuilder.append("@");
				stringBuilder.append(str1);
				stringBuilder.append(",");
				stringBuilder.append(str2);
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
				// Without this check, startActivity would throw when no installed app can open the
				// URL.
				if (intent.resolveActivity(itemView.getContext().getPackageManager()) != null) {
					itemView.getContext().startActivity(intent);
				}
			}
		};
		this.container.setOnClickListener(onClickListener);
	}
}
