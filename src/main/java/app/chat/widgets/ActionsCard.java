/*
 * Renders a chat message whose metadata carries a display card: title text, an optional
 * description, an optional rounded image, a list of article links and a list of action buttons,
 * each block shown or hidden by whether its data is present. bind fills the views and builds a
 * fresh ArticlesAdapter and ActionsAdapter on every call, first trimming the actions list in place
 * to drop client actions not named in ClientActions.names. ActionsAdapter shares state through the
 * static ActionStore.actions list, whose entries map a message id to a ChatSummary. It reads that
 * list to show a spinner or a final status on a client action and removes entries once their
 * status is shown, while onFinish marks a stored entry as timed out and refreshes the card.
 */
package app.chat.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat.messages.MessageAdapter;
import app.chat2.ChatSummary;
import app.chat2.ClientActions;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.image.ImageLoader;
import com.zoho.expense.R;
import com.zoho.livechat.android.listeners.LoaderTimerListener;
import com.zoho.livechat.android.ui.fragments.ChatFragment;
import store.ActionStore;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * bind dereferences every view field without a null check, so all of them must be assigned before
 * the first bind.
 */
public final class ActionsCard extends MessageViewHolder2 {
    public ImageView imageView;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout articlesContainer;
    public LinearLayoutManager articlesLayoutManager;
    public RecyclerView articlesList;
    public TextView headerLabel;
    public LinearLayout actionsContainer;
    public LinearLayoutManager actionsLayoutManager;
    public RecyclerView actionsList;
    /**
     * Holds the adapter made by the latest bind, so onFinish refreshes whichever actions adapter
     * the card currently shows.
     */
    public ActionsAdapter actionsAdapter;

    /**
     * Read only when the card image is clicked, so it may be set after bind but must be non-null
     * before any click.
     */
    public ChatFragment actionHandler;

    public ActionsCard(View view, boolean isOperator) {
        super(view, isOperator);
    }

    @Override
    public void bind(ChatSession session, final ChatRecord record, boolean isBotChat) {
        super.bind(session, record, isBotChat);

        MessageAdapter.applyMessageText(this.titleText, record.text, this.isOperator);

        // bind requires msgMeta and its displayCard to be non-null; both are dereferenced directly
        // below.
        RichMessage richMessage = record.msgMeta;
        RichMessage.DisplayCard displayCard = richMessage.displayCard;

        String description = richMessage.displayCard.description;
        TextView subtitleText = this.subtitleText;
        if (description != null) {
            // A recycled holder may still show a previous card's state, so every block here sets
            // its visibility explicitly in both branches.
            subtitleText.setVisibility(View.VISIBLE);
            MessageAdapter.applyMessageText(subtitleText, ChatUtils.formatDescription(description), true);
        } else {
            subtitleText.setVisibility(View.GONE);
        }

        View articlesContainer = this.articlesContainer;
        ArrayList articles = displayCard.articles;
        // A null or empty article list hides the whole articles block, header label included.
        if (articles != null && articles.size() > 0) {
            articlesContainer.setVisibility(View.VISIBLE);

            boolean hideLabel = displayCard.hideLabel;
            TextView headerLabel = this.headerLabel;
            if (hideLabel) {
                headerLabel.setVisibility(View.GONE);
            } else {
                headerLabel.setVisibility(View.VISIBLE);
            }

            LinearLayoutManager articlesLayourManager = this.articlesLayoutManager;
            RecyclerView articlesList = this.articlesList;
            articlesList.setLayoutManager(articlesLayourManager);
            // A new adapter is made on each bind, so rows from a previously bound message are
            // never reused.
            articlesList.setAdapter(new ArticlesAdapter(articles));
        } else {
            articlesContainer.setVisibility(View.GONE);
        }

        ImageView imageView = this.imageView;
        if (displayCard.image != null) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(imageView, displayCard.image);
        } else {
            imageView.setVisibility(View.GONE);
        }

        View actionsContainer = this.actionsContainer;
        ArrayList actions = displayCard.actions;
        if (actions != null) {

            // Drop client actions that the app does not support
            for (int i = actions.size() - 1; i >= 0; i--) {
                Hashtable action = (Hashtable) actions.get(i);

                // Null entries and entries whose type is not client_action, compared ignoring
                // case, are kept.
                if (action != null
                        && "client_action".equalsIgnoreCase(ChatUtils.toStringValue(action.get("type")))) {
                    String clientactionName = ChatUtils.toStringValue(action.get("clientaction_name"));
                    ArrayList clientActions = ClientActions.names;
                    if (!clientActions.contains(clientactionName)) {
                        // This edits displayCard.actions itself, so the trimmed list stays in the
                        // record and later binds see it already filtered.
                        actions.remove(i);
                    }
                }
            }

            // If filtering removed every action, the block is hidden just as for a null list.
            if (actions.size() > 0) {
                actionsContainer.setVisibility(View.VISIBLE);

                LinearLayoutManager actionsLayoutManager = this.actionsLayoutManager;
                RecyclerView actionsList = this.actionsList;
                actionsList.setLayoutManager(actionsLayoutManager);
                ActionsAdapter adapter = new ActionsAdapter(actions, record);
                this.actionsAdapter = adapter;
                actionsList.setAdapter(adapter);
            } else {
                actionsContainer.setVisibility(View.GONE);
            }
        } else {
            actionsContainer.setVisibility(View.GONE);
        }

        // Set on every bind, even while the image is hidden, and captures this bind's record.
        this.imageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                actionHandler.onCardImageClick(record);
            }
        });
    }

    /**
     * Both lists this adapter reads are live: items is the record's filtered actions list and
     * ActionStore.actions is shared static state, so each bind reflects the stored status at that
     * moment.
     */
    public final class ActionsAdapter extends RecyclerView.Adapter implements LoaderTimerListener {

        public final ArrayList items;
        public final ChatRecord message;

        public ActionsAdapter(ArrayList items, ChatRecord message) {
            this.items = items;
            this.message = message;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
            ActionViewHolder holder = (ActionViewHolder) holder0;

            try {
                // Each item is a Hashtable of string values; a missing type or a value of another
                // class throws, and the catch below handles it.
                Hashtable item = (Hashtable) items.get(position);
                final String name = (String) item.get("name");
                final String value = (String) item.get("label");
                final String type = (String) item.get("type");

                final ChatRecord message = this.message;

                // Label text, accent color, hidden spinner and a null click listener are reset
                // first, clearing what a recycled holder showed for another item.
                TextView labelText = holder.labelText;
                labelText.setText(value);
                labelText.setVisibility(View.VISIBLE);
                Context context = labelText.getContext();
                int colorAccent = ThemeUtils.resolveThemeColor(context, R.attr.colorAccent);
                labelText.setTextColor(colorAccent);
                holder.progressBar.setVisibility(View.GONE);
                holder.cardParent.setOnClickListener(null);

                LinearLayout itemParent = holder.cardParent;
                if (type.equalsIgnoreCase("client_action")) {


                    String clientactionName = (String) item.get("clientaction_name");

                    // An entry in ActionStore.actions matches this row when its ChatSummary under
                    // message.msgId has attenderId equal to the client action name, attenderEmail
                    // equal to the label and attenderName equal to the name.
                    final ArrayList actionsList = ActionStore.actions;

                    // With a null or empty store the row keeps its label in the accent color.
                    if (actionsList != null && actionsList.size() > 0) {
                        for (int i = 0; i < actionsList.size(); i++) {
                            Hashtable table = (Hashtable) actionsList.get(i);

                            if (table != null) {
                                ChatSummary chatSummary = (ChatSummary) table.get(message.msgId);

                                if (chatSummary != null) {

                                    if (chatSummary.attenderId.equals(clientactionName)
                                            && chatSummary.attenderEmail.equals(value)
                                            && chatSummary.attenderName.equals(name)) {

                                        String departmentName = chatSummary.departmentName;
                                        // A non-null departmentName marks a finished action whose
                                        // status is shown and whose entry is then removed; a null
                                        // one shows a spinner in place of the label.
                                        if (departmentName != null) {
                                            labelText.setVisibility(View.VISIBLE);

                                            String str = chatSummary.chatStatus;
                                            if (str != null) {
                                                // A chatStatus of Timeout, in any case, shows the
                                                // localized timed-out string and any other status is
                                                // shown as given. onFinish sets exactly chatStatus
                                                // Timeout and departmentName timeout, which ends
                                                // here in red.
                                                if (str.equalsIgnoreCase("Timeout")) {
                                                    Resources res = labelText.getContext().getResources();
                                                    str = res.getString(R.string.livechat_message_timedout);
                                                    labelText.setText(str);
                                                } else {
                                                    str = chatSummary.chatStatus;
                                                    labelText.setText(chatSummary.chatStatus);
                                                }

                                                String status = chatSummary.departmentName;
                                                // Only when chatStatus is non-null does
                                                // departmentName pick the color: success gives the
                                                // value of Color.GREEN, failure or timeout that of
                                                // Color.RED, anything else keeps the accent color.
                                                if (status.equalsIgnoreCase("success")) {
                                                    labelText.setTextColor(-16711936);
                                                } else if (status.equalsIgnoreCase("failure")
                                                        || status.equalsIgnoreCase("timeout")) {
                                                    labelText.setTextColor(-65536);
                                                }
                                            }

                                            String str2 = message.msgId;
                                            // updateStoredAction gets removeOnly true and the same
                                            // name, label and client action name used for the
                                            // match, so it drops this entry and newItem is never
                                            // stored; the status shows on this bind only.
                                            ChatSummary summary = new ChatSummary(str2, str2, name, value, clientactionName,
                                                    null, null, null);
                                            Hashtable newItem = new Hashtable();
                                            str = message.msgId;
                                            newItem.put(str, summary);
                                            updateStoredAction(newItem, message, name, value, clientactionName, true);
                                        } else {
                                            holder.progressBar.setVisibility(View.VISIBLE);
                                            labelText.setVisibility(View.GONE);
                                        }
                                        // Stops at the first match, skipping the line that hides
                                        // the progress bar, so a pending spinner stays visible.
                                        break;
                                    }
                                }
                                // Runs only for stored tables that did not match and repeats the
                                // hidden state set before the loop.
                                holder.progressBar.setVisibility(View.GONE);
                            }


                        }
                    }

                    // Client actions get this listener whether or not a stored status was found.
                    FilterClickListener listener = new FilterClickListener(this, message, clientactionName, value, name);
                    itemParent.setOnClickListener(listener);
                } else if (type.equalsIgnoreCase("url")) {
                    // Types other than client_action and url keep the null listener set above, so
                    // tapping them does nothing.
                    String link = (String) item.get("link");
                    itemParent.setOnClickListener(new TextClickListener(link));
                }

                int size = getItemCount();
                // Only the last row loses its divider; with 3 items, position 2 has none.
                if (position == size - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean debug = AppState.isRunning;
                Log.e("ActionsCard", "Failed to bind action at position " + position, e);
                holder.cardParent.setOnClickListener(null);
                holder.labelText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.divider.setVisibility(View.GONE);
            }
        }

        // Removes the stored entry matching the given action; puts the given item back unless removeOnly is set
        public static void updateStoredAction(Hashtable item, ChatRecord message,
                                              String attenderName, String attenderEmail, String attenderId,
                                              boolean removeOnly) {
            // Only the first matching entry changes: the break after remove means the index shift
            // never skips an entry.
            UiUtils.ensureFontsLoaded();
            ArrayList<Hashtable> actions = ActionStore.actions;
            int i = 0;
            while (i < actions.size()) {
                Hashtable table = actions.get(i);

                if (table != null) {
                    ChatSummary chatSummary = (ChatSummary) table.get(message.msgId);

                    if (chatSummary != null) {
                        if (chatSummary.attenderId.equals(attenderId)
                                && chatSummary.attenderEmail.equals(attenderEmail)
                                && chatSummary.attenderName.equals(attenderName)) {

                            actions.remove(i);

                            if (!removeOnly) {
                                // The replacement is appended, so it moves to the end of the list
                                // rather than taking the removed entry's place.
                                actions.add(item);
                            }

                            break;
                        }

                    }
                }
                i++;
            }

            // The same list object is written back, so nothing changes when no entry matched.
            ActionStore.actions = actions;
        }

        @Override
        public void onFinish(ChatSummary summary) {
            // The summary is marked timed out and stored under its chatId, replacing the entry
            // with the same three attender fields; with no match or a null store it is not stored.
            // The next bind then shows the timed-out text in red and removes the entry.
            String wmsId = summary.chatId;
            summary.departmentName = "timeout";
            summary.chatStatus = "Timeout";

            Hashtable item = new Hashtable();
            item.put(wmsId, summary);
            ArrayList<Hashtable> actions = ActionStore.actions;
            if (actions != null) {
                for (int i = 0; i < actions.size(); i++) {
                    Hashtable table = actions.get(i);
                    if (table != null) {
                        ChatSummary stored = (ChatSummary) table.get(wmsId);
                        if (stored != null && stored.attenderId.equals(summary.attenderId)
                                && stored.attenderEmail.equals(summary.attenderEmail)
                                && stored.attenderName.equals(summary.attenderName)) {
                            actions.remove(i);
                            // As in updateStoredAction, the replacement goes to the end of the
                            // list.
                            actions.add(item);
                            break;
                        }
                    }
                }
            }
            ActionStore.actions = actions;

            // actionsAdapter is the card's latest adapter, which after a rebind may differ from
            // this one.
            RecyclerView.Adapter adapter = actionsAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Intermediate ticks change nothing; only onFinish updates the store.
         */
        @Override
        public void onTick(int i) {
        }

        @Override
        public int getItemCount() {

            ArrayList items = this.items;
            // A null list counts as zero rows.
            if (items == null) {
                return 0;
            }
            return items.size();
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Views are looked up once per created holder and bind only reuses these references;
            // the label typeface does not vary per item, so it is set here.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_actions_item, parent, false);
            ActionViewHolder holder = new ActionViewHolder(view);
            LinearLayout cardParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_actions_parent);
            holder.cardParent = cardParent;

            TextView label = view.findViewById(R.id.siq_chat_card_action_label);
            holder.labelText = label;
            label.setTypeface(UiUtils.typefaceMedium);

            View divider = view.findViewById(R.id.siq_chat_card_actions_divider);
            holder.divider = divider;

            ProgressBar progress = view.findViewById(R.id.siq_chat_card_action_progressbar);
            holder.progressBar = progress;

            return holder;
        }

        public final class ActionViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout cardParent;
            public TextView labelText;
            public View divider;
            public ProgressBar progressBar;

            public ActionViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    public final class ArticlesAdapter extends RecyclerView.Adapter {
        public final ActionsCard holder = ActionsCard.this;

        public final ArrayList articles;

        public ArticlesAdapter(ArrayList posts) {
            this.articles = posts;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
            ArticleViewHolder holder = (ArticleViewHolder) holder0;

            Hashtable item = (Hashtable) articles.get(position);

            // Only the first key the iterator yields is used: its value becomes the visible name
            // and the key goes to the click listener. Hashtable iteration has no fixed order, so
            // an article map with several keys may show any one of them.
            Iterator keys = item.keySet().iterator();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                holder.nameText.setText((String) item.get(key));
                ArticleClickListener onClickListener = new ArticleClickListener(this, key);
                RelativeLayout itemParent = holder.itemParent;
                itemParent.setOnClickListener(onClickListener);
                break;
            }
        }

        @Override
        public int getItemCount() {

            ArrayList items = this.articles;
            // A null list counts as zero rows.
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_articles_item, parent, false);
            ArticleViewHolder holder = new ArticleViewHolder(view);
            RelativeLayout itemParent = (RelativeLayout) view.findViewById(R.id.siq_chat_card_article_item_parent);
            holder.itemParent = itemParent;

            ImageView articleImage = (ImageView) view.findViewById(R.id.siq_chat_card_article_image);
            Context context = articleImage.getContext();
            Resources res = context.getResources();
            // The icon, typeface and accent color are the same for every article, so they are set
            // once per created holder rather than on each bind.
            Drawable drawable = res.getDrawable(R.drawable.salesiq_widget_article);
            articleImage.setImageDrawable(drawable);

            TextView nameText = (TextView) view.findViewById(R.id.siq_chat_card_article_name);
            holder.nameText = nameText;
            nameText.setTypeface(UiUtils.typefaceRegular);

            Context context1 = nameText.getContext();
            int colorAccent = ThemeUtils.resolveThemeColor(context1, R.attr.colorAccent);
            nameText.setTextColor(colorAccent);

            return holder;
        }

        public final class ArticleViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout itemParent;
            public TextView nameText;

            public ArticleViewHolder(View itemView) {
                super(itemView);

            }
        }
    }
}
