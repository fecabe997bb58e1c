/*
 * Holds five shared composable lambdas for the card screens, each wrapping a singleton content
 * object from this package in a ComposableLambdaImpl.
 */
package app.card.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardListComposables {

    public static final Function3 bottomSpacerItem;
    public static final Function2 fabIcon;

    public static final Function3 requestCardPolicyItem;

    public static final Function3 requestDirectlyItem;

    public static final Function3 virtualCardSection;

    static {
        FabIconContent fabIconContent = FabIconContent.INSTANCE;
        fabIcon = new ComposableLambdaImpl(1908689228, false, fabIconContent);
        BottomSpacerItem bottomSpacerItemContent = BottomSpacerItem.INSTANCE;
        bottomSpacerItem = new ComposableLambdaImpl(-223708910, false, bottomSpacerItemContent);
        RequestDirectlyItem requestDirectlyItemContent = RequestDirectlyItem.INSTANCE;
        requestDirectlyItem = new ComposableLambdaImpl(917929781, false, requestDirectlyItemContent);
        VirtualCardSection virtualCardSectionContent = VirtualCardSection.INSTANCE;
        virtualCardSection = new ComposableLambdaImpl(603121701, false, virtualCardSectionContent);
        RequestCardPolicyItem requestCardPolicyItemContent = RequestCardPolicyItem.INSTANCE;
        requestCardPolicyItem = new ComposableLambdaImpl(-165616198, false, requestCardPolicyItemContent);
    }
}
