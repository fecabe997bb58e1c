package executors;

import app.chat.tasks.ExecutorWrapper;

/** The chat's background queues: the messages the chat screen queues run here one after another. */
public final class AppExecutors {
    public static final ExecutorWrapper messages = new ExecutorWrapper();
}
