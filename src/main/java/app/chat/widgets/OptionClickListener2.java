/*
 * Handles a tap on one option row of SelectionOptionsAdapter and keeps the adapter's
 * selectedLabels in step with the row's checkbox. In multi-select mode it toggles this label,
 * subject to selectionLimit. In single-select mode it replaces the whole selection and refreshes
 * rootAdapter so other rows redraw. Every tap then reports the current labels to the parent
 * holder's selectionListener.
 */
package app.chat.widgets;

import android.view.View;
import android.widget.Toast;

import app.chat.ChatUtils;

import com.zoho.expense.R;

import java.util.Hashtable;

public final class OptionClickListener2 implements View.OnClickListener {
    public final Hashtable labels;
    public final SelectionOptionsAdapter.OptionViewHolder.CheckItemHolder itemHolder;
    public final SelectionOptionsAdapter.OptionViewHolder parentHolder;

    public OptionClickListener2(SelectionOptionsAdapter.OptionViewHolder parentHolder, Hashtable labels, SelectionOptionsAdapter.OptionViewHolder.CheckItemHolder itemHolder) {
        this.parentHolder = parentHolder;
        this.labels = labels;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View view) {
        final SelectionOptionsAdapter adapter = this.parentHolder.adapter;
        if (adapter.multiSelect) {
            // An option is identified by its "label" entry, passed through toSafeString.
            if (!adapter.selectedLabels.contains(ChatUtils.toSafeString(this.labels.get("label")))) {
                // A limit of 0 means unlimited. At the limit the box is forced back to unchecked
                // and nothing is added.
                if (adapter.selectionLimit != 0 && adapter.selectedLabels.size() == adapter.selectionLimit) {
                    Toast.makeText(this.itemHolder.view.getContext(), R.string.livechat_widgets_select_limit_exceed, Toast.LENGTH_SHORT).show();
                    this.itemHolder.checkBox.setChecked(false);
                } else {
                    this.itemHolder.checkBox.setChecked(true);
                    adapter.selectedLabels.add(ChatUtils.toSafeString(this.labels.get("label")));
                }
            } else {
                this.itemHolder.checkBox.setChecked(false);
                adapter.selectedLabels.remove(ChatUtils.toSafeString(this.labels.get("label")));
                // lastSelectedLabel is cleared when it names the label just removed, compared
                // case-insensitively.
                if (adapter.lastSelectedLabel != null && adapter.lastSelectedLabel.equalsIgnoreCase(ChatUtils.toSafeString(this.labels.get("label")))) {
                    adapter.lastSelectedLabel = null;
                }
            }
        } else {
            if (!adapter.selectedLabels.contains(ChatUtils.toSafeString(this.labels.get("label")))) {
                adapter.selectedLabels.clear();
                adapter.selectedLabels.add(ChatUtils.toSafeString(this.labels.get("label")));
                this.itemHolder.checkBox.setChecked(true);
            } else {
                adapter.selectedLabels.clear();
                this.itemHolder.checkBox.setChecked(false);
                if (adapter.lastSelectedLabel != null && adapter.lastSelectedLabel.equalsIgnoreCase(ChatUtils.toSafeString(this.labels.get("label")))) {
                    adapter.lastSelectedLabel = null;
                }
            }
            // Only single-select refreshes the whole list, since a new choice unchecks another
            // row. Multi-select changes only this row's box directly.
            adapter.rootAdapter.notifyDataSetChanged();
        }
        // The listener is also passed itself as the second argument.
        this.parentHolder.selectionListener.onSelectionChanged(adapter.selectedLabels, this.parentHolder.selectionListener);
    }
}
