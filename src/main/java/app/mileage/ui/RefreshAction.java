package app.mileage.ui;

/**
 * Bound reference that calls clearError on the receiver s, which must be a WorkHourViewModel.
 */
public final class RefreshAction extends tt.k_2 implements st.Function0 {
    public RefreshAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        ((mileage.viewmodel.WorkHourViewModel) s).clearError();
        return dt.Unit.a;
    }
}
