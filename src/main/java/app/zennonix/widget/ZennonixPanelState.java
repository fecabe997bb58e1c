package app.zennonix.widget;

import tracking.TrackingMode;

/**
 * State of an Zennonix panel: a code, readiness, an active flag and a tracking listener.
 */
public interface ZennonixPanelState {
    int getCode();

    boolean isReady();

    void setListener(TrackingMode listener);

    TrackingMode getListener();

    boolean isActive();

    void setActive(boolean active);

    boolean isEnabled();
}
