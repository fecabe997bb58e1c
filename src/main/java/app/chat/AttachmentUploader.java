/*
 * Uploads one chat attachment as a multipart/form-data POST on its own thread and records the
 * outcome in the stored message status. run opens the connection and looks up the file's content
 * type, then asks contentLength for the exact body size so it can set fixed-length streaming
 * before writeBody streams the text fields and the file. contentLength and partLength mirror, byte
 * for byte, what writeBody and writeFormField emit, so a change on one side has to be matched on
 * the other. The file and output streams live in fields so closeStreams can release them after
 * success, failure or cancellation.
 */
package app.chat;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;

import com.zoho.livechat.android.constants.UrlUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.FileNameMap;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.CharBuffer;
import java.util.concurrent.ThreadPoolExecutor;

import util.StreamUtils;
import app.chat2.ChatApp;
import app.chat3.UiUtils;
import app.chat4.ChatRecord;
import app.chat4.ChatSession;
import app.chat4.ItemMeta;
import broadcast.LocalBroadcast;

public final class AttachmentUploader extends Thread {

    public final String filePath;
    public final ChatRecord message;
    public final boolean appLogs;
    public final ItemMeta attachment;
    public final ChatSession session;
    /**
     * Sent as the user-agent header and built once per instance from the device model and OS
     * version.
     */
    public final String userAgent = "LiveDesk/1.1(" + UiUtils.getDeviceModel().trim() + ";" + UiUtils.getOsVersion().trim() + ")";
    /**
     * Taken from the clock at construction, so each uploader gets its own separator; the same
     * value goes into the Content-Type header and every part delimiter.
     */
    public final String boundary = "SwA" + Long.toString(System.currentTimeMillis()) + "SwA";
    /**
     * Stays null until run looks it up from the file name, so contentLength and writeBody must not
     * run before that lookup.
     */
    public String contentType;
    public final CharBuffer headerBuffer = CharBuffer.allocate(1024);
    /**
     * Opened by writeBody and cleared by closeStreams.
     */
    public FileInputStream fileStream = null;
    /**
     * Set by run from the connection; writeBody writes through it, and closeStreams flushes,
     * closes and clears it.
     */
    public OutputStream outputStream = null;

    /**
     * The attachment details come from the message's meta, so the message must carry one.
     */
    public AttachmentUploader(String filePath, ChatSession session, ChatRecord message, boolean appLogs) {
        this.filePath = filePath;
        this.message = message;
        this.appLogs = appLogs;
        this.session = session;
        this.attachment = message.meta;
    }

    public final int contentLength() {
        ChatRecord record = this.message;
        String sender = record.sender;
        String boundary = this.boundary;
        // Sums each text part that writeBody writes; a null value counts as zero, just as
        // writeFormField writes nothing for it.
        int length = partLength("client_message_id", record.msgId, boundary) + partLength("session_id", ChatUtils.getSessionId(), boundary) + partLength("sender", sender, boundary);
        int total = length + partLength("chid", record.chatId, boundary) + partLength("mod", "att", boundary) + partLength("msgid", record.msgId, boundary);
        // Counted only for app-log uploads, matching the conditional field in writeBody.
        if (this.appLogs) {
            total += partLength("filetype", "applogs", boundary);
        }
        int fieldsLength = total + partLength("sid", ChatUtils.getSessionId(), boundary) + partLength("visitorid", ChatUtils.getVisitorId(record.chatId), boundary) + partLength("dname", record.displayName, boundary);
        // Spaces become underscores here as in writeBody, so the counted and written file names
        // agree.
        String fileName = this.attachment.fileName.replace(' ', '_');
        String contentType = this.contentType;
        int fileHeaderLength = ("--" + boundary + "\r\n").length();
        try {
            // The file name line is measured in UTF-8 bytes because writeBody encodes it as UTF-8,
            // so a non-ASCII character counts as more than one byte.
            fileHeaderLength += ("content-disposition:form-data;name=\"file\";filename=\"" + fileName + "\"\r\n").getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException exception) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean logEnabled = LogConfig.enabled;
        }
        // 39 covers the fixed file-part lines: "Content-Transfer-Encoding: binary\r\n" (35), the
        // blank line (2) and the CRLF after the file data (2); run adds the file bytes themselves.
        return ("--" + boundary + "--").length() + ("Content-Type:" + contentType + "\r\n").length() + fileHeaderLength + 39 + fieldsLength;
    }

    /**
     * status is a 1-based index into MSGSTATUS, so 3 selects the third constant, and 0 or a value
     * past the end throws.
     */
    public final void updateStatus(int status, String msgId) {
        ContentResolver contentResolver = ChatApp.LiveChatSdkHolder.context.getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("STATUS", Integer.valueOf(com.zoho.livechat.android.provider.ZohoLDContract.MSGSTATUS.values()[status - 1].value()));
        // Updates every stored row whose MSGID matches, then broadcasts a refresh for the
        // session's chat so chat views reload.
        contentResolver.update(com.zoho.livechat.android.provider.ZohoLDContract.ChatMessage.contenturi, contentValues, "MSGID=?", new String[]{msgId});
        Intent intent = new Intent("receivelivechat");
        intent.putExtra("message", "refreshchat");
        intent.putExtra("chid", this.session.chatId);
        LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
    }

    /**
     * Writes the whole body: text fields, then the file part, then the closing delimiter; any
     * exception, including cancellation, propagates to run.
     */
    public final void writeBody() throws Exception {
        ChatRecord record = this.message;
        String msgId = record.msgId;
        OutputStream stream = this.outputStream;
        String boundary = this.boundary;
        writeFormField("client_message_id", msgId, stream, boundary);
        writeFormField("session_id", ChatUtils.getSessionId(), this.outputStream, boundary);
        writeFormField("sender", record.sender, this.outputStream, boundary);
        writeFormField("chid", record.chatId, this.outputStream, boundary);
        writeFormField("mod", "att", this.outputStream, boundary);
        writeFormField("msgid", record.msgId, this.outputStream, boundary);
        writeFormField("sid", ChatUtils.getSessionId(), this.outputStream, boundary);
        if (this.appLogs) {
            writeFormField("filetype", "applogs", this.outputStream, boundary);
        }
        writeFormField("visitorid", ChatUtils.getVisitorId(record.chatId), this.outputStream, boundary);
        writeFormField("dname", record.displayName, this.outputStream, boundary);
        String path = this.filePath;
        File file = new File(path);
        // Kept in the field rather than a local so closeStreams can close it if the copy loop
        // throws.
        this.fileStream = new FileInputStream(file);
        // Used only for progress thresholds; the Content-Length sent comes from run's own
        // file.length call.
        int fileLength = (int) file.length();
        String fileName = this.attachment.fileName.replace(' ', '_');
        FileInputStream input = this.fileStream;
        OutputStream output = this.outputStream;
        String contentType = this.contentType;
        output.write(("--" + boundary + "\r\n").getBytes());
        output.write(("content-disposition:form-data;name=\"file\";filename=\"" + fileName + "\"\r\n").getBytes("UTF-8"));
        output.write("Content-Transfer-Encoding: binary\r\n".getBytes());
        output.write(("Content-Type:" + contentType + "\r\n").getBytes());
        output.write("\r\n".getBytes());
        byte[] buffer = new byte[4096];
        // step counts 5% bands starting at 1, and no progress is posted while it is 1, so the
        // first update comes in the second band.
        int step = 1;
        boolean notified = false;
        int written = 0;
        while (true) {
            int read = input.read(buffer);
            if (read == -1) {
                break;
            }
            // Cancellation is checked once per 4096-byte chunk: when the path is no longer among
            // the tracker's pending keys, the upload aborts with an exception that run turns into
            // a failed status.
            if (!RequestTracker.getInstance().pendingKeys.contains(path)) {
                throw new Exception("upload cancelled");
            }
            output.write(buffer, 0, read);
            output.flush();
            written += read;
            // Post one progress update per 5% step of the file
            if (step != 1 && written <= (fileLength * step) / 20 && !notified) {
                // Progress goes to the main handler only while the tracker still caches an entry
                // for this path.
                if (RequestTracker.getInstance().cache.get(path) != null) {
                    ChatApp.LiveChatSdkHolder.handler.post(new UploadProgressTask(this, step));
                }
                notified = true;
                continue;
            }
            if (written >= (fileLength * step) / 20) {
                step++;
                notified = false;
            }
        }
        // This CRLF ends the file data and is part of the 39 counted in contentLength; the final
        // delimiter has no trailing CRLF.
        output.write("\r\n".getBytes());
        output.write(("--" + boundary + "--").getBytes());
        output.flush();
    }

    /**
     * Closes the input before the output and nulls each field, so a second call does nothing;
     * failures while closing are swallowed.
     */
    public final void closeStreams() {
        try {
            FileInputStream input = this.fileStream;
            if (input != null) {
                input.close();
                this.fileStream = null;
            }
            OutputStream output = this.outputStream;
            if (output != null) {
                output.flush();
                this.outputStream.close();
                this.outputStream = null;
            }
        } catch (Exception exception) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean logEnabled = LogConfig.enabled;
        }
    }

    /**
     * The header lines written here are what partLength's constants count.
     */
    public static void writeFormField(String name, String value, OutputStream stream, String boundary) throws IOException {
        if (value == null) {
            return; // a field without a value (the session id before the realtime channel gives one) is left out
        }
        stream.write(("--" + boundary + "\r\n").getBytes());
        stream.write(("content-disposition:form-data; name=\"" + name + "\"\r\n").getBytes());
        stream.write("Content-Type:text/plain;charset=UTF-8\r\n".getBytes());
        stream.write("Content-Transfer-Encoding: 8bit\r\n".getBytes());
        stream.write("\r\n".getBytes());
        stream.write(value.getBytes());
        stream.write("\r\n".getBytes());
        stream.flush();
    }

    // Length of one text part as written by writeFormField
    public static int partLength(String name, String value, String boundary) {
        if (value == null) {
            return 0;
        }
        // 74 is the fixed header tail: "Content-Type:text/plain;charset=UTF-8\r\n" (39),
        // "Content-Transfer-Encoding: 8bit\r\n" (33) and the blank line (2); the final 2 is the
        // CRLF after the value.
        return value.getBytes().length + ("content-disposition:form-data; name=\"" + name + "\"\r\n").length() + ("--" + boundary + "\r\n").length() + 74 + 2;
    }

    @Override
    public final void run() {
        try {
            boolean logEnabled = LogConfig.enabled;
            ChatRecord record = this.message;
            // Posts to the visitor conversation messages endpoint built from the screen name and
            // the session's conversation id.
            HttpURLConnection connection = (HttpURLConnection) new URL(UrlUtil.getServiceUrl() + String.format("/visitor/v2/%1$s/conversations/%2$s/messages", ChatUtils.getScreenName(), this.session.conversationId)).openConnection();
            connection.setRequestProperty("X-SIQ-Channel", "android");
            connection.setRequestProperty("X-Pex-Agent", UiUtils.getPexAgent());
            connection.setRequestProperty("X-Mobilisten-Version-Name", "4.3.3");
            connection.setRequestProperty("X-Mobilisten-Platform", ChatUtils.getPlatform());
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + this.boundary);
            connection.setRequestProperty("user-agent", this.userAgent);
            connection.setRequestProperty("Host", UrlUtil.getServerDomain());
            connection.setRequestProperty("Connection", "keep-alive");
            connection.setRequestProperty("Origin", UrlUtil.getServiceUrl());
            // The message gets status 3 before any bytes are sent.
            updateStatus(3, record.msgId);
            File file = new File(this.filePath);
            String name = file.getName();
            FileNameMap fileNameMap = URLConnection.getFileNameMap();
            // Guessed from the file name's extension; a null result is concatenated as the text
            // "null" both in the count and in the body, so the two still match.
            this.contentType = fileNameMap.getContentTypeFor(name);
            // The total is the counted multipart framing plus the raw file bytes, cast to int.
            String contentLengthValue = String.valueOf((int) (contentLength() + file.length()));
            CharBuffer charBuffer = this.headerBuffer;
            charBuffer.put("Content-Length");
            charBuffer.put(": ");
            charBuffer.put(contentLengthValue);
            charBuffer.put("\r\n");
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Fixed-length streaming requires writeBody to emit exactly this many bytes, which is
            // why contentLength must mirror it.
            connection.setFixedLengthStreamingMode(Integer.parseInt(contentLengthValue));
            this.outputStream = connection.getOutputStream();
            writeBody();
            // Only 204 counts as success; any other code sets status 7 and drains the error
            // stream.
            if (connection.getResponseCode() != 204) {
                updateStatus(7, record.msgId);
                StreamUtils.readStream(connection.getErrorStream());
                return;
            }
            StreamUtils.readStream(connection.getInputStream());
            updateStatus(5, record.msgId);
            // If the stored copy already has status 23, it is left alone; otherwise the in-memory
            // record is set to 20, saved, and a refresh is broadcast for its chat.
            if (ChatUtils.getMessage(record.msgId).status == 23) {
                return;
            }
            record.status = 20;
            com.zoho.livechat.android.provider.ChatProvider.updateMessage(ChatApp.LiveChatSdkHolder.context.getContentResolver(), record);
            Intent intent = new Intent("receivelivechat");
            intent.putExtra("message", "refreshchat");
            intent.putExtra("chid", record.chatId);
            LocalBroadcast.getInstance(ChatApp.LiveChatSdkHolder.context).sendBroadcast(intent);
        } catch (Exception exception) {
            // Any exception, including a cancellation from writeBody, sets status 7.
            updateStatus(7, this.message.msgId);
        } finally {
            // Streams are closed whether the upload succeeded, failed or was cancelled.
            closeStreams();
        }
    }
}
