/*
 * Builds the rows of a chat-session list. onCreateViewHolder inflates a row, finds its views into
 * a MessageViewHolder and sets fonts and the badge background once. onBindViewHolder then rebuilds
 * the row from the ChatSession at that position: a circular avatar with a placeholder and a
 * network load, a title and subtitle chosen by the session's status, an unread badge or end-chat
 * timer, a queue position or countdown, and a relative time label. The holder keeps the bound
 * session and its CountDownTimer in dataProvider across binds, so a recycled holder must cancel
 * the old timer before it starts a new one.
 */
package app.chat.messages;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.AppState;
import app.chat.ChatQueue;
import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat.TimeUnits;
import app.chat.timer.ElapsedTimer;
import app.chat.widgets.DrawableLoadListener;
import app.chat.widgets.MessageViewHolder;
import app.chat.widgets.OpenChatClickListener;
import app.chat3.ChatHelper;
import app.chat3.UiUtils;
import androidx.core.content.ContextCompat;
import app.image.ImageLoader;
import app.chat4.ChatSession;
import richtext.RichTextParser;
import ui.layout.FlexLayout;
import views.LayoutInflaterUtils;
import app.view.ViewCompatHelper;
import app.view.ViewCompatRegistry;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ConversationListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Row content is mostly rebuilt on each bind from the holder's current session. Views that a
 * branch does not touch keep whatever the recycled holder last showed.
 */
public final class ConversationAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems runs; getItemCount then reports 0. The list is kept by reference, so
     * later edits by the caller only show after a notify call.
     */
    public ArrayList<ChatSession> items;
    /**
     * Copied into each holder as menuHolder when that holder is created. Replacing it later
     * reaches only holders created afterwards.
     */
    public ConversationListener listener;

    /**
     * Swaps the whole list and redraws every row through notifyDataSetChanged, with no diffing.
     */
    public final void setItems(ArrayList<ChatSession> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // Reads the field once into a local so the null check and the size call use the same list.
        ArrayList<ChatSession> list = this.items;
        return list != null ? list.size() : 0;
    }

    /**
     * Fills a recycled holder in a fixed order: avatar, status-dependent title and subtitle, badge
     * or timer, queue or countdown, time label and click listener. Later steps overwrite subtitle
     * text and colour set by earlier ones, so reordering them changes what the row shows.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CountDownTimer countDownTimer;
        String name;
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        // RecyclerView only binds positions below getItemCount, so items is non-null here.
        ChatSession chatData = this.items.get(position);
        // Stored on the holder because the timer callbacks and the click listener read the session
        // from it.
        messageViewHolder.message = chatData;
        // Bot and operator rows differ only in the placeholder drawable and in the boolean passed
        // to the id helper. Operator rows pick a dark or light placeholder from the theme.
        if (chatData.isBot) {
            Drawable drawable = ContextCompat.getDrawable(messageViewHolder.iconView.getContext(), R.drawable.salesiq_vector_bot_default);
            GradientDrawable iconBackground = new GradientDrawable();
            // 1 is GradientDrawable.OVAL, so the avatar gets a circular backdrop.
            iconBackground.setShape(1);
            ImageView iconView = messageViewHolder.iconView;
            WeakHashMap<View, ViewCompatHelper> helpers = ViewCompatRegistry.helpers;
            iconView.setBackground(iconBackground);
            // The placeholder is shown at once and is also given to the loader and its listener as
            // the fallback, so the row is never blank while the network load runs.
            messageViewHolder.iconView.setImageDrawable(drawable);
            ChatSession session = messageViewHolder.message;
            // displayName wins when non-empty; otherwise fallbackName, or "" when that is null.
            if (session.displayName != null && !session.displayName.isEmpty()) {
                name = session.displayName;
            } else {
                name = session.fallbackName == null ? "" : session.fallbackName;
            }
            // An empty name skips the network load and leaves the placeholder showing.
            if (name != null && !name.isEmpty()) {
                String formatId = com.google.android.play.core.appupdate.d_2.e(name, true);
                // The same derived id is passed as the load key and to DrawableLoadListener,
                // together with the placeholder.
                ImageLoader.loadNetworkImage(messageViewHolder.iconView, formatId, null, false, true, new DrawableLoadListener(messageViewHolder, formatId, drawable), drawable, name);
            }
        } else {
            ImageView iconView = messageViewHolder.iconView;
            String themeName = ThemeUtils.getThemeName(iconView.getContext());
            // The comparison ignores case. Any other theme name, null included, gives the light
            // placeholder.
            Drawable drawable = "DARK".equalsIgnoreCase(themeName) ? ContextCompat.getDrawable(iconView.getContext(), R.drawable.salesiq_operator_default_dark) : ContextCompat.getDrawable(iconView.getContext(), R.drawable.salesiq_operator_default_light);
            GradientDrawable iconBackground = new GradientDrawable();
            iconBackground.setShape(1);
            ImageView targetView = messageViewHolder.iconView;
            WeakHashMap<View, ViewCompatHelper> helpers = ViewCompatRegistry.helpers;
            targetView.setBackground(iconBackground);
            messageViewHolder.iconView.setImageDrawable(drawable);
            ChatSession session = messageViewHolder.message;
            if (session.displayName != null && !session.displayName.isEmpty()) {
                name = session.displayName;
            } else {
                name = session.fallbackName == null ? "" : session.fallbackName;
            }
            if (name != null && !name.isEmpty()) {
                String formatId = com.google.android.play.core.appupdate.d_2.e(name, false);
                ImageLoader.loadNetworkImage(messageViewHolder.iconView, formatId, null, false, true, new DrawableLoadListener(messageViewHolder, formatId, drawable), drawable, name);
            }
        }
        // Both are reset on every bind because later code sets them only in some branches; the
        // spinner, for example, shows only for the waiting ids.
        messageViewHolder.subtitleView.setText(null);
        messageViewHolder.progressBar.setVisibility(8);
        // Statuses 3 and 4 take the final else branch, which hides the status tag and titles the
        // row with the preview. Every other status shows the tag.
        int status = messageViewHolder.message.status;
        // Index 12 supplies the end-chat timer unit; indexes 0 to 11 feed the relative time label.
        String[] units = TimeUnits.units;
        TextView statusView = messageViewHolder.footerView;
        TextView titleView = messageViewHolder.titleView;
        TextView subtitleView = messageViewHolder.subtitleView;
        View progressBar = messageViewHolder.progressBar;
        TextView badgeView = messageViewHolder.detailView;
        ImageView timerIcon = messageViewHolder.statusIcon;
        if (status != 4 && status != 3) {
            statusView.setVisibility(0);
            statusView.setBackground(ThemeUtils.getRoundedDrawable(ThemeUtils.resolveThemeColor(statusView.getContext(), R.attr.siq_conversation_status_backgroundcolor), 0, 0, UiUtils.dp(10.0f)));
            statusView.setText(R.string.livechat_conversation_status);
            int currentStatus = messageViewHolder.message.status;
            // Status 2 titles the row with the sanitized attender name and puts the rendered
            // message in the subtitle.
            if (currentStatus == 2) {
                titleView.setText(ChatUtils.sanitize(messageViewHolder.message.attender));
                messageViewHolder.setRenderedMessage(subtitleView, messageViewHolder.message);
            } else if (currentStatus != 1 && currentStatus != 5) {
                messageViewHolder.setRenderedMessage(subtitleView, messageViewHolder.message);
                String attender = messageViewHolder.message.attender;
                if (attender != null && attender.length() > 0) {
                    titleView.setText(ChatUtils.sanitize(messageViewHolder.message.attender));
                } else {
                    String department = messageViewHolder.message.departmentName;
                    if (department != null && department.length() > 0) {
                        String departmentName = messageViewHolder.message.departmentName;
                        int length = departmentName != null ? departmentName.length() : 0;
                        SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
                        if (length > 0) {
                            titleBuilder.append(messageViewHolder.titleView.getContext().getString(R.string.livechat_conversation_in_dept, departmentName));
                            // StyleSpan(1) is bold and 33 is SPAN_EXCLUSIVE_EXCLUSIVE. The span
                            // covers the last length characters, which matches the department name
                            // only when the resource places it at the end of the text.
                            titleBuilder.setSpan(new StyleSpan(1), titleBuilder.length() - length, titleBuilder.length(), 33);
                        }
                        if (!TextUtils.isEmpty(messageViewHolder.message.attender)) {
                            String attenderName = messageViewHolder.message.attender;
                            titleBuilder.append(messageViewHolder.titleView.getContext().getString(R.string.livechat_conversation_with_attender, attenderName));
                            titleBuilder.setSpan(new StyleSpan(1), titleBuilder.length() - messageViewHolder.message.attender.length(), titleBuilder.length(), 33);
                        }
                        titleView.setText(titleBuilder);
                    } else {
                        messageViewHolder.setRenderedMessage(titleView, messageViewHolder.message);
                    }
                }
            } else {
                // Statuses 1 and 5 use the rendered message as the title and a waiting line as the
                // subtitle.
                messageViewHolder.setRenderedMessage(titleView, messageViewHolder.message);
                // Reads the stored proactive id, defaulting to null when it was never saved.
                String proactiveChatId = UiUtils.getPreferences().getString("proactive_chid", null);
                String chatId = messageViewHolder.message.chatId;
                // Shows the waiting spinner only for the placeholder ids "temp_chid" and
                // "trigger_temp_chid", or for the stored proactive id while proactive chat is on.
                // A null chatId matches none of these ids and shows the waiting text.
                if (chatId == null || (!chatId.equalsIgnoreCase("temp_chid") && !chatId.equalsIgnoreCase("trigger_temp_chid") && (proactiveChatId == null || !chatId.equalsIgnoreCase(proactiveChatId) || !ChatUtils.isProactiveEnabled()))) {
                    subtitleView.setText(subtitleView.getContext().getString(R.string.livechat_operator_waiting_response));
                } else {
                    progressBar.setVisibility(0);
                    subtitleView.setText(subtitleView.getContext().getString(R.string.livechat_conversation_subtitle_waiting_details));
                }
            }
            // Only status 2 with a positive end-chat count gets the timer. It overrides the
            // subtitle set above and hides the badge. For 30 seconds the argument is "30 " plus
            // the trimmed units[12], trimmed again, so an empty unit gives "30".
            if (messageViewHolder.message.status == 2 && ChatUtils.getEndChatSeconds(messageViewHolder.message.chatId) > 0) {
                timerIcon.setVisibility(0);
                timerIcon.setColorFilter(ThemeUtils.resolveThemeColor(timerIcon.getContext(), R.attr.siq_conversation_timer_iconcolor));
                subtitleView.setText(subtitleView.getContext().getString(R.string.livechat_conversation_endchat_timer, (ChatUtils.getEndChatSeconds(messageViewHolder.message.chatId) + " " + units[12].trim()).trim()));
                subtitleView.setTextColor(ThemeUtils.resolveThemeColor(subtitleView.getContext(), R.attr.siq_conversation_timer_textcolor));
                badgeView.setVisibility(8);
            } else if (messageViewHolder.message.unreadCount > 0) {
                timerIcon.setVisibility(8);
                badgeView.setVisibility(0);
                badgeView.setText(String.valueOf(messageViewHolder.message.unreadCount));
                subtitleView.setTextColor(ThemeUtils.resolveThemeColor(subtitleView.getContext(), R.attr.siq_conversation_subtitle_textcolor));
            } else {
                timerIcon.setVisibility(8);
                badgeView.setVisibility(8);
                subtitleView.setTextColor(ThemeUtils.resolveThemeColor(subtitleView.getContext(), R.attr.siq_conversation_subtitle_textcolor));
            }
            // Queue text and countdowns apply only to statuses 1, 5 and 2.
            int sessionStatus = messageViewHolder.message.status;
            if (sessionStatus == 1 || sessionStatus == 5 || sessionStatus == 2) {
                if (messageViewHolder.message.queued && messageViewHolder.message.queuePosition > 0) {
                    // "00" pads to at least two digits: 3 becomes "03", 12 stays "12" and 123
                    // stays "123".
                    DecimalFormat decimalFormat = new DecimalFormat("00");
                    // With more than one queued chat of the same kind (status 5 or not), the
                    // subtitle reads "<department> | <position text>" in the normal subtitle
                    // colour. Otherwise it shows the position text alone in the accent colour.
                    if (ChatQueue.getQueuedChats(messageViewHolder.message.status == 5).size() > 1) {
                        String queueDepartment = messageViewHolder.message.departmentName == null ? "" : messageViewHolder.message.departmentName;
                        String queueText = queueDepartment + " | " + subtitleView.getContext().getResources().getString(R.string.livechat_conversation_subtitle_queue_position, decimalFormat.format(messageViewHolder.message.queuePosition));
                        SpannableStringBuilder queueBuilder = new SpannableStringBuilder(queueText);
                        // Bolds from just after "<department> | ", that is the department length
                        // plus 3 characters, to the end. A null departmentName is treated as
                        // empty.
                        queueBuilder.setSpan(new StyleSpan(1), queueDepartment.length() + 3, queueText.length(), 33);
                        subtitleView.setText(queueBuilder);
                        subtitleView.setTextColor(ThemeUtils.resolveThemeColor(subtitleView.getContext(), R.attr.siq_conversation_subtitle_textcolor));
                    } else {
                        subtitleView.setText(subtitleView.getContext().getResources().getString(R.string.livechat_conversation_subtitle_queue_position, decimalFormat.format(messageViewHolder.message.queuePosition)));
                        subtitleView.setTextColor(ThemeUtils.resolveThemeColor(subtitleView.getContext(), R.attr.colorAccent));
                    }
                } else {
                    // A countdown starts for status 5 always, and for status 1 only once a server
                    // time is known.
                    if ((ChatUtils.getServerTime() > 0 && messageViewHolder.message.status == 1) || messageViewHolder.message.status == 5) {
                        int remainingSeconds = ChatUtils.getRemainingSeconds(messageViewHolder.message.queueStartTime, ChatUtils.toSeconds(ChatUtils.getServerTime()));
                        // Any earlier timer on this holder is cancelled first, so a recycled row
                        // does not keep getting ticks for a previous session.
                        CountDownTimer previousTimer = messageViewHolder.dataProvider;
                        if (previousTimer != null) {
                            previousTimer.cancel();
                        }
                        if (remainingSeconds > 0) {
                            // The timer runs for remainingSeconds × 1000 ms. The holder registers
                            // as its listener before start so it receives the first tick. No timer
                            // is created when nothing remains.
                            messageViewHolder.dataProvider = new ElapsedTimer(remainingSeconds * 1000);
                            messageViewHolder.dataProvider.listeners.add(messageViewHolder);
                            messageViewHolder.dataProvider.start();
                        }
                    }
                }
                // A session now in status 2 stops any countdown still held by the holder.
                if (messageViewHolder.message.status == 2 && (countDownTimer = messageViewHolder.dataProvider) != null) {
                    countDownTimer.cancel();
                }
            }
        } else {
            statusView.setVisibility(8);
            // The preview is sanitized and then parsed as rich text. Joining it into the title
            // string calls toString, so the title is plain text, for example "#42 | Hello" when
            // chatNumber is "42".
            SpannableStringBuilder preview = RichTextParser.getInstance().parse(ChatUtils.sanitize(messageViewHolder.message.preview));
            String title;
            if (messageViewHolder.message.chatNumber != null && messageViewHolder.message.chatNumber.length() > 0) {
                title = "#" + messageViewHolder.message.chatNumber + " | " + preview;
            } else {
                title = "" + preview;
            }
            titleView.setText(title);
            // Status 3 always reads as missed. Status 4 shows the attender's name, or the missed
            // text when no attender is set.
            if (messageViewHolder.message.status == 3) {
                subtitleView.setText(subtitleView.getContext().getString(R.string.livechat_conversation_subtitle_missed));
                subtitleView.setTextColor(ThemeUtils.resolveThemeColor(subtitleView.getContext(), R.attr.siq_conversation_subtitle_textcolor));
            } else {
                String attender = messageViewHolder.message.attender;
                if (attender != null && attender.length() > 0) {
                    subtitleView.setText(ChatUtils.formatPreview(RichTextParser.getInstance().parse(ChatUtils.sanitize(messageViewHolder.message.attender))));
                    subtitleView.setTextColor(ThemeUtils.resolveThemeColor(subtitleView.getContext(), R.attr.siq_conversation_subtitle_textcolor));
                } else {
                    subtitleView.setText(subtitleView.getContext().getString(R.string.livechat_conversation_subtitle_missed));
                    subtitleView.setTextColor(ThemeUtils.resolveThemeColor(subtitleView.getContext(), R.attr.siq_conversation_subtitle_textcolor));
                }
            }
            // Badge and timer icon are hidden for statuses 3 and 4, since the timer and unread
            // branches never run for them.
            badgeView.setVisibility(8);
            timerIcon.setVisibility(8);
        }
        // When timeMillis is 0 or negative the time view is not updated.
        if (messageViewHolder.message.timeMillis > 0) {
            // relative time label for the session timestamp
            long elapsedSeconds = (ChatHelper.getElapsedTime() - messageViewHolder.message.timeMillis) / 1000;
            // The three arrays run in step. An even index formats the count with units[index] and
            // the suffix, dividing by divisors[index]. An odd index uses one fixed label:
            // units[index] for the past or futureLabels[index] for the future, which is why their
            // divisors are 0.
            long[] limits = {60, 120, 3600, 7200, 86400, 172800, 604800, 1209600, 2419200, 4838400, 29030400, 58060800};
            String[] futureLabels = {"", "1 minute from now", "", "1 hour from now", "", "Tomorrow", "", "Next week", "", "Next month", "", "Next year"};
            long[] divisors = {1, 0, 60, 0, 3600, 0, 86400, 0, 604800, 0, 2419200, 0};
            String timeText;
            // A difference from 0 to 59 seconds reads "Just now".
            if (elapsedSeconds < 0 || elapsedSeconds >= 60) {
                String suffix;
                boolean inFuture;
                // A negative difference means the timestamp lies ahead of
                // ChatHelper.getElapsedTime(). It is made positive and gets the "from now" suffix.
                if (elapsedSeconds < 0) {
                    elapsedSeconds = Math.abs(elapsedSeconds);
                    suffix = "from now";
                    inFuture = true;
                } else {
                    suffix = "ago";
                    inFuture = false;
                }
                timeText = "";
                // Takes the first limit above the difference. Past 58060800 seconds no limit
                // matches and the label stays "".
                for (int index = 0; index < 12; index++) {
                    if (elapsedSeconds < limits[index]) {
                        // Example: 150 seconds fails 60 and 120, matches 3600 at index 2, and
                        // gives floor(150 / 60) = 2, then units[2], " ", "ago". 90 seconds stops
                        // at index 1 and shows units[1] alone.
                        timeText = index % 2 == 0 ? (int) Math.floor((double) elapsedSeconds / divisors[index]) + units[index] + " " + suffix : inFuture ? futureLabels[index] : units[index];
                        break;
                    }
                }
            } else {
                timeText = "Just now";
            }
            // trim drops leading and trailing spaces, such as those left by an empty unit or
            // label.
            messageViewHolder.timeView.setText(timeText.trim());
        }
        // A fresh listener is made on every bind so a recycled row opens the session it now shows.
        messageViewHolder.itemView.setOnClickListener(new OpenChatClickListener(messageViewHolder, messageViewHolder.message));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflaterUtils.inflate(parent, R.layout.siq_item_conversation, parent, false);
        MessageViewHolder messageViewHolder = new MessageViewHolder(view);
        messageViewHolder.menuHolder = this.listener;
        RelativeLayout parentLayout = (RelativeLayout) view.findViewById(R.id.siq_conversationlist_parent);
        try {
            // A failure to apply the themed ripple background is caught and the row keeps its
            // layout background.
            FlexLayout.setRippleBackground(parentLayout, R.attr.siq_conversation_listitem_backgroundcolor);
        } catch (Exception e) {
            // the themed row background is optional
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean isRunning = AppState.isRunning;
        }
        messageViewHolder.iconView = (ImageView) view.findViewById(R.id.siq_conversation_imageview);
        messageViewHolder.titleView = (TextView) view.findViewById(R.id.siq_conversation_title);
        messageViewHolder.titleView.setTypeface(UiUtils.typeface);
        messageViewHolder.subtitleView = (TextView) view.findViewById(R.id.siq_conversation_subtext);
        messageViewHolder.subtitleView.setTypeface(UiUtils.typeface);
        messageViewHolder.timeView = (TextView) view.findViewById(R.id.siq_conversation_time);
        messageViewHolder.timeView.setTypeface(UiUtils.typeface);
        messageViewHolder.progressBar = (ProgressBar) view.findViewById(R.id.siq_conversation_progressbar);
        messageViewHolder.statusIcon = (ImageView) view.findViewById(R.id.sessionclock);
        TextView badgeView = (TextView) view.findViewById(R.id.siq_conversation_badge);
        messageViewHolder.detailView = badgeView;
        badgeView.setTypeface(UiUtils.typeface);
        // The badge circle is built once from the theme colour; binds only change its text and
        // visibility.
        badgeView.setBackground(ThemeUtils.getCircleDrawable(ThemeUtils.resolveThemeColor(badgeView.getContext(), R.attr.siq_conversation_unreadbadge_backgroundcolor)));
        messageViewHolder.footerView = (TextView) view.findViewById(R.id.siq_conversation_status);
        messageViewHolder.footerView.setTypeface(UiUtils.typeface);
        return messageViewHolder;
    }
}
