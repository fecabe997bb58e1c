/*
 * Opens a dialog for choosing labels from a SelectionOptionsAdapter's options. A search box
 * filters a RecyclerView of options, a FlowLayout shows the chosen labels as removable chips, and
 * Submit sends them on. State shared with the adapter includes selectedItems (chosen labels),
 * selectedLabel (a label to keep chosen), options and minSelection. The row adapter reports each
 * change through the SelectionHolder built here, which rebuilds the chip row. Each tap builds a
 * new dialog that starts from a cleared selection plus this listener's label.
 */
package app.chat.widgets;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ThemeUtils;
import app.chat3.UiUtils;
import app.timeout.JsonParser;
import com.zoho.expense.R;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import styling.ViewStyler;

import java.util.ArrayList;
import java.util.Hashtable;

public final class DropdownClickListener implements View.OnClickListener {

    public final SelectionOptionsAdapter holder;
    /**
     * A label that the dialog starts with already selected, when it is non-empty.
     */
    public final String label;

    public DropdownClickListener(SelectionOptionsAdapter holder, String label) {
        this.holder = holder;
        this.label = label;
    }

    @Override
    public void onClick(View v) {
        SelectionOptionsAdapter holder = DropdownClickListener.this.holder;
        // Every opening starts from an empty selection, so a dialog that was dismissed earlier
        // leaves nothing behind.
        holder.selectedItems.clear();
        // The view's context must be an AppCompatActivity, or this cast throws.
        AppCompatActivity activity = (AppCompatActivity) v.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dropDownView = ((AppCompatActivity) v.getContext()).getLayoutInflater().inflate(R.layout.siq_dialog_dropdown, null);
        builder.setView(dropDownView);

        RelativeLayout parentView = dropDownView.findViewById(R.id.siq_dialog_dropdown_parent);
        parentView.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(parentView.getContext(), R.attr.siq_dialog_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        // Children are clipped to the outline of the tinted background, so the content follows
        // that background's shape.
        parentView.setClipToOutline(true);

        View seperatorview = dropDownView.findViewById(R.id.siq_dialog_dropdown_separatorview);
        final FlowLayout dropDownFlowLayout = dropDownView.findViewById(R.id.siq_dropdown_flowlayout);
        TextView submitView = dropDownView.findViewById(R.id.siq_dialog_dropdown_submit);
        // A non-empty selectLabel replaces the submit text. Otherwise the layout's own text stays.
        if (holder.selectLabel != null && holder.selectLabel.length() > 0) {
            submitView.setText(holder.selectLabel);
        }
        submitView.setTypeface(UiUtils.mediumTypeface);
        // Submit starts in the tertiary text colour. onSelectionChanged turns it to colorAccent
        // when at least one label is chosen.
        submitView.setTextColor(ThemeUtils.resolveThemeColor(submitView.getContext(), android.R.attr.textColorTertiary));


        TextView cancelView = dropDownView.findViewById(R.id.siq_dialog_dropdown_cancel);
        cancelView.setTypeface(UiUtils.mediumTypeface);
        cancelView.setTextColor(ThemeUtils.resolveThemeColor(cancelView.getContext(), android.R.attr.textColorTertiary));


        final EditText searchView = dropDownView.findViewById(R.id.siq_dialog_dropdown_searchview);
        searchView.setTypeface(UiUtils.regularTypeface);

        RelativeLayout submitParentView = dropDownView.findViewById(R.id.siq_dialog_dropdown_submit_parent);
        submitParentView.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(submitParentView.getContext(), R.attr.siq_dialog_backgroundcolor), PorterDuff.Mode.SRC_ATOP);

        final TextView emptyTextView = dropDownView.findViewById(R.id.siq_dropdown_emptyview_text);
        emptyTextView.setVisibility(View.GONE);

        final RecyclerView dropdownRecyclerView = dropDownView.findViewById(R.id.siq_dialog_dropdown_recyclerview);

        final AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            // A transparent window background leaves only parentView's tinted background visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Preselects the label once. The chip row is not built until the row adapter calls
        // onSelectionChanged.
        if (label != null && label.length() > 0 && !holder.selectedItems.contains(label)) {
            holder.selectedItems.add(label);
        }

        final SelectionHolder selectionHolder = new SelectionHolder() {

            @Override
            public void onSelectionChanged(ArrayList selectedItems, SelectionHolder selectionHolderDrop) {
                String selectedLabel = holder.selectedLabel;
                dropDownFlowLayout.removeAllViews();
                seperatorview.setVisibility(View.VISIBLE);
                dropDownFlowLayout.setVisibility(View.GONE);
                submitView.setTextColor(ThemeUtils.resolveThemeColor(submitView.getContext(), android.R.attr.textColorTertiary));
                // If selectedLabel is non-empty but missing from the list, it is added back and
                // shown as a single chip before the call below.
                if (selectedLabel != null && selectedLabel.length() > 0 && !selectedItems.contains(selectedLabel)) {
                    selectedItems.add(selectedLabel);
                    submitView.setTextColor(ThemeUtils.resolveThemeColor(submitView.getContext(), R.attr.colorAccent));

                    LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
                    View itemView = inflater.inflate(R.layout.siq_dropdown_item_chipview, null);

                    FrameLayout.LayoutParams layoutParamheight = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout mainlayout = (LinearLayout) itemView.findViewById(R.id.siq_dropdown_chipview_layout);
                    mainlayout.setLayoutParams(layoutParamheight);
                    ViewStyler.applyChipStyle(mainlayout, R.attr.siq_dropdown_chipview_strokecolor, ThemeUtils.resolveThemeColor(mainlayout.getContext(), R.attr.siq_dialog_backgroundcolor), UiUtils.dpToPx(20), UiUtils.dpToPx(1.5f));
                    ImageView imageView = itemView.findViewById(R.id.siq_dropdown_chipview_icon);
                    imageView.setColorFilter(ThemeUtils.resolveThemeColor(imageView.getContext(), R.attr.siq_cancel_iconcolor));
                    TextView textView = itemView.findViewById(R.id.siq_dropdown_chipview_text);
                    textView.setTextColor(ThemeUtils.resolveThemeColor(textView.getContext(), android.R.attr.textColorPrimary));
                    textView.setTypeface(UiUtils.regularTypeface);
                    textView.setText(selectedLabel);

                    seperatorview.setVisibility(View.INVISIBLE);
                    dropDownFlowLayout.setVisibility(View.VISIBLE);
                    dropDownFlowLayout.addView(itemView);

                    // The chip's remove icon gets a SuggestionToggleListener that holds this
                    // holder, the list and the chip's text view.
                    imageView.setOnClickListener(new SuggestionToggleListener(this, selectedItems, textView));

                    // OptionClickListener passes the same holder as both arguments. In that case
                    // this call finds the label now present, clears the row, and falls through to
                    // the loop that draws every label.
                    selectionHolderDrop.onSelectionChanged(selectedItems, selectionHolderDrop);
                    return;
                }
                // Draws one chip per selected label. Submit turns accent only inside the loop, so
                // it stays tertiary for an empty list.
                for (int i = 0; i < selectedItems.size(); i++) {

                    submitView.setTextColor(ThemeUtils.resolveThemeColor(submitView.getContext(), R.attr.colorAccent));

                    LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());
                    View itemView = inflater.inflate(R.layout.siq_dropdown_item_chipview, null);

                    FrameLayout.LayoutParams layoutParamheight = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout mainlayout = (LinearLayout) itemView.findViewById(R.id.siq_dropdown_chipview_layout);
                    mainlayout.setLayoutParams(layoutParamheight);
                    ViewStyler.applyChipStyle(mainlayout, R.attr.siq_dropdown_chipview_strokecolor, ThemeUtils.resolveThemeColor(mainlayout.getContext(), R.attr.siq_dialog_backgroundcolor), UiUtils.dpToPx(20), UiUtils.dpToPx(1.5f));
                    ImageView imageView = itemView.findViewById(R.id.siq_dropdown_chipview_icon);
                    imageView.setColorFilter(ThemeUtils.resolveThemeColor(imageView.getContext(), R.attr.siq_cancel_iconcolor));
                    TextView textView = itemView.findViewById(R.id.siq_dropdown_chipview_text);
                    textView.setTextColor(ThemeUtils.resolveThemeColor(textView.getContext(), android.R.attr.textColorPrimary));
                    textView.setTypeface(UiUtils.regularTypeface);
                    textView.setText((CharSequence) selectedItems.get(i));

                    seperatorview.setVisibility(View.INVISIBLE);
                    dropDownFlowLayout.setVisibility(View.VISIBLE);
                    dropDownFlowLayout.addView(itemView);

                    // The remove icon gets a MultiSelectClickListener that holds this holder, the
                    // list, the chip text and selectionHolderDrop.
                    imageView.setOnClickListener(new MultiSelectClickListener(this, selectedItems, textView, selectionHolderDrop));

                }
            }
        };

        // An inner-class instance tied to holder. It is stored in holder.adapter so the search
        // watcher below can replace its filteredItems.
        holder.adapter = holder.new OptionViewHolder(holder.options, selectionHolder);
        dropdownRecyclerView.setAdapter(holder.adapter);
        dropdownRecyclerView.setHasFixedSize(true);
        dropdownRecyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Whitespace-only input counts as empty. For example, "  " restores the full
                // options list.
                if (s.toString().trim().length() > 0) {

                    // The filter runs once here to decide whether to show the empty-result text,
                    // and again below to feed the adapter.
                    ArrayList<Hashtable> filteredItems = SelectionOptionsAdapter.filterOptions(s, holder.options);

                    if (filteredItems.size() == 0) {
                        emptyTextView.setVisibility(View.VISIBLE);
                    } else {
                        emptyTextView.setVisibility(View.GONE);
                    }
                    holder.adapter.filteredItems = SelectionOptionsAdapter.filterOptions(s, holder.options);
                    holder.adapter.notifyDataSetChanged();
                } else {

                    // Restores every option. The empty-result text keeps whatever visibility it
                    // had.
                    holder.adapter.filteredItems = holder.options;
                    holder.adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no selection the tap does nothing. With minSelection 3 and ["A", "B"]
                // chosen, a toast appears and the dialog stays open. With minSelection 2, the
                // dialog closes and "A, B" is sent with type "drop-down" and the JSON list as
                // "value".
                if (holder.selectedItems.size() > 0) {
                    if (holder.selectedItems.size() < holder.minSelection) {
                        Toast.makeText(holder.itemView.getContext(), "Min selection is required", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    alertDialog.dismiss();
                    Hashtable hashtable = new Hashtable();
                    hashtable.put("type", "drop-down");
                    hashtable.put("value", JsonParser.toJson(holder.selectedItems));
                    holder.secondaryFragment.B0(TextUtils.join(", ", holder.selectedItems), hashtable);
                    // Cleared after the hand-off, so the next opening starts empty.
                    holder.selectedItems.clear();
                }
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the choices before closing.
                holder.selectedItems.clear();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        if (alertDialog.getWindow() != null) {
            // Sized after show() to the screen minus 50dp in each direction. For example, a
            // 1080px-wide screen at 3x density gives 1080 - 150 = 930px.
            alertDialog.getWindow().setLayout((UiUtils.screenWidth() - UiUtils.dpToPx(50)), (UiUtils.screenHeight() - UiUtils.dpToPx(50)));
        }
    }

}
