/*
 * Binds one audio chat message into a list row and drives its play, pause, seek, download,
 * upload-progress and resend controls. The message's download URL doubles as a key into static
 * shared state: PlaybackState names the current clip, PlaybackProgress keeps stored positions and
 * seek listeners, and DownloadManager keeps pending downloads and their listeners. bind picks a
 * look from the record status and from whether a complete local file exists, wires the click and
 * seek handlers, and registers callbacks that later redraw or rebind the row. Because RecyclerView
 * reuses holders, most callbacks check boundKey and the adapter position before touching any view.
 */
package app.chat.widgets;

import com.zoho.livechat.android.constants.UrlUtil;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.expense.R;
import com.zoho.livechat.android.ui.customviews.CircularProgressView;

import java.io.File;
import java.net.URLEncoder;

import app.callbacks.PlaybackListener;
import app.callbacks.ProgressListener;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import app.chat2.ChatApp;
import app.chat3.UiUtils;
import app.chat.ChatUtils;
import app.chat.DownloadManager;
import app.chat.FileUtils;
import app.chat.MediaPlaybackThread;
import utils.PlaybackProgress;
import app.chat.PlaybackState;
import app.chat.RequestTracker;
import app.chat.ThemeUtils;

public final class AudioMessageViewHolder extends MessageViewHolder2 {
    /**
     * View references are looked up once in the constructor and reused on every bind of a recycled
     * row.
     */
    public final LinearLayout audioParent;
    public final ImageView actionIcon;
    public final RelativeLayout downloadProgressParent;
    public final RelativeLayout actionParent;
    public final CircularProgressView progressView;
    public final ImageView cancelIcon;
    public final SeekBar seekBar;
    public final TextView durationText;
    /**
     * URL key of the message this holder shows now, rewritten on each bind so that late callbacks
     * for an earlier message can see the holder has moved on and leave its views alone.
     */
    private String boundKey;

    /**
     * Finds the child views and applies the fixed parts of the layout; anything that depends on
     * the message is set in bind.
     */
    public AudioMessageViewHolder(View itemView, boolean isOperator) {
        super(itemView, isOperator);
        // Stores the side flag in the inherited field, which bind and the icon getters read to
        // choose operator or visitor theme attributes.
        this.isOperator = isOperator;

        LinearLayout audioView = itemView.findViewById(R.id.siq_msg_audio_view);
        // Fixes the audio bubble at 270dp wide, converted to pixels, while its height wraps the
        // content.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0F), RelativeLayout.LayoutParams.WRAP_CONTENT);
        audioView.setLayoutParams(params);

        audioParent = itemView.findViewById(R.id.siq_audioparent);
        actionIcon = itemView.findViewById(R.id.siq_audio_action_icon);
        RelativeLayout audioDownloadParent = itemView.findViewById(R.id.siq_audio_download_parent);
        // The action button sits on an oval whose fill comes from the theme attribute for the
        // sender's side.
        if (isOperator) {
            audioDownloadParent.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(audioDownloadParent.getContext(), R.attr.siq_chat_audio_actionicon_backgroundcolor_operator)));
        } else {
            audioDownloadParent.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(audioDownloadParent.getContext(), R.attr.siq_chat_audio_actionicon_backgroundcolor_visitor)));
        }

        downloadProgressParent = itemView.findViewById(R.id.siq_audio_download_progress_parent);
        actionParent = itemView.findViewById(R.id.siq_action_parent);
        progressView = itemView.findViewById(R.id.siq_audio_progressbar);
        cancelIcon = itemView.findViewById(R.id.siq_audio_cancel_icon);
        seekBar = itemView.findViewById(R.id.siq_audio_seekbar);
        durationText = itemView.findViewById(R.id.siq_audio_duration);
        durationText.setTypeface(UiUtils.typeface);
    }

    /**
     * Turns a millisecond count in string form into "m:ss"; null in gives null out.
     */
    public static String formatDuration(String duration) {
        if (duration != null) {
            // A non-numeric string makes Long.valueOf throw NumberFormatException, so callers only
            // pass digits from the metadata retriever or a seek position.
            long durationInSeconds = Long.valueOf(duration);
            long minutes = (durationInSeconds / 1000) / 60;
            long seconds = (durationInSeconds / 1000) % 60;
            // Seconds under ten get a leading zero; for example "125000" gives 125 s, then 2
            // minutes and 5 seconds, so "2:05".
            return minutes + ":" + ((seconds < 10) ? "0" + seconds : seconds);
        } else {
            return null;
        }
    }

    /**
     * Rebuilds the whole row for one record; callbacks and click handlers call it again to redraw
     * after a download or upload changes state.
     */
    @Override
    public final void bind(final ChatSession session, ChatRecord record, final boolean isShowName) {
        super.bind(session, record, isShowName);
        // Colors and text styles are reapplied on every bind, since a recycled holder may still
        // carry another message's styling.
        if (isOperator) {
            progressView.setColor(ThemeUtils.resolveThemeColor(progressView.getContext(), R.attr.siq_chat_audio_actioniconcolor_operator));
            cancelIcon.setColorFilter(ThemeUtils.resolveThemeColor(progressView.getContext(), R.attr.siq_chat_audio_actioniconcolor_operator));
            audioParent.setBackgroundResource(R.drawable.salesiq_messagecontainer_background_visitor);
            audioParent.setBackgroundColor(ThemeUtils.resolveThemeColor(audioParent.getContext(), R.attr.siq_chat_message_backgroundcolor_operator));
            durationText.setTextAppearance(durationText.getContext(), R.style.Theme_SalesIQ_TextStyle_LeftAudio_Timer);
            durationText.setTypeface(UiUtils.typeface);
            seekBar.getProgressDrawable().setColorFilter(ThemeUtils.resolveThemeColor(seekBar.getContext(), R.attr.siq_chat_audio_seekbarcolor_operator), PorterDuff.Mode.SRC_IN);
            seekBar.getThumb().setTint(ThemeUtils.resolveThemeColor(seekBar.getContext(), R.attr.siq_chat_audio_seekbar_thumbcolor_operator));
        } else {
            progressView.setColor(ThemeUtils.resolveThemeColor(progressView.getContext(), R.attr.siq_chat_audio_actioniconcolor_visitor));
            cancelIcon.setColorFilter(ThemeUtils.resolveThemeColor(progressView.getContext(), R.attr.siq_chat_audio_actioniconcolor_visitor));
            audioParent.setBackgroundResource(R.drawable.salesiq_messagecontainer_background_visitor);
            audioParent.setBackgroundColor(ThemeUtils.resolveThemeColor(audioParent.getContext(), R.attr.siq_chat_message_backgroundcolor_visitor));
            durationText.setTextAppearance(durationText.getContext(), R.style.Theme_SalesIQ_TextStyle_RightAudio_Timer);
            durationText.setTypeface(UiUtils.typeface);
            seekBar.getProgressDrawable().setColorFilter(ThemeUtils.resolveThemeColor(seekBar.getContext(), R.attr.siq_chat_audio_seekbarcolor_visitor), PorterDuff.Mode.SRC_IN);
            seekBar.getThumb().setTint(ThemeUtils.resolveThemeColor(seekBar.getContext(), R.attr.siq_chat_audio_seekbar_thumbcolor_visitor));
        }

        // Size, name and URL from the message metadata feed both the download key and the local
        // file path.
        final ItemMeta meta = record.meta;
        String fileUrl = meta.url;
        String fileName = meta.fileName;
        final long fileSize = meta.size;

        // The download URL takes the service base, the portal id and the conversation id, then
        // query parameters for the remote URL, the size (e.g. 2048 gives "&file_size=2048") and
        // the encoded file name.
        String url = UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/download", ChatUtils.getPortalId(), session.conversationId);
        url = url + "?url=" + fileUrl;
        url += "&file_size=" + fileSize;
        try {
            url += "&file_name=" + URLEncoder.encode(fileName, "UTF-8");
        } catch (Exception e) {
            // keep the URL without the file name
        }

        // The same string is the key for playback state, stored progress, seek listeners and
        // download tracking, so any change to how it is built splits those lookups apart.
        final String key = url;
        boundKey = key;

        // Statuses 23 and 20 use the remote download flow, 5 and 25 use the local file path in
        // meta.url, and any other status gets only the base binding and colors.
        if (record.status == 23 || record.status == 20) {
            // The local path comes from the file name and send time, the same path the download
            // writes to, so a finished download is found here on the next bind.
            final File audioFile = FileUtils.getFile(FileUtils.buildFilePath(fileName, record.sendTime));
            // A file shorter than the declared size counts as incomplete; with size 50000 and
            // 30000 bytes on disk, the row shows the download controls instead of the player.
            if (audioFile.exists() && audioFile.length() >= fileSize) {
                downloadProgressParent.setVisibility(View.GONE);
                actionParent.setVisibility(View.VISIBLE);
                setSeekBarTouchEnabled(true);

                // Only the clip PlaybackState marks as current shows pause; every other playable
                // clip shows play.
                if (PlaybackState.isCurrentKey(key)) {
                    actionIcon.setImageDrawable(getPauseIcon());
                } else {
                    actionIcon.setImageDrawable(getPlayIcon());
                }

                String duration = "0";
                // The duration is read from the local file in milliseconds; if reading fails or
                // gives null it stays "0", which leaves the seek bar with a maximum of zero.
                MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
                try {
                    metaRetriver.setDataSource(ChatApp.LiveChatSdkHolder.context, Uri.fromFile(audioFile));
                    String tempDuration = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (tempDuration != null) {
                        duration = tempDuration;
                    }
                } catch (Exception e) {
                    // duration stays at its default
                } finally {
                    try {
                        metaRetriver.release();
                    } catch (Exception e) {
                        // nothing more to free
                    }
                }
                final String maxDuration = duration;

                // The seek bar works in milliseconds, so its progress values can go straight to
                // formatDuration.
                seekBar.setMax(Integer.parseInt(duration));

                // A nonzero stored position means the clip was played or sought before, so the
                // timer shows that position rather than the full length.
                int progress = PlaybackProgress.getProgress(key);
                if (progress != 0) {
                    seekBar.setProgress(progress);
                    durationText.setText(formatDuration("" + progress));
                } else {
                    durationText.setText(formatDuration(maxDuration));
                }

                // Playback calls this with a position and a stopped flag; it moves the bar and
                // timer and swaps the icon, and a position of 0 restores the full duration text.
                PlaybackProgress.SeekListener listener = new PlaybackProgress.SeekListener() {
                    @Override
                    public void onUpdate(int progress, boolean isStopped) {
                        Activity activity = (Activity) itemView.getContext();
                        if (activity != null) {
                            // The activity, adapter position and boundKey checks stop updates from
                            // reaching a destroyed screen, a detached row or a holder now bound to
                            // another message.
                            if (!activity.isDestroyed() && getAdapterPosition() != RecyclerView.NO_POSITION && key.equals(boundKey)) {
                                seekBar.setProgress(progress);
                                if (progress != 0) {
                                    durationText.setText(formatDuration("" + progress));
                                } else {
                                    durationText.setText(formatDuration("" + maxDuration));
                                }
                                if (isStopped)
                                    actionIcon.setImageDrawable(getPlayIcon());
                                else
                                    actionIcon.setImageDrawable(getPauseIcon());
                            }
                        }
                    }
                };
                // Registering under the key replaces any listener an earlier bind left for the
                // same message, so only the latest holder gets updates.
                PlaybackProgress.listeners.put(key, listener);

                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            // Only user drags are stored, so the progress set in code during bind
                            // or playback updates is not written back into the shared map.
                            PlaybackProgress.progressMap.put(key, progress);

                            if (progress != 0) {
                                durationText.setText(formatDuration("" + progress));
                            } else {
                                durationText.setText(formatDuration("" + maxDuration));
                            }

                            // A seek starts a new playback thread at the chosen position only when
                            // this clip is current; otherwise the stored position is used when
                            // play is next pressed.
                            if (PlaybackState.isCurrentKey(key)) {
                                Uri uri = Uri.fromFile(audioFile);
                                MediaPlaybackThread seekThread = new MediaPlaybackThread(progress, uri, key);
                                seekThread.start();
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

                // Holders are reused, so the click handler from an earlier state is cleared here,
                // or a tap on the hidden download area could still act.
                downloadProgressParent.setOnClickListener(null);
                actionParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Before this clip acts, a different current clip is told it stopped, so
                        // its row shows play, and its position is saved so it can resume from
                        // there later.
                        if (PlaybackState.currentKey != null) {
                            if (!PlaybackState.currentKey.equals(key)) {
                                PlaybackProgress.SeekListener listener = PlaybackProgress.listeners.get(PlaybackState.currentKey);
                                if (listener != null) {
                                    listener.onUpdate(PlaybackProgress.getProgress(PlaybackState.currentKey), true);
                                    PlaybackProgress.progressMap.put(PlaybackState.currentKey, PlaybackProgress.getProgress(PlaybackState.currentKey));
                                }
                            }
                        }
                        // Tapping the current clip shows play and starts the thread with -1
                        // instead of a position; any other clip shows pause and starts from the
                        // bar's position.
                        if (PlaybackState.isCurrentKey(key)) {
                            actionIcon.setImageDrawable(getPlayIcon());
                            Uri uri = Uri.fromFile(audioFile);
                            MediaPlaybackThread playbackThread = new MediaPlaybackThread(-1, uri, key);
                            playbackThread.start();
                        } else {
                            actionIcon.setImageDrawable(getPauseIcon());
                            Uri uri = Uri.fromFile(audioFile);
                            MediaPlaybackThread playbackThread = new MediaPlaybackThread(seekBar.getProgress(), uri, key);
                            playbackThread.start();
                        }
                    }
                });

            } else {
                // Without a complete file the timer shows the file size, and dragging is blocked
                // since there is nothing to seek.
                durationText.setText(ChatUtils.formatFileSize("" + fileSize));
                setSeekBarTouchEnabled(false);

                // DownloadManager lists keys with a download in progress, so a download started
                // from an earlier bind or another holder is picked up here.
                if (DownloadManager.getInstance().pendingKeys.contains(key)) {
                    downloadProgressParent.setVisibility(View.VISIBLE);
                    actionParent.setVisibility(View.GONE);
                    if (isOperator)
                        cancelIcon.setImageDrawable(ChatUtils.getTintedDrawable(cancelIcon.getContext(), R.drawable.salesiq_vector_cancel_light, ThemeUtils.resolveThemeColor(cancelIcon.getContext(), R.attr.siq_chat_audio_actioniconcolor_operator)));
                    else
                        cancelIcon.setImageDrawable(ChatUtils.getTintedDrawable(cancelIcon.getContext(), R.drawable.salesiq_vector_cancel_light, ThemeUtils.resolveThemeColor(cancelIcon.getContext(), R.attr.siq_chat_audio_actioniconcolor_visitor)));

                    progressView.setVisibility(View.VISIBLE);
                    // The spinner stays indeterminate until the first progress value arrives.
                    if (!progressView.isIndeterminate)
                        progressView.setIndeterminate(true);

                    DownloadManager downloadManager = DownloadManager.getInstance();
                    // Download callbacks are keyed by URL and, like the seek listener, only touch
                    // the row while it still shows this message.
                    PlaybackListener listener = new PlaybackListener() {
                        @Override
                        public void onStateChanged(int progress) {
                            Activity activity = (Activity) itemView.getContext();
                            if (activity != null) {
                                if (!activity.isDestroyed() && getAdapterPosition() != RecyclerView.NO_POSITION && key.equals(boundKey)) {
                                    // The first progress value switches the ring from spinning to
                                    // a measured fill.
                                    if (progressView.isIndeterminate) {
                                        progressView.c();
                                        progressView.setIndeterminate(false);
                                    }
                                    progressView.setProgress(progress);
                                }
                            }
                        }

                        // Pause and stop rebind the row, so it redraws from the file on disk and
                        // the manager's pending list: player, progress or download arrow.
                        @Override
                        public void onPause() {
                            Activity activity = (Activity) itemView.getContext();
                            if (activity != null) {
                                if (!activity.isDestroyed() && getAdapterPosition() != RecyclerView.NO_POSITION && key.equals(boundKey)) {
                                    bind(session, record, isShowName);
                                }
                            }
                        }

                        @Override
                        public void onStop() {
                            Activity activity = (Activity) itemView.getContext();
                            if (activity != null) {
                                if (!activity.isDestroyed() && getAdapterPosition() != RecyclerView.NO_POSITION && key.equals(boundKey)) {
                                    bind(session, record, isShowName);
                                }
                            }
                        }
                    };
                    downloadManager.listeners.put(key, listener);
                    // Cancelling drops the download and rebinds so the row reflects the manager's
                    // state after the cancel.
                    downloadProgressParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DownloadManager downloadManager = DownloadManager.getInstance();
                            downloadManager.cancel(key);
                            bind(session, record, isShowName);
                        }
                    });
                    // Only the cancel area is active during a download; the action button is
                    // hidden and has no handler.
                    actionParent.setOnClickListener(null);
                } else {
                    // No file and no download running: the action button shows a download arrow in
                    // the side's tint.
                    downloadProgressParent.setVisibility(View.GONE);
                    actionParent.setVisibility(View.VISIBLE);
                    if (isOperator)
                        actionIcon.setImageDrawable(ChatUtils.getTintedDrawable(cancelIcon.getContext(), R.drawable.salesiq_download_arrow, ThemeUtils.resolveThemeColor(cancelIcon.getContext(), R.attr.siq_chat_audio_actioniconcolor_operator)));
                    else
                        actionIcon.setImageDrawable(ChatUtils.getTintedDrawable(cancelIcon.getContext(), R.drawable.salesiq_download_arrow, ThemeUtils.resolveThemeColor(cancelIcon.getContext(), R.attr.siq_chat_audio_actioniconcolor_visitor)));
                    downloadProgressParent.setOnClickListener(null);
                    actionParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DownloadManager downloadManager = DownloadManager.getInstance();
                            // The download goes to the same path that the completeness check
                            // reads, with the declared size, under the URL key.
                            downloadManager.download(meta.size, key, FileUtils.buildFilePath(meta.fileName, record.sendTime));
                            downloadProgressParent.setVisibility(View.VISIBLE);
                            actionParent.setVisibility(View.GONE);
                            progressView.setVisibility(View.VISIBLE);
                            // Rebinding at once lets the pending branch attach the progress
                            // listener and cancel handler if the key is now in the pending list.
                            bind(session, record, isShowName);
                        }
                    });
                }
            }
        } else if (record.status == 5 || record.status == 25) {
            // For these statuses meta.url is read as a local file path, not a remote URL.
            File audioFile = new File(meta.url);
            String duration = "0";
            MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
            try {
                metaRetriver.setDataSource(ChatApp.LiveChatSdkHolder.context, Uri.fromFile(audioFile));
                String tempDuration = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                if (tempDuration != null) {
                    duration = tempDuration;
                }
            } catch (Exception e) {
                // duration stays at its default
            } finally {
                try {
                    metaRetriver.release();
                } catch (Exception e) {
                    // nothing more to free
                }
            }
            // The duration comes from the local file, and the seek bar stays locked as these
            // statuses set up no playback.
            durationText.setText(formatDuration(duration));
            setSeekBarTouchEnabled(false);

            // Status 25 skips the progress check and goes straight to the resend state below.
            if (record.status != 25) {
                // Upload progress is tracked under meta.url, not the download-URL key used
                // elsewhere in bind.
                if (RequestTracker.getInstance().pendingKeys.contains(meta.url)) {
                    downloadProgressParent.setVisibility(View.VISIBLE);
                    actionParent.setVisibility(View.GONE);

                    progressView.setVisibility(View.VISIBLE);

                    if (isOperator)
                        cancelIcon.setImageDrawable(ChatUtils.getTintedDrawable(cancelIcon.getContext(), R.drawable.salesiq_vector_cancel_light, ThemeUtils.resolveThemeColor(cancelIcon.getContext(), R.attr.siq_chat_audio_actioniconcolor_operator)));
                    else
                        cancelIcon.setImageDrawable(ChatUtils.getTintedDrawable(cancelIcon.getContext(), R.drawable.salesiq_vector_cancel_light, ThemeUtils.resolveThemeColor(cancelIcon.getContext(), R.attr.siq_chat_audio_actioniconcolor_visitor)));

                    if (!progressView.isIndeterminate)
                        progressView.setIndeterminate(true);
                    RequestTracker requestTracker = RequestTracker.getInstance();
                    // Upload progress follows the same pattern as the download ring: spinning
                    // until the first value arrives, then a measured fill.
                    ProgressListener listener = new ProgressListener() {
                        @Override
                        public void onProgress(final int progress) {
                            Activity activity = (Activity) itemView.getContext();
                            if (activity != null) {
                                if (!activity.isDestroyed() && getAdapterPosition() != RecyclerView.NO_POSITION) {
                                    if (progressView.isIndeterminate) {
                                        progressView.c();
                                        progressView.setIndeterminate(false);
                                    }
                                    progressView.setProgress(progress);
                                }
                            }
                        }
                    };
                    // The listener is stored only while the upload is still pending.
                    if (requestTracker.pendingKeys.contains(meta.url)) {
                        requestTracker.cache.put(meta.url, listener);
                    }
                    // Taking the path out of the pending set and rebinding makes this row fall
                    // through to the resend state.
                    downloadProgressParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            RequestTracker.getInstance().pendingKeys.remove(meta.url);
                            bind(session, record, isShowName);
                        }
                    });
                    // Returning here keeps the resend state below from overwriting the progress
                    // view.
                    return;
                }
            }

            // The resend state reuses the cancel area with a resend icon and hides both the
            // progress ring and the action button.
            downloadProgressParent.setVisibility(View.VISIBLE);
            actionParent.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            cancelIcon.setImageResource(R.drawable.salesiq_vector_resend);

            // The resend handler gets the session, record and metadata needed to send the message
            // again.
            downloadProgressParent.setOnClickListener(new ResendClickListener(session, record, meta));
        }
    }


    /**
     * The pause icon is tinted with the action icon color for the sender's side.
     */
    public final Drawable getPauseIcon() {
        if (isOperator)
            return ChatUtils.getTintedDrawable(cancelIcon.getContext(), R.drawable.salesiq_vector_pause, ThemeUtils.resolveThemeColor(cancelIcon.getContext(), R.attr.siq_chat_audio_actioniconcolor_operator));
        else
            return ChatUtils.getTintedDrawable(cancelIcon.getContext(), R.drawable.salesiq_vector_pause, ThemeUtils.resolveThemeColor(cancelIcon.getContext(), R.attr.siq_chat_audio_actioniconcolor_visitor));
    }

    /**
     * Same as the pause icon but with the play drawable.
     */
    public final Drawable getPlayIcon() {
        if (isOperator)
            return ChatUtils.getTintedDrawable(cancelIcon.getContext(), R.drawable.salesiq_vector_play, ThemeUtils.resolveThemeColor(cancelIcon.getContext(), R.attr.siq_chat_audio_actioniconcolor_operator));
        else
            return ChatUtils.getTintedDrawable(cancelIcon.getContext(), R.drawable.salesiq_vector_play, ThemeUtils.resolveThemeColor(cancelIcon.getContext(), R.attr.siq_chat_audio_actioniconcolor_visitor));
    }

    /**
     * Enabled installs a listener that returns false so the SeekBar handles drags itself; disabled
     * installs one that consumes every touch so the bar cannot be moved.
     */
    public final void setSeekBarTouchEnabled(boolean enabled) {
        if (enabled) {
            seekBar.setOnTouchListener(new PassThroughTouchListener()); // allow drag
        } else {
            seekBar.setOnTouchListener(new BlockTouchListener()); // block drag
        }
    }
}
