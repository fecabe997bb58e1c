package app.chat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

// Reads the recent logcat output and returns it split into chunks of at least 500 characters.
public final class LogcatReader {

    /** {@link #readLogcat()}, under the name the request-log row calls. */
    public static ArrayList<String> readLines() {
        return readLogcat();
    }

    // Executes the logcat command and collects its output in chunks.
    public static ArrayList<String> readLogcat() {
        ArrayList<String> chunks = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        Process pr = null;
        try {
            // Dumps the last 4000 lines of logcat.
            pr = Runtime.getRuntime().exec("logcat -d -v time -t 4000");
            // The process id is read but never used to filter lines; every line of the dump is
            // returned.
            int pid = android.os.Process.myPid();
            if (pid > 0) {
                // The process id marker is built but not used.
                String pidMarker = Integer.toString(pid) + "):";
            }
            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(pr.getInputStream()), 8192)) {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line + "\n");
                // Starts a new chunk once the current one reaches 500 characters.
                if (sb.length() >= 500) {
                    chunks.add(sb.toString());
                    sb = new StringBuilder();
                }
            }
            }
        } catch (Exception e) {
            ThreadPoolExecutor executor = ChatUtils.executor;
            boolean isRunning = AppState.isRunning;
        } finally {
            if (pr != null) {
                pr.destroy();
            }
        }
        // Adds the remaining accumulated chunk to the list.
        chunks.add(sb.toString());
        return chunks;
    }
}
