package app.binding;

import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

/**
 * Views of the void advance form: amount, attachment, date, paid through, reason, reference and the
 * loading spinner; the fragment looks them up and builds this holder. Written from its caller.
 */
public final class AttachmentLayoutBinding2 {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AmountFieldBinding amount;
    @NonNull
    public final AttachmentBinding2 attachment;
    @NonNull
    public final DateBinding date;
    @NonNull
    public final PaidThroughBinding paidThrough;
    @NonNull
    public final NotesBinding notes;
    @NonNull
    public final ReferenceBinding reference;
    @NonNull
    public final LoadingSpinnerBinding loadingSpinner;
    @NonNull
    public final ScrollView scrollView;

    public AttachmentLayoutBinding2(@NonNull LinearLayout root, @NonNull AmountFieldBinding amount,
            @NonNull AttachmentBinding2 attachment, @NonNull DateBinding date, @NonNull PaidThroughBinding paidThrough,
            @NonNull NotesBinding notes, @NonNull ReferenceBinding reference,
            @NonNull LoadingSpinnerBinding loadingSpinner, @NonNull ScrollView scrollView) {
        this.root = root;
        this.amount = amount;
        this.attachment = attachment;
        this.date = date;
        this.paidThrough = paidThrough;
        this.notes = notes;
        this.reference = reference;
        this.loadingSpinner = loadingSpinner;
        this.scrollView = scrollView;
    }
}
