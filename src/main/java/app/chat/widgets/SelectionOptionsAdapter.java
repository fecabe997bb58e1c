package app.chat.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.ChatUtils;
import app.chat3.UiUtils;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The dropdown card of a chat (message type 34): the bot's question, and a picker that opens a
 * dialog listing the card's options (DropdownClickListener), one or several to pick, with a
 * search over their labels. The adapter fills the card from the message's input card.
 */
public final class SelectionOptionsAdapter extends MessageViewHolder2 {
    public ArrayList<Hashtable> options;
    public ArrayList items;
    public String selectedOption;
    public boolean multiple;
    public int maxSelection;
    public int minSelection;
    public String selectLabel;
    public String selectedLabel;
    public final ArrayList selectedItems = new ArrayList();
    public ChatFragment fragment;
    public ChatFragment secondaryFragment;
    public LinearLayout cardTypeLayout;
    public ImageView imageView;
    public TextView titleView;
    public TextView dropdownText;
    public LinearLayout dropdownParent;
    public OptionViewHolder adapter;

    public SelectionOptionsAdapter(View itemView, boolean isOperator) {
        super(itemView, isOperator);
    }

    /** The options whose label holds the typed text (any case). */
    public static ArrayList<Hashtable> filterOptions(CharSequence text, ArrayList<Hashtable> options) {
        String query = text.toString().trim().toLowerCase();
        ArrayList<Hashtable> matches = new ArrayList<>();
        for (Hashtable option : options) {
            if (ChatUtils.asString(option.get("label")).toLowerCase().contains(query)) {
                matches.add(option);
            }
        }
        return matches;
    }

    /** The dialog's list of options, each with its check box. */
    public final class OptionViewHolder extends RecyclerView.Adapter<OptionViewHolder.CheckItemHolder> {
        public final SelectionOptionsAdapter selectionAdapter = SelectionOptionsAdapter.this;
        public final SelectionOptionsAdapter owner = SelectionOptionsAdapter.this;
        public final SelectionHolder listener;
        public ArrayList<Hashtable> filteredItems;

        public OptionViewHolder(ArrayList<Hashtable> options, SelectionHolder listener) {
            this.filteredItems = options;
            this.listener = listener;
            listener.outer = this;
        }

        public final class CheckItemHolder extends RecyclerView.ViewHolder {
            public final View rowView;
            public final CheckBox checkBox;
            public final TextView labelView;

            public CheckItemHolder(View view) {
                super(view);
                rowView = view.findViewById(R.id.siq_dropdown_item_parent);
                checkBox = (CheckBox) view.findViewById(R.id.siq_dropdown_checkbox);
                labelView = (TextView) view.findViewById(R.id.siq_dropdown_label_name);
                labelView.setTypeface(UiUtils.regularTypeface);
            }
        }

        @Override
        public CheckItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CheckItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.siq_item_dropdown, parent, false));
        }

        @Override
        public void onBindViewHolder(CheckItemHolder holder, int position) {
            Hashtable option = filteredItems.get(position);
            String label = ChatUtils.asString(option.get("label"));
            holder.labelView.setText(label);
            holder.checkBox.setChecked(selectedItems.contains(label));
            // the row takes the tap; the check box only shows the pick
            holder.checkBox.setClickable(false);
            holder.rowView.setOnClickListener(new OptionClickListener(this, option, holder));
        }

        @Override
        public int getItemCount() {
            return filteredItems == null ? 0 : filteredItems.size();
        }
    }
}
