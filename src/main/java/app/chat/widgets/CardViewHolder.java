/*
 * Renders a chat message as a card with the record's text, a horizontal strip of images, a title,
 * a description and a list of action buttons. bind clears both inner lists first. It then uses the
 * record's display card to install an ImagesAdapter over the card elements and an ActionsAdapter
 * over the actions left after unregistered client actions are dropped. Action rows read their
 * state from the shared ActionStore.actions list, where each entry maps a message id to a
 * ChatSummary. A matching summary with no departmentName shows a spinner, and one with a
 * departmentName shows a colored status label and is then removed. onFinish marks a matching entry
 * as timed out and redraws the action list.
 */
package app.chat.widgets;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat2.ChatSummary;
import app.chat2.ClientActions;
import app.chat.ChatUtils;
import common.LogSettings;
import app.chat.ThemeUtils;
import store.ActionStore;
import helpers.ScrollingIndicatorListener;
import app.image.ImageLoader;
import app.chat.messages.MessageAdapter;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.chat3.UiUtils;
import views.LayoutInflaterUtils;

import com.zoho.commons.PagerScrollingIndicator;
import com.zoho.expense.R;
import com.zoho.livechat.android.listeners.LoaderTimerListener;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

public final class CardViewHolder extends MessageViewHolder2 {
    public ChatFragment chatFragment;
    /**
     * Index into the card's elements that ActionsAdapter uses to pick the card id for client
     * actions.
     */
    public int messageIndex;
    /**
     * Latest adapter set on the actions list; onFinish redraws through this field, so it follows
     * whichever card this holder bound last.
     */
    public ActionsAdapter actionsAdapter;
    public LinearLayoutManager actionsLayoutManager;
    public RecyclerView actionsRecyclerView;
    public LinearLayoutManager imagesLayoutManager;
    public RecyclerView imagesRecyclerView;
    public TextView opTitleTextView;
    public TextView opSubTitleTextView;
    public TextView opDescTextView;
    /**
     * Scroll listener currently attached to imagesRecyclerView, kept so the next image bind can
     * detach it before adding a new one.
     */
    private RecyclerView.OnScrollListener imagesScrollListener;

    public CardViewHolder(View itemView, boolean isOperator) {
        super(itemView, isOperator);
    }

    @Override
    public final void bind(ChatSession chat, ChatRecord record, boolean isOperator) {
        // The base bind runs first and both adapters are cleared before anything else, so a
        // recycled holder never keeps a previous card's images or actions when the new record has
        // no card or no elements.
        super.bind(chat, record, isOperator);
        MessageAdapter.applyMessageText(opTitleTextView, record.text, this.isOperator);
        imagesRecyclerView.setAdapter(null);
        actionsRecyclerView.setAdapter(null);
        if (record.msgMeta != null) {
            RichMessage.DisplayCard displayCard = record.msgMeta.displayCard;
            if (displayCard != null) {
                // The image strip is filled only when there is at least one element; a null or
                // empty list leaves it without an adapter.
                if (displayCard.elements != null && displayCard.elements.size() > 0) {
                    LinearLayoutManager linearLayoutManager = imagesLayoutManager;
                    RecyclerView recyclerView = imagesRecyclerView;
                    recyclerView.setLayoutManager(linearLayoutManager);
                    recyclerView.setAdapter(new ImagesAdapter(displayCard, record));
                    PagerScrollingIndicator pagerScrollingIndicator = itemView.findViewById(R.id.scrollingIndicator);
                    pagerScrollingIndicator.b(recyclerView, new ScrollingIndicatorListener());
                }
                // The card title goes to the subtitle view and the card subtitle to the
                // description view, the latter through applyMessageText with the operator flag
                // forced to true.
                String str = displayCard.title;
                opSubTitleTextView.setText(str);
                String str2 = displayCard.subtitle;
                MessageAdapter.applyMessageText(opDescTextView, str2, true);
                ArrayList arrayList = displayCard.actions;
                if (arrayList != null) {
                    // Drop client actions that are not registered
                    for (int index = arrayList.size() - 1; index >= 0; index--) {
                        // Walking from the end means remove(index) only shifts entries already
                        // visited. Removal edits displayCard.actions in place, so the record keeps
                        // the filtered list. For example, [url, client_action "a" not in
                        // ClientActions.names, client_action "b" in it] becomes [url,
                        // client_action "b"]. Null entries and other types are kept.
                        Hashtable h = (Hashtable) arrayList.get(index);
                        if (h != null && "client_action".equalsIgnoreCase(ChatUtils.asString(h.get("type")))) {
                            String clientActionName = ChatUtils.asString(h.get("clientaction_name"));
                            if (!ClientActions.names.contains(clientActionName)) {
                                arrayList.remove(index);
                            }
                        }
                    }
                    // With every action filtered out, no adapter is set here, and the list stays
                    // empty because the adapter was cleared at the start of bind.
                    if (arrayList.size() > 0) {
                        LinearLayoutManager linearLayoutManager2 = actionsLayoutManager;
                        RecyclerView recyclerView2 = actionsRecyclerView;
                        recyclerView2.setLayoutManager(linearLayoutManager2);
                        // Keeping the adapter in the field lets onFinish call notifyDataSetChanged
                        // on it.
                        actionsAdapter = new ActionsAdapter(arrayList, displayCard, record);
                        recyclerView2.setAdapter(actionsAdapter);
                    }
                }
            }
        }
    }

    /**
     * Lists the card's action buttons. As a LoaderTimerListener it also receives onFinish, which
     * turns the stored summary of a client action into a timeout.
     */
    public final class ActionsAdapter extends RecyclerView.Adapter implements LoaderTimerListener {
        public final ArrayList actions;
        public final RichMessage.DisplayCard card;
        public final ChatRecord message;

        public ActionsAdapter(ArrayList actions, RichMessage.DisplayCard displayCard, ChatRecord message) {
            this.actions = actions;
            this.card = displayCard;
            this.message = message;
        }

        // Removes the stored state of a client action and, unless removeOnly is set, appends the given one
        public static void replaceAction(Hashtable hashTable, ChatRecord chatRecord, String name, String label, String actionName, boolean removeOnly) {
            ArrayList<Hashtable> actionList = ActionStore.actions;
            for (int index = 0; index < actionList.size(); index++) {
                Hashtable h = actionList.get(index);
                if (h != null) {
                    ChatSummary chatSummary = (ChatSummary) h.get(chatRecord.msgId);
                    // An entry matches when the summary stored under the record's msgId has
                    // attenderId equal to actionName, attenderEmail equal to label and
                    // attenderName equal to name. Only the first match is handled, and a
                    // replacement is appended at the end, so the entry's position in the list
                    // changes.
                    if (chatSummary != null && chatSummary.attenderId.equals(actionName) && chatSummary.attenderEmail.equals(label) && chatSummary.attenderName.equals(name)) {
                        actionList.remove(index);
                        if (!removeOnly) {
                            actionList.add(hashTable);
                        }
                        ActionStore.actions = actionList;
                        return;
                    }
                }
            }
        }

        @Override
        public final int getItemCount() {
            ArrayList arrayList = this.actions;
            // A null action list counts as zero rows.
            if (arrayList == null) {
                return 0;
            }
            return arrayList.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
            Hashtable h;
            String label;
            String name;
            String type;
            String cardId = null;
            try {
                // If the position is out of range or the entry is not a Hashtable, the row is
                // blanked with an empty label, no spinner and no click handler.
                h = (Hashtable) this.actions.get(position);
                label = (String) h.get("label");
                name = (String) h.get("name");
                type = (String) h.get("type");
            } catch (Exception exception) {
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean logEnabled = LogSettings.enabled;
                actionViewHolder.labelView.setText("");
                actionViewHolder.progressBar.setVisibility(View.GONE);
                actionViewHolder.actionsParent.setOnClickListener(null);
                return;
            }
            try {
                // The element at the outer holder's messageIndex supplies the card id. When that
                // index is outside elements, or the cast fails, the card id stays null.
                cardId = (String) ((Hashtable) this.card.elements.get(messageIndex)).get("id");
            } catch (Exception exception) {
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean logEnabled = LogSettings.enabled;
            }

            try {
                // Holders are recycled, so every bind first resets the row to a plain label in the
                // theme accent color with no spinner and no listener, before the type decides the
                // rest. If type is null, the equalsIgnoreCase call throws, the catch below absorbs
                // it, and the divider keeps its previous visibility.
                actionViewHolder.labelView.setText(label);
                actionViewHolder.labelView.setVisibility(0);
                int accentColor = ThemeUtils.resolveThemeColor(actionViewHolder.labelView.getContext(), R.attr.colorAccent);
                actionViewHolder.labelView.setTextColor(accentColor);
                actionViewHolder.progressBar.setVisibility(View.GONE);
                actionViewHolder.actionsParent.setOnClickListener(null);

                // A url action opens its "link" value through UrlClickListener; types other than
                // url and client_action get no click handler.
                if (type.equalsIgnoreCase("url")) {
                    String link = (String) h.get("link");
                    actionViewHolder.actionsParent.setOnClickListener(new UrlClickListener(link));
                } else if (type.equalsIgnoreCase("client_action")) {
                    String actionName = (String) h.get("clientaction_name");
                    // The stored list is scanned for this message's summary of this action, and
                    // the loop stops at the first match. Each non-null map without a match hides
                    // the spinner.
                    ArrayList<Hashtable> actionList = ActionStore.actions;
                    if (actionList != null && actionList.size() > 0) {
                        for (int index = 0; index < actionList.size(); index++) {
                            Hashtable h2 = actionList.get(index);
                            if (h2 != null) {
                                ChatSummary key = (ChatSummary) h2.get(this.message.msgId);
                                if (key != null && key.attenderId.equals(actionName) && key.attenderEmail.equals(label) && key.attenderName.equals(name)) {
                                    // A non-null departmentName means the action has finished. The
                                    // label shows chatStatus, except that "Timeout" becomes the
                                    // localized timed-out text. It is colored by outcome:
                                    // "success" gets one fixed color, "failure" or "timeout"
                                    // another, and any other value keeps the accent color. With
                                    // chatStatus null, the text and color stay at their reset
                                    // values.
                                    if (key.departmentName != null) {
                                        actionViewHolder.labelView.setVisibility(View.VISIBLE);
                                        if (key.chatStatus != null) {
                                            String str = key.chatStatus;
                                            if (str.equalsIgnoreCase("Timeout")) {
                                                actionViewHolder.labelView.setText(actionViewHolder.labelView.getContext().getResources().getString(R.string.livechat_message_timedout));
                                            } else {
                                                TextView textView = actionViewHolder.labelView;
                                                textView.setText(key.chatStatus);
                                            }
                                            if (key.departmentName.equalsIgnoreCase("success")) {
                                                actionViewHolder.labelView.setTextColor(-16711936);
                                            } else if (key.departmentName.equalsIgnoreCase("failure") || key.departmentName.equalsIgnoreCase("timeout")) {
                                                actionViewHolder.labelView.setTextColor(-65536);
                                            }
                                        }
                                        // replaceAction is called with removeOnly true, so the
                                        // matching stored entry is dropped and nothing is added. A
                                        // later bind of this row finds no entry and shows the
                                        // plain label again.
                                        ChatSummary chatSummary = new ChatSummary(this.message.msgId, cardId, name, label, actionName, null, null, null);
                                        Hashtable hashTable = new Hashtable<>();
                                        hashTable.put(this.message.msgId, chatSummary);
                                        replaceAction(hashTable, this.message, name, label, actionName, true);
                                        break;
                                    }
                                    // A match without departmentName means the action is still
                                    // pending, so the spinner takes the label's place.
                                    actionViewHolder.progressBar.setVisibility(View.VISIBLE);
                                    actionViewHolder.labelView.setVisibility(View.GONE);
                                    break;
                                }
                                actionViewHolder.progressBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Every client action row gets a click listener, whatever its stored state.
                    actionViewHolder.actionsParent.setOnClickListener(new ClientActionClickListener(this, this.message, actionName, label, name));
                }

                // The divider is hidden under the last row only; with 3 actions, position 2 hides
                // it and positions 0 and 1 show it.
                if (position == getItemCount() - 1) {
                    actionViewHolder.dividerView.setVisibility(View.GONE);
                } else {
                    actionViewHolder.dividerView.setVisibility(View.VISIBLE);
                }
            } catch (Exception exception) {
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean logEnabled = LogSettings.enabled;
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Views are looked up and the typeface set once here, so onBindViewHolder only changes
            // text, color and visibility.
            View inflate = LayoutInflaterUtils.inflate(viewGroup, R.layout.siq_widget_actions_item, viewGroup, false);
            ActionViewHolder actionViewHolder = new ActionViewHolder(inflate);
            actionViewHolder.actionsParent = inflate.findViewById(R.id.siq_chat_card_actions_parent);
            TextView textView = inflate.findViewById(R.id.siq_chat_card_action_label);
            actionViewHolder.labelView = textView;
            textView.setTypeface(UiUtils.typeface);
            actionViewHolder.dividerView = inflate.findViewById(R.id.siq_chat_card_actions_divider);
            actionViewHolder.progressBar = inflate.findViewById(R.id.siq_chat_card_action_progressbar);
            return actionViewHolder;
        }

        @Override
        public final void onFinish(ChatSummary chatSummary) {
            // Timer completion records a timeout outcome. On redraw, the row shows the localized
            // timed-out text in the failure color and then drops the entry, as in
            // onBindViewHolder.
            chatSummary.departmentName = "timeout";
            chatSummary.chatStatus = "Timeout";
            Hashtable hashTable = new Hashtable<>();
            hashTable.put(chatSummary.chatId, chatSummary);
            ArrayList<Hashtable> actionList = ActionStore.actions;
            if (actionList != null) {
                // The first stored entry whose summary under chatId matches on attenderId,
                // attenderEmail and attenderName is removed, and the new map is appended at the
                // end; with no match the list is unchanged.
                for (int index = 0; index < actionList.size(); index++) {
                    Hashtable h = actionList.get(index);
                    if (h != null) {
                        ChatSummary chatSummary2 = (ChatSummary) h.get(chatSummary.chatId);
                        if (chatSummary2 != null && chatSummary2.attenderId.equals(chatSummary.attenderId) && chatSummary2.attenderEmail.equals(chatSummary.attenderEmail) && chatSummary2.attenderName.equals(chatSummary.attenderName)) {
                            actionList.remove(index);
                            actionList.add(hashTable);
                            break;
                        }
                    }
                }
            }

            ActionStore.actions = actionList;
            // Redraws through the outer holder's current actionsAdapter, which may be another
            // instance than this one if the holder was bound again.
            actionsAdapter.notifyDataSetChanged();
        }

        @Override
        public final void onTick(int seconds) {
        }

        public final class ActionViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout actionsParent;
            public TextView labelView;
            public ProgressBar progressBar;
            public View dividerView;

            public ActionViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Shows the card elements as images. It holds displayCard.elements itself, so it sees the same
     * list the card holds.
     */
    public final class ImagesAdapter extends RecyclerView.Adapter {
        public final CardViewHolder cardViewHolder = CardViewHolder.this;
        public final ArrayList images;
        public final ChatRecord message;

        public ImagesAdapter(RichMessage.DisplayCard displayCard, ChatRecord message) {
            images = displayCard.elements;
            this.message = message;
        }

        @Override
        public final int getItemCount() {
            ArrayList arrayList = this.images;
            if (arrayList == null) {
                return 0;
            }
            return arrayList.size();
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
            try {
                ArrayList arrayList = this.images;
                // The element's "image" key holds the URL; without one no load starts, and the
                // view keeps whatever it showed before.
                int adapterPosition = imageViewHolder.getAdapterPosition();
                String imageUrl = (String) ((Hashtable) arrayList.get(adapterPosition)).get("image");
                imageViewHolder.imageView.setVisibility(View.VISIBLE);
                if (imageUrl != null) {
                    ImageLoader.loadPlain(imageViewHolder.imageView, imageUrl);
                }
                // The previous scroll listener is replaced on every bind, so only one stays on
                // the shared images list.
                imagesRecyclerView.removeOnScrollListener(imagesScrollListener);
                imagesScrollListener = new CardScrollListener(this);
                imagesRecyclerView.addOnScrollListener(imagesScrollListener);
            } catch (Exception exception) {
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean logEnabled = LogSettings.enabled;
            }

            // The click listener is set outside the try, so the image is clickable even when
            // reading the element failed.
            imageViewHolder.imageView.setOnClickListener(new ActionClickListener(this, imageViewHolder));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View inflate = LayoutInflaterUtils.inflate(viewGroup, R.layout.siq_widget_images_item, viewGroup, false);
            ImageViewHolder imageViewHolder = new ImageViewHolder(inflate);
            LinearLayout frameLayout = inflate.findViewById(R.id.siq_chat_card_type_image);
            int backgroundColor = ThemeUtils.resolveThemeColor(frameLayout.getContext(), R.attr.siq_backgroundcolor);
            frameLayout.setBackgroundColor(backgroundColor);
            CardView cardView = inflate.findViewById(R.id.siq_chat_card_type_image_layout);
            int colorOperator = ThemeUtils.resolveThemeColor(cardView.getContext(), R.attr.siq_chat_message_backgroundcolor_operator);
            // SRC_ATOP tints the card's background drawable with the operator message color while
            // keeping the drawable's shape.
            cardView.getBackground().setColorFilter(colorOperator, PorterDuff.Mode.SRC_ATOP);
            ProgressBar progressBar = inflate.findViewById(R.id.siq_chat_card_image_progressBar);
            imageViewHolder.imageView = inflate.findViewById(R.id.siq_chat_card_image);
            return imageViewHolder;
        }

        public final class ImageViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
