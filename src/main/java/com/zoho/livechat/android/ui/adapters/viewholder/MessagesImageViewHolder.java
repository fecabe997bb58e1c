/*
 * Shows an image attachment message and drives its download or upload controls. For delivered or
 * sent messages it shows the cached file when a complete copy is on disk. Otherwise it shows a
 * blurred preview with a download or cancel control tied to `FileDownloader`. For sending or
 * failed messages it shows the local file with either upload progress and cancel through
 * `FileUploader`, or a resend button. Click handlers and transfer callbacks call `render` again on
 * the same holder, so each state change redraws the whole item from the message status and the
 * current disk and transfer state.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public class MessagesImageViewHolder extends MessagesBaseViewHolder {

	public LinearLayout imageViewParent;
	public CardView bgCardView;
	public RelativeLayout contentParentLayout;
	public ImageView imageView;
    public View blurView;
	public RelativeLayout centerLayout;
	public TextView fileSizeView;
	public RelativeLayout actionLayout;
	public CircularProgressView downloadProgressView;
	public ImageView actionIconView;
	public MessagesItemClickListener itemClickListener;
	public DisplayImageOptions options;
 	
	/**
	 * A null `options` leaves the field null, and that null is passed on unchanged to
	 * `ImageLoader.displayImage`.
	 */
	public MessagesImageViewHolder(View itemView, boolean isOperator, DisplayImageOptions options, MessagesItemClickListener itemClickListener) {
		super(itemView, isOperator);
		if(options != null){
			this.options = options;
		}
		this.itemClickListener = itemClickListener;
		this.imageViewParent = (LinearLayout) this.itemView.findViewById(R.id.siq_msg_img_view);
		// The bubble width is pinned to the message container width, and `render` derives the
		// image height from that same value.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getMessageContainerWidth(),RelativeLayout.LayoutParams.WRAP_CONTENT );
		imageViewParent.setLayoutParams(params);
		this.bgCardView = (CardView) itemView.findViewById(R.id.siq_bg_card_view);
		this.contentParentLayout = (RelativeLayout) itemView.findViewById(R.id.siq_imageparent);
		this.imageView = (ImageView) itemView.findViewById(R.id.siq_msg_att_img);
        this.blurView = (View) itemView.findViewById(R.id.siq_msg_att_img_blur);
		this.centerLayout = (RelativeLayout) itemView.findViewById(R.id.siq_msg_att_img_middleview);
		this.fileSizeView = (TextView) itemView.findViewById(R.id.siq_img_size);
		fileSizeView.setTypeface(DeviceConfig.getMediumFont());
		this.actionLayout = (RelativeLayout) itemView.findViewById(R.id.siq_imgactionview);
		this.downloadProgressView = (CircularProgressView) itemView.findViewById(R.id.siq_img_progressbar);
		// Progress values from the transfer listeners are drawn against a maximum of 20.
		downloadProgressView.setMaxProgress(20f);
		this.actionIconView = (ImageView) itemView.findViewById(R.id.siq_imgactionimage);
		// Border, action icon and progress colours come from separate theme attributes for
		// operator and visitor bubbles.
		if(isOperator) {
			bgCardView.setCardBackgroundColor(ResourceUtil.getColorAttribute(bgCardView.getContext(), R.attr.siq_chat_image_bordercolor_operator));
			actionIconView.setColorFilter(ResourceUtil.getColorAttribute(bgCardView.getContext(), R.attr.siq_chat_image_actioniconcolor_operator));
			downloadProgressView.setColor(ResourceUtil.getColorAttribute(bgCardView.getContext(), R.attr.siq_chat_image_actioniconcolor_operator));
		}else {
			bgCardView.setCardBackgroundColor(ResourceUtil.getColorAttribute(bgCardView.getContext(), R.attr.siq_chat_image_bordercolor_visitor));
			actionIconView.setColorFilter(ResourceUtil.getColorAttribute(bgCardView.getContext(), R.attr.siq_chat_image_actioniconcolor_visitor));
			downloadProgressView.setColor(ResourceUtil.getColorAttribute(bgCardView.getContext(), R.attr.siq_chat_image_actioniconcolor_visitor));
		}
	}

	// Builds the download URL for the attachment.
	private String getUri(SalesIQChat chat, SalesIQMessageAttachment attachment){
		String todoconfidentialparam=LiveChatUtil.getScreenName();
		String url = UrlUtil.getServiceUrl() + "/" + todoconfidentialparam + "/download.ls?";
        url += "fsize=" + attachment.getSize();
        url += "&url=" + attachment.getUrl();
        // Only the file name is URL-encoded. If encoding throws, the error is logged and the
        // `fName` parameter is left out while the rest of the URL is still built.
        try {
            url += "&fName=" + URLEncoder.encode(attachment.getfName(), "UTF-8");
        }catch(Exception e){ LiveChatUtil.log(e); }
        // Each chat identifier is appended only when the chat and that value are non-null. A chat
        // with a null `chid` but a visitor id therefore yields
        // `...&url=...&fName=...&visitorid=...&isconversation=true`.
        if(chat != null && chat.getChid() != null){
            url += "&chid=" + chat.getChid();
        }
        if(chat != null && chat.getVisitorid() != null) {
            url += "&visitorid=" + chat.getVisitorid();
        }
		url += "&isconversation="+true;
		return url;
	}

	@Override
	public void render(final SalesIQChat chat, final SalesIQMessage message, final boolean is_last_message) {
		super.render(chat, message, is_last_message);

		// The height is 70% of the container width in integer math. For example, 523px wide gives
		// 523*70/100 = 366px tall.
		int screenWidth=getMessageContainerWidth();
		int screenHeight=screenWidth*70/100;
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenHeight);
		contentParentLayout.setLayoutParams(params);
		// The failed-upload branch puts its resend handler on this icon, so it is cleared first.
		// Otherwise a recycled holder could keep a resend action on an unrelated message.
		actionIconView.setOnClickListener(null);
		actionIconView.setClickable(false);

        // Received and sent images look up their cached file by `stime`. Sending and failed ones
        // below use `ctime`, so the two branches can resolve different file names for the same
        // attachment name.
        if (message.getStatus() == ZohoLDContract.MSGSTATUS.DELIVERED.value() || message.getStatus() == ZohoLDContract.MSGSTATUS.SENT.value()) {
            final SalesIQMessageAttachment meta = message.getAttachmentInfo();
            ImageUtils instance = ImageUtils.INSTANCE;
            String fileName = instance.getFileName(meta.getfName(), message.getStime());
            File file = instance.getFileFromDisk(fileName);
            // A file counts as complete only when it is at least the expected size. A partially
            // written file falls through to the download controls.
            if(file.exists() && file.length() >= meta.getSize()) {
                blurView.setVisibility(View.GONE);
                centerLayout.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(LiveChatUtil.getFilePathForImageloader(file), imageView, options);
                contentParentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            Rect bounds = new Rect();
                            contentParentLayout.getGlobalVisibleRect(bounds);
                            itemClickListener.onImageClick(message);
                        }
                    }
                });
            } else {
                // The same URL string serves as the download address and as the key that
                // `FileDownloader` uses for its in-progress check, listener and removal.
                final String url = getUri(chat, meta);
                // The embedded preview is Base64-decoded into a bitmap. Without one, the image
                // view keeps whatever it last displayed.
                if (meta.getBlurimg() != null) {
                    byte[] byteArray = Base64.decode(meta.getBlurimg(), Base64.DEFAULT);
                    WeakReference<Bitmap> compressedBitmap = new WeakReference<>(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length));
                    imageView.setImageBitmap(compressedBitmap.get());
                }
                blurView.setVisibility(View.VISIBLE);
                centerLayout.setVisibility(View.VISIBLE);
                // A download already running for this URL shows the cancel icon and an
                // indeterminate spinner until the first progress callback arrives.
                if (FileDownloader.getInstance().isAlreadyDownloading(url)) {
                    actionIconView.setImageResource(R.drawable.salesiq_vector_cancel_light);
                    int padwidth = DeviceConfig.dpToPx(4);
                    actionIconView.setPadding(padwidth, padwidth, padwidth, padwidth);
                    downloadProgressView.setVisibility(View.VISIBLE);

                    if(!downloadProgressView.isIndeterminate()) {
                        downloadProgressView.setIndeterminate(true);
                    }

                    // Callbacks can arrive after the activity is gone or after the holder is
                    // detached. Adapter position -1 means the holder is no longer bound, so such
                    // callbacks return before touching views. `onDownloadComplete` notifies
                    // `itemClickListener` before that check.
                    FileDownloader.getInstance().setListener(url, new FileDownloadingListener() {
                        @Override
                        public void onDownloadComplete() {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            itemClickListener.onImageDownloadSuccess();
                            if (activity == null || !LiveChatUtil.isActivityLive(activity) || getAdapterPosition() == -1) {
                                return;
                            }
                            // Re-rendering now finds the complete file on disk and switches to the
                            // full image.
                            render(chat, message, is_last_message);
                        }

                        @Override
                        public void onDownloadStarted() {

                        }

                        @Override
                        public void onDownloadFailed() {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity == null || !LiveChatUtil.isActivityLive(activity) || getAdapterPosition() == -1) {
                                return;
                            }
                            render(chat, message, is_last_message);
                        }

                        @Override
                        public void onProgressUpdate(int progress, int total) {
                            ChatActivity activity = (ChatActivity) itemView.getContext();
                            if (activity == null || !LiveChatUtil.isActivityLive(activity) || getAdapterPosition() == -1) {
                                return;
                            }
                            // The first progress update stops the spinner animation and switches
                            // the view to determinate progress.
                            if (downloadProgressView.isIndeterminate()) {
                                downloadProgressView.stopAnimation();
                                downloadProgressView.setIndeterminate(false);
                            }
                            downloadProgressView.setProgress(progress);
                        }
                    });

                    actionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After the URL is removed from the downloader, `render` redraws the
                            // item from whatever `isAlreadyDownloading` now reports.
                            FileDownloader.getInstance().remove(url);
                            render(chat, message, is_last_message);
                        }
                    });

                    // Taps on the image do nothing while a download is running, so they cannot
                    // start a second download.
                    contentParentLayout.setOnClickListener(null);
                } else {
                    actionIconView.setImageResource(R.drawable.salesiq_download_arrow);
                    actionIconView.setPadding(0, 0, 0, 0);
                    downloadProgressView.setVisibility(View.GONE);
                    actionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The target file name uses `stime`, matching the cached-file lookup
                            // above, so the next render finds the downloaded file. The icon is
                            // switched right away, and `render` then attaches the progress
                            // listener.
                            FileDownloader.getInstance().downloadFile(url, ImageUtils.INSTANCE.getFileName(meta.getfName(), message.getStime()), meta.getSize(), null);
                            actionIconView.setImageResource(R.drawable.salesiq_vector_cancel_light);
                            int padwidth = DeviceConfig.dpToPx(4);
                            actionIconView.setPadding(padwidth, padwidth, padwidth, padwidth);
                            render(chat, message, is_last_message);
                        }
                    });

                    // Tapping the image starts the download exactly as the action button does.
                    contentParentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            FileDownloader.getInstance().downloadFile(url, ImageUtils.INSTANCE.getFileName(meta.getfName(), message.getStime()), meta.getSize(), null);
                            actionIconView.setImageResource(R.drawable.salesiq_vector_cancel_light);
                            int padwidth = DeviceConfig.dpToPx(4);
                            actionIconView.setPadding(padwidth, padwidth, padwidth, padwidth);
                            render(chat, message, is_last_message);
                        }
                    });
                }
                // The expected size is shown under both the idle and the downloading controls.
                fileSizeView.setText(LiveChatUtil.getDisplayFileSize(meta.getSize()+""));
            }
        } else if (message.getStatus() == ZohoLDContract.MSGSTATUS.SENDING.value() || message.getStatus() == ZohoLDContract.MSGSTATUS.FAILURE.value()) {
            // Upload states always show the local file with no blur, because the image already
            // exists on the device.
            final SalesIQMessageAttachment meta = message.getAttachmentInfo();
            ImageUtils instance = ImageUtils.INSTANCE;
            String fileName = instance.getFileName(meta.getfName(), message.getCtime());
            File file = instance.getFileFromDisk(fileName);
            ImageLoader.getInstance().displayImage(LiveChatUtil.getFilePathForImageloader(file), imageView, options);
            blurView.setVisibility(View.GONE);
            centerLayout.setVisibility(View.VISIBLE);
            fileSizeView.setText(LiveChatUtil.getDisplayFileSize(meta.getSize() + ""));
            contentParentLayout.setOnClickListener(null);

            // A failed upload offers a resend; a running one shows progress and cancel.
            if (message.getStatus() == ZohoLDContract.MSGSTATUS.SENDING.value() || (message.getStatus() != ZohoLDContract.MSGSTATUS.FAILURE.value() && FileUploader.getInstance().isAlreadyUploading(meta.getUrl()))) {
                actionIconView.setImageResource(R.drawable.salesiq_vector_cancel_light);
                int padwidth = DeviceConfig.dpToPx(4);
                actionIconView.setPadding(padwidth, padwidth, padwidth, padwidth);
                downloadProgressView.setVisibility(View.VISIBLE);

                if (!downloadProgressView.isIndeterminate()) {
                    downloadProgressView.setIndeterminate(true);
                }

                // The listener is keyed by the message and its local attachment URL, the same key
                // that cancel passes to `remove`.
                FileUploader.getInstance().setListener(message, meta.getUrl(), new FileUploadingListener() {
                    @Override
                    public void onProgressUpdate(int progress, int total) {
                        ChatActivity activity = (ChatActivity) itemView.getContext();
                        if (activity == null || !LiveChatUtil.isActivityLive(activity) || getAdapterPosition() == -1) {
                            return;
                        }
                        if (downloadProgressView.isIndeterminate()) {
                            downloadProgressView.stopAnimation();
                            downloadProgressView.setIndeterminate(false);
                        }
                        downloadProgressView.setProgress(progress);
                    }
                });

                actionLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel drops the upload for this URL and redraws the item with the state
                        // that results.
                        FileUploader.getInstance().remove(meta.getUrl());
                        render(chat, message, is_last_message);
                    }
                });
            } else {
                // The resend handler goes on `actionIconView` itself, not `actionLayout`. That is
                // why `render` clears it at the start.
                actionIconView.setImageResource(R.drawable.salesiq_vector_resend);
                int padwidth = DeviceConfig.dpToPx(4);
                actionIconView.setPadding(padwidth, padwidth, padwidth, padwidth);
                downloadProgressView.setVisibility(View.GONE);
                actionIconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Resending is allowed only when a chat is bound and its status is not 4.
                        if (chat != null && chat.getStatus() != 4) {
                            // The new SENDING status is stored through the content resolver before
                            // the refresh broadcast. This way the reloaded list already shows the
                            // message as sending when the upload starts.
                            message.setStatus(ZohoLDContract.MSGSTATUS.SENDING.value());
                            CursorUtility.INSTANCE.syncMessage(v.getContext().getContentResolver(), message);

                            Intent intentlist = new Intent("receivelivechat");
                            intentlist.putExtra("message", "refreshchat");
                            intentlist.putExtra("chid", message.getChid());
                            LocalBroadcastManager.getInstance(ZohoLiveChat.getApplicationManager().getApplication()).sendBroadcast(intentlist);

                            FileUploader.getInstance().uploadFile(meta.getUrl(), message, false);
                        }
                    }
                });
            }
        }
	}
}
