package zennonix.analytics;

/**
 * A listener the event tracker tells of each custom event before it records it (the name the
 * tracker's list is typed by).
 */
public interface OrgSetupView {
    void onEvent();
}
