package app.permissions;

/**
 * Holds shared, single-instance composable lambdas for the what's-new screen.
 */
public final class WhatsNewContents {
    public static final g3.a_2 enableMileageButton;
    public static final g3.a_2 whatsNewItems = new g3.a_2(WhatsNewItemContent.INSTANCE, -864256896, false);

    static {
        enableMileageButton = new g3.a_2(EnableMileageButtonContent.INSTANCE, -555129211, false);
    }
}
