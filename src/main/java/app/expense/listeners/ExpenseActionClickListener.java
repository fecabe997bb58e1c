/*
 * One click listener class serves two screens, chosen by $r8$classId. Kind 0 opens or refreshes
 * the attachment viewer for a duplicate expense on DuplicateExpenseListActivity. Any other value
 * saves the typed car pick-up location on a trip itinerary in TripCreateActivity. The three Object
 * fields hold each kind's captured values in a different order, so the constructor arguments must
 * match the kind. For kind 0, the attachment fragment is added once under the tag
 * "multiple_attachments", and later clicks reuse it by resetting its list.
 */
package app.expense.listeners;

import activities.FragmentTransactionHelper;
import activities.expense.expensedetails.DuplicateExpenseListActivity;
import activities.trip.create.TripCreateActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.camera3.MultipleAttachmentFragment;

import com.zoho.expense.R;

import listeners.ExpenseRecord;

import app.binding.ExpenseFormBinding2;
import app.binding.FabMenuBinding;
import app.binding.ListItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import model.trips.tripDetails.Car;
import model.trips.tripDetails.ItinerariesItem;

import app.common.ExpenseUtil;

public final class ExpenseActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the duplicate-expense attachment case, and every other
     * value is the trip car case.
     */
    public final int $r8$classId;
    /**
     * The DuplicateExpenseListActivity for kind 0; otherwise an ItinerariesItem, which may be
     * null.
     */
    public final Object f$0;
    /**
     * The ExpenseRecord whose id becomes the attachment entity for kind 0; otherwise the
     * TripCreateActivity.
     */
    public final Object f$1;
    /**
     * The attachment ArrayList for kind 0; otherwise the ExpenseFormBinding2 of the trip form.
     */
    public final Object f$2;

    public ExpenseActionClickListener(Object first, Object second, Object third, int classId) {
        this.$r8$classId = classId;
        this.f$0 = first;
        this.f$1 = second;
        this.f$2 = third;
    }

    @Override
    public final void onClick(View view) {
        // Stays null unless the fragment already registered under the tag is a
        // MultipleAttachmentFragment.
        MultipleAttachmentFragment multipleAttachmentFragment = null;
        Object first = this.f$0;
        Object third = this.f$2;
        Object second = this.f$1;
        switch (this.$r8$classId) {
            case 0: {
                DuplicateExpenseListActivity activity = (DuplicateExpenseListActivity) first;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ExpenseRecord expense = (ExpenseRecord) second;
                // Without a network, only a short toast is shown (duration 0 is
                // Toast.LENGTH_SHORT) and no fragment is created or changed.
                if (ExpenseUtil.isNetworkConnected(activity)) {
                    ListItemBinding listItemBinding = activity.mBinding;
                    if (listItemBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    listItemBinding.headerBinding.rootLayout.setVisibility(0);
                    // contextId is set before either branch because both use it as the fragment's
                    // entity id.
                    activity.contextId = expense.expenseId;
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("multiple_attachments");
                    ArrayList attachmentList = (ArrayList) third;
                    // First click: a new fragment is built, with the attachment list, entity id,
                    // module and API root passed as arguments.
                    if (fragment == null) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("Attachments", attachmentList);
                        bundle.putString("entity_id", activity.contextId);
                        bundle.putString("module", "expenses");
                        bundle.putString("api_root", "api/v1/");
                        MultipleAttachmentFragment newFragment = new MultipleAttachmentFragment();
                        newFragment.setArguments(bundle);
                        activity.attachmentFragment = newFragment;
                        newFragment.fragmentListener = activity;
                        // apiRequestForAttachments is false, so the new fragment starts from the passed
                        // attachment list.
                        newFragment.apiRequestForAttachments = false;
                        newFragment.themeColor = R.color.colorPrimary;
                        newFragment.setAttachImageBgColor(R.color.colorPrimary);
                        // attachmentFragment was just assigned the new fragment, so both null
                        // checks pass on this path.
                        MultipleAttachmentFragment currentFragment = activity.attachmentFragment;
                        if (currentFragment != null) {
                            currentFragment.hideAddAttachment = true;
                        }
                        if (currentFragment != null) {
                            currentFragment.showMarkAsPrimary = true;
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        FragmentTransaction beginTransaction = FragmentTransactionHelper.beginTransaction(supportFragmentManager,
                                supportFragmentManager);
                        MultipleAttachmentFragment addedFragment = activity.attachmentFragment;
                        Intrinsics.checkNotNull(addedFragment);
                        beginTransaction.add(R.id.attachment_fragment, addedFragment, "multiple_attachments");
                        // Putting the transaction on the back stack lets Back remove the viewer
                        // before it leaves the activity.
                        beginTransaction.addToBackStack("multiple_attachments");
                        beginTransaction.commit();
                    } else {
                        // Later clicks reuse the fragment already in the manager and swap in this
                        // expense's attachments without a new transaction.
                        Fragment findFragmentByTag = activity.getSupportFragmentManager().findFragmentByTag("multiple_attachments");
                        if (findFragmentByTag instanceof MultipleAttachmentFragment) {
                            multipleAttachmentFragment = (MultipleAttachmentFragment) findFragmentByTag;
                        }
                        activity.attachmentFragment = multipleAttachmentFragment;
                        if (multipleAttachmentFragment != null) {
                            multipleAttachmentFragment.fragmentListener = activity;
                        }
                        if (multipleAttachmentFragment != null) {
                            String entityId = activity.contextId;
                            // A null contextId is stored as an empty entity id.
                            multipleAttachmentFragment.entityId = entityId == null ? "" : entityId;
                        }
                        if (multipleAttachmentFragment != null) {
                            multipleAttachmentFragment.resetAttachments(attachmentList);
                        }
                        MultipleAttachmentFragment currentFragment = activity.attachmentFragment;
                        if (currentFragment != null) {
                            currentFragment.showMarkAsPrimary = true;
                        }
                        if (currentFragment != null) {
                            currentFragment.hideAddAttachment = true;
                        }
                    }
                } else {
                    Toast.makeText(activity, activity.requireResources().getString(R.string.need_internet_perform_action), 0).show();
                }
                return;
            }
            default: {
                // Trip case: the typed location is trimmed, stored as the car's pick-up location,
                // and then shown as the departure city on the form.
                TripCreateActivity tripActivity = (TripCreateActivity) second;
                Intrinsics.checkNotNullParameter(tripActivity, "this$0");
                ExpenseFormBinding2 mTripFormBinding = (ExpenseFormBinding2) third;
                ItinerariesItem item = (ItinerariesItem) first;
                if (item != null) {
                    Car car = item.getCar();
                    if (car != null) {
                        FabMenuBinding fabMenuBinding = tripActivity.mBinding;
                        if (fabMenuBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // StringsKt.trim drops leading and trailing whitespace; for example, "
                        // Airport " is stored as "Airport".
                        car.setPickUpLocation(StringsKt.trim(fabMenuBinding.sheetFooter.locationInput.getText().toString()).toString());
                    }
                }
                // The pick-up location is read back from the car, so a null item, car or location
                // skips the form update.
                if (item != null) {
                    Car car = item.getCar();
                    if (car != null) {
                        String pickUpLocation = car.getPickUpLocation();
                        if (pickUpLocation != null) {
                            TripCreateActivity.setDepartureCityText(mTripFormBinding, pickUpLocation);
                        }
                    }
                }
                // The location sheet is dismissed even when the item or car is null and nothing
                // was saved.
                tripActivity.dismissLocationSheet();
                return;
            }
        }
    }
}
