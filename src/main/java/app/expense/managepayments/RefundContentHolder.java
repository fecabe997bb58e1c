package app.expense.managepayments;

/**
 * Holds one composable lambda built once at class load.
 */
public final class RefundContentHolder {
    public static final g3.a_2 refundItemContent;

    static {
        RefundItemContent content = RefundItemContent.INSTANCE;
        refundItemContent = new g3.a_2(content, 1502383393, false);
    }
}
