/*
 * Handles the buttons of a dialog that offers to export collected log lines into the current chat.
 * On the positive button it joins the lines into one text and appends it to a file named from an
 * elapsed-time stamp. If that file ends up non-empty, it stores a local message record pointing at
 * the file through ChatProvider and passes the path, session and record to RequestTracker. The
 * same stamp serves as part of the file name, as the local message id and as both timestamps of
 * the record. Exceptions are swallowed, and either way the fragment is told the export finished
 * and the dialog is dismissed. The negative button only dismisses.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.ContentResolver;
import android.content.DialogInterface;

import app.chat.AppState;
import app.chat.ChatUtils;
import app.chat.FileUtils;
import app.chat.RequestTracker;
import app.chat2.ChatApp;
import app.chat3.ChatHelper;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import com.zoho.livechat.android.provider.ChatProvider;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;

public final class LogExportClickListener implements DialogInterface.OnClickListener {

    public final ChatFragment chatFragment;
    /**
     * This is a raw list, and each element is cast to String when read. A non-String element
     * therefore throws and lands in the outer catch.
     */
    public final ArrayList logLines;

    public LogExportClickListener(ChatFragment chatFragment, ArrayList logLines) {
        this.chatFragment = chatFragment;
        this.logLines = logLines;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE; a neutral press does
        // nothing.
        if (i == -1) {
            ChatFragment chatFragment = this.chatFragment;
            ChatSession chatSession = chatFragment.chatSession;
            String chatId = chatSession.chatId;
            String zuid = chatSession.conversationId;
            ArrayList appendLines = this.logLines;
            try {
                long time = ChatHelper.getElapsedTime();
                StringBuilder log = new StringBuilder();
                Iterator it = appendLines.iterator();
                while (it.hasNext()) {
                    String logLine = (String) it.next();
                    // Lines are appended with no separator, so any line breaks must already be
                    // inside the elements.
                    log.append(logLine);
                }
                // An empty list, or one holding only empty strings, writes no file and inserts no
                // message.
                if (log.length() > 0) {
                    String fileName = "app_logs.txt";

                    String filePath = FileUtils.buildFilePath(fileName, time);
                    File file = FileUtils.getFile(filePath);
                    try {
                        file.createNewFile();
                        // FileWriter opens in append mode, so the text goes after whatever the
                        // file already holds, followed by one newline.
                        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file, true));
                        try {
                            bufferedWriter.append(log);
                            bufferedWriter.newLine();
                        } finally {
                            bufferedWriter.close();
                        }
                    } catch (Exception e) {
                        // Deleting the file on a write failure leaves its length at 0, so the
                        // check below skips creating a message for a partial file.
                        file.delete();
                        ThreadPoolExecutor executor = ChatUtils.executor;
                        boolean running = AppState.isRunning;
                    }

                    if (file.length() > 0) {
                        ContentResolver contentResolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
                        ItemMeta itemMeta = new ItemMeta("text/plain", null, file.length(),
                                fileName, file.getAbsolutePath(), time);

                        String mid = ChatUtils.getMid();
                        String did = ChatUtils.getDid(true);
                        String chatIdLocal = "" + time;
                        ChatRecord record = new ChatRecord();
                        record.id = -1;
                        record.chatId = chatId;
                        record.convId = zuid;
                        record.sender = mid;
                        record.displayName = did;
                        record.msgId = chatIdLocal;
                        record.createdTime = time;
                        record.sendTime = time;
                        record.status = 4;
                        record.text = null;
                        record.type = 5;
                        record.isBot = false;
                        record.respondedValue = null;
                        record.meta = itemMeta;
                        record.msgMeta = null;
                        ChatProvider.insertMessage(contentResolver, record);
                        // The session is looked up again by chatId instead of reusing the
                        // fragment's session object.
                        ChatSession chatSession1 = ChatUtils.getChatSession(chatId);
                        // The task is keyed by the file's absolute path and receives the freshly
                        // inserted record.
                        RequestTracker.getInstance().startTaskOnce(file.getAbsolutePath(), chatSession1, record, true);
                    }
                }
            } catch (Exception e) {
                ThreadPoolExecutor executor = ChatUtils.executor;
                boolean running = AppState.isRunning;
            }
            // This runs after a successful export and after a caught failure alike.
            chatFragment.onLogExportFinished();
            dialogInterface.dismiss();
        } else if (i == -2) {
            dialogInterface.dismiss();
        }
    }
}
