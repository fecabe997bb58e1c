/*
 * Renders a chat message card made of Markdown-styled text, an optional image and a list of
 * tappable action rows, and runs the client-side actions those rows trigger. render fills the text
 * and image, drops an unhandled client action, then builds the nested ActionsAdapter for the
 * remaining rows. The binding code, click handlers, listener callbacks and timer all share one
 * registry list from SIQChatActionRegistry. Each entry in that list is a Hashtable mapping a
 * message id to a CustomAction, matched by client action name, label and name. A tap adds a
 * pending entry and calls the app's listener. A callback or timer expiry then replaces that entry
 * with an outcome. The next bind shows that outcome once and removes the entry.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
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
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Hashtable;

import x0.g.a.b.d;

public class MessagesWidgetImageViewHolder extends MessagesBaseViewHolder {

    public LinearLayout parentView;
    public ImageView messageImageView;
    public TextView messageTextView;
    public LinearLayout actionsListParent;
    public RecyclerView actionsList;
    public LinearLayoutManager actionsLayoutManager;

    public MessagesItemClickListener itemClickListener;
    public ActionsAdapter actionsAdapter;

    public MessagesWidgetImageViewHolder(View itemView, boolean isSender, MessagesItemClickListener itemClickListener) {
        super(itemView, isSender);
        this.itemClickListener = itemClickListener;
        // The card's width comes from the base holder's container width and its height wraps the
        // content, so every card of this type has the same width.
        parentView = itemView.findViewById(R.id.siq_chat_card_type_image);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMessageContainerWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);

        parentView.setLayoutParams(layoutParams);

        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);
        messageTextView = itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        actionsListParent = itemView.findViewById(R.id.siq_chat_card_links_actionlist_parent);
        actionsList = itemView.findViewById(R.id.siq_chat_card_links_actionlist);

        // Created once per holder and attached to the actions list on each render that shows
        // actions.
        actionsLayoutManager = new LinearLayoutManager(actionsList.getContext());
    }

    /**
     * Returns the text with Markdown spans whose link, quote and bullet colours come from the
     * current theme attributes. The styled builder is then passed through a second step that
     * handles the run of ten underscores.
     */
    private SpannableStringBuilder formatText(Context context, String text) {

        int linkColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quoteColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);

        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb = MarkDownUtil.applyMarkDown(context, ssb, linkColor, quoteColor, bulletColor, false);
        ssb = MarkDownUtil.matchAndReplaceLine(ssb, "__________");

        return ssb;
    }

    /**
     * Clears the image so that a reused row does not briefly show the previous message's picture
     * before the new one is set.
     */
    public void recycle() {
        messageImageView.setImageDrawable(null);
    }

    @Override
    public void render(final SalesIQChat chat, final SalesIQMessage message, boolean isSender) {
        super.render(chat, message, isSender);

        // HTML entities are unescaped before Markdown formatting, so the Markdown pass sees plain
        // characters rather than escape sequences.
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));

        SalesIQMessageMeta meta = message.getMetaInfo();

        // Visibility is set in both branches because holders are reused, and a card without an
        // image must hide a view that an earlier message made visible.
        if (meta != null && meta.getDisplayCard() != null && meta.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(meta.getDisplayCard().getImage(), messageImageView);
        } else {
            messageImageView.setVisibility(View.GONE);
        }

        if (meta != null && meta.getDisplayCard() != null && meta.getDisplayCard().getActions() != null) {
            // The list is the one held by the message's display card. Removing an entry below
            // changes that shared list, not a copy made here.
            ArrayList<Hashtable> actions = meta.getDisplayCard().getActions();

            // Drops the first client action that has no registered handler
            for (int i = 0; i < actions.size(); i++) {
                Hashtable h = actions.get(i);
                if (h == null) {
                    continue;
                }

                // Null entries and entries without a type are skipped and kept. Only a
                // client_action whose name is missing from the registered action names is removed.
                String type = LiveChatUtil.getString(h.get("type"));
                if (type != null) {
                    if ("client_action".equalsIgnoreCase(type)) {
                        String clientActionName = LiveChatUtil.getString(h.get("clientaction_name"));
                        if (!ZohoLiveChat.ChatActions.getActionNameList().contains(clientActionName)) {
                            actions.remove(i);
                            break;
                        }
                    }
                }
            }

            // A new adapter is built on every render, replacing the field, so the callbacks and
            // timer below always refresh the adapter for the message currently bound. If the list
            // is empty after pruning, the whole actions area is hidden.
            if (actions.size() > 0) {
                actionsListParent.setVisibility(View.VISIBLE);
                actionsList.setLayoutManager(actionsLayoutManager);
                actionsAdapter = new ActionsAdapter(actions, meta.getDisplayCard(), message);
                actionsList.setAdapter(actionsAdapter);
            } else {
                actionsListParent.setVisibility(View.GONE);
            }

        } else {
            actionsListParent.setVisibility(View.GONE);
        }

        // The listener is replaced on each render so that a tap reports the message now bound, not
        // one captured by an earlier bind.
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onBotCardImageClick(message);
                }
            }
        });
    }

    /**
     * Builds one row per action Hashtable of a display card and keeps the row state of client
     * actions in step with the shared registry. It also receives timer events for client actions
     * that are still waiting for a result.
     */
    public class ActionsAdapter extends RecyclerView.e<ActionsAdapter.ActionsViewHolder> implements LoaderTimerListener {
        public ArrayList actions;
        public SalesIQMessageMeta.DisplayCard displayCard;
        public SalesIQMessage message;
        /**
         * Holds the timer of the last matching pending action found while binding, which is reused
         * or cancelled when that action is bound again.
         */
        public LoaderTimer loaderTimer;

        public ActionsAdapter(ArrayList actions, SalesIQMessageMeta.DisplayCard displayCard, SalesIQMessage message) {
            this.actions = actions;
            this.displayCard = displayCard;
            this.message = message;
        }

        @Override
        public int getItemCount() {
            // A null action list yields no rows instead of throwing.
            if (actions == null) {
                return 0;
            }
            return actions.size();
        }

        @Override
        public ActionsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.siq_widget_actions_item, viewGroup, false);
            return new ActionsAdapter.ActionsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ActionsViewHolder viewHolder, final int i) {

            // Everything is inside one try block, so a row with a missing type, a non-String value
            // or a non-Hashtable entry is logged and left in the reset state set below.
            try {
                Hashtable action = (Hashtable) actions.get(i);
                final String label = (String) action.get("label");

                final String actionName = (String) action.get("name");

                String type = (String) action.get("type");

                final SalesIQMessage message = this.message;

                // The label, colour, progress bar and click listener are reset before the type
                // checks because row views are reused. A row of an unknown type ends up as a plain
                // label with no click action.
                viewHolder.labelView.setText(label);
                viewHolder.labelView.setVisibility(View.VISIBLE);
                viewHolder.labelView.setTextColor(ResourceUtil.getColorAttribute(viewHolder.labelView.getContext(), R.attr.colorAccent));
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.parentView.setOnClickListener(null);

                if (type.equalsIgnoreCase("url")) {

                    final String link = (String) action.get("link");
                    viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LiveChatUtil.openUrl(link);
                        }
                    });
                } else if (type.equalsIgnoreCase("client_action")) {
                    final String clientActionName = (String) action.get("clientaction_name");

                    // Looks for a registry entry for this message whose client action name, label
                    // and name all match this row. Only the first match is used, because the loop
                    // breaks after handling it.
                    ArrayList<Hashtable> actionList = SIQChatActionRegistry.getActionsList();
                    boolean isInTimer = false;

                    if (actionList != null && actionList.size() > 0) {

                        for (int j = 0; j < actionList.size(); j++) {

                            Hashtable h = actionList.get(j);

                            if (h == null) {
                                continue;
                            }

                            CustomAction a = (CustomAction) h.get(message.getMsgid());

                            if (a != null) {
                                if (a.clientActionName.equals(clientActionName) &&
                                        a.label.equals(label) &&
                                        a.name.equals(actionName)) {

                                    loaderTimer = a.loaderTimer;

                                    // A non-zero start time means the action is still pending. The
                                    // timer is rebuilt from the time left, so a row that scrolls
                                    // away and back keeps counting down from the original start.
                                    // For example, with a 30 s timeout and a start 12 s ago, a new
                                    // timer of 18000 ms is started.
                                    if (a.timerStartTime != 0) {
                                        int remainingTime = getRemainingTime(a.timerStartTime);

                                        if (remainingTime != 0) {
                                            if (loaderTimer != null) {
                                                loaderTimer.cancel();
                                            }

                                            loaderTimer = new LoaderTimer((remainingTime * 1000), 1000, a);
                                            loaderTimer.addListener(this);
                                            loaderTimer.start();
                                            a.loaderTimer = loaderTimer;

                                            isInTimer = true;
                                        }
                                    }

                                    // A state means a callback or timeout has already finished.
                                    // The result text is shown in place of the label, in green for
                                    // success and red for failure or timeout. A message of
                                    // "Timeout" is replaced by the localized timed-out string.
                                    if (a.state != null) {
                                        viewHolder.labelView.setVisibility(View.VISIBLE);
                                        if (a.message != null) {
                                            if (a.message.equalsIgnoreCase("Timeout")) {
                                                viewHolder.labelView.setText(viewHolder.labelView.getContext().getResources().getString(R.string.livechat_message_timedout));
                                            } else {
                                                viewHolder.labelView.setText(a.message);
                                            }
                                            if (a.state.equalsIgnoreCase("success")) {
                                                viewHolder.labelView.setTextColor(Color.GREEN);
                                            } else if (a.state.equalsIgnoreCase("failure") || a.state.equalsIgnoreCase("timeout")) {
                                                viewHolder.labelView.setTextColor(Color.RED);
                                            }
                                        }

                                        Hashtable table = new Hashtable<>();
                                        // Because true is passed below, the matching entry is only
                                        // removed from the registry and the table built here is
                                        // not added. The outcome is therefore shown on this bind,
                                        // and a later bind shows the plain label again.
                                        a = new CustomAction(message.getMsgid(), message.getMsgid(), actionName, label, clientActionName, false, null, null, 0, isInTimer ? loaderTimer : null);
                                        table.put(message.getMsgid(), a);
                                        handleTriggeredActionList(table, message, actionName, label, clientActionName, true);
                                    } else {
                                        // No state yet means the action is still running, so the
                                        // row shows the progress bar instead of the label.
                                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                                        viewHolder.labelView.setVisibility(View.GONE);
                                    }

                                    break;
                                }
                            }
                        }
                    }

                    // The registry is read again at tap time rather than using the binding result,
                    // so a row that became pending after it was bound does not fire twice.
                    viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            boolean isMatchingActionNotInList = true;

                            ArrayList<Hashtable> actionList = SIQChatActionRegistry.getActionsList();
                            if (actionList != null && actionList.size() > 0) {
                                for (int j = 0; j < actionList.size(); j++) {

                                    Hashtable h = actionList.get(j);

                                    if (h == null) {
                                        continue;
                                    }

                                    CustomAction a = (CustomAction) h.get(message.getMsgid());

                                    if (a != null) {
                                        if (a.clientActionName.equals(clientActionName) && a.label.equals(label) && a.name.equals(actionName)) {
                                            isMatchingActionNotInList = false;
                                            break;
                                        }
                                    }
                                }
                            }


                            if (isMatchingActionNotInList) {
                                // The action runs only when a listener is set and its client
                                // action name is registered. Otherwise the tap does nothing.
                                if (ZohoLiveChat.ChatActions.getListener() != null && ZohoLiveChat.ChatActions.getActionNameList().contains(clientActionName)) {
                                    // The new entry starts in the loading state and is stamped
                                    // with the server time. That stamp is the start time that
                                    // getRemainingTime later measures against.
                                    CustomAction a = new CustomAction(message.getMsgid(), message.getMsgid(), actionName, label, clientActionName, true, null, null, LDChatConfig.getServerTime(), null);
                                    if (actionList == null) {
                                        actionList = new ArrayList();
                                    }
                                    Hashtable actionTable = new Hashtable<>();
                                    actionTable.put(ActionsAdapter.this.message.getMsgid(), a);
                                    actionList.add(actionTable);
                                    // The entry is written to the registry before the listener is
                                    // called, so a callback that arrives at once can find and
                                    // replace it.
                                    SIQChatActionRegistry.setActionsList(actionList);

                                    final SalesIQCustomAction salesIQCustomAction = new SalesIQCustomAction(null, actionName, label, clientActionName);

                                    try {
                                        // All four callbacks go through handleCallback. The
                                        // overloads without a reason pass null, which keeps the
                                        // card's result text empty.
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
                                            public void onFailure(String reason) {
                                                handleCallback(message, salesIQCustomAction, "failure", reason);
                                            }

                                            @Override
                                            public void onSuccess(String reason) {
                                                handleCallback(message, salesIQCustomAction, "success", reason);
                                            }
                                        });

                                        // Refreshing right after the tap rebinds this row, finds
                                        // the pending entry and shows the progress bar while the
                                        // timer starts.
                                        if (actionsAdapter != null) {
                                            actionsAdapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        LiveChatUtil.log(e);
                                    }

                                }
                            }

                        }
                    });
                }

                if (i == getItemCount() - 1) {
                    viewHolder.divider.setVisibility(View.GONE);
                } else {
                    viewHolder.divider.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }

        @Override
        public void onTick(int i) {

        }

        @Override
        public void onFinish(CustomAction customAction) {
            customAction.loader = false;
            customAction.state = "timeout";
            customAction.message = "Timeout";
            customAction.timerStartTime = 0;

            Hashtable actionTable = new Hashtable<>();
            actionTable.put(customAction.id, customAction);

            // Replacing the registry entry lets the next bind find the timed-out state, show it in
            // red and then remove the entry.
            clearTimer(actionTable, customAction);

            if (actionsAdapter != null) {
                actionsAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Reads the timeout in milliseconds from preferences, with a default of 30000, and
         * converts it to whole seconds. It then subtracts the whole seconds elapsed on the server
         * clock since the start time. A start time of zero or less returns 0, which the binder
         * treats as not running.
         */
        public int getRemainingTime(long startTime) {
            int timeoutInSeconds = (int) DeviceConfig.getPreferences().getLong("timeout", 30000) / 1000;

            if (startTime > 0) {
                long currentTime = LDChatConfig.getServerTime();
                return timeoutInSeconds - (int) ((currentTime - startTime) / 1000);
            } else {
                return 0;
            }
        }

        /**
         * Finds the entry matching the action's id, client action name, label and name. It removes
         * that entry and appends the given table at the end of the list. Only the first match is
         * replaced, and nothing happens when there is no match.
         */
        private void clearTimer(Hashtable clearActionTable, CustomAction a) {
            ArrayList<Hashtable> actionsList = SIQChatActionRegistry.getActionsList();
            if (actionsList != null) {
                for (int i = 0; i < actionsList.size(); i++) {
                    Hashtable actionTable = actionsList.get(i);
                    if (actionTable == null) {
                        continue;
                    }
                    CustomAction action = (CustomAction) actionTable.get(a.id);
                    if (action != null) {
                        if (action.clientActionName.equals(a.clientActionName) && action.label.equals(a.label)
                                && action.name.equals(a.name)) {
                            actionsList.remove(i);
                            actionsList.add(clearActionTable);

                            SIQChatActionRegistry.setActionsList(actionsList);

                            return;
                        }
                    }
                }
            }
        }

        /**
         * Builds a finished, non-loading CustomAction that carries the outcome state and reason,
         * then swaps it into the registry for the pending entry. If no pending entry still
         * matches, for example because the entry timed out and was already shown, the outcome is
         * dropped.
         */
        private void handleCallback(SalesIQMessage m, SalesIQCustomAction salesIQAction, String state, String message) {
            CustomAction a = new CustomAction(m.getMsgid(), salesIQAction.elementID, salesIQAction.name, salesIQAction.label, salesIQAction.clientActionName, false, state, message, 0, null);
            Hashtable t = new Hashtable<>();
            t.put(m.getMsgid(), a);
            handleTriggeredActionList(t, m, salesIQAction.name, salesIQAction.label, salesIQAction.clientActionName, false);
            actionsAdapter.notifyDataSetChanged();

        }

        /**
         * Removes the first entry for this message whose client action name, label and name match,
         * and cancels any timer it holds. With alreadyInTotalList false, the given table is
         * appended in its place. With true, the entry is only removed.
         */
        private void handleTriggeredActionList(final Hashtable actionTable, final SalesIQMessage message, String name, String label, String clientActionName, boolean alreadyInTotalList) {
            ArrayList<Hashtable> actionsList = SIQChatActionRegistry.getActionsList();
            // The list is read without a null check, so callers must ensure the registry list
            // exists. It does for both callers, since each runs only after an entry was found or
            // added.
            for (int i = 0; i < actionsList.size(); i++) {
                Hashtable h = actionsList.get(i);
                if (h == null) {
                    continue;
                }
                CustomAction action = (CustomAction) h.get(message.getMsgid());
                if (action != null) {
                    if (action.clientActionName.equals(clientActionName) && action.label.equals(label)
                            && action.name.equals(name)) {
                        if (action.loaderTimer != null) {
                            action.loaderTimer.cancel();
                        }
                        actionsList.remove(i);
                        if (!alreadyInTotalList) {
                            actionsList.add(actionTable);
                        }
                        SIQChatActionRegistry.setActionsList(actionsList);
                        return;
                    }
                }
            }
        }

        /**
         * Looks up the row's container, label, divider and progress bar once per created view and
         * gives the label the medium font.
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
