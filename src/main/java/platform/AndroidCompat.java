package platform;

import kotlin.internal.PlatformImplementations;

public final class AndroidCompat extends PlatformImplementations {

    // Reads the Android SDK level by reflection; null when unavailable or not positive
    public static final class SdkVersion {
        public static final Integer SDK_INT;

        static {
            Integer i = null;
            Integer local = null;
            Integer access = null;
            try {
                Object value = Class.forName("android.os.Build$VERSION")
                        .getField("SDK_INT")
                        .get(null);
                if (value instanceof Integer) {
                    access = (Integer) value;
                }
            } catch (Throwable ignored) {
                // e.g. ClassNotFoundException on non-Android platforms
            }
            local = access;
            // A zero or negative reported level is treated the same as an unavailable one.
            i = (local != null && local > 0) ? local : null;
            SDK_INT = i;
        }
    }
}
