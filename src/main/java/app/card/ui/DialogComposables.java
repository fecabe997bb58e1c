/*
 * Keeps four dialog content pieces as static fields: the disclaimer box, the okay and cancel
 * button labels, and the select-date title. Each field wraps one shared stateless instance in an
 * a_2, together with a fixed integer and false.
 */
package app.card.ui;

import g3.a_2;

public final class DialogComposables {
    public static final a_2 DISCLAIMER_BOX;
    public static final a_2 OKAY_BUTTON;
    public static final a_2 CANCEL_BUTTON;
    public static final a_2 SELECT_DATE_TITLE;

    static {
        DisclaimerBoxContent disclaimerBoxContent = DisclaimerBoxContent.INSTANCE;
        DISCLAIMER_BOX = new a_2(disclaimerBoxContent, -206694277, false);
        OkayButtonContent okayButtonContent = OkayButtonContent.INSTANCE;
        OKAY_BUTTON = new a_2(okayButtonContent, -2082199831, false);
        CancelButtonContent cancelButtonContent = CancelButtonContent.INSTANCE;
        CANCEL_BUTTON = new a_2(cancelButtonContent, 1190743147, false);
        SelectDateTitle selectDateTitle = SelectDateTitle.INSTANCE;
        SELECT_DATE_TITLE = new a_2(selectDateTitle, 1677291503, false);
    }
}
