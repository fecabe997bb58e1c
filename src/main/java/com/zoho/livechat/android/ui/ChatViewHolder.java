/*
 * Binds the chat screen's widgets from an inflated layout and applies theme fonts and colours to
 * them once, at construction. The constructor looks up each widget by resource id under the passed
 * root and stores it in a public field. For many of them it then at once sets a typeface from
 * DeviceConfig or a colour filter from ResourceUtil theme attributes. Callers reach the widgets
 * through the public fields or through the getters, which return the same references. The holder
 * keeps no other state and changes no widget after the constructor finishes.
 */
package com.zoho.livechat.android.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.utils.ResourceUtil;

/**
 * The constructor assigns every field exactly once and the holder never reassigns them, but the
 * fields are public, so other code can replace them and the getters would then return the new
 * value.
 */
public class ChatViewHolder {

    public RecyclerView chatRecyclerView;
    public RelativeLayout sendLayout;
    public ImageView sendButton;
    public ImageView actionButton;
    public ProgressBar messageLoadingView;
    public RelativeLayout chatMessagesParentView;
    public RelativeLayout actionLayout;
    public TextView offlineMessageView;
    public EditText msgEditText;
    public RelativeLayout inputParentLayout;
    public LinearLayout botChatTransferLayout;
    public TextView botChatTransferTextView;
    public LinearLayout botChatTransferAcceptLayout;
    public TextView botChatTransferAcceptTextView;
    public View recordTimeIconView;
    public TextView recordTimeView;
    public TextView recordCancelTextView;
    public ImageView recordCancelSwipeIcon;
    public RelativeLayout recordButtonLayout;
    public ImageView recordButtonIcon;
    public LinearLayout recordCancelLayout;
    public FrameLayout recordAudioParentView;
    public LinearLayout noInternetLayout;
    public ProgressBar noInternetProgressBar;
    public RelativeLayout recordAudioAnimView;
    public FrameLayout chatLayout;
    public LinearLayout timerLayout;
    public TextView timerTextView;
    public LinearLayout newMessageLayout;
    public TextView newMsgTextView;

    public LinearLayout reopenParent;
    public RelativeLayout reopenButton;
    public TextView reopenButtonText;
    public LinearLayout advertiseBadgeParent;
    public LinearLayout advertiseBadgeLayout;
    public View separatorView;
    public LinearLayout bottomLayout;

    /**
     * The passed view must be the root of a layout holding every id looked up below. findViewById
     * returns null for a missing id: where a call follows the lookup, this throws
     * NullPointerException here, and elsewhere it leaves the field null. A view whose type differs
     * from the field fails with ClassCastException.
     */
    public ChatViewHolder(View view){
        bottomLayout = view.findViewById(R.id.siq_bottom_layout);
        chatLayout = view.findViewById(R.id.siq_chat_layout);
        timerLayout = view.findViewById(R.id.siq_timer_layout);
        timerTextView = view.findViewById(R.id.siq_timerclocktext);
        // Plain text views get the regular font, while the two action labels, transfer-accept and
        // reopen, get the medium font.
        timerTextView.setTypeface(DeviceConfig.getRegularFont());
        newMessageLayout = view.findViewById(R.id.siq_newmessage);
        newMsgTextView = view.findViewById(R.id.siq_newmessagetext);
        newMsgTextView.setTypeface(DeviceConfig.getRegularFont());
        msgEditText = view.findViewById(R.id.siq_msg_input);
        msgEditText.setTypeface(DeviceConfig.getRegularFont());
        actionLayout = view.findViewById(R.id.siq_action_layout);
        actionButton = view.findViewById(R.id.siq_action_button);
        // The single-argument ImageView.setColorFilter uses SRC_ATOP, so the icon keeps its shape
        // and transparency but is painted in the theme's attachment-icon colour.
        actionButton.setColorFilter(ResourceUtil.getColorAttribute(actionButton.getContext(), R.attr.siq_chat_input_attachment_iconcolor));
        chatRecyclerView = view.findViewById(R.id.siq_chatmessagesrecylerview);
        sendLayout = view.findViewById(R.id.siq_send_layout);
        sendButton = view.findViewById(R.id.siq_send_button);
        messageLoadingView = view.findViewById(R.id.siq_messages_progress);
        // The spinner's indeterminate drawable is tinted with the app accent colour; SRC_ATOP
        // recolours only the pixels the drawable already draws.
        messageLoadingView.getIndeterminateDrawable().setColorFilter(ResourceUtil.fetchAccentColor(messageLoadingView.getContext()), PorterDuff.Mode.SRC_ATOP);
        chatMessagesParentView = view.findViewById(R.id.siq_chatmessages_parentview);
        offlineMessageView = view.findViewById(R.id.siq_offline_message);
        offlineMessageView.setTypeface(DeviceConfig.getRegularFont());
        inputParentLayout = view.findViewById(R.id.siq_text_file_input);
        botChatTransferLayout = view.findViewById(R.id.siq_transfer_operator_layout);
        botChatTransferTextView = view.findViewById(R.id.siq_transfer_content);
        botChatTransferTextView.setTypeface(DeviceConfig.getRegularFont());
        botChatTransferAcceptLayout = view.findViewById(R.id.siq_transfer_yes);
        botChatTransferAcceptTextView = view.findViewById(R.id.siq_transfer_yes_text);
        botChatTransferAcceptTextView.setTypeface(DeviceConfig.getMediumFont());
        noInternetLayout = view.findViewById(R.id.siq_noInternet_layout);
        noInternetProgressBar = view.findViewById(R.id.siq_noInternet_progressBar);
        // The connectivity spinner is always white, whatever the theme.
        noInternetProgressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        recordAudioParentView = view.findViewById(R.id.siq_audio_input);
        // The audio-recording panel starts GONE, so it takes no layout space and the text input
        // shows first; the record widgets below are still styled now, ready for when the panel is
        // shown.
        recordAudioParentView.setVisibility(View.GONE);
        recordTimeIconView = view.findViewById(R.id.siq_recording_icon);
        // Here, and on the record button layout and the animation view, the filter goes on the
        // view's background drawable, so those views need a background in the layout or
        // getBackground() returns null.
        recordTimeIconView.getBackground().setColorFilter(ResourceUtil.getColorAttribute(recordTimeIconView.getContext(), R.attr.siq_chat_record_timer_indicatorcolor), PorterDuff.Mode.SRC_ATOP);
        recordTimeView = view.findViewById(R.id.siq_recording_time);
        recordTimeView.setTypeface(DeviceConfig.getRegularFont());
        recordTimeView.setTextColor(ResourceUtil.getColorAttribute(recordTimeView.getContext(), R.attr.siq_chat_record_timer_textcolor));
        recordCancelTextView = view.findViewById(R.id.siq_record_cancel_text);
        recordCancelTextView.setTextColor(ResourceUtil.getColorAttribute(recordCancelTextView.getContext(), R.attr.siq_chat_recordslide_textcolor));
        recordCancelTextView.setTypeface(DeviceConfig.getRegularFont());
        recordCancelSwipeIcon = view.findViewById(R.id.siq_record_cancel_swipe_icon);
        recordCancelSwipeIcon.setColorFilter(ResourceUtil.getColorAttribute(recordCancelSwipeIcon.getContext(), R.attr.siq_chat_recordslide_iconcolor), PorterDuff.Mode.SRC_ATOP);
        recordButtonLayout = view.findViewById(R.id.siq_record_button_layout);
        recordButtonLayout.getBackground().setColorFilter(ResourceUtil.getColorAttribute(recordButtonLayout.getContext(),R.attr.siq_chat_recordbutton_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        recordButtonIcon = view.findViewById(R.id.siq_record_button);
        recordCancelLayout = view.findViewById(R.id.siq_slidecancel_view);
        recordAudioAnimView = view.findViewById(R.id.siq_record_audio_anim_view);
        // The theme accent colour and 64 are passed to ResourceUtil.getOverlayColor, and MULTIPLY
        // blends that result with the background's own colours instead of replacing them as
        // SRC_ATOP does.
        recordAudioAnimView.getBackground().setColorFilter(ResourceUtil.getOverlayColor(ResourceUtil.getColorAttribute(recordAudioAnimView.getContext(), R.attr.colorAccent), 64), PorterDuff.Mode.MULTIPLY);
        reopenParent = view.findViewById(R.id.siq_reopen_parent);
        reopenButton = view.findViewById(R.id.siq_reopen_button_layout);
        // The layout's background is replaced with a shape from ResourceUtil.getBackgroundShape,
        // built from the theme's reopen-button colour and a 4dp value passed through
        // DeviceConfig.dpToPx.
        reopenButton.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(reopenButton.getContext(), R.attr.siq_chat_reopenbutton_backgroundcolor), DeviceConfig.dpToPx(4.0F), 0,0));
        reopenButtonText = view.findViewById(R.id.siq_reopen_button_text);
        reopenButtonText.setTypeface(DeviceConfig.getMediumFont());
        advertiseBadgeParent = view.findViewById(R.id.siq_advertise_badge_parent);
        advertiseBadgeLayout = view.findViewById(R.id.siq_advertise_badge_layout);
        separatorView = view.findViewById(R.id.siq_bottom_layout_separator);
    }

    /**
     * Each getter returns the field as stored, so it yields null only if the constructor's lookup
     * did. chatLayout, newMessageLayout, newMsgTextView, recordCancelSwipeIcon,
     * noInternetProgressBar and reopenButtonText have no getter and are reachable only through
     * their public fields.
     */
    public RecyclerView getChatRecyclerView() {
        return chatRecyclerView;
    }

    public RelativeLayout getSendLayout() {
        return sendLayout;
    }

    public ImageView getSendButton() {
        return sendButton;
    }

    public ProgressBar getMessageLoadingView() {
        return messageLoadingView;
    }

    public RelativeLayout getChatMessagesParentView() {
        return chatMessagesParentView;
    }

    public TextView getOfflineMessageView() {
        return offlineMessageView;
    }

    public RelativeLayout getActionLayout() {
        return actionLayout;
    }

    public ImageView getActionButton() {
        return actionButton;
    }

    public EditText getMsgEditText() {
        return msgEditText;
    }

    public RelativeLayout getInputParentLayout(){
        return inputParentLayout;
    }

    public LinearLayout getBotChatTransferLayout(){
        return botChatTransferLayout;
    }

    public TextView getBotChatTransferTextView(){
        return botChatTransferTextView;
    }

    public LinearLayout getBotChatTransferAcceptLayout(){
        return botChatTransferAcceptLayout;
    }

    public TextView getBotChatTransferAcceptTextView(){
        return botChatTransferAcceptTextView;
    }

    public View getRecordTimeIconView(){
        return recordTimeIconView;
    }

    public TextView getRecordTimeView(){
        return recordTimeView;
    }

    public TextView getRecordCancelTextView(){
        return recordCancelTextView;
    }

    public ImageView getRecordButtonIcon(){
        return recordButtonIcon;
    }

    public LinearLayout getRecordCancelLayout(){
        return recordCancelLayout;
    }

    public RelativeLayout getRecordButtonLayout(){
        return recordButtonLayout;
    }

    public FrameLayout getRecordAudioParentView(){
        return recordAudioParentView;
    }

    public LinearLayout getnoInternetLayout(){
        return noInternetLayout;
    }

    public RelativeLayout getRecordAudioAnimView() {
        return recordAudioAnimView;
    }

    public LinearLayout getTimerLayout() {
        return timerLayout;
    }

    public TextView getTimerTextView() {
        return timerTextView;
    }

    /**
     * Returns reopenButton, the RelativeLayout whose background the constructor replaced, not the
     * text view inside it.
     */
    public RelativeLayout getReopenChatButton(){
        return reopenButton;
    }

    public LinearLayout getReopenChatParent(){
        return reopenParent;
    }

    public LinearLayout getAdvertiseBadgeParent(){
        return advertiseBadgeParent;
    }

    public LinearLayout getAdvertiseBadgeLayout(){
        return advertiseBadgeLayout;
    }

    public View getSeparatorView(){
        return separatorView;
    }

    /**
     * Returns the bottom container, which the constructor looks up first and leaves unstyled.
     */
    public LinearLayout getBottomLayout(){
        return bottomLayout;
    }
}
