/*
 * Renders one file-attachment message in the chat list and drives its download, progress or resend
 * controls from the record's status. The constructor looks up the child views once and colours
 * them from one of two theme attribute sets, chosen by whether the message is the operator's or
 * the visitor's. bind resets per-row state and shows the name, size and extension. For status 23
 * or 20 it then either opens the local file, follows a running download held by the
 * DownloadManager singleton, or offers a download. For status 5 or 25 it follows the
 * RequestTracker singleton's progress or offers a resend. Click handlers and callbacks call bind
 * again with the same arguments, so every state change is redrawn by re-running the whole
 * decision.
 */
package app.chat.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.chat.ChatUtils;
import app.chat.DownloadManager;
import app.chat.FileUtils;
import app.chat.RequestTracker;
import app.chat.ThemeUtils;
import app.chat.messages.MessageAdapter;
import app.callbacks.PlaybackListener;
import app.callbacks.ProgressListener;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import app.listeners.UrlBuilder;
import com.zoho.livechat.android.constants.UrlUtil;

import com.zoho.expense.R;
import android.app.Activity;
import com.zoho.livechat.android.ui.customviews.CircularProgressView;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import java.io.File;
import java.net.URLEncoder;

/**
 * Holders are reused by the list, so bind must overwrite or reset every view property that a
 * previous record could have left behind.
 */
public final class FileAttachmentViewHolder extends MessageViewHolder2 {
    public final TextView commentView;
    public final ChatFragment fragment;
    public final TextView fileExtensionView;
    public final RelativeLayout fileParent;
    public final TextView fileNameView;
    public final TextView fileSizeView;
    public final ImageView actionIcon;
    public final CircularProgressView progressView;
    public final RelativeLayout downloadButton;
    public final RelativeLayout iconParent;
    public final View dotSeparator;
    /**
     * Download URL shown by the current bind, or null when this bind built none. Download
     * callbacks compare their own URL with it, so a callback registered by an earlier bind of a
     * reused holder cannot redraw a row that now shows another file.
     */
    private String boundDownloadUrl;

    public FileAttachmentViewHolder(View itemView, boolean isOperator, ChatFragment fragment) {
        super(itemView, isOperator);
        this.fragment = fragment;
        LinearLayout fileAttachmentView = itemView.findViewById(R.id.siq_msg_att_view);
        // The card width is fixed at 270dp, converted to pixels; the height follows the content.
        fileAttachmentView.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView fileImageView = itemView.findViewById(R.id.siq_att_icon);
        fileNameView = itemView.findViewById(R.id.siq_att_name);
        fileNameView.setTypeface(UiUtils.typefaceMedium);
        fileSizeView = itemView.findViewById(R.id.siq_att_size);
        fileSizeView.setTypeface(UiUtils.typefaceRegular);
        downloadButton = itemView.findViewById(R.id.siq_att_download_button);
        iconParent = itemView.findViewById(R.id.siq_att_icon_parent);
        actionIcon = itemView.findViewById(R.id.siq_att_action_icon);
        progressView = itemView.findViewById(R.id.siq_att_progressbar);
        fileParent = itemView.findViewById(R.id.siq_fileparent);
        fileExtensionView = itemView.findViewById(R.id.siq_att_file_ext);
        fileExtensionView.setTypeface(UiUtils.typefaceRegular);
        dotSeparator = itemView.findViewById(R.id.siq_att_file_dot_separator);
        commentView = itemView.findViewById(R.id.siq_att_comment);
        commentView.setTypeface(UiUtils.typefaceRegular);
        commentView.setTextColor(ThemeUtils.resolveThemeColor(commentView.getContext(), android.R.attr.textColorPrimary));
        // Both branches style the same views from parallel attribute sets, so a holder is fully
        // themed for either side. The comment background uses the same attribute in both.
        if (isOperator) {
            fileNameView.setTextColor(ThemeUtils.resolveThemeColor(fileNameView.getContext(), R.attr.siq_chat_filename_textcolor_operator));
            fileSizeView.setTextColor(ThemeUtils.resolveThemeColor(fileNameView.getContext(), R.attr.siq_chat_filesize_textcolor_operator));
            fileExtensionView.setTextColor(ThemeUtils.resolveThemeColor(fileNameView.getContext(), R.attr.siq_chat_filetype_textcolor_operator));
            dotSeparator.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(fileNameView.getContext(), R.attr.siq_chat_file_separatorcolor_operator)));
            downloadButton.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(downloadButton.getContext(), R.attr.siq_chat_file_actionicon_backgroundcolor_operator)));
            actionIcon.setColorFilter(ThemeUtils.resolveThemeColor(actionIcon.getContext(), R.attr.siq_chat_file_actioniconcolor_operator));
            progressView.setColor(ThemeUtils.resolveThemeColor(progressView.getContext(), R.attr.siq_chat_file_actioniconcolor_operator));
            fileImageView.setImageDrawable(ChatUtils.getTintedDrawable(fileImageView.getContext(), R.drawable.salesiq_message_file, ThemeUtils.resolveThemeColor(fileImageView.getContext(), R.attr.siq_chat_file_actioniconcolor_operator)));
            iconParent.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(iconParent.getContext(), R.attr.siq_chat_file_actionicon_backgroundcolor_operator)));
            fileParent.setBackgroundColor(ThemeUtils.resolveThemeColor(fileParent.getContext(), R.attr.siq_chat_message_backgroundcolor_operator));
            fileAttachmentView.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(fileAttachmentView.getContext(), R.attr.siq_chat_message_backgroundcolor_operator)));
            commentView.setBackgroundColor(ThemeUtils.resolveThemeColor(commentView.getContext(), R.attr.siq_backgroundcolor));
        } else {
            fileNameView.setTextColor(ThemeUtils.resolveThemeColor(fileNameView.getContext(), R.attr.siq_chat_filename_textcolor_visitor));
            fileSizeView.setTextColor(ThemeUtils.resolveThemeColor(fileNameView.getContext(), R.attr.siq_chat_filesize_textcolor_visitor));
            fileExtensionView.setTextColor(ThemeUtils.resolveThemeColor(fileNameView.getContext(), R.attr.siq_chat_filetype_textcolor_visitor));
            dotSeparator.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(fileNameView.getContext(), R.attr.siq_chat_file_separatorcolor_visitor)));
            downloadButton.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(downloadButton.getContext(), R.attr.siq_chat_file_actionicon_backgroundcolor_visitor)));
            actionIcon.setColorFilter(ThemeUtils.resolveThemeColor(actionIcon.getContext(), R.attr.siq_chat_file_actioniconcolor_visitor));
            progressView.setColor(ThemeUtils.resolveThemeColor(progressView.getContext(), R.attr.siq_chat_file_actioniconcolor_visitor));
            fileImageView.setImageDrawable(ChatUtils.getTintedDrawable(fileImageView.getContext(), R.drawable.salesiq_message_file, ThemeUtils.resolveThemeColor(fileImageView.getContext(), R.attr.siq_chat_file_actioniconcolor_visitor)));
            iconParent.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(iconParent.getContext(), R.attr.siq_chat_file_actionicon_backgroundcolor_visitor)));
            fileParent.setBackgroundColor(ThemeUtils.resolveThemeColor(fileParent.getContext(), R.attr.siq_chat_message_backgroundcolor_visitor));
            fileAttachmentView.setBackground(ThemeUtils.createOvalDrawable(ThemeUtils.resolveThemeColor(fileAttachmentView.getContext(), R.attr.siq_chat_message_backgroundcolor_visitor)));
            commentView.setBackgroundColor(ThemeUtils.resolveThemeColor(commentView.getContext(), R.attr.siq_backgroundcolor));
        }
        enableLinks(commentView);
    }

    @Override
    public final void bind(ChatSession chatSession, ChatRecord record, boolean isNewDataset) {
        super.bind(chatSession, record, isNewDataset);
        // These two resets must run before any branch. A reused holder would otherwise keep an old
        // comment or let stale download callbacks match. Only the status 23/20 branch shows the
        // comment again.
        commentView.setVisibility(View.GONE);
        boundDownloadUrl = null;
        ItemMeta meta = record.meta;
        String fileName = meta.fileName;
        fileNameView.setText(fileName);
        long fileSize = meta.size;
        // formatFileSize takes a String, so the long size is passed through String.valueOf first.
        String readableFileSize = ChatUtils.formatFileSize(String.valueOf(fileSize));
        fileSizeView.setText(readableFileSize);
        final Context context = fileExtensionView.getContext();
        String fileExtension = null;
        try {
            // An extension is taken only when a dot exists and is not the first character.
            // "report.pdf" gives "pdf"; ".bashrc" and "README" give none; "archive." gives an
            // empty string, which the isEmpty check below also replaces with the default text. A
            // null file name throws inside the try and also ends with the default.
            if (fileName.lastIndexOf(".") != -1 && fileName.lastIndexOf(".") != 0) {
                fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
            }
        } catch (Exception e) {
            // the default extension is shown instead
        }
        fileExtensionView.setText(TextUtils.isEmpty(fileExtension) ? context.getString(R.string.livechat_messages_file_defaultextn) : fileExtension);
        // Any status other than 23, 20, 5 or 25 skips both branches. The icons and click listeners
        // set by an earlier bind of this holder then stay as they were.
        if (record.status == 23 || record.status == 20) {
            // In this branch clicks go to the download button or the whole row. Clearing the
            // icon's listener drops any resend or cancel handler left by a status 5 or 25 bind.
            actionIcon.setOnClickListener(null);
            actionIcon.setClickable(false);
            String comment = meta.comment;
            if (comment != null) {
                commentView.setVisibility(View.VISIBLE);
                MessageAdapter.applyMessageText(commentView, comment, isOperator);
            }
            // The local path is built from the file name and send time. The same record therefore
            // maps to the same file here and in the download calls below.
            final File file = FileUtils.getFile(FileUtils.buildFilePath(fileName, record.sendTime));
            // The file counts as downloaded only when it is at least as long as the expected size.
            // With 1000 bytes expected and 600 on disk, the download controls are shown instead.
            if (file.exists() && file.length() >= fileSize) {
                downloadButton.setVisibility(View.GONE);
                iconParent.setVisibility(View.VISIBLE);
                actionIcon.setImageDrawable(actionIcon.getContext().getResources().getDrawable(R.drawable.salesiq_fileicon));
                // The fragment may be null; the click then does nothing.
                fileParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (fragment != null) {
                            fragment.openFile(file);
                        }
                    }
                });
            } else {
                // The request URL is the service path for this visitor id and conversation id,
                // carrying the raw meta.url and the expected size as query values. A 2048-byte
                // file yields "...&file_size=2048".
                String url = UrlBuilder.startUrl(UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/download", ChatUtils.getVisitorId() , chatSession.conversationId), "?url=").append(meta.url).append("&file_size=").append(fileSize).toString();
                try {
                    // The name is URL-encoded as UTF-8, so "my file.pdf" is sent as "my+file.pdf".
                    // If encoding throws, the parameter is left off.
                    url += "&file_name=" + URLEncoder.encode(fileName, "UTF-8");
                } catch (Exception e) {
                    // the URL is used without the file name
                }
                // The anonymous listeners need a final copy. The same string is also stored as the
                // holder's current download URL.
                final String actualUrl = url;
                boundDownloadUrl = actualUrl;
                downloadButton.setVisibility(View.VISIBLE);
                iconParent.setVisibility(View.GONE);
                // The complete URL string is the key DownloadManager tracks. It must equal the
                // string passed to download() below, or a running download would look idle here.
                if (DownloadManager.getInstance().pendingKeys.contains(actualUrl)) {
                    actionIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                    progressView.setVisibility(View.VISIBLE);
                    // Progress starts as an indeterminate spinner until the first numeric update
                    // arrives.
                    if (!progressView.isIndeterminate) {
                        progressView.setIndeterminate(true);
                    }
                    DownloadManager.getInstance().listeners.put(actualUrl, new PlaybackListener() {
                        @Override
                        public void onStateChanged(int progress) {
                            // Callbacks can arrive after this holder was recycled or the activity
                            // closed; updates happen only while the activity is alive and the
                            // holder still has an adapter position and shows this download.
                            Activity activity = (Activity) itemView.getContext();
                            if (activity != null && !activity.isDestroyed() && getAdapterPosition() != -1 && actualUrl.equals(boundDownloadUrl)) {
                                // The first numeric update resets the spinner animation once and
                                // switches to determinate progress.
                                if (progressView.isIndeterminate) {
                                    progressView.resetAnimation();
                                    progressView.setIndeterminate(false);
                                }
                                progressView.setProgress(progress);
                            }
                        }

                        @Override
                        public void onStop() {
                            Activity activity = (Activity) itemView.getContext();
                            if (activity != null && !activity.isDestroyed() && getAdapterPosition() != -1 && actualUrl.equals(boundDownloadUrl)) {
                                // When the download stops, bind runs again and redraws the row
                                // from the file on disk and the manager's pending set.
                                bind(chatSession, record, isNewDataset);
                            }
                        }

                        @Override
                        public void onPause() {
                            Activity activity = (Activity) itemView.getContext();
                            if (activity != null && !activity.isDestroyed() && getAdapterPosition() != -1 && actualUrl.equals(boundDownloadUrl)) {
                                bind(chatSession, record, isNewDataset);
                            }
                        }
                    });
                    downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The download is cancelled first. The re-bind then redraws the row
                            // from the manager's state after the cancel.
                            DownloadManager.getInstance().cancel(actualUrl);
                            bind(chatSession, record, isNewDataset);
                        }
                    });
                    // While downloading, only the cancel button reacts; the whole-row click is
                    // removed.
                    fileParent.setOnClickListener(null);
                } else {
                    actionIcon.setImageResource(R.drawable.salesiq_download_arrow);
                    progressView.setVisibility(View.GONE);
                    downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String filePath = FileUtils.buildFilePath(meta.fileName, record.sendTime);
                            // The download starts with the expected size, the URL as key, and the
                            // same path the existence check reads. A finished download is
                            // therefore found by that check on the next bind. The icon switches to
                            // cancel at once, then bind redraws; if the URL is now pending, the
                            // running-download branch registers its progress listener.
                            DownloadManager.getInstance().download(meta.size, actualUrl, filePath);
                            actionIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                            bind(chatSession, record, isNewDataset);
                        }
                    });
                    // Tapping anywhere on the row starts the same download as the button.
                    fileParent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String filePath = FileUtils.buildFilePath(meta.fileName, record.sendTime);
                            DownloadManager.getInstance().download(meta.size, actualUrl, filePath);
                            actionIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                            bind(chatSession, record, isNewDataset);
                        }
                    });
                }
            }
        } else if (record.status == 5 || record.status == 25) {
            // In this branch only the action icon reacts to taps; the row click is cleared.
            fileParent.setOnClickListener(null);
            downloadButton.setVisibility(View.VISIBLE);
            iconParent.setVisibility(View.GONE);
            // Status 25 always shows resend. Status 5 shows progress only while RequestTracker
            // lists meta.url as pending. The key here is meta.url, not the download URL built
            // above.
            if (record.status != 25 && RequestTracker.getInstance().pendingKeys.contains(meta.url)) {
                actionIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                progressView.setVisibility(View.VISIBLE);
                iconParent.setVisibility(View.GONE);
                if (!progressView.isIndeterminate) {
                    progressView.setIndeterminate(true);
                }
                RequestTracker tracker = RequestTracker.getInstance();
                ProgressListener progressListener = new ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        Activity activity = (Activity) itemView.getContext();
                        // Progress is drawn only while the activity is alive and the holder still
                        // has an adapter position.
                        if (activity != null && !activity.isDestroyed() && getAdapterPosition() != -1) {
                            if (progressView.isIndeterminate) {
                                progressView.resetAnimation();
                                progressView.setIndeterminate(false);
                            }
                            progressView.setProgress(progress);
                        }
                    }
                };
                // Pending is checked again just before the listener is stored in the tracker's
                // cache under meta.url.
                if (tracker.pendingKeys.contains(meta.url)) {
                    tracker.cache.put(meta.url, progressListener);
                }
                actionIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing meta.url from the pending set and re-binding lands, with status
                        // still 5, in the else branch below, so the row switches to the resend
                        // icon.
                        RequestTracker.getInstance().pendingKeys.remove(meta.url);
                        bind(chatSession, record, isNewDataset);
                    }
                });
            } else {
                actionIcon.setImageResource(R.drawable.salesiq_vector_resend);
                progressView.setVisibility(View.GONE);
                // The resend handler receives the same session, record and meta this bind used.
                actionIcon.setOnClickListener(new ResendClickListener(chatSession, record, meta));
            }
        }
    }
}
