/*
 * Binds one image or video attachment message into a recycled chat row and drives its download,
 * send progress and open actions. bind picks a path from the record status: for statuses 20 and
 * 23, a complete local file is shown and opens in a viewer or player, and a file not yet on disk
 * shows a blurred preview with a download or cancel action; statuses 5, 10 and 25 show the local
 * copy with a resend or progress action. Progress listeners registered with DownloadManager and
 * RequestTracker call back into the holder, and boundDownloadUrl ties a download listener to the
 * record the holder currently shows. Several actions rebind the same record to redraw it from
 * current state.
 */
package app.chat.widgets;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zoho.livechat.android.constants.UrlUtil;
import com.zoho.expense.R;
import com.zoho.livechat.android.ViewChatImagesActivity;
import android.app.Activity;
import com.zoho.livechat.android.ui.customviews.CircularProgressView;
import com.zoho.livechat.android.ui.fragments.ChatFragment;

import app.listeners.UrlBuilder;
import app.callbacks.PlaybackListener;
import app.callbacks.ProgressListener;
import app.image.ImageLoader;
import app.chat.messages.MessageAdapter;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import richtext.RichTextParser;
import app.chat3.UiUtils;
import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.DownloadManager;
import app.chat.FileUtils;
import app.chat.RequestTracker;
import app.chat.ThemeUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The view fields are looked up once in the constructor and reused across binds, so bind must
 * reset every view it may have changed for an earlier record.
 */
public final class ChatImageHolder extends MessageViewHolder2 {
    public final View blurView;
    public final TextView commentText;
    public final RelativeLayout middleView;
    public final ChatFragment chatFragment;
    public final ImageView imageView;
    public final ImageView actionImage;
    public final CircularProgressView progressView;
    public final RelativeLayout imageParent;
    public final RelativeLayout actionView;
    public final ImageView attachmentIcon;
    public final TextView attachmentText;
    /**
     * Download URL of the record currently bound, or null when this bind set no download. Download
     * callbacks compare against it so a late callback for a record this holder no longer shows is
     * ignored.
     */
    private String boundDownloadUrl;

    @Override // widgets.AddDelegateViewModel
    public final void bind(ChatSession session, ChatRecord record, boolean isLatest) {
        super.bind(session, record, isLatest);
        // Reset first because the holder is recycled. The URL, the actionImage click (set only on
        // the resend path) and all overlays from an earlier record are cleared, and the branches
        // below turn back on only what they need.
        this.boundDownloadUrl = null;
        this.actionImage.setOnClickListener(null);
        this.actionImage.setClickable(false);
        this.commentText.setVisibility(View.GONE);
        this.blurView.setVisibility(View.GONE);
        this.progressView.setVisibility(View.GONE);
        this.middleView.setVisibility(View.GONE);
        // Full width (-1 is MATCH_PARENT) and 70% of 270dp high. For example, if 270dp is 810 px
        // the height is 810 * 70 / 100 = 567 px, with integer division dropping any fraction.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (UiUtils.dpToPx(270.0f) * 70) / 100);
        this.imageParent.setLayoutParams(layoutParams);
        ItemMeta itemMeta = record.meta;
        // The icon is chosen in order: type 38 first, then any content containing "gif", then type
        // 3. A record matching none keeps the icon left by the previous bind.
        if (record.type == 38) {
            this.attachmentIcon.setImageDrawable(this.attachmentIcon.getContext().getResources().getDrawable(R.drawable.salesiq_vector_video));
        } else if (itemMeta.content.contains("gif")) {
            this.attachmentIcon.setImageDrawable(this.attachmentIcon.getContext().getResources().getDrawable(R.drawable.ic_gif_box_black));
        } else if (record.type == 3) {
            this.attachmentIcon.setImageDrawable(this.attachmentIcon.getContext().getResources().getDrawable(R.drawable.salesiq_vector_image));
        }
        // Size label; the video path below may replace it with the duration.
        this.attachmentText.setText(ChatUtils.formatText(itemMeta.size + ""));
        int status = record.status;
        String fileName = itemMeta.fileName;
        // Any status other than 20, 23, 5, 10 and 25 gets only the reset, icon and size label
        // above, with no actions.
        if (status == 23 || status == 20) {
            if (itemMeta.comment != null) {
                this.commentText.setVisibility(View.VISIBLE);
                MessageAdapter.applyMessageText(this.commentText, itemMeta.comment, this.isOperator);
            }
            // Received files live at a path built from the file name and sendTime; the branch for
            // statuses 5, 10 and 25 uses createdTime instead.
            File file = FileUtils.getFile(FileUtils.buildFilePath(fileName, record.sendTime));
            // The local copy is complete once it reaches the attachment's size
            if (file.exists() && file.length() >= itemMeta.size) {
                // Type 38 is handled as video: a play icon, a thumbnail frame and the clip
                // duration in place of the size.
                if (record.type == 38) {
                    this.middleView.setVisibility(View.VISIBLE);
                    this.actionImage.setImageResource(R.drawable.salesiq_vector_play);
                    this.actionImage.setPadding(0, 0, 0, 0);
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(this.imageView.getContext(), Uri.fromFile(file));
                    // Option 3 is MediaMetadataRetriever.OPTION_CLOSEST, so the frame nearest to
                    // time 0 is taken rather than only a sync frame.
                    this.imageView.setImageBitmap(mediaMetadataRetriever.getFrameAtTime(0, 3));
                    // The retriever is released right after the frame is taken; a failure there is
                    // swallowed so the row still binds.
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception e) {
                        boolean running = AppState.isRunning;
                    }
                    // If getDuration throws, the size text set earlier stays.
                    try {
                        this.attachmentText.setText(ChatUtils.getDuration(file) + "");
                    } catch (Exception e) {
                        boolean running = AppState.isRunning;
                    }
                }
                DrawableCrossFadeFactory defaultOptions = ImageLoader.crossFadeFactory;
                // Runs for every complete file, videos included, after any thumbnail set above.
                ImageLoader.showLoading(this.imageView, file, null, 240);
                // Tapping the image opens the content; nothing happens while chatFragment is null.
                this.imageParent.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        ChatFragment chatFragment2 = ChatImageHolder.this.chatFragment;
                        if (chatFragment2 != null) {
                            Rect rect = new Rect();
                            ChatImageHolder.this.imageParent.getGlobalVisibleRect(rect);
                            // Videos go to the fragment's player. Anything else marks the chat
                            // read and opens the image viewer activity, with the chat id, record
                            // id, sender label, file name and sendTime as extras.
                            if (record.type == 38) {
                                chatFragment2.openVideo(FileUtils.getFile(FileUtils.buildFilePath(itemMeta.fileName, record.sendTime)));
                            } else {
                                try {
                                    ChatUtils.markMessageRead(chatFragment2.chatState.chatId);
                                    Intent intent = new Intent(chatFragment2.getContext(), ViewChatImagesActivity.class);
                                    intent.putExtra("chid", chatFragment2.chatInfo.chatId);
                                    intent.putExtra("IMAGEID", record.id);
                                    // The sender label is the record's display name, cleaned and
                                    // run through the rich text parser. If the sender id starts
                                    // with "$" and a context exists, the localized "you" string is
                                    // used instead.
                                    if (!record.sender.startsWith("$") || chatFragment2.getContext() == null) {
                                        intent.putExtra("IMAGEDNAME", RichTextParser.getInstance().parse(ChatUtils.sanitizeName(record.displayName)).toString());
                                    } else {
                                        intent.putExtra("IMAGEDNAME", chatFragment2.getContext().getResources().getString(R.string.livechat_messages_you));
                                    }
                                    intent.putExtra("IMAGEFNAME", record.meta.fileName);
                                    intent.putExtra("IMAGETIME", record.sendTime);
                                    chatFragment2.startActivity(intent);
                                    return;
                                } catch (Exception e) {
                                    ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
                                    boolean running = AppState.isRunning;
                                    return;
                                }
                            }
                        }
                    }
                });
                // The centre action only reacts for type 38 records, which it opens in the player;
                // for images it does nothing.
                this.actionView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        ChatFragment chatFragment2 = ChatImageHolder.this.chatFragment;
                        if (chatFragment2 != null) {
                            if (record.type == 38) {
                                chatFragment2.openVideo(FileUtils.getFile(FileUtils.buildFilePath(itemMeta.fileName, record.sendTime)));
                            }
                        }
                    }
                });
            } else {
                // The file is missing or shorter than the attachment size. The row shows the blur
                // overlay and the centre action, builds the download URL and offers download or
                // cancel.
                this.blurView.setVisibility(View.VISIBLE);
                this.middleView.setVisibility(View.VISIBLE);
                // The attachment URL, "&file_size=" and the size are appended to what
                // UrlBuilder.start makes of the visitor and conversation download endpoint and
                // "?url=". For url "abc" and size 2048, the appended part is "abc&file_size=2048".
                StringBuilder urlBuilder = UrlBuilder.start(UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/download", ChatUtils.getVisitorId(), session.conversationId), "?url=");
                urlBuilder.append(itemMeta.url);
                urlBuilder.append("&file_size=");
                urlBuilder.append(itemMeta.size);
                String buffer = urlBuilder.toString();
                // For file "a b.png" this adds "&file_name=a+b.png", as URLEncoder turns a space
                // into "+". If encoding fails, the URL is kept without file_name.
                try {
                    buffer = buffer + "&file_name=" + URLEncoder.encode(fileName, "UTF-8");
                } catch (Exception e) {
                    boolean running = AppState.isRunning;
                }
                final String downloadUrl = buffer;
                // Stored before any listener is registered, so callbacks created in this bind can
                // match it.
                this.boundDownloadUrl = downloadUrl;
                String blurImage = itemMeta.blurImage;
                // blurImage is Base64 text (flag 0 is Base64.DEFAULT) decoded into a placeholder
                // bitmap. If the bytes do not decode, the bitmap is null and the image view is
                // cleared.
                if (blurImage != null) {
                    byte[] decode = Base64.decode(blurImage, 0);
                    this.imageView.setImageBitmap((Bitmap) new WeakReference<>(BitmapFactory.decodeByteArray(decode, 0, decode.length)).get());
                }
                // A download for this exact URL is already running. The row shows cancel with an
                // indeterminate spinner until the first progress value arrives.
                if (DownloadManager.getInstance().pendingKeys.contains(downloadUrl)) {
                    this.actionImage.setImageResource(R.drawable.salesiq_vector_cancel_light);
                    this.actionImage.setPadding(UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f));
                    this.progressView.setVisibility(View.VISIBLE);
                    CircularProgressView progressView2 = this.progressView;
                    if (!progressView2.isIndeterminate) {
                        progressView2.setIndeterminate(true);
                    }
                    DownloadManager downloadManager = DownloadManager.getInstance();
                    // Each callback acts only if the activity is alive, the holder is still in the
                    // adapter (-1 is RecyclerView.NO_POSITION) and it still shows this same
                    // download URL. Otherwise a late callback would draw into a row reused for
                    // another record.
                    PlaybackListener downloadListener = new PlaybackListener() {
                        @Override // app.callbacks.PlaybackListener
                        public final void onStateChanged(int progress) {
                            Activity currentActivity = (Activity) ChatImageHolder.this.itemView.getContext();
                            if (currentActivity != null) {
                                ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
                                if (!currentActivity.isDestroyed() && ChatImageHolder.this.getAdapterPosition() != -1 && downloadUrl.equals(ChatImageHolder.this.boundDownloadUrl)) {
                                    CircularProgressView progressView = ChatImageHolder.this.progressView;
                                    // The first progress value switches the spinner from
                                    // indeterminate to a filled arc. The maximum is 20 from the
                                    // constructor, so a progress of 10 is half.
                                    if (progressView.isIndeterminate) {
                                        progressView.stopAnimation();
                                        progressView.setIndeterminate(false);
                                    }
                                    progressView.setProgress(progress);
                                }
                            }
                        }

                        @Override // app.callbacks.PlaybackListener
                        public final void onPause() {
                            Activity currentActivity = (Activity) ChatImageHolder.this.itemView.getContext();
                            if (currentActivity != null) {
                                ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
                                if (!currentActivity.isDestroyed() && ChatImageHolder.this.getAdapterPosition() != -1 && downloadUrl.equals(ChatImageHolder.this.boundDownloadUrl)) {
                                    // Pause rebinds so the row redraws from the current file and
                                    // pending state.
                                    ChatImageHolder.this.bind(session, record, isLatest);
                                }
                            }
                        }

                        @Override // app.callbacks.PlaybackListener
                        public final void onStop() {
                            Activity currentActivity = (Activity) ChatImageHolder.this.itemView.getContext();
                            if (currentActivity != null) {
                                ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
                                if (!currentActivity.isDestroyed() && ChatImageHolder.this.getAdapterPosition() != -1 && downloadUrl.equals(ChatImageHolder.this.boundDownloadUrl)) {
                                    // Stop also rebinds; once the file reaches its size, the
                                    // rebind takes the complete-file path and shows the image.
                                    ChatImageHolder.this.bind(session, record, isLatest);
                                }
                            }
                        }
                    };
                    ((Map) downloadManager.listeners).put(downloadUrl, downloadListener);
                    this.actionView.setOnClickListener(new View.OnClickListener() {
                        @Override // android.view.View.OnClickListener
                        public final void onClick(View view) {
                            // Cancel, then rebind so the row drops back to the idle download arrow
                            // once the URL is no longer pending.
                            DownloadManager.getInstance().cancel(downloadUrl);
                            ChatImageHolder.this.bind(session, record, isLatest);
                        }
                    });
                    // Tapping the image while the download runs does nothing, so it cannot start
                    // the same download twice.
                    this.imageParent.setOnClickListener(null);
                    return;
                }
                // Idle state: both the centre action and the image start the download.
                this.actionImage.setImageResource(R.drawable.salesiq_download_arrow);
                this.actionImage.setPadding(0, 0, 0, 0);
                this.actionView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        // The target path is the same name-and-sendTime path the complete-file
                        // check reads, so a later bind picks up the finished file.
                        DownloadManager.getInstance().download(itemMeta.size, downloadUrl, FileUtils.buildFilePath(itemMeta.fileName, record.sendTime));
                        ChatImageHolder.this.actionImage.setImageResource(R.drawable.salesiq_vector_cancel_light);
                        ImageView imageView = ChatImageHolder.this.actionImage;
                        imageView.setPadding(UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f));
                        // Rebinding right away lets the pending branch above attach the progress
                        // listener once DownloadManager lists the URL as pending.
                        ChatImageHolder.this.bind(session, record, isLatest);
                    }
                });
                // Same action as the centre button, so tapping anywhere on the preview starts the
                // download.
                this.imageParent.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view) {
                        DownloadManager.getInstance().download(itemMeta.size, downloadUrl, FileUtils.buildFilePath(itemMeta.fileName, record.sendTime));
                        ChatImageHolder.this.actionImage.setImageResource(R.drawable.salesiq_vector_cancel_light);
                        ImageView imageView = ChatImageHolder.this.actionImage;
                        imageView.setPadding(UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f));
                        ChatImageHolder.this.bind(session, record, isLatest);
                    }
                });
            }
        } else {
            if (status == 5 || status == 10 || status == 25) {
                // Statuses 5, 10 and 25 show the local file found by name and createdTime.
                // Drawable.createFromPath returns null when the file cannot be decoded, which
                // clears the image.
                this.imageView.setImageDrawable(Drawable.createFromPath(FileUtils.getFile(FileUtils.buildFilePath(fileName, record.createdTime)).getAbsolutePath()));
                this.blurView.setVisibility(View.GONE);
                this.middleView.setVisibility(View.VISIBLE);
                this.imageParent.setOnClickListener(null);
                this.actionView.setOnClickListener(null);
                // Only status 25 passes the outer test, and for it the inner test holds at once,
                // so every status 25 record gets the resend action. Statuses 5 and 10 go on to the
                // progress display.
                if (status != 5 && status != 10) {
                    if (status == 25 || !RequestTracker.getInstance().pendingKeys.contains(itemMeta.url)) {
                        // Offer to send the attachment again
                        this.actionImage.setImageResource(R.drawable.salesiq_vector_resend);
                        this.actionImage.setPadding(UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f));
                        this.progressView.setVisibility(View.GONE);
                        // The resend listener gets the session, record and meta; returning here
                        // keeps the spinner hidden and skips the listener setup.
                        this.actionImage.setOnClickListener(new ResendClickListener(session, record, itemMeta));
                        return;
                    }
                }
                // While the tracker lists the URL as pending, the icon is the upload arrow;
                // otherwise it is the cancel icon.
                if (RequestTracker.getInstance().pendingKeys.contains(itemMeta.url)) {
                    this.actionImage.setImageResource(R.drawable.ic_upload);
                } else {
                    this.actionImage.setImageResource(R.drawable.salesiq_vector_cancel_light);
                }
                this.actionImage.setPadding(UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f), UiUtils.dpToPx(4.0f));
                this.progressView.setVisibility(View.VISIBLE);
                CircularProgressView progressView3 = this.progressView;
                if (!progressView3.isIndeterminate) {
                    progressView3.setIndeterminate(true);
                }
                RequestTracker requestTracker = RequestTracker.getInstance();
                String url = itemMeta.url;
                // Unlike the download listener, this one checks only that the activity is alive
                // and the holder is still in the adapter, not which record the holder shows.
                ProgressListener progressListener = new ProgressListener() {
                    @Override // app.callbacks.ProgressListener
                    public final void onProgress(int progress) {
                        Activity currentActivity = (Activity) ChatImageHolder.this.itemView.getContext();
                        if (currentActivity != null) {
                            ThreadPoolExecutor threadPoolExecutor = ChatUtils.executor;
                            if (!currentActivity.isDestroyed() && ChatImageHolder.this.getAdapterPosition() != -1) {
                                CircularProgressView progressView = ChatImageHolder.this.progressView;
                                if (progressView.isIndeterminate) {
                                    progressView.stopAnimation();
                                    progressView.setIndeterminate(false);
                                }
                                progressView.setProgress(progress);
                            }
                        }
                    }
                };
                // Stored under the URL in the tracker's cache only while that URL is pending;
                // otherwise the spinner stays indeterminate.
                if (requestTracker.pendingKeys.contains(url)) {
                    requestTracker.cache.put(url, progressListener);
                }
            }
        }
    }

    /**
     * z is the operator flag passed to the base holder; it picks the operator or visitor theme
     * colours below.
     */
    public ChatImageHolder(View view, boolean z, ChatFragment chatFragment2) {
        super(view, z);
        this.chatFragment = chatFragment2;
        LinearLayout linearLayout = (LinearLayout) this.itemView.findViewById(R.id.siq_msg_img_view);
        // The image block is fixed at 270dp wide with wrap-content height (-2); bind's 70% height
        // rule uses the same 270dp.
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(UiUtils.dpToPx(270.0f), -2));
        CardView cardView = (CardView) view.findViewById(R.id.siq_bg_card_view);
        this.imageParent = (RelativeLayout) view.findViewById(R.id.siq_imageparent);
        this.imageView = (ImageView) view.findViewById(R.id.siq_msg_att_img);
        this.blurView = view.findViewById(R.id.siq_msg_att_img_blur);
        this.middleView = (RelativeLayout) view.findViewById(R.id.siq_msg_att_img_middleview);
        this.actionView = (RelativeLayout) view.findViewById(R.id.siq_imgactionview);
        CircularProgressView progView = (CircularProgressView) view.findViewById(R.id.siq_img_progressbar);
        this.progressView = progView;
        // Progress values are measured against a maximum of 20.
        progView.setMaxProgress(20.0f);
        this.actionImage = (ImageView) view.findViewById(R.id.siq_imgactionimage);
        this.commentText = (TextView) view.findViewById(R.id.siq_img_comment);
        if (z) {
            cardView.setCardBackgroundColor(ThemeUtils.resolveThemeColor(cardView.getContext(), R.attr.siq_chat_image_bordercolor_operator));
            this.actionImage.setColorFilter(ThemeUtils.resolveThemeColor(this.actionImage.getContext(), R.attr.siq_chat_image_actioniconcolor_operator));
            this.progressView.setColor(ThemeUtils.resolveThemeColor(this.progressView.getContext(), R.attr.siq_chat_image_actioniconcolor_operator));
            this.commentText.setTextColor(ThemeUtils.resolveThemeColor(this.commentText.getContext(), android.R.attr.textColorPrimary));
        } else {
            cardView.setCardBackgroundColor(ThemeUtils.resolveThemeColor(cardView.getContext(), R.attr.siq_chat_image_bordercolor_visitor));
            this.actionImage.setColorFilter(ThemeUtils.resolveThemeColor(this.actionImage.getContext(), R.attr.siq_chat_image_actioniconcolor_visitor));
            this.progressView.setColor(ThemeUtils.resolveThemeColor(this.progressView.getContext(), R.attr.siq_chat_image_actioniconcolor_visitor));
            this.commentText.setTextColor(ThemeUtils.resolveThemeColor(this.commentText.getContext(), android.R.attr.textColorPrimaryInverse));
        }
        // The comment view gets enableLinks and the regular typeface once here, since it is reused
        // on every bind.
        MessageViewHolder2.enableLinks(this.commentText);
        this.commentText.setTypeface(UiUtils.regularTypeface);
        RelativeLayout bar = (RelativeLayout) view.findViewById(R.id.siq_attachment_detail_parent);
        // SRC_ATOP tints the detail bar's background with the theme colour while keeping the
        // drawable's shape.
        bar.getBackground().setColorFilter(ThemeUtils.resolveThemeColor(bar.getContext(), R.attr.siq_chat_attachment_detail_backgroundcolor), PorterDuff.Mode.SRC_ATOP);
        this.attachmentIcon = (ImageView) view.findViewById(R.id.siq_attachment_icon);
        // -1 as an ARGB int is opaque white, used for the icon on both themes.
        this.attachmentIcon.setColorFilter(-1);
        this.attachmentText = (TextView) view.findViewById(R.id.siq_attachment_detail_text);
        this.attachmentText.setTextColor(ThemeUtils.resolveThemeColor(this.attachmentText.getContext(), R.attr.siq_chat_attachment_detail_textcolor));
        this.attachmentText.setTypeface(UiUtils.regularTypeface);
    }
}
