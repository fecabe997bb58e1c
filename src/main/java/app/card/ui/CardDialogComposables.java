package app.card.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared singleton composable lambdas for the card dialogs; the static keys must stay unique among
 * the lambdas here.
 */
public final class CardDialogComposables {

    static {
        // Tracking is off, since these lambdas capture no state and never change.
        ComposableLambdaImpl composableLambdaImpl =
                new ComposableLambdaImpl(OkButtonLabel.INSTANCE, -1935643410, false);
        okButtonContent = composableLambdaImpl;
        cancelButtonContent = new ComposableLambdaImpl(CancelButtonLabel.INSTANCE, -1032722832, false);
        selectDateTitleContent = new ComposableLambdaImpl(SelectDateTitle.INSTANCE, 1806676468, false);

        // The three arrow lambdas draw the same icon, but they are separate instances with
        // distinct keys.
        dropdownArrowContent = new ComposableLambdaImpl(DropdownArrowIcon.INSTANCE, -819320139, false);
        dropdownArrowSecondContent = new ComposableLambdaImpl(DropdownArrowIconSecond.INSTANCE, -2059391474, false);
        dropdownArrowThirdContent = new ComposableLambdaImpl(DropdownArrowIconThird.INSTANCE, 315812669, false);
        changeUserLabelContent =
                new ComposableLambdaImpl(ChangeUserLabel.INSTANCE, 1312235970, false);
        notifyUserBoxContent =
                new ComposableLambdaImpl(NotifyUserBox.INSTANCE, 99568107, false);
    }

    public static final ComposableLambdaImpl okButtonContent;

    public static final ComposableLambdaImpl cancelButtonContent;

    public static final ComposableLambdaImpl selectDateTitleContent;

    public static final ComposableLambdaImpl dropdownArrowContent;

    public static final ComposableLambdaImpl dropdownArrowSecondContent;

    public static final ComposableLambdaImpl dropdownArrowThirdContent;

    public static final ComposableLambdaImpl changeUserLabelContent;

    public static final ComposableLambdaImpl notifyUserBoxContent;

}
