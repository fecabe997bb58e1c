package app.callbacks;

/**
 * What a chat message row hands its taps to: the chat screen showing the row
 * (ChatFragment implements it; the rows cast it back to the fragment).
 */
public interface ChatCallback {
}
