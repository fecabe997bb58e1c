/*
 * Feeds the rows of a chat-message Cursor into a RecyclerView, one bubble per row, and picks a
 * view holder class from each row's TYPE column and its SENDER. getItemViewType packs the side and
 * the message type into one integer. onCreateViewHolder unpacks that integer to inflate a left or
 * right base layout plus a type-specific content layout. onBindViewHolder reads the row and its
 * two cursor neighbours to decide grouping (avatar, name, time, spacing), then hands the message
 * to the holder's render method. The cursor, chat, reverse flag and tapped-time position are
 * shared mutable state, and changeCursor swaps the first three together.
 */
package com.zoho.livechat.android.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesAttachmentViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesAudioViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesBaseViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesFeedbackViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesImageViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesInfoViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesInlineFormViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesLocationViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesRequestLogViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesTextViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesTypingViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetArticlesViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetCalendarViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetDropDownViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetHappinessRatingViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetImageViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetInputEmailViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetInputNameViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetInputPhoneViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetInputUrlViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetLikeRatingViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetLinksViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetLocationViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetMutipleProductViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetPhrasesViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetSelectionViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetSingleProductViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetSliderViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetStarRatingViewHolder;
import com.zoho.livechat.android.ui.adapters.viewholder.MessagesWidgetTimeslotViewHolder;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.Hashtable;

import x0.g.a.b.c;

/**
 * Holds no list of its own: the item count, view types and bound data all come from
 * messagescursor. That cursor is repositioned by every call that touches a row, so any code that
 * reads it must move it to the wanted row first.
 */
public class MessagesAdapter extends RecyclerView.e<RecyclerView.z> {

    /**
     * Constants for decoding view types. CHAT_LEFT and CHAT_RIGHT are compared against viewType /
     * 100, while INFO is a complete view-type value on its own and is checked before any division.
     */
    public static class ViewTypes {

        public static final int CHAT_RIGHT = 2;
        public static final int CHAT_LEFT = 1;
        public static final int INFO = 3;
    }

    /**
     * Handed to holders only inside onCreateViewHolder, so it must be set through
     * setWidgetListener before the list creates holders; holders built earlier keep the value they
     * were given.
     */
    public MessagesWidgetListener widgetListener;
    /**
     * Source of every row. It may be null, in which case getItemCount reports zero and no rows are
     * bound.
     */
    public Cursor messagescursor;
    /**
     * Passed unchanged to each render call and replaced together with the cursor in changeCursor.
     */
    public SalesIQChat chat;
    public MessagesItemClickListener itemClickListener;
    /**
     * Built once in the constructor and shared by every MessagesImageViewHolder this adapter
     * creates.
     */
    public c displayImageOptions;
    /**
     * When true, the neighbours used for grouping are swapped: the row at position+1 counts as the
     * previous message and position-1 as the next.
     */
    public boolean reverselayout;
    /**
     * Adapter position whose time row is forced visible after a tap, or -1 when none. Only
     * showTime changes it.
     */
    public int currenttimeposition = -1;
    /**
     * Starts null and is replaced only through setInputWidgetData, so getInputWidgetData returns
     * null until that has been called.
     */
    public Hashtable<String, String> inputWidgetData = null;

    /**
     * Stores the given cursor, chat, layout direction and listener as they are. The listener later
     * serves taps and long presses and is handed to most holders.
     */
    public MessagesAdapter(Cursor cursor, SalesIQChat chat, boolean reverselayout, MessagesItemClickListener itemClickListener) {
        super();
        messagescursor = cursor;
        this.chat = chat;
        this.itemClickListener = itemClickListener;
        this.reverselayout = reverselayout;

        // The three builder flags and the RGB_565 bitmap config are set once; the object built
        // here is the one given to image holders.
        c.b builder = new c.b();
        builder.h = true;
        builder.i = true;
        builder.m = true;
        builder.a(Bitmap.Config.RGB_565);
        displayImageOptions = builder.a();

    }

    /**
     * Toggles the forced time display. Starting from -1, tapping row 4 stores 4 and redraws 4.
     * Tapping 4 again finds the old value equal to the new one, resets to -1 and redraws 4.
     * Tapping 6 while 4 is stored stores 6 and redraws both 6 and 4, so row 4 can hide its time
     * again.
     */
    private void showTime(int position) {
        int prevtimeposition = currenttimeposition;
        currenttimeposition = position;
        // A second tap on the same row clears the selection instead of keeping it.
        if (prevtimeposition == currenttimeposition) {
            currenttimeposition = -1;
        }
        // A position of -1, which getAdapterPosition returns for a holder no longer tied to a row,
        // updates the field but triggers no redraw.
        if (position != -1) {
            notifyItemChanged(position);
            // The old row is redrawn only when one was set, so its time can fall back to the
            // grouping rule.
            if (prevtimeposition != -1) {
                notifyItemChanged(prevtimeposition);
            }
        }
    }

    /**
     * Swaps the cursor, chat and layout direction in one step and redraws everything, because view
     * types and grouping depend on all three. The old cursor is not closed here.
     */
    public void changeCursor(Cursor newcursor, SalesIQChat salesIQChat, boolean reversechat) {
        messagescursor = newcursor;
        chat = salesIQChat;
        reverselayout = reversechat;
        notifyDataSetChanged();
    }

    public Hashtable<String, String> getInputWidgetData() {
        return inputWidgetData;
    }

    @Override
    public int getItemCount() {
        // A null cursor yields an empty list.
        return messagescursor == null ? 0 : messagescursor.getCount();
    }

    /**
     * Packs side and content type into one int that onCreateViewHolder splits again; for any
     * non-negative TYPE, the side-encoded values are at least 100 and so never equal INFO.
     */
    @Override
    public int getItemViewType(int position) {
        // Moves the shared cursor; later readers must reposition it themselves.
        messagescursor.moveToPosition(position);
        // The cursor must contain a TYPE column for this read to succeed.
        int mtype = messagescursor.getInt(messagescursor.getColumnIndex("TYPE"));
        int type = mtype;

        // Hundreds digit selects the side (1 = operator/left, 2 = visitor/right), the rest is the message type
        if (type == 5) {
            // TYPE 5 rows share one view type whatever their sender, and are bound by
            // MessagesInfoViewHolder.
            type = ViewTypes.INFO;
        } else {
            String sender = messagescursor.getString(messagescursor.getColumnIndex("SENDER"));
            // TYPE 1 always goes to the right side; any other type goes right only when SENDER
            // starts with "$". Examples: TYPE 3 from "$x" gives 203, TYPE 3 from any other sender
            // gives 103, TYPE 1 gives 201, and TYPE 5 gives 3.
            if (type == 1 || (sender != null && sender.startsWith("$"))) {
                type += 200;
            } else {
                type += 100;
            }
        }
        return type;
    }

    /**
     * Builds neighbour messages first, then the row itself, then applies grouping, padding and
     * listeners before dispatching to render.
     */
    @Override
    public void onBindViewHolder(RecyclerView.z viewHolder, int position) {

        // Both stay null at the ends of the list, and each grouping check below treats null as a
        // break in a run.
        SalesIQMessage prevmessage = null;
        SalesIQMessage nextmessage = null;

        // In reverse mode, position+1 is the previous row. The last position therefore has no
        // previous row and position 0 has no next row.
        if (reverselayout) {
            if (position != getItemCount() - 1) {
                messagescursor.moveToPosition(position + 1);
                prevmessage = new SalesIQMessage(messagescursor);
            }
            if (position != 0) {
                messagescursor.moveToPosition(position - 1);
                nextmessage = new SalesIQMessage(messagescursor);
            }
        } else {
            if (position != 0) {
                messagescursor.moveToPosition(position - 1);
                prevmessage = new SalesIQMessage(messagescursor);
            }
            if (position != getItemCount() - 1) {
                messagescursor.moveToPosition(position + 1);
                nextmessage = new SalesIQMessage(messagescursor);
            }
        }

        // Must come after the neighbour reads, since those move the shared cursor. The render
        // calls below also use messagescursor.isFirst(), which depends on this position.
        messagescursor.moveToPosition(position);
        SalesIQMessage message = new SalesIQMessage(messagescursor);

        // Info rows skip all grouping, padding and listener setup and render from the message
        // alone.
        if (viewHolder instanceof MessagesInfoViewHolder) {
            ((MessagesInfoViewHolder) viewHolder).render(message);
        } else {
            MessagesBaseViewHolder viewholder = (MessagesBaseViewHolder) viewHolder;

            // The avatar is reset to GONE on each bind so a recycled holder never keeps a stale
            // one. It is shown only for left-side holders, and only when operator images are
            // enabled.
            viewholder.setAvatarVisibility(View.GONE);
            if (LiveChatUtil.canShowOperatorImageInChat()) {
                if (viewholder.isLeft()) {
                    // A left message that follows another from the same sender gets INVISIBLE
                    // rather than GONE, which keeps its space so bubbles in a run stay aligned. A
                    // preceding TYPE 5 row breaks the run.
                    if (prevmessage != null && LiveChatUtil.getString(prevmessage.getSender()).equals(message.getSender()) && prevmessage.getMtype() != 5) {
                        viewholder.setAvatarVisibility(View.INVISIBLE);
                    } else {
                        viewholder.setAvatarVisibility(View.VISIBLE);
                    }
                }
            }

            // Typing holders never show the time. Otherwise a tapped row always shows it, and any
            // other row shows it only when the next row is absent, is TYPE 5, or comes from a
            // different sender.
            if (viewholder instanceof MessagesTypingViewHolder) {
                viewholder.setTimeContainerVisibility(View.GONE);
            } else if (currenttimeposition == position) {
                viewholder.setTimeContainerVisibility(View.VISIBLE);
            } else {
                if (nextmessage != null && LiveChatUtil.getString(nextmessage.getSender()).equals(message.getSender()) && nextmessage.getMtype() != 5) {
                    viewholder.setTimeContainerVisibility(View.GONE);
                } else {
                    viewholder.setTimeContainerVisibility(View.VISIBLE);
                }
            }

            // The name shows only on the first message of a run. Example without reverse:
            // same-sender rows at 0, 1 and 2 show the name on 0 and the time on 2, with 4 dp
            // bottom spacing on 0 and 1 and 16 dp on 2.
            if (prevmessage != null && LiveChatUtil.getString(prevmessage.getSender()).equals(message.getSender()) && prevmessage.getMtype() != 5) {
                viewholder.setNameContainerVisibility(View.GONE);
            } else {
                viewholder.setNameContainerVisibility(View.VISIBLE);
            }

            // Set again on each bind so a recycled holder's listener refers to this holder.
            // getAdapterPosition is read at tap time, so the position stays correct if rows shift
            // after binding. Nothing happens when itemClickListener is null.
            viewholder.getMsgParentView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        showTime(viewHolder.getAdapterPosition());
                    }
                }
            });

            // The default spacing separates runs; it shrinks to 4 dp when the next row continues
            // the same run.
            int bottompadding = DeviceConfig.dpToPx(16);

            if (nextmessage != null && LiveChatUtil.getString(nextmessage.getSender()).equals(message.getSender()) && nextmessage.getMtype() != 5) {
                bottompadding = DeviceConfig.dpToPx(4);
            }
            // TYPE 32 and 33 rows always get 4 dp, whatever follows them.
            if (message.getMtype() == 32 || message.getMtype() == 33) {
                bottompadding = DeviceConfig.dpToPx(4);
            }

            viewholder.setMarginBottom(bottompadding);

            // Reports the message read at bind time, and returns true so the long press is
            // consumed.
            viewholder.getMsgParentView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View p1) {
                    itemClickListener.onMessageLongClick(message);
                    return true;
                }
            });

            // Each TYPE branch casts to the holder class that onCreateViewHolder builds for the
            // same type, so the two mappings must change together or the cast fails with
            // ClassCastException. messagescursor.isFirst() is true only for cursor row 0,
            // regardless of reverselayout.
            if (message.getMtype() == 1 || message.getMtype() == 2) {

                // TYPE 1 and 2 share the text holder, whose background is hidden whenever
                // MarkDownUtil.isLineBreak returns true for the message text.
                MessagesTextViewHolder holder = (MessagesTextViewHolder) viewHolder;

                holder.setHideBackground(MarkDownUtil.isLineBreak(message.getText()));

                ((MessagesTextViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 3) {
                ((MessagesImageViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 4) {
                ((MessagesAttachmentViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 7) {
                ((MessagesAudioViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 24) {
                ((MessagesLocationViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 23) {
                ((MessagesTypingViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 25) {
                ((MessagesFeedbackViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 26) {
                ((MessagesRequestLogViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 31) {
                ((MessagesInlineFormViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 9 || message.getMtype() == 13) {
                ((MessagesWidgetSelectionViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 11) {
                ((MessagesWidgetHappinessRatingViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 12) {
                ((MessagesWidgetLikeRatingViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 14 || message.getMtype() == 16) {
                ((MessagesWidgetCalendarViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 17 || message.getMtype() == 18) {
                ((MessagesWidgetTimeslotViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 15) {
                ((MessagesWidgetStarRatingViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 20 || message.getMtype() == 21) {
                ((MessagesWidgetSliderViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 19) {
                ((MessagesWidgetLocationViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 10) {
                ((MessagesWidgetLinksViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 8) {
                ((MessagesWidgetImageViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 22) {
                ((MessagesWidgetArticlesViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 27) {
                ((MessagesWidgetInputNameViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 28) {
                ((MessagesWidgetInputEmailViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 30) {
                ((MessagesWidgetInputUrlViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            } else if (message.getMtype() == 29) {
                ((MessagesWidgetInputPhoneViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            }  else if (message.getMtype() == 32) {
                ((MessagesWidgetSingleProductViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            }  else if (message.getMtype() == 33) {
                ((MessagesWidgetMutipleProductViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            }  else if (message.getMtype() == 34) {
                ((MessagesWidgetDropDownViewHolder) viewHolder).render(chat, message, messagescursor.isFirst());
            }  else if(message.getMtype() == 35) {
                ((MessagesWidgetPhrasesViewHolder) viewHolder).render(chat, message, messagescursor.isFirst()); }
        }
    }

    /**
     * Produces one of two shapes: a standalone info item, or a base bubble with a content view
     * added to siq_msg_container, wrapped in the matching holder.
     */
    @Override
    public RecyclerView.z onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        // Every path below assigns this: INFO has its own branch, and content types without a case
        // fall to the default.
        RecyclerView.z viewHolder = null;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (viewType == ViewTypes.INFO) {
            View itemHolder = inflater.inflate(R.layout.siq_item_msg_info, parent, false);
            viewHolder = new MessagesInfoViewHolder(itemHolder);
        } else {
            // Splits the packed view type: 203 gives side 2 and content type 3 (image holder); 115
            // gives side 1 and content type 15 (star rating holder). From here on, viewType holds
            // only the content type.
            int type = viewType / 100;
            viewType = viewType % 100;

            View itemHolder;

            // Left and right bases differ in layout and in the container background colour, which
            // comes from the operator or visitor colour attribute of the item's theme. Any side
            // value other than CHAT_LEFT gets the right layout.
            if (type == ViewTypes.CHAT_LEFT) {
                itemHolder = inflater.inflate(R.layout.siq_item_msg_base_left, parent, false);
                RelativeLayout msgcontainer = itemHolder.findViewById(R.id.siq_msg_container);
                msgcontainer.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(itemHolder.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), DeviceConfig.dpToPx(12), 0, 0));
            } else {
                itemHolder = inflater.inflate(R.layout.siq_item_msg_base_right, parent, false);
                RelativeLayout msgcontainer = itemHolder.findViewById(R.id.siq_msg_container);
                msgcontainer.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(itemHolder.getContext(), R.attr.siq_chat_message_backgroundcolor_visitor), DeviceConfig.dpToPx(12), 0, 0));
            }

            // Looks up the same container again so both branches share one reference for adding
            // the content view.
            RelativeLayout msgcontainerlayout = itemHolder.findViewById(R.id.siq_msg_container);
            switch (viewType) {
                // Any content type without its own case, including 1 and 2, gets the text content
                // and holder.
                default:
                    View msgtextview = inflater.inflate(R.layout.siq_item_msg_text, parent, false);
                    msgcontainerlayout.addView(msgtextview);
                    viewHolder = new MessagesTextViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                case 3:
                    View msgImageView = inflater.inflate(R.layout.siq_item_msg_img, parent, false);
                    msgcontainerlayout.addView(msgImageView);
                    viewHolder = new MessagesImageViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, displayImageOptions, itemClickListener);
                    break;
                case 4:
                    View attview = inflater.inflate(R.layout.siq_item_msg_att, parent, false);
                    msgcontainerlayout.addView(attview);
                    viewHolder = new MessagesAttachmentViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                case 7:
                    View audioview = inflater.inflate(R.layout.siq_item_msg_audio, parent, false);
                    msgcontainerlayout.addView(audioview);
                    viewHolder = new MessagesAudioViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                case 23:
                    // The typing content comes from one of two layouts, chosen by the theme's
                    // typing-indicator style; the holder class is the same either way.
                    if (ResourceUtil.getTypingIndicatorStyle(msgcontainerlayout.getContext()) == 0) {
                        View typing0View = inflater.inflate(R.layout.siq_item_typing_style0, parent, false);
                        msgcontainerlayout.addView(typing0View);
                    } else {
                        View typing1View = inflater.inflate(R.layout.siq_item_typing_style1, parent, false);
                        msgcontainerlayout.addView(typing1View);
                    }
                    viewHolder = new MessagesTypingViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT);
                    break;
                case 24:
                    View locationview = inflater.inflate(R.layout.siq_item_msg_location, parent, false);
                    msgcontainerlayout.addView(locationview);
                    viewHolder = new MessagesLocationViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT);
                    break;
                case 25:
                    View feedbackview = inflater.inflate(R.layout.siq_item_msg_feedback, parent, false);
                    msgcontainerlayout.addView(feedbackview);
                    viewHolder = new MessagesFeedbackViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT);
                    break;
                case 26:
                    View requestLogView = inflater.inflate(R.layout.siq_item_msg_requestlog, parent, false);
                    msgcontainerlayout.addView(requestLogView);
                    viewHolder = new MessagesRequestLogViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                case 31:
                    // Inline forms reuse the request-log content layout with their own holder.
                    View inlineformview = inflater.inflate(R.layout.siq_item_msg_requestlog, parent, false);
                    msgcontainerlayout.addView(inlineformview);
                    viewHolder = new MessagesInlineFormViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                // Paired types share one layout and holder, and viewType is passed so the holder
                // can tell them apart. The pairs 14/16, 17/18 and 20/21 work the same way, and
                // type 19 also receives viewType.
                case 9:
                case 13:
                    View selectionview = inflater.inflate(R.layout.siq_item_msg_widget_selection, parent, false);
                    msgcontainerlayout.addView(selectionview);
                    viewHolder = new MessagesWidgetSelectionViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, viewType, itemClickListener);
                    break;
                case 11:
                    View happyorsadview = inflater.inflate(R.layout.siq_item_msg_widget_happiness_rating, parent, false);
                    msgcontainerlayout.addView(happyorsadview);
                    viewHolder = new MessagesWidgetHappinessRatingViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, itemClickListener);
                    break;
                case 12:
                    View likeordislikeview = inflater.inflate(R.layout.siq_item_msg_widget_like_rating, parent, false);
                    msgcontainerlayout.addView(likeordislikeview);
                    viewHolder = new MessagesWidgetLikeRatingViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, itemClickListener);
                    break;
                case 15:
                    View starview = inflater.inflate(R.layout.siq_item_msg_widget_star_rating, parent, false);
                    msgcontainerlayout.addView(starview);
                    viewHolder = new MessagesWidgetStarRatingViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, itemClickListener);
                    break;
                case 14:
                case 16:
                    View calendarview = inflater.inflate(R.layout.siq_item_msg_widget_calendar, parent, false);
                    msgcontainerlayout.addView(calendarview);
                    viewHolder = new MessagesWidgetCalendarViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, viewType, itemClickListener);
                    break;
                case 17:
                case 18:
                    View timeslotview = inflater.inflate(R.layout.siq_item_msg_widget_timeslot, parent, false);
                    msgcontainerlayout.addView(timeslotview);
                    viewHolder = new MessagesWidgetTimeslotViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, viewType, itemClickListener);
                    break;
                case 20:
                case 21:
                    View sliderview = inflater.inflate(R.layout.siq_item_msg_widget_slider, parent, false);
                    msgcontainerlayout.addView(sliderview);
                    viewHolder = new MessagesWidgetSliderViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, viewType, itemClickListener);
                    break;
                case 19:
                    View locationsharewview = inflater.inflate(R.layout.siq_item_msg_widget_location, parent, false);
                    msgcontainerlayout.addView(locationsharewview);
                    viewHolder = new MessagesWidgetLocationViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, viewType, itemClickListener);
                    break;
                case 10:
                    View linksview = inflater.inflate(R.layout.siq_item_msg_widget_links, parent, false);
                    msgcontainerlayout.addView(linksview);
                    viewHolder = new MessagesWidgetLinksViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                case 8:
                    View imageoptionsview = inflater.inflate(R.layout.siq_item_msg_widget_image, parent, false);
                    msgcontainerlayout.addView(imageoptionsview);
                    viewHolder = new MessagesWidgetImageViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                case 22:
                    View articlesview = inflater.inflate(R.layout.siq_item_msg_widget_articles, parent, false);
                    msgcontainerlayout.addView(articlesview);
                    viewHolder = new MessagesWidgetArticlesViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                case 27:
                    View nameview = inflater.inflate(R.layout.siq_item_msg_widget_input_name, parent, false);
                    msgcontainerlayout.addView(nameview);
                    // The input widgets (types 27 to 30) and the dropdown (34) receive the adapter
                    // itself along with the widget listener.
                    viewHolder = new MessagesWidgetInputNameViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, this);
                    break;
                case 28:
                    View emailview = inflater.inflate(R.layout.siq_item_msg_widget_input_email, parent, false);
                    msgcontainerlayout.addView(emailview);
                    viewHolder = new MessagesWidgetInputEmailViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, this);
                    break;
                case 29:
                    View phoneview = inflater.inflate(R.layout.siq_item_msg_widget_input_phone, parent, false);
                    msgcontainerlayout.addView(phoneview);
                    viewHolder = new MessagesWidgetInputPhoneViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, this);
                    break;
                case 30:
                    View urlview = inflater.inflate(R.layout.siq_item_msg_widget_input_url, parent, false);
                    msgcontainerlayout.addView(urlview);
                    viewHolder = new MessagesWidgetInputUrlViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, this);
                    break;
                case 32:
                    View singleproductlistview = inflater.inflate(R.layout.siq_item_msg_widget_single_product, parent, false);
                    msgcontainerlayout.addView(singleproductlistview);
                    viewHolder = new MessagesWidgetSingleProductViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                case 33:
                    View multipleproductlistview = inflater.inflate(R.layout.siq_item_msg_widget_multiple_product, parent, false);
                    msgcontainerlayout.addView(multipleproductlistview);
                    viewHolder = new MessagesWidgetMutipleProductViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, itemClickListener);
                    break;
                case 34:
                    View dropdownlistview = inflater.inflate(R.layout.siq_item_msg_widget_dropdown, parent, false);
                    msgcontainerlayout.addView(dropdownlistview);
                    viewHolder = new MessagesWidgetDropDownViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener,this, itemClickListener);
                    break;
                case 35:
                    View phrasesView = inflater.inflate(R.layout.siq_item_msg_widget_phrases, parent, false);
                    msgcontainerlayout.addView(phrasesView);
                    viewHolder = new MessagesWidgetPhrasesViewHolder(itemHolder, type == ViewTypes.CHAT_LEFT, widgetListener, itemClickListener);
                    break;
            }

            ((MessagesBaseViewHolder) viewHolder).setWidgetListener(widgetListener);

        }

        // Never null: the INFO branch and the default case together cover every view type.
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.z holder) {
        // The four text-input holders have their watchers enabled only while attached.
        // onViewDetachedFromWindow disables them again, so the two methods must list the same
        // classes.
        if (holder instanceof MessagesWidgetInputNameViewHolder) {
            ((MessagesWidgetInputNameViewHolder) holder).enableTextWatcher();
        } else if (holder instanceof MessagesWidgetInputEmailViewHolder) {
            ((MessagesWidgetInputEmailViewHolder) holder).enableTextWatcher();
        } else if (holder instanceof MessagesWidgetInputUrlViewHolder) {
            ((MessagesWidgetInputUrlViewHolder) holder).enableTextWatcher();
        } else if (holder instanceof MessagesWidgetInputPhoneViewHolder) {
            ((MessagesWidgetInputPhoneViewHolder) holder).enableTextWatcher();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.z holder) {
        // Mirror of onViewAttachedToWindow for the same four holder classes.
        if (holder instanceof MessagesWidgetInputNameViewHolder) {
            ((MessagesWidgetInputNameViewHolder) holder).disableTextWatcher();
        } else if (holder instanceof MessagesWidgetInputEmailViewHolder) {
            ((MessagesWidgetInputEmailViewHolder) holder).disableTextWatcher();
        } else if (holder instanceof MessagesWidgetInputUrlViewHolder) {
            ((MessagesWidgetInputUrlViewHolder) holder).disableTextWatcher();
        } else if (holder instanceof MessagesWidgetInputPhoneViewHolder) {
            ((MessagesWidgetInputPhoneViewHolder) holder).disableTextWatcher();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.z holder) {
        // After the base call, typing holders stop their animation and widget image holders get
        // their recycle call; other holders need no cleanup here.
        super.onViewRecycled(holder);
        if (holder instanceof MessagesTypingViewHolder) {
            ((MessagesTypingViewHolder) holder).clearAnimation();
        } else if (holder instanceof MessagesWidgetImageViewHolder) {
            ((MessagesWidgetImageViewHolder) holder).recycle();
        }
    }

    /**
     * Stores the given map itself as the new value, replacing the previous one.
     */
    public void setInputWidgetData(Hashtable<String, String> data) {
        inputWidgetData = data;
    }

    /**
     * Affects only holders created after this call, since the listener is handed over in
     * onCreateViewHolder and not on bind.
     */
    public void setWidgetListener(MessagesWidgetListener Listener) {
        this.widgetListener = Listener;
    }

}
