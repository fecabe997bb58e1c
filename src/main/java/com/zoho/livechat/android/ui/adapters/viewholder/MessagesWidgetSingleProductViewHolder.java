/*
 * Binds a chat message that carries a display card to a view holder that shows the message text, a
 * horizontal list of card images, a title, a subtitle and a vertical list of action rows. render
 * clears the card views, builds an ImagesAdapter over the card's elements, and builds an
 * ActionsAdapter over its actions after dropping client actions whose names are not registered.
 * Both adapters share the holder's elementPosition: the images list's scroll callback writes it,
 * and every action reads it to pick the element id it reports. Client-action clicks, their result
 * callbacks and their timers all read and rewrite the shared list held by SIQChatActionRegistry,
 * with entries keyed by message id, so a pending or finished state survives rebinding and
 * recycling.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.commons.LoaderTimer;
import com.zoho.commons.PagerScrollingIndicator;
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

import r0.w.e.z;

import x0.g.a.b.d;

/**
 * Views are looked up once in the constructor and reused across render calls, while both adapters
 * are recreated on each render that has elements or actions to show.
 */
public class MessagesWidgetSingleProductViewHolder extends MessagesBaseViewHolder {
    public LinearLayout singleProductParent;
    public LinearLayout cardTextParent;
    public LinearLayout imagesListParent;
    public FrameLayout imagesListLayout;
    public LinearLayout scrollingIndicatorParent;
    /**
     * Replaced on each render whose card has at least one element; it stays null until the first
     * such render.
     */
    public ImagesAdapter imagesAdapter;

    public RecyclerView elementsList;
    public LinearLayoutManager elementsLayoutManager;

    public TextView messageTextView;
    public TextView titleTextView;
    public TextView subTitleTextView;
    public RecyclerView actionsList;
    /**
     * ActionsAdapter's callbacks call notifyDataSetChanged on this field rather than on their own
     * instance, so they refresh whichever actions adapter this holder bound most recently.
     */
    public ActionsAdapter actionsAdapter;
    public LinearLayoutManager actionsLayoutManager;
    /**
     * Index into the card's elements that is treated as the current element. It starts at 0,
     * changes only when the images list stops scrolling, and render does not reset it;
     * ActionsAdapter reads it at bind time and at click time to find the element id.
     */
    public int elementPosition = 0;
    public MessagesItemClickListener itemClickListener;
    /**
     * Set by the first ImagesAdapter bind on this holder and never cleared, so the scroll listener
     * is added to elementsList once and later adapters on the same holder rely on that same
     * listener.
     */
    private boolean scrollListenerAdded = false;

    /**
     * Looks up each child view, applies theme colours and fonts, and creates the two layout
     * managers. The managers are attached later, in render, and only when there is content for
     * them.
     */
    public MessagesWidgetSingleProductViewHolder(View itemView, boolean isAgentChat, MessagesItemClickListener itemClickListener) {
        super(itemView,isAgentChat);
        this.itemClickListener = itemClickListener;

        singleProductParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_single_product);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMessageContainerWidth(), FrameLayout.LayoutParams.WRAP_CONTENT);
        singleProductParent.setLayoutParams(layoutParams);
        cardTextParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_text_parent);
        // The text area and the images area both get a rectangle with a 12dp corner radius, filled
        // with the theme's operator message colour.
        cardTextParent.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.RECTANGLE, ResourceUtil.getColorAttribute(cardTextParent.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), DeviceConfig.dpToPx(12), 0, 0));
        imagesListParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_images_list_parent);
        imagesListParent.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.RECTANGLE, ResourceUtil.getColorAttribute(imagesListParent.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), DeviceConfig.dpToPx(12), 0, 0));
        // These params replace the ones set above and are 20dp wider than the message container.
        layoutParams = new RelativeLayout.LayoutParams(getMessageContainerWidth() + DeviceConfig.dpToPx(20), FrameLayout.LayoutParams.WRAP_CONTENT);
        singleProductParent.setLayoutParams(layoutParams);

        imagesListLayout = (FrameLayout) itemView.findViewById(R.id.siq_chat_card_images_list_layout);

        scrollingIndicatorParent = (LinearLayout) itemView.findViewById(R.id.scrollingIndicatorParent);
        scrollingIndicatorParent.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.RECTANGLE, ResourceUtil.getColorAttribute(scrollingIndicatorParent.getContext(), R.attr.siq_scrollingindicator_backgroundcolor), DeviceConfig.dpToPx(12), 0, 0));
        elementsList = (RecyclerView) itemView.findViewById(R.id.siq_chat_card_images_list);

        Context context = elementsList.getContext();
        // Horizontal and not reversed, so element 0 sits at the start edge and index order matches
        // swipe order.
        elementsLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        z snapHelper = new z();
        snapHelper.a(elementsList);

        messageTextView = (TextView) itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());
        titleTextView = (TextView) itemView.findViewById(R.id.siq_chat_card_title_text);
        titleTextView.setTypeface(DeviceConfig.getMediumFont());
        subTitleTextView = (TextView) itemView.findViewById(R.id.siq_chat_card_subtitle_text);
        subTitleTextView.setTypeface(DeviceConfig.getRegularFont());
        actionsList = (RecyclerView) itemView.findViewById(R.id.siq_chat_card_actions_list);
        // Tints the list's existing background with the theme's card button colour; SRC_ATOP keeps
        // the drawable's shape and alpha.
        actionsList.getBackground().setColorFilter(ResourceUtil.getColorAttribute(actionsList.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);

        Context contextAction = actionsList.getContext();
        // Uses the default vertical orientation, so each action takes its own row.
        actionsLayoutManager = new LinearLayoutManager(contextAction);

    }

    /**
     * Applies markdown with the theme's link, quote and bullet colours, then passes the result
     * through MarkDownUtil.matchAndReplaceLine with a run of ten underscores.
     */
    private SpannableStringBuilder formatText(Context context, String text) {
        int messageLinkColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_linkcolor);
        int messageQuoteColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int messageBulletColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_bulletcolor);
        SpannableStringBuilder formattedText = MarkDownUtil.applyMarkDown(context, new SpannableStringBuilder(text), messageLinkColor, messageQuoteColor, messageBulletColor, false);
        formattedText = MarkDownUtil.matchAndReplaceLine(formattedText, "__________");
        return formattedText;
    }

    @Override
    public void render(SalesIQChat salesIQChat, SalesIQMessage message, boolean isSameSender) {
        super.render(salesIQChat, message, isSameSender);
        // HTML entities are unescaped before markdown runs, so markdown works on the plain
        // characters.
        messageTextView.setText(formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText())));
        SalesIQMessageMeta messageMeta = message.getMetaInfo();
        // Card views are cleared first, so nothing from a previous bind remains when the card omits them.
        titleTextView.setText(null);
        subTitleTextView.setText(null);
        elementsList.setAdapter(null);
        actionsList.setAdapter(null);
        // Without meta or a display card, only the message text is shown and the cleared card
        // views stay empty.
        if (messageMeta != null && messageMeta.getDisplayCard() != null) {
            ArrayList<Hashtable<String, Object>> elements = messageMeta.getDisplayCard().getElements();
            // The images list and its indicator are wired only when the card has at least one
            // element; a null or empty list leaves the adapter unset.
            if (elements != null && elements.size() > 0) {
                elementsList.setLayoutManager(elementsLayoutManager);
                imagesAdapter = new ImagesAdapter(messageMeta.getDisplayCard(), message);
                elementsList.setAdapter(imagesAdapter);

                // The indicator is looked up and attached to the images list again on each render
                // that has elements.
                PagerScrollingIndicator carouselScrollingIndicatorListener = itemView.findViewById(R.id.scrollingIndicator);
                carouselScrollingIndicatorListener.attachToRecyclerView(elementsList);
            }
            String title = messageMeta.getDisplayCard().getTitle();
            titleTextView.setText(title);
            String subTitle = messageMeta.getDisplayCard().getSubTitle();
            subTitleTextView.setText(subTitle);
            ArrayList<Hashtable<String, Object>> actions = messageMeta.getDisplayCard().getActions();
            // A null actions list leaves the actions view without an adapter.
            if (actions != null) {
                // Only entries whose type is client_action, in any case, are checked, and url or
                // other types are kept. Example: for [url, client_action x not registered,
                // client_action y registered], index 1 is removed and i steps back to 0. The loop
                // then moves to 1, which now holds y, so no entry is skipped.
                for (int i = 0; i < actions.size(); i++) {
                    Hashtable<String, Object> action = actions.get(i);
                    if (action != null && "client_action".equalsIgnoreCase(LiveChatUtil.getString(action.get("type")))) {
                        String actionName = LiveChatUtil.getString(action.get("clientaction_name"));
                        // Every client action whose name is not registered is removed. The list is
                        // the display card's own list, so the removal persists for later renders.
                        if (!ZohoLiveChat.ChatActions.getActionNameList().contains(actionName)) {
                            actions.remove(i);
                            i--;
                        }
                    }

                }
                // The adapter is attached only if at least one action survives the filter.
                if (actions.size() > 0) {
                    actionsList.setLayoutManager(actionsLayoutManager);
                    actionsAdapter = new ActionsAdapter(actions, messageMeta.getDisplayCard(), message);
                    actionsList.setAdapter(actionsAdapter);
                }

            }
        }
    }

    /**
     * Shows one image per card element. The adapter keeps the display card's own elements list, so
     * its item count follows that list.
     */
    public class ImagesAdapter extends RecyclerView.e<ImagesAdapter.ImagesViewHolder> {
        public ArrayList<Hashtable<String, Object>> elements;
        public SalesIQMessage message;
        public SalesIQMessageMeta.DisplayCard displayCard;

        public ImagesAdapter(SalesIQMessageMeta.DisplayCard displayCard, SalesIQMessage message) {
            this.displayCard = displayCard;
            this.elements = displayCard.getElements();
            this.message = message;
        }

        @NonNull
        @Override
        public ImagesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {
            return new ImagesViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.siq_widget_images_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ImagesViewHolder imagesViewHolder, int position) {
            try {
                // The element is read by the holder's adapter position, not the position argument.
                // The lookup, the cast and the load sit inside the try, so a null element or an
                // image value that is not a string is logged, and the click listener below is
                // still set.
                Hashtable<String, Object> element = elements.get(imagesViewHolder.getAdapterPosition());
                String imageUrl = (String) element.get("image");
                imagesViewHolder.imageView.setVisibility(View.VISIBLE);
                // With no image url, no load call is made for this element; only the visibility is
                // set.
                if (imageUrl != null) {
                    d.a().a(imageUrl, imagesViewHolder.imageView);
                }
                // The flag belongs to the holder, not to this adapter, so a new adapter made by a
                // later render does not add a second listener.
                if (!scrollListenerAdded) {
                scrollListenerAdded = true;
                elementsList.a(new RecyclerView.q() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // elementPosition is written only once scrolling has stopped, so an action
                        // bound while the list is still moving uses the previous element.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            elementPosition = ((LinearLayoutManager) elementsList.getLayoutManager()).r();
                        }
                    }
                });
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }

            // The position is read when the click happens, not when the row is bound, so the
            // report follows the row's current place in the list.
            imagesViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onCarouselBotCardImageClick(message, imagesViewHolder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A display card with no elements list gives an empty adapter.
            if (elements == null) {
                return 0;
            } else {
                return elements.size();
            }
        }

        /**
         * Holds one image item's views. Its colours come from theme attributes when the item view
         * is created, not on each bind.
         */
        public class ImagesViewHolder extends RecyclerView.z {
            public LinearLayout parentView;
            public CardView cardView;
            public ProgressBar progressBar;
            public ImageView imageView;

            public ImagesViewHolder(@NonNull View itemView) {
                super(itemView);
                parentView = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_image);
                parentView.setBackgroundColor(ResourceUtil.getColorAttribute(parentView.getContext(), R.attr.siq_backgroundcolor));
                cardView = (CardView) itemView.findViewById(R.id.siq_chat_card_type_image_layout);
                // Tints the card's background drawable with the operator message colour; SRC_ATOP
                // keeps the card's rounded shape.
                cardView.getBackground().setColorFilter(ResourceUtil.getColorAttribute(cardView.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), PorterDuff.Mode.SRC_ATOP);
                progressBar = (ProgressBar) itemView.findViewById(R.id.siq_chat_card_image_progressBar);
                imageView = (ImageView) itemView.findViewById(R.id.siq_chat_card_image);
            }
        }
    }

    /**
     * Renders the card's actions as rows and drives the client-action flow. A click stores a
     * pending CustomAction in the registry and calls the app's listener. The listener's result
     * swaps that record for a success or failure record, and a finished LoaderTimer swaps it for a
     * timeout record. Each bind reads the registry to choose between the label, a progress bar and
     * a result message.
     */
    public class ActionsAdapter extends RecyclerView.e<ActionsAdapter.ActionsViewHolder> implements LoaderTimerListener {

        public ArrayList<Hashtable<String, Object>> actions;
        public SalesIQMessage message;
        public SalesIQMessageMeta.DisplayCard displayCard;
        /**
         * The timer last taken from, or started for, a matching registry record; all rows of this
         * adapter share it.
         */
        public LoaderTimer loaderTimer;

        public ActionsAdapter(ArrayList<Hashtable<String, Object>> actions, SalesIQMessageMeta.DisplayCard displayCard, SalesIQMessage message) {
            this.actions = actions;
            this.displayCard = displayCard;
            this.message = message;
        }

        @NonNull
        @Override
        public ActionsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewtype) {
            return new ActionsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.siq_widget_actions_item, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ActionsViewHolder actionsViewHolder, int position) {
            try {
                // A missing type makes equalsIgnoreCase below throw. The outer catch logs it and
                // the rest of this bind is skipped, including the divider.
                final Hashtable<String, Object> action = actions.get(position);
                final String title = (String) action.get("label");
                final String name = (String) action.get("name");
                String type = (String) action.get("type");
                SalesIQMessage message = this.message;
                // The id comes from the element at elementPosition, so it depends on the image the
                // list last settled on. For example, with elementPosition 1 the second element's
                // id is used, and a position past the end throws and is logged.
                final String elementID = (String) ((Hashtable) displayCard.getElements().get(elementPosition)).get("id");
                actionsViewHolder.labelView.setText(title);
                actionsViewHolder.labelView.setVisibility(View.VISIBLE);
                actionsViewHolder.labelView.setTextColor(ResourceUtil.getColorAttribute(actionsViewHolder.labelView.getContext(), R.attr.colorAccent));
                // Visible label, accent colour, no progress bar and no click handler are the
                // defaults that the branches below change. Setting them here clears state left by
                // a recycled row.
                actionsViewHolder.progressBar.setVisibility(View.GONE);
                actionsViewHolder.parentView.setOnClickListener(null);
                // For url actions, a click opens the action's link value; nothing is stored in the
                // registry.
                if (type.equalsIgnoreCase("url")) {
                    final String url = (String) action.get("link");
                    actionsViewHolder.parentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LiveChatUtil.openUrl(url);
                        }
                    });
                } else if (type.equalsIgnoreCase("client_action")) {
                    final String clientActionName = (String) action.get("clientaction_name");
                    ArrayList<Hashtable> list;
                    list = SIQChatActionRegistry.getActionsList();
                    boolean hasPrevious;
                    // Each registry entry maps a message id to a CustomAction. The first record
                    // for this message whose client action name, label and name all match this row
                    // decides what the row shows, and the loop then stops.
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            Hashtable hashtable = list.get(i);
                            if (hashtable != null) {
                                final CustomAction action1 = (CustomAction) hashtable.get(message.getMsgid());
                                if (action1 != null && action1.clientActionName.equals(clientActionName) && action1.label.equals(title) && action1.name.equals(name)) {
                                    hasPrevious = false;
                                    loaderTimer = action1.loaderTimer;
                                    // A start time of 0 means there is no timer to resume.
                                    // Otherwise the old timer is cancelled and a new one is built
                                    // for the remaining seconds. For example, a 30-second timeout
                                    // started 12 seconds ago gives 18, so the new timer runs 18000
                                    // ms with a 1000 ms interval, and it is stored back on the
                                    // record.
                                    if (action1.timerStartTime != 0) {
                                        int remainingTime = getRemainingTime(action1.timerStartTime);
                                        if (remainingTime != 0) {
                                            if (loaderTimer != null) {
                                                loaderTimer.cancel();
                                            }
                                            loaderTimer = new LoaderTimer(remainingTime * 1000, 1000L, action1);
                                            // This adapter is the timer's listener, so onFinish
                                            // writes the timeout into the registry and refreshes
                                            // this holder's actions.
                                            loaderTimer.addListener(ActionsAdapter.this);
                                            loaderTimer.start();
                                            action1.loaderTimer = loaderTimer;
                                            hasPrevious = true;
                                        }
                                    }
                                    // A non-null state means a result has been recorded. The row
                                    // shows the result message, with the literal Timeout replaced
                                    // by a localized string, in green for success and red for
                                    // failure or timeout.
                                    if (action1.state != null) {
                                        actionsViewHolder.labelView.setVisibility(View.VISIBLE);
                                        if (action1.message != null) {
                                            if (action1.message.equalsIgnoreCase("Timeout")) {
                                                actionsViewHolder.labelView.setText(actionsViewHolder.labelView.getContext().getResources().getString(R.string.livechat_message_timedout));
                                            } else {
                                                actionsViewHolder.labelView.setText(action1.message);
                                            }
                                            if (action1.state.equalsIgnoreCase("success")) {
                                                actionsViewHolder.labelView.setTextColor(Color.GREEN);
                                            } else if (action1.state.equalsIgnoreCase("failure") || action1.state.equalsIgnoreCase("timeout")) {
                                                actionsViewHolder.labelView.setTextColor(Color.RED);
                                            }
                                        }
                                        // The result is shown once. handleTriggeredActionList,
                                        // called with isRemove true, cancels the record's timer
                                        // and removes the record, so a later bind finds no match,
                                        // shows the plain label and lets the action be clicked
                                        // again. The CustomAction built here serves only as a map
                                        // entry and is never stored.
                                        CustomAction customAction = new CustomAction(message.getMsgid(), elementID, name, title, clientActionName, false, null, null, 0L, hasPrevious == true ? loaderTimer : null);
                                        Hashtable<String, Object> triggeredAction = new Hashtable<>();
                                        triggeredAction.put(message.getMsgid(), customAction);
                                        handleTriggeredActionList(triggeredAction, message, name, title, clientActionName, true);
                                        break;
                                    } else {
                                        actionsViewHolder.progressBar.setVisibility(View.VISIBLE);
                                        actionsViewHolder.labelView.setVisibility(View.GONE);
                                        break;
                                    }
                                }
                                // Reached for each non-null entry that does not match, which keeps
                                // the progress bar hidden.
                                actionsViewHolder.progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                    // Copies captured by the click listener below.
                    SalesIQMessage finalMessage = message;
                    String finalClientActionName = clientActionName;
                    String finalTitle = title;
                    String finalName = name;
                    actionsViewHolder.parentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A click is ignored while the registry holds any record, pending or
                            // finished, for this message and action. This prevents the same action
                            // from being triggered again before its result has been shown.
                            boolean isClickEnabled = true;
                            ArrayList<Hashtable> triggeredActions = SIQChatActionRegistry.getActionsList();
                            if (triggeredActions != null && triggeredActions.size() > 0) {
                                for (int i = 0; i < triggeredActions.size(); i++) {
                                    Hashtable hashtable = triggeredActions.get(i);
                                    if (hashtable != null) {
                                        CustomAction previousAction = (CustomAction) hashtable.get(finalMessage.getMsgid());
                                        if (previousAction != null && previousAction.clientActionName.equals(finalClientActionName) && previousAction.label.equals(finalTitle) && previousAction.name.equals(finalName)) {
                                            isClickEnabled = false;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (isClickEnabled) {
                                // Without an app listener, the click does nothing and no record is
                                // stored.
                                if (ZohoLiveChat.ChatActions.getListener() != null) {
                                    // The element id is read again at click time, so it follows
                                    // the image on screen when the user taps.
                                    String elementID = (String) ((Hashtable) displayCard.getElements().get(elementPosition)).get("id");
                                    // The pending record stores the current server time as its
                                    // timer start but no timer. The rebind below finds this
                                    // non-zero start time and starts a timer for the remaining
                                    // seconds.
                                    CustomAction customAction = new CustomAction(ActionsAdapter.this.message.getMsgid(), elementID, finalName, finalTitle, finalClientActionName, true, null, null, LDChatConfig.getServerTime(), null);
                                    if (triggeredActions == null) {
                                        triggeredActions = new ArrayList<>();
                                    }
                                    Hashtable<String, Object> hashtable = new Hashtable<>();
                                    hashtable.put(ActionsAdapter.this.message.getMsgid(), customAction);
                                    triggeredActions.add(hashtable);
                                    // The record is stored before the app listener runs, so a
                                    // listener that answers at once still finds a record to
                                    // replace.
                                    SIQChatActionRegistry.setActionsList(triggeredActions);
                                    SalesIQCustomAction salesIQCustomAction = new SalesIQCustomAction(elementID, finalName, finalTitle, finalClientActionName);
                                    try {
                                        SalesIQMessage message1 = message;
                                        // Each of the four callbacks replaces the pending record
                                        // through handleCallback with a failure or success record.
                                        // The optional string becomes the message shown on the
                                        // row.
                                        ZohoLiveChat.ChatActions.getListener().handleCustomAction(salesIQCustomAction, new SalesIQCustomActionListener() {
                                            @Override
                                            public void onFailure() {
                                                handleCallback(message1, salesIQCustomAction, "failure", null);
                                                actionsAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onSuccess() {
                                                handleCallback(message1, salesIQCustomAction, "success", null);
                                                actionsAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onFailure(String message) {
                                                handleCallback(message1, salesIQCustomAction, "failure", message);
                                                actionsAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onSuccess(String message) {
                                                handleCallback(message1, salesIQCustomAction, "success", message);
                                                actionsAdapter.notifyDataSetChanged();
                                            }
                                        });
                                        // The immediate rebind shows the progress bar for the new
                                        // pending record and starts its timeout timer.
                                        actionsAdapter.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        LiveChatUtil.log(e);
                                    }
                                }
                            }
                        }
                    });
                }
                // The divider is hidden only under the last row.
                if (position == getItemCount() - 1) {
                    actionsViewHolder.divider.setVisibility(View.GONE);
                } else {
                    actionsViewHolder.divider.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }

        /**
         * Builds a result record with loader off, the given state and message, and a zero start
         * time so no timer is resumed. It then swaps this record for the matching one through
         * handleTriggeredActionList with isRemove false. If no record matches, the result is
         * dropped and the registry is left unchanged.
         */
        private void handleCallback(SalesIQMessage message, SalesIQCustomAction action, String state, String responseMessage) {
            CustomAction customAction = new CustomAction(message.getMsgid(), action.elementID, action.name, action.label, action.clientActionName, false, state, responseMessage, 0L, null);
            Hashtable<String, Object> triggeredAction = new Hashtable<>();
            triggeredAction.put(message.getMsgid(), customAction);
            handleTriggeredActionList(triggeredAction, message, action.name, action.label, action.clientActionName, false);
            actionsAdapter.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null actions list gives an empty adapter.
            if (actions == null) {
                return 0;
            } else {
                return actions.size();
            }
        }

        /**
         * Ticks change nothing; the row shows a progress bar without a countdown.
         */
        @Override
        public void onTick(int secondsLeft) {

        }

        /**
         * Turns the record the timer was built with into a timeout result. Its state and message
         * make the next bind show the localized timed-out text in red, and the zero start time
         * keeps that bind from restarting a timer.
         */
        @Override
        public void onFinish(CustomAction customAction) {
            customAction.loader = false;
            customAction.state = "timeout";
            customAction.message = "Timeout";
            customAction.timerStartTime = 0L;
            Hashtable<String, Object> triggeredAction = new Hashtable<>();
            triggeredAction.put(customAction.id, customAction);
            clearTimer(triggeredAction, customAction);
            actionsAdapter.notifyDataSetChanged();
        }

        /**
         * Replaces the first record with the same message id, client action name, label and name
         * by the given entry. With no match, nothing is added, and a null list is stored back
         * unchanged.
         */
        private void clearTimer(Hashtable<String, Object> triggeredAction, CustomAction customAction) {
            ArrayList<Hashtable> list = SIQChatActionRegistry.getActionsList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Hashtable hashtable = list.get(i);
                    if (hashtable != null) {
                        CustomAction action = (CustomAction) hashtable.get(customAction.id);
                        if (action != null) {
                            if (action.clientActionName.equals(customAction.clientActionName) && action.label.equals(customAction.label) && action.name.equals(customAction.name)) {
                                // Removing and then appending moves the entry to the end of the
                                // list. The loop stops at once, so the shifted indexes are never
                                // read.
                                list.remove(i);
                                list.add(triggeredAction);
                                break;
                            }
                        }
                    }
                }
            }
            SIQChatActionRegistry.setActionsList(list);
        }

        /**
         * Holds one action row's views. The label font is set once here, while its text, colour
         * and visibility are set on each bind.
         */
        public class ActionsViewHolder extends RecyclerView.z {
            public LinearLayout parentView;
            public TextView labelView;
            public View divider;
            public ProgressBar progressBar;

            public ActionsViewHolder(@NonNull View itemView) {
                super(itemView);
                parentView = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_actions_parent);
                labelView = (TextView) itemView.findViewById(R.id.siq_chat_card_action_label);
                labelView.setTypeface(DeviceConfig.getMediumFont());
                divider = (View) itemView.findViewById(R.id.siq_chat_card_actions_divider);
                progressBar = (ProgressBar) itemView.findViewById(R.id.siq_chat_card_action_progressbar);
            }
        }

        /**
         * Finds the first record for this message with the same client action name, label and
         * name, cancels its timer and removes it. When isRemove is false, it then appends the
         * replacement entry. With no match, the registry is left unchanged. Returning right after
         * the removal means the loop never reads shifted indexes.
         */
        private void handleTriggeredActionList(Hashtable<String, Object> triggeredAction, SalesIQMessage message, String name, String label, String clientActionName, boolean isRemove) {
            ArrayList<Hashtable> list = SIQChatActionRegistry.getActionsList();
            for (int i = 0; i < list.size(); i++) {
                Hashtable hashtable = list.get(i);
                if (hashtable != null) {
                    CustomAction action = (CustomAction) hashtable.get(message.getMsgid());
                    if (action != null) {
                        if (action.clientActionName.equals(clientActionName) && action.label.equals(label) && action.name.equals(name)) {
                            if (action.loaderTimer != null) {
                                action.loaderTimer.cancel();
                            }
                            list.remove(i);
                            if (!isRemove) {
                                list.add(triggeredAction);
                            }
                            SIQChatActionRegistry.setActionsList(list);
                            return;
                        }
                    }
                }
            }
        }

        /**
         * Returns the whole seconds left of the action timeout, measured on the server clock.
         * Example: a timeout of 30000 gives 30, and a start 12500 ms ago gives 30 - 12 = 18. A
         * start time of zero or less returns 0, which callers treat as nothing to resume.
         */
        public int getRemainingTime(long startTime) {
            // The timeout preference is in milliseconds and defaults to 30000. The cast to int
            // applies before the division by 1000.
            int actionTimeout = (int) DeviceConfig.getPreferences().getLong("timeout", 30000L) / 1000;
            if (startTime > 0) {
                return actionTimeout - (int) ((LDChatConfig.getServerTime() - startTime) / 1000);
            } else {
                return 0;
            }
        }
    }
}
