package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import views.textViewUtils.RobotoLightTextView;

/**
 * Views of the trip's transactions page (its reports and advance payments), found by the fragment
 * that inflates the page.
 */
public final class TripTransactionsBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatButton createReport;
    @NonNull
    public final LoadingSpinnerBinding progress;
    @NonNull
    public final AppCompatButton recordAdvance;
    @NonNull
    public final RobotoLightTextView advanceEmptyView;
    @NonNull
    public final LinearLayout advanceHolder;
    @NonNull
    public final LinearLayout advancePaymentsView;
    @NonNull
    public final RobotoLightTextView expenseEmptyView;
    @NonNull
    public final LinearLayout expenseHolder;
    @NonNull
    public final LinearLayout expenseReports;

    public TripTransactionsBinding(@NonNull LinearLayout root, @NonNull AppCompatButton createReport,
            @NonNull LoadingSpinnerBinding progress, @NonNull AppCompatButton recordAdvance,
            @NonNull RobotoLightTextView advanceEmptyView, @NonNull LinearLayout advanceHolder,
            @NonNull LinearLayout advancePaymentsView, @NonNull RobotoLightTextView expenseEmptyView,
            @NonNull LinearLayout expenseHolder, @NonNull LinearLayout expenseReports) {
        this.root = root;
        this.createReport = createReport;
        this.progress = progress;
        this.recordAdvance = recordAdvance;
        this.advanceEmptyView = advanceEmptyView;
        this.advanceHolder = advanceHolder;
        this.advancePaymentsView = advancePaymentsView;
        this.expenseEmptyView = expenseEmptyView;
        this.expenseHolder = expenseHolder;
        this.expenseReports = expenseReports;
    }
}
