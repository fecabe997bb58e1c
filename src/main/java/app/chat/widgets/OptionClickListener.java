/*
 * Handles a tap on one row of the dropdown options list. It toggles that row's label in the
 * SelectionOptionsAdapter's selectedItems and the row's checkbox, following single or multiple
 * mode and maxSelection. It then reports the updated list to the OptionViewHolder's listener. In
 * DropdownClickListener, that listener is the SelectionHolder that rebuilds the chip row.
 */
package app.chat.widgets;

import android.view.View;
import android.widget.Toast;

import app.chat.ChatUtils;
import com.zoho.expense.R;

import java.util.Hashtable;

public final class OptionClickListener implements View.OnClickListener{

    public final SelectionOptionsAdapter.OptionViewHolder adapter;
    public final Hashtable option;
    public final SelectionOptionsAdapter.OptionViewHolder.CheckItemHolder viewHolder;

    public OptionClickListener(SelectionOptionsAdapter.OptionViewHolder adapter, Hashtable option, SelectionOptionsAdapter.OptionViewHolder.CheckItemHolder viewHolder) {
        this.adapter = adapter;
        this.option = option;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        SelectionOptionsAdapter.OptionViewHolder holder = adapter;
        SelectionOptionsAdapter selectionOptionsAdapter = holder.selectionAdapter;
        Hashtable item = option;
        if (selectionOptionsAdapter.multiple) {
            if (!selectionOptionsAdapter.selectedItems.contains(ChatUtils.asString(item.get("label")))) {
                // The limit toast appears only when maxSelection is non-zero and the list already
                // holds exactly maxSelection labels. A maxSelection of 0 means no limit. With
                // maxSelection 3 and 3 labels chosen, a fourth tap is refused.
                if (!(selectionOptionsAdapter.maxSelection == 0 || selectionOptionsAdapter.selectedItems.size() != selectionOptionsAdapter.maxSelection)) {
                    Toast.makeText(viewHolder.rowView.getContext(), R.string.livechat_widgets_select_limit_exceed, Toast.LENGTH_SHORT).show();
                } else {
                    viewHolder.checkBox.setChecked(true);
                    selectionOptionsAdapter.selectedItems.add(ChatUtils.asString(item.get("label")));
                }
            } else {
                viewHolder.checkBox.setChecked(false);
                selectionOptionsAdapter.selectedItems.remove(ChatUtils.asString(item.get("label")));
                String selectedLabel = selectionOptionsAdapter.selectedLabel;
                // Clearing selectedLabel matters because the SelectionHolder built in
                // DropdownClickListener re-adds a non-empty selectedLabel that is missing from the
                // list.
                if (selectedLabel != null && selectedLabel.equalsIgnoreCase(ChatUtils.asString(item.get("label")))) {
                    selectionOptionsAdapter.selectedLabel = null;
                }
            }
        } else {
            if (!selectionOptionsAdapter.selectedItems.contains(ChatUtils.asString(item.get("label")))) {
                // Single mode: choosing a row replaces any earlier choice. Tapping the chosen row
                // again empties the selection.
                selectionOptionsAdapter.selectedItems.clear();
                selectionOptionsAdapter.selectedItems.add(ChatUtils.asString(item.get("label")));
                viewHolder.checkBox.setChecked(true);
            } else {
                selectionOptionsAdapter.selectedItems.clear();
                viewHolder.checkBox.setChecked(false);
                String selectedLabel2 = selectionOptionsAdapter.selectedLabel;
                if (selectedLabel2 != null && selectedLabel2.equalsIgnoreCase(ChatUtils.asString(item.get("label")))) {
                    selectionOptionsAdapter.selectedLabel = null;
                }
            }
            // A full refresh happens only in single mode, so other rows' checkboxes redraw
            // unchecked after the selection moves.
            selectionOptionsAdapter.adapter.notifyDataSetChanged();
        }
        holder.listener.onSelectionChanged(selectionOptionsAdapter.selectedItems, holder.listener);
    }
}
