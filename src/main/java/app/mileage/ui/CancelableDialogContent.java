package app.mileage.ui;

/**
 * Restart lambda for the time-picker dialog. It replays the same title, callbacks and content.
 */
public final class CancelableDialogContent implements st.p_2 {
    public final String title;
    public final st.a_2 onCancel;
    public final st.a_2 onConfirm;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public final int changed;

    public CancelableDialogContent(String str, st.a_2 function0, st.a_2 function02, androidx.compose.runtime.internal.ComposableLambda composableLambda, int changedFlags) {
        this.title = str;
        this.onCancel = function0;
        this.onConfirm = function02;
        this.content = composableLambda;
        this.changed = changedFlags;
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        y2.j_2 composer = (y2.j_2) obj;
        st.a_2 onCancel = this.onCancel;
        // ORing in bit 1 forces the restarted call to recompose and not skip.
        WorkHourScreenKt.TimePickerDialog(this.title, onCancel, this.onConfirm, this.content, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
