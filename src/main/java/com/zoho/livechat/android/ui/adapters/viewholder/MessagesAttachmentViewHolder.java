/*
 * Renders one file-attachment chat message in a RecyclerView row and moves it through its download
 * or upload states. The constructor looks up the row's views once and colours them for the
 * operator or visitor side. render picks a state from the message status and the disk. A sent or
 * delivered file that is already on disk opens through the click listener; one that is not on disk
 * can be downloaded through FileDownloader. A message that is sending or has failed is resent or
 * tracked through FileUploader. Most button taps and download callbacks call render again, so the
 * row redraws itself, but only while the activity is live and the holder is still bound.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.zoho.livechat.android.utils.FileDownloader;
import com.zoho.livechat.android.utils.FileUploader;
import com.zoho.livechat.android.utils.ImageUtils;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;

import java.io.File;
import java.net.URLEncoder;

/**
 * Holds the views of one attachment bubble; render rebinds them every time the row is reused, so
 * every branch sets its own visibility, icon and click handlers.
 */
public class MessagesAttachmentViewHolder extends MessagesBaseViewHolder {
    public TextView nameView;
    public TextView sizeView;
    public RelativeLayout downloadLayout;
    public RelativeLayout att_iconparent;
    public ImageView downloadIcon;
    public CircularProgressView downloadProgress;
    public ImageView attachmentIcon;
    public TextView extnView;
    public RelativeLayout contentParentLayout;
    public View dotView;
    public LinearLayout attachmentParent;
    /**
     * Receives taps on a downloaded file; may be null, in which case such taps do nothing.
     */
    public MessagesItemClickListener listener;

    /**
     * isOperator is fixed for the life of the holder, so colours are applied here once and not
     * again in render.
     */
    public MessagesAttachmentViewHolder(View itemView, boolean isOperator, MessagesItemClickListener listener) {
        super(itemView, isOperator);
        this.listener = listener;
        attachmentParent = itemView.findViewById(R.id.siq_msg_att_view);
        // The bubble width comes from the base class and is set once per holder; the height wraps
        // its content.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getMessageContainerWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        attachmentParent.setLayoutParams(layoutParams);
        attachmentIcon = itemView.findViewById(R.id.siq_att_icon);
        nameView = itemView.findViewById(R.id.siq_att_name);
        nameView.setTypeface(DeviceConfig.getMediumFont());
        sizeView = itemView.findViewById(R.id.siq_att_size);
        sizeView.setTypeface(DeviceConfig.getRegularFont());
        downloadLayout = itemView.findViewById(R.id.siq_att_download_button);
        att_iconparent = itemView.findViewById(R.id.siq_att_icon_parent);
        downloadIcon = itemView.findViewById(R.id.siq_att_action_icon);
        downloadProgress = itemView.findViewById(R.id.siq_att_progressbar);
        contentParentLayout = itemView.findViewById(R.id.siq_fileparent);
        extnView = itemView.findViewById(R.id.siq_att_file_ext);
        extnView.setTypeface(DeviceConfig.getRegularFont());
        dotView = itemView.findViewById(R.id.siq_att_file_dot_separator);
        // Operator and visitor rows read parallel colour attributes; the visitor bubble background
        // alone uses the accent colour instead of an attribute.
        if (isOperator) {
            nameView.setTextColor(ResourceUtil.getColorAttribute(nameView.getContext(), R.attr.siq_chat_filename_textcolor_operator));
            sizeView.setTextColor(ResourceUtil.getColorAttribute(nameView.getContext(), R.attr.siq_chat_filesize_textcolor_operator));
            extnView.setTextColor(ResourceUtil.getColorAttribute(nameView.getContext(), R.attr.siq_chat_filetype_textcolor_operator));
            dotView.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.OVAL, ResourceUtil.getColorAttribute(nameView.getContext(), R.attr.siq_chat_file_separatorcolor_operator)));
            downloadLayout.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.OVAL, ResourceUtil.getColorAttribute(downloadLayout.getContext(), R.attr.siq_chat_file_actionicon_backgroundcolor_operator)));
            downloadIcon.setColorFilter(ResourceUtil.getColorAttribute(downloadIcon.getContext(), R.attr.siq_chat_file_actioniconcolor_operator));
            downloadProgress.setColor(ResourceUtil.getColorAttribute(downloadProgress.getContext(), R.attr.siq_chat_file_actioniconcolor_operator));
            attachmentIcon.setImageDrawable(LiveChatUtil.changeDrawableColor(attachmentIcon.getContext(), R.drawable.salesiq_message_file, ResourceUtil.getColorAttribute(attachmentIcon.getContext(), R.attr.siq_chat_file_actioniconcolor_operator)));
            att_iconparent.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.OVAL, ResourceUtil.getColorAttribute(att_iconparent.getContext(), R.attr.siq_chat_file_actionicon_backgroundcolor_operator)));
            contentParentLayout.setBackgroundColor(ResourceUtil.getColorAttribute(contentParentLayout.getContext(), R.attr.siq_chat_message_backgroundcolor_operator));
        } else {
            nameView.setTextColor(ResourceUtil.getColorAttribute(nameView.getContext(), R.attr.siq_chat_filename_textcolor_visitor));
            sizeView.setTextColor(ResourceUtil.getColorAttribute(nameView.getContext(), R.attr.siq_chat_filesize_textcolor_visitor));
            extnView.setTextColor(ResourceUtil.getColorAttribute(nameView.getContext(), R.attr.siq_chat_filetype_textcolor_visitor));
            dotView.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.OVAL, ResourceUtil.getColorAttribute(nameView.getContext(), R.attr.siq_chat_file_separatorcolor_visitor)));
            downloadLayout.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.OVAL, ResourceUtil.getColorAttribute(downloadLayout.getContext(), R.attr.siq_chat_file_actionicon_backgroundcolor_visitor)));
            downloadIcon.setColorFilter(ResourceUtil.getColorAttribute(downloadIcon.getContext(), R.attr.siq_chat_file_actioniconcolor_visitor));
            downloadProgress.setColor(ResourceUtil.getColorAttribute(downloadProgress.getContext(), R.attr.siq_chat_file_actioniconcolor_visitor));
            attachmentIcon.setImageDrawable(LiveChatUtil.changeDrawableColor(attachmentIcon.getContext(), R.drawable.salesiq_message_file, ResourceUtil.getColorAttribute(attachmentIcon.getContext(), R.attr.siq_chat_file_actioniconcolor_visitor)));
            att_iconparent.setBackground(ResourceUtil.getBackgroundShape(GradientDrawable.OVAL, ResourceUtil.getColorAttribute(att_iconparent.getContext(), R.attr.siq_chat_file_actionicon_backgroundcolor_visitor)));
            // The visitor bubble background follows the app accent colour rather than a
            // chat-specific attribute.
            contentParentLayout.setBackgroundColor(ResourceUtil.fetchAccentColor(contentParentLayout.getContext()));
        }
    }

    /**
     * Returns the text after the last dot, or the default extension string when there is none. For
     * example, "report.pdf" gives "pdf", while ".env" (dot at index 0), "README" and "archive."
     * (empty suffix) all give the default. A null name throws inside the try, is swallowed, and
     * also yields the default.
     */
    private String getFileExtension(Context context, String name) {
        String ext = null;
        try {
            if (name.lastIndexOf(".") != -1 && name.lastIndexOf(".") != 0)
                ext = name.substring(name.lastIndexOf(".") + 1);
        } catch (Exception e) { }
        return TextUtils.isEmpty(ext) ? context.getString(R.string.livechat_messages_file_defaultextn) : ext;
    }

    /**
     * Builds the download URL, which also serves as the key for FileDownloader's
     * isAlreadyDownloading, setListener and remove calls, so it must come out identical on every
     * render of the same message. With a null chat, a size of 2048, a url of "abc" and the name "a
     * b.txt", the result ends in
     * "download.ls?fsize=2048&url=abc&fName=a+b.txt&isconversation=true".
     */
    private String getUri(SalesIQChat chat, SalesIQMessageAttachment salesIQMessageAttachment) {
        String uri = UrlUtil.getServiceUrl() + "/" + LiveChatUtil.getScreenName() + "/download.ls?";
        uri += "fsize=" + salesIQMessageAttachment.getSize() + "&url=" + salesIQMessageAttachment.getUrl();
        try {
            // Only the file name is URL-encoded; if encoding throws, the fName parameter is left
            // out and the error is logged.
            uri += "&fName=" + URLEncoder.encode(salesIQMessageAttachment.getfName(), "UTF-8");
        } catch (Exception e) {
            LiveChatUtil.log(e);
        }
        // chid and visitorid are appended only when the chat and the respective value are present.
        if (chat != null && chat.getChid() != null) {
            uri += "&chid=" + chat.getChid();
        }
        if (chat != null && chat.getVisitorid() != null) {
            uri += "&visitorid=" + chat.getVisitorid();
        }
        uri += "&isconversation=true";
        return uri;
    }

    @Override
    public void render(final SalesIQChat chat, final SalesIQMessage salesIQMessage, boolean is_last_message) {
        super.render(chat, salesIQMessage, is_last_message);
        // The message is expected to carry attachment info; a null value would fail on the next
        // line.
        final SalesIQMessageAttachment att = salesIQMessage.getAttachmentInfo();
        nameView.setText(att.getfName());
        // The size is turned into a string before getDisplayFileSize formats it.
        sizeView.setText(LiveChatUtil.getDisplayFileSize(att.getSize() + ""));
        extnView.setText(getFileExtension(extnView.getContext(), att.getfName()));
        // Sent and delivered messages are treated as complete uploads, so only the download or
        // open path applies.
        if (salesIQMessage.getStatus() == ZohoLDContract.MSGSTATUS.DELIVERED.value() || salesIQMessage.getStatus() == ZohoLDContract.MSGSTATUS.SENT.value()) {
            ImageUtils imageUtils = ImageUtils.INSTANCE;
            // Taps on the action icon go to its container here, not to an upload action.
            downloadIcon.setOnClickListener(null);
            downloadIcon.setClickable(false);
            // The disk name combines the file name and the message's stime, the same pair passed
            // to downloadFile below, so a finished download is found here on the next render.
            File file = imageUtils.getFileFromDisk(imageUtils.getFileName(att.getfName(), salesIQMessage.getStime()));
            // A file already on disk counts as downloaded only when it is at least as long as the
            // size the attachment reports; a shorter file, such as a partial download, falls
            // through to the download branch. A missing file is shown as not downloaded.
            if (file.exists() && file.length() >= att.getSize()) {
                // Downloaded state: the action button is hidden and the plain file icon is shown
                // instead.
                downloadLayout.setVisibility(View.GONE);
                att_iconparent.setVisibility(View.VISIBLE);
                downloadIcon.setImageDrawable(downloadIcon.getContext().getResources().getDrawable(R.drawable.salesiq_fileicon));
                // Tapping anywhere on the bubble hands the local file to the listener.
                contentParentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onFileClick(file);
                        }
                    }
                });
            } else {
                // The same URL string is used both to query an in-flight download and to start
                // one, which keeps the two lookups matched.
                final String url = getUri(chat, att);
                downloadLayout.setVisibility(View.VISIBLE);
                att_iconparent.setVisibility(View.GONE);
                // A download already running for this URL shows a cancel icon with an
                // indeterminate spinner until the first progress update arrives.
                if (FileDownloader.getInstance().isAlreadyDownloading(url)) {
                    downloadIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                    downloadProgress.setVisibility(View.VISIBLE);
                    if (!downloadProgress.isIndeterminate()) {
                        downloadProgress.setIndeterminate(true);
                    }
                    // Registers this holder's callbacks for the URL, so progress keeps showing
                    // after the row is rebound.
                    FileDownloader.getInstance().setListener(url, new FileDownloadingListener() {
                        @Override
                        public void onDownloadStarted() {
                        }

                        @Override
                        public void onDownloadComplete() {
                            // The callbacks assume the row's context is a ChatActivity, and they
                            // skip UI work once the activity is gone or the holder is no longer
                            // bound to a position.
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity != null && LiveChatUtil.isActivityLive(activity) && getAdapterPosition() != RecyclerView.NO_POSITION) {
                                // Re-rendering re-checks the disk, so a completed file switches
                                // the row to the open state without any extra bookkeeping.
                                render(chat, salesIQMessage, is_last_message);
                            }
                        }

                        @Override
                        public void onDownloadFailed() {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity != null && LiveChatUtil.isActivityLive(activity) && getAdapterPosition() != RecyclerView.NO_POSITION) {
                                // After a failure the row is redrawn from whatever state the disk
                                // and the downloader then report.
                                render(chat, salesIQMessage, is_last_message);
                            }
                        }

                        @Override
                        public void onProgressUpdate(int progress, int size) {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity != null && LiveChatUtil.isActivityLive(activity) && getAdapterPosition() != RecyclerView.NO_POSITION) {
                                // The first progress update stops the spinner animation and
                                // switches to a determinate bar; later updates only move the bar.
                                // The size argument is not used.
                                if (downloadProgress.isIndeterminate()) {
                                    downloadProgress.stopAnimation();
                                    downloadProgress.setIndeterminate(false);
                                }
                                downloadProgress.setProgress(progress);
                            }
                        }
                    });
                    // Cancelling removes the download for this URL and redraws the row.
                    downloadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileDownloader.getInstance().remove(url);
                            render(chat, salesIQMessage, is_last_message);
                        }
                    });
                    // While a download runs, taps on the bubble do nothing, so the bubble click
                    // cannot start a second download.
                    contentParentLayout.setOnClickListener(null);
                } else {
                    // Not yet downloaded and not in progress: a download arrow is shown with no
                    // progress indicator.
                    downloadIcon.setImageResource(R.drawable.salesiq_download_arrow);
                    downloadProgress.setVisibility(View.GONE);
                    // Both the button and the whole bubble start the same download, with no
                    // per-call listener; the render that follows can then take the in-progress
                    // branch and attach the progress callbacks.
                    downloadLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileDownloader.getInstance().downloadFile(url, ImageUtils.INSTANCE.getFileName(att.getfName(), salesIQMessage.getStime()), att.getSize(), null);
                            // The cancel icon is set straight away so the tap gives feedback
                            // before the redraw.
                            downloadIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                            render(chat, salesIQMessage, is_last_message);
                        }
                    });
                    contentParentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            FileDownloader.getInstance().downloadFile(url, ImageUtils.INSTANCE.getFileName(att.getfName(), salesIQMessage.getStime()), att.getSize(), null);
                            downloadIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                            render(chat, salesIQMessage, is_last_message);
                        }
                    });
                }
            }
        } else if (salesIQMessage.getStatus() == ZohoLDContract.MSGSTATUS.SENDING.value() || salesIQMessage.getStatus() == ZohoLDContract.MSGSTATUS.FAILURE.value()) {
            // The bubble is not clickable while a file is uploading or has failed; only the action
            // icon reacts.
            contentParentLayout.setOnClickListener(null);
            downloadLayout.setVisibility(View.VISIBLE);
            att_iconparent.setVisibility(View.GONE);
            // The resend button is shown for a failed message, and also for a sending one when the
            // uploader has no upload running for this local file.
            if (salesIQMessage.getStatus() == ZohoLDContract.MSGSTATUS.FAILURE.value() || !FileUploader.getInstance().isAlreadyUploading(att.getUrl())) {
                downloadIcon.setImageResource(R.drawable.salesiq_vector_resend);
                downloadProgress.setVisibility(View.GONE);
                downloadIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A resend is attempted only when the chat exists and its status is not 4.
                        if(chat != null && chat.getStatus() != 4) {
                            // The message is marked as sending and persisted before the refresh
                            // broadcast, so the refreshed chat already shows the new status when
                            // the upload begins.
                            salesIQMessage.setStatus(ZohoLDContract.MSGSTATUS.SENDING.value());
                            CursorUtility.INSTANCE.syncMessage(v.getContext().getContentResolver(), salesIQMessage);
                            Intent intent = new Intent("receivelivechat");
                            intent.putExtra("message", "refreshchat");
                            intent.putExtra("chid", salesIQMessage.getChid());
                            LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intent);
                            // The last argument is true only for file names that start with
                            // "log_".
                            FileUploader.getInstance().uploadFile(att.getUrl(), salesIQMessage, att.getfName().startsWith("log_"));
                        }
                    }
                });
            } else {
                // An upload in flight shows the cancel icon over an indeterminate spinner until
                // progress arrives.
                downloadIcon.setImageResource(R.drawable.salesiq_vector_cancel_light);
                downloadProgress.setVisibility(View.VISIBLE);
                att_iconparent.setVisibility(View.GONE);
                if (!downloadProgress.isIndeterminate()) {
                    downloadProgress.setIndeterminate(true);
                }
                // The upload listener is keyed by the message and its local file URL and handles
                // progress only; it applies the same liveness and binding checks as the download
                // callbacks.
                FileUploader.getInstance().setListener(salesIQMessage, att.getUrl(), new FileUploadingListener() {
                    @Override
                    public void onProgressUpdate(int progress, int size) {
                        ChatActivity activity = (ChatActivity) itemView.getContext();
                        if (activity != null && LiveChatUtil.isActivityLive(activity) && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            if (downloadProgress.isIndeterminate()) {
                                downloadProgress.stopAnimation();
                                downloadProgress.setIndeterminate(false);
                            }
                            downloadProgress.setProgress(progress);
                        }
                    }
                });
                // Cancelling removes the upload for this local file and redraws the row from
                // whatever state the uploader then reports.
                downloadIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileUploader.getInstance().remove(att.getUrl());
                        render(chat, salesIQMessage, is_last_message);
                    }
                });
            }
        }
    }
}
