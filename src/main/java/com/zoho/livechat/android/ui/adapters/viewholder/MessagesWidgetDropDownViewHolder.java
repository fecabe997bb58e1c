/*
 * Renders a chat card with markdown text, an optional image and an optional drop-down input;
 * tapping the input opens a dialog for picking one or more option labels. render() loads the
 * options, the multi-select flag, the selection limit and the submit label into fields on the
 * holder. Each tap builds a fresh dialog with a DropDownListAdapter row list and a row of
 * removable chips. Adapter rows and chips read and write the shared chipLabelList; the
 * OnItemClickListener callback rebuilds the chips after every change. Submit sends the joined
 * labels through MessagesWidgetListener.doSendMessage and clears the selection.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.messaging.wms.common.HttpDataWraper;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageMeta;
import com.zoho.livechat.android.ui.adapters.MessagesAdapter;
import com.zoho.livechat.android.ui.customviews.FlowLayout;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.ui.listener.MessagesWidgetListener;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.MarkDownUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import x0.g.a.b.d;

public class MessagesWidgetDropDownViewHolder extends MessagesBaseViewHolder {

    public ImageView messageImageView;
    public TextView messageTextView;
    public LinearLayout inputNameParent;
    public TextView placeholderText;
    public LinearLayout widgetParent;
    public RelativeLayout sendButtonView;
    public ImageView sendButtonIcon;


    /**
     * Options from the input card, each a Hashtable whose "label" entry is shown, matched and
     * selected; replaced on each render that has an input card.
     */
    public ArrayList<Hashtable> labelsList = new ArrayList<>();
    /**
     * Labels picked in the open dialog, in tap order; cleared when the dialog opens, on submit and
     * on cancel, and read by adapter rows and chips alike.
     */
    public ArrayList<String> chipLabelList = new ArrayList<>();
    /**
     * Points at the adapter of the most recently opened dialog; refreshAdapter and the
     * single-select branch notify through this field.
     */
    public DropDownListAdapter dropDownListAdapter = null;
    public MessagesWidgetListener messagesWidgetListener;
    public MessagesAdapter messagesAdapter;
    public MessagesItemClickListener itemClickListener;
    /**
     * When false, at most one label is kept: picking another replaces it.
     */
    public boolean isMultiple = true;
    /**
     * Zero means no limit; any other value is the selection count at which further picks are
     * refused.
     */
    public int maxSelectionLimit = 0;
    /**
     * Replaces the submit button's text only when non-empty.
     */
    public String selectLabel;

    public MessagesWidgetDropDownViewHolder(View itemView, boolean isRTL, MessagesWidgetListener messagesWidgetListener, MessagesAdapter messagesAdapter, MessagesItemClickListener itemClickListener) {
        super(itemView, isRTL);
        this.itemClickListener = itemClickListener;
        this.messagesWidgetListener = messagesWidgetListener;
        this.messagesAdapter = messagesAdapter;

        widgetParent = itemView.findViewById(R.id.siq_chat_card_type_dropdown);
        // The card starts at the full message container width; render may switch it to wrap its
        // content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
        widgetParent.setLayoutParams(layoutParams);

        messageImageView = itemView.findViewById(R.id.siq_chat_card_image);

        messageTextView = itemView.findViewById(R.id.siq_chat_card_text);
        messageTextView.setTypeface(DeviceConfig.getRegularFont());

        placeholderText = itemView.findViewById(R.id.siq_chat_card_dropdown_edittext);
        placeholderText.setBackground(ResourceUtil.getBackgroundShape(Color.TRANSPARENT, ResourceUtil.getColorAttribute(placeholderText.getContext(), R.attr.siq_chat_card_button_backgroundcolor), DeviceConfig.dpToPx(4.0F), 0, 0));
        placeholderText.setTypeface(DeviceConfig.getRegularFont());

        inputNameParent = itemView.findViewById(R.id.siq_chat_card_dropdown_parent);

        sendButtonView=itemView.findViewById(R.id.siq_chat_card_dropdown_button_parent);
        sendButtonIcon = itemView.findViewById(R.id.siq_chat_card_dropdown_button);
        sendButtonIcon.setColorFilter(ResourceUtil.getColorAttribute(sendButtonIcon.getContext(),R.attr.siq_dropdown_downarrow_iconcolor), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Applies markdown using the theme's link, quote and bullet colors, then passes the result
     * through MarkDownUtil.matchAndReplaceLine with a run of ten underscores.
     */
    private SpannableStringBuilder formatText(Context context, String text) {
        int linkTextColor = ResourceUtil.getColorAttribute(context,R.attr.siq_chat_message_linkcolor);
        int quoteColor = ResourceUtil.getColorAttribute(context, R.attr.siq_chat_message_quotecolor);
        int bulletColor = ResourceUtil.getColorAttribute(context,R.attr.siq_chat_message_bulletcolor);

        SpannableStringBuilder messageSpannableStringBuilder = MarkDownUtil.applyMarkDown(context, new SpannableStringBuilder(text), linkTextColor, quoteColor, bulletColor, false);
        return MarkDownUtil.matchAndReplaceLine(messageSpannableStringBuilder, "__________");
    }

    /**
     * Rebinds a recycled holder: text first, then the image branch, then the input branch, and
     * finally the card width, which depends on both branches.
     */
    @Override
    public void render(final SalesIQChat chat, final SalesIQMessage message, boolean showInputCard) {
        super.render(chat, message, showInputCard);

        // HTML entities in the message text are unescaped before markdown runs, so markdown sees
        // the literal characters.
        SpannableStringBuilder formattedText = formatText(itemView.getContext(), LiveChatUtil.unescapeHtml(message.getText()));
        messageTextView.setText(formattedText);
        // Keeps the text 28 dp narrower than the card container.
        messageTextView.setMaxWidth(getMessageContainerWidth() - DeviceConfig.dpToPx(28.0F));

        // The card wraps its content when it shows neither an image nor the input
        boolean isStandalone=false;
        boolean hasNoImage;
        SalesIQMessageMeta metaInfo = message.getMetaInfo();
        // The image shows only when meta info, its display card and that card's image are all
        // present; otherwise the view is removed from layout.
        if (metaInfo != null && metaInfo.getDisplayCard() != null && metaInfo.getDisplayCard().getImage() != null) {
            hasNoImage=false;
            messageImageView.setVisibility(View.VISIBLE);
            d.a().a(metaInfo.getDisplayCard().getImage(), messageImageView);
        } else {
            hasNoImage=true;
            messageImageView.setVisibility(View.GONE);
        }

        // Set on every bind so a recycled holder reports the message it now shows.
        messageImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onBotCardImageClick(message);
            }
        });

        // Input fields are loaded only here; when this branch is skipped they keep values from an
        // earlier bind, but the hidden input cannot be tapped.
        if (showInputCard && metaInfo != null && metaInfo.getInputCard() != null) {
            inputNameParent.setVisibility(View.VISIBLE);
            placeholderText.setText(metaInfo.getInputCard().getPlaceholder());
            labelsList = metaInfo.getInputCard().getOptions();
            isMultiple = metaInfo.getInputCard().isMultiple();
            maxSelectionLimit = metaInfo.getInputCard().getMaxSelection();
            selectLabel = metaInfo.getInputCard().getSelectLabel();


            // Each tap builds a new dialog and a new adapter, so nothing from an earlier dialog
            // view is reused.
            inputNameParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selection always starts empty, even if a previous dialog was dismissed
                    // without cancel or submit.
                    chipLabelList.clear();
                    // The tapped view's context must be an AppCompatActivity, since it is cast for
                    // the builder and the inflater.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(((AppCompatActivity) view.getContext()));
                    final LayoutInflater inflater = ((AppCompatActivity) view.getContext()).getLayoutInflater();
                    final View dialogView = inflater.inflate(R.layout.siq_dialog_dropdown, null);
                    builder.setView(dialogView);

                    RelativeLayout parentView = dialogView.findViewById(R.id.siq_dialog_dropdown_parent);
                    parentView.getBackground().setColorFilter(ResourceUtil.getColorAttribute(parentView.getContext(), R.attr.siq_dialog_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
                    View separatorView = dialogView.findViewById(R.id.siq_dialog_dropdown_separatorview);
                    FlowLayout droDownLayout = dialogView.findViewById(R.id.siq_dropdown_flowlayout);

                    TextView submitTextView = dialogView.findViewById(R.id.siq_dialog_dropdown_submit);
                    if (selectLabel != null && selectLabel.length() > 0) {
                        submitTextView.setText(selectLabel);
                    }
                    submitTextView.setTypeface(DeviceConfig.getMediumFont());
                    // The submit text starts in the tertiary color and turns accent once any chip
                    // exists, marking that submit will act.
                    submitTextView.setTextColor(ResourceUtil.getColorAttribute(submitTextView.getContext(), android.R.attr.textColorTertiary));
                    TextView cancelTextView = dialogView.findViewById(R.id.siq_dialog_dropdown_cancel);
                    cancelTextView.setTypeface(DeviceConfig.getMediumFont());
                    cancelTextView.setTextColor(ResourceUtil.getColorAttribute(cancelTextView.getContext(), android.R.attr.textColorTertiary));

                    EditText searchEditText = dialogView.findViewById(R.id.siq_dialog_dropdown_searchview);
                    searchEditText.setTypeface(DeviceConfig.getRegularFont());
                    RelativeLayout searchLayout = dialogView.findViewById(R.id.siq_dialog_dropdown_submit_parent);
                    searchLayout.getBackground().setColorFilter(ResourceUtil.getColorAttribute(searchLayout.getContext(), R.attr.siq_dialog_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
                    TextView emptyviewText = dialogView.findViewById(R.id.siq_dropdown_emptyview_text);
                    emptyviewText.setVisibility(View.GONE);
                    RecyclerView recyclerView = dialogView.findViewById(R.id.siq_dialog_dropdown_recyclerview);

                    // The window background is made transparent so only the inflated layout's own
                    // background is drawn.
                    final AlertDialog alertDialog = builder.create();
                    if (alertDialog.getWindow() != null) {
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }

                    // Called with the current selection after every row, checkbox or chip change;
                    // it rebuilds the chip row from scratch.
                    dropDownListAdapter = new DropDownListAdapter(labelsList, new OnItemClickListener() {
                        @Override
                        public void onClick(final ArrayList<String> chipList, final OnItemClickListener onItemClickListener) {
                            // Resets to the empty look (separator shown, chips hidden, submit
                            // dimmed); the loop below undoes this once per chip, so an empty list
                            // leaves it as is.
                            droDownLayout.removeAllViews();
                            separatorView.setVisibility(View.VISIBLE);
                            droDownLayout.setVisibility(View.GONE);
                            submitTextView.setTextColor(ResourceUtil.getColorAttribute(submitTextView.getContext(), android.R.attr.textColorTertiary));
                            for (int i = 0; i < chipList.size(); i++) {
                                submitTextView.setTextColor(ResourceUtil.getColorAttribute(submitTextView.getContext(), R.attr.colorAccent));
                                // One chip view is inflated per selected label, in selection
                                // order.
                                View widgetView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.siq_dropdown_item_chipview, null);

                                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);

                                LinearLayout chipParentView = widgetView.findViewById(R.id.siq_dropdown_chipview_layout);
                                chipParentView.setLayoutParams(layoutParams);

                                int fillColor = ResourceUtil.getColorAttribute(chipParentView.getContext(), R.attr.siq_dialog_backgroundcolor);
                                float cornerRadius = DeviceConfig.dpToPx(20.0F);
                                int strokeWidth = DeviceConfig.dpToPx(1.5F);
                                chipParentView.setBackground(ResourceUtil.getBackgroundShape(0, fillColor, cornerRadius, strokeWidth, ResourceUtil.getColorAttribute(chipParentView.getContext(), R.attr.siq_dropdown_chipview_strokecolor)));

                                ImageView crossIcon = widgetView.findViewById(R.id.siq_dropdown_chipview_icon);
                                crossIcon.setColorFilter(ResourceUtil.getColorAttribute(crossIcon.getContext(),R.attr.siq_cancel_iconcolor));
                                final TextView labelTextView = widgetView.findViewById(R.id.siq_dropdown_chipview_text);
                                labelTextView.setTextColor(ResourceUtil.getColorAttribute(labelTextView.getContext(), android.R.attr.textColorPrimary));
                                labelTextView.setTypeface(DeviceConfig.getRegularFont());
                                labelTextView.setText(chipList.get(i));

                                separatorView.setVisibility(View.INVISIBLE);
                                droDownLayout.setVisibility(View.VISIBLE);
                                droDownLayout.addView(widgetView);

                                // The cross toggles its label in the shared list (normally
                                // removing it), then calls the same listener again to rebuild the
                                // chips.
                                crossIcon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        refreshAdapter();
                                        if (!chipList.contains(LiveChatUtil.getString(labelTextView.getText()))) {
                                            chipList.add(LiveChatUtil.getString(labelTextView.getText()));
                                        } else {
                                            chipList.remove(LiveChatUtil.getString(labelTextView.getText()));
                                        }
                                        onItemClickListener.onClick(chipList, onItemClickListener);
                                    }
                                });
                            }
                        }
                    });

                    // setHasFixedSize is safe here because filtering changes the items, not the
                    // RecyclerView's own size.
                    recyclerView.setAdapter(dropDownListAdapter);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));

                    searchEditText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            // Only the trim decides whether a query exists; the untrimmed text is
                            // what gets matched, so "red " does not match "Red".
                            if (charSequence.toString().trim().length() > 0) {
                                // The empty message shows when a non-blank query matches no
                                // option.
                                if (getDropDownList(charSequence, labelsList).size() == 0) {
                                    emptyviewText.setVisibility(View.VISIBLE);
                                } else {
                                    emptyviewText.setVisibility(View.GONE);
                                }
                                dropDownListAdapter.updateData(getDropDownList(charSequence, labelsList));
                            } else {
                                // A blank query restores the full option list.
                                dropDownListAdapter.updateData(labelsList);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });

                    submitTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Submit does nothing while nothing is picked, and the dialog stays
                            // open.
                            if (chipLabelList.size() > 0) {
                                alertDialog.dismiss();
                                Hashtable hashtable = new Hashtable();
                                hashtable.put("type", "drop-down");
                                // The payload carries type "drop-down" and the string form
                                // HttpDataWraper.getString gives the list.
                                hashtable.put("value", HttpDataWraper.getString(chipLabelList));
                                // The visible message joins labels with a comma and space: ["Red",
                                // "Blue"] becomes "Red, Blue".
                                messagesWidgetListener.doSendMessage(TextUtils.join(", ", chipLabelList), hashtable);
                                chipLabelList.clear();
                            }
                        }
                    });

                    cancelTextView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            chipLabelList.clear();
                            alertDialog.dismiss();
                        }
                    });
                    // The window is sized after show(); e.g. on a 1080 px wide screen where 50 dp
                    // is 100 px, the dialog is 980 px wide.
                    alertDialog.show();
                    if (alertDialog.getWindow() != null) {
                        alertDialog.getWindow().setLayout(DeviceConfig.getDeviceWidth() - DeviceConfig.dpToPx(50.0F), DeviceConfig.getDeviceHeight() - DeviceConfig.dpToPx(50.0F));
                    }
                }
            });
        } else {
            inputNameParent.setVisibility(View.GONE);
            // Without the input, the card wraps its content only if it also has no image.
            isStandalone = hasNoImage;
        }

        if (isStandalone) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            widgetParent.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
            widgetParent.setLayoutParams(layoutParams);
        }
    }


    /**
     * Inner class, so rows read and change the holder's chipLabelList, isMultiple and
     * maxSelectionLimit directly.
     */
    public class DropDownListAdapter extends RecyclerView.Adapter<DropDownListAdapter.DropDownViewHolder> {

        /**
         * Either the full option list or a filtered list from getDropDownList; filtered lists hold
         * the same Hashtable objects.
         */
        public ArrayList<Hashtable> labelList;
        public OnItemClickListener onItemClickListener;

        public DropDownListAdapter(ArrayList<Hashtable> labelList, OnItemClickListener onItemClickListener) {
            this.labelList = labelList;
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getItemCount() {
            // A null list counts as no rows.
            return labelList == null ? 0 : labelList.size();
        }

        /**
         * Swaps the list reference and redraws every row; the selection is untouched, so picks
         * survive filtering.
         */
        public void updateData(ArrayList<Hashtable> labelList) {
            this.labelList = labelList;
            notifyDataSetChanged();
        }

        /**
         * The checkbox state comes from chipLabelList membership on every bind, since recycled
         * rows would otherwise keep another label's check.
         */
        @Override
        public void onBindViewHolder(@NonNull final DropDownViewHolder dropDownViewHolder, int i) {
            final Hashtable label = labelList.get(i);
            dropDownViewHolder.labelNameView.setText(LiveChatUtil.getString(label.get("label")));

            if (!chipLabelList.contains(LiveChatUtil.getString(label.get("label")))) {
                dropDownViewHolder.checkBox.setChecked(false);
            } else {
                dropDownViewHolder.checkBox.setChecked(true);
            }

            // Row taps and checkbox taps run the same selection rules; they differ only in how the
            // checkbox state is corrected.
            dropDownViewHolder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isMultiple) {
                        if (!chipLabelList.contains(LiveChatUtil.getString(label.get("label")))) {
                            // The limit blocks only when the count equals it: with a limit of 2
                            // and two labels picked, a third tap shows the toast and adds nothing.
                            if (maxSelectionLimit == 0 || chipLabelList.size() != maxSelectionLimit) {
                                dropDownViewHolder.checkBox.setChecked(true);
                                chipLabelList.add(LiveChatUtil.getString(label.get("label")));
                            } else {
                                Toast.makeText(dropDownViewHolder.parentView.getContext(), R.string.livechat_widgets_select_limit_exceed, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            dropDownViewHolder.checkBox.setChecked(false);
                            chipLabelList.remove(LiveChatUtil.getString(label.get("label")));
                        }
                    } else {
                        // Single-select: picking a new label clears any other; picking the
                        // selected one clears the selection.
                        if (!chipLabelList.contains(LiveChatUtil.getString(label.get("label")))) {
                            chipLabelList.clear();
                            chipLabelList.add(LiveChatUtil.getString(label.get("label")));
                            dropDownViewHolder.checkBox.setChecked(true);
                        } else {
                            chipLabelList.clear();
                            dropDownViewHolder.checkBox.setChecked(false);
                        }
                        // Redraws all rows so the previously checked row, elsewhere in the list,
                        // loses its check.
                        dropDownListAdapter.notifyDataSetChanged();
                    }
                    // Passes the shared list itself, so the chip handlers edit the same list the
                    // adapter reads.
                    onItemClickListener.onClick(chipLabelList, onItemClickListener);
                }
            });

            // The checkbox toggles itself before this listener runs, so each branch sets the state
            // explicitly afterwards.
            dropDownViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isMultiple) {
                        if (!chipLabelList.contains(LiveChatUtil.getString(label.get("label")))) {
                            if (maxSelectionLimit == 0 || chipLabelList.size() != maxSelectionLimit) {
                                dropDownViewHolder.checkBox.setChecked(true);
                                chipLabelList.add(LiveChatUtil.getString(label.get("label")));
                            } else {
                                Toast.makeText(dropDownViewHolder.parentView.getContext(), R.string.livechat_widgets_select_limit_exceed, Toast.LENGTH_SHORT).show();
                                // Undoes the check the tap already applied, since the label was
                                // not added.
                                dropDownViewHolder.checkBox.setChecked(false);
                            }
                        } else {
                            dropDownViewHolder.checkBox.setChecked(false);
                            chipLabelList.remove(LiveChatUtil.getString(label.get("label")));
                        }
                    } else {
                        if (!chipLabelList.contains(LiveChatUtil.getString(label.get("label")))) {
                            chipLabelList.clear();
                            chipLabelList.add(LiveChatUtil.getString(label.get("label")));
                            dropDownViewHolder.checkBox.setChecked(true);
                        } else {
                            chipLabelList.clear();
                            dropDownViewHolder.checkBox.setChecked(false);
                        }
                        dropDownListAdapter.notifyDataSetChanged();
                    }
                    onItemClickListener.onClick(chipLabelList, onItemClickListener);
                }
            });
        }

        @NonNull
        @Override
        public DropDownViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new DropDownViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.siq_item_dropdown, viewGroup, false));
        }

        /**
         * Holds a single option row: its label text and its checkbox.
         */
        public class DropDownViewHolder extends RecyclerView.ViewHolder {

            public RelativeLayout parentView;
            public AppCompatCheckBox checkBox;
            public TextView labelNameView;

            public DropDownViewHolder(@NonNull View itemView) {
                super(itemView);
                parentView = itemView.findViewById(R.id.siq_dropdown_item_parent);
                checkBox = itemView.findViewById(R.id.siq_dropdown_checkbox);
                labelNameView = itemView.findViewById(R.id.siq_dropdown_label_name);
                labelNameView.setTypeface(DeviceConfig.getRegularFont());
                labelNameView.setTextColor(ResourceUtil.getColorAttribute(labelNameView.getContext(), R.attr.siq_forms_phone_code_list_text_color));
            }
        }
    }

    /**
     * Returns the options whose label contains the query, ignoring case; Pattern.quote makes
     * characters such as "." or "(" match literally. For example, "re" keeps "Red" and "Green" and
     * drops "Blue".
     */
    public ArrayList<Hashtable> getDropDownList(CharSequence query, ArrayList<Hashtable> actList) {
        ArrayList<Hashtable> filteredlist = new ArrayList<>();
        Hashtable listHashTable = new Hashtable();
        for (int i = 0; i < actList.size(); i++) {
            listHashTable = actList.get(i);
            String queryString = query.toString();
            Pattern pattern = Pattern.compile(Pattern.quote(queryString), Pattern.CASE_INSENSITIVE);
            // Each option is matched on the string form of its "label" entry.
            Matcher numberMatcher = pattern.matcher(listHashTable.get("label").toString());
            if (numberMatcher.find()) {
                filteredlist.add(listHashTable);
            }
        }
        return filteredlist;
    }

    /**
     * Redraws the rows of the latest dialog's adapter from the current selection.
     */
    private void refreshAdapter() {
        dropDownListAdapter.notifyDataSetChanged();
    }

    /**
     * The listener receives itself so the chip cross handler, created inside the callback, can
     * call it again to rebuild the chips.
     */
    public interface OnItemClickListener {
        void onClick(ArrayList<String> arrayList, OnItemClickListener onItemClickListener);
    }
}
