package listeners;

/** Told by the scanner's camera views when the camera mode changes, so the screen applies its flash setting again. */
public interface FlashListener {
    void onFlashChanged();
}
