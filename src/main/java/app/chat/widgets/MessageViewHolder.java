/*
 * Shows one chat session as a conversation-list row and reacts to ElapsedListener and
 * TimeUpdateListener callbacks for that session. renderMessage builds the row's one-line preview.
 * Sessions with no payload, or with status 1 or 5, show their raw text through RichTextParser.
 * Otherwise the JSON payload is parsed, and its mtype picks plain text, an attachment icon with a
 * label, an app-log request notice or a formatted info line. onReset stores a new elapsed time on
 * the bound session and writes it through ChatProvider. onFinished, on a background thread, starts
 * an ArticleListThread when the stored session has status 1 or 5. Both read the message field, so
 * it must be bound before they run.
 */
package app.chat.widgets;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ElapsedListener;
import app.callbacks.TimeUpdateListener;
import app.chat.AppState;
import app.chat.ChatUtils;
import utils.PreferenceStore;
import app.chat.SpanUtils;
import app.chat.ThemeUtils;
import com.zoho.expense.R;
import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.ui.fragments.MenuFragment;
import app.chat3.ChatHelper;
import app.chat3.UiUtils;
import app.conversation.ArticleListThread;
import data.DataProvider;
import androidx.core.content.ContextCompat;
import app.timeout.JsonParser;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import richtext.RichTextParser;
import app.chat2.ChatApp;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

public final class MessageViewHolder extends RecyclerView.ViewHolder
        implements ElapsedListener, TimeUpdateListener {

    public ImageView iconView;
    public TextView titleView;
    public ImageView statusIcon;
    public TextView detailView;
    public TextView subtitleView;
    public TextView timeView;
    /**
     * The session bound to this row; onReset and onFinished dereference it.
     */
    public ChatSession message;
    public ProgressBar progressBar;
    /**
     * OpenChatClickListener reaches the hosting Fragment through menuHolder.outer to start the
     * chat screen.
     */
    public MenuFragment.MenuHolder menuHolder;
    public DataProvider dataProvider;
    public TextView footerView;


    @Override
    public final void onFinished() {
        (new Thread() {
            @Override
            public final void run() {

                ChatSession message;
                message = MessageViewHolder.this.message;

                // Re-reads the session by chid instead of using the bound object's status; if none
                // is stored, nothing happens.
                ChatSession session = ChatUtils.getSession(message.chid);
                if (session != null) {
                    if (session.status == 1 || session.status == 5) {

                        // Started with the bound session's sessionId and true; the outer thread
                        // ends right after starting it.
                        ArticleListThread thread = new ArticleListThread(
                                MessageViewHolder.this.message.sessionId, true);
                        thread.start();
                    }
                }

            }
        }).start();
    }

    /**
     * Per-tick elapsed updates are ignored here; only onReset and onFinished have effects.
     */
    @Override
    public final void onElapsed(long elapsedMillis) {
    }

    @Override
    public final void onReset() {
        ChatSession message = this.message;
        // The new elapsed time is set on the session before updateSession, so the stored row gets
        // it.
        long elapsedTime = ChatHelper.getElapsedTime();
        message.elapsedTime = elapsedTime;

        // Uses the context held by ChatApp.LiveChatSdkHolder, not the row view's context, to get
        // the ContentResolver.
        Context context = ChatApp.LiveChatSdkHolder.context;
        ContentResolver contentResolver = context.getContentResolver();
        ChatSession session = this.message;

        ChatProvider chatProvider = ChatProvider.INSTANCE;

        chatProvider.updateSession(contentResolver, session, false);
    }

    @Override
    public final void onTimeUpdate(long elapsedMillis) {
    }


    /**
     * Writes a one-line preview of the session's last message into targetView. Any parse or cast
     * failure is caught and the view is cleared.
     */
    public final void renderMessage(TextView targetView, ChatSession message) {

        // Collects an optional "you" prefix plus the body for every payload branch; it is set on
        // the view once near the end.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        try {
            // For example, a session with status 5 shows its rawText even if a payload exists;
            // entities are decoded before rich-text parsing, and the early return skips the
            // builder.
            if (message.payload == null || (message.status == 1 || message.status == 5)) {
                SpannableStringBuilder textResult = RichTextParser.getInstance().parse(ChatUtils.decodeEntities(message.rawText));

                targetView.setText(textResult);
                return;

            } else {

                // A payload that parses to a bare JSON string is shown as text, converted with
                // ChatUtils.asString before it is appended.
                Object parsed = JsonParser.parse(message.payload);

                if (parsed instanceof String) {

                    SpannableStringBuilder textResult =
                            RichTextParser.getInstance().parse((String) parsed);

                    builder.append(ChatUtils.asString(textResult));
                    targetView.setText(builder);
                    return;
                }
                // A payload that is neither a string nor a map fails here or on the next line and
                // ends in the catch below, which clears the view.
                Hashtable msg = (Hashtable)JsonParser.parse(message.payload);
                // mtype 12 takes the text branch at the end and 20 the attachment branch; any
                // other value falls to the "applogs" and "mode" checks, and if neither matches,
                // the preview is empty.
                int type = ChatUtils.parseInt(msg.get("mtype"));

                // A sender starting with "$" gets the localized "you" string and a colon as a
                // prefix in the text and attachment branches.
                String sender = ChatUtils.asString(msg.get("sender"));
                if (type != 12) {
                    if (type == 20) {

                        // From here msg is the inner "msg" map, so every lookup below reads that
                        // map, not the envelope.
                        msg = (Hashtable)msg.get("msg");

                        String mode = null;

                        if (msg.containsKey("mode")) {
                            mode = ChatUtils.asString(msg.get("mode"));
                        }

                        if (msg.containsKey("fileId")) {
                            String fileId = ChatUtils.asString(msg.get("fileId"));
                        }

                        String content = null;

                        if (msg.containsKey("content")) {
                            content = ChatUtils.asString(msg.get("content"));
                        }

                        String blurimg = null;

                        if (msg.containsKey("blurimg")) {
                            blurimg = ChatUtils.asString(msg.get("blurimg"));
                        }

                        long size = 0L;

                        if (msg.containsKey("size")) {
                            size = ChatUtils.asLong(msg.get("size"));
                        }

                        String fileName = null;

                        if (msg.containsKey("fName")) {
                            fileName = ChatUtils.asString(msg.get("fName"));
                        }

                        String url = null;

                        if (msg.containsKey("url")) {
                            url = ChatUtils.asString(msg.get("url"));
                        }

                        Hashtable dim = null;

                        if (msg.containsKey("dim")) {
                            dim = (Hashtable)msg.get("dim");
                        }

                        // Where two keys may hold a value, the first present key wins, e.g.
                        // "opruser" over "operation_user"; each cast to Hashtable or ArrayList
                        // throws if the entry has another type.
                        Hashtable opuser = null;

                        if (msg.containsKey("opruser")) {
                            opuser = (Hashtable)msg.get("opruser");
                        } else if (msg.containsKey("operation_user")) {
                            opuser = (Hashtable)msg.get("operation_user");
                        }

                        Hashtable userlist = null;

                        if (msg.containsKey("userlist")) {
                            userlist = (Hashtable)msg.get("userlist");
                        } else if (msg.containsKey("user_list")) {
                            userlist = (Hashtable)msg.get("user_list");
                        }

                        Hashtable transferdetails = null;

                        if (msg.containsKey("transferdetails")) {
                            transferdetails = (Hashtable)msg.get("transferdetails");
                        }

                        boolean hidemailview = false;

                        if (msg.containsKey("hideemailview")) {
                            hidemailview = ChatUtils.asBoolean(msg.get("hideemailview"));
                        }

                        String ratingmsg = null;

                        if (msg.containsKey("ratingmessage")) {
                            ratingmsg = ChatUtils.asString(msg.get("ratingmessage"));
                        }

                        int rating = 0;

                        if (msg.containsKey("rating")) {
                            rating = ChatUtils.parseInt(msg.get("rating"));
                        }

                        long msg_time = 0L;
                        if (msg.containsKey("msg_time")) {
                            msg_time = ChatUtils.asLong(msg.get("msg_time"));
                        } else if (msg.containsKey("time")) {
                            msg_time = ChatUtils.asLong(msg.get("time"));
                        }

                        long userid = 0L;

                        if (msg.containsKey("userid")) {
                            userid = ChatUtils.asLong(msg.get("userid"));
                        }

                        String operationType = null;

                        if (msg.containsKey("type")) {
                            operationType = ChatUtils.asString(msg.get("type"));
                        }

                        String comment = null;

                        if (msg.containsKey("comment")) {
                            comment = ChatUtils.asString(msg.get("comment"));
                        }

                        ArrayList rejected = null;

                        if (msg.containsKey("rejected_users")) {
                            rejected = (ArrayList)msg.get("rejected_users");
                        }

                        if (sender.startsWith("$")) {
                            String text2 = targetView.getContext().getString(R.string.livechat_messages_you) + ": ";
                            builder.append(text2);
                        }

                        Drawable icon;
                        String label;

                        // The order decides the icon, and the icon and label depend only on
                        // content and dim. For example, content "video/mp4" with a "dim" entry
                        // shows the image label because dim is checked before video, and a GIF
                        // with dim still shows the GIF label.
                        if (content != null && content.contains("gif")) {
                            icon = ContextCompat.getDrawable(targetView.getContext(), R.drawable.ic_gif_box_black);

                            if (icon != null) {
                                // Only the GIF icon is tinted, with the theme's GIF icon color; a
                                // null drawable skips tinting.
                                icon.setColorFilter(new PorterDuffColorFilter(
                                        ThemeUtils.resolveThemeColor(
                                                targetView.getContext(), R.attr.siq_chat_image_gif_icon_color),
                                        PorterDuff.Mode.SRC_ATOP
                                ));
                            }

                            label = targetView.getContext().getString(R.string.livechat_conversation_filetype_gif);

                        } else if (dim != null) {
                            icon = ContextCompat.getDrawable(targetView.getContext(), R.drawable.salesiq_vector_image);
                            label = targetView.getContext().getString(R.string.livechat_conversation_filetype_image);

                        } else if (content != null && content.contains("audio")) {
                            icon = ContextCompat.getDrawable(targetView.getContext(), R.drawable.salesiq_vector_audio_icon);
                            label = targetView.getContext().getString(R.string.livechat_conversation_filetype_audio);

                        } else if (content != null && content.contains("video")) {
                            icon = ContextCompat.getDrawable(targetView.getContext(), R.drawable.salesiq_vector_video);
                            label = targetView.getContext().getString(R.string.livechat_conversation_filetype_video);

                        } else {
                            icon = ContextCompat.getDrawable(targetView.getContext(), R.drawable.salesiq_vector_attach);
                            label = targetView.getContext().getString(R.string.livechat_conversation_filetype_others);
                        }

                        // A null icon from DrawableLoader would throw here, and the catch below
                        // would clear the view.
                        icon.setBounds(0, 0, UiUtils.dpToPx(18.0F), UiUtils.dpToPx(18.0F));

                        // For example, label "Video" gives "  Video"; the span covers index 0 to
                        // 1, so the second space stays as a gap between icon and word.
                        String labelText = "  " + label;
                        SpannableStringBuilder labelBuilder = new SpannableStringBuilder(labelText);

                        // The icon replaces the first of the two leading spaces
                        ImageSpan span = new ImageSpan(icon, 0);
                        labelBuilder.setSpan(span, 0, 1, 33);
                        builder.append(labelBuilder);

                    } else if ("applogs".equals(msg.get("type"))) {

                        String s3 = targetView.getContext().getString(
                                R.string.mobilisten_operator_has_requested_for_app_log
                        );
                        builder.append(s3);

                    } else if (msg.containsKey("mode")) {

                        // Failures here are swallowed locally, so the row shows an empty preview
                        // rather than reaching the outer catch; a null format result adds nothing.
                        try {

                            ItemMeta meta = new ItemMeta(msg);
                            String formatted = PreferenceStore.InfoFormatter.format(targetView.getContext(), meta);

                            if (formatted != null) {
                                builder.append(formatted);
                            }

                        } catch (Exception ignored) {
                        }
                    }

                } else {

                    // For mtype 12 the "msg" entry is the text itself; entities are decoded before
                    // rich-text parsing.
                    String text = ChatUtils.decodeEntities(ChatUtils.asString(msg.get("msg")));
                    SpannableStringBuilder parsedText = RichTextParser.getInstance().parse(text);

                    if (sender.startsWith("$")) {

                        String header = targetView.getContext().getString(R.string.livechat_messages_you) + ": ";
                        builder.append(header);
                        builder.append(parsedText);

                    } else {

                        // Only others' messages get link and bullet colors from the theme, with 0
                        // passed as the default color; the user's own messages keep the parser's
                        // spans.
                        Context context = this.itemView.getContext();

                        int linkColor = ThemeUtils.resolveThemeColor(context, R.attr.siq_chat_message_linkcolor);
                        int defaultColor = 0;
                        int bulletColor = ThemeUtils.resolveThemeColor(context, R.attr.siq_chat_message_bulletcolor);

                        SpannableStringBuilder styled = SpanUtils.applyLinkStyle(
                                new SpannableStringBuilder(parsedText),
                                linkColor,
                                defaultColor,
                                bulletColor,
                                true
                        );

                        // SpanUtils.appendSpacer is applied with "___" to the styled text before
                        // it joins the builder.
                        SpanUtils.appendSpacer(styled, "___");

                        builder.append(styled);
                    }
                }

                // Single write for every payload branch; an empty builder leaves the view blank.
                targetView.setText(builder);
            }

        } catch (Exception e) {

            // Any failure in parsing, casting or drawable lookup clears the row's text, so a
            // reused row shows no earlier preview.
            targetView.setText("");
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean isRunning = AppState.isRunning;
        }
    }

    public MessageViewHolder(View itemView) {
        super(itemView);
    }
}
