package app.permissions;

/**
 * Shared single-instance lambdas for the dialog buttons and the loading state, built once at class
 * load.
 */
public final class DialogButtonsHolder {
    public static final g3.a_2 cancelButton;
    public static final g3.a_2 dialogLoadingContent;
    public static final g3.a_2 proceedButton;

    static {
        dialogLoadingContent = new g3.a_2(DialogLoadingContent.INSTANCE, 697788091, false);
        cancelButton = new g3.a_2(CancelButtonContent.INSTANCE, -1750055623, false);
        proceedButton = new g3.a_2(ProceedButtonContent.INSTANCE, -1832389278, false);
    }
}
