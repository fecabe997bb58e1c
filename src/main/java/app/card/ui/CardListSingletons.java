package app.card.ui;

import kotlin.jvm.functions.Function3;

/**
 * The fixed items of the matching-transactions list: the best-match header before the first
 * list, the possible-match header before the second and the bottom spacer after it.
 */
public final class CardListSingletons {
    public static final Function3 primaryHeader = BestMatchHeader.INSTANCE;
    public static final Function3 secondaryHeader = PossibleMatchHeader.INSTANCE;
    public static final Function3 listFooter = BottomSpacerItem.INSTANCE;
}
