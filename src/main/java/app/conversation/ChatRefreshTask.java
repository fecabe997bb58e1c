/*
 * Runnable that FeedbackSender posts to the shared handler after feedback is accepted.
 */
package app.conversation;

import app.chat2.ChatApp;

public final class ChatRefreshTask implements Runnable {
    @Override // java.lang.Runnable
    public final void run() {
        String str = ChatApp.Constants.TAG;
    }
}
