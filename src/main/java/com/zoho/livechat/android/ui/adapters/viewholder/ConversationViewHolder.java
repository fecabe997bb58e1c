package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.parser.SmileyParser;
import com.zoho.livechat.android.ui.fragments.ConversationFragment;
import com.zoho.livechat.android.ui.listener.FileDownloadingListener;
import com.zoho.livechat.android.utils.DateUtil;
import com.zoho.livechat.android.utils.FileDownloader;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.io.File;
import java.util.Hashtable;

import r0.b.l.a.a;
import r0.j.n.t;

import x0.g.a.b.c;
import x0.g.a.b.d;
import x0.g.a.b.o.b;

/**
 * Binds one conversation row: the attender avatar, title, subtitle, status tag, unread badge,
 * end-chat timer and relative time of the chat.
 */
public class ConversationViewHolder extends RecyclerView.ViewHolder {
    public TextView questionView, timeView, subtextView, statusView, badgeView;
    public ImageView attenderView;
    public ImageView sessionclock;
    public RelativeLayout listparent;
    public ProgressBar progressBar;
    public ConversationFragment.ConversationClickListener clickListener;

    public ConversationViewHolder(View itemView, final ConversationFragment.ConversationClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;
        listparent = itemView.findViewById(R.id.siq_conversationlist_parent);
        // A failure to set the ripple background is only logged, so the row is still built.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                listparent.setBackground(listparent.getResources().getDrawable(R.drawable.salesiq_ripple));
            }
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
        attenderView = (ImageView) itemView.findViewById(R.id.siq_conversation_imageview);
        questionView = (TextView) itemView.findViewById(R.id.siq_conversation_title);
        questionView.setTypeface(DeviceConfig.getRegularFont());
        subtextView = (TextView) itemView.findViewById(R.id.siq_conversation_subtext);
        subtextView.setTypeface(DeviceConfig.getRegularFont());
        timeView = (TextView) itemView.findViewById(R.id.siq_conversation_time);
        timeView.setTypeface(DeviceConfig.getRegularFont());
        progressBar = itemView.findViewById(R.id.siq_conversation_progressbar);
        sessionclock = itemView.findViewById(R.id.sessionclock);
        badgeView = itemView.findViewById(R.id.siq_conversation_badge);
        badgeView.setTypeface(DeviceConfig.getRegularFont());
        // The unread badge is an oval filled with the themed badge colour, set once here rather
        // than on each bind.
        badgeView.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.OVAL, ResourceUtil.getColorAttribute(badgeView.getContext(), R.attr.siq_conversation_unreadbadge_backgroundcolor)));
        statusView = itemView.findViewById(R.id.siq_conversation_status);
        statusView.setTypeface(DeviceConfig.getRegularFont());
    }


    /**
     * Applies markdown, with the themed link and bullet colours, to a message preview, then runs
     * matchAndReplaceLine on "___".
     */
    private SpannableStringBuilder formatMessage(Context context, Spannable strBuilder) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(strBuilder);
        spannableStringBuilder = MarkDownUtil.applyMarkDown(context, spannableStringBuilder, ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor), 0, ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor), true);
        spannableStringBuilder = MarkDownUtil.matchAndReplaceLine(spannableStringBuilder, "___");
        return spannableStringBuilder;
    }

    /**
     * Builds "in <department>" and "with <attender>" parts and bolds only the name inside each.
     * The bold span is counted back from the end of the text by the name's length, so it holds
     * only while the translated string ends with the name; for "in Sales" it covers the last 5
     * characters.
     */
    private void handleDepartmentText(TextView textView, SalesIQChat chat) {
        String deptName = chat.getDeptname();
        // A null department name is taken as length 0, so that part is left out.
        int deptNameLength = (deptName != null) ? deptName.length() : 0;

        SpannableStringBuilder string = new SpannableStringBuilder();
        if (deptNameLength > 0) {
            string.append(textView.getContext().getString(R.string.livechat_conversation_in_dept, deptName));
            string.setSpan(new StyleSpan(Typeface.BOLD), string.length() - deptNameLength, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(chat.getAttenderName())) {
            string.append(textView.getContext().getString(R.string.livechat_conversation_with_attender, chat.getAttenderName()));
            string.setSpan(new StyleSpan(Typeface.BOLD), string.length() - chat.getAttenderName().length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(string);
    }

    /**
     * Shows a preview of the last message. It is used only when last message info exists and the
     * status is neither 1 nor 5; otherwise the chat question is shown.
     */
    private void handleLastMessageInfo(TextView textView, SalesIQChat chat) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        try {
            if (chat.getLastmsginfo() != null && chat.getStatus() != 1 && chat.getStatus() != 5) {
                String itemStr;
                // The stored info is parsed; a plain string is shown as it is, with smileys, and
                // anything else is read as a map with "mtype", "sender" and "msg".
                if (HttpDataWraper.getObject(chat.getLastmsginfo()) instanceof String) {
                    itemStr = chat.getLastmsginfo();
                    strBuilder.append(LiveChatUtil.getString(SmileyParser.getInstance().addSmileySpans(itemStr)));
                } else {
                    Hashtable<String, Object> lastmessage = (Hashtable<String, Object>) HttpDataWraper.getObject(chat.getLastmsginfo());
                    int messageType = LiveChatUtil.getInteger(lastmessage.get("mtype"));
                    String sender = LiveChatUtil.getString(lastmessage.get("sender"));
                    // 12: text message, 20: attachment
                    if (messageType == 12) {
                        String msg = LiveChatUtil.unescapeHtml(LiveChatUtil.getString(lastmessage.get("msg")));
                        Spannable message = SmileyParser.getInstance().addSmileySpans(msg);
                        // A sender starting with "$" gets the localized "You: " prefix; only
                        // messages from others go through markdown formatting.
                        if (sender.startsWith("$")) {
                            strBuilder.append(textView.getContext().getString(R.string.livechat_messages_you) + ": ");
                            strBuilder.append(message);
                        } else {
                            strBuilder.append(formatMessage(itemView.getContext(), message));
                        }

                    } else if (messageType == 20) {
                        // For an attachment, "msg" holds a map of fields. A dimension marks an
                        // image, a content type containing "audio" marks audio, and anything else
                        // is a generic file.
                        Hashtable<String, String> messageObj = (Hashtable<String, String>) lastmessage.get("msg");
                        SalesIQMessageAttachment attachment = new SalesIQMessageAttachment(messageObj);
                        if (sender.startsWith("$")) {
                            strBuilder.append(textView.getContext().getString(R.string.livechat_messages_you) + ": ");
                        }
                        Drawable drawable;
                        String textString;
                        if (attachment.getDim() != null) {
                            drawable = a.c(textView.getContext(), R.drawable.salesiq_vector_image);
                            textString = textView.getContext().getString(R.string.livechat_conversation_filetype_image);
                        } else if (attachment.getContent() != null && attachment.getContent().contains("audio")) {
                            drawable = a.c(textView.getContext(), R.drawable.salesiq_vector_audio_icon);
                            textString = textView.getContext().getString(R.string.livechat_conversation_filetype_audio);
                        } else {
                            drawable = a.c(textView.getContext(), R.drawable.salesiq_vector_attach);
                            textString = textView.getContext().getString(R.string.livechat_conversation_filetype_others);
                        }
                        // The icon is set to 18dp square because an ImageSpan draws its drawable
                        // at its bounds.
                        drawable.setBounds(0, 0, DeviceConfig.dpToPx(18), DeviceConfig.dpToPx(18));

                        // The two leading spaces give the ImageSpan a character to replace; it
                        // covers only index 0, so one space stays between icon and label.
                        SpannableStringBuilder builder = new SpannableStringBuilder("  " + textString);
                        ImageSpan image = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

                        builder.setSpan(image, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        strBuilder.append(builder);
                    }
                }
                // A message type other than 12 or 20 leaves the builder empty, which clears the
                // view, with a "You: " prefix only in the attachment case.
                textView.setText(strBuilder);
            }else {
                Spannable message = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(chat.getQuestion()));
                textView.setText(message);
            }
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
    }

    /**
     * Shows a default avatar at once and then swaps in the attender's image from the disk cache,
     * or downloads it first when it is not cached.
     */
    private void loadOperatorImage(SalesIQChat chat) {
        // A bot attender always gets the bot icon; otherwise the default operator image follows
        // the current theme.
        Drawable drawable = chat.isBotAttender() ? a.c(attenderView.getContext(), R.drawable.salesiq_vector_bot_default) : "DARK".equalsIgnoreCase(ResourceUtil.getthemename(attenderView.getContext())) ? a.c(attenderView.getContext(), R.drawable.salesiq_operator_default_dark) : a.c(attenderView.getContext(), R.drawable.salesiq_operator_default_light);
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setShape(GradientDrawable.OVAL);
        // An oval background is set on the avatar view.
        t.a(attenderView, shapeDrawable);

        c.b builder = new c.b();
        builder.h = true;
        builder.i = false;
        builder.m = true;
        builder.a(Bitmap.Config.RGB_565);
        builder.a(new b());
        final c displayImageOptions = builder.a();

        // The default is set before any load, so a recycled row never shows the previous chat's
        // avatar while this one loads or fails.
        attenderView.setImageDrawable(drawable);

        String attenderId = chat.getAttenderid();
        attenderView.setTag(R.id.siq_conversation_imageview, attenderId);
        // With no attender id, only the default avatar is shown.
        if (attenderId != null) {
            final File imagefile = ImageUtils.INSTANCE.getFileFromDisk(attenderId);
            // Both the cache flag and the file on disk have to be present; if either is missing
            // the image is downloaded again.
            if (SalesIQCache.isUserImageAvailable(attenderId) && imagefile.exists()) {
                d.a().a(LiveChatUtil.getFilePathForImageloader(imagefile), attenderView, displayImageOptions);
            } else {
                FileDownloadingListener downloadingListener = new FileDownloadingListener() {
                    @Override
                    public void onProgressUpdate(int percent, int downloadedBytes) {
                    }

                    @Override
                    public void onDownloadStarted() {
                    }

                    @Override
                    public void onDownloadComplete() {
                        if (!attenderId.equals(attenderView.getTag(R.id.siq_conversation_imageview))) {
                            return;
                        }
                        d.a().a(LiveChatUtil.getFilePathForImageloader(imagefile), attenderView, displayImageOptions, new x0.g.a.b.r.a() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, x0.g.a.b.m.b failReason) {
                            }

                            @Override
                            public void onLoadingCancelled(String imageUri, View view) {
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                // The attender is marked cached only after the image has loaded,
                                // so a failed download or decode leaves it uncached and it is
                                // retried on a later bind.
                                SalesIQCache.addUser(attenderId);
                            }
                        });
                    }

                    @Override
                    public void onDownloadFailed() {
                    }
                };

                FileDownloader.getInstance().downloadFile(UrlUtil.getOperatorImageUrl(attenderId), attenderId, 0, downloadingListener);
            }
        }
    }

    /**
     * Status 4 and 3 count as closed and everything else as open. In open chats status 2 shows the
     * attender as the title, 1 and 5 show a waiting state, and other statuses fall back to
     * attender or department.
     */
    public void render(final SalesIQChat salesIQChat) {
        loadOperatorImage(salesIQChat);
        // The subtitle is cleared first because some of the branches below may not set it.
        subtextView.setText(null);

        progressBar.setVisibility(View.GONE);

        if (isOpen(salesIQChat.getStatus())) {
            statusView.setVisibility(View.VISIBLE);
            statusView.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.RECTANGLE, ResourceUtil.getColorAttribute(statusView.getContext(), R.attr.siq_conversation_status_backgroundcolor), DeviceConfig.dpToPx(10), 0, 0));
            statusView.setText(R.string.livechat_conversation_status);
            if (salesIQChat.getStatus() == 2) {
                questionView.setText(LiveChatUtil.unescapeHtml(salesIQChat.getAttenderName()));
                handleLastMessageInfo(subtextView, salesIQChat);
            } else if (salesIQChat.getStatus() == 1 || salesIQChat.getStatus() == 5) {
                handleLastMessageInfo(questionView, salesIQChat);

                String proActiveChatId = DeviceConfig.getPreferences().getString("proactive_chid", null);
                String messageText;
                // Temporary chat ids, or the proactive chat while its form context is running,
                // show a spinner with the "waiting for details" text; any other chat shows the
                // waiting-for-response text.
                if ((!salesIQChat.getChid().equalsIgnoreCase("temp_chid") && !salesIQChat.getChid().equalsIgnoreCase("trigger_temp_chid")) && (proActiveChatId == null || !salesIQChat.getChid().equalsIgnoreCase(proActiveChatId) || !LiveChatUtil.isProActiveFormContextStarted())) {
                    messageText = subtextView.getContext().getString(R.string.livechat_operator_waiting_response);
                    subtextView.setText(messageText);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    messageText = subtextView.getContext().getString(R.string.livechat_conversation_subtitle_waiting_details);
                    subtextView.setText(messageText);
                }
            } else {
                handleLastMessageInfo(subtextView, salesIQChat);
                if (salesIQChat.getAttenderName() != null && salesIQChat.getAttenderName().length() > 0) {
                    questionView.setText(LiveChatUtil.unescapeHtml(salesIQChat.getAttenderName()));
                } else {
                    if (salesIQChat.getDeptname() != null && salesIQChat.getDeptname().length() > 0) {
                        handleDepartmentText(questionView, salesIQChat);
                    } else {
                        // With neither attender nor department, the preview is the title too.
                        handleLastMessageInfo(questionView, salesIQChat);
                    }
                }
            }

            // A running end-chat timer wins over the unread badge: it replaces the subtitle with
            // the remaining time and hides the badge.
            if (salesIQChat.getStatus() == 2 && LiveChatUtil.getremainingtime(salesIQChat.getChid()) > 0) {
                sessionclock.setVisibility(View.VISIBLE);
                sessionclock.setColorFilter(ResourceUtil.getColorAttribute(sessionclock.getContext(), R.attr.siq_conversation_timer_iconcolor));

                subtextView.setText(subtextView.getContext().getString(R.string.livechat_conversation_endchat_timer, DateUtil.getEndChatTimerTime(LiveChatUtil.getremainingtime(salesIQChat.getChid()))));
                subtextView.setTextColor(ResourceUtil.getColorAttribute(subtextView.getContext(), R.attr.siq_conversation_timer_textcolor));
                badgeView.setVisibility(View.GONE);
            } else if (salesIQChat.getUnreadCount() > 0) {
                sessionclock.setVisibility(View.GONE);
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(String.valueOf(salesIQChat.getUnreadCount()));
                // These branches reset the subtitle colour, because a recycled row may still carry
                // the timer colour.
                subtextView.setTextColor(ResourceUtil.getColorAttribute(subtextView.getContext(), R.attr.siq_conversation_subtitle_textcolor));
            } else {
                sessionclock.setVisibility(View.GONE);
                badgeView.setVisibility(View.GONE);
                subtextView.setTextColor(ResourceUtil.getColorAttribute(subtextView.getContext(), R.attr.siq_conversation_subtitle_textcolor));
            }
        } else {
            statusView.setVisibility(View.GONE);
            Spannable message = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(salesIQChat.getQuestion()));

            // A visit id adds a "#id | " prefix, for example "#42 | question". Joining as a String
            // removes the smiley spans from the question.
            String text = "";
            if (salesIQChat.getVisitid() != null && salesIQChat.getVisitid().length() > 0) {
                text += "#" + salesIQChat.getVisitid() + " | ";
            }
            text += message;
            questionView.setText(text);

            // Status 3 always reads as missed; any other closed chat shows the attender name, or
            // reads as missed when there is none.
            if (salesIQChat.getStatus() == 3) {
                subtextView.setText(subtextView.getContext().getString(R.string.livechat_conversation_subtitle_missed));
            } else {
                if (salesIQChat.getAttenderName() != null && salesIQChat.getAttenderName().length() > 0) {
                    Spannable attandername = SmileyParser.getInstance().addSmileySpans(LiveChatUtil.unescapeHtml(salesIQChat.getAttenderName()));
                    subtextView.setText(LiveChatUtil.getString(attandername));
                } else {
                    subtextView.setText(subtextView.getContext().getString(R.string.livechat_conversation_subtitle_missed));
                }
            }

            badgeView.setVisibility(View.GONE);
            sessionclock.setVisibility(View.GONE);
        }
        // A last message time of 0 or less leaves the time view as it is, so a recycled row can
        // keep the previous chat's time.
        if (salesIQChat.getLastmsgtime() > 0) {
            timeView.setText(DateUtil.getTimeDifference(salesIQChat.getLastmsgtime()));
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the article rows, the listener is not checked for null here.
                clickListener.onChatClicked(salesIQChat);
            }
        });
    }

    /**
     * Only status 4 and 3 are closed; every other value, unknown ones included, counts as open.
     */
    private boolean isOpen(int status) {
        return status == 4 || status == 3 ? false : true;
    }
}
