/*
 * Builds four composable lambdas with no state once, in the static initializer, and shares them
 * under two sets of names, so every use reads the same instance and none is made per composition.
 * The four wrapped bodies are the close icon, the done text and the two mode-switch icons.
 */
package app.datefilter;

import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableSingletons {
    public static final ComposableLambda closeIconLambda;
    public static final ComposableLambda doneButtonLambda;
    public static final ComposableLambda switchToCalendarModeLambda;
    public static final ComposableLambda switchToInputModeLambda;

    /** The same lambdas under the names the date filter section reads: the mode toggle's icon in picker and input mode, the close and done buttons. */
    public static final ComposableLambda pickerModeButtonContent;
    public static final ComposableLambda inputModeButtonContent;
    public static final ComposableLambda navigationButtonContent;
    public static final ComposableLambda confirmButtonContent;

    public ComposableSingletons() {
    }

    static {
        CloseIconContent closeIconContent = CloseIconContent.INSTANCE;
        // The key has to stay stable across builds; false means the lambda is not tracked for
        // changes, which suits a body with no captured values.
        closeIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2062076625, false, closeIconContent);
        DoneButtonText doneButtonText = DoneButtonText.INSTANCE;
        doneButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-323206513, false, doneButtonText);
        SwitchToInputModeIcon switchToInputModeIcon = SwitchToInputModeIcon.INSTANCE;
        switchToInputModeLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1942097682, false, switchToInputModeIcon);
        SwitchToCalendarModeIcon switchToCalendarModeIcon = SwitchToCalendarModeIcon.INSTANCE;
        switchToCalendarModeLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-898477833, false, switchToCalendarModeIcon);
        // These aliases must come after the lines that build the lambdas, because a static final
        // field cannot be read before it is assigned.
        pickerModeButtonContent = switchToInputModeLambda;
        inputModeButtonContent = switchToCalendarModeLambda;
        navigationButtonContent = closeIconLambda;
        confirmButtonContent = doneButtonLambda;
    }
}
