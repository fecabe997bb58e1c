package app.card.ui;

/**
 * Holds composable lambdas that are built once, each tied to a fixed key so the composer can
 * recognise it across recompositions.
 */
public final class CardListComposables {

    public static final g3.a_2 bottomSpacerItem;
    public static final g3.a_2 fabIcon;

    public static final g3.a_2 requestCardPolicyItem;

    public static final g3.a_2 requestDirectlyItem;

    public static final g3.a_2 virtualCardSection;

    static {
        FabIconContent fabIconContent = FabIconContent.INSTANCE;
        // Each key must stay unique among these lambdas and stable between builds, or remembered
        // state would attach to the wrong content.
        fabIcon = new g3.a_2(fabIconContent, 1908689228, false);
        BottomSpacerItem bottomSpacerItemContent = BottomSpacerItem.INSTANCE;
        bottomSpacerItem = new g3.a_2(bottomSpacerItemContent, -223708910, false);
        RequestDirectlyItem requestDirectlyItemContent = RequestDirectlyItem.INSTANCE;
        requestDirectlyItem = new g3.a_2(requestDirectlyItemContent, 917929781, false);
        VirtualCardSection virtualCardSectionContent = VirtualCardSection.INSTANCE;
        virtualCardSection = new g3.a_2(virtualCardSectionContent, 603121701, false);
        RequestCardPolicyItem requestCardPolicyItemContent = RequestCardPolicyItem.INSTANCE;
        requestCardPolicyItem = new g3.a_2(requestCardPolicyItemContent, -165616198, false);
    }
}
