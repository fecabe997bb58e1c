package config;

import android.content.Context;

/**
 * One captured camera frame on its way to the frame listeners: the picture, the id the capture is
 * known by, its rotation in degrees and the application context.
 */
public final class CapturedFrame<T> {
    public final T bitmap;
    public Long imageId;
    public int rotation;
    public Context context;

    public CapturedFrame(T bitmap) {
        this.bitmap = bitmap;
    }
}
