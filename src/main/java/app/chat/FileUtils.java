package app.chat;

import java.io.File;

import app.chat2.ChatApp;

/**
 * Where the chat keeps the files of its messages (attachments, voice messages, exported logs): one
 * folder in the app's files, each file named by its message's time and its own name, so two files
 * of the same name from different messages stay apart.
 */
public final class FileUtils {

    /** The stored name of a message's file: the message time, then the file's own name. */
    public static String buildFilePath(String fileName, long time) {
        return time + "_" + fileName;
    }

    /** The file under the chat's folder, which is made when missing. */
    public static File getFile(String path) {
        File folder = new File(ChatApp.LiveChatSdkHolder.context.getFilesDir(), "chat_files");
        folder.mkdirs();
        return new File(folder, path);
    }
}
