/*
 * Binds a text message bubble. The text is parsed as rich text, operator messages get themed link,
 * quote and bullet colours, a separator and, when the metadata has an operationUser, a greyed
 * abuse marker. Web URLs, email addresses and phone numbers are linkified, and a long press goes
 * to the fragment. When the holder's isSelected field is set, the text is hidden and a 2dp divider
 * is shown instead.
 */
package app.chat.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import richtext.RichTextParser;
import app.chat3.UiUtils;
import app.chat.ChatUtils;
import app.chat.SpanUtils;
import app.chat.ThemeUtils;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

public final class TextMessageViewHolder extends MessageViewHolder2 {
    public ChatFragment fragment;
    public TextView textView;
    public View dividerView;
    public ImageView abuseIcon;
    public LinearLayout abuseContainer;
    public boolean isSelected;

    @Override
    public final void bind(ChatSession session, ChatRecord message, boolean isSelected) {
        super.bind(session, message, isSelected);

        // The branch reads the holder's isSelected field. The text and divider visibility are
        // reset here, so a recycled holder switches cleanly between the two modes.
        if (!this.isSelected) {
            this.textView.setVisibility(View.VISIBLE);
            this.dividerView.setVisibility(View.GONE);
            this.abuseContainer.setVisibility(View.GONE);

            String text = ChatUtils.prepareMessageText(message.text);
            if(this.isOperator) {
                // The text style is chosen by side: operator messages use the left style and
                // visitor messages the right style.
                this.textView.setTextAppearance(this.textView.getContext(), R.style.Theme_SalesIQ_TextStyle_LeftMessage);
            } else {
                this.textView.setTextAppearance(this.textView.getContext(), R.style.Theme_SalesIQ_TextStyle_RightMessage);
            }
            this.textView.setTypeface(UiUtils.messageTypeface);

            SpannableStringBuilder richText = null;
            // A null text clears the earlier text and listener of a recycled holder.
            if(text != null) {
                // Formatting and the separator are applied to the parsed spans before they are set
                // on the view.
                richText = new SpannableStringBuilder(RichTextParser.getInstance().parse(text));
                Context context = this.textView.getContext();
                if (this.isOperator) {
                    int linkcolor = ThemeUtils.resolveThemeColor(context, R.attr.siq_chat_message_linkcolor);
                    int quotecolor = ThemeUtils.resolveThemeColor(context, R.attr.siq_chat_message_quotecolor);
                    int bulletcolor = ThemeUtils.resolveThemeColor(context, R.attr.siq_chat_message_bulletcolor);
                    SpanUtils.applyFormatting(richText, linkcolor, quotecolor, bulletcolor, false);
                    SpanUtils.applySeparator(richText, "__________");
                }

                if (isOperator) {
                    RichMessage richMessage = message.msgMeta;
                    if (richMessage != null) {
                        if (richMessage.operationUser != null) {
                            // The abuse container is only ever made visible here. The hide at the
                            // top of bind keeps it from lingering on a recycled holder.
                            abuseContainer.setVisibility(View.VISIBLE);
                            // Greys the text with the theme's secondary text colour to mark the
                            // flagged message.
                            textView.setTextColor(ThemeUtils.resolveThemeColor(textView.getContext(), android.R.attr.textColorSecondary));
                            abuseIcon.setColorFilter(ThemeUtils.resolveThemeColor(abuseIcon.getContext(), R.attr.siq_chat_abusealert_iconcolor), PorterDuff.Mode.SRC_ATOP);
                        }
                    }
                }

                Context context2 = textView.getContext();

                int linkColor;
                if (isOperator) {
                    linkColor = ThemeUtils.resolveThemeColor(context2, R.attr.siq_chat_message_linkcolor);
                } else {
                    // Visitor messages use their own text colour for links, so links blend with
                    // the surrounding text instead of standing out.
                    linkColor = ThemeUtils.resolveThemeColor(context2, R.attr.siq_chat_message_textcolor_visitor);
                }

                textView.setOnLongClickListener(new MessageLongClickListener(this, message));
                textView.setText(richText);

                // Runs after setText because it scans the text already in the view and adds link
                // spans for web URLs, email addresses and phone numbers.
                Linkify.addLinks(this.textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);

                textView.setLinkTextColor(linkColor);
                // Caps the text width at 270dp minus 28dp, the same width used for the divider.
                textView.setMaxWidth(UiUtils.dpToPx(270.0F) - UiUtils.dpToPx(28.0F));
            } else {
                textView.setOnLongClickListener(null);
                textView.setText(null);
            }
        } else {
            this.textView.setVisibility(View.GONE);
            this.dividerView.setVisibility(View.VISIBLE);
            this.abuseContainer.setVisibility(View.GONE);
            
            // The divider uses the text's maximum width, a height of 2dp and 10dp margins above
            // and below.
            int dividerWidth = UiUtils.dpToPx(270.0F) - UiUtils.dpToPx(28.0F);
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dividerWidth, UiUtils.dpToPx(2.0F));
            params.setMargins(0, UiUtils.dpToPx(10.0F), 0, UiUtils.dpToPx(10.0F));
            this.dividerView.setLayoutParams(params);
        }
    }

    public TextMessageViewHolder(View itemView, boolean isOperator) {
        super(itemView, isOperator);
    }
}
