/*
 * Shows an operator chat message as a formatted text bubble above a horizontal row of product
 * cards, each with an image, texts and action buttons. render finds the largest displayable action
 * count across the cards and hands them to MultipleProductElementsAdapter, whose bind drops
 * unregistered client actions and builds one ActionsAdapter per card. ActionsAdapter pads shorter
 * action lists with blank top rows so every card has equal rows. Client action progress lives in
 * the SIQChatActionRegistry list, keyed by message id: a tap adds a pending entry, listener
 * callbacks or a LoaderTimer replace it with a result, and each bind shows a spinner or that
 * result.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public class MessagesWidgetMutipleProductViewHolder extends MessagesBaseViewHolder {
    
    /**
     * Receives image taps from every card in this message, together with the tapped card's
     * position.
     */
    public MessagesItemClickListener itemClickListener;
    public LinearLayout multipleProductLayout;
    public LinearLayout multipleProductParent;
    public LinearLayout cardTextParent;
    public TextView messageTextView;
    public LinearLayout imagesListParent;
    public RecyclerView elementsList;
    public MultipleProductElementsAdapter elementsAdapter;
    public LinearLayoutManager elementsLayoutManager;
    /**
     * Number of action rows every card's action list shows: the largest count of displayable
     * actions among this message's cards. ActionsAdapter uses it both as its item count and to
     * work out how many blank rows go above a card's own actions.
     */
    public int maxActionSize = 0;

    public MessagesWidgetMutipleProductViewHolder(View row, boolean showReplyMenu, MessagesItemClickListener itemClickListener) {
        super(row, showReplyMenu);
        this.itemClickListener = itemClickListener;
        
        // The parent fills the row's width and gets a rounded 12dp background in the theme's
        // operator message colour; the same shape is reused for the text bubble and for each card.
        multipleProductParent = row.findViewById(R.id.siq_chat_card_type_multiple_product_parent);
        multipleProductParent.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        multipleProductParent.setBackground(ResourceUtil.getBackgroundShape(Color.TRANSPARENT, ResourceUtil.getColorAttribute(multipleProductParent.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), DeviceConfig.dpToPx(12), Color.TRANSPARENT, 0));

        multipleProductLayout = row.findViewById(R.id.siq_chat_card_type_multiple_product_layout);
        multipleProductLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        cardTextParent = row.findViewById(R.id.siq_chat_card_text_parent);
        // The text bubble takes the shared message container width instead of wrapping its text.
        int parentLayoutWidth = getMessageContainerWidth();
        LinearLayout.LayoutParams parentLayoutParams = new LinearLayout.LayoutParams(parentLayoutWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
        cardTextParent.setLayoutParams(parentLayoutParams);
        cardTextParent.setBackground(ResourceUtil.getBackgroundShape(Color.TRANSPARENT, ResourceUtil.getColorAttribute(cardTextParent.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), DeviceConfig.dpToPx(12), Color.TRANSPARENT, 0));
        messageTextView = row.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());

        imagesListParent = row.findViewById(R.id.siq_chat_card_images_recyclerview_parent);
        LinearLayout.LayoutParams listParentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        listParentLayoutParams.setMargins(0, DeviceConfig.dpToPx(4), 0, DeviceConfig.dpToPx(16));
        imagesListParent.setLayoutParams(listParentLayoutParams);

        elementsList = row.findViewById(R.id.siq_chat_card_images_list);
        // Horizontal and not reversed, so the cards scroll sideways in list order.
        elementsLayoutManager = new LinearLayoutManager(elementsList.getContext(), LinearLayoutManager.HORIZONTAL, false);
        elementsList.setLayoutManager(elementsLayoutManager);
    }

    /**
     * Builds the bubble text in two passes: MarkDownUtil.applyMarkDown styles it with the theme's
     * link, quote and bullet colours, then matchAndReplaceLine processes the ten-underscore
     * pattern in the styled result.
     */
    private SpannableStringBuilder formatText(Context context, String text) {
        int color = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int quoteColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        SpannableStringBuilder spannableStringBuilder1 = MarkDownUtil.applyMarkDown(context, spannableStringBuilder, color, quoteColor, bulletColor, false);
        String regex = "__________";
        SpannableStringBuilder spannableStringBuilder2 = MarkDownUtil.matchAndReplaceLine(spannableStringBuilder1, regex);
        return spannableStringBuilder2;
    }

    /**
     * The text is HTML-unescaped and formatted first, so it shows even when the message has no
     * display card; without meta info or a display card the method returns before touching the
     * card list.
     */
    @Override
    public void render(SalesIQChat currentChat, SalesIQMessage salesIQMessage, boolean isReplyLayerVisisble) {
        super.render(currentChat, salesIQMessage, isReplyLayerVisisble);
        String messageText = salesIQMessage.getText();
        messageText = LiveChatUtil.unescapeHtml(messageText);
        messageTextView.setText(formatText(itemView.getContext(), messageText));
        SalesIQMessageMeta salesIQMessageMeta = salesIQMessage.getMetaInfo();
        if (salesIQMessageMeta == null || salesIQMessageMeta.getDisplayCard() == null) {
            return;
        }
        // Raw list of Hashtable cards; each card may hold "image", "title", "subtitle", "id" and
        // an "actions" list of Hashtables.
        ArrayList elements = salesIQMessageMeta.getDisplayCard().getElements();

        if (elements != null && elements.size() > 0) {
            // The counting rule matches the filter in
            // MultipleProductElementsAdapter.onBindViewHolder: every action that is not a
            // client_action counts, and a client_action counts only if its clientaction_name is
            // registered. Example: card A has a url action and a registered client action (2),
            // card B has a url action and an unregistered client action (1), so maxActionSize
            // becomes 2.
            maxActionSize = 0;
            for (int i=0; i<elements.size(); i++) {
                Hashtable element = (Hashtable) elements.get(i);
                ArrayList actions = (ArrayList) element.get("actions");
                // A card without an "actions" list counts as zero and cannot raise the maximum.
                if (actions == null) {
                    continue;
                }
                int size = 0;
                for (int j = 0; j < actions.size(); j++) {
                    Hashtable action = (Hashtable) actions.get(j);
                    if ("client_action".equalsIgnoreCase(LiveChatUtil.getString(action.get("type")))) {
                        String clientActionName = LiveChatUtil.getString(action.get("clientaction_name"));
                        if (!ZohoLiveChat.ChatActions.getActionNameList().contains(clientActionName)) {
                            continue;
                        }
                    }
                    size++;
                }
                // maxActionSize is reset above, so it reflects only this message.
                if (maxActionSize < size) {
                    maxActionSize = size;
                }
            }
    
            for (int i=0; i<elements.size(); i++) {
                elements = salesIQMessageMeta.getDisplayCard().getElements();
                // A fresh MultipleProductElementsAdapter over the display card's element list is
                // set on the horizontal list, so a recycled holder shows this message's cards.
                elementsAdapter = new MultipleProductElementsAdapter(elements, salesIQMessage);
                elementsList.setAdapter(elementsAdapter);
                elementsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Binds one product card per element Hashtable; it shares maxActionSize, the click listener
     * and the actionsAdapter fields of the enclosing holder.
     */
    public class MultipleProductElementsAdapter extends RecyclerView.e<MultipleProductElementsAdapter.MultipleProductElementsViewHolder> {

        public ArrayList elements;
        public final SalesIQMessage message;

        public MultipleProductElementsAdapter(ArrayList elements, SalesIQMessage message) {
            this.elements = elements;
            this.message = message;
        }

        /**
         * Inflates siq_item_innerview_mutiple_product for every card; the holder constructor then
         * sizes it.
         */
        @Override
        public MultipleProductElementsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_innerview_mutiple_product, parent, false);
            MultipleProductElementsViewHolder multipleProductElementsViewHolder = new MultipleProductElementsViewHolder(view);
            return multipleProductElementsViewHolder;
        }

        /**
         * Binding resets every view a recycled card may carry over: spacer visibility, image,
         * texts, and the actions adapter, which is set to null before anything else so a card
         * without actions shows no stale buttons.
         */
        @Override
        public void onBindViewHolder(MultipleProductElementsViewHolder holder, final int position) {
            // Only the first card shows the padding layer, giving the row a leading gap.
            if(holder.getAdapterPosition()== 0){
                holder.paddingLayer.setVisibility(View.VISIBLE);
            }else{
                holder.paddingLayer.setVisibility(View.GONE);
            }
            Hashtable elementData = (Hashtable) elements.get(position);
            // This cast expects "image" to be a String or absent. A missing image clears the
            // image the recycled view held before.
            String imageUrl = (String) elementData.get("image");
            if (imageUrl != null) {
                d.a().a(imageUrl, holder.imageView);
            } else {
                holder.imageView.setImageDrawable(null);
            }
            String title = LiveChatUtil.getString(elementData.get("title"));
            holder.titleTextView.setText(title);
            String subTitle = LiveChatUtil.getString(elementData.get("subtitle"));
            holder.subTitleTextView.setText(subTitle);
            ArrayList actionsData = (ArrayList) elementData.get("actions");
            holder.actionsList.setAdapter(null);
            if (actionsData != null) {
                // Removing elements which is not registerd by action name.
                for(int j = 0; j<actionsData.size(); j++) {
                    // Unregistered client actions are removed from the card's own actions list, so
                    // the filter changes the list held by the element Hashtable and later binds
                    // see the shortened list. j steps back after a removal so the element that
                    // slides into slot j is checked: for [unregistered X, url Y], X is removed at
                    // j=0, j becomes -1, the loop increments it to 0 and checks Y.
                    Hashtable actionData = (Hashtable) actionsData.get(j);
                    // Null entries and actions of other types are kept as they are.
                    if (actionData == null) {
                        continue;
                    }
                    if (!"client_action".equalsIgnoreCase(LiveChatUtil.getString(actionData.get("type")))) {
                        continue;
                    }
                    String clientActionName =  LiveChatUtil.getString(actionData.get("clientaction_name"));
                    if (!ZohoLiveChat.ChatActions.getActionNameList().contains(clientActionName)) {
                        actionsData.remove(actionData);
                        j--;
                    }
                }

                // If no action list then, skip to set the adapter
                if (actionsData.size() > 0) {
                    // Each card gets its own vertical layout manager and an ActionsAdapter built
                    // from the card's "id", the filtered actions and the message; the enclosing
                    // actionsLayoutManager and actionsAdapter fields are overwritten with them.
                    actionsLayoutManager = new LinearLayoutManager(holder.actionsList.getContext());
                    holder.actionsList.setLayoutManager(actionsLayoutManager);
                    actionsAdapter = new ActionsAdapter(LiveChatUtil.getString(elementData.get("id")), actionsData, message);
                    holder.actionsList.setAdapter(actionsAdapter);
                }
            }
            // The handler reads the holder's adapter position at tap time rather than the bound
            // position, so the reported index follows the card if it moves.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onCarouselBotCardImageClick(message, holder.getAdapterPosition());
                }
            });

        }

        /**
         * A null element list yields no cards.
         */
        @Override
        public int getItemCount() {
            if(elements==null){
                return 0;
            }
            return elements.size();
        }

        /**
         * Holds one card's views, looked up and styled once when the view is inflated.
         */
        public class MultipleProductElementsViewHolder extends RecyclerView.z {

            public RecyclerView actionsList;
            public ImageView imageView;
            public TextView titleTextView;
            public TextView subTitleTextView;
            public LinearLayout parentView;
            public LinearLayout paddingLayer;


            public MultipleProductElementsViewHolder(View view) {
                super(view);
                parentView = view.findViewById(R.id.siq_chat_card_images_parent);
                int maxMessageWidth = getMessageContainerWidth();
                // A card is the message container width plus 30dp wide, with an 8dp right margin
                // as the gap to the next card.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((maxMessageWidth+DeviceConfig.dpToPx(30)), LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0,DeviceConfig.dpToPx(8),0);
                parentView.setLayoutParams(layoutParams);
                parentView.setBackground(ResourceUtil.getBackgroundShape(Color.TRANSPARENT, ResourceUtil.getColorAttribute(parentView.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), DeviceConfig.dpToPx(12), Color.TRANSPARENT, 0));
                paddingLayer = view.findViewById(R.id.paddingLayer);
                imageView = view.findViewById(R.id.siq_chat_card_image);
                titleTextView = view.findViewById(R.id.siq_chat_card_title_text);
                titleTextView.setTypeface(DeviceConfig.getMediumFont());
                subTitleTextView = view.findViewById(R.id.siq_chat_card_subtitle_text);
                subTitleTextView.setTypeface(DeviceConfig.getRegularFont());
                actionsList = view.findViewById(R.id.siq_chat_card_actions_list);
                // The list's existing background drawable is tinted with the card button colour
                // using SRC_ATOP, which keeps the drawable's shape and replaces its colour.
                actionsList.getBackground().setColorFilter(ResourceUtil.getColorAttribute(actionsList.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    /**
     * Point to the most recently created ActionsAdapter and its layout manager; each card bind
     * replaces them, and the custom action callbacks notify this adapter.
     */
    public ActionsAdapter actionsAdapter;
    public LinearLayoutManager actionsLayoutManager;

    /**
     * Renders a card's action buttons as maxActionSize rows and tracks client actions through
     * SIQChatActionRegistry, acting as the LoaderTimer listener for their timeouts.
     */
    public class ActionsAdapter extends RecyclerView.e<ActionsAdapter.ActionsViewHolder> implements LoaderTimerListener {

        /**
         * The card's filtered action Hashtables; this list may be shorter than maxActionSize.
         */
        public ArrayList actions;
        public String elementID;
        public SalesIQMessage message;
        /**
         * Timer of the action being bound, copied from its registry entry or created by setTimer.
         */
        public LoaderTimer loaderTimer;

        public ActionsAdapter(String elementID, ArrayList actions, SalesIQMessage message) {
            this.elementID = elementID;
            this.actions = actions;
            this.message = message;
        }

        /**
         * Inflates siq_widget_actions_item for every row, padding rows included.
         */
        @Override
        public ActionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_widget_actions_item, parent, false);
            ActionsViewHolder actionsViewHolder = new ActionsViewHolder(view);
            return actionsViewHolder;
        }

        // Restarts the loader timer for the remaining time; returns whether a timer was started
        private boolean setTimer(CustomAction data) {
            // Example: with no stored "timeout" preference the limit is 30 s; if the action
            // started 12 s ago by server time, 18 is returned and an 18000 ms timer ticking each
            // second starts. A zero result, which getRemainingTime gives when no start time was
            // recorded, starts nothing and returns false.
            int remainig = getRemainingTime(data.timerStartTime);
            if (remainig == 0) {
                return false;
            }

            // Any timer already on the entry is cancelled first, so a rebind does not leave two
            // timers running for one action.
            if (data.loaderTimer != null) {
                data.loaderTimer.cancel();
            }
            loaderTimer = new LoaderTimer(remainig * 1000, 1000, data);
            loaderTimer.addListener(this);
            loaderTimer.start();
            // Storing the timer on the entry lets the next bind or a callback find and cancel it.
            data.loaderTimer = loaderTimer;
            return true;
        }

        /**
         * Swaps actionListObj in for the first registry entry that matches actionListObjData on
         * elementID, clientActionName, label and name, looking each Hashtable up by
         * actionListObjData.id; the new object is appended at the end. Nothing changes when the
         * registry list is null or no entry matches.
         */
        private void clearTimer(Hashtable actionListObj, CustomAction actionListObjData) {
            ArrayList actionsList = SIQChatActionRegistry.getActionsList();
            if (actionsList != null) {
                for (int i = 0; i < actionsList.size(); i++) {
                    Hashtable actionInfo = (Hashtable) actionsList.get(i);
                    if (actionInfo != null) {
                        CustomAction actionData = (CustomAction) actionInfo.get(actionListObjData.id);
                        if (actionData != null && actionData.elementID.equals(actionListObjData.elementID) && actionData.clientActionName.equals(actionListObjData.clientActionName) && actionData.label.equals(actionListObjData.label) && actionData.name.equals(actionListObjData.name)) {
                            // Removing and then breaking keeps the index loop valid; the list is
                            // written back so the registry holds the change.
                            actionsList.remove(i);
                            actionsList.add(actionListObj);
                            SIQChatActionRegistry.setActionsList(actionsList);
                            break;
                        }
                    }
                }
            }
        }
        
        /**
         * Seconds left before a client action times out: the "timeout" preference in milliseconds
         * divided by 1000 (default 30000, so 30), minus whole seconds between startTime and
         * LDChatConfig.getServerTime(); 12999 ms elapsed counts as 12 s. A startTime of 0 or less
         * returns 0.
         */
        public int getRemainingTime(long startTime) {
            int timerLen = (int) DeviceConfig.getPreferences().getLong("timeout", 1000 * 30) / 1000;
        
            if (startTime > 0) {
                Long serverTime = LDChatConfig.getServerTime();
                int passedTimer = (int) ((serverTime - startTime) / 1000);
                return timerLen - passedTimer;
            }
            
            return 0;
        }

        /**
         * Called by LoaderTimer when an action's time runs out: the entry becomes not loading with
         * state "timeout" and message "Timeout", and its start time is cleared so no bind restarts
         * the timer before it replaces the registry entry. Rebinding every card then shows the
         * localized timed-out text in red.
         */
        @Override
        public void onFinish(CustomAction data) {
            data.loader = false;
            data.state = "timeout";
            data.message = "Timeout";
            data.timerStartTime = 0;
            Hashtable actionListObj = new Hashtable();
            actionListObj.put(data.id, data);
            clearTimer(actionListObj, data);
            elementsAdapter.notifyDataSetChanged();
        }

        /**
         * Turns a listener callback into a registry result: a CustomAction with loader false, the
         * given status and message and no start time, stored under the message id, replaces the
         * matching pending entry through handleTriggeredActionList.
         */
        private void handleCallback(final SalesIQMessage salesIQMessage, final SalesIQCustomAction salesIQCustomAction, String status, String message) {
            CustomAction actionData = new CustomAction(salesIQMessage.getMsgid(), salesIQCustomAction.elementID, salesIQCustomAction.name, salesIQCustomAction.label, salesIQCustomAction.clientActionName, false, status, message, 0, null);
            Hashtable actionListObj = new Hashtable();
            actionListObj.put(salesIQMessage.getMsgid(), actionData);
            handleTriggeredActionList(actionListObj, salesIQMessage, salesIQCustomAction.elementID, salesIQCustomAction.name, salesIQCustomAction.label, salesIQCustomAction.clientActionName, false);
            actionsAdapter.notifyDataSetChanged();
        }

        /**
         * Finds the first registry entry under salesIQMessage's id that matches elementID,
         * clientActionName, label and name, cancels its timer and removes it; unless isRerender is
         * true, actionListObj is appended in its place. Callers reach it only after an entry was
         * added, so the registry list exists by then.
         */
        private void handleTriggeredActionList(Hashtable actionListObj, SalesIQMessage salesIQMessage, String elementID, String name, String label, String clientAction, boolean isRerender) {
            ArrayList actionsList = SIQChatActionRegistry.getActionsList();
            for (int i = 0; i < actionsList.size(); i++) {
                Hashtable actionInfo = (Hashtable) actionsList.get(i);
                if (actionInfo != null) {
                    CustomAction actionData = (CustomAction) actionInfo.get(salesIQMessage.getMsgid());
                    if (actionData != null && actionData.elementID.equals(elementID) && actionData.clientActionName.equals(clientAction) && actionData.label.equals(label) && actionData.name.equals(name)) {
                        if (actionData.loaderTimer != null) {
                            actionData.loaderTimer.cancel();
                        }
                        actionsList.remove(i);
                        if (!isRerender) {
                            actionsList.add(actionListObj);
                        }
                        SIQChatActionRegistry.setActionsList(actionsList);
                        break;
                    }
                }
            }
        }

        /**
         * Rows are bottom-aligned: the first maxActionSize minus actions.size() positions are
         * blank padding and the rest map to actions. Example: maxActionSize 3 with one action
         * gives an offset of 2, so positions 0 and 1 are padding and position 2 shows
         * actions.get(0).
         */
        @Override
        public void onBindViewHolder(ActionsViewHolder holder, final int position) {
            // Any exception while binding, such as from a missing type or label, is logged by the
            // outer catch and the row stays as far as it was bound.
            try {
                if (holder.getAdapterPosition() >= (maxActionSize - actions.size())) {
                    int actionPos = position - (maxActionSize - actions.size());
                    Hashtable actionItem = (Hashtable) actions.get(actionPos);
                    String label = (String) actionItem.get("label");
                    String name = (String) actionItem.get("name");
                    String type = (String) actionItem.get("type");
                    SalesIQMessage salesIQMessage = message;
                    String elementID = this.elementID;
                    // Label text, visibility and accent colour, the hidden spinner and the cleared
                    // click listener reset whatever state a recycled row carried.
                    holder.labelView.setText(label);
                    holder.labelView.setVisibility(View.VISIBLE);
                    holder.labelView.setTextColor(ResourceUtil.getColorAttribute(holder.labelView.getContext(), R.attr.colorAccent));
                    holder.progressBar.setVisibility(View.GONE);
                    holder.parentView.setOnClickListener(null);
                    // url actions open their "link" through LiveChatUtil.openUrl on tap and never
                    // touch the registry.
                    if (type.equalsIgnoreCase("url")) {
                        final String link = (String) actionItem.get("link");
                        holder.parentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LiveChatUtil.openUrl(link);
                            }
                        });
                    } else if (type.equalsIgnoreCase("client_action")) {
                        final SalesIQMessage salesIQMessage1 = salesIQMessage;
                        final String elementID1 = elementID;
                        final String clientActionName = (String) actionItem.get("clientaction_name");
                        final String label1 = label;
                        final String title = name;
                        boolean isReAssgin = false;

                        // The registry is scanned for this action's entry under the message id. A
                        // matching entry with no state is pending: the spinner replaces the label
                        // and, when a start time is set, setTimer restarts the timeout for the
                        // seconds left. An entry with a state is a result: its message shows,
                        // green for success and red for failure or timeout, and the entry is then
                        // removed so later binds show the plain label again.
                        ArrayList actionsList = SIQChatActionRegistry.getActionsList();
                        if (actionsList != null && actionsList.size() > 0) {
                            for (int i = 0; i < actionsList.size(); i++) {
                                Hashtable actionInfo = (Hashtable) actionsList.get(i);
                                if (actionInfo != null) {
                                    CustomAction actionData = (CustomAction) actionInfo.get(salesIQMessage1.getMsgid());
                                    if (actionData != null && actionData.elementID.equals(elementID) && actionData.clientActionName.equals(clientActionName) && actionData.label.equals(label1) && actionData.name.equals(title)) {
                                        loaderTimer = actionData.loaderTimer;
                                        if (actionData.timerStartTime != 0) {
                                            isReAssgin = setTimer(actionData);
                                        }
                                        if (actionData.state != null) {
                                            holder.labelView.setVisibility(View.VISIBLE);
                                            if (actionData.message != null) {
                                                // The "Timeout" message written by onFinish is
                                                // swapped for the localized
                                                // livechat_message_timedout string.
                                                if (actionData.message.equalsIgnoreCase("Timeout")) {
                                                    holder.labelView.setText(holder.labelView.getContext().getResources().getString(R.string.livechat_message_timedout));
                                                } else {
                                                    holder.labelView.setText(actionData.message);
                                                }

                                                if (actionData.state.equalsIgnoreCase("success")){
                                                    holder.labelView.setTextColor(Color.GREEN);
                                                }else if(actionData.state.equalsIgnoreCase("failure") || actionData.state.equalsIgnoreCase("timeout")){
                                                    holder.labelView.setTextColor(Color.RED);
                                                }
                                            }
                                            actionData = new CustomAction(salesIQMessage1.getMsgid(), elementID1, title, label1, clientActionName, false, null, null, 0, isReAssgin ? loaderTimer : null);
                                            Hashtable actionListObj = new Hashtable();
                                            actionListObj.put(salesIQMessage1.getMsgid(), actionData);
                                            // With isRerender true the matched entry is only
                                            // removed and its timer cancelled, nothing is
                                            // appended, so a result is displayed on one bind only.
                                            handleTriggeredActionList(actionListObj, salesIQMessage1, elementID1, title, label1, clientActionName, true);
                                        } else{
                                            holder.progressBar.setVisibility(View.VISIBLE);
                                            holder.labelView.setVisibility(View.GONE);
                                        }
                                        break;
                                    }else{
                                        holder.progressBar.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        final SalesIQMessage data = salesIQMessage;
                        // A tap is ignored while any registry entry matches this action, whether
                        // pending or holding an unshown result, which stops double triggering.
                        // Otherwise, if a listener is registered, a pending entry with loader true
                        // and the current server time is added before the listener is called.
                        holder.parentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                boolean clickAction = true;
                                ArrayList actionsList = SIQChatActionRegistry.getActionsList();
                                if (actionsList != null && actionsList.size() > 0) {
                                    for (int i = 0; i < actionsList.size(); i++) {
                                        Hashtable actionInfo = (Hashtable) actionsList.get(i);
                                        if (actionInfo != null) {
                                            CustomAction actionData = (CustomAction) actionInfo.get(data.getMsgid());
                                            if (actionData != null) {
                                                if (actionData.elementID.equals(elementID1) && actionData.clientActionName.equals(clientActionName) && actionData.label.equals(label1) && actionData.name.equals(title)) {
                                                    clickAction = false;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                                if (clickAction && ZohoLiveChat.ChatActions.getListener() != null) {
                                    // Set timer
                                    CustomAction actionData = new CustomAction(message.getMsgid(), elementID1, title, label1, clientActionName, true, null, null, LDChatConfig.getServerTime(), null);
                                    if (actionsList == null) {
                                        actionsList = new ArrayList();
                                    }
                                    Hashtable actionListObj = new Hashtable();
                                    actionListObj.put(message.getMsgid(), actionData);
                                    actionsList.add(actionListObj);
                                    SIQChatActionRegistry.setActionsList(actionsList);

                                    final SalesIQCustomAction salesIQCustomAction = new SalesIQCustomAction(elementID1, title, label1, clientActionName);

                                    try {
                                        // Each of the four callbacks records success or failure,
                                        // with or without a message, then refreshes both adapters
                                        // so the result replaces the spinner.
                                        ZohoLiveChat.ChatActions.getListener().handleCustomAction(salesIQCustomAction, new SalesIQCustomActionListener() {
                                            @Override
                                            public void onFailure() {
                                                handleCallback(data, salesIQCustomAction, "failure", null);
                                                actionsAdapter.notifyDataSetChanged();
                                                elementsAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onSuccess() {
                                                handleCallback(data, salesIQCustomAction, "success", null);
                                                actionsAdapter.notifyDataSetChanged();
                                                elementsAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                handleCallback(data, salesIQCustomAction, "failure", message);
                                                actionsAdapter.notifyDataSetChanged();
                                                elementsAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onSuccess(String message) {
                                                handleCallback(data, salesIQCustomAction, "success", message);
                                                actionsAdapter.notifyDataSetChanged();
                                                elementsAdapter.notifyDataSetChanged();
                                            }
                                        });
                                        // Refreshes every card right away so the new pending entry
                                        // shows as a spinner and its timer starts.
                                        elementsAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        LiveChatUtil.log(e);
                                    }
                                }

                            }
                        });
                    }
                    // The last row has no divider below it.
                    if (position == getItemCount() - 1) {
                        holder.divider.setVisibility(View.GONE);
                    } else {
                        holder.divider.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Padding rows show no divider and take the operator message background colour
                    // so they blend into the card.
                    holder.divider.setVisibility(View.GONE);
                    holder.parentView.setBackgroundColor(ResourceUtil.getColorAttribute(holder.parentView.getContext(),R.attr.siq_chat_message_backgroundcolor_operator));
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }

        /**
         * Ticks change nothing; only onFinish updates the action's state.
         */
        @Override
        public void onTick(int secondsUntilFinished) {

        }

        /**
         * Every card reports maxActionSize rows, so cards with fewer actions get blank padding
         * rows; a null actions list reports none.
         */
        @Override
        public int getItemCount() {
            if (actions == null) {
                return 0;
            }
            return maxActionSize;
        }

        /**
         * Views of one action row: the label, the divider below it and the spinner shown while a
         * client action is pending.
         */
        public class ActionsViewHolder extends RecyclerView.z {
            public TextView labelView;
            public LinearLayout parentView;
            public View divider;
           public ProgressBar progressBar;


            public ActionsViewHolder(View view) {
                super(view);
                parentView = view.findViewById(R.id.siq_chat_card_actions_parent);
                labelView = view.findViewById(R.id.siq_chat_card_action_label);
                labelView.setTypeface(DeviceConfig.getMediumFont());
                divider = view.findViewById(R.id.siq_chat_card_actions_divider);
               progressBar = view.findViewById(R.id.siq_chat_card_action_progressbar);
            }
        }
    }
}
