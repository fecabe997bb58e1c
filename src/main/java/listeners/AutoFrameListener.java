package listeners;

/**
 * Told by the scanner's camera views when a capture is triggered (the shutter, or the auto capture once the
 * document's edges hold still).
 */
public interface AutoFrameListener {
    void onCaptureTriggered();
}
