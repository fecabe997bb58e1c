package app.scan2;

/**
 * Runnable posted to the UI thread by BitmapDecodeTask to reset the
 * capture state without delay.
 */
public final class ScanResetTask implements Runnable {
    public final ScanCameraView scanView;

    public ScanResetTask(ScanCameraView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void run() {
        scanView.scheduleReset(0);
    }
}
