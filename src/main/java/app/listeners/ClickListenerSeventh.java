/*
 * Routes a view click to one of several screens, choosing the branch by actionId and casting
 * target to that screen's type. Most branches hand off to a single screen method, such as
 * collapsing a bottom sheet or opening a delete dialog. The advance-payment branch builds a
 * rejection reason from the payment's comments and shows it in a warning dialog. The trip branch
 * records a tracking event and sets the selected tab before opening itinerary creation. The
 * travel-option branch sets a pair of toggle options on the screen's binding.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.organization.CreateOrganization;
import activities.purchaserequest.CreatePurchaseRequestActivity;
import activities.trip.detail.TripDetailsActivity;
import activities.trip.tripoption.TravelOptionSummaryViewActivity;
import advancepayment.details.AdvancePaymentDetailsFragment;
import app.binding.TravelOptionSummaryBinding;
import app.common.DialogHelper;
import app.ui3.ZennonixTracker;

import android.content.Context;
import android.view.View;

import com.zoho.zennonix.appupdates.AppUpdateDialog;
import com.zoho.zennonix.appupdates.AppUpdateHelper;
import com.zoho.expense.R;
import com.zoho.finance.model.comments.CommentDetails;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import model.AdvancePayment.Payment;

// Shared click listener; actionId selects which screen's handler runs on the target.
public final class ClickListenerSeventh implements View.OnClickListener {
    /**
     * Values 0 to 3, 6 and 7 each have a case. Any other value casts target to
     * TravelOptionSummaryViewActivity.
     */
    public final int actionId;
    /**
     * The screen object the chosen branch acts on; a null value throws at the check in that
     * branch.
     */
    public final Object target;

    public ClickListenerSeventh(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                int i = AdvancePaymentsDetailsActivity.initialValue;
                AdvancePaymentsDetailsActivity detailsActivity = (AdvancePaymentsDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
                detailsActivity.collapseBottomSheet();
                return;
            case 1:
                AdvancePaymentDetailsFragment paymentFragment = (AdvancePaymentDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                // Stays empty when no comment matches, so the dialog then opens with an empty
                // message.
                StringBuilder sb = new StringBuilder("");
                Payment payment = paymentFragment.payment;
                Iterator iterator = IteratorHelper.iterate("iterator(...)", payment != null ? payment.getComments() : null);
                // Take the comment of the first rejection made after submission or approval.
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                    CommentDetails commentDetails = (CommentDetails) next;
                    // Only one comment is appended because the break ends the loop; for example, a
                    // rejection after submission followed by a rejection after approval yields
                    // only the first one's text, and a rejection after any other status is
                    // skipped.
                    if (Intrinsics.areEqual(commentDetails.getApproval_status(), "rejected") && (Intrinsics.areEqual(commentDetails.getPrevious_status(), "submitted") || Intrinsics.areEqual(commentDetails.getPrevious_status(), "approved"))) {
                        sb.append(commentDetails.getComments());
                        break;
                    }
                }
                Context context = paymentFragment.getContext();
                // The dialog is shown only while the fragment has a context; otherwise the click
                // ends with nothing shown, though the comments were already scanned.
                if (context != null) {
                    String string = paymentFragment.getString(R.string.ze_rejected_reason_heading);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String sb2 = sb.toString();
                    Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                    String string2 = paymentFragment.requireResources().getString(R.string.ze_common_okay);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // The heading and button text come from resources while the body is the
                    // collected comment, and the returned dialog is shown at once.
                    DialogHelper.showCustomWarningDialog(context, string, sb2, string2, false, null, 48).show();
                    return;
                }
                return;
            case 2:
                int i2 = BaseRecordExpense.REQUEST_CODE;
                BaseRecordExpense recordExpense = (BaseRecordExpense) this.target;
                Intrinsics.checkNotNullParameter(recordExpense, "this$0");
                recordExpense.showSelectionList(1004);
                return;
            case 3:
                int i3 = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity expenseActivity = (ExpenseDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(expenseActivity, "this$0");
                expenseActivity.showDeleteDialog();
                return;
            case 6:
                int i5 = CreatePurchaseRequestActivity.DEFAULT_VALUE;
                CreatePurchaseRequestActivity purchaseActivity = (CreatePurchaseRequestActivity) this.target;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                purchaseActivity.closeBottomSheet();
                return;
            case 7:
                int i6 = TripDetailsActivity.DEFAULT_FLAGS;
                TripDetailsActivity tripActivity = (TripDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(tripActivity, "this$0");
                // The event is recorded before any screen state changes.
                ZennonixTracker.trackEvent("fab_flight_detail", "TRIP");
                // Set before openItineraryCreation is called, so that call runs with "flight"
                // already in place as the tab.
                tripActivity.selectedTab = "flight";
                tripActivity.openItineraryCreation();
                return;
            default:
                int i7 = TravelOptionSummaryViewActivity.DEFAULT_ROW;
                TravelOptionSummaryViewActivity summaryActivity = (TravelOptionSummaryViewActivity) this.target;
                Intrinsics.checkNotNullParameter(summaryActivity, "this$0");
                TravelOptionSummaryBinding travelOptionSummaryBinding = summaryActivity.mBinding;
                if (travelOptionSummaryBinding == null) {
                    // Each read of the binding is checked on its own; if it is unset, this first
                    // check throws and neither option changes.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Checking one option and unchecking the other leaves the selected one checked and
                // the other unchecked, whatever their state was before.
                travelOptionSummaryBinding.toggleGroup.selectedOption.setChecked(true);
                TravelOptionSummaryBinding travelOptionSummaryBinding2 = summaryActivity.mBinding;
                if (travelOptionSummaryBinding2 != null) {
                    travelOptionSummaryBinding2.toggleGroup.unselectedOption.setChecked(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
        }
    }
}
