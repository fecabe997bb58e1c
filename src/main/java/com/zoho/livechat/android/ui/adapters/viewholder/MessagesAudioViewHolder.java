/*
 * Renders a chat bubble for an audio attachment and keeps it in step with shared playback,
 * download and upload state. render first tints the views for the left or right side. It then
 * picks one of five states from the message status and the local file: playable, downloading,
 * download offered, uploading, or failed with resend. For sent or delivered messages, the download
 * URL built by getUri is the key that AudioPlayer, AudioSeekbarHandler and FileDownloader share.
 * Uploads are keyed by the attachment's local path. Completion, failure and cancel callbacks call
 * render again so the bubble recomputes its state, and the static helpers read and format the
 * clip's length in milliseconds.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageAttachment;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.activities.ChatActivity;
import com.zoho.livechat.android.ui.customviews.CircularProgressView;
import com.zoho.livechat.android.ui.listener.FileDownloadingListener;
import com.zoho.livechat.android.ui.listener.FileUploadingListener;
import com.zoho.livechat.android.ui.listener.MessagesItemClickListener;
import com.zoho.livechat.android.utils.AudioPlayer;
import com.zoho.livechat.android.utils.AudioSeekbarHandler;
import com.zoho.livechat.android.utils.FileDownloader;
import com.zoho.livechat.android.utils.FileUploader;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.io.File;
import java.net.URLEncoder;

/**
 * View holder whose views are looked up once and reused for every message it is bound to. Each
 * render therefore resets the visibility, icons and click listeners it relies on rather than
 * assuming a fresh layout.
 */
public class MessagesAudioViewHolder extends MessagesBaseViewHolder {

    public LinearLayout audioParentLayout;
    public LinearLayout audioParent;
    public TextView audioDurationView;
    public SeekBar seekBar;
    public ImageView actionButton;
    /**
     * Circular backdrop behind the action icon, tinted once in the constructor by side.
     */
    public RelativeLayout downloadParent;
    /**
     * Holds the progress ring and the cancel or resend icon, and is itself the click target for
     * cancel and resend.
     */
    public RelativeLayout downloadprogressParent;
    /**
     * Holds actionButton, which shows play, pause or download depending on state.
     */
    public RelativeLayout actionParent;
    public ImageView cancelIconView;
    public CircularProgressView downloadProgressview;

    public MessagesAudioViewHolder(View itemView, boolean isleft, MessagesItemClickListener l) {
        super(itemView,isleft);
        // Kept so render and the icon helpers choose operator colors for the left side and visitor
        // colors for the right.
        this.isleft=isleft;
        audioParentLayout = (LinearLayout) itemView.findViewById(R.id.siq_msg_audio_view);
        // The bubble width comes from the base class's container width, and its height wraps the
        // content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMessageContainerWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
        audioParentLayout.setLayoutParams(params);

        audioParent = itemView.findViewById(R.id.siq_audioparent);
        actionButton = itemView.findViewById(R.id.siq_audio_action_icon);
        downloadParent = itemView.findViewById(R.id.siq_audio_download_parent);
        if(isleft)
            downloadParent.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.OVAL, ResourceUtil.getColorAttribute(downloadParent.getContext(),R.attr.siq_chat_audio_actionicon_backgroundcolor_operator)));
        else
            downloadParent.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.OVAL, ResourceUtil.getColorAttribute(downloadParent.getContext(),R.attr.siq_chat_audio_actionicon_backgroundcolor_visitor)));

        downloadprogressParent = itemView.findViewById(R.id.siq_audio_download_progress_parent);
        actionParent = itemView.findViewById(R.id.siq_action_parent);
        downloadProgressview = itemView.findViewById(R.id.siq_audio_progressbar);
        cancelIconView = itemView.findViewById(R.id.siq_audio_cancel_icon);
        seekBar = itemView.findViewById(R.id.siq_audio_seekbar);
        audioDurationView = itemView.findViewById(R.id.siq_audio_duration);
        // Regular font set here; render sets it again after each text appearance change.
        audioDurationView.setTypeface(DeviceConfig.getRegularFont());

    }



    @Override
    public void render(SalesIQChat chat, SalesIQMessage message, boolean isLastMessage){
        // The base class renders the shared parts of the message before the audio specifics are
        // applied.
        super.render(chat,message,isLastMessage);

        if(isleft) {
            downloadProgressview.setColor(ResourceUtil.getColorAttribute(downloadProgressview.getContext(),R.attr.siq_chat_audio_actioniconcolor_operator));
            cancelIconView.setColorFilter(ResourceUtil.getColorAttribute(downloadProgressview.getContext(),R.attr.siq_chat_audio_actioniconcolor_operator));
            audioParent.setBackgroundResource(R.drawable.salesiq_messagecontainer_background_visitor);
            audioParent.setBackgroundColor(ResourceUtil.getColorAttribute(audioParent.getContext(),R.attr.siq_chat_message_backgroundcolor_operator));
            // setTextAppearance can apply its own typeface from the style, so the regular font is
            // reapplied on the next line.
            audioDurationView.setTextAppearance(audioDurationView.getContext(),R.style.Theme_SalesIQ_TextStyle_LeftAudio_Timer);
            audioDurationView.setTypeface(DeviceConfig.getRegularFont());
            seekBar.getProgressDrawable().setColorFilter(ResourceUtil.getColorAttribute(seekBar.getContext(), R.attr.siq_chat_audio_seekbarcolor_operator), PorterDuff.Mode.SRC_IN);
            // Drawable.setTint needs API 21, so older devices keep the thumb's default color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                seekBar.getThumb().setTint(ResourceUtil.getColorAttribute(seekBar.getContext(), R.attr.siq_chat_audio_seekbar_thumbcolor_operator));
            }
        }
        else{
            downloadProgressview.setColor(ResourceUtil.getColorAttribute(downloadProgressview.getContext(),R.attr.siq_chat_audio_actioniconcolor_visitor));
            cancelIconView.setColorFilter(ResourceUtil.getColorAttribute(downloadProgressview.getContext(),R.attr.siq_chat_audio_actioniconcolor_visitor));
            audioParent.setBackgroundResource(R.drawable.salesiq_messagecontainer_background_operator);
            audioParent.setBackgroundColor(ResourceUtil.fetchAccentColor(audioParent.getContext()));
            audioDurationView.setTextAppearance(audioDurationView.getContext(), R.style.Theme_SalesIQ_TextStyle_RightAudio_Timer);
            audioDurationView.setTypeface(DeviceConfig.getRegularFont());
            seekBar.getProgressDrawable().setColorFilter(ResourceUtil.getColorAttribute(seekBar.getContext(),R.attr.siq_chat_audio_seekbarcolor_visitor), PorterDuff.Mode.SRC_IN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                seekBar.getThumb().setTint(ResourceUtil.getColorAttribute(seekBar.getContext(),R.attr.siq_chat_audio_seekbar_thumbcolor_visitor));
            }
        }

        // The duration starts as "0" so that parseInt and the formatter still work when no
        // metadata can be read; "0" is shown as "0:00".
        final SalesIQMessageAttachment meta = message.getAttachmentInfo();
        String url = getUri(chat,meta);
        String duration = "0";
        // Sent or delivered means the audio lives on the server and is either cached locally or
        // must be downloaded.
        if(message.getStatus() == ZohoLDContract.MSGSTATUS.DELIVERED.value() || message.getStatus() == ZohoLDContract.MSGSTATUS.SENT.value()) {
            ImageUtils imageUtils = ImageUtils.INSTANCE;
            // The cache file name is built from the attachment name and the message send time, the
            // same pair passed to downloadFile below, so a finished download is found here.
            final File audiofile = imageUtils.getFileFromDisk(imageUtils.getFileName(meta.getfName(),message.getStime()));

            // A file shorter than the attachment size counts as not downloaded. For example, with
            // a size of 50000 bytes and 20000 bytes on disk, the download branch runs.
            if (audiofile.exists() && audiofile.length() >= meta.getSize()) {
                downloadprogressParent.setVisibility(View.GONE);
                actionParent.setVisibility(View.VISIBLE);
                setSeekBarEnabled(true);

                // The icon reflects whether the shared player is currently on this URL.
                if (AudioPlayer.isPlaying(url)) {
                    actionButton.setImageDrawable(getPauseDrawable());
                } else {
                    actionButton.setImageDrawable(getPlayDrawable());
                }

                // Any failure reading metadata is ignored and the duration stays "0".
                try {
                    String durationMillis = getMediaDuration(audiofile);

                    if (durationMillis != null) {
                        duration = durationMillis;
                    }
                } catch (Exception e) {

                }
                // The maximum is the duration in milliseconds, so every seek bar progress value is
                // a millisecond position.
                seekBar.setMax(Integer.parseInt(duration));
               // Progress is stored per URL in AudioSeekbarHandler, so a rebound holder restores
               // its position. A nonzero value shows elapsed time (65000 gives "1:05"); zero shows
               // the total length.
               int progressposition= AudioSeekbarHandler.getProgress(url);
               if(progressposition!=0){
                   seekBar.setProgress(progressposition);
                   audioDurationView.setText(getFormattedMediaDuration(""+progressposition));
               }
               else
                   audioDurationView.setText(getFormattedMediaDuration(duration));

                // Final copy so the anonymous listeners can show the total length when progress
                // returns to zero.
                final String finalDuration = duration;
                // The handler pushes playback progress for this URL into this holder's seek bar,
                // text and icon.
                AudioSeekbarHandler.setListener(url, new AudioSeekbarHandler.SeekBarListener() {
                    @Override
                    public void onProgress(final int progress, final boolean isCompleted) {
                        // The cast requires the item view to be hosted in a ChatActivity, and
                        // updates are skipped once that activity is no longer live.
                        ChatActivity chatActivity = (ChatActivity) itemView.getContext();
                        if (chatActivity != null && LiveChatUtil.isActivityLive(chatActivity)) {
                            // A position of -1 means the holder is no longer bound to an adapter
                            // position, so it must not be updated.
                            if (getAdapterPosition() == -1) {
                                return;
                            }
                            seekBar.setProgress(progress);
                            if(progress!=0)
                                audioDurationView.setText(getFormattedMediaDuration(""+progress));
                            else
                                audioDurationView.setText(getFormattedMediaDuration(finalDuration));

                            // A completed callback switches the icon back to play; any other
                            // progress means playing, so pause is shown.
                            if (isCompleted) {
                                actionButton.setImageDrawable(getPlayDrawable());
                            } else {
                                actionButton.setImageDrawable(getPauseDrawable());
                            }
                        }
                    }
                });
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Only drags by the user are forwarded, since the programmatic setProgress
                        // calls above also trigger this callback.
                        if (fromUser) {
                            // Storing the dragged position lets a later rebind restore it even
                            // while the clip is paused.
                            AudioSeekbarHandler.updateSeekProgress(url, progress);
                            if(progress!=0)
                                audioDurationView.setText(getFormattedMediaDuration(""+progress));
                            else
                                audioDurationView.setText(getFormattedMediaDuration(finalDuration));
                            // While playing, the player is restarted at the dragged position; when
                            // paused, the position is only stored and is used by the next play at
                            // 220.
                            if(AudioPlayer.isPlaying(url)) {
                                    AudioPlayer.initMediaPlayer(url, Uri.fromFile(audiofile),progress);
                            }
                        }
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });

                // Clears any cancel or resend handler left on this recycled holder from an earlier
                // state.
                downloadprogressParent.setOnClickListener(null);
                actionParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If a different clip is playing, its bubble is told it completed so it
                        // shows the play icon, and its current position is stored again before
                        // this clip takes over.
                        String current_audio = AudioPlayer.getCurrentlyPlaying();
                        if(current_audio!=null) {
                            if (!current_audio.equals(url)) {
                                AudioSeekbarHandler.SeekBarListener listener = AudioSeekbarHandler.getListener(current_audio);
                                if (listener != null) {
                                    listener.onProgress( AudioSeekbarHandler.getProgress( current_audio), true);
                                    AudioSeekbarHandler.updateSeekProgress("" + current_audio, AudioSeekbarHandler.getProgress( current_audio));
                                }
                            }
                        }

                        // When this URL is playing, the icon switches to play and the player is
                        // called with -1 instead of a position.
                        if (AudioPlayer.isPlaying(url)) {
                            actionButton.setImageDrawable(getPlayDrawable());
                            AudioPlayer.initMediaPlayer(url,Uri.fromFile(audiofile),-1);
                        } else {
                            actionButton.setImageDrawable(getPauseDrawable());
                            // Play starts from the seek bar's position, so a drag made before
                            // pressing play takes effect.
                            AudioPlayer.initMediaPlayer(url,Uri.fromFile(audiofile),seekBar.getProgress());
                        }
                    }
                });
            } else {
                // Before the file is available, the time label shows the file size instead of a
                // duration.
                audioDurationView.setText(LiveChatUtil.getDisplayFileSize(""+meta.getSize()));
                // Dragging is blocked because there is nothing local to play.
                setSeekBarEnabled(false);
                // A download for this URL may already be running, for example one started before
                // this holder was recycled, so progress is shown instead of the download button.
                if (FileDownloader.getInstance().isAlreadyDownloading(url)) {
                    downloadprogressParent.setVisibility(View.VISIBLE);
                    actionParent.setVisibility(View.GONE);
                    if(isleft)
                        cancelIconView.setImageDrawable(LiveChatUtil.changeDrawableColor(cancelIconView.getContext(),R.drawable.salesiq_vector_cancel_light,ResourceUtil.getColorAttribute(cancelIconView.getContext(),R.attr.siq_chat_audio_actioniconcolor_operator)));
                    else
                        cancelIconView.setImageDrawable(LiveChatUtil.changeDrawableColor(cancelIconView.getContext(),R.drawable.salesiq_vector_cancel_light,ResourceUtil.getColorAttribute(cancelIconView.getContext(),R.attr.siq_chat_audio_actioniconcolor_visitor)));
                    downloadProgressview.setVisibility(View.VISIBLE);
                    // The ring spins until the first real progress update arrives.
                    if (!downloadProgressview.isIndeterminate()) {
                        downloadProgressview.setIndeterminate(true);
                    }
                    // Ties download events for this URL to this holder so it can show progress and
                    // refresh when the download ends.
                    FileDownloader.getInstance().setListener(url, new FileDownloadingListener() {
                        @Override
                        public void onDownloadStarted() {

                        }

                        @Override
                        public void onDownloadComplete() {
                            ChatActivity chatActivity = (ChatActivity) itemView.getContext();
                            if (chatActivity != null && LiveChatUtil.isActivityLive(chatActivity)) {
                                if (getAdapterPosition() == -1) {
                                    return;
                                }
                                // Re-rendering recomputes state: a complete file leads to the
                                // playable branch, while a missing or short file leads back to the
                                // download button.
                                render(chat,message,isLastMessage);
                            }
                        }

                        @Override
                        public void onDownloadFailed() {
                            ChatActivity chatActivity = (ChatActivity) itemView.getContext();
                            if (chatActivity != null && LiveChatUtil.isActivityLive(chatActivity)) {
                                if (getAdapterPosition() == -1) {
                                    return;
                                }
                                render(chat,message,isLastMessage);
                            }
                        }

                        @Override
                        public void onProgressUpdate(final int progress, int max) {
                            ChatActivity chatActivity = (ChatActivity) itemView.getContext();
                            if (chatActivity != null && LiveChatUtil.isActivityLive(chatActivity)) {
                                if (getAdapterPosition() == -1) {
                                    return;
                                }
                                // The first real progress value switches the ring from spinning to
                                // determinate.
                                if (downloadProgressview.isIndeterminate()) {
                                    downloadProgressview.stopAnimation();
                                    downloadProgressview.setIndeterminate(false);
                                }
                                downloadProgressview.setProgress(progress);
                            }
                        }
                    });
                    downloadprogressParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the progress area removes the download for this URL, and the
                            // re-render then draws whatever state follows.
                            FileDownloader.getInstance().remove(url);
                            render(chat,message,isLastMessage);
                        }
                    });
                    // The action area is inert while a download is in progress.
                    actionParent.setOnClickListener(null);
                } else {
                    downloadprogressParent.setVisibility(View.GONE);
                    actionParent.setVisibility(View.VISIBLE);
                    actionButton.setImageDrawable(getDownloadDrawable());
                    downloadprogressParent.setOnClickListener(null);
                    actionParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileDownloader.getInstance().downloadFile(url, ImageUtils.INSTANCE.getFileName(meta.getfName(),message.getStime()), meta.getSize(), null);
                            downloadprogressParent.setVisibility(View.VISIBLE);
                            actionParent.setVisibility(View.GONE);
                            downloadProgressview.setVisibility(View.VISIBLE);
                            render(chat,message,isLastMessage);
                        }
                    });
                }
            }
        }
        else if(message.getStatus() == ZohoLDContract.MSGSTATUS.SENDING.value() || message.getStatus() == ZohoLDContract.MSGSTATUS.FAILURE.value()){
            // For sending or failed messages the attachment URL is used as a local file path, both
            // for reading duration and for uploading.
            final File audiofile = new File(meta.getUrl());

            try {
                String durationMillis = getMediaDuration(audiofile);

                if (durationMillis != null) {
                    duration = durationMillis;
                }
            } catch (Exception e) {

            }

            // The local clip's length is shown, but seeking stays disabled until the message has
            // been sent.
            audioDurationView.setText(getFormattedMediaDuration(duration));
            setSeekBarEnabled(false);
            // Upload progress appears only when the status is not FAILURE and the uploader holds
            // this path. A SENDING message with no active upload falls through to the resend
            // branch.
            if(message.getStatus() != ZohoLDContract.MSGSTATUS.FAILURE.value() && FileUploader.getInstance().isAlreadyUploading(meta.getUrl())){
                downloadprogressParent.setVisibility(View.VISIBLE);
                actionParent.setVisibility(View.GONE);
                downloadProgressview.setVisibility(View.VISIBLE);
                if(isleft)
                    cancelIconView.setImageDrawable(LiveChatUtil.changeDrawableColor(cancelIconView.getContext(),R.drawable.salesiq_vector_cancel_light,ResourceUtil.getColorAttribute(cancelIconView.getContext(),R.attr.siq_chat_audio_actioniconcolor_operator)));
                else
                    cancelIconView.setImageDrawable(LiveChatUtil.changeDrawableColor(cancelIconView.getContext(),R.drawable.salesiq_vector_cancel_light,ResourceUtil.getColorAttribute(cancelIconView.getContext(),R.attr.siq_chat_audio_actioniconcolor_visitor)));
                if (!downloadProgressview.isIndeterminate()) {
                    downloadProgressview.setIndeterminate(true);
                }
                // Only progress updates are handled here; no callback in this listener re-renders
                // when the upload ends.
                FileUploader.getInstance().setListener(message,meta.getUrl(), new FileUploadingListener() {
                    @Override
                    public void onProgressUpdate(final int progress, int max) {
                        ChatActivity chatActivity = (ChatActivity) itemView.getContext();
                        if (chatActivity != null && LiveChatUtil.isActivityLive(chatActivity)) {
                            if (getAdapterPosition() == -1) {
                                return;
                            }
                            if (downloadProgressview.isIndeterminate()) {
                                downloadProgressview.stopAnimation();
                                downloadProgressview.setIndeterminate(false);
                            }
                            downloadProgressview.setProgress(progress);
                        }
                    }
                });
                downloadprogressParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling removes the upload for this path and re-renders, which shows
                        // resend once the uploader no longer holds it.
                        FileUploader.getInstance().remove(meta.getUrl());
                        render(chat,message,isLastMessage);
                    }
                });
            }
            else{
                // Resend state hides the ring and replaces the cancel icon with the resend icon in
                // the same clickable area.
                downloadprogressParent.setVisibility(View.VISIBLE);
                actionParent.setVisibility(View.GONE);
                downloadProgressview.setVisibility(View.GONE);
                cancelIconView.setImageResource(R.drawable.salesiq_vector_resend);
                downloadprogressParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Resend is skipped when the chat is null or its status is 4.
                        if(chat!=null && chat.getStatus()!=4) {
                            // The status is set to SENDING and persisted before the "refreshchat"
                            // broadcast for this chat id, so the list redraws the message as
                            // sending. The upload starts after that, flagged by whether the file
                            // name starts with "log_".
                            message.setStatus(ZohoLDContract.MSGSTATUS.SENDING.value());
                            CursorUtility.INSTANCE.syncMessage(view.getContext().getContentResolver(), message);
                            Intent intent = new Intent("receivelivechat");
                            intent.putExtra("message", "refreshchat");
                            intent.putExtra("chid", message.getChid());
                            LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
                            FileUploader.getInstance().uploadFile(meta.getUrl(), message,meta.getfName().startsWith("log_"));
                        }
                    }
                });
            }
        }
    }

    /**
     * Play icon tinted with the operator color for left bubbles and the visitor color for right
     * ones. The two helpers below follow the same rule for the download and pause icons.
     */
    private Drawable getPlayDrawable(){
        Drawable playDrawable;
        if(isleft)
            playDrawable = LiveChatUtil.changeDrawableColor(cancelIconView.getContext(),R.drawable.salesiq_vector_play,ResourceUtil.getColorAttribute(cancelIconView.getContext(),R.attr.siq_chat_audio_actioniconcolor_operator));
        else
            playDrawable = LiveChatUtil.changeDrawableColor(cancelIconView.getContext(),R.drawable.salesiq_vector_play,ResourceUtil.getColorAttribute(cancelIconView.getContext(),R.attr.siq_chat_audio_actioniconcolor_visitor));
        return playDrawable;
    }

    private Drawable getDownloadDrawable(){
        Drawable downloadIcon;
        if(isleft)
            downloadIcon = LiveChatUtil.changeDrawableColor(cancelIconView.getContext(),R.drawable.salesiq_download_arrow,ResourceUtil.getColorAttribute(cancelIconView.getContext(),R.attr.siq_chat_audio_actioniconcolor_operator));
        else
            downloadIcon = LiveChatUtil.changeDrawableColor(cancelIconView.getContext(),R.drawable.salesiq_download_arrow,ResourceUtil.getColorAttribute(cancelIconView.getContext(),R.attr.siq_chat_audio_actioniconcolor_visitor));
        return downloadIcon;
    }

    private Drawable getPauseDrawable(){
        Drawable pauseDrawable;
        if(isleft)
            pauseDrawable = LiveChatUtil.changeDrawableColor(cancelIconView.getContext(),R.drawable.salesiq_vector_pause,ResourceUtil.getColorAttribute(cancelIconView.getContext(),R.attr.siq_chat_audio_actioniconcolor_operator));
        else
            pauseDrawable = LiveChatUtil.changeDrawableColor(cancelIconView.getContext(),R.drawable.salesiq_vector_pause,ResourceUtil.getColorAttribute(cancelIconView.getContext(),R.attr.siq_chat_audio_actioniconcolor_visitor));
        return pauseDrawable;
    }

    /**
     * A touch listener that returns true consumes every touch before the SeekBar sees it, which
     * blocks dragging without changing the enabled state. Returning false lets the SeekBar handle
     * touches normally, and each call replaces the previous listener.
     */
    private void setSeekBarEnabled(boolean enable){
        if(enable) {
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
        }
        else{
            seekBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        }
    }

    /**
     * Builds the download URL that also serves as the shared key for the player, the seek handler
     * and the downloader. Only the file name is URL-encoded; if encoding throws, fName is left out
     * and the error is logged. The chat id and visitor id are appended only when present.
     */
    private String getUri(SalesIQChat chat, SalesIQMessageAttachment attachment) {


        String url = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/download.ls?";
        url = url + "fsize=" + attachment.getSize();
        url = url + "&url=" + attachment.getUrl();

        try {
            url = url + "&fName=" + URLEncoder.encode(attachment.getfName(), "UTF-8");
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }

        if (chat != null && chat.getChid() != null) {
            url = url + "&chid=" + chat.getChid();
        }
        if (chat != null && chat.getVisitorid() != null) {
            url = url + "&visitorid=" + chat.getVisitorid();
        }


        url = url + "&isconversation=true";

        return url;
    }
    /**
     * Returns the duration in milliseconds as a string, or null when the file has no duration
     * metadata. The retriever is released before returning.
     */
    public static String getMediaDuration(File file){
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // Uses the application context, so the result does not depend on this holder's
            // activity. A failure to open the file propagates to the caller, and render catches
            // it.
            mediaMetadataRetriever.setDataSource(ZohoLiveChat.getApplicationManager().getApplication(), Uri.fromFile(file));
            return   mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } finally {
            try {
                // Release runs even when reading fails, and any release error is logged rather
                // than thrown so it cannot replace the result or the original exception.
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                LiveChatUtil.log(e);
            }
        }
    }
    /**
     * Converts a millisecond string to minutes and zero-padded seconds, with minutes not wrapped
     * into hours: "65000" gives 65 s, "1:05", and "3725000" gives "62:05". A null input returns
     * null.
     */
    public static String getFormattedMediaDuration(String duration) {
        String hms=null;
        if (duration != null) {
            // Integer division drops leftover milliseconds, so 1999 gives "0:01", and a
            // non-numeric string throws NumberFormatException.
            long seconds = (Long.valueOf(duration) / 1000);
            long first = seconds / 60;
            long sec = seconds % 60;

            hms = "" + first;
            hms += (":");
            hms += ((sec < 10) ? "0" : "");
            hms += (sec);
        }
        return hms;
    }
}
