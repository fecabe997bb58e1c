/*
 * Lets one class render two different composables from three untyped slots, chosen by classId. An
 * id of 0 calls CardTransactionListScreenKt.ExcludeReasonBottomSheet with a view model, a
 * CardUiState and a String. Any other id calls PermissionsUi.Content with an AppCoupler, a st.a_2
 * callback and a ResultCallback. The slots must hold the types the chosen id casts to, or B throws
 * ClassCastException.
 */
package app.card.ui;

import app.callback.ResultCallback;
import coupler.AppCoupler;
import app.permissions.PermissionsUi;

import card.ui.state.CardUiState;
import card.ui.state.CardViewModel;

public final class SwitchableComposable implements st.p_2 {
    public final int classId;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int changedFlags;

    /**
     * id comes last among the parameters but selects the branch; primary, secondary and tertiary
     * keep the caller's order.
     */
    public SwitchableComposable(Object primary, Object secondary, Object tertiary, int changedFlags, int id) {
        this.classId = id;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        int id = this.classId;
        y2.j_2 composer = (y2.j_2) obj;
        Integer integer = (Integer) obj2;
        // Any id other than 0, negatives included, takes the permissions branch.
        switch (id) {
            case 0:
                {
                    integer.intValue();
                    CardViewModel viewModel = (CardViewModel) this.primary;
                    tt.l_2.g(viewModel, "$viewModel");
                    CardUiState uiData = (CardUiState) this.secondary;
                    tt.l_2.g(uiData, "$uiData");
                    // Both branches OR the flags with 1 before e_2.c, so 4 becomes 5 and 5 stays
                    // 5.
                    int flags = com.google.android.material.internal.e_2.c(this.changedFlags | 1);
                    CardTransactionListScreenKt.ExcludeReasonBottomSheet(viewModel, uiData, (String) this.tertiary, composer,
                            flags);
                    return dt.u_2.a;
                }
            default:
                {
                    // A null second argument throws NullPointerException here, as intValue() does
                    // in the first branch.
                    integer.getClass();
                    AppCoupler appCoupler = (AppCoupler) this.primary;
                    tt.l_2.g(appCoupler, "$appCoupler");
                    st.a_2 onCompleted = (st.a_2) this.secondary;
                    tt.l_2.g(onCompleted, "$onCompleted");
                    int flags = com.google.android.material.internal.e_2.c(this.changedFlags | 1);
                    PermissionsUi.Content(appCoupler, onCompleted, (ResultCallback) this.tertiary, composer, flags);
                    return dt.u_2.a;
                }
        }
    }
}
