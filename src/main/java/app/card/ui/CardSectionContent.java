/*
 * B draws UserEnrollmentScreenKt.ResendOtpSection with the captured model and the composer it
 * receives, passing e_2.c of $$changed with the low bit set. The Integer argument is only touched
 * by getClass, which throws on null.
 */
package app.card.ui;

public final class CardSectionContent implements st.p_2 {
    public final app.advancepayment.ui.SheetActionRunnable $model;
    public final int $$changed;

    public CardSectionContent(app.advancepayment.ui.SheetActionRunnable model, int changed) {
        this.$model = model;
        this.$$changed = changed;
    }

    @Override
    public final Object B(Object o, Object o1) {
        y2.j_2 composer = (y2.j_2) o;
        ((Integer) o1).getClass();
        UserEnrollmentScreenKt.ResendOtpSection($model, composer, com.google.android.material.internal.e_2.c($$changed | 1));
        return dt.u_2.a;
    }
}
