package com.zoho.zanalytics.corePackage;

/**
 * Process-wide flags the engine and the sync adapter read: whether the app is in the background, whether it was
 * just started, how many activities are started, and how many callers block background sync.
 */
public class AppFlags {
    public static boolean appBackgroundFlag = false;
    public static boolean appFirstStarted = false;
    public static int totalActivityCount = 0;
    public static int blockCount = 0;
}
