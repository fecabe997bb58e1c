/*
 * Renders one chat message as a card with text, an optional image or video thumbnail, and a row of
 * option chips taken from the record's input card. bind clears the selections and the multiSelect
 * flag, fills the views from the ChatRecord and its RichMessage, and picks either a fixed 270dp
 * width or wrap_content. buildOptionView creates each chip and gives it a
 * MultiSelectClickListener2 that holds this holder. onClick reads selectedItems or selectedValues,
 * depending on multiSelect, and sends the joined reply to submitListener.
 */
package app.chat.widgets;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;
import app.chat.messages.MessageAdapter;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.RichMessage;
import app.image.ImageLoader;
import app.listeners.ViewTypefaceUtils;
import app.timeout.JsonParser;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.ArrayList;
import java.util.Hashtable;

public final class ChatCardViewHolder extends MessageViewHolder2 implements View.OnClickListener {
    /**
     * Chosen option strings for cards whose options are plain strings. onClick reads this list
     * when multiSelect is false. It is public and can be reached through the holder reference that
     * each chip's listener receives.
     */
    public final ArrayList<String> selectedValues = new ArrayList<>();
    /**
     * Chosen options for cards whose options are Hashtables. onClick joins each entry's "text"
     * value to build the visible reply.
     */
    public final ArrayList<Hashtable<String, String>> selectedItems = new ArrayList<>();

    public final LinearLayout typeSelectionLayout;
    public final ImageView cardImage;
    public final TextView cardText;
    public final FlowLayout optionsLayout;
    public final RelativeLayout imageMiddleView;
    public final RelativeLayout imageActionView;
    public final ImageView imageActionImage;
    public final ChatFragment submitListener;
    /**
     * Message type from the constructor. Type 13 shows the submit button, type 9 uses the
     * single-selection chip colours, and any other value uses the unselected multiple-selection
     * colours.
     */
    public final int selectionType;
    public final ChatFragment imageClickListener;
    public final LinearLayout cardButton;
    public final TextView cardButtonText;
    /**
     * bind sets this to true as soon as any option is a Hashtable. onClick then submits
     * selectedItems instead of selectedValues.
     */
    public boolean multiSelect = false;

    public ChatCardViewHolder(View itemView, boolean operatorSend, ChatFragment submitClickListener, int msgType, ChatFragment imageClickListener) {
        super(itemView, operatorSend);
        // The same fragment goes into the inherited callback field and into the typed
        // submitListener that onClick uses.
        callback = submitClickListener;
        submitListener = submitClickListener;
        selectionType = msgType;
        this.imageClickListener = imageClickListener;
        typeSelectionLayout = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_type_selection);
        // Setting a null listener still makes the view clickable, so taps on the card area are
        // consumed and trigger no action.
        typeSelectionLayout.setOnClickListener(null);
        cardImage = (ImageView) itemView.findViewById(R.id.siq_chat_card_image);
        cardText = (TextView) itemView.findViewById(R.id.siq_chat_card_text);
        // The helper's return value is cast to FlowLayout and becomes the container that bind
        // fills with option chips.
        optionsLayout = (FlowLayout) ViewTypefaceUtils.applyTypefaceAndFindView(cardText, UiUtils.regularTypeface, cardText, itemView, R.id.siq_chat_card_options);
        imageMiddleView = itemView.findViewById(R.id.siq_msg_att_img_middleview);
        imageActionView = itemView.findViewById(R.id.siq_imgactionview);
        imageActionImage = itemView.findViewById(R.id.siq_imgactionimage);

        cardButton = (LinearLayout) itemView.findViewById(R.id.siq_chat_card_button);
        // SRC_ATOP tints the button background with the theme colour and keeps the drawable's
        // shape and transparent areas.
        cardButton.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(cardButton.getContext(), R.attr.siq_chat_card_button_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        cardButtonText = (TextView) itemView.findViewById(R.id.siq_chat_card_button_text);
        cardButtonText.setTypeface(UiUtils.mediumTypeface);
    }

    @Override
    public void bind(final ChatSession session, final ChatRecord record, boolean isMsgMetaAllowed) {
        super.bind(session, record, isMsgMetaAllowed);

        // Resets the selection state before anything else. A holder bound to a new record would
        // otherwise carry the previous record's selections into onClick.
        selectedValues.clear();
        selectedItems.clear();
        multiSelect = false;
        MessageAdapter.applyMessageText(cardText, record.text, this.isOperator);
        // Caps the text at about 242dp (270dp minus 28dp), so it fits inside the fixed 270dp card
        // width set at the end of bind.
        cardText.setMaxWidth(UiUtils.dpToPx(270) - UiUtils.dpToPx(28));

        // Stays true only when neither an image nor any option chip is shown, and then decides the
        // card's final width.
        boolean shouldRemoveView = true;
        RichMessage richMessage = record.msgMeta;

        // Hidden by default, so a reused holder does not keep the play overlay from an earlier
        // video card.
        imageMiddleView.setVisibility(View.GONE);
        // An image is shown when the display card has an image URL or its link info has a
        // "thumbnail_url".
        if (richMessage != null && richMessage.displayCard != null && (richMessage.displayCard.image != null || richMessage.displayCard.linkInfo.containsKey("thumbnail_url"))) {
            String imageUrl = richMessage.displayCard.image;
            // For type "video" (matched without regard to case), the thumbnail URL replaces the
            // image URL and the play overlay appears. Tapping the overlay goes to a
            // LinkClickListener that holds the rich message.
            if (richMessage.displayCard.type.equalsIgnoreCase("video")) {
                imageUrl = ChatUtils.asString(richMessage.displayCard.linkInfo.get("thumbnail_url"));
                imageMiddleView.setVisibility(View.VISIBLE);
                imageActionImage.setImageResource(R.drawable.salesiq_vector_play);
                imageActionImage.setPadding(0, 0, 0, 0);
                imageActionView.setOnClickListener(new LinkClickListener(this, richMessage));
            }
            cardImage.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(cardImage, imageUrl);
            shouldRemoveView = false;
        } else {
            cardImage.setVisibility(View.GONE);
        }

        // Set on every bind, even when the image is hidden. A tap passes the bound record to
        // imageClickListener.T0.
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.T0(record);
            }
        });

        // Options and the submit button start hidden. They appear only when metadata is allowed
        // and the input card has at least one option.
        optionsLayout.setVisibility(View.GONE);
        cardButton.setVisibility(View.GONE);
        if (richMessage != null && isMsgMetaAllowed) {
            RichMessage.InputCard inputCard = richMessage.inputCard;
            if (inputCard != null) {
                // The same FlowLayout is reused on every bind, so without this the chips from the
                // previous record would pile up.
                optionsLayout.removeAllViews();
                ArrayList inputCardOptions = inputCard.options;
                if (inputCardOptions != null && inputCardOptions.size() > 0) {
                    optionsLayout.setVisibility(View.VISIBLE);
                    shouldRemoveView = false;
                    // 13: multiple-selection card with a submit button
                    if (selectionType == 13) {
                        cardButton.setVisibility(View.VISIBLE);
                        // The lists were cleared at the top of bind, so this dims the text to 0.38
                        // alpha and gives the button no action. Once enabled, taps go to this
                        // holder's onClick.
                        if (selectedValues.isEmpty()) {
                            cardButtonText.setAlpha(0.38f);
                            cardButton.setOnClickListener(null);
                        } else {
                            cardButtonText.setAlpha(1.0f);
                            cardButton.setOnClickListener(this);
                        }
                    }
                    for (int i = 0; i < inputCardOptions.size(); i++) {
						RelativeLayout optionView;
                        // A Hashtable option supplies the chip's "text" and "id" and switches on
                        // multiSelect. A String option is used as the chip text with a null id.
                        // One Hashtable in a mixed list is enough to set multiSelect.
                        if (inputCardOptions.get(i) instanceof Hashtable) {
                            multiSelect = true;
                            Hashtable option = (Hashtable) inputCardOptions.get(i);
                            optionView = buildOptionView(inputCard.maxSelection, (String) option.get("text"), (String) option.get("id"));
                        } else {
                            optionView = buildOptionView(inputCard.maxSelection, (String) inputCardOptions.get(i), null);
                        }
                        optionsLayout.addView(optionView);
                    }
                }
            }
        }
        // A text-only card wraps its content. A card with an image or options is fixed at 270dp
        // wide, so the chips flow within that width.
        if (shouldRemoveView) {
            typeSelectionLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            typeSelectionLayout.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Builds one chip as RelativeLayout > CardView > LinearLayout > TextView. The CardView adds
     * 16dp rounded corners with no elevation and a transparent background. The LinearLayout
     * carries the colour and the click handling.
     */
    public RelativeLayout buildOptionView(int maxSelection, String optionValue, String optionId) {
        RelativeLayout parent = new RelativeLayout(optionsLayout.getContext());
        parent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        final CardView optionTypeCard = new CardView(optionsLayout.getContext());
        optionTypeCard.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        optionTypeCard.setRadius(UiUtils.dpToPx(16));
        optionTypeCard.setCardElevation(0);
        optionTypeCard.setCardBackgroundColor(Color.TRANSPARENT);

        final LinearLayout optionTypeChip = new LinearLayout(optionsLayout.getContext());
        optionTypeChip.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ChatUtils.setupChipLayout(optionTypeChip);
        // Keeps the chip at least 42dp wide even for a one-letter value.
        optionTypeChip.setMinimumWidth(UiUtils.dpToPx(42));
        optionTypeChip.setGravity(Gravity.CENTER_HORIZONTAL);
        // 9: single-selection card
        if(selectionType == 9) {
            optionTypeChip.setBackgroundColor(ThemeUtils.resolveThemeColor(optionTypeChip.getContext(), R.attr.siq_chat_card_singleselection_backgroundcolor));
        }
        else {
            optionTypeChip.setBackgroundColor(ThemeUtils.resolveThemeColor(optionTypeChip.getContext(), R.attr.siq_chat_card_multipleselection_unselected_backgroundcolor));

        }
        optionTypeChip.setClickable(true);

        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 12dp at the sides and 8dp at the top and bottom act as the chip's inner
        // padding around the label.
        textParams.setMargins(UiUtils.dpToPx(12), UiUtils.dpToPx(8), UiUtils.dpToPx(12), UiUtils.dpToPx(8));

        final TextView optionTypeText = new TextView(optionsLayout.getContext());
        optionTypeText.setTypeface(UiUtils.regularTypeface);
        optionTypeText.setLayoutParams(textParams);
        optionTypeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        if(selectionType == 9) {
            optionTypeText.setTextColor(ThemeUtils.resolveThemeColor(optionTypeText.getContext(), R.attr.siq_chat_card_single_selection_chip_textcolor));
        }
        else {
            optionTypeText.setTextColor(ThemeUtils.resolveThemeColor(optionTypeText.getContext(), R.attr.siq_chat_card_multipleselection_unselected_textcolor));
        }

        optionTypeText.setText(optionValue);
        optionTypeText.setTypeface(UiUtils.regularTypeface);

        // The listener gets this holder, the value, the id (null for String options), the chip,
        // its text, the CardView and maxSelection.
        final MultiSelectClickListener2 cardClickListener = new MultiSelectClickListener2(this, optionValue, optionId, optionTypeChip, optionTypeText, maxSelection, optionTypeCard);

        // The listener goes on the inner LinearLayout, so the chip itself is the tappable area,
        // not the outer wrapper.
        optionTypeChip.setOnClickListener(cardClickListener);

        optionTypeChip.addView(optionTypeText);
        optionTypeCard.addView(optionTypeChip);
        parent.addView(optionTypeCard);

        return parent;
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled. In the shown code, bind registers this holder only on
        // cardButton.
        if (v.getId() == cardButton.getId()) {
            // Hashtable options: each item's "text" builds the reply. For example, [{text: Red,
            // id: 1}, {text: Blue, id: 2}] gives "Red, Blue", while "value" carries the JSON of
            // the whole items, ids included.
            if (multiSelect) {
                if (!selectedItems.isEmpty() && submitListener != null) {
                    Hashtable h = new Hashtable();
                    h.put("type", "multiple-select");
                    h.put("value", JsonParser.toJson(selectedItems));
                    ArrayList tempList = new ArrayList();
                    for (int i = 0; i < selectedItems.size(); i++) {
                        tempList.add(selectedItems.get(i).get("text"));
                    }
                    submitListener.B0(TextUtils.join(", ", tempList), h);
                }
            } else {
                // String options: the strings are joined and serialised directly, so [Yes, Maybe]
                // gives "Yes, Maybe". Both paths send type "multiple-select". Neither sends
                // anything when the list is empty or submitListener is null.
                if (!selectedValues.isEmpty() && submitListener != null) {
                    Hashtable h = new Hashtable();
                    h.put("type", "multiple-select");
                    h.put("value", JsonParser.toJson(selectedValues));
                    submitListener.B0(TextUtils.join(", ", selectedValues), h);
                }
            }
        }
    }
}
