/*
 * Renders one chat message as a card with formatted text, an optional description, an optional
 * image, a list of related articles and a list of action buttons. render fills the card from the
 * message's display card and builds two nested adapters: one opens an article screen on tap, and
 * the other handles link and client actions. Client-action progress is kept in the shared action
 * registry as a list of single-entry tables keyed by message id, and an entry is matched by its
 * client action name, label and name. A tap adds a pending entry, the registered listener's
 * callback or a LoaderTimer timeout later swaps in a finished entry, and each change triggers a
 * refresh of the action list so the row shows a spinner, then a coloured result.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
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

import com.zoho.commons.LoaderTimer;
import com.zoho.commons.SIQChatActionRegistry;
import com.zoho.livechat.android.CustomAction;
import com.zoho.livechat.android.R;
import com.zoho.livechat.android.SalesIQCustomAction;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.listeners.LoaderTimerListener;
import com.zoho.livechat.android.listeners.SalesIQCustomActionListener;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.activities.ArticlesActivity;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Hashtable;

import x0.g.a.b.d;

/**
 * One holder is reused for many messages, so render sets the visibility of every optional section
 * each time rather than relying on its earlier state.
 */
public class MessagesWidgetArticlesViewHolder extends MessagesBaseViewHolder {
    /**
     * Receives taps on the card image; the listener is attached anew on each render so it reports
     * the current message.
     */
    public MessagesItemClickListener itemClickListener;
    public LinearLayout articlesParentView;
    public ImageView messageImageView;

    public TextView messageTextView;
    public TextView articleDescriptionView;
    public LinearLayout articlesListParent;
    public TextView articlesTitle;
    public RecyclerView articlesList;
    public LinearLayoutManager linearLayoutManager;

    public LinearLayout actionsListParent;
    public RecyclerView actionsList;
    public LinearLayoutManager actionsLayoutManager;
    /**
     * Holds the adapter built by the latest render. Registry callbacks and timer finishes refresh
     * through this field, not through the adapter instance that started them.
     */
    public ActionsAdapter actionsAdapter;

    public MessagesWidgetArticlesViewHolder(View itemView, boolean sender, MessagesItemClickListener itemClickListener) {
        super(itemView, sender);
        this.itemClickListener = itemClickListener;

        articlesParentView = itemView.findViewById(R.id.siq_chat_card_type_articles);
        // Fixes the card to the base holder's container width and lets its height follow the
        // content.
        articlesParentView.setLayoutParams(new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT));

        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);

        messageTextView = itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getMediumFont());

        articleDescriptionView = itemView.findViewById(R.id.siq_chat_card_description);
        articleDescriptionView.setTypeface(DeviceConfig.getRegularFont());

        articlesListParent = itemView.findViewById(R.id.siq_chat_card_articles_list_parent);
        articlesTitle = itemView.findViewById(R.id.siq_chat_card_articles_title);
        articlesTitle.setTypeface(DeviceConfig.getMediumFont());
        articlesList = itemView.findViewById(R.id.siq_chat_card_articles_list);
        // Both layout managers are created once here and attached again on each render, so each
        // list keeps a single manager for the holder's lifetime.
        linearLayoutManager = new LinearLayoutManager(articlesList.getContext());

        actionsListParent = itemView.findViewById(R.id.siq_chat_card_links_actionlist_parent);
        // SRC_ATOP tints only the opaque pixels of the background drawable with the theme's card
        // button colour, which keeps the drawable's shape.
        actionsListParent.getBackground().setColorFilter(ResourceUtil.getColorAttribute(actionsListParent.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        actionsList = itemView.findViewById(R.id.siq_chat_card_links_actionlist);
        actionsList.getBackground().setColorFilter(ResourceUtil.getColorAttribute(actionsList.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        actionsLayoutManager = new LinearLayoutManager(actionsList.getContext());

    }

    /**
     * Builds the styled text in two passes: markdown first, using link, quote and bullet colours
     * read from the current theme, then the ten-underscore marker is passed to
     * matchAndReplaceLine. Both the message text and the description go through this helper.
     */
    private SpannableStringBuilder formatText(Context context, String message) {
        int linkColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quoteColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
        spannableStringBuilder = MarkDownUtil.applyMarkDown(context, spannableStringBuilder,linkColor, quoteColor, bulletColor, false);
        spannableStringBuilder = MarkDownUtil.matchAndReplaceLine(spannableStringBuilder, "__________");
        return spannableStringBuilder;
    }

    @Override
    public void render(SalesIQChat chat, final SalesIQMessage message, boolean shouldShowDate) {
        super.render(chat, message, shouldShowDate);

        // Text is HTML-unescaped before markdown, so entities such as &amp; are turned back into
        // plain characters before any markdown is matched.
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));

        // The meta info and its display card are dereferenced below without null checks, so every
        // message rendered here must carry both.
        SalesIQMessageMeta messageMeta = message.getMetaInfo();

        String description = messageMeta.getDisplayCard().getDescription();
        // A null description hides the view. An empty string still shows it with no text.
        if(description != null) {
            articleDescriptionView.setVisibility(View.VISIBLE);
            articleDescriptionView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(description)));
        } else {
            articleDescriptionView.setVisibility(View.GONE);
        }

        // The articles section is shown only for a non-null, non-empty list. isHideLabel hides
        // just the heading, and the rows still appear.
        ArrayList<Hashtable<String, String>> articlesList = messageMeta.getDisplayCard().getArticles();
        if(articlesList != null && articlesList.size() > 0) {
            articlesListParent.setVisibility(View.VISIBLE);
            if(messageMeta.getDisplayCard().isHideLabel()) {
                articlesTitle.setVisibility(View.GONE);
            } else {
                articlesTitle.setVisibility(View.VISIBLE);
            }

            // A new adapter is built for each render, so rows always reflect the current message's
            // article list.
            RelatedArticlesAdapter relatedArticlesAdapter = new RelatedArticlesAdapter(articlesList);
            this.articlesList.setLayoutManager(linearLayoutManager);
            this.articlesList.setAdapter(relatedArticlesAdapter);
        } else {
            articlesListParent.setVisibility(View.GONE);
        }

        // A null image hides the view. Otherwise the view is shown and the value is passed with
        // the view to d.a().a.
        if(messageMeta.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(messageMeta.getDisplayCard().getImage(), messageImageView);
        } else {
            messageImageView.setVisibility(View.GONE);
        }

        if(messageMeta.getDisplayCard().getActions() != null) {
            ArrayList<Hashtable<String, String>> actionsList = messageMeta.getDisplayCard().getActions();
            // Every unregistered client action is removed. Example: with actions [url,
            // unregistered A, unregistered B], both A and B are removed and url stays.
            for(int i = 0; i < actionsList.size(); i++) {
                Hashtable<String, String> action = actionsList.get(i);
                // Only entries whose type is client_action, compared without regard to case, are
                // checked. URL and other action types always stay, as do null entries.
                if(action != null && "client_action".equalsIgnoreCase(LiveChatUtil.getString(action.get("type")))) {
                    String clientActionName = LiveChatUtil.getString(action.get("clientaction_name"));
                    // The name must be among those returned by ChatActions.getActionNameList, or
                    // the button is removed before the adapter is built.
                    if(!ZohoLiveChat.ChatActions.getActionNameList().contains(clientActionName)) {
                        // Each client action without a registered handler is dropped
                        actionsList.remove(i);
                        i--;
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            }
            // If filtering left no actions, the whole action block is hidden rather than shown as
            // an empty box.
            if(actionsList.size() > 0) {
                actionsListParent.setVisibility(View.VISIBLE);
                actionsAdapter = new ActionsAdapter(actionsList, messageMeta.getDisplayCard(), message);
                this.actionsList.setLayoutManager(actionsLayoutManager);
                this.actionsList.setAdapter(actionsAdapter);
            } else {
                actionsListParent.setVisibility(View.GONE);
            }
        } else {
            actionsListParent.setVisibility(View.GONE);
        }

        // The listener is replaced on every render so the anonymous class captures the message now
        // bound, not one from an earlier binding.
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onBotCardImageClick(message);
            }
        });
    }

    /**
     * Shows one row per article map. Each map is expected to hold the article id as its key and
     * the display text as its value.
     */
    public class RelatedArticlesAdapter extends RecyclerView.e<RelatedArticlesAdapter.ArticlesViewHolder> {
        public ArrayList<Hashtable<String, String>> articles;

        public RelatedArticlesAdapter(ArrayList<Hashtable<String, String>> articles) {
            this.articles = articles;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            if(articles == null)
                return 0;
            return articles.size();
        }

        @Override
        public void onBindViewHolder(ArticlesViewHolder holder, int position) {
            Hashtable<String, String> article = articles.get(position);
            // Only the first key the Hashtable yields is used, because of the return below. A map
            // with several keys shows one of them, and an empty map binds nothing.
            for(final String articleId : article.keySet())
            {
                String message = article.get(articleId);

                holder.textView.setText(message);
                holder.parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens ArticlesActivity from the outer holder's context and passes the
                        // map key as the article_id extra.
                        Intent intent = new Intent(itemView.getContext(), ArticlesActivity.class);
                        intent.putExtra("article_id", articleId);
                        itemView.getContext().startActivity(intent);
                    }
                });

                return;
            }
        }

        @Override
        public ArticlesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ArticlesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_articles_item, parent, false));
        }


        /**
         * Every article row gets the same fixed icon and the theme accent colour for its name.
         */
        public class ArticlesViewHolder extends RecyclerView.z {
            public LinearLayout parentView;
            public ImageView imageView;
            public TextView textView;

            public ArticlesViewHolder(View itemView) {
                super(itemView);
                parentView = itemView.findViewById(R.id.siq_chat_card_article_item_parent);
                imageView = itemView.findViewById(R.id.siq_chat_card_article_image);
                imageView.setImageDrawable(imageView.getContext().getResources().getDrawable(R.drawable.salesiq_widget_article));
                textView = itemView.findViewById(R.id.siq_chat_card_article_name);
                textView.setTypeface(DeviceConfig.getRegularFont());
                textView.setTextColor(ResourceUtil.getColorAttribute(textView.getContext(), R.attr.colorAccent));
            }
        }
    }


    /**
     * Binds action buttons and tracks client actions through the shared registry. The registry
     * holds single-entry tables keyed by message id. An entry whose state is null is pending, and
     * one with a state holds a finished result to show once.
     */
    public class ActionsAdapter extends RecyclerView.e<ActionsAdapter.ActionsViewHolder> implements LoaderTimerListener {

        public ArrayList<Hashtable<String, String>> actions;
        public SalesIQMessageMeta.DisplayCard displayCard;
        public SalesIQMessage message;
        /**
         * The timer of the most recent matching action bound. It is replaced whenever a pending
         * action's countdown is restarted.
         */
        public LoaderTimer loaderTimer;

        public ActionsAdapter (ArrayList<Hashtable<String, String>> actions, SalesIQMessageMeta.DisplayCard displayCard, SalesIQMessage message) {
            this.actions = actions;
            this.displayCard = displayCard;
            this.message = message;
        }

        @Override
        public int getItemCount() {
            if(actions == null)
                return 0;
            return actions.size();
        }

        /**
         * Returns the seconds left before a pending action times out. The timeout comes from the
         * timeout preference, which defaults to 30000 ms. Example: with a 30000 ms timeout and a
         * start 12500 ms ago by server time, this gives 30 - 12 = 18.
         */
        public int getRemainingTime(long timerStartTime) {
            int remainingTime;
            long timeoutMillis = DeviceConfig.getPreferences().getLong("timeout", 30000);
            remainingTime =  (int) timeoutMillis/1000;
            // A start time of zero means no countdown is running, so the result is 0 and the
            // caller starts no timer.
            if(timerStartTime > 0) {
                remainingTime = remainingTime - (int)((LDChatConfig.getServerTime() - timerStartTime) / 1000);
            } else {
                remainingTime = 0;
            }
            return remainingTime;
        }

        @Override
        public void onTick(int secondsUntilFinished) {

        }

        @Override
        public void onFinish(CustomAction action) {
            action.loader = false;
            action.state = "timeout";
            action.message = "Timeout";
            action.timerStartTime = 0;
            Hashtable<String, CustomAction> triggeredActionList = new Hashtable<>();
            triggeredActionList.put(action.id, action);
            clearTimer(triggeredActionList, action);
            if(actionsAdapter != null) {
                actionsAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onBindViewHolder(final ActionsViewHolder holder, int position) {
            // Any exception while binding a row is logged rather than thrown, so the row keeps
            // whatever was set before the failure.
            try {
                Hashtable<String, String> action = actions.get(position);
                final String label = action.get("label");
                final String name = action.get("name");
                String type = action.get("type");


                final SalesIQMessage message = this.message;

                // Holders are recycled, so the label, colour, spinner and click listener are reset
                // here before the action type decides what to show.
                holder.labelView.setText(label);
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setTextColor(ResourceUtil.getColorAttribute(holder.labelView.getContext(), R.attr.colorAccent));
                holder.progressBar.setVisibility(View.GONE);
                holder.parentView.setOnClickListener(null);

                // The type is compared without regard to case. A URL action just opens its link
                // field, and any other type apart from client_action gets no click listener.
                if(type.equalsIgnoreCase("url")) {
                    final String link = action.get("link");
                    holder.parentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LiveChatUtil.openUrl(link);
                        }
                    });
                } else if(type.equalsIgnoreCase("client_action")) {
                    boolean isLoader = false;
                    final String clientActionName = action.get("clientaction_name");
                    // Looks for this button's entry in the shared registry by the message id, then
                    // by client action name, label and name. A mismatch on any one of these is
                    // treated as a different action.
                    ArrayList<Hashtable<String, CustomAction>> actionsList = SIQChatActionRegistry.getActionsList();
                    if(actionsList != null && actionsList.size() > 0) {
                        for(int i = 0; i < actionsList.size(); i++) {
                            Hashtable<String, CustomAction> triggeredActionList = actionsList.get(i);
                            if(triggeredActionList != null) {
                                CustomAction customAction = triggeredActionList.get(message.getMsgid());
                                if (customAction != null && customAction.clientActionName.equals(clientActionName) && customAction.label.equals(label) && customAction.name.equals(name)) {
                                    loaderTimer = customAction.loaderTimer;
                                    // A non-zero start time means the action was pending when the
                                    // row was last drawn. The countdown restarts for the seconds
                                    // still left, and the old timer is cancelled first so only one
                                    // timer runs for this action.
                                    if (customAction.timerStartTime != 0) {
                                        int remainingTime = getRemainingTime(customAction.timerStartTime);
                                        if (remainingTime != 0) {
                                            isLoader = true;
                                            if(loaderTimer != null) { loaderTimer.cancel(); }
                                            loaderTimer = new LoaderTimer(remainingTime*1000, 1000, customAction);
                                            loaderTimer.addListener(this);
                                            loaderTimer.start();
                                            customAction.loaderTimer = loaderTimer;
                                        }
                                    }
                                    // A stored state means a result is waiting. A message of
                                    // Timeout is shown as the localised timed-out string, and any
                                    // other message is shown as is: green for success, red for
                                    // failure or timeout.
                                    if(customAction.state != null) {
                                        holder.labelView.setVisibility(View.VISIBLE);
                                        if(customAction.message != null) {
                                            if (customAction.message.equalsIgnoreCase("Timeout")) {
                                                holder.labelView.setText(holder.labelView.getContext().getResources().getString(R.string.livechat_message_timedout));
                                            } else {
                                                holder.labelView.setText(customAction.message);
                                            }

                                            if (customAction.state.equalsIgnoreCase("success")) {
                                                holder.labelView.setTextColor(Color.GREEN);
                                            } else if (customAction.state.equalsIgnoreCase("failure") || customAction.state.equalsIgnoreCase("timeout")) {
                                                holder.labelView.setTextColor(Color.RED);
                                            }
                                        }
                                        // Passing true as isReplaceElement removes the registry
                                        // entry without adding this one back, so the result shows
                                        // on this bind only and a later tap counts as a new
                                        // trigger.
                                        CustomAction newTriggeredAction = new CustomAction(message.getMsgid(), message.getMsgid(), name, label, clientActionName, false, null, null, 0, isLoader? this.loaderTimer : null);
                                        Hashtable<String, CustomAction> triggeredActionHashtable = new Hashtable<>();
                                        triggeredActionHashtable.put(message.getMsgid(), newTriggeredAction);
                                        handleTriggeredActionList(triggeredActionHashtable, message, name, label, clientActionName, true);
                                    } else {
                                        // A matching entry with no state is still pending, so the
                                        // spinner replaces the label.
                                        holder.progressBar.setVisibility(View.VISIBLE);
                                        holder.labelView.setVisibility(View.GONE);
                                    }
                                    // Only the first matching entry is applied.
                                    break;
                                } else {
                                    holder.progressBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // The click re-reads the registry because its contents may have changed since
                    // the row was bound.
                    holder.parentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean newTriggeredAction = true;
                            ArrayList<Hashtable<String, CustomAction>> actionsList = SIQChatActionRegistry.getActionsList();
                            if(actionsList != null && actionsList.size() > 0) {
                                for(int i = 0; i < actionsList.size(); i++) {
                                    Hashtable<String, CustomAction> triggeredActionList = actionsList.get(i);
                                    if(triggeredActionList != null) {
                                        CustomAction customAction = triggeredActionList.get(message.getMsgid());
                                        // Any matching entry, pending or finished, blocks a new
                                        // trigger, which ignores repeated taps while an action is
                                        // in flight.
                                        if (customAction != null && customAction.clientActionName.equals(clientActionName) && customAction.label.equals(label) && customAction.name.equals(name)) {
                                            newTriggeredAction = false;
                                        }
                                    }
                                }
                            }
                            // A new action fires only when a listener is set and the name is still
                            // in the registered name list.
                            if(newTriggeredAction && ZohoLiveChat.ChatActions.getListener() != null && ZohoLiveChat.ChatActions.getActionNameList().contains(clientActionName)) {
                                // The new entry has its loader on, no state yet, and the current
                                // server time as its start, so the next bind shows the spinner and
                                // starts the countdown.
                                CustomAction customAction = new CustomAction(message.getMsgid(), message.getMsgid(), name, label, clientActionName, true, null, null, LDChatConfig.getServerTime(), null);
                                if(actionsList == null) {
                                    actionsList = new ArrayList<>();
                                }
                                Hashtable<String, CustomAction> triggeredActionHashtable = new Hashtable<>();
                                triggeredActionHashtable.put(ActionsAdapter.this.message.getMsgid(), customAction);
                                // A missing registry list is created here, and the updated list is
                                // stored back so later binds and callbacks see the pending entry.
                                actionsList.add(triggeredActionHashtable);
                                SIQChatActionRegistry.setActionsList(actionsList);
                                final SalesIQCustomAction salesIQCustomAction = new SalesIQCustomAction(null, name, label, clientActionName);
                                try {
                                    // All four callback forms go through handleCallback with
                                    // success or failure and an optional response text that
                                    // becomes the shown message.
                                    ZohoLiveChat.ChatActions.getListener().handleCustomAction(salesIQCustomAction, new SalesIQCustomActionListener() {

                                        @Override
                                        public void onFailure() {
                                            handleCallback(message, salesIQCustomAction, "failure", null);

                                        }

                                        @Override
                                        public void onSuccess() {
                                            handleCallback(message, salesIQCustomAction, "success", null);
                                        }

                                        @Override
                                        public void onFailure(String s) {
                                            handleCallback(message, salesIQCustomAction, "failure", s);
                                        }

                                        @Override
                                        public void onSuccess(String s) {
                                            handleCallback(message, salesIQCustomAction, "success", s);
                                        }
                                    });
                                    // The refresh is what redraws the tapped row as pending and
                                    // starts its timer during the rebind.
                                    if(actionsAdapter != null) {
                                        actionsAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    LiveChatUtil.log(e);
                                }
                            }
                        }
                    });
                }
                // The divider is hidden under the last row only.
                if (position == getItemCount() - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }

        /**
         * Builds a finished entry from the callback's state and response and puts it in place of
         * the pending one, then refreshes the list so the row shows the result.
         */
        private void handleCallback(SalesIQMessage message, SalesIQCustomAction salesIQCustomAction, String state, String response) {
            CustomAction customAction = new CustomAction(message.getMsgid(), salesIQCustomAction.elementID, salesIQCustomAction.name, salesIQCustomAction.label, salesIQCustomAction.clientActionName, false, state, response, 0, null);

            Hashtable<String, CustomAction> table = new Hashtable<>();
            table.put(message.getMsgid(), customAction);
            handleTriggeredActionList(table, message, salesIQCustomAction.name, salesIQCustomAction.label, salesIQCustomAction.clientActionName, false);
            actionsAdapter.notifyDataSetChanged();
        }

        /**
         * Finds the first registry entry for this message and action and cancels its timer. With
         * isReplaceElement false the passed table goes in its place at the end of the list, and
         * with true the entry is only removed. The list is always stored back afterwards.
         */
        private void handleTriggeredActionList(Hashtable<String, CustomAction> triggeredActionHashTable, SalesIQMessage message, String name, String label, String clientActionName, boolean isReplaceElement) {
            DeviceConfig.getPreferences();
            ArrayList<Hashtable<String, CustomAction>> actionsList = SIQChatActionRegistry.getActionsList();
            for(int i = 0; i < actionsList.size(); i++) {
                Hashtable<String, CustomAction> triggeredActionList = actionsList.get(i);
                if(triggeredActionList != null) {
                    CustomAction customAction = triggeredActionList.get(message.getMsgid());
                    if (customAction != null && customAction.clientActionName.equals(clientActionName) && customAction.label.equals(label) && customAction.name.equals(name)) {
                        // Cancelling here stops a running countdown from firing onFinish after a
                        // real result has already arrived.
                        if(customAction.loaderTimer != null) { customAction.loaderTimer.cancel(); }
                        actionsList.remove(i);
                        if(!isReplaceElement) {
                            actionsList.add(triggeredActionHashTable);
                        }
                        break;
                    }
                } else {
                    continue;
                }
            }
            SIQChatActionRegistry.setActionsList(actionsList);
        }

        /**
         * Replaces the first entry matching the action's id, client action name, label and name
         * with the given table. A null registry list is stored back unchanged.
         */
        private void clearTimer(Hashtable<String, CustomAction> triggeredActionHashTable, CustomAction actionToCheck) {
            ArrayList<Hashtable<String, CustomAction>> actionsList = SIQChatActionRegistry.getActionsList();
            if(actionsList != null) {
                for(int i = 0; i < actionsList.size(); i++) {
                    Hashtable<String, CustomAction> triggeredActionList = actionsList.get(i);
                    if(triggeredActionList != null) {
                        CustomAction customAction = triggeredActionList.get(actionToCheck.id);
                        if (customAction != null && customAction.clientActionName.equals(actionToCheck.clientActionName) && customAction.label.equals(actionToCheck.label) && customAction.name.equals(actionToCheck.name)) {
                            actionsList.remove(i);
                            actionsList.add(triggeredActionHashTable);
                            break;
                        }
                    } else {
                        continue;
                    }
                }
            }
            SIQChatActionRegistry.setActionsList(actionsList);
        }

        @Override
        public ActionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each action row is inflated without being attached; the list adds it itself.
            return new ActionsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_actions_item, parent, false));
        }


        /**
         * The label and the spinner share one slot, and binding shows exactly one of them for a
         * client action.
         */
        public class ActionsViewHolder extends RecyclerView.z {
            public LinearLayout parentView;
            public TextView labelView;
            public View divider;
            public ProgressBar progressBar;
            public ActionsViewHolder(View itemView) {
                super(itemView);
                parentView = itemView.findViewById(R.id.siq_chat_card_actions_parent);
                labelView = itemView.findViewById(R.id.siq_chat_card_action_label);
                labelView.setTypeface(DeviceConfig.getMediumFont());
                divider = itemView.findViewById(R.id.siq_chat_card_actions_divider);
                progressBar = itemView.findViewById(R.id.siq_chat_card_action_progressbar);
            }
        }
    }
}
