/*
 * Renders a carousel message as a list of product cards, each with its own nested list of action
 * rows. bind counts each element's displayable actions into maxActionCount, then hands the
 * elements to ProductsAdapter. For every card, ProductsAdapter binds the image, title and subtitle
 * and sets up a nested ActionsAdapter. Every nested list reports maxActionCount rows and fills the
 * shortfall with blank leading rows. A client action counts and is shown only when its name is in
 * ClientActions.names. Its running or finished state is read from the shared ActionStore.actions
 * list, and onFinish writes a timeout there and then rebinds the products.
 */
package app.chat.widgets;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatUtils;
import android.text.method.LinkMovementMethod;
import app.chat.LogConfig;
import app.chat.ThemeUtils;
import app.chat.messages.MessageAdapter;
import app.chat2.ChatSummary;
import app.chat2.ClientActions;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.image.ImageLoader;

import views.LayoutInflaterUtils;

import com.zoho.expense.R;
import com.zoho.livechat.android.listeners.LoaderTimerListener;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import store.ActionStore;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.ThreadPoolExecutor;

public final class CarouselCard extends MessageViewHolder2 {
    /**
     * Largest number of displayable actions on any one element of the bound message. Each
     * ActionsAdapter returns it as its item count.
     */
    public int maxActionCount;
    public TextView titleText;
    public RecyclerView itemsList;
    /**
     * Adapter for the current message's elements. onFinish refreshes it so status changes written
     * to ActionStore appear.
     */
    public ProductsAdapter productsAdapter;
    /**
     * Read by ProductActionClickListener to report a tapped product.
     */
    public ChatFragment chatFragment;

    /**
     * Lists one product's actions. parentId is that product's id; with the message id and each
     * action's fields, it identifies the ChatSummary entries in ActionStore.actions that hold a
     * client action's state. As a LoaderTimerListener, it turns an expired timer into a timeout
     * status.
     */
    public final class ActionsAdapter extends RecyclerView.Adapter implements LoaderTimerListener {
        public final String parentId;
        public final ArrayList<Hashtable<String, String>> actions;
        public final ChatRecord message;

        public ActionsAdapter(String id, ArrayList<Hashtable<String, String>> list, ChatRecord iMessageMeta) {
            this.parentId = id;
            this.actions = list;
            this.message = iMessageMeta;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflaterUtils.inflate(parent, R.layout.siq_widget_actions_item, parent, false);
            ActionViewHolder actionViewHolder = new ActionViewHolder(view);
            View findViewById = view.findViewById(R.id.siq_chat_card_actions_parent);
            actionViewHolder.actionsParent = (LinearLayout) findViewById;
            // The inflated background is kept so a holder reused after being a padding row, which
            // gets a flat color, can have it restored in onBindViewHolder.
            actionViewHolder.defaultBackground = actionViewHolder.actionsParent.getBackground();
            findViewById = view.findViewById(R.id.siq_chat_card_action_label);
            actionViewHolder.labelView = (TextView) findViewById;
            actionViewHolder.labelView.setTypeface(UiUtils.mediumTypeface);
            actionViewHolder.dividerView = view.findViewById(R.id.siq_chat_card_actions_divider);
            findViewById = view.findViewById(R.id.siq_chat_card_action_progressbar);
            actionViewHolder.progressBar = (ProgressBar) findViewById;
            return actionViewHolder;
        }

        /**
         * Binds either a padding row or a real action. A real action has its look reset, gets a
         * listener for its type and, for client actions, shows status from ActionStore. Any
         * exception thrown during binding is caught and the row is left as it is.
         */
        @Override
        public final void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
            ProgressBar progressBar;
            TextView labelView;
            View divider;
            final CarouselCard carouselCard;
            final ArrayList<Hashtable<String, String>> actions;
            // Cleared below for every row except the last, whose divider stays hidden.
            boolean isLastPosition = true;
            try {
                int adapterPosition = actionViewHolder.getAdapterPosition();
                progressBar = actionViewHolder.progressBar;
                labelView = actionViewHolder.labelView;
                divider = actionViewHolder.dividerView;
                carouselCard = CarouselCard.this;
                actions = this.actions;
                // Leading rows pad shorter action lists up to the longest one in the carousel
                if (adapterPosition >= carouselCard.maxActionCount - actions.size()) {
                    // Maps the row to an action by subtracting the padding count. Example:
                    // maxActionCount 3 and two actions leave one padding row, so positions 1 and 2
                    // read actions 0 and 1.
                    Hashtable<String, String> action = actions.get(position - (carouselCard.maxActionCount - actions.size()));
                    // id holds the action's label, displayname its name and email its type. The
                    // first two are also match keys for ChatSummary below.
                    final String id = (String) action.get("label");
                    final String displayname = (String) action.get("name");
                    final String email = (String) action.get("type");
                    final ChatRecord iMessageMeta = this.message;
                    final String str = this.parentId;
                    labelView.setText(id);
                    labelView.setVisibility(0);
                    labelView.setTextColor(ThemeUtils.resolveThemeColor(labelView.getContext(), R.attr.colorAccent));
                    // Reset to the normal look first, since a recycled holder may still have a
                    // padding row's background, a status color or an earlier listener.
                    actionViewHolder.actionsParent.setBackground(actionViewHolder.defaultBackground);
                    progressBar.setVisibility(8);
                    actionViewHolder.actionsParent.setOnClickListener(null);
                    View.OnClickListener id2;
                    // Only url and client_action types get a listener; any other type gets none.
                    if (email.equalsIgnoreCase("url")) {
                        final String url = (String) action.get("link");
                        id2 = new UrlClickListener4(url);
                    } else if (email.equalsIgnoreCase("client_action")) {
                        final String oid = (String) action.get("clientaction_name");
                        // Each entry in ActionStore.actions maps a message id to a ChatSummary. A
                        // match needs question equal to parentId, attenderId to the client action
                        // name, attenderEmail to the label and attenderName to the name.
                        ArrayList arrayList = ActionStore.actions;
                        if (arrayList != null && arrayList.size() > 0) {
                            for (int i = 0; i < arrayList.size(); i++) {
                                Hashtable<String, ChatSummary> data = (Hashtable) arrayList.get(i);
                                if (data != null) {
                                    final ChatSummary summary = data.get(iMessageMeta.msgId);
                                    if (summary != null && summary.question.equals(str) && summary.attenderId.equals(oid) && summary.attenderEmail.equals(id) && summary.attenderName.equals(displayname)) {
                                        // A non-null departmentName means a result is recorded.
                                        // The label shows chatStatus, with Timeout replaced by the
                                        // localized timed-out text, colored for success or for
                                        // failure and timeout. A null departmentName means the
                                        // action is still running, so the spinner replaces the
                                        // label.
                                        if (summary.departmentName != null) {
                                            labelView.setVisibility(0);
                                            if (summary.chatStatus != null) {
                                                if (summary.chatStatus.equalsIgnoreCase("Timeout")) {
                                                    labelView.setText(labelView.getContext().getResources().getString(R.string.livechat_message_timedout));
                                                } else {
                                                    labelView.setText(summary.chatStatus);
                                                }
                                                if (summary.departmentName.equalsIgnoreCase("success")) {
                                                    labelView.setTextColor(-16711936);
                                                } else if (summary.departmentName.equalsIgnoreCase("failure") || summary.departmentName.equalsIgnoreCase("timeout")) {
                                                    labelView.setTextColor(-65536);
                                                }
                                            }
                                            // With true as the last argument, replaceActionEntry
                                            // only removes the matching entry. Once a result has
                                            // been shown, the store no longer holds it.
                                            ChatSummary summary2 = new ChatSummary(iMessageMeta.msgId, str, displayname, id, oid, null, null, null);
                                            data = new Hashtable();
                                            data.put(iMessageMeta.msgId, summary2);
                                            ActionsAdapter.replaceActionEntry(data, iMessageMeta, str, displayname, id, oid, true);
                                            break;
                                        } else {
                                            progressBar.setVisibility(0);
                                            labelView.setVisibility(8);
                                            break;
                                        }
                                    } else {
                                        // Non-matching entries hide the spinner, and the loop goes
                                        // on, so a later match can still show it.
                                        progressBar.setVisibility(8);
                                    }
                                }
                            }
                        }
                        // Client actions get this listener whether or not the store held an entry.
                        id2 = new DuplicateCheckClickListener(this, iMessageMeta, str, oid, id, displayname);
                    } else {
                        id2 = null;
                    }
                    actionViewHolder.actionsParent.setOnClickListener(id2);
                    // Every row except the last shows a divider.
                    if (position != getItemCount() - 1) {
                        isLastPosition = false;
                    }
                    if (isLastPosition) {
                        divider.setVisibility(8);
                        return;
                    } else {
                        divider.setVisibility(0);
                        return;
                    }
                }
                // Padding row: empty, not clickable and painted with the operator message
                // background.
                divider.setVisibility(8);
                labelView.setText("");
                LinearLayout linearLayout = actionViewHolder.actionsParent;
                linearLayout.setOnClickListener(null);
                linearLayout.setClickable(false);
                linearLayout.setBackground(new ColorDrawable(ThemeUtils.resolveThemeColor(linearLayout.getContext(), R.attr.siq_chat_message_backgroundcolor_operator)));
            } catch (Exception unused) {
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean logEnabled = LogConfig.enabled;
            }
        }

        /**
         * Finds the first entry in ActionStore.actions whose summary for question.msgId matches.
         * It removes that entry and, when b is false, appends hashtable at the end of the list in
         * its place. Matching compares summary.question with the third argument, attenderName with
         * the fourth, attenderEmail with the fifth and attenderId with the sixth. That is the
         * order in which onBindViewHolder passes parent id, name, label and client action name.
         * Nothing changes when no entry matches, and removing inside the loop is safe only because
         * the method returns right after.
         */
        public static void replaceActionEntry(Hashtable<String, ChatSummary> hashtable, ChatRecord question, String attenderName, String attenderEmail, String attenderId, String s, boolean b) {
            final ArrayList<Hashtable> entries = ActionStore.actions;
            for (int i = 0; i < entries.size(); i++) {
                final Hashtable hashtable2 = (Hashtable) entries.get(i);
                if (hashtable2 != null) {
                    final ChatSummary summary = (ChatSummary) hashtable2.get(question.msgId);
                    if (summary != null && summary.question.equals(attenderName) && summary.attenderId.equals(s) && summary.attenderEmail.equals(attenderId) && summary.attenderName.equals(attenderEmail)) {
                        entries.remove(i);
                        if (!b) {
                            entries.add(hashtable);
                        }
                        ActionStore.actions = entries;
                        return;
                    }
                }
            }
        }

        /**
         * Ticks are ignored; only the timer's end changes state.
         */
        @Override
        public final void onTick(int ticks) {
        }

        /**
         * Marks the summary as timed out. It replaces the matching ActionStore entry, found by
         * comparing the same four fields, with one keyed by summary.chatId at the end of the list.
         * It then rebinds every product. When chatId is the message id, the rebind finds
         * departmentName timeout and shows the localized timed-out text in the failure color.
         */
        @Override
        public final void onFinish(ChatSummary summary) {
            summary.departmentName = "timeout";
            summary.chatStatus = "Timeout";
            Hashtable hashtable = new Hashtable();
            hashtable.put(summary.chatId, summary);
            final ArrayList<Hashtable> entries = ActionStore.actions;
            if (entries != null) {
                for (int i = 0; i < entries.size(); i++) {
                    final Hashtable current = (Hashtable) entries.get(i);
                    if (current != null) {
                        final ChatSummary existingSummary = (ChatSummary) current.get(summary.chatId);
                        if (existingSummary != null && existingSummary.question.equals(summary.question) && existingSummary.attenderId.equals(summary.attenderId) && existingSummary.attenderEmail.equals(summary.attenderEmail) && existingSummary.attenderName.equals(summary.attenderName)) {
                            entries.remove(i);
                            entries.add(hashtable);
                            ActionStore.actions = entries;
                            break;
                        }
                    }
                }
            }
            CarouselCard.this.productsAdapter.notifyDataSetChanged();
        }

        /**
         * Returns maxActionCount, not the list size, so every product's action list has the same
         * row count; a null list gives no rows.
         */
        @Override
        public final int getItemCount() {
            CarouselCard carouselCard = CarouselCard.this;
            ArrayList<Hashtable<String, String>> arrayList = this.actions;
            if (arrayList == null) {
                return 0;
            }
            return carouselCard.maxActionCount;
        }

        public final class ActionViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout actionsParent;
            public TextView labelView;
            public View dividerView;
            public ProgressBar progressBar;
            public Drawable defaultBackground;

            public ActionViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * Binds one carousel element per card. Each element is a Hashtable whose image, title,
     * subtitle, id and actions keys are read in onBindViewHolder.
     */
    public final class ProductsAdapter extends RecyclerView.Adapter {
        public final ArrayList items;
        public final ChatRecord message;
        // Enclosing card, read by ProductActionClickListener
        final CarouselCard carousel = CarouselCard.this;

        public ProductsAdapter(ArrayList list, ChatRecord jsonObject) {
            this.items = list;
            this.message = jsonObject;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflaterUtils.inflate(parent, R.layout.siq_item_innerview_mutiple_product, parent, false);
            ProductViewHolder productViewHolder = new ProductViewHolder(view);
            View findViewById = view.findViewById(R.id.siq_chat_card_images_parent);
            LinearLayout linearLayout = (LinearLayout) findViewById;
            // Each card is 270dp plus 30dp wide, with an 8dp gap on its right.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((UiUtils.dpToPx(270.0f) + UiUtils.dpToPx(30.0f)), -2);
            layoutParams.setMargins(0, 0, UiUtils.dpToPx(8.0f), 0);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setBackground(ThemeUtils.createRoundedDrawable(ThemeUtils.resolveThemeColor(linearLayout.getContext(), R.attr.siq_chat_message_backgroundcolor_operator), 0, 0, UiUtils.dpToPx(12.0f)));
            findViewById = view.findViewById(R.id.paddingLayer);
            productViewHolder.paddingView = (LinearLayout) findViewById;
            findViewById = view.findViewById(R.id.siq_chat_card_image);
            productViewHolder.imageView = (ImageView) findViewById;
            findViewById = view.findViewById(R.id.siq_chat_card_title_text);
            productViewHolder.titleView = (TextView) findViewById;
            productViewHolder.titleView.setTypeface(UiUtils.mediumTypeface);
            findViewById = view.findViewById(R.id.siq_chat_card_subtitle_text);
            productViewHolder.subtitleView = (TextView) findViewById;
            productViewHolder.subtitleView.setTypeface(UiUtils.regularTypeface);
            findViewById = view.findViewById(R.id.siq_chat_card_actions_list);
            productViewHolder.actionsList = (RecyclerView) findViewById;
            findViewById = productViewHolder.actionsList;
            // Tints the actions list background with the theme's button color.
            findViewById.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(findViewById.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
            // LinkMovementMethod lets links in the subtitle respond to taps.
            productViewHolder.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
            return productViewHolder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // Visibility is set both ways because a holder can move between the first position and
            // later ones.
            if (productViewHolder.getAdapterPosition() == 0) {
                productViewHolder.paddingView.setVisibility(0);
            } else {
                productViewHolder.paddingView.setVisibility(8);
            }
            final Hashtable<String, Object> item = (Hashtable) this.items.get(position);
            final String image = (String) item.get("image");
            final ImageView imageView = productViewHolder.imageView;
            // Clearing matters because a recycled holder would otherwise keep the previous
            // product's picture.
            if (null != image) {
                ImageLoader.loadPlain(imageView, image);
            } else {
                imageView.setImageDrawable(null);
            }
            final String title = ChatUtils.asString(item.get("title"));
            productViewHolder.titleView.setText(title);
            final String subtitle = ChatUtils.asString(item.get("subtitle"));
            MessageAdapter.applyMessageText(productViewHolder.subtitleView, subtitle, true);
            final ArrayList<Hashtable<String, String>> actions = (ArrayList) item.get("actions");
            // Detaches any earlier adapter, so a recycled holder whose element has no actions
            // shows none.
            productViewHolder.actionsList.setAdapter(null);
            if (null != actions) {
                // Walks backwards so a removal does not skip the next entry. Unregistered client
                // actions are removed from the element's own list, which leaves the same count
                // bind used for maxActionCount.
                for (int i = actions.size() - 1; i >= 0; i--) {
                    final Hashtable<String, String> current = actions.get(i);
                    if (null != current && "client_action".equalsIgnoreCase(ChatUtils.asString(current.get("type")))) {
                        String s = ChatUtils.asString(current.get("clientaction_name"));
                        if (!ClientActions.names.contains(s)) {
                            actions.remove(current);
                        }
                    }
                }
                if (actions.size() > 0) {
                    final RecyclerView actionsList = productViewHolder.actionsList;
                    actionsList.setLayoutManager(new LinearLayoutManager(actionsList.getContext()));
                    // The element's id becomes the parentId that client action status lookups
                    // match on.
                    final String actionId = ChatUtils.asString(item.get("id"));
                    final ChatRecord jsonObjectMessage = this.message;
                    actionsList.setAdapter(new ActionsAdapter(actionId, actions, jsonObjectMessage));
                }
            }
            // Tapping the product image reports the selection to chatFragment.
            imageView.setOnClickListener(new ProductActionClickListener(this, productViewHolder));
        }

        @Override
        public final int getItemCount() {
            ArrayList<Hashtable<String, Object>> arrayList = this.items;
            if (arrayList == null) {
                return 0;
            }
            return arrayList.size();
        }

        public final class ProductViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout paddingView;
            public ImageView imageView;
            public TextView titleView;
            public RecyclerView actionsList;
            public TextView subtitleView;

            public ProductViewHolder(View view) {
                super(view);
            }
        }
    }

    /**
     * For each element, counts its actions but skips client actions whose name is not in
     * ClientActions.names, and keeps the largest count. Example: elements holding a url plus a
     * registered client action, and a url plus an unregistered one, count 2 and 1. So
     * maxActionCount is 2, and the second card's list gets one padding row.
     */
    @Override
    public final void bind(ChatSession session, ChatRecord message, boolean last) {
        super.bind(session, message, last);
        final RichMessage meta = message.msgMeta;
        MessageAdapter.applyMessageText(titleText, message.text, isOperator);

        if(meta != null) {
            final RichMessage.DisplayCard displayCard = meta.displayCard;
            if(displayCard != null) {
                final ArrayList<Hashtable> messageArray = displayCard.elements;
                if(null != messageArray && messageArray.size() > 0) {
                    maxActionCount = 0;
                    for (int i = 0; i < messageArray.size(); i++) {
                        ArrayList<Hashtable<String, Object>> actions = (ArrayList<Hashtable<String, Object>>)(messageArray.get(i)).get("actions");
                        int count = 0;
                        if (null != actions) {
                            for (int j = 0; j < actions.size(); j++) {
                                Hashtable<String, Object> action = actions.get(j);
                                if ("client_action".equalsIgnoreCase(ChatUtils.asString(action.get("type")))) {
                                    String name = ChatUtils.asString(action.get("clientaction_name"));
                                    if (!ClientActions.names.contains(name)) {
                                        continue;
                                    }
                                }
                                count++;
                            }
                        }
                        // maxActionCount is reset above, so it reflects only this message.
                        if (maxActionCount < count) {
                            maxActionCount = count;
                        }
                    }
                    int i = 0;
                    while(i < messageArray.size()) {
                        productsAdapter = new ProductsAdapter(displayCard.elements, message);
                        itemsList.setAdapter(productsAdapter);
                        productsAdapter.notifyDataSetChanged();
                        i++;
                    }
                }
            }
        }
    }

    public CarouselCard(final View v, final boolean isOperator) {
        super(v, isOperator);
    }
}
