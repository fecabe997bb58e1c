/*
 * Renders a chat message card with formatted text, an optional image, a list of link rows and a
 * list of action buttons, all filled by render from the message's display card. render builds a
 * LinksAdapter for the links and an ActionsAdapter for the actions. It first drops client actions
 * whose names are not in the registered action list. Client actions are tracked in a shared
 * registry list of single-entry Hashtables keyed by message id. A click appends a pending entry
 * and calls the app's action handler, and callbacks or timer expiry replace that entry with a
 * result state. The next bind shows the result and then removes the entry.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Hashtable;

import x0.g.a.b.d;

/**
 * Holds one card row; the view fields are looked up and tinted once in the constructor, and render
 * only changes their content and visibility.
 */
public class MessagesWidgetLinksViewHolder extends MessagesBaseViewHolder {
    public TextView messageTextView;
    public ImageView messageImageView;
    public LinearLayout linksParent;
    public LinearLayout linksLayout;
    public RecyclerView linksList;
    public LinearLayoutManager linearLayoutManager;
    public LinearLayout actionsListParent;
    public LinearLayout actionsListLayout;
    public RecyclerView actionsList;
    public LinearLayoutManager actionsLayoutManager;
    public LinearLayout siq_links_holder;
    /**
     * Set by render to the adapter it creates last. handleCallback, onFinish and the click handler
     * refresh this field rather than the adapter instance they run in, so a result that arrives
     * after a later render refreshes the newest adapter.
     */
    public ActionsAdapter actionsAdapter;
    public MessagesItemClickListener itemClickListener;

    /**
     * Looks up every view, fixes the card width and tints the backgrounds with theme colors. The
     * two layout managers created here are reused by render on each bind instead of being rebuilt.
     */
    public MessagesWidgetLinksViewHolder(View convertView, boolean isOperator, MessagesItemClickListener itemClickListener) {
        super(convertView, isOperator);
        this.itemClickListener = itemClickListener;
        linksParent = convertView.findViewById(R.id.siq_chat_card_type_links);
        // Width comes from the base class's getMessageContainerWidth and height wraps the content,
        // so the card has a fixed width but grows with its rows.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
        linksParent.setLayoutParams(params);
        linksLayout = convertView.findViewById(R.id.siq_chat_card_type_links_layout);
        linksLayout.setBackground(linksLayout.getContext().getResources().getDrawable(R.drawable.salesiq_actions_card_bg));
        // SRC_ATOP keeps the drawable's shape and alpha but paints it in the operator message
        // background color from the theme.
        linksLayout.getBackground().setColorFilter(ResourceUtil.getColorAttribute(linksLayout.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), PorterDuff.Mode.SRC_ATOP);
        messageImageView = convertView.findViewById(R.id.siq_chat_card_image);
        messageTextView = convertView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        linksList = convertView.findViewById(R.id.siq_chat_card_links_list);
        linksList.getBackground().setColorFilter(ResourceUtil.getColorAttribute(linksList.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        linearLayoutManager = new LinearLayoutManager(linksList.getContext());

        actionsListParent = convertView.findViewById(R.id.siq_chat_card_links_actionlist_parent);
        actionsListParent.setBackground(actionsListParent.getContext().getResources().getDrawable(R.drawable.salesiq_actions_card_bg));
        actionsListParent.getBackground().setColorFilter(ResourceUtil.getColorAttribute(actionsListParent.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), PorterDuff.Mode.SRC_ATOP);
        actionsListLayout = convertView.findViewById(R.id.siq_chat_card_links_actionlist_layout);
        actionsListLayout.getBackground().setColorFilter(ResourceUtil.getColorAttribute(actionsListLayout.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), PorterDuff.Mode.SRC_ATOP);
        actionsList = convertView.findViewById(R.id.siq_chat_card_links_actionlist);
        actionsList.getBackground().setColorFilter(ResourceUtil.getColorAttribute(actionsList.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        actionsLayoutManager = new LinearLayoutManager(actionsList.getContext());


        siq_links_holder = convertView.findViewById(R.id.siq_links_holder);
        siq_links_holder.setBackground(siq_links_holder.getContext().getResources().getDrawable(R.drawable.salesiq_actions_card_bg));
        siq_links_holder.getBackground().setColorFilter(ResourceUtil.getColorAttribute(siq_links_holder.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), PorterDuff.Mode.SRC_ATOP);


    }

    /**
     * Turns raw message text into styled text: markdown is applied using the theme's link, quote
     * and bullet colors, then the result is passed with a ten-underscore marker to
     * MarkDownUtil.matchAndReplaceLine.
     */
    private SpannableStringBuilder formatText(Context context, String text) {
        int linkcolor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quotecolor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletcolor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder spanText = new SpannableStringBuilder(text);
        spanText = MarkDownUtil.applyMarkDown(context, spanText, linkcolor, quotecolor, bulletcolor, false);
        String splitText = "__________";
        spanText = MarkDownUtil.matchAndReplaceLine(spanText, splitText);
        return spanText;
    }


    /**
     * Shows link rows from a raw list whose elements are Hashtables with the keys "text", "url"
     * and "icon"; a null list yields zero rows.
     */
    public class LinksAdapter extends RecyclerView.e<LinksAdapter.LinksViewHolder> {
        public ArrayList links;

        public LinksAdapter(ArrayList links) {
            this.links = links;
        }

        @Override
        public LinksViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_links_item, parent, false);
            return new LinksViewHolder(view);
        }

        @Override
        public int getItemCount() {
            if (links == null) {
                return 0;
            }
            return links.size();
        }

        @Override
        public void onBindViewHolder(LinksViewHolder holder, int position) {
            // Each element must be a Hashtable; any other element throws ClassCastException,
            // because this bind has no try block, unlike the actions adapter.
            Hashtable linkItem = (Hashtable) links.get(position);
            String text = (String) linkItem.get("text");
            String link = (String) linkItem.get("url");
            String icon = (String) linkItem.get("icon");
            // Blank or whitespace-only text falls back to the URL, so {text: "  ", url: "u"} shows
            // "u"; when both are null the row shows empty text.
            if (text != null && text.trim().length() > 0) {
                holder.textView.setText(text);
            } else {
                holder.textView.setText(link);
            }
            // A given icon replaces the default. The earlier tint is cleared first, because a
            // recycled row may still carry the tint that was set for the default icon.
            if (icon != null) {
                holder.imageView.clearColorFilter();
                d.a().a(icon, holder.imageView);
            } else {
                // No icon: the default link drawable is shown, tinted with the theme's link icon
                // color.
                holder.imageView.setImageDrawable(holder.imageView.getContext().getResources().getDrawable(R.drawable.salesiq_linkicon_default));
                holder.imageView.setColorFilter(ResourceUtil.getColorAttribute(holder.imageView.getContext(), R.attr.siq_chat_card_links_iconcolor));
            }
            // Without a URL the listener is cleared so a recycled row does not keep the listener
            // from an earlier link.
            holder.parentView.setOnClickListener(null);
            if (link != null) {
                holder.parentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveChatUtil.openUrl(link);
                    }
                });
            }
            // Only the last row hides its divider; with three links, position 2 hides it and
            // positions 0 and 1 show it.
            if (position == getItemCount() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Caches the row's views once per created holder so binds only set content.
         */
        public class LinksViewHolder extends RecyclerView.z {
            public LinearLayout parentView;
            public TextView textView;
            public ImageView imageView;
            public View divider;

            public LinksViewHolder(View itemView) {
                super(itemView);
                parentView = itemView.findViewById(R.id.siq_chat_card_link_parent);
                imageView = itemView.findViewById(R.id.siq_chat_card_link_image);
                textView = itemView.findViewById(R.id.siq_chat_card_link_text);
                textView.setTypeface(DeviceConfig.getMediumFont());
                divider = itemView.findViewById(R.id.siq_chat_card_link_divider);
            }
        }
    }


    /**
     * Shows action rows for one card and acts as the timer listener for pending client actions.
     * Rows are raw Hashtables with "label", "name" and "type", plus "link" for url actions or
     * "clientaction_name" for client actions.
     */
    public class ActionsAdapter extends RecyclerView.e<ActionsAdapter.ActionsViewHolder> implements LoaderTimerListener {
        public ArrayList actions;
        public SalesIQMessage message;
        public SalesIQMessageMeta.DisplayCard displayCard;
        /**
         * Holds the timer taken or started in the latest bind of a matching pending action; a
         * later bind overwrites it.
         */
        public LoaderTimer loaderTimer;

        public ActionsAdapter(ArrayList actions, SalesIQMessageMeta.DisplayCard displayCard, SalesIQMessage message) {
            this.actions = actions;
            this.displayCard = displayCard;
            this.message = message;
        }

        /**
         * Runs when the app reports a result. It builds a finished CustomAction with the given
         * state and message, no loader, start time 0 and no timer. It then swaps it into the
         * registry in place of the matching pending entry and refreshes the list so the row
         * rebinds and shows the result. If no matching entry is found, nothing is added.
         */
        private void handleCallback(final SalesIQMessage message, final SalesIQCustomAction action, final String state, final String failureMsg) {
            CustomAction customAction = new CustomAction(message.getMsgid(), action.elementID, action.name, action.label, action.clientActionName, false, state, failureMsg, 0l, null);
            Hashtable ht = new Hashtable();
            ht.put(message.getMsgid(), customAction);
            handleTriggeredActionList(ht, message, action.name, action.label, action.clientActionName, false);
            if (actionsAdapter != null) {
                actionsAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Finds the first registry entry for this message whose stored action has the same client
         * action name, label and name. It cancels that entry's timer, removes the entry, and then
         * appends ht unless shouldRemoveOnly is true. The list is written back and the loop stops
         * at the first match, so the removal inside the loop never skips an element.
         */
        private void handleTriggeredActionList(Hashtable ht, SalesIQMessage message, String name, String label, String clientActionName, boolean shouldRemoveOnly) {
            ArrayList<Hashtable> triggeredActionPendingList = SIQChatActionRegistry.getActionsList();
            for (int i = 0; i < triggeredActionPendingList.size(); i++) {
                Hashtable prevHt = triggeredActionPendingList.get(i);
                if (prevHt != null) {
                    CustomAction existingAction = (CustomAction) prevHt.get(message.getMsgid());
                    if (existingAction != null && existingAction.clientActionName.equals(clientActionName) && existingAction.label.equals(label) && existingAction.name.equals(name)) {
                        if (existingAction.loaderTimer != null) {
                            existingAction.loaderTimer.cancel();
                        }
                        triggeredActionPendingList.remove(i);
                        if (!shouldRemoveOnly) {
                            // Appending rather than setting at index i moves the replaced entry to
                            // the end of the registry list.
                            triggeredActionPendingList.add(ht);
                        }
                        SIQChatActionRegistry.setActionsList(triggeredActionPendingList);
                        break;
                    }
                }
            }
        }

        /**
         * Same match-and-replace as handleTriggeredActionList, but keyed by customAction.id. It
         * does not cancel a timer, because it is called from that timer's own finish. It always
         * re-adds the entry, and a null registry list is skipped.
         */
        private void clearTimer(Hashtable ht, CustomAction customAction) {
            ArrayList<Hashtable> triggeredActionList = SIQChatActionRegistry.getActionsList();
            if (triggeredActionList != null) {
                for (int i = 0; i < triggeredActionList.size(); i++) {
                    Hashtable prevHt = triggeredActionList.get(i);
                    if (prevHt != null) {
                        CustomAction existingAction = (CustomAction) prevHt.get(customAction.id);
                        if (existingAction != null && existingAction.clientActionName.equals(customAction.clientActionName) && existingAction.label.equals(customAction.label) && existingAction.name.equals(customAction.name)) {
                            triggeredActionList.remove(i);
                            triggeredActionList.add(ht);
                            SIQChatActionRegistry.setActionsList(triggeredActionList);
                            break;
                        }
                    }
                }
            }
        }

        @Override
        public ActionsViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_actions_item, parent, false);
            return new ActionsViewHolder(view);
        }

        @Override
        public int getItemCount() {
            if (actions == null) {
                return 0;
            }
            return actions.size();
        }

        /**
         * Returns how many seconds of the timeout are left for an action started at the given
         * server timestamp. The timeout comes from the "timeout" preference, default 30000 ms, so
         * 30 seconds. The stored long is cast to int before dividing by 1000. A start 12,000 ms
         * before the current server time gives 12 ticks and 18 seconds left. After 45 seconds the
         * result is -15, and a start of 0 or less returns 0.
         */
        public int getRemainingTime(long timerStartTimeStamp) {
            SharedPreferences sharedPref = DeviceConfig.getPreferences();
            int timeout = (int) sharedPref.getLong("timeout", 30000L) / 1000;
            int secondsLeft = 0;
            if (timerStartTimeStamp > 0) {
                long serverTime = LDChatConfig.getServerTime();
                long msLeft = serverTime - timerStartTimeStamp;
                int ticks = (int) (msLeft / 1000);
                secondsLeft = timeout - ticks;
            }
            return secondsLeft;
        }

        /**
         * Any exception while binding, such as a missing "type", is logged and leaves the row as
         * far as it was bound.
         */
        @Override
        public void onBindViewHolder(final ActionsViewHolder holder, int position) {
            try {
                Hashtable action = (Hashtable) actions.get(position);
                final String label = (String) action.get("label");
                final String name = (String) action.get("name");
                final String type = (String) action.get("type");
                final SalesIQMessage message = this.message;
                // Default look is set first because holders are recycled: the label is visible in
                // the accent color, there is no spinner and there is no click listener. Later
                // branches then change only what they need.
                holder.labelView.setText(label);
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setTextColor(ResourceUtil.getColorAttribute(holder.labelView.getContext(), R.attr.colorAccent));
                holder.progressBar.setVisibility(View.GONE);
                holder.parentView.setOnClickListener(null);
                // type must be non-null; a null type throws here, and the catch below logs it,
                // leaving the row with its label and no listener.
                if (type.equalsIgnoreCase("url")) {
                    String link = (String) action.get("link");
                    holder.parentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String actionlink = link;
                            LiveChatUtil.openUrl(actionlink);
                        }
                    });
                } else if (type.equalsIgnoreCase("client_action")) {
                    final String clientActionName = (String) action.get("clientaction_name");
                    ArrayList<Hashtable> triggeredActionPendingList = SIQChatActionRegistry.getActionsList();
                    if (triggeredActionPendingList != null && triggeredActionPendingList.size() > 0) {
                        boolean isEventChecked = false;
                        for (int i = 0; i < triggeredActionPendingList.size(); i++) {
                            Hashtable prevHt = triggeredActionPendingList.get(i);
                            if (prevHt != null) {
                                CustomAction existingAction = (CustomAction) prevHt.get(message.getMsgid());
                                if (existingAction != null) {
                                    if (existingAction.clientActionName.equals(clientActionName) && existingAction.label.equals(label) && existingAction.name.equals(name)) {
                                        this.loaderTimer = existingAction.loaderTimer;
                                        boolean timerStarted = false;
                                        // A recorded start time means the action was triggered
                                        // from this device. The timer is restarted with the time
                                        // still left, so a rebind or a scrolled-back row keeps
                                        // counting from the original start. Only a result of
                                        // exactly zero skips the restart.
                                        if (existingAction.timerStartTime != 0) {
                                            int seconds = getRemainingTime(existingAction.timerStartTime);
                                            if (seconds != 0) {
                                                if (this.loaderTimer != null) {
                                                    this.loaderTimer.cancel();
                                                }
                                                // For example, 18 seconds left gives
                                                // LoaderTimer(18000, 1000, existingAction). The new
                                                // timer is stored on the registry entry so a later
                                                // cancel in handleTriggeredActionList finds it.
                                                this.loaderTimer = new LoaderTimer(seconds * 1000, 1000, existingAction);
                                                this.loaderTimer.addListener(this);
                                                this.loaderTimer.start();
                                                existingAction.loaderTimer = this.loaderTimer;
                                                timerStarted = true;
                                            }
                                        }
                                        // A state means the app's callback or the timer has
                                        // reported. The row shows the result text, using the
                                        // localized timed-out string for "Timeout". Success is
                                        // shown in green, and failure or timeout in red. With no
                                        // message, the default label and color stay.
                                        if (existingAction.state != null) {
                                            holder.labelView.setVisibility(View.VISIBLE);
                                            if (existingAction.message != null) {
                                                if (existingAction.message.equalsIgnoreCase("Timeout")) {
                                                    holder.labelView.setText(holder.labelView.getContext().getResources().getString(R.string.livechat_message_timedout));
                                                } else {
                                                    holder.labelView.setText(existingAction.message);
                                                }
                                                if (existingAction.state.equalsIgnoreCase("success")) {
                                                    holder.labelView.setTextColor(Color.GREEN);
                                                } else if (existingAction.state.equalsIgnoreCase("failure") || existingAction.state.equalsIgnoreCase("timeout")) {
                                                    holder.labelView.setTextColor(Color.RED);
                                                }
                                            }
                                            isEventChecked = true;
                                            // The result is shown once: passing true to
                                            // handleTriggeredActionList only removes the matching
                                            // entry and cancels its timer, so the next bind shows
                                            // the plain label and the button can be triggered
                                            // again.
                                            existingAction = new CustomAction(message.getMsgid(), message.getMsgid(), name, label, clientActionName, false, null, null, 0l, timerStarted ? loaderTimer : null);
                                            Hashtable ht = new Hashtable();
                                            ht.put(message.getMsgid(), existingAction);
                                            handleTriggeredActionList(ht, message, name, label, clientActionName, true);
                                        } else {
                                            // Action still pending: show the loader instead of the label
                                            isEventChecked = true;
                                            holder.progressBar.setVisibility(View.VISIBLE);
                                            holder.labelView.setVisibility(View.GONE);
                                        }
                                        break;
                                    }
                                }
                                // Reached only for entries that do not match, since a match breaks
                                // out first, so after the loop the flag is true only when a
                                // matching entry was found.
                                isEventChecked = false;
                            }
                        }
                        // With no matching entry, the spinner stays hidden as set at the top of
                        // the bind.
                        if (!isEventChecked) {
                            holder.progressBar.setVisibility(View.GONE);
                        }
                    }
                    // A click does nothing while any registry entry, pending or finished, exists
                    // for this message and action. It also needs a registered action listener and
                    // the client action name in the registered list.
                    holder.parentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean canCallOnButtonClick = true;
                            ArrayList<Hashtable> triggeredActionPendingList = SIQChatActionRegistry.getActionsList();
                            if (triggeredActionPendingList != null && triggeredActionPendingList.size() > 0) {
                                for (int i = 0; i < triggeredActionPendingList.size(); i++) {
                                    Hashtable prevHt = triggeredActionPendingList.get(i);
                                    if (prevHt != null) {
                                        CustomAction existingAction = (CustomAction) prevHt.get(message.getMsgid());
                                        if (existingAction != null) {
                                            if (existingAction.clientActionName.equals(clientActionName) && existingAction.label.equals(label) && existingAction.name.equals(name)) {
                                                canCallOnButtonClick = false;
                                            }
                                        }
                                    }
                                }
                            }
                            if (canCallOnButtonClick && ZohoLiveChat.ChatActions.getListener() != null && ZohoLiveChat.ChatActions.getActionNameList().contains(clientActionName)) {

                                // loader is true and the start time is the current server time;
                                // the next bind reads that time through getRemainingTime to start
                                // the countdown. The id is the message id so that onFinish's key
                                // matches the lookups by message id.
                                CustomAction customAction = new CustomAction(message.getMsgid(), message.getMsgid(), name, label, clientActionName, true, null, null, LDChatConfig.getServerTime(), null);
                                if (triggeredActionPendingList == null) {
                                    triggeredActionPendingList = new ArrayList<>();
                                }
                                Hashtable ht = new Hashtable();
                                ht.put(ActionsAdapter.this.message.getMsgid(), customAction);
                                // The pending entry is stored before the handler runs, so a
                                // callback fired from inside the handler already finds it to
                                // replace.
                                triggeredActionPendingList.add(ht);
                                SIQChatActionRegistry.setActionsList(triggeredActionPendingList);


                                final SalesIQCustomAction salesIQCustomAction = new SalesIQCustomAction(null, name, label, clientActionName);
                                try {
                                    // Each of the four callbacks maps to "success" or "failure",
                                    // with or without a message, and goes through handleCallback
                                    // to update the registry and refresh the list.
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
                                        public void onFailure(String failureMessage) {
                                            handleCallback(message, salesIQCustomAction, "failure", failureMessage);
                                        }

                                        @Override
                                        public void onSuccess(String successMessage) {
                                            handleCallback(message, salesIQCustomAction, "success", successMessage);
                                        }
                                    });
                                    // Refreshing after the handler returns rebinds the row, which
                                    // then shows the spinner and starts the timer for the new
                                    // pending entry. If the handler threw, the pending entry stays
                                    // in the registry and the exception is only logged.
                                    if (actionsAdapter != null) {
                                        actionsAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    LiveChatUtil.log(e);
                                }
                            }
                        }
                    });
                }
                // Divider rule matches the links list: hidden only on the last row.
                if (position == getItemCount() - 1) {
                    holder.divider.setVisibility(View.GONE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }

        @Override
        public void onTick(int n) {
        }

        @Override
        public void onFinish(CustomAction customAction) {
            customAction.loader = false;
            customAction.state = "timeout";
            customAction.message = "Timeout";
            customAction.timerStartTime = 0l;
            Hashtable ht = new Hashtable();
            ht.put(customAction.id, customAction);
            clearTimer(ht, customAction);
            if (actionsAdapter != null) {
                actionsAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Caches the action row's views, including the spinner shown while a client action is
         * pending.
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

    @Override
    public void render(final SalesIQChat chat, final SalesIQMessage message, boolean showDateHeader) {
        super.render(chat, message, showDateHeader);
        String text = LiveChatUtil.unescapeHtml(message.getText());
        messageTextView.setText(formatText(itemView.getContext(), text));
        SalesIQMessageMeta metaInfo = message.getMetaInfo();
        // Hidden first because the holder is recycled; each is shown again only when this card has
        // at least one link or action.
        linksList.setVisibility(View.GONE);
        actionsListParent.setVisibility(View.GONE);
        // Links and actions are read only when the message has meta info with a display card;
        // otherwise both stay hidden.
        if (metaInfo != null && metaInfo.getDisplayCard() != null) {
            ArrayList links = metaInfo.getDisplayCard().getLinks();
            if (links != null && links.size() > 0) {
                linksList.setVisibility(View.VISIBLE);
                linksList.setLayoutManager(linearLayoutManager);
                // A new LinksAdapter is built on every render, so the rows always reflect this
                // message's links.
                linksList.setAdapter(new LinksAdapter(links));
            }
            // With no actions list the action section stays hidden.
            if (metaInfo.getDisplayCard().getActions() != null) {
                ArrayList actions = metaInfo.getDisplayCard().getActions();
                // Drop client actions that the app has not registered
                for (int i = 0; i < actions.size(); i++) {
                    Hashtable act = (Hashtable) actions.get(i);
                    if (act != null) {
                        String type = LiveChatUtil.getString(act.get("type"));
                        if ("client_action".equalsIgnoreCase(type)) {
                            String clientActionName = LiveChatUtil.getString(act.get("clientaction_name"));
                            if (!ZohoLiveChat.ChatActions.getActionNameList().contains(clientActionName)) {
                                // The index steps back so the element shifted into position i is
                                // checked next; with [A unregistered, B], A is removed at 0 and B
                                // is then checked at 0.
                                actions.remove(i);
                                i--;
                            }
                        }
                    }
                }
                // If every action was filtered out, the actions section stays hidden.
                if (actions.size() > 0) {
                    actionsListParent.setVisibility(View.VISIBLE);
                    actionsList.setLayoutManager(actionsLayoutManager);
                    // Kept in the field so result callbacks and timer expiry can refresh this
                    // adapter.
                    actionsAdapter = new ActionsAdapter(actions, metaInfo.getDisplayCard(), message);
                    actionsList.setAdapter(actionsAdapter);
                } else {
                    actionsListParent.setVisibility(View.GONE);
                }
            }
        }

        // The image view is shown only when the display card has an image, and hidden otherwise so
        // a recycled holder drops an earlier card's image.
        if (metaInfo != null && metaInfo.getDisplayCard() != null && metaInfo.getDisplayCard().getImage() != null) {
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(metaInfo.getDisplayCard().getImage(), messageImageView);
        } else {
            messageImageView.setVisibility(View.GONE);
        }

        // The listener is set on every render whether or not the image is visible, and it reports
        // this render's message to the listener passed to the constructor.
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onBotCardImageClick(message);
            }
        });
    }
}
