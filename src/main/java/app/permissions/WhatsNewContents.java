/*
 * Holds the composable lambdas for the what's-new screen: the item content from
 * WhatsNewItemContent and the enable-mileage button label. Each is created once when the class
 * loads.
 */
package app.permissions;

public final class WhatsNewContents {
    public static final androidx.compose.runtime.internal.ComposableLambda enableMileageButton;
    public static final androidx.compose.runtime.internal.ComposableLambda whatsNewItems = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-864256896, false, WhatsNewItemContent.INSTANCE);

    static {
        enableMileageButton = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-555129211, false, EnableMileageButtonContent.INSTANCE);
    }
}
