package com.zoho.applock;

/**
 * Layout styles for the settings screen.
 */
public enum SettingsViewType {
    /**
     * Line separated settings view.
     */
    LineSeparated,
    /**
     * Rounded card type settings view.
     */
    RoundedCard
}
