/*
 * Shared click listener whose kind picks one of three unrelated actions, with primary, secondary
 * and extra cast to that kind's types. Kind 0 acts on a custom field value by its data type: a
 * browser chooser for URLs, a mail composer for emails, and the dialer for anything else. Kind 1
 * shows the attachments panel on ReportViolationsActivity, adding the attachment fragment the
 * first time and refreshing the existing one afterwards. Any other kind opens a date picker on
 * TripCreateActivity, seeded from flight itinerary dates.
 */
package app.expense.attachments;

import activities.FragmentTransactionHelper;
import activities.report.ReportViolationsActivity;
import activities.trip.create.TripCreateActivity;

import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.ContentFormBinding;
import app.camera3.MultipleAttachmentFragment;
import app.common.ExpenseUtil;
import app.listeners.ViewUtils;
import app.ui3.DialogHelper;
import json.AppLogger;
import kotlin.jvm.internal.Intrinsics;
import listeners.DateSetListener;
import listeners.DialogMarkerHelper;
import listeners.ExpenseRecord;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.customfields.CustomField;

import java.util.ArrayList;

import model.trips.tripDetails.Flight;
import model.trips.tripDetails.ItinerariesItem;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 is the field action, 1 the report attachments, and any other value the trip date picker;
     * the three object fields change meaning with it.
     */
    public final int kind;
    /**
     * Kind 0: field, controller and value string; kind 1: activity, expense record and attachment
     * list; otherwise: activity, itinerary item and form binding.
     */
    public final Object primary;
    public final Object secondary;
    public final Object extra;

    public MultiActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.extra = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CustomField field = (CustomField) this.primary;
                AttachmentFieldController controller = (AttachmentFieldController) this.secondary;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                String value = (String) this.extra;
                String data_type = field.getData_type();
                // The data type is compared exactly with "url" and then "email"; any other value,
                // including null, falls through to the dialer.
                boolean b2 = Intrinsics.areEqual(data_type, "url");
                Context context = controller.context;
                if (b2) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    try {
                        // The chooser lets the user pick a browser each time. If nothing can
                        // handle the URI, a long toast (duration 1) appears, and the error goes to
                        // non-fatal reporting when diagnostics are enabled.
                        context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(value)), context.getString(R.string.choose_browser)));
                        return;
                    } catch (ActivityNotFoundException e) {
                        ViewUtils.showToast(context, R.string.no_browser, context, 1);
                        AppLogger appLogger = BaseAppDelegate.logger;
                        BaseAppDelegate instanceOrNull = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                        if (instanceOrNull == null || !instanceOrNull.diagnosticsEnabled) {
                            return;
                        }
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.a(e, null);
                        return;
                    }
                }
                if (Intrinsics.areEqual(data_type, "email")) {
                    Intrinsics.checkNotNullParameter(context, "mContext");
                    // SENDTO with a bare mailto: URI limits handlers to mail apps; the address
                    // goes in EXTRA_EMAIL as a one-item array rather than in the URI.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{value});
                    try {
                        context.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException unused) {
                        // Without a mail app, an alert dialog shows the error message formatted
                        // with the address.
                        String errorMessage = context.getString(R.string.mail_client_not_found_error, value);
                        DialogHelper.showAlertDialog(context, errorMessage).show();
                        return;
                    }
                }
                Intrinsics.checkNotNullParameter(context, "context");
                // The value is appended as it stands, so "12345" becomes tel:12345; DIAL only
                // prefills the dialer and needs no call permission.
                Intent intent2 = new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(value)));
                try {
                    context.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException unused2) {
                    Toast.makeText(context, "Unable to call", 0).show();
                    return;
                }
            case 1:
                int i = ReportViolationsActivity.DEFAULT_TAB;
                ReportViolationsActivity this$0 = (ReportViolationsActivity) this.primary;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ExpenseRecord recordData = (ExpenseRecord) this.secondary;
                // A network connection is required; offline, this only shows a toast and changes
                // nothing.
                if (!ExpenseUtil.isNetworkAvailable(this$0)) {
                    Toast.makeText(this$0, this$0.requireResources().getString(R.string.need_internet_perform_action), 0).show();
                    return;
                }
                BottomSheetBehavior bottomSheetBehavior = this$0.mExpBottomSheetBehavior;
                // lateinit properties: reading them before the activity sets them throws instead
                // of returning null.
                if (bottomSheetBehavior == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mExpBottomSheetBehavior");
                    throw null;
                }
                // The bottom sheet becomes non-hideable, and the attachment panel's root layout
                // becomes visible.
                bottomSheetBehavior.setHideable(false);
                binding.ReportViolationsBinding expenseTabsBinding = this$0.mBinding;
                if (expenseTabsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                expenseTabsBinding.attachmentLayout.rootLayout.setVisibility(0);
                // The expense id becomes the entity whose attachments are shown, and it is passed
                // to the fragment below.
                this$0.attachmentReportId = recordData.expenseId;
                Fragment existingFragment = this$0.getSupportFragmentManager().findFragmentByTag("multiple_attachments");
                ArrayList arrayList = (ArrayList) this.extra;
                // On first use, the fragment gets the list, entity id, module and API root through
                // its arguments, with apiRequestForAttachments set to false.
                if (existingFragment == null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Attachments", arrayList);
                    bundle.putString("entity_id", this$0.attachmentReportId);
                    bundle.putString("module", "expenses");
                    bundle.putString("api_root", "api/v1/");
                    MultipleAttachmentFragment multipleAttachmentFragment = new MultipleAttachmentFragment();
                    multipleAttachmentFragment.setArguments(bundle);
                    this$0.attachmentsFragment = multipleAttachmentFragment;
                    multipleAttachmentFragment.fragmentListener = this$0;
                    multipleAttachmentFragment.apiRequestForAttachments = false;
                    multipleAttachmentFragment.themeColor = R.color.colorPrimary;
                    multipleAttachmentFragment.setAttachImageBgColor(R.color.colorPrimary);
                    MultipleAttachmentFragment multipleAttachmentFragment2 = this$0.attachmentsFragment;
                    if (multipleAttachmentFragment2 != null) {
                        String str2 = this$0.attachmentReportId;
                        // A null report id becomes an empty entity id.
                        if (str2 == null) {
                            str2 = "";
                        }
                        multipleAttachmentFragment2.entityId = str2;
                    }
                    if (multipleAttachmentFragment2 != null) {
                        multipleAttachmentFragment2.hideAddAttachment = true;
                    }
                    if (multipleAttachmentFragment2 != null) {
                        multipleAttachmentFragment2.showMarkAsPrimary = true;
                    }
                    FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
                    FragmentTransaction transaction = FragmentTransactionHelper.beginTransaction(supportFragmentManager, supportFragmentManager);
                    MultipleAttachmentFragment multipleAttachmentFragment3 = this$0.attachmentsFragment;
                    Intrinsics.checkNotNull(multipleAttachmentFragment3);
                    // The fragment is added under the tag looked up above and put on the back
                    // stack, so a later click finds it and takes the refresh branch, and Back pops
                    // it.
                    transaction.add(R.id.attachment_fragment, multipleAttachmentFragment3, "multiple_attachments");
                    transaction.addToBackStack("multiple_attachments");
                    transaction.commit();
                    return;
                }
                // The existing fragment is reused only if it really is a
                // MultipleAttachmentFragment; otherwise attachmentsFragment becomes null and
                // nothing further happens. resetAttachments replaces its contents with the new
                // list.
                Fragment foundFragment = this$0.getSupportFragmentManager().findFragmentByTag("multiple_attachments");
                MultipleAttachmentFragment attachmentFragment = null;
                if (foundFragment instanceof MultipleAttachmentFragment) {
                    attachmentFragment = (MultipleAttachmentFragment) foundFragment;
                }
                this$0.attachmentsFragment = attachmentFragment;
                if (attachmentFragment != null) {
                    attachmentFragment.fragmentListener = this$0;
                }
                if (attachmentFragment != null) {
                    attachmentFragment.resetAttachments(arrayList);
                }
                MultipleAttachmentFragment multipleAttachmentFragment4 = this$0.attachmentsFragment;
                // The flags are set again so the reused fragment matches a newly created one.
                if (multipleAttachmentFragment4 != null) {
                    multipleAttachmentFragment4.showMarkAsPrimary = true;
                }
                if (multipleAttachmentFragment4 != null) {
                    multipleAttachmentFragment4.hideAddAttachment = true;
                    return;
                }
                return;
            default:
                TripCreateActivity this$02 = (TripCreateActivity) this.primary;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ContentFormBinding contentFormBinding = (ContentFormBinding) this.extra;
                // Chooses the date the picker opens at. With more than one flight itinerary, it is
                // the second flight's departure date (index 1); otherwise it is the tapped item's
                // arrival date, or null if neither exists. With three flights, the second flight's
                // departure date wins even when another item was tapped.
                ArrayList<ItinerariesItem> flights = this$02.getItineraries("flight");
                String str3 = null;
                int flightCount = flights != null ? flights.size() : 0;
                ItinerariesItem itinerariesItem = (ItinerariesItem) this.secondary;
                if (flightCount > 1) {
                    ArrayList<ItinerariesItem> flights2 = this$02.getItineraries("flight");
                    if (flights2 != null) {
                        ItinerariesItem itinerariesItem2 = flights2.get(1);
                        if (itinerariesItem2 != null) {
                            Flight flight = itinerariesItem2.getFlight();
                            if (flight != null) {
                                str3 = flight.getDepartureDate();
                            }
                        }
                    }
                } else if (itinerariesItem != null) {
                    Flight flight2 = itinerariesItem.getFlight();
                    if (flight2 != null) {
                        str3 = flight2.getArrivalDate();
                    }
                }
                // getDateParts is read as day, month, year in that order: the dialog constructor
                // takes year, month, day and receives indices 2, 1, 0.
                Integer[] dateParts = TripCreateActivity.getDateParts(str3);
                // DateSetListener handles the chosen date, using the item, the form binding and
                // the activity.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this$02, new DateSetListener(itinerariesItem, contentFormBinding, this$02, 1), dateParts[2].intValue(), dateParts[1].intValue(), dateParts[0].intValue());
                String string = this$02.getResources().getString(R.string.zohoinvoice_android_common_ok);
                // -1 is BUTTON_POSITIVE; the dialog itself is the click listener, so OK goes
                // through DatePickerDialog's own handling, which reports the date to its listener.
                datePickerDialog.setButton(-1, string, datePickerDialog);
                // -2 is BUTTON_NEGATIVE; the helper is given the cancel label for that button
                // along with the dialog.
                DialogMarkerHelper.showButtonDialog(this$02.getResources(), R.string.zohoinvoice_android_common_cancel, datePickerDialog, -2, datePickerDialog);
                return;
        }
    }
}
