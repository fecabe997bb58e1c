// Stands in for OpenCV's Android loader (the Android SDK's glue, not in the desktop OpenCV artifact the build uses,
// org.openpnp:opencv): loads that artifact's native library for the machine the app runs on.
package org.opencv.android;

public final class OpenCVLoader {
    private static boolean loaded;

    /** Loads the native library once; false when it can't be loaded here. */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable e) {
                loaded = false;
            }
        }
        return loaded;
    }
}
