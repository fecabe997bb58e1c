/*
 * Handles a tap on one option card of a chat selection card and updates the owning
 * ChatCardViewHolder's shared selection state. When the owner's selectionType is 9, the tap
 * submits this value at once through submitListener. Otherwise the tap toggles the option: in
 * selectedItems as id/text tables when the option has an id, or in selectedValues as plain strings
 * when it has none. Each toggle recolours the card and label, and the owner's submit button is
 * enabled only while something is selected.
 */
package app.chat.widgets;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.chat.ChatUtils;
import app.chat.ThemeUtils;

import com.zoho.expense.R;

import java.util.Hashtable;

public final class MultiSelectClickListener2 implements View.OnClickListener {

    public final LinearLayout card;
    public final String id;
    public final ChatCardViewHolder owner;
    /**
     * Maximum number of selected options; 0 means no limit.
     */
    public final int selectionLimit;

    public final TextView label;

    public final CardView cardView;
    public final String value;

    public MultiSelectClickListener2(ChatCardViewHolder owner, String value, String id, LinearLayout card, TextView label, int selectionLimit, CardView cardView) {
        this.owner = owner;
        this.value = value;
        this.id = id;
        this.card = card;
        this.label = label;
        this.selectionLimit = selectionLimit;
        this.cardView = cardView;
    }

    @Override
    public final void onClick(View view) {
        int selectionType = owner.selectionType;
        if (selectionType == 9) {
            // Without a submit listener, a tap in this mode does nothing.
            if (owner.submitListener != null) {
                Hashtable<String, String> selectionItem = new Hashtable<>();
                selectionItem.put("type", "select");
                selectionItem.put("value", value);
                // The id key is added only when present, because Hashtable rejects null values.
                if (id != null) {
                    selectionItem.put("id", id);
                }
                owner.submitListener.onSubmit(value, selectionItem);
            }
        } else if (id != null) {
            boolean itemFound = false;
            for (int i = 0; i < owner.selectedItems.size(); i++) {
                Hashtable<String, String> selectionItem = owner.selectedItems.get(i);
                // Entries are matched by case-insensitive comparison of this value with the stored
                // "text", not by id. An option "Yes" therefore deselects an entry stored as "yes".
                if (selectionItem != null && value.equalsIgnoreCase(ChatUtils.toSafeString(selectionItem.get("text")))) {
                    // Only the first matching entry is removed; the loop stops there.
                    owner.selectedItems.remove(i);
                    card.setBackgroundColor(ThemeUtils.resolveThemeColor(card.getContext(), R.attr.siq_chat_card_multipleselection_unselected_backgroundcolor));
                    label.setTextColor(ThemeUtils.resolveThemeColor(label.getContext(), R.attr.siq_chat_card_multipleselection_unselected_textcolor));
                    itemFound = true;
                    break;
                }
            }
            if (!itemFound) {
                // The limit applies only to adding. With a limit of 2 and two items selected, a
                // third tap shows a toast and adds nothing, but a selected item can still be
                // removed.
                if (selectionLimit != 0 && owner.selectedItems.size() == selectionLimit) {
                    Toast.makeText(cardView.getContext(), R.string.livechat_widgets_select_limit_exceed, Toast.LENGTH_SHORT).show();
                } else {
                    Hashtable<String, String> selectedItem = new Hashtable<>();
                    selectedItem.put("id", id);
                    selectedItem.put("text", value);
                    owner.selectedItems.add(selectedItem);
                    card.setBackgroundColor(ThemeUtils.resolveThemeColor(card.getContext(), R.attr.siq_chat_card_multipleselection_selected_backgroundcolor));
                    label.setTextColor(ThemeUtils.resolveThemeColor(label.getContext(), R.attr.siq_chat_card_multipleselection_selected_textcolor));
                }
            }
            // With nothing selected, the button text is dimmed to 0.38 alpha and its listener
            // removed. Otherwise the owner itself becomes the button's listener.
            if (owner.selectedItems.isEmpty()) {
                owner.cardButtonText.setAlpha(0.38F);
                owner.cardButton.setOnClickListener(null);
            } else {
                owner.cardButtonText.setAlpha(1.0F);
                owner.cardButton.setOnClickListener(owner);
            }
        } else {
            // Options without an id are tracked by their value string alone.
            if (owner.selectedValues.contains(value)) {
                owner.selectedValues.remove(value);
                card.setBackgroundColor(ThemeUtils.resolveThemeColor(card.getContext(), R.attr.siq_chat_card_multipleselection_unselected_backgroundcolor));
                label.setTextColor(ThemeUtils.resolveThemeColor(label.getContext(), R.attr.siq_chat_card_multipleselection_unselected_textcolor));
            } else {
                if (selectionLimit != 0 && owner.selectedValues.size() == selectionLimit) {
                    Toast.makeText(cardView.getContext(), R.string.livechat_widgets_select_limit_exceed, Toast.LENGTH_SHORT).show();
                } else {
                    owner.selectedValues.add(value);
                    card.setBackgroundColor(ThemeUtils.resolveThemeColor(card.getContext(), R.attr.siq_chat_card_multipleselection_selected_backgroundcolor));
                    label.setTextColor(ThemeUtils.resolveThemeColor(label.getContext(), R.attr.siq_chat_card_multipleselection_selected_textcolor));
                }
            }
            if (owner.selectedValues.isEmpty()) {
                owner.cardButtonText.setAlpha(0.38F);
                owner.cardButton.setOnClickListener(null);
            } else {
                owner.cardButtonText.setAlpha(1.0F);
                owner.cardButton.setOnClickListener(owner);
            }
        }
    }
}
