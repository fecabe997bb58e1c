/*
 * Dispatches clicks from several screens by action code: logging out from settings after closing
 * its dialog, opening a GPS route viewer, showing a tax-treatment bottom sheet on the expense
 * form, scrolling a report list to its end, and choosing bus as the trip travel mode. Each branch
 * casts the stored target to its own screen type, so a listener must be built with a code and
 * object that belong together. Every action value without its own case, including 1 and 2, runs
 * the trip-itinerary branch.
 */
package app.listeners2;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.record.RecordExpense;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AttendeesSplitBinding;
import app.binding.RecyclerBinding;

import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;

import app.ui.AddDelegateFragment;

import app.expense.listeners.ExpenseDetailsPagerFragment;

import java.util.ArrayList;

import app.report.listeners.ExpenseReportListFragment;

import kotlin.jvm.internal.Intrinsics;

import settings.Settings;

import app.trips.TripItineraryFragment;

import app.di2.StringViewModel;

public final class ExpenseActionClickListener implements View.OnClickListener {
    // Selects which action onClick performs on the target.
    public final int action;
    /**
     * Cast in onClick to the type required by the action code; onClick never reads its view
     * argument.
     */
    public final Object target;

    public ExpenseActionClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                int i = Settings.DEFAULT_VALUE;
                Settings settings = (Settings) obj;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                androidx.appcompat.app.AppCompatDialog alertDialog = settings.dialog;
                if (alertDialog != null) {
                    // A null dialog is skipped; logout runs either way.
                    alertDialog.dismiss();
                }
                settings.logout();
                return;
            case 3:
                ExpenseDetailsPagerFragment expenseDetailsPagerFragment = (ExpenseDetailsPagerFragment) obj;
                Intrinsics.checkNotNullParameter(expenseDetailsPagerFragment, "this$0");
                expenseDetailsPagerFragment.openGpsRouteViewer();
                return;
            case 4:
                int i3 = RecordExpense.REQUEST_CODE_FIELD;
                BaseRecordExpense baseRecordExpense = (RecordExpense) obj;
                Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
                // Sheet 1028 lists the edition's tax treatments, as the form's other treatment selector does.
                baseRecordExpense.showBottomSheet(1028, (ArrayList) baseRecordExpense.getState().getTaxTreatments());
                return;
            case 5:
                ExpenseReportListFragment expenseReportListFragment = (ExpenseReportListFragment) obj;
                Intrinsics.checkNotNullParameter(expenseReportListFragment, "this$0");
                // The app-bar request goes out through the view model's LiveData for its observers
                // to act on; it is set before the binding is checked, so it is sent even when this
                // branch then throws.
                expenseReportListFragment.getViewModel().valueLiveData.setValue("hide_app_bar");
                RecyclerBinding recyclerBinding = expenseReportListFragment.mBinding;
                if (recyclerBinding != null) {
                    RecyclerView recyclerView = recyclerBinding.recyclerView;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        RecyclerView.Adapter adapter = recyclerView.getAdapter();
                        // Scrolls to the last item: with 12 items the target is position 11.
                        // Without an adapter, position 1 is used, and an empty adapter gives -1.
                        layoutManager.scrollToPosition(adapter != null ? adapter.getItemCount() - 1 : 1);
                        return;
                    }
                    // No layout manager means no scroll, but the app-bar value has already been
                    // set.
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            default:
                TripItineraryFragment tripItineraryFragment = (TripItineraryFragment) obj;
                Intrinsics.checkNotNullParameter(tripItineraryFragment, "this$0");
                // Selection and view refresh both get the same "bus" value; changing one alone
                // would leave the chosen mode and the views out of step.
                tripItineraryFragment.selectTravelMode("bus");
                tripItineraryFragment.refreshTravelModeViews("bus");
                return;
        }
    }
}
