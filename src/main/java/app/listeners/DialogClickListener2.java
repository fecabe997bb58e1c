/*
 * Handles clicks for several screens through one listener: the selector picks a branch and target
 * is cast to the type that branch needs, which ranges from activities and fragments to a plain
 * Runnable. Branches resend a numbered API request after dismissing an error dialog, open this
 * app's page in the store that installed it, start trip details for an advance payment, or confirm
 * leaving a summary screen. Others retry failed offline syncs, close organization creation, open a
 * date picker, or start hotel itinerary creation. No state is shared between branches; each reads
 * and writes fields of its own target only.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;
import activities.base.RootActivity;
import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.bulkperdiem.BulkDrataniaSummary;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.organization.CreateOrganization;
import activities.purchaserequest.CreatePurchaseRequestActivity;
import activities.trip.detail.TripDetailsActivity;

import advancepayment.details.AdvancePaymentDetailsFragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import api.ApiController;

import com.zoho.expense.R;

import app.common.DialogHelper;

import app.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

import model.AdvancePayment.Payment;

import app.network2.RequestSender;

import app.dratania.SheetItemClickListener;

import app.ui3.ZennonixTracker;

/**
 * Both fields are set once, so an instance stays bound to one branch and one target.
 */
public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * Cases 0, 1, 2, 4, 5, 6, 7 and 8 are explicit; 3 and any other value run the trip-details
     * default.
     */
    public final int selector;
    /**
     * Cast to the branch's expected type in onClick; a wrong type throws ClassCastException on
     * click.
     */
    public final Object target;

    public DialogClickListener2(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        // Store URI prefix chosen in case 1; declared at method scope because every case shares
        // the switch's scope.
        String str;
        switch (this.selector) {
            case 0:
                int i0 = AdvancePaymentsDetailsActivity.DEFAULT_CODE;
                AdvancePaymentsDetailsActivity advanceActivity = (AdvancePaymentsDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(advanceActivity, "this$0");
                // The dismiss is guarded, so a click with no dialog shown still sends the request.
                androidx.appcompat.app.AlertDialog advanceDialog = advanceActivity.errorDialog;
                if (advanceDialog != null) {
                    advanceDialog.dismiss();
                }
                ApiController apiController = advanceActivity.getApiController();
                String str2 = advanceActivity.entityId;
                // A null entityId throws here, before anything is sent.
                Intrinsics.checkNotNull(str2);
                // Appends the formatneeded=true query parameter to request 147 for this entityId.
                RequestSender.RequestDefaults.sendRequest(apiController, 147, str2, "&formatneeded=true", null, null, null, null, null, 504);
                advanceActivity.setProgressVisible(true);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // alertDialog is lateinit; if it was never set, the else branch throws
                // UninitializedPropertyAccessException and no store page is opened.
                androidx.appcompat.app.AlertDialog promptDialog = homeFragment.alertDialog;
                if (promptDialog != null) {
                    promptDialog.dismiss();
                    // getInstallerPackageName returns the package that installed this app, or null
                    // when it is unknown; null goes straight to the market scheme.
                    String installerPackageName = homeFragment.requireContext().getPackageManager().getInstallerPackageName(homeFragment.requireContext().getPackageName());
                    if (installerPackageName != null) {
                        // Matching switches on the name's hash and then confirms with equals, so
                        // only the three listed names change the prefix, and a name that merely
                        // shares a hash falls back to market. Two of the three names map to the
                        // same prefix.
                        switch (installerPackageName.hashCode()) {
                            case -1859733809:
                                if (installerPackageName.equals("com.amazon.venezia")) {
                                    str = "amzn://apps/android?p=";
                                    break;
                                }
                                str = "market://details?id=";
                                break;
                            case -1225090538:
                                if (installerPackageName.equals("com.sec.android.app.samsungapps")) {
                                    str = "samsungapps://ProductDetail/";
                                    break;
                                }
                                str = "market://details?id=";
                                break;
                            case -383522756:
                                if (installerPackageName.equals("com.sec.knox.containeragent")) {
                                    str = "samsungapps://ProductDetail/";
                                    break;
                                }
                                str = "market://details?id=";
                                break;
                            default:
                                str = "market://details?id=";
                                break;
                        }
                    } else {
                        str = "market://details?id=";
                    }
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(str + homeFragment.requireContext().getPackageName()));
                    try {
                        // The tracking event is sent inside the try and before the launch, so it
                        // is recorded even when no app can handle the URI.
                        String string = homeFragment.requireResources().getString(R.string.ga_aciton_prompt_update);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        String string2 = homeFragment.requireResources().getString(R.string.ga_label_proceeded);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        ZennonixTracker.trackEvent(string, string2);
                        homeFragment.startActivityForResult(intent, 0);
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(homeFragment.requireContext(), homeFragment.getResources().getString(R.string.zohoinvoice_android_no_market_to_update), 0).show();
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                    throw null;
                }
            case 2:
                AdvancePaymentDetailsFragment paymentFragment = (AdvancePaymentDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter(paymentFragment, "this$0");
                Context context = paymentFragment.getContext();
                Intent intent2 = new Intent(context, TripDetailsActivity.class);
                Payment payment = paymentFragment.payment;
                String tripId;
                // Without a loaded payment, the trip id extra is null and the activity is still
                // started.
                if (payment != null) {
                    tripId = payment.getTrip_id();
                } else {
                    tripId = null;
                }
                intent2.putExtra("entity_id", tripId);
                // Entity 113 goes as an int extra beside the trip id, and src records the
                // originating page as a string extra.
                intent2.putExtra("entity", 113);
                intent2.putExtra("src", "from_page_advance_payment_details");
                paymentFragment.startActivity(intent2);
                return;
            case 4:
                int i2 = BulkDrataniaSummary.DEFAULT_INDEX;
                // Typed as RootActivity for the calls below, but the cast still requires the
                // target to be a BulkDrataniaSummary.
                RootActivity summary = (BulkDrataniaSummary) this.target;
                Intrinsics.checkNotNullParameter(summary, "this$0");
                // The keyboard is hidden before the warning is built, so the dialog is not shown
                // over an open keyboard.
                summary.hideKeyboard();
                // The warning shows the leaving-page text with yes and no labels, passes a
                // SheetItemClickListener with selector 0 on the same summary and null as the last
                // argument, and is stored in errorDialog before show(), replacing any earlier
                // reference.
                DialogHelper dialogHelper = DialogHelper.instance;
                String string3 = summary.requireResources().getString(R.string.zb_common_leavingpagewarning);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = summary.requireResources().getString(R.string.zohoinvoice_android_common_yes);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                String string5 = summary.requireResources().getString(R.string.zohoinvoice_android_common_no);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                (summary.errorDialog = dialogHelper.showWarningWithoutTitle(summary, string3, string4, string5, new SheetItemClickListener(0, summary), null)).show();
                return;
            case 5:
                int i3 = ExpenseDetailsActivity.DEFAULT_FLAG;
                ExpenseDetailsActivity detailsActivity = (ExpenseDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
                detailsActivity.retryFailedOfflineSyncs();
                return;
            case 6:
                int i4 = CreateOrganization.ZERO_CODE;
                CreateOrganization organization = (CreateOrganization) this.target;
                Intrinsics.checkNotNullParameter(organization, "this$0");
                androidx.appcompat.app.AlertDialog organizationDialog = organization.errorDialog;
                // finish runs whether or not an error dialog existed, so this button always closes
                // organization creation.
                if (organizationDialog != null) {
                    organizationDialog.dismiss();
                }
                organization.finish();
                return;
            case 7:
                int i5 = CreatePurchaseRequestActivity.DEFAULT_VALUE;
                CreatePurchaseRequestActivity purchaseActivity = (CreatePurchaseRequestActivity) this.target;
                Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
                // A new DatePickerDialog is built on every click from the activity's stored year,
                // month and dayOfMonth and its requestListener, replacing any earlier one.
                purchaseActivity.datePickerDialog = new DatePickerDialog(purchaseActivity, purchaseActivity.requestListener, purchaseActivity.year, purchaseActivity.month, purchaseActivity.dayOfMonth);
                AlertDialog alertDialog = purchaseActivity.datePickerDialog;
                if (alertDialog != null) {
                    // -1 and -2 are AlertDialog's BUTTON_POSITIVE and BUTTON_NEGATIVE; passing the
                    // picker itself as listener relabels them with the app's OK and Cancel strings
                    // while the picker still handles the clicks.
                    alertDialog.setButton(-1, purchaseActivity.requireResources().getString(R.string.zohoinvoice_android_common_ok), purchaseActivity.datePickerDialog);
                }
                AlertDialog alertDialog2 = purchaseActivity.datePickerDialog;
                if (alertDialog2 != null) {
                    alertDialog2.setButton(-2, purchaseActivity.requireResources().getString(R.string.zohoinvoice_android_common_cancel), purchaseActivity.datePickerDialog);
                }
                Dialog dialog = purchaseActivity.datePickerDialog;
                if (dialog != null) {
                    dialog.show();
                    return;
                }
                return;
            case 8:
                // Here target is a callback rather than a screen, so the click just runs it; the
                // null check names it $onClick.
                Runnable onClick = (Runnable) this.target;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                onClick.run();
                return;
            default:
                // Reached by 3 and every unlisted selector, so target must then be a
                // TripDetailsActivity.
                int i6 = TripDetailsActivity.DEFAULT_FLAGS;
                TripDetailsActivity tripActivity = (TripDetailsActivity) this.target;
                Intrinsics.checkNotNullParameter(tripActivity, "this$0");
                ZennonixTracker.trackEvent("fab_hotel_detail", "TRIP");
                // selectedTab is set before openItineraryCreation runs, so that call sees hotel as
                // the selected tab.
                tripActivity.selectedTab = "hotel";
                tripActivity.openItineraryCreation();
                return;
        }
    }
}
