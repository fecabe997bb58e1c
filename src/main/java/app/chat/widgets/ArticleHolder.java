/*
 * Binds a chat message that carries a shared resource into a card showing a person's name and
 * avatar, an optional type label and the resource's title. bind reads the message metadata, takes
 * the person from lastModifier or else creator, and passes that person's id to loadAvatar.
 * loadAvatar shows a theme-dependent placeholder before asking ImageLoader for the operator
 * picture. The view fields must be assigned before bind runs, because neither the constructor nor
 * bind looks them up.
 */
package app.chat.widgets;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Hashtable;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.image.ImageLoader;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import androidx.core.content.ContextCompat;

import com.zoho.expense.R;

public final class ArticleHolder extends MessageViewHolder2 implements View.OnClickListener {
	public TextView title;
	public TextView subtitle;
	public TextView typeLabel;
	public ImageView avatar;
	public LinearLayout container;

	public ArticleHolder(View paramView, boolean isOperator) {
		super(paramView, isOperator);
	}

	@Override
	public void bind(ChatSession session, ChatRecord paramChatRecord, boolean isLastMessage) {
		super.bind(session, paramChatRecord, isLastMessage);
		// Without metadata or a resource type, the title, label, subtitle and avatar keep whatever
		// they showed before, and only the click listener below is replaced.
		if (paramChatRecord.msgMeta != null && paramChatRecord.msgMeta.resourceType != null) {
			String str2;
			RichMessage msgMeta = paramChatRecord.msgMeta;
			String str1 = msgMeta.resourceType;
			Hashtable<String, Object> hashTable1 = msgMeta.lastModifier;
			// The last modifier wins over the creator; with neither, the title is cleared and the
			// avatar falls back to the placeholder.
			if (hashTable1 != null) {
				this.title.setText(ChatUtils.asString(hashTable1.get("name")));
				str2 = ChatUtils.asString(hashTable1.get("id"));
				loadAvatar(str2);
			} else {
				hashTable1 = msgMeta.creator;
				if (hashTable1 != null) {
					this.title.setText(ChatUtils.asString(hashTable1.get("name")));
					str2 = ChatUtils.asString(hashTable1.get("id"));
					loadAvatar(str2);
				} else {
					this.title.setText("");
					loadAvatar(null);
				}
			}
			// Only "article" has a type label; other types clear the label.
			if (str1.equalsIgnoreCase("article")) {
				this.typeLabel.setText(this.typeLabel.getContext().getResources().getString(R.string.livechat_common_article));
			} else {
				this.typeLabel.setText("");
			}
			this.subtitle.setText(msgMeta.title);
		}
		// A new listener is attached on every bind, even when msgMeta is null, so a recycled row's
		// container never points at an earlier record's metadata.
		ArticleClickListener articleClickListener = new ArticleClickListener(paramChatRecord.msgMeta);
		container.setOnClickListener(articleClickListener);
	}

	public final void loadAvatar(String paramString) {
		// Tints the avatar's background with the theme's background colour; SRC_ATOP keeps the
		// drawable's shape and replaces only its colour.
		avatar.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(avatar.getContext(), R.attr.siq_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
		final Drawable placeholder;
		if ("DARK".equalsIgnoreCase(ThemeUtils.getThemeName(this.avatar.getContext()))) {
			placeholder = ContextCompat.getDrawable(avatar.getContext(), R.drawable.salesiq_operator_default_dark);
		} else {
			placeholder = ContextCompat.getDrawable(avatar.getContext(), R.drawable.salesiq_operator_default_light);
		}
		// The placeholder is shown at once, so a recycled row does not keep a previous avatar
		// while the load runs or when no id is given.
		avatar.setImageDrawable(placeholder);
		if (paramString != null) {
			String imageUrl = com.zoho.livechat.android.constants.UrlUtil.getOperatorImageUrl(paramString);
			RequestListener<Drawable> listener = new RequestListener<Drawable>() {

				// Returning false lets Glide put the loaded drawable into the view as usual.
				@Override
				public boolean onResourceReady(Drawable paramAnonymousObject, Object paramAnonymousObject1, com.bumptech.glide.request.target.Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
					Drawable drawable = (Drawable) paramAnonymousObject;
					return false;
				}

				// Returning true tells Glide the failure is handled, so the placeholder set here
				// stays in place.
				@Override
				public boolean onLoadFailed(GlideException exception, Object paramAnonymousObject, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
					avatar.setImageDrawable(placeholder);
					return true;
				}
			};
			ImageLoader.load2(avatar, imageUrl, null, true, true, listener, placeholder, paramString);
		}
	}

	/**
	 * Taps on the card go to the listener that bind puts on container; this method does nothing.
	 */
	@Override
	public void onClick(View paramView) {
	}
}
