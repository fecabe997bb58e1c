/*
 * Holds the card screens' composable slot contents as static singletons. When the class loads,
 * each stateless content class is wrapped once in a ComposableLambdaImpl, and three aliases expose
 * the date picker slots under other names. The wrappers are final and built only once, so every
 * caller gets the same lambda objects.
 */
package app.card.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class CardDialogComposables {

    static {
        // The blank finals can be assigned here, ahead of their declarations, because each is
        // assigned by simple name. Java requires every one of them to be assigned exactly once in
        // this block.
        ComposableLambdaImpl composableLambdaImpl =
                new ComposableLambdaImpl(-1935643410, false, OkButtonLabel.INSTANCE);
        okButtonContent = composableLambdaImpl;
        cancelButtonContent = new ComposableLambdaImpl(-1032722832, false, CancelButtonLabel.INSTANCE);
        selectDateTitleContent = new ComposableLambdaImpl(1806676468, false, SelectDateTitle.INSTANCE);

        // These three dropdown slots wrap separate classes, but all three draw the same down-arrow
        // drawable with the same arguments.
        dropdownArrowContent = new ComposableLambdaImpl(-819320139, false, DropdownArrowIcon.INSTANCE);
        dropdownArrowSecondContent = new ComposableLambdaImpl(-2059391474, false, DropdownArrowIconSecond.INSTANCE);
        dropdownArrowThirdContent = new ComposableLambdaImpl(315812669, false, DropdownArrowIconThird.INSTANCE);
        changeUserLabelContent =
                new ComposableLambdaImpl(1312235970, false, ChangeUserLabel.INSTANCE);
        notifyUserBoxContent =
                new ComposableLambdaImpl(99568107, false, NotifyUserBox.INSTANCE);
    }

    public static final ComposableLambdaImpl okButtonContent;

    public static final ComposableLambdaImpl cancelButtonContent;

    public static final ComposableLambdaImpl selectDateTitleContent;

    public static final ComposableLambdaImpl dropdownArrowContent;

    public static final ComposableLambdaImpl dropdownArrowSecondContent;

    public static final ComposableLambdaImpl dropdownArrowThirdContent;

    public static final ComposableLambdaImpl changeUserLabelContent;

    public static final ComposableLambdaImpl notifyUserBoxContent;

    /** The date picker dialog's confirm, dismiss and title slots, under the names the card screens read them by. */
    public static final kotlin.jvm.functions.Function3 confirmText = okButtonContent;

    /**
     * Field initializers run in textual order after the static block, so these aliases read
     * wrappers that are already assigned. confirmText and dismissText are typed only as Function3.
     */
    public static final kotlin.jvm.functions.Function3 dismissText = cancelButtonContent;

    public static final ComposableLambdaImpl titleContent = selectDateTitleContent;
}
