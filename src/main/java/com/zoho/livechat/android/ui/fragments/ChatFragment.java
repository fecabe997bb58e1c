package com.zoho.livechat.android.ui.fragments;

import app.chat.ConversationStarter;
import app.chat.TranscriptFetchThread;
import app.conversation.ValueSupplier;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ChatCallback;
import app.chat.ChatUtils;
import app.chat.FileUtils;
import app.chat.RequestTracker;
import app.chat.messages.MessageAdapter;
import app.chat2.ChatApp;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import app.chat4.RichMessage;
import app.conversation.MessageSender;
import broadcast.LocalBroadcast;
import com.zoho.expense.R;
import com.zoho.livechat.android.provider.ChatProvider;
import com.zoho.livechat.android.models.SalesIQAttachmentDialog;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.adapters.AttachmentDialogAdapter;
import com.zoho.livechat.android.utils.LiveChatUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The conversation screen of a chat (argument "chid", "temp_chid" by default): the chat's stored messages, newest at the
 * bottom, and the input that sends the visitor's messages. Message rows hand their taps here
 * (sending a card's answer, opening a file or image, copying a message). The attach button's sheet picks a picture
 * from the gallery; its preview's send button (ReportMoreDetailsFragment) uploads it as the visitor's image message.
 */
public class ChatFragment extends BaseChatFragment implements ChatCallback {
    /** The chat shown; the rows read it under these names. */
    public ChatSession session;
    public ChatSession chatSession;
    public ChatSession chatInfo;
    public ChatSession chatState;
    public String chatId;
    public ChatBinding binding;
    public RecyclerView chatListView;
    public RecyclerView messageList;
    public MessageAdapter adapter;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The request the attach sheet's image row picks a picture with (a dismissed pick comes back cancelled). */
    public static final int PICK_IMAGE = 302;
    public AlertDialog attachmentSheet;
    /** The picked picture's preview over the screen, until it is sent or closed. */
    public View previewView;

    /** The views of siq_fragment_chat the screen and its listeners use. */
    public static final class ChatBinding {
        public RecyclerView messageList;
        public EditText messageInput;
        public View sendButton;
        public View attachButton;
        public ProgressBar progressBar;
    }

    /** Told when a card's own screen (opened from a row) closes. */
    public interface CardListener {
        void onDestroy();
    }

    public final BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String chid = intent.getStringExtra("chid");
            if ("refreshchat".equals(intent.getStringExtra("message")) && (chid == null || chid.equals(chatId))) {
                refresh();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_chat, container, false);
        binding = new ChatBinding();
        binding.messageList = (RecyclerView) view.findViewById(R.id.siq_chatmessagesrecylerview);
        binding.messageInput = (EditText) view.findViewById(R.id.siq_msg_input);
        binding.sendButton = view.findViewById(R.id.siq_send_button);
        binding.attachButton = view.findViewById(R.id.siq_attachment_button);
        binding.progressBar = (ProgressBar) view.findViewById(R.id.siq_messages_progress);
        chatListView = binding.messageList;
        messageList = binding.messageList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        chatListView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter();
        adapter.fragment = this;
        adapter.secondaryFragment = this;
        chatListView.setAdapter(adapter);
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = binding.messageInput.getText().toString().trim();
                if (text.length() > 0) {
                    sendMessage(text, null);
                    clearInput();
                }
            }
        });
        binding.attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAttachmentSheet();
            }
        });
        return view;
    }

    /** The attach sheet: its image row asks the gallery for a picture. */
    public void showAttachmentSheet() {
        RecyclerView rows = new RecyclerView(requireContext());
        rows.setLayoutManager(new LinearLayoutManager(requireContext()));
        AttachmentDialogAdapter sheetAdapter = new AttachmentDialogAdapter();
        sheetAdapter.add(new SalesIQAttachmentDialog(getString(R.string.livechat_conversation_filetype_image), R.drawable.salesiq_vector_image));
        sheetAdapter.setDialogClickListener(new AttachmentDialogAdapter.DialogClickListener() {
            @Override
            public void onItemClick(int position) {
                attachmentSheet.dismiss();
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE);
            }
        });
        rows.setAdapter(sheetAdapter);
        attachmentSheet = new AlertDialog.Builder(requireContext()).setView(rows).create();
        attachmentSheet.show();
    }

    /** A picked picture is read into the app's cache and shown in the preview, whose send button uploads it. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String fileName = new File(displayName(uri)).getName();
        String mime = requireContext().getContentResolver().getType(uri);
        if (mime == null) {
            mime = URLConnection.guessContentTypeFromName(fileName);
        }
        File file = new File(requireContext().getCacheDir(), fileName);
        try {
            copy(requireContext().getContentResolver().openInputStream(uri), file);
        } catch (IOException | RuntimeException e) {
            LiveChatUtil.log(e);
            return;
        }
        final WindowManager windowManager = requireActivity().getWindowManager();
        final View preview = LayoutInflater.from(requireContext()).inflate(R.layout.siq_attachment_preview, null);
        ((ImageView) preview.findViewById(R.id.siq_attachment_preview_image)).setImageBitmap(android.graphics.BitmapFactory.decodeFile(file.getAbsolutePath()));
        preview.findViewById(R.id.siq_attachment_preview_send).setOnClickListener(
                new ReportMoreDetailsFragment(this, windowManager, preview, mime != null ? mime : "", file, fileName, file.length(), null));
        preview.findViewById(R.id.siq_attachment_preview_close).setOnClickListener(new DismissViewClickListener(windowManager, preview));
        windowManager.addView(preview, new WindowManager.LayoutParams());
        previewView = preview;
    }

    /** Sends a picked picture as the visitor's image message (type 3). */
    public void uploadFile(File file, String fileName, String mime, long size) throws IOException {
        sendAttachment(new FileInputStream(file), fileName, mime, size, 3, false);
    }

    /** Sends any other picked file from its stream as the visitor's file message (type 5). */
    public void uploadStream(String fileName, String mime, InputStream is, long size, boolean appLogs) throws IOException {
        sendAttachment(is, fileName, mime, size, 5, appLogs);
    }

    /**
     * Keeps the file in the chat's files under the message's time, stores the visitor's message for it (sending) and
     * starts its upload to the chat's conversation.
     */
    private void sendAttachment(InputStream in, String fileName, String mime, long size, int type, boolean appLogs) throws IOException {
        ChatSession chat = ChatUtils.getChat(chatId);
        if (chat == null) {
            in.close();
            return;
        }
        long time = System.currentTimeMillis();
        File kept = FileUtils.getFile(FileUtils.buildFilePath(fileName, time));
        copy(in, kept);
        ChatRecord record = visitorRecord(chat, time, type);
        record.id = -1;
        record.meta = new ItemMeta(mime, null, size, fileName, kept.getAbsolutePath(), time);
        ChatProvider.saveMessage(ChatApp.LiveChatSdkHolder.context.getContentResolver(), record, false);
        refresh();
        RequestTracker.getInstance().startTaskOnce(kept.getAbsolutePath(), chat, record, appLogs);
    }

    /** The picked content's name as its provider gives it, else its path's last part. */
    private String displayName(Uri uri) {
        try (Cursor cursor = requireContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LiveChatUtil.log(e);
        }
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : String.valueOf(System.currentTimeMillis());
    }

    private static void copy(InputStream in, File to) throws IOException {
        try (InputStream source = in; OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = source.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // without a chat id the screen shows the chat the chat screen prepares under "temp_chid"
        chatId = getArguments() != null ? getArguments().getString("chid", "temp_chid") : "temp_chid";
        LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).registerReceiver(chatReceiver, new IntentFilter("receivelivechat"));
        refresh();
        // what the service holds of the chat (the operator's messages) comes with the visitor's transcript
        TranscriptFetchThread transcript = new TranscriptFetchThread();
        transcript.chatId = chatId;
        transcript.chatFragment = this;
        transcript.conversationOnly = true;
        transcript.start();
    }

    @Override
    public void onDestroyView() {
        LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).unregisterReceiver(chatReceiver);
        if (previewView != null && previewView.isAttachedToWindow()) {
            requireActivity().getWindowManager().removeViewImmediate(previewView);
        }
        previewView = null;
        if (adapter != null && adapter.cursor != null) {
            adapter.cursor.close();
            adapter.cursor = null;
        }
        super.onDestroyView();
    }

    /** Reads the chat and its messages again (newest first: the list is laid out from the bottom). */
    @Override
    public void refresh() {
        if (chatId == null || adapter == null) {
            return;
        }
        setSession(ChatUtils.getChat(chatId));
        Cursor cursor = ChatApp.LiveChatSdkHolder.context.getContentResolver().query(ZohoLDContract.ChatMessage.contenturi, null,
                ZohoLDContract.MessageColumns.CHATID + "=?", new String[]{chatId}, ZohoLDContract.MessageColumns.STIME + " DESC");
        Cursor old = adapter.cursor;
        adapter.cursor = cursor;
        adapter.chatInfo = session;
        adapter.notifyDataSetChanged();
        if (old != null && old != cursor) {
            old.close();
        }
        binding.progressBar.setVisibility(View.GONE);
    }

    public final void setSession(ChatSession chat) {
        session = chat;
        chatSession = chat;
        chatInfo = chat;
        chatState = chat;
    }

    /** Sends the visitor's text into the chat, with the answered card's values as its meta. */
    public void sendMessage(String text, Hashtable meta) {
        if (session == null) {
            return;
        }
        ChatRecord record = visitorRecord(session, System.currentTimeMillis(), 1);
        record.text = text;
        record.respondedValue = meta;
        sendMessage(session, record, false);
    }

    /** The visitor's new message of the type in the chat, sending, timed and named by its time. */
    private static ChatRecord visitorRecord(ChatSession chat, long time, int type) {
        ChatRecord record = new ChatRecord();
        record.chatId = chat.chatId;
        record.convId = chat.conversationId;
        // the visitor's own messages carry a "$" sender (the adapter puts them on the right)
        record.sender = "$" + ChatUtils.getVisitorId();
        record.displayName = LiveChatUtil.getVisitorName();
        record.msgId = String.valueOf(time);
        record.sendTime = time;
        record.createdTime = time;
        record.type = type;
        record.status = ZohoLDContract.MSGSTATUS.SENDING.value();
        return record;
    }

    /** Stores the record in the chat and posts it to the chat's conversation. */
    public void sendMessage(ChatSession chat, ChatRecord record, boolean notify) {
        ChatProvider.saveMessage(ChatApp.LiveChatSdkHolder.context.getContentResolver(), record, notify);
        refresh();
        // the conversation the chat has now: the service may have started it again since the chat was read
        ChatSession stored = ChatUtils.getChat(chat.chatId);
        new MessageSender(chat.chatId, record, record.respondedValue, stored != null ? stored.conversationId : chat.conversationId).start();
    }

    /** The app's logs went out as a file message (or could not be written): the list shows the result. */
    public void onLogExportFinished() {
        refresh();
    }

    /** A selection card's answer: the picked value as the text, the selection as its meta. */
    public void onSubmit(String text, Hashtable meta) {
        sendMessage(text, meta);
    }

    /** A card's action on the element at the position: the same answer as a picked product. */
    public void U0(ChatRecord record, int position) {
        onProductSelected(record, position);
    }

    /** Starts the chat's conversation again with the visitor's text as its question. */
    public void startNewChat(String chatId, String visitorId, String text) {
        ChatSession chat = ChatUtils.getChat(chatId);
        if (chat == null) {
            return;
        }
        chat.question = text;
        ConversationStarter starter = new ConversationStarter(ChatUtils.getAppKey(), ChatUtils.getAccessKey(), new ValueSupplier());
        starter.chat = chat;
        starter.start();
    }

    public void sendOption(String text, Hashtable meta) {
        sendMessage(text, meta);
    }

    public void sendOfflineMessage(String text) {
        sendMessage(text, null);
    }

    /** A card answered with a value table: its value is what the visitor says. */
    public void onVisitorMessage(Hashtable<String, String> response) {
        sendMessage(response.get("value"), response);
    }

    public void onCalendarResult(String label, Hashtable result) {
        sendMessage(label, result);
    }

    /** The slot picked in the time-slot picker: its text is the answer, the slot its meta. */
    public void sendSlotValue(String label, Hashtable result) {
        sendMessage(label, result);
    }

    /** The visitor picked a product of a product card: its title goes back as the answer. */
    public void onProductSelected(ChatRecord record, int position) {
        RichMessage meta = record.msgMeta;
        if (meta == null || meta.displayCard == null || meta.displayCard.elements == null || position < 0
                || position >= meta.displayCard.elements.size()) {
            return;
        }
        Hashtable product = (Hashtable) meta.displayCard.elements.get(position);
        Hashtable<String, Object> answer = new Hashtable<>();
        answer.put("type", "product");
        answer.put("value", product);
        sendMessage(ChatUtils.asString(product.get("title")), answer);
    }

    public void clearInput() {
        if (binding != null) {
            binding.messageInput.setText("");
        }
    }

    public static void setMessageText(EditText input, String text) {
        input.setText(text);
        input.setSelection(input.getText().length());
    }

    public void showSendingState() {
        if (binding != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /** Opens a downloaded chat file in the app the system offers for its type. */
    public void openFile(File file) {
        Uri uri = app.ui3.FileUtils.getFileProviderUri(file);
        if (uri == null) {
            return;
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.livechat_common_nointernet, Toast.LENGTH_SHORT).show();
        }
    }

    public void openVideo(File file) {
        openFile(file);
    }

    /** A card's picture opens full screen in the card image viewer, titled with its sender and time. */
    public void onCardImageClick(ChatRecord record) {
        RichMessage meta = record.msgMeta;
        if (meta != null && meta.displayCard != null && meta.displayCard.image != null && getContext() != null) {
            Intent intent = new Intent(getContext(), com.zoho.livechat.android.ViewBotCardImageActivity.class);
            intent.putExtra(com.zoho.livechat.android.constants.SalesIQConstants.ChatImage.IMAGEURI, meta.displayCard.image);
            intent.putExtra(com.zoho.livechat.android.constants.SalesIQConstants.ChatImage.IMAGEDNAME, record.displayName);
            intent.putExtra(com.zoho.livechat.android.constants.SalesIQConstants.ChatImage.IMAGETIME, record.sendTime);
            startActivity(intent);
        }
    }

    public void openImagePreview(ChatRecord record) {
        onCardImageClick(record);
    }

    public void onImageClicked(ChatRecord record) {
        onCardImageClick(record);
    }

    public void onReplyClicked(ChatRecord record) {
        onCardImageClick(record);
    }

    public void T0(ChatRecord record) {
        onCardImageClick(record);
    }

    public void B0(String text, Hashtable meta) {
        sendMessage(text, meta);
    }

    public void b1(String text, Hashtable meta) {
        sendMessage(text, meta);
    }

    /** A long press copies the message's text. */
    public void onMessageLongClick(ChatRecord record) {
        if (record.text == null || getActivity() == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(record.text, record.text));
        Toast.makeText(getContext(), R.string.livechat_messages_action_copy_success, Toast.LENGTH_SHORT).show();
    }

    public void onMessageLongClicked(ChatRecord record) {
        onMessageLongClick(record);
    }
}
