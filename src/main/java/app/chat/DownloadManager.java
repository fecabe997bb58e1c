package app.chat;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

import app.callbacks.PlaybackListener;

/**
 * Downloads the files of chat messages (images, voice messages, attachments) into the chat's file
 * store, one thread a file, keyed by the file's URL. The row showing a file listens under its URL:
 * it hears the progress in percent, onStop when the file is complete and onPause when the download
 * was cancelled or failed (the partial file is then removed).
 */
public final class DownloadManager {
    private static DownloadManager instance;

    /** URLs downloading now. */
    public final ArrayList<String> pendingKeys = new ArrayList<>();
    public final Hashtable<String, PlaybackListener> listeners = new Hashtable<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /** Starts downloading url into the stored file path; size is the file's length in bytes. */
    public void download(final long size, final String url, final String path) {
        synchronized (pendingKeys) {
            if (pendingKeys.contains(url)) {
                return;
            }
            pendingKeys.add(url);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = FileUtils.getFile(path);
                boolean complete = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    ChatUtils.applyHeaders(connection);
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1 && isPending(url)) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (size > 0) {
                                report(url, (int) (done * 100 / size));
                            }
                        }
                    }
                    complete = isPending(url);
                } catch (Exception e) {
                    ChatUtils.log(e);
                }
                synchronized (pendingKeys) {
                    pendingKeys.remove(url);
                }
                if (!complete) {
                    file.delete();
                }
                finish(url, complete);
            }
        }).start();
    }

    /** Stops the download of url; its row hears onPause. */
    public void cancel(String url) {
        synchronized (pendingKeys) {
            pendingKeys.remove(url);
        }
    }

    private boolean isPending(String url) {
        synchronized (pendingKeys) {
            return pendingKeys.contains(url);
        }
    }

    private void report(final String url, final int progress) {
        final PlaybackListener listener = listeners.get(url);
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onStateChanged(progress);
                }
            });
        }
    }

    private void finish(final String url, final boolean complete) {
        final PlaybackListener listener = listeners.remove(url);
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (complete) {
                        listener.onStop();
                    } else {
                        listener.onPause();
                    }
                }
            });
        }
    }
}
