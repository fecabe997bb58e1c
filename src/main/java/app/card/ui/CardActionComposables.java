/*
 * Builds five g3.a_2 values once, at class load, each wrapping one of the stateless content
 * singletons with its own fixed int key and false.
 */
package app.card.ui;

public final class CardActionComposables {

    public static final g3.a_2 viewAllLambda;

    public static final g3.a_2 activateCardLambda;

    public static final g3.a_2 contactSupportLambda;

    public static final g3.a_2 transactionsLambda;

    public static final g3.a_2 moreOptionsLambda;

    static {
        ViewAllLabel viewAllLabel = ViewAllLabel.INSTANCE;
        // Each wrapper gets a distinct key constant, and that constant stays tied to the one
        // content it wraps.
        viewAllLambda = new g3.a_2(viewAllLabel, -230439805, false);

        ActivateCardContent activateCardContent = ActivateCardContent.INSTANCE;
        // Wraps the no-message ActivateCardContent, so this field always draws the tick-icon
        // layout, never the message-and-button one.
        activateCardLambda = new g3.a_2(activateCardContent, 1631527503, false);

        ContactSupportContent contactSupportContent = ContactSupportContent.INSTANCE;
        contactSupportLambda = new g3.a_2(contactSupportContent, 1790327498, false);

        TransactionsContent transactionsContent = TransactionsContent.INSTANCE;
        transactionsLambda = new g3.a_2(transactionsContent, 1223901692, false);

        MoreOptionsContent moreOptionsContent = MoreOptionsContent.INSTANCE;
        moreOptionsLambda = new g3.a_2(moreOptionsContent, -1966199050, false);
    }
}
