/*
 * Shows a chat message that carries a display card: its text, an optional image or video preview
 * with provider details, and a list of action rows. The constructor looks up and themes the views
 * once; bind resets the per-message views, fills them from the message's RichMessage, drops client
 * actions whose name is not in ClientActions.names and installs a fresh ActionsAdapter. The
 * adapter and ClientActionClickListener share the static ActionStore.actions list, whose Hashtable
 * entries map an id to a ChatSummary; bind reads it to show a spinner or a coloured result for
 * each client action, and onFinish writes a timeout into it.
 */
package app.chat.widgets;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import store.ActionStore;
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
import views.LayoutInflaterUtils;
import app.listeners.ViewTypefaceUtils;

import com.zoho.expense.R;
import com.zoho.livechat.android.listeners.LoaderTimerListener;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

public final class CardViewHolder2 extends MessageViewHolder2
{
    public final TextView cardText;
    public final ImageView cardImage;
    public final LinearLayout actionsParent;
    public final RecyclerView actionsRecyclerView;
    /**
     * Created once per holder and attached again on each bind that shows actions.
     */
    public final LinearLayoutManager actionsLayoutManager;

    /**
     * The file-provider views describe a video card's source; bind hides each of them first and
     * shows one only when its data is present.
     */
    public final LinearLayout fileProviderParent;
    public final TextView fileProviderText;
    public final LinearLayout fileProviderTextParent;
    public final RelativeLayout fileProviderTitleParent;
    public final TextView fileProviderTitle;
    public final ImageView fileProviderIcon;

    /**
     * Replaced on every bind that shows actions; onFinish of any adapter refreshes whichever
     * adapter this field holds at that moment.
     */
    public ActionsAdapter actionsAdapter;

    /**
     * Set only when a video card is bound and left as is by other binds; bind reads thumbnail_url,
     * provider_name, provider_url, title and favicon_link from it.
     */
    public Hashtable attachmentData;

    /**
     * Shown only for video cards without an image, and hidden at the start of every bind.
     */
    public final RelativeLayout imageActionParent;

    /**
     * Holds the card type of the message last bound; bind resets it to the default when the card
     * has no type.
     */
    public String cardType ="type";
    /**
     * Set from the card's url when a video card is bound and not cleared by other binds; the image
     * click opens it when cardType is video.
     */
    public String videoUrl = null;

    /**
     * Receives card image clicks; while it is null those clicks do nothing.
     */
    public final ChatFragment listener;

    /**
     * Shows one row per action Hashtable, reading its label, name, type, link and
     * clientaction_name keys. As a LoaderTimerListener it also takes onFinish, which marks a
     * client action as timed out in the shared cache and redraws the list.
     */
    public final class ActionsAdapter extends RecyclerView.Adapter implements LoaderTimerListener
    {
        public final ArrayList actions;
        /**
         * Its msgId is the key this adapter looks up in each ActionStore.actions entry.
         */
        public final ChatRecord message;

        public ActionsAdapter(ArrayList s, ChatRecord m)
        {
            actions = s;
            message = m;
        }

        // Removes the cached entry of this action and, unless b is set, stores the given one instead
        public static void replaceActionInCache(Hashtable action,ChatRecord i,String namr,String email,String clientActionName,boolean b)
        {
            ArrayList arrayList = ActionStore.actions;
            // A match needs an entry under i.msgId whose attenderId, attenderEmail and
            // attenderName equal clientActionName, email and namr; the break stops after the first
            // one, which also keeps the loop off the shortened list.
            for (int j = 0; j < arrayList.size(); j++)
            {
                Hashtable hashtable =(Hashtable)arrayList.get(j);
                if (hashtable != null)
                {
                    ChatSummary previousSummary = (ChatSummary) hashtable.get(i.msgId);
                    if (previousSummary != null && previousSummary.attenderId.equals(clientActionName) && previousSummary.attenderEmail.equals(email) && previousSummary.attenderName.equals(namr))
                    {
                        arrayList.remove(j);
                        if (!b) {
                            arrayList.add(action);
                        }
                        ActionStore.actions=arrayList;
                        break;
                    }
                }
            }
        }

        /**
         * Marks the summary as timed out: departmentName timeout makes bind colour the row red,
         * and chatStatus Timeout makes it show the localized timed-out text. The marked summary
         * replaces the first cache entry holding the same chatId and attender fields, appended at
         * the list's end; with no such entry nothing is stored, but the list is still redrawn when
         * an adapter is set.
         */
        @Override
        public void onFinish(ChatSummary chatSummary) {

            chatSummary.departmentName="timeout";
            chatSummary.chatStatus="Timeout";
            Hashtable<String, ChatSummary> action = new Hashtable<>();
            action.put(chatSummary.chatId,chatSummary);
            ArrayList arrayList = ActionStore.actions;
            if (arrayList != null) {
                for (int j = 0; j < arrayList.size(); j++) {
                    Hashtable hashtable = (Hashtable) arrayList.get(j);
                    if (hashtable != null) {
                        ChatSummary previousSummary = (ChatSummary) hashtable.get(chatSummary.chatId);
                        if (previousSummary != null && previousSummary.attenderId.equals(chatSummary.attenderId) && previousSummary.attenderEmail.equals(chatSummary.attenderEmail) && previousSummary.attenderName.equals(chatSummary.attenderName))
                        {
                            arrayList.remove(j);
                            arrayList.add(action);
                            ActionStore.actions=arrayList;
                            break;
                        }
                    }
                }
            }
            // This is the holder's latest adapter, which can be newer than the one that received
            // the timeout; either way its rows are rebound from the updated cache.
            if (CardViewHolder2.this.actionsAdapter != null) {
                CardViewHolder2.this.actionsAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onTick(int i)
        {

        }

        /**
         * Inflates one action row, keeps its four views on the holder and sets the label typeface
         * here once instead of on each bind.
         */
        @NonNull
        @Override
        public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflaterUtils.inflate(parent,R.layout.siq_widget_actions_item,parent,false);
            ActionViewHolder vh = new ActionViewHolder(view);
            vh.actionParent = (LinearLayout) view.findViewById(R.id.siq_chat_card_actions_parent);
            vh.labelView = (TextView) view.findViewById(R.id.siq_chat_card_action_label);
            vh.labelView.setTypeface(UiUtils.labelTypeface);
            vh.dividerView = (View) view.findViewById(R.id.siq_chat_card_actions_divider);
            vh.progressBar = (ProgressBar) view.findViewById(R.id.siq_chat_card_action_progressbar);
            return vh;
        }

        /**
         * Resets the row, then picks its click behaviour by type: url rows open their link,
         * client_action rows show their cached state and use ClientActionClickListener, and other
         * types get no listener. Any exception from the casts or lookups is caught and logged,
         * leaving the rest of that row's steps undone.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int pos)
        {
            ActionViewHolder holder = (ActionViewHolder) h;
            try
            {
                final Hashtable action = (Hashtable) actions.get(pos);

                // The label value is kept in attenderEmail and the name value in attenderName, and
                // they are matched against the ChatSummary fields of the same names.
                String attenderEmail = (String) action.get("label");
                String attenderName = (String) action.get("name");

                String type = (String) action.get("type");

                final ChatRecord chatMessage = message;



                // Holders are recycled, so every row starts from this state: label text in the
                // accent colour, spinner hidden and no listener left from an earlier row.
                holder.labelView.setText(attenderEmail);
                holder.labelView.setVisibility(View.VISIBLE);
                holder.labelView.setTextColor(ThemeUtils.resolveThemeColor(holder.labelView.getContext(),R.attr.colorAccent));
                holder.progressBar.setVisibility(View.GONE);
                holder.actionParent.setOnClickListener(null);

                // A null type makes this call throw, which the catch below logs.
                if (type.equalsIgnoreCase("url"))
                {
                    String link = (String) action.get("link");
                    holder.actionParent.setOnClickListener(new UrlClickListener2(link));
                }
                else if (type.equalsIgnoreCase("client_action"))
                {
                    String clientActionName = (String) action.get("clientaction_name");

                    ArrayList arrayList1 = ActionStore.actions;

                    // Looks for the entry under this message's msgId whose attenderId,
                    // attenderEmail and attenderName equal the action's clientaction_name, label
                    // and name.
                    if (arrayList1 != null && arrayList1.size() > 0)
                    {
                        for (int j = 0; j < arrayList1.size(); j++)
                        {
                            Hashtable hashtable = (Hashtable) arrayList1.get(j);
                            if (hashtable != null)
                            {
                                ChatSummary previousSummary = (ChatSummary) hashtable.get(chatMessage.msgId);
                                if (previousSummary != null && previousSummary.attenderId.equals(clientActionName) && previousSummary.attenderEmail.equals(attenderEmail) && previousSummary.attenderName.equals(attenderName))
                                {
                                    // A non-null departmentName means the action has finished. The
                                    // row then shows chatStatus, with Timeout swapped for the
                                    // localized timed-out text, in green for success, red for
                                    // failure or timeout and the accent colour for any other
                                    // value; a null chatStatus leaves the plain label.
                                    if(previousSummary.departmentName != null)
                                    {
                                        holder.labelView.setVisibility(View.VISIBLE);
                                        if(previousSummary.chatStatus!=null)
                                        {
                                            if (previousSummary.chatStatus.equalsIgnoreCase("Timeout")) {

                                                holder.labelView.setText(holder.labelView.getContext().getResources().getString(R.string.livechat_message_timedout));
                                            }
                                            else {
                                                holder.labelView.setText(previousSummary.chatStatus);
                                            }
                                            if (previousSummary.departmentName.equalsIgnoreCase("success")) {

                                                holder.labelView.setTextColor(Color.GREEN);
                                            } else if (previousSummary.departmentName.equalsIgnoreCase("failure") || previousSummary.departmentName.equalsIgnoreCase("timeout")) {

                                                holder.labelView.setTextColor(Color.RED);
                                            }
                                        }
                                        // After the result is shown the matched entry is dropped,
                                        // because b is true and replaceActionInCache then removes
                                        // it and adds nothing; a later bind of this row finds no
                                        // entry and shows the plain label again.
                                        Hashtable<String, ChatSummary> action1 = new Hashtable<>();
                                        action1.put(message.msgId, new ChatSummary(chatMessage.msgId, chatMessage.msgId, attenderName, attenderEmail, clientActionName, null, null, null));
                                        ActionsAdapter.replaceActionInCache(action1, chatMessage, attenderName, attenderEmail, clientActionName, true);
                                        // Stopping here matters because the list was just
                                        // shortened.
                                        break;
                                    }
                                    else {
                                        // A matching entry without departmentName is still
                                        // pending, so the spinner takes the label's place.
                                        holder.progressBar.setVisibility(View.VISIBLE);
                                        holder.labelView.setVisibility(View.GONE);
                                        break;
                                    }
                                }
                                else {
                                    holder.progressBar.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    // The listener is set in every cached state, including while the spinner
                    // shows.
                    holder.actionParent.setOnClickListener(new ClientActionClickListener(ActionsAdapter.this, chatMessage, clientActionName, attenderEmail, attenderName));
                }

                // Only the last row hides its divider; with three actions, rows 0 and 1 show it
                // and row 2 hides it.
                if(pos==getItemCount()-1)
                {
                    holder.dividerView.setVisibility(View.GONE);
                }
                else
                {
                    holder.dividerView.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception e)
            {
                ChatUtils.log(e);
            }
        }

        @Override
        public int getItemCount() {
            return actions == null ? 0 : actions.size();
        }

        public final class ActionViewHolder extends RecyclerView.ViewHolder
        {

            public LinearLayout actionParent;
            public TextView labelView;
            public View dividerView;
            public ProgressBar progressBar;

            public ActionViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Looks up every view once and applies theme colours and typefaces, so bind only sets content
     * and visibility.
     */
    public CardViewHolder2(final View itemView, final boolean isDelivered, final ChatFragment listener)
    {
        super(itemView, isDelivered);
        this.listener = listener;

        LinearLayout imageLayout = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_image);
        // The card image area gets a fixed width of 270 dp converted to pixels, with its height
        // following the content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UiUtils.dpToPx(270), RelativeLayout.LayoutParams.WRAP_CONTENT);
        imageLayout.setLayoutParams(params);
        CardView cardView = (CardView) itemView.findViewById(R.id.siq_cardview_background);
        cardView.setCardBackgroundColor(ThemeUtils.resolveThemeColor(cardView.getContext(),R.attr.siq_chat_image_bordercolor_operator));
        
        cardImage = (ImageView) itemView.findViewById(R.id.siq_chat_card_image);
        cardText = (TextView) itemView.findViewById(R.id.siq_chat_card_text);
        actionsParent = (LinearLayout) ViewTypefaceUtils.applyTypefaceAndFindView(cardText, UiUtils.typeface, cardText, itemView, R.id.siq_chat_card_links_actionlist_parent);
        // SRC_ATOP tints the existing background drawables with the card button colour while
        // keeping their shape and transparency.
        actionsParent.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(actionsParent.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        actionsRecyclerView = (RecyclerView) itemView.findViewById(R.id.siq_chat_card_links_actionlist);
        actionsRecyclerView.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(actionsRecyclerView.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        actionsLayoutManager = new LinearLayoutManager(actionsRecyclerView.getContext());

        imageActionParent=(RelativeLayout) itemView.findViewById(R.id.siq_image_action_parent);

        fileProviderParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_fileprovider_parent);
        fileProviderParent.setBackgroundColor(ThemeUtils.resolveThemeColor(fileProviderParent.getContext(), R.attr.siq_backgroundcolor));

        fileProviderTextParent = (LinearLayout) itemView.findViewById(R.id.siq_chat_fileprovider_text_parent);
        fileProviderText = (TextView) itemView.findViewById(R.id.siq_chat_fileprovider_text);
        fileProviderText.setTypeface(UiUtils.typeface);
        fileProviderText.setTextColor(ThemeUtils.resolveThemeColor(fileProviderText.getContext(), R.attr.siq_chat_card_video_fileprovider_textcolor));

        fileProviderTitleParent = (RelativeLayout) itemView.findViewById(R.id.siq_chat_fileprovider_title_parent);
        fileProviderTitle = (TextView) itemView.findViewById(R.id.siq_chat_fileprovider_title);
        fileProviderTitle.setTypeface(UiUtils.typeface, Typeface.BOLD);
        fileProviderTitle.setTextColor(ThemeUtils.resolveThemeColor(fileProviderTitle.getContext(), R.attr.siq_chat_card_video_fileprovider_title_textcolor));

        fileProviderIcon = (ImageView) itemView.findViewById(R.id.siq_chat_fileprovider_icon);
    }

    /**
     * Fills the card for one message. Optional views are hidden first and shown only when this
     * message carries their data, since a recycled holder still shows the previous card; cardType
     * is settled before the image and video branches read it.
     */
    @Override
    public final void bind(ChatSession chatSession, final ChatRecord chatMessage, boolean isSameOperator)
    {
        super.bind(chatSession, chatMessage, isSameOperator);

        imageActionParent.setVisibility(View.GONE);
        fileProviderTitleParent.setVisibility(View.GONE);
        fileProviderIcon.setVisibility(View.GONE);
        fileProviderParent.setVisibility(View.GONE);
        String msg=chatMessage.text;
        MessageAdapter.applyMessageText(cardText, msg,true);
        RichMessage msgMeta = chatMessage.msgMeta;
        cardType = "type";
        if(msgMeta!=null)
        {
            if(msgMeta.displayCard!=null)
            {if(msgMeta.displayCard.type!=null){
                cardType=msgMeta.displayCard.type;}}
        }

        if (msgMeta != null && msgMeta.displayCard != null)
        {
            // An image takes priority over the card type: a video card with an image shows only
            // the image, without the video extras.
            if (msgMeta.displayCard.image != null)
            {
                cardImage.setVisibility(View.VISIBLE);
                String position = msgMeta.displayCard.imagePosition;
                // Only fit and fill set a scale type; any other value or null keeps the one left
                // by an earlier bind of this holder.
                if (position != null)
                {
                    if (position.equals("fit"))
                    {
                        cardImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else if (position.equals("fill")) {
                        cardImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
                ImageLoader.loadPlain(cardImage, msgMeta.displayCard.image);
            }
            else
            {
                // Without an image only a video card keeps the image view, showing the thumbnail
                // from linkInfo and the provider details.
                if(cardType.equalsIgnoreCase("video")){

                        cardImage.setVisibility(View.VISIBLE);
                        imageActionParent.setVisibility(View.VISIBLE);
                        videoUrl = msgMeta.displayCard.url;
                        Hashtable displayCardData  = msgMeta.displayCard.linkInfo;
                        // A missing attachment map is treated as an empty one.
                        attachmentData  = displayCardData != null ? displayCardData : new Hashtable();
                        String imageUrl = ChatUtils.toSafeString(attachmentData.get("thumbnail_url"));
                        // An empty thumbnail_url skips the load, leaving the image view's current
                        // content.
                        if(imageUrl.length()>0){
                            ImageLoader.loadPlain(cardImage, imageUrl);
                        }
                        String providerName = ChatUtils.toSafeString(attachmentData.get("provider_name"));
                        // Without provider_name the host of videoUrl stands in; if it can't be
                        // parsed the name stays empty and the provider row stays hidden.
                        if(providerName.length()<=0){
                            try {
                                providerName = new URL(videoUrl).getHost();
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                        String providerLink = ChatUtils.toSafeString(attachmentData.get("provider_url"));
                        // The provider row appears only with a name; its text is clickable only
                        // for a non-empty provider_url, and the listener is cleared otherwise so a
                        // recycled row keeps no old link.
                        if(providerName.length()>0){
                            fileProviderParent.setVisibility(View.VISIBLE);
                            fileProviderText.setText(providerName);
                            if(providerLink.length()>0){
                                fileProviderTextParent.setOnClickListener(new LinkClickListener(providerLink));
                            }else{
                                fileProviderTextParent.setOnClickListener(null);
                            }
                        }
                        // Title and favicon each show only when the key exists and its value is
                        // non-empty.
                        if(attachmentData.containsKey("title")){
                            String title = ChatUtils.asString(attachmentData.get("title"));
                            if (title.length()>0){
                                fileProviderTitleParent.setVisibility(View.VISIBLE);
                                fileProviderTitle.setText(title);
                            }
                        }
                        if(attachmentData.containsKey("favicon_link"))
                        {
                            String icon = ChatUtils.asString(attachmentData.get("favicon_link"));
                            if(icon.length()>0){
                                fileProviderIcon.setVisibility(View.VISIBLE);
                                ImageLoader.loadPlain(fileProviderIcon, icon);
                            }
                        }
                } else {
                    cardImage.setVisibility(View.GONE);
                }
            }
        }
        else
        {
            cardImage.setVisibility(View.GONE);
        }
        if(msgMeta != null && msgMeta.displayCard != null)
        {
            if (msgMeta.displayCard.actions != null)
            {
                ArrayList actions = msgMeta.displayCard.actions;
                // Walks backwards so removing index pos never shifts an element still to be
                // checked: with a client action whose name is not listed followed by a url action,
                // pos 1 keeps the url and pos 0 drops the client action, leaving one row.
                for(int pos=actions.size()-1;pos>=0;pos--)
                {

                    Hashtable action = (Hashtable) actions.get(pos);
                    // Only client actions can be removed here; null entries and other types stay.
                    if (action != null && "client_action".equalsIgnoreCase(ChatUtils.asString(action.get("type"))))
                    {
                        String clientActionName = ChatUtils.asString(action.get("clientaction_name"));
                        if(!ClientActions.names.contains(clientActionName))
                        {
                            // This removes from the message metadata's own list, so the dropped
                            // actions stay gone for later binds of the same message.
                            actions.remove(pos);
                        }
                    }
                }
                // A new adapter is made on every bind; when nothing is left after pruning, the
                // action area is hidden.
                if (actions.size() > 0) {
                    actionsParent.setVisibility(View.VISIBLE);
                    actionsRecyclerView.setLayoutManager(actionsLayoutManager);
                    actionsAdapter = new ActionsAdapter(actions, chatMessage);
                    actionsRecyclerView.setAdapter(actionsAdapter);
                } else {
                    actionsParent.setVisibility(View.GONE);
                }
            } else {
                actionsParent.setVisibility(View.GONE);
            }
        }
        else {
            actionsParent.setVisibility(View.GONE);
        }


        // Rebuilt on each bind so the click sees this message; cardType and videoUrl are read from
        // the fields when the click happens.
        cardImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null)
                {
                    // Images cards and any card with an image pass the message to listener.T0;
                    // otherwise a video card opens videoUrl, and other types ignore the click.
                    if(cardType.equalsIgnoreCase("images")||chatMessage.msgMeta.displayCard.image!=null)
                    {
                        listener.T0(chatMessage);
                    }
                    else if (cardType.equalsIgnoreCase("video"))
                    {
                        ChatUtils.openUrl(videoUrl);
                    }
                }
            }
        });
    }

}
