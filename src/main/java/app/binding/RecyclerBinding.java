package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Views of a report's expense list (layout expenses_list_screen_under_report_details); the list
 * fragment looks them up and builds this holder. Written from its caller.
 */
public final class RecyclerBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RobotoRegularTextView emptyView;
    @NonNull
    public final RobotoRegularTextView expenseCount;
    @NonNull
    public final LinearLayout expenseCountView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RobotoMediumTextView summaryButton;
    @NonNull
    public final LinearLayout uploadFailed;
    @NonNull
    public final RobotoRegularTextView uploadFailedTv;

    public RecyclerBinding(@NonNull LinearLayout root, @NonNull RobotoRegularTextView emptyView,
            @NonNull RobotoRegularTextView expenseCount, @NonNull LinearLayout expenseCountView,
            @NonNull RecyclerView recyclerView, @NonNull RobotoMediumTextView summaryButton,
            @NonNull LinearLayout uploadFailed, @NonNull RobotoRegularTextView uploadFailedTv) {
        this.root = root;
        this.emptyView = emptyView;
        this.expenseCount = expenseCount;
        this.expenseCountView = expenseCountView;
        this.recyclerView = recyclerView;
        this.summaryButton = summaryButton;
        this.uploadFailed = uploadFailed;
        this.uploadFailedTv = uploadFailedTv;
    }
}
