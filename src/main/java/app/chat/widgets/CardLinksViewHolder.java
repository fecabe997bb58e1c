/*
 * Shows a chat card with optional text, a rounded image, a list of links and a list of action
 * buttons. The constructor sizes the card and tints the backgrounds with theme colours once. Each
 * bind hides both lists, fills the links list through LinksAdapter, removes unregistered client
 * actions from the card's action list and gives the rest to ActionsAdapter. ActionsAdapter reads
 * the shared ActionStore.actions list, whose entries map a message id to a ChatSummary, to show a
 * spinner or a result label on each client action row. Its onFinish marks a matching entry as
 * timed out and refreshes the rows.
 */
package app.chat.widgets;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.expense.callbacks.OptionClickListener;
import app.chat2.ChatSummary;
import app.chat2.ClientActions;
import app.listeners.ViewTypefaceUtils;
import app.image.ImageLoader;
import views.LayoutInflaterUtils;
import app.chat.messages.MessageAdapter;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import store.ActionStore;
import app.chat3.UiUtils;
import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.ThemeUtils;

import com.zoho.expense.R;
import com.zoho.livechat.android.listeners.LoaderTimerListener;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

public final class CardLinksViewHolder extends MessageViewHolder2 {
    public final LinearLayoutManager linksLayoutManager;
    public final TextView cardText;
    public final RecyclerView actionsList;
    public final RecyclerView linksList;
    public final ImageView cardImage;
    public final LinearLayoutManager actionsLayoutManager;
    public final LinearLayout actionsParent;
    public final ChatFragment fragment;
    /**
     * Holds the adapter from the most recent bind that showed actions. A bind with no actions
     * leaves the earlier value in place, and onFinish reads it through the outer holder.
     */
    public ActionsAdapter actionsAdapter;

    public CardLinksViewHolder(View itemView, boolean isOperator, ChatFragment fragment) {
        super(itemView, isOperator);
        this.fragment = fragment;

        LinearLayout cardParentView = itemView.findViewById(R.id.siq_chat_card_type_links);
        // Fixes the card width at 270dp, converted to pixels, while the height follows the
        // content.
        cardParentView.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0F), ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linksLayout = itemView.findViewById(R.id.siq_chat_card_type_links_layout);
        linksLayout.setBackground(linksLayout.getContext().getResources().getDrawable(R.drawable.salesiq_actions_card_bg));
        // SRC_ATOP tints only the drawable's opaque pixels, so the card background keeps its shape
        // but takes the operator message colour from the current theme.
        linksLayout.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(linksLayout.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), PorterDuff.Mode.SRC_ATOP);

        cardImage = itemView.findViewById(R.id.siq_chat_card_image);
        cardText = itemView.findViewById(R.id.siq_chat_card_text);
        linksList = (RecyclerView) ViewTypefaceUtils.applyTypefaceAndFindView(cardText, UiUtils.messageTypeface, cardText, itemView, R.id.siq_chat_card_links_list);
        linksList.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(linksList.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        // Each list gets its own LinearLayoutManager because a layout manager can be attached to
        // only one RecyclerView. Both are created once and reused on every bind.
        linksLayoutManager = new LinearLayoutManager(linksList.getContext());

        actionsParent = itemView.findViewById(R.id.siq_chat_card_links_actionlist_parent);
        actionsParent.setBackground(actionsParent.getContext().getResources().getDrawable(R.drawable.salesiq_actions_card_bg));
        actionsParent.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(actionsParent.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), PorterDuff.Mode.SRC_ATOP);

        LinearLayout actionParentView = itemView.findViewById(R.id.siq_chat_card_links_actionlist_layout);
        actionParentView.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(actionParentView.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), PorterDuff.Mode.SRC_ATOP);

        actionsList = itemView.findViewById(R.id.siq_chat_card_links_actionlist);
        actionsList.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(actionsList.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        actionsLayoutManager = new LinearLayoutManager(actionsList.getContext());

        LinearLayout listsHolder = itemView.findViewById(R.id.siq_links_holder);
        listsHolder.setBackground(listsHolder.getContext().getResources().getDrawable(R.drawable.salesiq_actions_card_bg));
        listsHolder.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(listsHolder.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public final void bind(ChatSession session, final ChatRecord message, boolean isSelected) {
        super.bind(session, message, isSelected);

        MessageAdapter.applyMessageText(cardText, message.text, isOperator);

        final RichMessage richMessage = message.msgMeta;

        // The links list and actions section start hidden on every bind so a recycled holder does
        // not keep links or actions from an earlier message.
        linksList.setVisibility(View.GONE);
        actionsParent.setVisibility(View.GONE);
        if (richMessage != null) {
            // A message with no metadata or no card skips both lists, so the hides above leave
            // them GONE.
            final RichMessage.DisplayCard card = richMessage.displayCard;

            if (card != null) {
                // Each link is a raw Hashtable that LinksAdapter reads by the keys "text", "url"
                // and "icon".
                ArrayList<Hashtable> links = card.links;
                if (links != null) {
                    // An empty links list stays hidden, like a null one.
                    if (links.size() > 0) {
                        linksList.setVisibility(View.VISIBLE);
                        linksList.setLayoutManager(linksLayoutManager);
                        // A fresh adapter is built on every bind, so rows never show links from
                        // the list of an earlier message.
                        LinksAdapter linksAdapter = new LinksAdapter();
                        linksAdapter.links = links;
                        linksList.setAdapter(linksAdapter);
                    }
                }

                // Items are removed from card.actions itself, so the filtering changes the
                // message's own metadata and later binds see the shorter list.
                final ArrayList<Hashtable> clientActionsList = card.actions;
                if (clientActionsList != null) {
                    // drop client actions that are not registered
                    for (int i = clientActionsList.size() - 1; i >= 0; i--) {
                        // Only entries whose type is "client_action", in any letter case, are
                        // checked. Null entries and other types such as "url" are kept. Calling
                        // equalsIgnoreCase on the constant keeps a missing type from throwing.
                        Hashtable action = clientActionsList.get(i);
                        if (action != null && "client_action".equalsIgnoreCase(ChatUtils.asString(action.get("type")))) {
                            String clientActionName = ChatUtils.asString(action.get("clientaction_name"));
                            // For example, with actions [url, client_action "x", client_action
                            // "y"] and only "y" registered, the loop starts at index 2, keeps "y",
                            // removes index 1 and leaves [url, "y"]. Walking backwards means a
                            // removal never shifts an entry that has not been visited yet.
                            if (!ClientActions.names.contains(clientActionName)) {
                                clientActionsList.remove(i);
                            }
                        }
                    }
                    // If every action was filtered out, the actions section is hidden. When the
                    // card has no actions list at all, the section stays hidden.
                    if (clientActionsList.size() > 0) {
                        actionsParent.setVisibility(View.VISIBLE);
                        actionsList.setLayoutManager(actionsLayoutManager);
                        // The new adapter is stored in the field so that onFinish can refresh the
                        // rows later.
                        actionsAdapter = new ActionsAdapter(clientActionsList, message);
                        actionsList.setAdapter(actionsAdapter);
                    } else {
                        actionsParent.setVisibility(View.GONE);
                    }
                }
            }
        }

        ImageView imageView = cardImage;
        if (richMessage != null) {
            RichMessage.DisplayCard displayCard = richMessage.displayCard;
            if (displayCard != null) {
                String imageUrl = displayCard.image;
                // All three paths without an image URL set the image to GONE, so a recycled holder
                // never keeps the picture of an earlier card.
                if (imageUrl != null) {
                    imageView.setVisibility(View.VISIBLE);
                    ImageLoader.loadRounded(imageView, imageUrl);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The listener is attached even when the image is hidden. It passes the whole message to
        // the fragment.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.onImageClicked(message);
            }
        });
    }

    public final class LinksAdapter extends RecyclerView.Adapter {

        /**
         * Set by bind after construction. When it is null, getItemCount returns 0 and no rows are
         * shown.
         */
        public ArrayList links;

        @Override
        public int getItemCount() {
            if (links == null) {
                return 0;
            } else {
                return links.size();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Child views are looked up once per created row and kept on the holder, so binding a
            // row needs no findViewById calls.
            View view = LayoutInflaterUtils.inflate(parent, R.layout.siq_widget_links_item, parent, false);
            LinkViewHolder vh = new LinkViewHolder(view);

            vh.parent = view.findViewById(R.id.siq_chat_card_link_parent);
            vh.icon = view.findViewById(R.id.siq_chat_card_link_image);
            vh.text = view.findViewById(R.id.siq_chat_card_link_text);
            vh.text.setTypeface(UiUtils.labelTypeface);
            vh.divider = view.findViewById(R.id.siq_chat_card_link_divider);

            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            LinkViewHolder vh = (LinkViewHolder) holder;
            // Each value is cast to String, so a value of any other type throws ClassCastException
            // here.
            Hashtable linkItem = (Hashtable)links.get(position);
            String text = (String)linkItem.get("text");
            final String url = (String)linkItem.get("url");
            String icon = (String)linkItem.get("icon");

            // Blank or whitespace-only text falls back to the URL. For example, {"text": "  ",
            // "url": u} shows u as the row text.
            if (text != null && text.trim().length() > 0) {
                vh.text.setText(text);
            } else {
                vh.text.setText(url);
            }

            if (icon != null) {
                // Clears the tint that the default-icon branch may have left on a recycled row, so
                // a remote icon shows in its own colours.
                vh.icon.clearColorFilter();
                ImageLoader.loadPlain(vh.icon, icon);
            } else {
                // With no icon, the row shows the default link icon tinted with the theme's
                // link-icon colour.
                vh.icon.setImageDrawable(vh.icon.getContext().getResources().getDrawable(R.drawable.salesiq_linkicon_default));
                vh.icon.setColorFilter(ThemeUtils.resolveThemeColor(vh.icon.getContext(), R.attr.siq_chat_card_links_iconcolor));
            }

            // Without a URL, the listener is cleared so a recycled row does not keep the listener
            // from an earlier link.
            if (url != null) {
                vh.parent.setOnClickListener(new OptionClickListener(1, vh, url));
            } else {
                vh.parent.setOnClickListener(null);
            }

            int lastpos = getItemCount() - 1;
            // For example, with 3 links lastpos is 2, so only the row at position 2 hides its
            // divider.
            if (position == lastpos) { // no divider for last row
                vh.divider.setVisibility(View.GONE);
            } else {
                vh.divider.setVisibility(View.VISIBLE);
            }
        }

        public final class LinkViewHolder extends RecyclerView.ViewHolder {
            public View divider;
            public ImageView icon;
            public LinearLayout parent;
            public TextView text;

            public LinkViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Renders one row per card action. It also receives loader timer callbacks, of which only
     * onFinish has an effect.
     */
    public final class ActionsAdapter extends RecyclerView.Adapter implements LoaderTimerListener {
        /**
         * Its msgId is the key used to look up entries in ActionStore.actions.
         */
        public final ChatRecord message;
        public final ArrayList actions;

        public ActionsAdapter(ArrayList actions, ChatRecord message) {
            this.actions = actions;
            this.message = message;
        }

        @Override
        public int getItemCount() {
            if (actions == null) {
                return 0;
            } else {
                return actions.size();
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflaterUtils.inflate(parent, R.layout.siq_widget_actions_item, parent, false);
            ActionViewHolder vh = new ActionViewHolder(view);

            vh.parent = view.findViewById(R.id.siq_chat_card_actions_parent);
            vh.label = view.findViewById(R.id.siq_chat_card_action_label);
            vh.label.setTypeface(UiUtils.labelTypeface);
            vh.divider = view.findViewById(R.id.siq_chat_card_actions_divider);
            vh.progressBar = view.findViewById(R.id.siq_chat_card_action_progressbar);

            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ActionViewHolder vh = (ActionViewHolder) holder;
            try {
                Hashtable actionItem =  (Hashtable)actions.get(position);
                String label = (String)actionItem.get("label");
                final String name = (String) actionItem.get("name");
                String type = (String)actionItem.get("type");

                // The label, colour, progress bar and listener are reset first, so a recycled row
                // starts clean before the type-specific steps run.
                vh.label.setText(label);
                vh.label.setVisibility(View.VISIBLE);
                vh.label.setTextColor(ThemeUtils.resolveThemeColor(vh.label.getContext(), R.attr.colorAccent));
                vh.progressBar.setVisibility(View.GONE);
                vh.parent.setOnClickListener(null);

                // A type other than "url" or "client_action" gets a label and no click listener. A
                // null type throws here, and the catch below leaves the row with only the reset
                // state above, skipping the divider step.
                if(type.equalsIgnoreCase("url")) {
                    String link = (String) actionItem.get("link");
                    vh.parent.setOnClickListener(new UrlClickListener3(link));
                } else if(type.equalsIgnoreCase("client_action")) {
                    final String actionName = (String) actionItem.get("clientaction_name");

                    // A store entry belongs to this row when its summary under the message id has
                    // attenderId equal to the action name, attenderEmail equal to the label and
                    // attenderName equal to the name.
                    ArrayList<Hashtable> actions = ActionStore.actions;
                    if(actions != null && actions.size() > 0) {
                        for(int i=0; i < actions.size(); i++) {
                            Hashtable action = (Hashtable) actions.get(i);
                            if(action != null) {
                                String key = this.message.msgId;
                                if (action.get(key) != null) {
                                    ChatSummary chatSummary = (ChatSummary)action.get(key);
                                    if(chatSummary != null) {
                                        if (chatSummary.attenderId.equals(actionName) && chatSummary.attenderEmail.equals(label) && chatSummary.attenderName.equals(name)) {
                                            // A non-null departmentName means the action has a
                                            // result. The label shows chatStatus, with "Timeout"
                                            // replaced by a localized string. It turns green for
                                            // "success" and red for "failure" or "timeout", and
                                            // keeps the accent colour for any other value.
                                            if (chatSummary.departmentName != null) {
                                                vh.label.setVisibility(View.VISIBLE);
                                                if (chatSummary.chatStatus != null) {
                                                    if (chatSummary.chatStatus.equalsIgnoreCase("Timeout")) {
                                                        vh.label.setText(vh.label.getContext().getResources().getString(R.string.livechat_message_timedout));
                                                    } else {
                                                        vh.label.setText(chatSummary.chatStatus);
                                                    }
                                                    if (chatSummary.departmentName.equalsIgnoreCase("success")) {
                                                        vh.label.setTextColor(Color.GREEN);
                                                    } else if (chatSummary.departmentName.equalsIgnoreCase("failure") || chatSummary.departmentName.equalsIgnoreCase("timeout")) {
                                                        vh.label.setTextColor(Color.RED);
                                                    }
                                                }
                                                ChatSummary timestamp = new ChatSummary(this.message.msgId, this.message.msgId, name, label, actionName, null, null, null);
                                                Hashtable hashtable = new Hashtable();
                                                hashtable.put(this.message.msgId, timestamp);
                                                // Because isCleared is true, replaceCachedAction
                                                // only removes the matching entry. The result
                                                // therefore shows on this bind, and the next bind
                                                // falls back to the plain label.
                                                replaceCachedAction(hashtable, this.message, name, label, actionName, true);
                                                break;
                                            } else {
                                                // A matching entry with no departmentName is still
                                                // pending, so a spinner replaces the label until a
                                                // result arrives.
                                                vh.progressBar.setVisibility(View.VISIBLE);
                                                vh.label.setVisibility(View.GONE);
                                                break;
                                            }
                                        }
                                    }
                                }
                                // This line runs only for non-null entries that did not match,
                                // because both match branches break before it.
                                vh.progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Every client action row gets the click listener, including rows that
                    // currently show a spinner.
                    vh.parent.setOnClickListener(new ClientActionClickListener2(this, this.message, actionName, label, name));
                }

                int lastpos = getItemCount() - 1;
                if (position == lastpos) { // no divider for last row
                    vh.divider.setVisibility(View.GONE);
                } else {
                    vh.divider.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // binding errors are swallowed
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean isRunning = AppState.isRunning;
            }
        }

        @Override
        public void onFinish(ChatSummary message) {
            // Marks the summary as timed out. The next bind then shows a matching row in red with
            // the localized timed-out text.
            message.departmentName = "timeout";
            message.chatStatus = "Timeout";
            Hashtable chat = new Hashtable<>();
            // Here the store is searched by the summary's chatId, whereas bind looks entries up by
            // the message id.
            String key = message.chatId;
            chat.put(key, message);
            ArrayList actions = ActionStore.actions;
            if(actions != null){
                for(int i=0; i < actions.size(); i++) {
                    Hashtable record = (Hashtable) actions.get(i);
                    if(record != null){
                        if (record.get(key) != null) {
                            ChatSummary chatSummary = (ChatSummary) record.get(key);
                            if (chatSummary != null) {
                                if (chatSummary.attenderId.equals(message.attenderId) && chatSummary.attenderEmail.equals(message.attenderEmail) && chatSummary.attenderName.equals(message.attenderName)) {
                                    // The matched entry is replaced by a new single-entry map
                                    // added at the end of the list, so the list order changes. The
                                    // loop breaks right after the removal, so the shifted indexes
                                    // are never read.
                                    actions.remove(i);
                                    actions.add(chat);
                                    ActionStore.actions = actions;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Refreshes the holder's current adapter, which can be a different adapter than this
            // one if the holder has been bound again since.
            ActionsAdapter actionsAdapter = CardLinksViewHolder.this.actionsAdapter;
            if (actionsAdapter != null) {
                // The rebind picks up the timed-out entry, shows it, and then removes it through
                // replaceCachedAction.
                actionsAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onTick(int secondsCompleted) {
            // ignore callback
        }

        public final class ActionViewHolder extends RecyclerView.ViewHolder {
            public View divider;
            public LinearLayout parent;
            public TextView label;
            public ProgressBar progressBar;

            public ActionViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Removes the first store entry whose summary for the message id matches all three values.
         * It appends hashtable only when isCleared is false. A null ActionStore.actions throws
         * NullPointerException at the size call, and when nothing matches the list is left
         * unchanged.
         */
        public static void replaceCachedAction(Hashtable hashtable, ChatRecord message, String attenderName, String attenderEmail, String attenderId, boolean isCleared) {
            ArrayList actions = ActionStore.actions;
            for(int i=0; i < actions.size(); i++) {
                Hashtable record = (Hashtable) actions.get(i);
                if(record != null){
                    if (record.get(message.msgId) != null) {
                        ChatSummary summary = (ChatSummary) record.get(message.msgId);
                        if (summary != null) {
                            if(summary.attenderId.equals(attenderId) && summary.attenderEmail.equals(attenderEmail) && summary.attenderName.equals(attenderName)) {
                                actions.remove(i);
                                if (!isCleared) {
                                    actions.add(hashtable);
                                }
                                // The same list object is assigned back, so the store keeps the
                                // list that was changed in place.
                                ActionStore.actions = actions;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
