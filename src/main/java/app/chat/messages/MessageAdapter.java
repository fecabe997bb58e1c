/*
 * Turns the rows of a chat-message Cursor into RecyclerView items. getItemViewType reads each
 * row's TYPE, SENDER and MSGMETA columns and folds them into one number: 3 for info rows,
 * otherwise the message type plus 100 for left-hand bubbles or plus 200 for right-hand ones.
 * onCreateViewHolder splits that number back into side and message type, inflates a side-specific
 * bubble shell and adds a type-specific inner layout and holder. onBindViewHolder snapshots the
 * row and its two neighbours to decide avatar, sender name, time line and spacing, then hands the
 * row to the holder's own bind. The cursor is shared mutable state: each method that reads rows
 * moves it first, so none may rely on where another left it. The attach, detach and recycle
 * callbacks pair up text watchers and reset per-holder visual state as holders move in and out of
 * the pool.
 */
package app.chat.messages;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.AppState;
import app.chat.ChatUtils;
import android.text.method.LinkMovementMethod;
import utils.PreferenceStore;
import app.chat.SpanUtils;
import app.chat.ThemeUtils;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import app.chat4.RichMessage;
import app.image.ImageLoader;
import app.listeners.ViewTypefaceUtils;
import app.timeout.JsonParser;

import util.HashtableReader;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.ui.customviews.slider.RangeSeekBar;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import com.zoho.livechat.android.ui.fragments.CopyTextClickListener;
import com.zoho.livechat.android.ui.fragments.DeleteMessageClickListener;
import com.zoho.livechat.android.ui.fragments.ResendTextClickListener;
import com.zoho.livechat.android.ui.fragments.RetryMessageClickListener;

import richtext.RichTextParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import app.chat.widgets.ActionButtonHolder;
import app.chat.widgets.ActionsCard;
import app.chat.widgets.ArticleHolder;
import app.chat.widgets.AudioMessageViewHolder;
import app.chat.widgets.BotCardViewHolder;
import app.chat.widgets.HappinessRatingHolder;
import app.chat.widgets.CalendarCardHolder;
import app.chat.widgets.CardLinksViewHolder;
import app.chat.widgets.CardViewHolder;
import app.chat.widgets.CardViewHolder2;
import app.chat.widgets.CarouselCard;
import app.chat.widgets.ChatCardViewHolder;
import app.chat.widgets.ChatImageHolder;
import app.chat.widgets.DropdownClickListener;
import app.chat.widgets.EmailCard;
import app.chat.widgets.FeedbackCard;
import app.chat.widgets.FileAttachmentViewHolder;
import app.chat.widgets.InfoMessageHolder;
import app.chat.widgets.InputFieldHolder;
import app.chat.widgets.LocationCard;
import app.chat.widgets.LocationHolder;
import app.chat.widgets.MessageViewHolder2;
import app.chat.widgets.PasswordInputHolder;
import viewholders.PhoneInputHolder;
import app.chat.widgets.PreChatNameHolder;
import app.chat.widgets.PrechatButtonHolder;
import app.chat.widgets.PulseViewHolder;
import app.chat.widgets.RatingCard;
import app.chat.widgets.RatingHolder;
import app.chat.widgets.RequestLogHolder;
import app.chat.widgets.SelectClickListener;
import app.chat.widgets.SelectionOptionsAdapter;
import app.chat.widgets.SliderCard;
import app.chat.widgets.TextMessageViewHolder;

/**
 * Adapter driven entirely through public fields set by its owner: cursor must be assigned before
 * the RecyclerView asks for items, and fragment, secondaryFragment and chatInfo are passed to
 * holders when they are created or bound, so changing them later affects only holders created or
 * bound afterwards.
 */
public final class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One row per item; null means an empty list. TYPE, SENDER and MSGMETA are read here by column
     * name, everything else through ChatRecord. Its position is moved by getItemViewType and
     * onBindViewHolder.
     */
    public Cursor cursor;
    /**
     * Passed unchanged to every holder's bind call; never read by the adapter itself.
     */
    public ChatSession chatInfo;
    /**
     * Primary fragment: handed to holders at creation and used by the tap, long-press and
     * failed-status handlers. The tap handler does nothing while it is null, but the long-press
     * and failed-status handlers call into it without a null check.
     */
    public ChatFragment fragment;
    /**
     * Second fragment reference: most widget holders take it as callback or form fragment, and
     * every bubble holder receives it as callback at the end of onCreateViewHolder.
     */
    public ChatFragment secondaryFragment;
    /**
     * Adapter position whose sender/time line is forced visible, -1 meaning none. Being an int
     * field it starts at 0, so position 0 counts as selected until the first tap changes it.
     */
    public int selectedPosition;
    /**
     * When true the neighbour lookup is mirrored: the row at i2+1 takes the role the row at i2-1
     * has in normal order, and vice versa.
     */
    public boolean reversed = false;
    public Hashtable<String, String> extraData;

    /**
     * Renders message markup into textView. The text is sanitised and parsed into spans; only when
     * z is true are link, quote and bullet colours applied and a fixed trailing string appended.
     * Linkify then adds link spans, and links take the link colour when z is true or the visitor
     * text colour when false. Static so it needs no adapter state; in this adapter it is called
     * only for the dropdown card, with z true.
     */
    public static void applyMessageText(TextView textView, String str, boolean z) {
        Context context = textView.getContext();
        // Resolved once up front because it is applied at the very end, after Linkify; the three
        // span colours further down are resolved separately from a second lookup of the same
        // context.
        int resolveThemeColor = z ? ThemeUtils.resolveThemeColor(context, R.attr.siq_chat_message_linkcolor) : ThemeUtils.resolveThemeColor(context, R.attr.siq_chat_message_textcolor_visitor);
        // Wrapped in a SpannableStringBuilder so the span helpers below can modify it in place
        // before it is set on the view.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(RichTextParser.getInstance().parse(ChatUtils.sanitize(str)));
        Context context2 = textView.getContext();
        // Without z the parsed text is shown as is: no extra span colouring and nothing appended.
        if (z) {
            SpanUtils.applySpans(spannableStringBuilder, ThemeUtils.resolveThemeColor(context2, R.attr.siq_chat_message_linkcolor), ThemeUtils.resolveThemeColor(context2, R.attr.siq_chat_message_quotecolor), ThemeUtils.resolveThemeColor(context2, R.attr.siq_chat_message_bulletcolor), false);
            // Appended only after the spans are applied, and only on the z path.
            SpanUtils.appendText(spannableStringBuilder, "__________");
        }
        // Text must be on the view before Linkify runs, because addLinks scans the text the view
        // currently holds.
        textView.setText(spannableStringBuilder);
        // The mask argument selects which kinds of links Linkify detects; the link colour set next
        // applies to those spans and any from the parser.
        Linkify.addLinks(textView, 7);
        textView.setLinkTextColor(resolveThemeColor);
    }

    @Override
    public final int getItemCount() {
        Cursor cursor2 = this.cursor;
        // A null cursor yields an empty list instead of an exception, so the adapter can be
        // attached before data has loaded.
        if (cursor2 == null) {
            return 0;
        }
        return cursor2.getCount();
    }

    /**
     * Encodes side and message type in one int. Examples: TYPE 4 from sender "alice" gives 104;
     * TYPE 4 from "$x" whose MSGMETA lacks operation_user gives 204; TYPE 1 gives 201 from any
     * sender; TYPE 5 gives 3. onCreateViewHolder decodes with /100 and %100, so TYPE must stay
     * below 100 for the split to recover it, and the hundreds digit alone chooses the bubble
     * shell.
     */
    @Override
    public final int getItemViewType(int i2) {
        // Moves the shared cursor to i2 and leaves it there; onBindViewHolder calls this method
        // too and relies on it ending on the row being bound.
        this.cursor.moveToPosition(i2);
        Cursor cursor2 = this.cursor;
        int i3 = cursor2.getInt(cursor2.getColumnIndex("TYPE"));
        // Type 5 maps to 3, which onCreateViewHolder treats as the info item with no bubble shell
        // and onBindViewHolder binds through InfoMessageHolder.
        if (i3 == 5) {
            i3 = 3;
        } else {
            Cursor cursor3 = this.cursor;
            String string = cursor3.getString(cursor3.getColumnIndex("SENDER"));
            Cursor cursor4 = this.cursor;
            String string2 = cursor4.getString(cursor4.getColumnIndex("MSGMETA"));
            Hashtable hashtable = null;
            try {
                // MSGMETA is parsed only when non-empty. A parse failure is swallowed and leaves
                // hashtable null, which the test below treats the same as metadata without an
                // operation_user key.
                if (!TextUtils.isEmpty(string2)) {
                    hashtable = (Hashtable) JsonParser.parse(string2);
                }
            } catch (Exception e) {
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean debugMode = AppState.isRunning;
            }
            // Right-hand group when TYPE is 1, or when the sender starts with "$" and the metadata
            // has no operation_user entry. A null sender, a sender without "$", or a "$" sender
            // whose metadata names an operation_user all fall through to the left-hand group.
            if (i3 == 1 || (string != null && string.startsWith("$") && (hashtable == null || !hashtable.containsKey("operation_user")))) {
                return i3 + 200;
            }
            // Example: TYPE 7 from "$bot" with operation_user in MSGMETA gives 107, a left-hand
            // audio bubble.
            return i3 + 100;
        }
        return i3;
    }

    /**
     * Snapshots the row and its two neighbours as ChatRecord copies, sets the shared bubble chrome
     * on MessageViewHolder2, then dispatches to the type-specific bind. Neighbours drive grouping:
     * with a same-sender previous neighbour the avatar and name are suppressed, with a same-sender
     * next neighbour the time line is hidden and spacing tightens. Copies are needed because the
     * listeners created here run later, after the cursor has moved to other rows.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        // Starts true and is cleared only by the text-type check near the end; no other type reads
        // it.
        boolean z = true;
        ChatRecord chatRecord;
        ChatRecord chatRecord2;
        // chatRecord is the neighbour used for avatar and name, chatRecord2 the one used for time
        // line and spacing; reversed mode swaps which index each is read from.
        if (this.reversed) {
            // Edges have no neighbour on one side: the record stays null, and the checks below
            // treat a null neighbour as a sender change.
            if (i2 != getItemCount() - 1) {
                this.cursor.moveToPosition(i2 + 1);
                chatRecord = new ChatRecord(this.cursor);
            } else {
                chatRecord = null;
            }
            if (i2 != 0) {
                this.cursor.moveToPosition(i2 - 1);
                chatRecord2 = new ChatRecord(this.cursor);
            } else {
                chatRecord2 = null;
            }
        } else {
            // Normal order: chatRecord comes from i2-1 and chatRecord2 from i2+1, each null at the
            // matching edge.
            if (i2 != 0) {
                this.cursor.moveToPosition(i2 - 1);
                chatRecord = new ChatRecord(this.cursor);
            } else {
                chatRecord = null;
            }
            if (i2 != getItemCount() - 1) {
                this.cursor.moveToPosition(i2 + 1);
                chatRecord2 = new ChatRecord(this.cursor);
            } else {
                chatRecord2 = null;
            }
        }
        // Must follow the neighbour reads, which left the cursor on i2-1 or i2+1; chatRecord7 and
        // every isFirst() call below need the cursor back on i2.
        this.cursor.moveToPosition(i2);
        ChatRecord chatRecord7 = new ChatRecord(this.cursor);
        // Info items get only one formatted line of text and skip all the bubble handling below.
        if (viewHolder instanceof InfoMessageHolder) {
            InfoMessageHolder infoMessageHolder = (InfoMessageHolder) viewHolder;
            TextView textView = infoMessageHolder.infoText;
            // Cleared first so a recycled holder never shows the previous row's text when meta is
            // null or the formatter returns null.
            textView.setText(null);
            ItemMeta itemMeta = chatRecord7.meta;
            // Rows without meta are left blank rather than showing the raw record.
            if (itemMeta != null) {
                String str2 = PreferenceStore.InfoFormatter.format(textView.getContext(), itemMeta);
                if (str2 != null) {
                    textView.setText(str2);
                }
            }
        } else {
            // Every other view type comes from the bubble branch of onCreateViewHolder, whose
            // holders all extend MessageViewHolder2, so this cast holds as long as that branch
            // keeps returning such holders.
            MessageViewHolder2 messageViewHolder2 = (MessageViewHolder2) viewHolder;
            // Avatar starts gone; it can reappear only through the block below, so it stays gone
            // for right-hand holders, when the preference is off, or when preferences cannot be
            // read.
            messageViewHolder2.avatarView.setVisibility(8);
            ThreadPoolExecutor executor = ChatUtils.executor;
            // component_operator_image is read with true as the fallback argument, and the holder
            // must be flagged isOperator.
            if (UiUtils.getPreferences() != null && UiUtils.getPreferences().getBoolean("component_operator_image", true) && messageViewHolder2.isOperator) {
                // With no previous neighbour the run starts here, so the avatar is shown.
                if (chatRecord != null) {
                    String str3 = chatRecord.sender;
                    // Same-sender test: the neighbour's sender is normalised and compared with the
                    // current row's raw sender; a neighbour whose sender starts with "$" or whose
                    // type is 5 never continues a run.
                    if (ChatUtils.normalizeSender(str3).equals(chatRecord7.sender) && !str3.startsWith("$") && chatRecord.type != 5) {
                        RichMessage richMessage2 = chatRecord.msgMeta;
                        if (richMessage2 != null) {
                            // Inside a same-sender run the avatar is made invisible, not gone, so
                            // it keeps its space in the layout; when that neighbour's metadata has
                            // an operationUser the avatar is shown instead.
                            if (richMessage2.operationUser == null) {
                                messageViewHolder2.avatarView.setVisibility(4);
                            } else {
                                messageViewHolder2.avatarView.setVisibility(0);
                            }
                        } else {
                            messageViewHolder2.avatarView.setVisibility(4);
                        }
                    } else {
                        messageViewHolder2.avatarView.setVisibility(0);
                    }
                } else {
                    messageViewHolder2.avatarView.setVisibility(0);
                }
            }
            // Reset before the chain below, which turns it back on only for a right-hand row with
            // no next neighbour.
            messageViewHolder2.stateLayout.setVisibility(8);
            // Order of the tests matters: typing indicators never show the line, a selected row
            // always does, and only after that does the next neighbour decide.
            if (viewHolder instanceof PulseViewHolder) {
                messageViewHolder2.senderTimeContainer.setVisibility(8);
            } else if (this.selectedPosition == i2) {
                messageViewHolder2.senderTimeContainer.setVisibility(0);
            } else if (chatRecord2 != null && ChatUtils.normalizeSender(chatRecord2.sender).equals(chatRecord7.sender) && chatRecord2.type != 5) {
                messageViewHolder2.senderTimeContainer.setVisibility(8);
            } else if (chatRecord2 != null || getItemViewType(i2) / 100 != 2) {
                messageViewHolder2.senderTimeContainer.setVisibility(0);
            } else {
                messageViewHolder2.stateLayout.setVisibility(0);
                messageViewHolder2.senderTimeContainer.setVisibility(8);
            }
            // Sender name follows the avatar's grouping rule but uses gone rather than invisible,
            // so a hidden name frees its space.
            if (chatRecord != null && ChatUtils.normalizeSender(chatRecord.sender).equals(chatRecord7.sender) && chatRecord.type != 5) {
                RichMessage richMessage3 = chatRecord.msgMeta;
                if (richMessage3 != null) {
                    if (richMessage3.operationUser == null) {
                        messageViewHolder2.senderNameContainer.setVisibility(8);
                    } else {
                        messageViewHolder2.senderNameContainer.setVisibility(0);
                    }
                } else {
                    messageViewHolder2.senderNameContainer.setVisibility(8);
                }
            } else {
                messageViewHolder2.senderNameContainer.setVisibility(0);
            }
            // The current row's own operationUser overrides the grouping above and always shows
            // the name.
            RichMessage richMessage4 = chatRecord7.msgMeta;
            if (!(richMessage4 == null || richMessage4.operationUser == null)) {
                messageViewHolder2.senderNameContainer.setVisibility(0);
            }
            // Tap toggles selection. Example: with row 5 selected, tapping row 8 selects 8 and
            // refreshes 8 and 5; tapping 8 again sets -1 and refreshes 8 twice, as old and new are
            // the same. The listener is replaced on every bind, so only the latest binding's
            // listener is active.
            messageViewHolder2.messageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    MessageAdapter messageAdapter = MessageAdapter.this;
                    if (messageAdapter.fragment != null) {
                        // Position is read at tap time rather than captured from i2, since items
                        // may have moved since this bind.
                        int adapterPosition = viewHolder.getAdapterPosition();
                        int i2 = messageAdapter.selectedPosition;
                        messageAdapter.selectedPosition = adapterPosition;
                        // Tapping the already selected row clears the selection instead of
                        // reselecting it.
                        if (i2 == adapterPosition) {
                            messageAdapter.selectedPosition = -1;
                        }
                        // While the holder has no valid position getAdapterPosition returns -1;
                        // selectedPosition has then already become -1 above and nothing is
                        // refreshed.
                        if (adapterPosition != -1) {
                            messageAdapter.notifyItemChanged(adapterPosition);
                            if (i2 != -1) {
                                messageAdapter.notifyItemChanged(i2);
                            }
                        }
                    }
                }
            });
            // Only holder layouts that contain a failed-status view get this handler; for the rest
            // the field is null.
            View view = messageViewHolder2.statusFailedView;
            if (view != null) {
                // Builds a new bottom sheet on every tap with resend, copy and delete rows; each
                // row's listener receives the dialog and the chatRecord7 snapshot taken at bind
                // time, not the row currently under the cursor.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ChatFragment chatFragment = MessageAdapter.this.fragment;
                        // Uses the fragment's activity for both the dialog and its inflater, so
                        // the fragment must be attached when the view is tapped.
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(chatFragment.getActivity());
                        View sheetView = chatFragment.getActivity().getLayoutInflater()
                                .inflate(R.layout.siq_bottomsheet_message_faillure, null);
                        LinearLayout resendLayout = (LinearLayout) sheetView.findViewById(R.id.siq_resend_layout);
                        View copyLayout = (LinearLayout) sheetView.findViewById(R.id.siq_copy_layout);
                        View deleteLayout = (LinearLayout) sheetView.findViewById(R.id.siq_delete_layout);
                        ImageView resendIcon = (ImageView) sheetView.findViewById(R.id.siq_resend_imageview);
                        ImageView copyIcon = (ImageView) sheetView.findViewById(R.id.siq_copy_imageview);
                        ImageView deleteIcon = (ImageView) sheetView.findViewById(R.id.siq_delete_imageview);
                        // Resend and copy icons are tinted only when the theme name equals DARK,
                        // ignoring case; the delete icon is tinted with a fixed colour under every
                        // theme.
                        if (ThemeUtils.getThemeName(resendIcon.getContext()).equalsIgnoreCase("DARK")) {
                            resendIcon.setColorFilter(ThemeUtils.resolveThemeColor(resendIcon.getContext(), R.attr.siq_dropdown_downarrow_iconcolor));
                            copyIcon.setColorFilter(ThemeUtils.resolveThemeColor(copyIcon.getContext(), R.attr.siq_dropdown_downarrow_iconcolor));
                        }
                        // Fixed colour applied regardless of theme.
                        deleteIcon.setColorFilter(-65536);
                        ((TextView) sheetView.findViewById(R.id.siq_resend_textview)).setTypeface(UiUtils.regularFont);
                        ((TextView) sheetView.findViewById(R.id.siq_copy_textview)).setTypeface(UiUtils.regularFont);
                        ((TextView) sheetView.findViewById(R.id.siq_delete_textview)).setTypeface(UiUtils.regularFont);
                        ChatSession chatSession = chatFragment.chatSession;
                        // Resend is hidden when the session status is 3 or 4; a null session
                        // leaves it visible.
                        if (chatSession != null) {
                            int status = chatSession.status;
                            if (status == 4 || status == 3) {
                                resendLayout.setVisibility(8);
                            }
                        }
                        int failedType = chatRecord7.type;
                        // Types 1 and 2 use the text resend path and can be copied; any other type
                        // hides the copy row and uses the generic retry listener, which also
                        // receives the resend row itself.
                        if (failedType != 1 && failedType != 2) {
                            copyLayout.setVisibility(8);
                            resendLayout.setOnClickListener(new RetryMessageClickListener(chatFragment, chatRecord7, resendLayout, bottomSheetDialog));
                        } else {
                            copyLayout.setVisibility(0);
                            // Resend and copy are attached only on this text path; the copy row
                            // has no listener for other types because it is hidden.
                            resendLayout.setOnClickListener(new ResendTextClickListener(chatFragment, chatRecord7, bottomSheetDialog));
                            copyLayout.setOnClickListener(new CopyTextClickListener(chatFragment, chatRecord7, bottomSheetDialog));
                        }
                        // Delete is offered for every message type.
                        deleteLayout.setOnClickListener(new DeleteMessageClickListener(chatFragment, chatRecord7, bottomSheetDialog));
                        bottomSheetDialog.setContentView(sheetView);
                        bottomSheetDialog.show();
                    }
                });
            }
            // Spacing below the bubble: 16dp by default, 4dp when the next neighbour continues the
            // same-sender run, and 4dp for types 32 and 33 regardless of neighbours. Example: two
            // consecutive messages from "alice" with no type 5 between them give the first 4dp.
            int dpToPx = UiUtils.dpToPx(16.0f);
            if (!(chatRecord2 == null || !ChatUtils.normalizeSender(chatRecord2.sender).equals(chatRecord7.sender) || chatRecord2.type == 5)) {
                dpToPx = UiUtils.dpToPx(4.0f);
            }
            int i4 = chatRecord7.type;
            // Product and carousel cards always sit close to what follows, overriding the 16dp
            // default.
            if (i4 == 32 || i4 == 33) {
                dpToPx = UiUtils.dpToPx(4.0f);
            }
            // Only stored on the holder here; nothing in this adapter reads it back.
            messageViewHolder2.bottomMargin = dpToPx;
            // Returning true consumes the long press, so the tap listener above does not also
            // fire. Unlike the tap handler, fragment is not null-checked here.
            messageViewHolder2.messageLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    MessageAdapter.this.fragment.onMessageLongClick(chatRecord7);
                    return true;
                }
            });
            // Dispatch on the record type. Each branch casts to the holder that onCreateViewHolder
            // built for the same type%100, so adding a type needs matching branches in both
            // methods; types without a branch here, such as text-fallback types other than 1 and
            // 2, are created but never bound. isFirst() is true only for position 0, as the cursor
            // sits on i2.
            int i5 = chatRecord7.type;
            // Types 1 and 2 both land on the text holder created by the fallback branch of
            // onCreateViewHolder.
            if (i5 == 1 || i5 == 2) {
                TextMessageViewHolder textMessageViewHolder = (TextMessageViewHolder) viewHolder;
                String str4 = chatRecord7.text;
                // The pattern must match the whole text: an optional leading newline, then three
                // or more asterisks or three or more hyphens, and nothing after. Example: "---" or
                // "\n*****" keeps z true; "--- note" or "--" clears it; a sender starting with "$"
                // clears it whatever the text. A null text counts as no match.
                if (!(str4 != null ? Pattern.compile("(^|[\\n])(\\*{3,}|\\-{3,})(?=$|[\\n])(.*)").matcher(str4).matches() : false) || chatRecord7.sender.startsWith("$")) {
                    z = false;
                }
                textMessageViewHolder.isSelected = z;
                textMessageViewHolder.bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 3 || i5 == 38) {
                ((ChatImageHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 4) {
                ((FileAttachmentViewHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 7) {
                ((AudioMessageViewHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 24) {
                ((LocationHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 23) {
                ((PulseViewHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 25) {
                ((FeedbackCard) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 26) {
                ((RequestLogHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 31) {
                ((PrechatButtonHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 9 || i5 == 13) {
                ((ChatCardViewHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 11) {
                ((HappinessRatingHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 12) {
                ((RatingHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 14 || i5 == 16) {
                ((CalendarCardHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 17 || i5 == 18) {
                ((ActionButtonHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 20 || i5 == 21) {
                ((SliderCard) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 15) {
                ((RatingCard) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 19) {
                ((LocationCard) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 10) {
                ((CardLinksViewHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 8 || i5 == 39) {
                ((CardViewHolder2) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 22) {
                ((ActionsCard) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 27) {
                ((PreChatNameHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 28) {
                ((EmailCard) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 30) {
                ((InputFieldHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 29) {
                ((PhoneInputHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 32) {
                ((CardViewHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 33) {
                ((CarouselCard) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 34) {
                // The dropdown card is the only type configured inline here rather than in its
                // holder's bind; the setup runs after bind, so where both touch the same views
                // these settings win.
                SelectionOptionsAdapter selectionOptionsAdapter = (SelectionOptionsAdapter) viewHolder;
                boolean first = this.cursor.isFirst();
                selectionOptionsAdapter.bind(this.chatInfo, chatRecord7, first);
                String str5 = chatRecord7.text;
                TextView textView2 = selectionOptionsAdapter.titleView;
                // Title gets the full applyMessageText styling: spans, the appended string and the
                // link colour.
                applyMessageText(textView2, str5, true);
                // Title is capped at 270dp minus 28dp, i.e. 242dp, converted as two separate pixel
                // values.
                textView2.setMaxWidth(UiUtils.dpToPx(270.0f) - UiUtils.dpToPx(28.0f));
                RichMessage richMessage5 = chatRecord7.msgMeta;
                ImageView imageView = selectionOptionsAdapter.imageView;
                RichMessage.DisplayCard displayCard;
                String image;
                boolean wrapContent;
                // The card image shows only when the metadata, its displayCard and that card's
                // image are all present; a missing piece hides it and lets the card shrink to its
                // content unless the dropdown forces the width.
                if (richMessage5 != null && (displayCard = richMessage5.displayCard) != null && (image = displayCard.image) != null) {
                    imageView.setVisibility(0);
                    ImageLoader.loadRounded(imageView, image);
                    wrapContent = false;
                } else {
                    imageView.setVisibility(8);
                    wrapContent = true;
                }
                // The click listener is attached even when the image is hidden.
                imageView.setOnClickListener(new SelectClickListener(selectionOptionsAdapter, chatRecord7));
                View view2 = selectionOptionsAdapter.dropdownParent;
                RichMessage.InputCard inputCard;
                // The dropdown is live only on the first cursor row (position 0) and only when the
                // metadata carries an inputCard; elsewhere it is hidden and wrapContent keeps the
                // value chosen by the image check.
                if (first && richMessage5 != null && (inputCard = richMessage5.inputCard) != null) {
                    view2.setVisibility(0);
                    selectionOptionsAdapter.dropdownText.setText(inputCard.placeholder);
                    // options first takes the raw list so the loop below can iterate it, then is
                    // replaced by the reordered copy.
                    selectionOptionsAdapter.options = inputCard.options;
                    ArrayList<Hashtable> arrayList = new ArrayList<>();
                    // Options are re-ordered by their numeric "value". A later option with an
                    // already-used value replaces the earlier one. Gaps before a value are padded
                    // with empty slots, which are dropped afterwards. The last option flagged
                    // as selected sets selectedLabel.
                    for (int i6 = 0; i6 < selectionOptionsAdapter.options.size(); i6++) {
                        Hashtable hashtable = selectionOptionsAdapter.options.get(i6);
                        // Each option's "value" entry becomes its list index. Example: values 2,
                        // 0, 2 for options A, B, C: A pads to [null, null, A], B fills slot 0
                        // giving [B, null, A], C overwrites slot 2 giving [B, null, C], and
                        // dropping nulls leaves [B, C].
                        int i7 = HashtableReader.readInt("value", hashtable);
                        while (arrayList.size() < i7) {
                            arrayList.add(null);
                        }
                        // When value equals the current size the padding loop has grown the list
                        // to exactly that size, so add at that index appends to the end.
                        if (i7 < arrayList.size()) {
                            arrayList.set(i7, hashtable);
                        } else {
                            arrayList.add(i7, hashtable);
                        }
                        // Only options that have a "selected" entry judged selected set the label;
                        // with none, selectedLabel keeps whatever it already held.
                        if (hashtable.containsKey("selected") && ChatUtils.isSelectedValue(hashtable.get("selected"))) {
                            selectionOptionsAdapter.selectedLabel = ChatUtils.normalizeSender(hashtable.get("label"));
                        }
                    }
                    // Removes every null padding slot, not only the first.
                    arrayList.removeAll(Collections.singleton(null));
                    selectionOptionsAdapter.options = arrayList;
                    // Selection limits and labels are copied from the inputCard on every bind,
                    // replacing the creation-time defaults.
                    selectionOptionsAdapter.multiple = inputCard.multiple;
                    selectionOptionsAdapter.maxSelection = inputCard.maxSelection;
                    selectionOptionsAdapter.minSelection = inputCard.minSelection;
                    selectionOptionsAdapter.selectLabel = inputCard.selectLabel;
                    String selectedLabel = selectionOptionsAdapter.selectedLabel;
                    // selectedLabel is read now, so the listener gets the label as it stands at
                    // this bind.
                    view2.setOnClickListener(new DropdownClickListener(selectionOptionsAdapter, selectedLabel));
                    // A live dropdown forces the fixed card width even when there is no image.
                    wrapContent = false;
                } else {
                    view2.setVisibility(8);
                }
                View cardTypeLayout = selectionOptionsAdapter.cardTypeLayout;
                // Wrap-content only when neither image nor live dropdown is shown; otherwise the
                // card is fixed at 270dp wide with wrap-content height.
                if (wrapContent) {
                    cardTypeLayout.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
                } else {
                    cardTypeLayout.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                }
            } else if (i5 == 35) {
                ((BotCardViewHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 36) {
                ((PasswordInputHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            } else if (i5 == 37) {
                ((ArticleHolder) viewHolder).bind(this.chatInfo, chatRecord7, this.cursor.isFirst());
            }
        }
    }

    /**
     * Builds the holder for one view type produced by getItemViewType. Type 3 gives a bare info
     * item. Any other value is split into side (hundreds digit) and message type (last two
     * digits): the side picks the base bubble layout and its colour, the message type picks the
     * inner layout added to the message container and the holder class, and unknown types fall
     * back to the plain text layout. The boolean given to each holder constructor is true only for
     * left-hand bubbles.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        boolean z = false;
        // Inflater comes from the parent's context, so inflated views use that context's theme.
        LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService("layout_inflater");
        // Info items skip the bubble shell entirely, so nothing below applies to them.
        if (i2 == 3) {
            viewHolder = new InfoMessageHolder(layoutInflater.inflate(R.layout.siq_item_msg_info, viewGroup, false));
        } else {
            // Example: 204 splits into i4 = 2 (right-hand shell) and i5 = 4 (attachment layout);
            // 103 splits into 1 and 3 (left-hand image).
            int i4 = i2 / 100;
            int i5 = i2 % 100;
            // Only a hundreds digit of exactly 1 gets the left shell with the operator colour; 2
            // or any other digit gets the right shell with the visitor colour.
            if (i4 == 1) {
                View inflate = layoutInflater.inflate(R.layout.siq_item_msg_base_left, viewGroup, false);
                ((RelativeLayout) inflate.findViewById(R.id.siq_msg_container)).setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(inflate.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), 0, 0, UiUtils.dpToPx(12.0f)));
                view = inflate;
            } else {
                View inflate2 = layoutInflater.inflate(R.layout.siq_item_msg_base_right, viewGroup, false);
                ((RelativeLayout) inflate2.findViewById(R.id.siq_msg_container)).setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(inflate2.getContext(), R.attr.siq_chat_message_backgroundcolor_visitor), 0, 0, UiUtils.dpToPx(12.0f)));
                view = inflate2;
            }
            // Looked up from whichever shell was inflated; every inner layout below is added into
            // this container.
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.siq_msg_container);
            // this.fragment goes to holders as their primary fragment; secondaryFragment is read
            // separately in the branches whose holders need it.
            ChatFragment chatFragment = this.fragment;
            MessageViewHolder2 messageViewHolder;
            if (i5 == 3) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_img, viewGroup, false));
                // z is false at the start of each call and set only for left-hand bubbles; the
                // same step repeats in every branch below.
                if (i4 == 1) {
                    z = true;
                }
                messageViewHolder = new ChatImageHolder(view, z, chatFragment);
            } else if (i5 == 4) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_att, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                messageViewHolder = new FileAttachmentViewHolder(view, z, chatFragment);
            } else if (i5 == 7) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_audio, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                messageViewHolder = new AudioMessageViewHolder(view, z);
            } else if (i5 == 24) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_location, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                // Location message holder; its fields are looked up here from the inflated views.
                LocationHolder locationHolder = new LocationHolder(view, z);
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.siq_msg_location);
                locationHolder.container = linearLayout;
                // Fixed at 270dp wide with wrap-content height, the card width most widget
                // branches below also use.
                linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                ((LinearLayout) view.findViewById(R.id.siq_msg_location_bg)).setBackgroundColor(ThemeUtils.getAccentColor(view.getContext()));
                locationHolder.image = (ImageView) view.findViewById(R.id.siq_location_image);
                TextView textView = (TextView) view.findViewById(R.id.siq_location_text);
                locationHolder.title = textView;
                textView.setTypeface(UiUtils.regularFont);
                messageViewHolder = locationHolder;
            } else if (i5 == 38) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_img, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                messageViewHolder = new ChatImageHolder(view, z, chatFragment);
            } else if (i5 == 31) {
                // Type 31 reuses the request-log layout that type 26 also inflates, but wires it
                // to a different holder with the primary fragment.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_requestlog, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                PrechatButtonHolder prechatButtonHolder = new PrechatButtonHolder(view, z);
                prechatButtonHolder.chatFragment = chatFragment;
                View logLayout = (LinearLayout) view.findViewById(R.id.siq_msg_log);
                logLayout.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                TextView textView2 = (TextView) view.findViewById(R.id.siq_log_info);
                prechatButtonHolder.text = textView2;
                textView2.setTypeface(UiUtils.regularFont);
                // The button parent's existing background is tinted in place with SRC_ATOP,
                // keeping the drawable's shape while taking the theme colour.
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(R.id.siq_log_button);
                prechatButtonHolder.button = linearLayout2;
                ((LinearLayout) view.findViewById(R.id.siq_log_button_parent)).getBackground().setColorFilter(ThemeUtils.resolveThemeColor(linearLayout2.getContext(), R.attr.siq_chat_log_buttonlayout_background_color), PorterDuff.Mode.SRC_ATOP);
                TextView textView3 = (TextView) view.findViewById(R.id.siq_log_button_text);
                prechatButtonHolder.buttonText = textView3;
                textView3.setTypeface(UiUtils.boldFont);
                messageViewHolder = prechatButtonHolder;
            } else if (i5 == 9 || i5 == 13) {
                // Types 9 and 13 share the selection layout and holder; the message type i5 is
                // passed to the constructor as well, along with both fragments.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_selection, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment2 = this.secondaryFragment;
                // The primary fragment is the last constructor argument here, after the secondary
                // one.
                messageViewHolder = new ChatCardViewHolder(view, z, chatFragment2, i5, chatFragment);
            } else if (i5 == 11) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_happiness_rating, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment3 = this.secondaryFragment;
                messageViewHolder = new HappinessRatingHolder(view, z, chatFragment3, chatFragment);
            } else if (i5 == 12) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_like_rating, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment4 = this.secondaryFragment;
                messageViewHolder = new RatingHolder(view, z, chatFragment4, chatFragment);
            } else if (i5 == 14 || i5 == 16) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_calendar, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment5 = this.secondaryFragment;
                messageViewHolder = new CalendarCardHolder(view, z, chatFragment5, chatFragment);
            } else if (i5 == 17 || i5 == 18) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_timeslot, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment6 = this.secondaryFragment;
                // callback and chatFragment both take secondaryFragment; actionFragment takes the
                // primary fragment.
                ActionButtonHolder actionButtonHolder = new ActionButtonHolder(view, z);
                actionButtonHolder.callback = chatFragment6;
                actionButtonHolder.chatFragment = chatFragment6;
                actionButtonHolder.actionFragment = chatFragment;
                LinearLayout linearLayout3 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_timeslots);
                actionButtonHolder.rootLayout = linearLayout3;
                linearLayout3.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                actionButtonHolder.avatarView3 = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView textView4 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                actionButtonHolder.messageView = textView4;
                LinearLayout linearLayout4 = (LinearLayout) ViewTypefaceUtils.applyTypefaceAndFindView(textView4, UiUtils.regularFont, textView4, view, R.id.siq_chat_card_button);
                actionButtonHolder.actionButton = linearLayout4;
                linearLayout4.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(linearLayout4.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
                TextView textView5 = (TextView) view.findViewById(R.id.siq_chat_card_button_text);
                actionButtonHolder.buttonLabel = textView5;
                textView5.setTypeface(UiUtils.boldFont);
                messageViewHolder = actionButtonHolder;
            } else if (i5 == 20 || i5 == 21) {
                // Types 20 and 21 share the slider layout and holder.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_slider, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment7 = this.secondaryFragment;
                SliderCard sliderCard = new SliderCard(view, z);
                sliderCard.callback = chatFragment7;
                sliderCard.fragment = chatFragment7;
                // mode keeps the message type, 20 or 21, that the card was created for.
                sliderCard.mode = i5;
                sliderCard.actionListener = chatFragment;
                LinearLayout linearLayout5 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_slider);
                sliderCard.container = linearLayout5;
                linearLayout5.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                // Explicitly clears any click listener on the slider container.
                linearLayout5.setOnClickListener((View.OnClickListener) null);
                sliderCard.icon = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView textView6 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                sliderCard.messageText = textView6;
                sliderCard.sliderContainer = (LinearLayout) ViewTypefaceUtils.applyTypefaceAndFindView(textView6, UiUtils.regularFont, textView6, view, R.id.siq_chat_card_slider_parent);
                LinearLayout linearLayout6 = (LinearLayout) view.findViewById(R.id.siq_chat_card_button);
                sliderCard.submitButton = linearLayout6;
                TextView textView7 = (TextView) view.findViewById(R.id.siq_chat_card_button_text);
                linearLayout6.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(linearLayout6.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
                textView7.setTypeface(UiUtils.boldFont);
                // The done label and its accent colour are set once at creation, not on each bind.
                textView7.setText(R.string.livechat_widgets_done);
                textView7.setTextColor(ThemeUtils.getAccentColor(textView7.getContext()));
                sliderCard.seekBar = (RangeSeekBar) view.findViewById(R.id.siq_slider_seekbar);
                View relativeLayout2 = (RelativeLayout) view.findViewById(R.id.siq_chat_card_slider_indicator);
                // Indicator background is a new drawable with 4dp corner radius in the slider
                // indicator colour attribute.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius((float) UiUtils.dpToPx(4.0f));
                gradientDrawable.setColor(ThemeUtils.resolveThemeColor(sliderCard.itemView.getContext(), R.attr.siq_chat_card_slider_indicator_backgroundcolor));
                relativeLayout2.setBackground(gradientDrawable);
                TextView textView8 = (TextView) view.findViewById(R.id.siq_chat_card_slider_indicator_text);
                sliderCard.selectedValue = textView8;
                textView8.setTypeface(UiUtils.regularFont);
                TextView textView9 = (TextView) view.findViewById(R.id.siq_slider_seekbar_start);
                sliderCard.minLabel = textView9;
                textView9.setTypeface(UiUtils.regularFont);
                TextView textView10 = (TextView) view.findViewById(R.id.siq_slider_seekbar_end);
                sliderCard.maxLabel = textView10;
                textView10.setTypeface(UiUtils.regularFont);
                messageViewHolder = sliderCard;
            } else if (i5 == 15) {
                // Star rating card with up to ten stars.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_star_rating, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment15 = this.secondaryFragment;
                RatingCard ratingCard = new RatingCard(view, z);
                // Ten slots each for parents and star images, filled below; both arrays are stored
                // on the holder before they are filled.
                RelativeLayout[] starParents = new RelativeLayout[10];
                ratingCard.starLayouts = starParents;
                ImageView[] stars = new ImageView[10];
                ratingCard.starImages = stars;
                ratingCard.callback = chatFragment15;
                ratingCard.fragment = chatFragment15;
                ratingCard.actionListener = chatFragment;
                LinearLayout ratingLayout = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_rating_star);
                ratingCard.container = ratingLayout;
                ratingLayout.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                ratingCard.icon = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView ratingText = (TextView) view.findViewById(R.id.siq_chat_card_text);
                ratingCard.message = ratingText;
                ratingCard.starsContainer = (LinearLayout) ViewTypefaceUtils.applyTypefaceAndFindView(ratingText, UiUtils.regularFont, ratingText, view, R.id.siq_chat_card_star_parent);
                // Ids star_1_parent through star_10_parent fill indexes 0 through 9, so the layout
                // must provide all ten.
                starParents[0] = (RelativeLayout) view.findViewById(R.id.siq_star_1_parent);
                starParents[1] = (RelativeLayout) view.findViewById(R.id.siq_star_2_parent);
                starParents[2] = (RelativeLayout) view.findViewById(R.id.siq_star_3_parent);
                starParents[3] = (RelativeLayout) view.findViewById(R.id.siq_star_4_parent);
                starParents[4] = (RelativeLayout) view.findViewById(R.id.siq_star_5_parent);
                starParents[5] = (RelativeLayout) view.findViewById(R.id.siq_star_6_parent);
                starParents[6] = (RelativeLayout) view.findViewById(R.id.siq_star_7_parent);
                starParents[7] = (RelativeLayout) view.findViewById(R.id.siq_star_8_parent);
                starParents[8] = (RelativeLayout) view.findViewById(R.id.siq_star_9_parent);
                starParents[9] = (RelativeLayout) view.findViewById(R.id.siq_star_10_parent);
                stars[0] = (ImageView) view.findViewById(R.id.siq_star_1);
                stars[1] = (ImageView) view.findViewById(R.id.siq_star_2);
                stars[2] = (ImageView) view.findViewById(R.id.siq_star_3);
                stars[3] = (ImageView) view.findViewById(R.id.siq_star_4);
                stars[4] = (ImageView) view.findViewById(R.id.siq_star_5);
                stars[5] = (ImageView) view.findViewById(R.id.siq_star_6);
                stars[6] = (ImageView) view.findViewById(R.id.siq_star_7);
                stars[7] = (ImageView) view.findViewById(R.id.siq_star_8);
                stars[8] = (ImageView) view.findViewById(R.id.siq_star_9);
                stars[9] = (ImageView) view.findViewById(R.id.siq_star_10);
                messageViewHolder = ratingCard;
            } else if (i5 == 19) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_location, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment16 = this.secondaryFragment;
                // callback and cardFragment take secondaryFragment; actionHandler takes the
                // primary fragment.
                LocationCard locationCard = new LocationCard(view, z);
                locationCard.callback = chatFragment16;
                locationCard.cardFragment = chatFragment16;
                locationCard.actionHandler = chatFragment;
                // Unlike most cards, no fixed width is set on this container, so it keeps the size
                // from its layout file.
                locationCard.cardContainer = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_location);
                locationCard.locationImage = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView locationText = (TextView) view.findViewById(R.id.siq_chat_card_text);
                locationCard.titleText = locationText;
                LinearLayout locationButton = (LinearLayout) ViewTypefaceUtils.applyTypefaceAndFindView(locationText, UiUtils.regularFont, locationText, view, R.id.siq_chat_card_button);
                locationCard.selectContainer = locationButton;
                locationButton.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(locationButton.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
                TextView locationButtonText = (TextView) view.findViewById(R.id.siq_chat_card_button_text);
                locationCard.selectLabel = locationButtonText;
                locationButtonText.setTypeface(UiUtils.boldFont);
                ((ImageView) view.findViewById(R.id.siq_chat_card_button_icon)).setColorFilter(ThemeUtils.getAccentColor(view.getContext()));
                messageViewHolder = locationCard;
            } else if (i5 == 10) {
                // Links card: only the primary fragment is passed; its callback still becomes
                // secondaryFragment at the end of this method.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_links, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                messageViewHolder = new CardLinksViewHolder(view, z, chatFragment);
            } else if (i5 == 8 || i5 == 39) {
                // Types 8 and 39 share the image-widget layout and holder.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_image, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                messageViewHolder = new CardViewHolder2(view, z, chatFragment);
            } else if (i5 == 22) {
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_articles, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                // Articles card: only the primary fragment is passed in, as actionHandler.
                ActionsCard actionsCard = new ActionsCard(view, z);
                actionsCard.actionHandler = chatFragment;
                View linearLayout24 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_articles);
                linearLayout24.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                actionsCard.imageView = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView textView32 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                actionsCard.titleText = textView32;
                TextView textView33 = (TextView) ViewTypefaceUtils.applyTypefaceAndFindView(textView32, UiUtils.boldFont, textView32, view, R.id.siq_chat_card_description);
                actionsCard.subtitleText = textView33;
                textView33.setTypeface(UiUtils.regularFont);
                actionsCard.articlesContainer = (LinearLayout) view.findViewById(R.id.siq_chat_card_articles_list_parent);
                TextView textView34 = (TextView) view.findViewById(R.id.siq_chat_card_articles_title);
                actionsCard.headerLabel = textView34;
                textView34.setTypeface(UiUtils.boldFont);
                RecyclerView recyclerView4 = (RecyclerView) view.findViewById(R.id.siq_chat_card_articles_list);
                actionsCard.articlesList = recyclerView4;
                recyclerView4.getContext();
                // Both lists in this card get vertical LinearLayoutManagers stored on the holder.
                actionsCard.articlesLayoutManager = new LinearLayoutManager(recyclerView4.getContext());
                LinearLayout linearLayout25 = (LinearLayout) view.findViewById(R.id.siq_chat_card_links_actionlist_parent);
                actionsCard.actionsContainer = linearLayout25;
                linearLayout25.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(linearLayout25.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
                RecyclerView recyclerView5 = (RecyclerView) view.findViewById(R.id.siq_chat_card_links_actionlist);
                actionsCard.actionsList = recyclerView5;
                recyclerView5.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(recyclerView5.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
                recyclerView5.getContext();
                actionsCard.actionsLayoutManager = new LinearLayoutManager(recyclerView5.getContext());
                // LinkMovementMethod makes links in the description clickable.
                textView33.setMovementMethod(LinkMovementMethod.getInstance());
                messageViewHolder = actionsCard;
            } else if (i5 == 23) {
                // Typing indicator: the theme attribute chooses the layout; a value of 0 selects
                // style0 and any other value style1.
                Context context = relativeLayout.getContext();
                TypedValue typedValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.siq_chat_message_typingIndicator_style, typedValue, true);
                if (typedValue.data == 0) {
                    relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_typing_style0, viewGroup, false));
                } else {
                    relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_typing_style1, viewGroup, false));
                }
                // Left-side flag is computed inline here rather than through z.
                PulseViewHolder pulseViewHolder = new PulseViewHolder(view, i4 == 1);
                View firstView = view.findViewById(R.id.siq_typing_circle1);
                pulseViewHolder.firstView = firstView;
                View secondView = view.findViewById(R.id.siq_typing_circle2);
                pulseViewHolder.secondView = secondView;
                View thirdView = view.findViewById(R.id.siq_typing_circle3);
                pulseViewHolder.thirdView = thirdView;
                // One drawable instance backs all three dots, so any change to it shows on every
                // dot at once.
                GradientDrawable circleDrawable = ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(firstView.getContext(), android.R.attr.textColorTertiary));
                firstView.setBackground(circleDrawable);
                secondView.setBackground(circleDrawable);
                thirdView.setBackground(circleDrawable);
                Context context2 = firstView.getContext();
                TypedValue typedValue2 = new TypedValue();
                context2.getTheme().resolveAttribute(R.attr.siq_chat_message_typingIndicator_style, typedValue2, true);
                // Label text is set only when the style value is exactly 1; other non-zero values
                // use the style1 layout without it.
                if (typedValue2.data == 1) {
                    TextView typingText = (TextView) view.findViewById(R.id.siq_typing_text);
                    String string = typingText.getContext().getResources().getString(R.string.livechat_message_typingindicator);
                    // Capitalise the first letter of the typing label
                    typingText.setText(string.substring(0, 1).toUpperCase() + string.substring(1));
                }
                messageViewHolder = pulseViewHolder;
            } else if (i5 == 25) {
                // Feedback card with its own layout and holder; no fragment is passed in.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_feedback, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                // The feedback layout wraps its content on both axes, and the message text below
                // is capped at 270dp minus 28dp.
                FeedbackCard feedbackCard = new FeedbackCard(view, z);
                (feedbackCard.ratingLayout = (LinearLayout) view.findViewById(R.id.siq_msg_feedback_layout_parent)).setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
                LinearLayout feedbackButtonParent = (LinearLayout) view.findViewById(R.id.siq_feedback_button_parent);
                feedbackCard.container = feedbackButtonParent;
                feedbackButtonParent.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(feedbackButtonParent.getContext(), R.attr.siq_chat_feedback_buttonlayout_background_color), PorterDuff.Mode.SRC_ATOP);
                TextView feedbackText = (TextView) view.findViewById(R.id.siq_msg_feedback);
                feedbackCard.message = feedbackText;
                feedbackText.setTypeface(UiUtils.regularFont);
                // Same 242dp cap as the dropdown title during binding.
                feedbackText.setMaxWidth(UiUtils.dpToPx(270.0f) - UiUtils.dpToPx(28.0f));
                ((TextView) view.findViewById(R.id.siq_feedback_button_text)).setTypeface(UiUtils.boldFont);
                messageViewHolder = feedbackCard;
            } else if (i5 == 26) {
                // Same request-log layout as type 31, wired to RequestLogHolder with the primary
                // fragment.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_requestlog, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                RequestLogHolder requestLogHolder = new RequestLogHolder(view, z);
                requestLogHolder.fragment = chatFragment;
                View requestLogLayout = (LinearLayout) view.findViewById(R.id.siq_msg_log);
                requestLogLayout.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                TextView logInfo = (TextView) view.findViewById(R.id.siq_log_info);
                requestLogHolder.infoText = logInfo;
                logInfo.setTypeface(UiUtils.regularFont);
                LinearLayout logButton = (LinearLayout) view.findViewById(R.id.siq_log_button);
                requestLogHolder.infoContainer = logButton;
                ((LinearLayout) view.findViewById(R.id.siq_log_button_parent)).getBackground().setColorFilter(ThemeUtils.resolveThemeColor(logButton.getContext(), R.attr.siq_chat_log_buttonlayout_background_color), PorterDuff.Mode.SRC_ATOP);
                ((TextView) view.findViewById(R.id.siq_log_button_text)).setTypeface(UiUtils.boldFont);
                messageViewHolder = requestLogHolder;
            } else if (i5 == 27) {
                // Input cards get three links: secondaryFragment, this adapter as shared state,
                // and the primary fragment. Their text watchers are registered in
                // onViewAttachedToWindow, not here.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_input_name, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment17 = this.secondaryFragment;
                PreChatNameHolder preChatNameHolder = new PreChatNameHolder(view, z);
                preChatNameHolder.formFragment = chatFragment17;
                // formState is this adapter, so the holder shares it with every other input card.
                preChatNameHolder.formState = this;
                preChatNameHolder.actionFragment = chatFragment;
                LinearLayout nameLayout = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_input_name);
                preChatNameHolder.rootLayout = nameLayout;
                nameLayout.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                preChatNameHolder.avatarView2 = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView nameCardText = (TextView) view.findViewById(R.id.siq_chat_card_text);
                preChatNameHolder.messageView = nameCardText;
                EditText nameInput = (EditText) ViewTypefaceUtils.applyTypefaceAndFindView(nameCardText, UiUtils.regularFont, nameCardText, view, R.id.siq_chat_card_input_name_edittext);
                preChatNameHolder.nameInput = nameInput;
                // Input field background is a rounded drawable in the card button colour with a
                // 4dp size, built per holder.
                nameInput.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(nameInput.getContext(), R.attr.siq_chat_card_button_backgroundcolor), 0, 0, UiUtils.dpToPx(4.0f)));
                nameInput.setTypeface(UiUtils.regularFont);
                preChatNameHolder.nameContainer = (LinearLayout) view.findViewById(R.id.siq_chat_card_input_name_parent);
                preChatNameHolder.submitButton = (RelativeLayout) view.findViewById(R.id.siq_chat_card_input_send_button);
                ImageView sendIcon = (ImageView) view.findViewById(R.id.siq_chat_card_input_send_button_icon);
                sendIcon.setColorFilter(ThemeUtils.resolveThemeColor(sendIcon.getContext(), R.attr.siq_chat_message_inputcard_sendbutton_iconcolor));
                TextView nameErrorText = (TextView) view.findViewById(R.id.siq_chat_card_input_errorview);
                preChatNameHolder.errorView = nameErrorText;
                nameErrorText.setTypeface(UiUtils.regularFont);
                messageViewHolder = preChatNameHolder;
            } else if (i5 == 28) {
                // Email input card, wired like the name card: secondary fragment, this adapter and
                // the primary fragment.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_input_email, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment8 = this.secondaryFragment;
                EmailCard emailCard = new EmailCard(view, z);
                emailCard.fragment = chatFragment8;
                // emailState is this adapter.
                emailCard.emailState = this;
                emailCard.actionListener = chatFragment;
                LinearLayout linearLayout7 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_input_email);
                emailCard.container = linearLayout7;
                linearLayout7.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                emailCard.icon = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView textView11 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                emailCard.messageText = textView11;
                EditText editText = (EditText) ViewTypefaceUtils.applyTypefaceAndFindView(textView11, UiUtils.regularFont, textView11, view, R.id.siq_chat_card_input_email_edittext);
                emailCard.emailInput = editText;
                editText.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(editText.getContext(), R.attr.siq_chat_card_button_backgroundcolor), 0, 0, UiUtils.dpToPx(4.0f)));
                editText.setTypeface(UiUtils.regularFont);
                emailCard.submitContainer = (LinearLayout) view.findViewById(R.id.siq_chat_card_input_email_parent);
                emailCard.submitButton = (RelativeLayout) view.findViewById(R.id.siq_chat_card_input_send_button);
                TextView textView12 = (TextView) view.findViewById(R.id.siq_chat_card_input_errorview);
                emailCard.errorText = textView12;
                textView12.setTypeface(UiUtils.regularFont);
                messageViewHolder = emailCard;
            } else if (i5 == 30) {
                // URL input card, wired the same way as the other input cards.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_input_url, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment9 = this.secondaryFragment;
                InputFieldHolder inputFieldHolder = new InputFieldHolder(view, z);
                inputFieldHolder.fragment = chatFragment9;
                // inputState is this adapter.
                inputFieldHolder.inputState = this;
                inputFieldHolder.cardFragment = chatFragment;
                LinearLayout linearLayout8 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_input_url);
                inputFieldHolder.root = linearLayout8;
                linearLayout8.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                inputFieldHolder.icon = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView textView13 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                inputFieldHolder.message = textView13;
                EditText editText2 = (EditText) ViewTypefaceUtils.applyTypefaceAndFindView(textView13, UiUtils.regularFont, textView13, view, R.id.siq_chat_card_input_url_edittext);
                inputFieldHolder.input = editText2;
                editText2.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(editText2.getContext(), R.attr.siq_chat_card_button_backgroundcolor), 0, 0, UiUtils.dpToPx(4.0f)));
                editText2.setTypeface(UiUtils.regularFont);
                inputFieldHolder.actions = (LinearLayout) view.findViewById(R.id.siq_chat_card_input_url_parent);
                inputFieldHolder.submit = (RelativeLayout) view.findViewById(R.id.siq_chat_card_input_send_button);
                TextView textView14 = (TextView) view.findViewById(R.id.siq_chat_card_input_errorview);
                inputFieldHolder.error = textView14;
                textView14.setTypeface(UiUtils.regularFont);
                messageViewHolder = inputFieldHolder;
            } else if (i5 == 29) {
                // Phone input card; the country-code area and the phone field are separate views.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_input_phone, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment10 = this.secondaryFragment;
                PhoneInputHolder phoneInputHolder = new PhoneInputHolder(view, z);
                phoneInputHolder.formFragment = chatFragment10;
                // formState is this adapter.
                phoneInputHolder.formState = this;
                phoneInputHolder.actionFragment = chatFragment;
                LinearLayout linearLayout9 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_input_phone);
                phoneInputHolder.rootLayout = linearLayout9;
                linearLayout9.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                phoneInputHolder.avatarView = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView textView15 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                phoneInputHolder.cardText = textView15;
                // The country-code container is found through the helper that also sets the card
                // text's font.
                phoneInputHolder.ccodeLayout = (LinearLayout) ViewTypefaceUtils.applyTypefaceAndFindView(textView15, UiUtils.regularFont, textView15, view, R.id.siq_chat_card_input_ccode);
                TextView textView16 = (TextView) view.findViewById(R.id.siq_chat_card_input_ccode_text);
                phoneInputHolder.ccodeText = textView16;
                textView16.setTypeface(UiUtils.regularFont);
                phoneInputHolder.ccodeDropdown = (ImageView) view.findViewById(R.id.siq_chat_card_input_ccode_dropdown);
                EditText editText3 = (EditText) view.findViewById(R.id.siq_chat_card_input_phone_edittext);
                phoneInputHolder.phoneInput = editText3;
                editText3.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(editText3.getContext(), R.attr.siq_chat_card_button_backgroundcolor), 0, 0, UiUtils.dpToPx(4.0f)));
                editText3.setTypeface(UiUtils.regularFont);
                phoneInputHolder.phoneParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_input_phone_parent);
                phoneInputHolder.submitButton = (RelativeLayout) view.findViewById(R.id.siq_chat_card_input_send_button);
                TextView textView17 = (TextView) view.findViewById(R.id.siq_chat_card_input_errorview);
                phoneInputHolder.errorView = textView17;
                textView17.setTypeface(UiUtils.regularFont);
                messageViewHolder = phoneInputHolder;
            } else if (i5 == 32) {
                // Single product card with a swipeable image list and an action list.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_single_product, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                CardViewHolder cardViewHolder = new CardViewHolder(view, z);
                // messageIndex starts at 0 for every new holder.
                cardViewHolder.messageIndex = 0;
                cardViewHolder.chatFragment = chatFragment;
                View linearLayout10 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_single_product);
                linearLayout10.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                LinearLayout linearLayout11 = (LinearLayout) view.findViewById(R.id.siq_chat_card_text_parent);
                linearLayout11.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(linearLayout11.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), 0, 0, UiUtils.dpToPx(12.0f)));
                LinearLayout linearLayout12 = (LinearLayout) view.findViewById(R.id.siq_chat_card_images_list_parent);
                linearLayout12.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(linearLayout12.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), 0, 0, UiUtils.dpToPx(12.0f)));
                int cardWidth = UiUtils.dpToPx(270.0f);
                // Final container width is 270dp plus 20dp, converted to pixels in two parts.
                int dpToPx2 = UiUtils.dpToPx(20.0f) + cardWidth;
                linearLayout10.setLayoutParams(new RelativeLayout.LayoutParams(dpToPx2, -2));
                FrameLayout imagesListLayout = (FrameLayout) view.findViewById(R.id.siq_chat_card_images_list_layout);
                LinearLayout linearLayout13 = (LinearLayout) view.findViewById(R.id.scrollingIndicatorParent);
                linearLayout13.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(linearLayout13.getContext(), R.attr.siq_scrollingindicator_backgroundcolor), 0, 0, UiUtils.dpToPx(12.0f)));
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.siq_chat_card_images_list);
                cardViewHolder.imagesRecyclerView = recyclerView;
                recyclerView.getContext();
                // Horizontal (orientation 0, not reversed) manager stored on the holder; the
                // PagerSnapHelper makes a fling settle on one image at a time.
                cardViewHolder.imagesLayoutManager = new LinearLayoutManager(recyclerView.getContext(), 0, false);
                new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView);
                TextView textView18 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                cardViewHolder.opTitleTextView = textView18;
                TextView textView19 = (TextView) ViewTypefaceUtils.applyTypefaceAndFindView(textView18, UiUtils.regularFont, textView18, view, R.id.siq_chat_card_title_text);
                cardViewHolder.opSubTitleTextView = textView19;
                textView19.setTypeface(UiUtils.boldFont);
                TextView textView20 = (TextView) view.findViewById(R.id.siq_chat_card_subtitle_text);
                cardViewHolder.opDescTextView = textView20;
                textView20.setTypeface(UiUtils.regularFont);
                RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.siq_chat_card_actions_list);
                cardViewHolder.actionsRecyclerView = recyclerView2;
                recyclerView2.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(recyclerView2.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
                recyclerView2.getContext();
                cardViewHolder.actionsLayoutManager = new LinearLayoutManager(recyclerView2.getContext());
                // Title and description get link handling; the bold subtitle does not.
                MessageViewHolder2.enableLinks(textView18);
                MessageViewHolder2.enableLinks(textView20);
                messageViewHolder = cardViewHolder;
            } else if (i5 == 33) {
                // Carousel card with a horizontal list of items.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_multiple_product, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                CarouselCard carouselCard = new CarouselCard(view, z);
                carouselCard.maxActionCount = 0;
                carouselCard.chatFragment = chatFragment;
                LinearLayout linearLayout14 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_multiple_product_parent);
                // The carousel parent fills the width (-1), unlike the fixed-width cards; only its
                // text bubble is held to 270dp.
                linearLayout14.setLayoutParams(new RelativeLayout.LayoutParams(-1, -2));
                linearLayout14.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(linearLayout14.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), 0, 0, UiUtils.dpToPx(12.0f)));
                LinearLayout linearLayout15 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_multiple_product_layout);
                linearLayout15.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                LinearLayout linearLayout16 = (LinearLayout) view.findViewById(R.id.siq_chat_card_text_parent);
                // LinearLayout params because this bubble sits inside a LinearLayout rather than
                // the RelativeLayout container.
                linearLayout16.setLayoutParams(new LinearLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                linearLayout16.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(linearLayout16.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), 0, 0, UiUtils.dpToPx(12.0f)));
                TextView textView21 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                carouselCard.titleText = textView21;
                LinearLayout linearLayout17 = (LinearLayout) ViewTypefaceUtils.applyTypefaceAndFindView(textView21, UiUtils.regularFont, textView21, view, R.id.siq_chat_card_images_recyclerview_parent);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                // The image row gets 4dp above and 16dp below.
                layoutParams.setMargins(0, UiUtils.dpToPx(4.0f), 0, UiUtils.dpToPx(16.0f));
                linearLayout17.setLayoutParams(layoutParams);
                RecyclerView recyclerView3 = (RecyclerView) view.findViewById(R.id.siq_chat_card_images_list);
                carouselCard.itemsList = recyclerView3;
                recyclerView3.getContext();
                // Here the horizontal layout manager is installed on the list directly rather than
                // only stored on the holder.
                recyclerView3.setLayoutManager(new LinearLayoutManager(recyclerView3.getContext(), 0, false));
                messageViewHolder = carouselCard;
            } else if (i5 == 34) {
                // Dropdown card; the rest of its setup happens inline in onBindViewHolder.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_dropdown, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment18 = this.secondaryFragment;
                SelectionOptionsAdapter selectionOptionsAdapter = new SelectionOptionsAdapter(view, z);
                // Creation-time defaults: empty option lists, multiple true and zero min/max, all
                // replaced by the inputCard values when the live dropdown is bound.
                selectionOptionsAdapter.options = new ArrayList();
                selectionOptionsAdapter.items = new ArrayList<>();
                selectionOptionsAdapter.selectedOption = null;
                selectionOptionsAdapter.multiple = true;
                selectionOptionsAdapter.maxSelection = 0;
                selectionOptionsAdapter.minSelection = 0;
                selectionOptionsAdapter.selectedLabel = null;
                // Primary fragment as fragment, secondaryFragment as secondaryFragment.
                selectionOptionsAdapter.fragment = chatFragment;
                selectionOptionsAdapter.secondaryFragment = chatFragment18;
                LinearLayout linearLayout18 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_dropdown);
                selectionOptionsAdapter.cardTypeLayout = linearLayout18;
                linearLayout18.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                selectionOptionsAdapter.imageView = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView textView22 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                selectionOptionsAdapter.titleView = textView22;
                TextView textView23 = (TextView) ViewTypefaceUtils.applyTypefaceAndFindView(textView22, UiUtils.regularFont, textView22, view, R.id.siq_chat_card_dropdown_edittext);
                selectionOptionsAdapter.dropdownText = textView23;
                textView23.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(textView23.getContext(), R.attr.siq_chat_card_button_backgroundcolor), 0, 0, UiUtils.dpToPx(4.0f)));
                textView23.setTypeface(UiUtils.regularFont);
                selectionOptionsAdapter.dropdownParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_dropdown_parent);
                ImageView imageView2 = (ImageView) view.findViewById(R.id.siq_chat_card_dropdown_button);
                imageView2.setColorFilter(ThemeUtils.resolveThemeColor(imageView2.getContext(), R.attr.siq_dropdown_downarrow_iconcolor), PorterDuff.Mode.SRC_ATOP);
                messageViewHolder = selectionOptionsAdapter;
            } else if (i5 == 35) {
                // Phrases card whose suggestions go into a FlowLayout.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_phrases, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment11 = this.secondaryFragment;
                // callback and chatFragment take secondaryFragment; imageFragment takes the
                // primary fragment.
                BotCardViewHolder botCardViewHolder = new BotCardViewHolder(view, z);
                botCardViewHolder.callback = chatFragment11;
                botCardViewHolder.chatFragment = chatFragment11;
                botCardViewHolder.imageFragment = chatFragment;
                botCardViewHolder.previewImage = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                LinearLayout linearLayout19 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_phrases);
                botCardViewHolder.outerLayout = linearLayout19;
                linearLayout19.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(linearLayout19.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), 0, 0, UiUtils.dpToPx(12.0f)));
                botCardViewHolder.bubbleLayout = (LinearLayout) view.findViewById(R.id.siq_chat_card_text_parent);
                TextView textView24 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                botCardViewHolder.messageText = textView24;
                botCardViewHolder.suggestionsLayout = (FlowLayout) ViewTypefaceUtils.applyTypefaceAndFindView(textView24, UiUtils.regularFont, textView24, view, R.id.siq_phrases_flowlayout);
                messageViewHolder = botCardViewHolder;
            } else if (i5 == 36) {
                // Password input card with a visibility toggle and error text.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_widget_input_password, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment12 = this.secondaryFragment;
                PasswordInputHolder passwordInputHolder = new PasswordInputHolder(view, z);
                passwordInputHolder.chatFragment = chatFragment12;
                // widgetController is this adapter, as with the other input cards.
                passwordInputHolder.widgetController = this;
                passwordInputHolder.fragment = chatFragment;
                LinearLayout linearLayout20 = (LinearLayout) view.findViewById(R.id.siq_chat_card_type_input_password);
                passwordInputHolder.container = linearLayout20;
                linearLayout20.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
                passwordInputHolder.infoIcon = (ImageView) view.findViewById(R.id.siq_chat_card_image);
                TextView textView25 = (TextView) view.findViewById(R.id.siq_chat_card_text);
                passwordInputHolder.labelText = textView25;
                passwordInputHolder.hintLayout = (LinearLayout) ViewTypefaceUtils.applyTypefaceAndFindView(textView25, UiUtils.regularFont, textView25, view, R.id.siq_chat_card_input_password_parent);
                EditText editText4 = (EditText) view.findViewById(R.id.siq_chat_card_input_password_edittext);
                passwordInputHolder.editText = editText4;
                editText4.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(editText4.getContext(), R.attr.siq_chat_card_button_backgroundcolor), 0, 0, UiUtils.dpToPx(4.0f)));
                editText4.setTypeface(UiUtils.regularFont);
                LinearLayout linearLayout21 = (LinearLayout) view.findViewById(R.id.siq_chat_card_button);
                passwordInputHolder.submitLayout = linearLayout21;
                linearLayout21.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(linearLayout21.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
                TextView textView26 = (TextView) view.findViewById(R.id.siq_chat_card_button_text);
                // The submit text uses the theme's accent colour attribute resolved from the
                // button's context.
                textView26.setTextColor(ThemeUtils.resolveThemeColor(linearLayout21.getContext(), R.attr.colorAccent));
                textView26.setTypeface(UiUtils.boldFont);
                passwordInputHolder.toggleButton = (RelativeLayout) view.findViewById(R.id.siq_chat_card_input_password_visibilityLayout);
                ImageView imageView3 = (ImageView) view.findViewById(R.id.siq_chat_card_input_password_visibilityIcon);
                passwordInputHolder.visibilityIcon = imageView3;
                imageView3.setColorFilter(ThemeUtils.resolveThemeColor(imageView3.getContext(), R.attr.siq_chat_password_visibility_iconcolor), PorterDuff.Mode.SRC_ATOP);
                TextView textView27 = (TextView) view.findViewById(R.id.siq_chat_card_input_errorview);
                passwordInputHolder.errorText = textView27;
                textView27.setTypeface(UiUtils.regularFont);
                messageViewHolder = passwordInputHolder;
            } else if (i5 == 37) {
                // Resource-sharing card; only secondaryFragment is passed in, as callback.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_resource_sharing, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                ChatFragment chatFragment13 = this.secondaryFragment;
                ArticleHolder articleHolder = new ArticleHolder(view, z);
                articleHolder.callback = chatFragment13;
                LinearLayout linearLayout22 = (LinearLayout) view.findViewById(R.id.resourceview_parent);
                articleHolder.container = linearLayout22;
                // This card fills the parent's height (-1) at 270dp width, unlike the wrap-content
                // cards.
                linearLayout22.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -1));
                LinearLayout linearLayout23 = (LinearLayout) view.findViewById(R.id.resourceview_layout);
                // Its inner layout's background uses the general background colour attribute.
                linearLayout23.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(linearLayout23.getContext(), R.attr.siq_backgroundcolor), 0, -1, UiUtils.dpToPx(12.0f)));
                TextView textView28 = (TextView) view.findViewById(R.id.resource_type);
                articleHolder.typeLabel = textView28;
                textView28.setTextColor(ThemeUtils.resolveThemeColor(textView28.getContext(), R.attr.colorAccent));
                textView28.setTypeface(UiUtils.boldFont);
                TextView textView29 = (TextView) view.findViewById(R.id.resource_title);
                articleHolder.subtitle = textView29;
                // Title and creator colours come from two framework attributes given as raw ids.
                textView29.setTextColor(ThemeUtils.resolveThemeColor(textView29.getContext(), 16842806));
                textView29.setTypeface(UiUtils.boldFont);
                articleHolder.avatar = (ImageView) view.findViewById(R.id.creator_profile_icon);
                TextView textView30 = (TextView) view.findViewById(R.id.creator_name);
                articleHolder.title = textView30;
                textView30.setTextColor(ThemeUtils.resolveThemeColor(textView30.getContext(), 16842808));
                textView30.setTypeface(UiUtils.regularFont);
                messageViewHolder = articleHolder;
            } else {
                // Fallback for types 1 and 2 and any type not handled above: the plain text
                // layout.
                relativeLayout.addView(layoutInflater.inflate(R.layout.siq_item_msg_text, viewGroup, false));
                if (i4 == 1) {
                    z = true;
                }
                TextMessageViewHolder textMessageViewHolder = new TextMessageViewHolder(view, z);
                textMessageViewHolder.fragment = chatFragment;
                TextView textView31 = (TextView) view.findViewById(R.id.siq_msg_text);
                textMessageViewHolder.textView = textView31;
                // The line-break view is looked up through the same helper that sets the message
                // text's font.
                textMessageViewHolder.dividerView = ViewTypefaceUtils.applyTypefaceAndFindView(textView31, UiUtils.regularFont, textView31, view, R.id.siq_line_break);
                textMessageViewHolder.abuseContainer = (LinearLayout) view.findViewById(R.id.siq_system_generated_indication_icon_layout);
                textMessageViewHolder.abuseIcon = (ImageView) view.findViewById(R.id.siq_system_generated_indication_icon);
                messageViewHolder = textMessageViewHolder;
            }
            // Only bubble holders reach this point; info holders were assigned directly above.
            viewHolder = messageViewHolder;
            // Runs for every bubble holder after its branch, so a callback set inside a branch
            // ends up as secondaryFragment either way.
            messageViewHolder.callback = this.secondaryFragment;
        }
        return viewHolder;
    }

    /**
     * Each input holder is its own TextWatcher and is registered only while attached; the add here
     * and the remove in onViewDetachedFromWindow come in pairs, so recycled holders do not pile up
     * duplicate watchers on their fields.
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // First matching type wins; only these five input holders have watchers to manage.
        if (viewHolder instanceof PreChatNameHolder) {
            PreChatNameHolder preChatNameHolder = (PreChatNameHolder) viewHolder;
            preChatNameHolder.nameInput.addTextChangedListener(preChatNameHolder);
        } else if (viewHolder instanceof EmailCard) {
            EmailCard emailCard = (EmailCard) viewHolder;
            emailCard.emailInput.addTextChangedListener(emailCard);
        } else if (viewHolder instanceof InputFieldHolder) {
            InputFieldHolder inputFieldHolder = (InputFieldHolder) viewHolder;
            inputFieldHolder.input.addTextChangedListener(inputFieldHolder);
        } else if (viewHolder instanceof PhoneInputHolder) {
            PhoneInputHolder phoneInputHolder = (PhoneInputHolder) viewHolder;
            phoneInputHolder.phoneInput.addTextChangedListener(phoneInputHolder);
        } else if (viewHolder instanceof PasswordInputHolder) {
            PasswordInputHolder passwordInputHolder = (PasswordInputHolder) viewHolder;
            passwordInputHolder.editText.addTextChangedListener(passwordInputHolder);
        }
    }

    /**
     * Mirror of the attach method: the same five holder types remove the watcher they added, so a
     * detached holder stops reacting to edits in its field.
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof PreChatNameHolder) {
            PreChatNameHolder preChatNameHolder = (PreChatNameHolder) viewHolder;
            preChatNameHolder.nameInput.removeTextChangedListener(preChatNameHolder);
        } else if (viewHolder instanceof EmailCard) {
            EmailCard emailCard = (EmailCard) viewHolder;
            emailCard.emailInput.removeTextChangedListener(emailCard);
        } else if (viewHolder instanceof InputFieldHolder) {
            InputFieldHolder inputFieldHolder = (InputFieldHolder) viewHolder;
            inputFieldHolder.input.removeTextChangedListener(inputFieldHolder);
        } else if (viewHolder instanceof PhoneInputHolder) {
            PhoneInputHolder phoneInputHolder = (PhoneInputHolder) viewHolder;
            phoneInputHolder.phoneInput.removeTextChangedListener(phoneInputHolder);
        } else if (viewHolder instanceof PasswordInputHolder) {
            PasswordInputHolder passwordInputHolder = (PasswordInputHolder) viewHolder;
            passwordInputHolder.editText.removeTextChangedListener(passwordInputHolder);
        }
    }

    /**
     * Called when a holder returns to the pool: after the base handling, typing indicators have
     * their dot scale reset and image cards drop their drawable, so a reused holder starts without
     * the previous row's state.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Other holder types keep their state until the next bind overwrites it.
        if (viewHolder instanceof PulseViewHolder) {
            ((PulseViewHolder) viewHolder).resetScale();
        } else if (viewHolder instanceof CardViewHolder2) {
            ((CardViewHolder2) viewHolder).cardImage.setImageDrawable(null);
        }
    }
}
