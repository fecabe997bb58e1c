package ui.actions;

/**
 * What a two-button dialog reports back: the primary or the secondary button was chosen, or the
 * dialog went away without a choice (its page could not be shown).
 */
public interface ActionCallbacks {
    void onPrimaryAction();

    void onSecondaryAction();

    void onDismiss();
}
