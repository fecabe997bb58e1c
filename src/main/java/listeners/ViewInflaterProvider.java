/*
 * Lazily produces views, bindings or a navigation step for several screens, picked by caseId, with
 * target as the owning object. Case 0 inflates and binds the billable checkbox view. Case 1
 * searches the expense form binding's three holders for a toolbar section and falls back to a list
 * binding. Case 2 navigates to the mileage logs sync route, and any other caseId inflates the
 * trip-creation hotel details card and binds its children, throwing when a required child is
 * absent.
 */
package listeners;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.baseexpense.BaseRecordExpenseBinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.binding.AddItemBinding;
import app.binding.AttachmentBinding;
import app.binding.BillableBinding;
import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding;
import app.binding.HotelDetailsBinding;
import app.mileage.nav.MileageNavGraphKt;

import com.zoho.expense.R;

import activities.trip.create.TripCreateFragment;

import views.textViewUtils.RobotoRegularTextView;

/** Lazy view and binding provider shared by several screens; caseId selects which value is produced. */
public final class ViewInflaterProvider implements kotlin.jvm.functions.Function0 {
    /**
     * Its runtime type must match caseId: BaseRecordExpense for 0, BaseRecordExpenseBinding for 1,
     * NavController for 2 and TripCreateFragment otherwise.
     */
    public final Object target;
    public final int caseId;

    public ViewInflaterProvider(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.caseId) {
            case 0:
                int i = BaseRecordExpense.REQUEST_CODE;
                BaseRecordExpense baseRecordExpense = (BaseRecordExpense) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseRecordExpense, "this$0");
                // Inflating with a null parent and attachToRoot false returns the unattached root,
                // so the caller decides where the checkbox is placed.
                return BillableBinding.bind(baseRecordExpense.getLayoutInflater().inflate(R.layout.billable_checkbox_view, null, false));
            case 1:
                int i2 = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding binding = (BaseRecordExpenseBinding) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "this$0");
                FormLayoutBinding viewState = binding.viewState;
                AttachmentBinding attachmentBinding;
                // Order of preference is viewState.toolbarSection, then
                // presenterState.toolbarSection, then adapterHolder.listBinding; the first
                // non-null one is returned.
                if (viewState == null || (attachmentBinding = viewState.toolbarSection) == null) {
                    FormBinding presenterState = binding.presenterState;
                    if (presenterState != null) {
                        attachmentBinding = presenterState.toolbarSection;
                    } else {
                        attachmentBinding = null;
                    }
                    if (attachmentBinding == null) {
                        FormBinding2 adapterHolder = binding.adapterHolder;
                        // Null when none of the three holders supplies a value.
                        return adapterHolder != null ? adapterHolder.listBinding : null;
                    }
                }
                return attachmentBinding;
            case 2:
                androidx.navigation.NavController navController = (androidx.navigation.NavController) obj;
                // A null navController just skips navigation; kotlin.Unit.INSTANCE is still returned.
                if (navController != null) {
                    MileageNavGraphKt.navigateToRouteUnlessCurrent(navController, "mileage_logs_sync_screen", null);
                }
                return kotlin.Unit.INSTANCE;
            default:
                TripCreateFragment tripCreateFragment = (TripCreateFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tripCreateFragment, "this$0");
                // Inflated unattached as in case 0; the root is later cast to LinearLayout, so the
                // layout's root must be one.
                View inflate = tripCreateFragment.getLayoutInflater().inflate(R.layout.trip_creation_hotel_details_cardview, null, false);
                // i3 starts at the first required id and takes the id of whichever later lookup
                // fails, so the exception names that child.
                int i3 = R.id.add_another_hotel;
                // Each a8.a_2.b result is checked for null in turn; the constructor is reached
                // only when every required child is non-null.
                View addAnotherView = a8.a_2.b(inflate, R.id.add_another_hotel);
                if (addAnotherView != null) {
                    AddItemBinding addItemBinding = AddItemBinding.bind(addAnotherView);
                    // i4 holds the id of the lookup being made and is copied into i3 on failure.
                    int i4 = R.id.hotel_collapsable_layout;
                    LinearLayout linearLayout = (LinearLayout) a8.a_2.b(inflate, R.id.hotel_collapsable_layout);
                    if (linearLayout != null) {
                        // Unlike the other lookups, i4 is not set before this one; the else branch
                        // below assigns hotel_details_icon when it is missing.
                        AppCompatImageView appCompatImageView = (AppCompatImageView) a8.a_2.b(inflate, R.id.hotel_details_icon);
                        if (appCompatImageView != null) {
                            i4 = R.id.hotel_header_layout;
                            // The header layout, like the details icon and the title, must be
                            // present but is not passed to HotelDetailsBinding.
                            LinearLayout linearLayout2 = (LinearLayout) a8.a_2.b(inflate, R.id.hotel_header_layout);
                            if (linearLayout2 != null) {
                                i4 = R.id.hotel_itinerary_card_view;
                                CardView cardView = (CardView) a8.a_2.b(inflate, R.id.hotel_itinerary_card_view);
                                if (cardView != null) {
                                    i4 = R.id.hotel_itinerary_error_icon;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) a8.a_2.b(inflate, R.id.hotel_itinerary_error_icon);
                                    if (appCompatImageView2 != null) {
                                        i4 = R.id.hotel_itinerary_holder_layout;
                                        LinearLayout linearLayout3 = (LinearLayout) a8.a_2.b(inflate, R.id.hotel_itinerary_holder_layout);
                                        if (linearLayout3 != null) {
                                            i4 = R.id.title;
                                            if (((RobotoRegularTextView) a8.a_2.b(inflate, R.id.title)) != null) {
                                                // Arguments are the root, the add-another item
                                                // binding, the collapsable layout, the card, the
                                                // error icon and the holder layout.
                                                return new HotelDetailsBinding((LinearLayout) inflate, addItemBinding, linearLayout, cardView, appCompatImageView2, linearLayout3);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            i4 = R.id.hotel_details_icon;
                        }
                    }
                    // Reached on any failed child lookup after the first; if add_another_hotel
                    // itself is missing, this line is skipped and i3 keeps that id.
                    i3 = i4;
                }
                // For example, if hotel_itinerary_card_view is absent, i4 was set to its id just
                // before the lookup, i3 takes it above, and the message ends with that view's
                // resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
        }
    }
}
