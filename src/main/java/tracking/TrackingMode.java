/*
 * Tracking options for usage and crash data, each with an integer code.
 */
package tracking;

public enum TrackingMode {
    USAGE_AND_CRASH_TRACKING_WITH_PII(1),
    USAGE_AND_CRASH_TRACKING_WITHOUT_PII(4),
    ONLY_USAGE_TRACKING_WITH_PII(2),
    ONLY_USAGE_TRACKING_WITHOUT_PII(5),
    ONLY_CRASH_TRACKING_WITH_PII(3),
    ONLY_CRASH_TRACKING_WITHOUT_PII(6),
    /**
     * NO_TRACKING and UNKNOWN share code -1.
     */
    NO_TRACKING(-1),
    UNKNOWN(-1);

    public final int code;

    TrackingMode(int code) {
        this.code = code;
    }
}
