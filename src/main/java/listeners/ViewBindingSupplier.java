/*
 * Function0 whose behavior is chosen by kind. Kind 2 runs a captured callback, and kind 3 pops a
 * nullable NavController's back stack; both return Unit. Every other kind inflates the
 * train-details card layout for a trip creation screen and binds its child views into a
 * TrainDetailsCardBinding. That default path returns the new binding, or throws when a required
 * child view is absent.
 */
package listeners;

import activities.trip.create.TripCreateActivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.navigation.NavController;
import androidx.viewbinding.ViewBindings;

import app.binding.AddItemBinding;
import app.binding.FormBinding;
import app.binding.FormLayoutBinding2;
import app.binding.SelectionBottomSheetBinding;
import binding.TrainDetailsCardBinding;

import com.zoho.expense.R;

import app.expense.list.ExpenseListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import views.textViewUtils.RobotoRegularTextView;

public final class ViewBindingSupplier implements Function0 {
    public final int kind;
    public final Object captured;

    public ViewBindingSupplier(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.captured;
        switch (kind) {
            case 2:
                Function0 function0 = (Function0) value;
                function0.invoke();
                return Unit.INSTANCE;
            case 3:
                NavController navController = (NavController) value;
                // Null is accepted here: nothing happens, and Unit is still returned.
                if (navController != null) {
                    navController.popBackStack();
                }
                return Unit.INSTANCE;
            default:
                TripCreateActivity tripCreateActivity = (TripCreateActivity) value;
                Intrinsics.checkNotNullParameter(tripCreateActivity, "this$0");
                // Inflated with a null parent and attachToRoot false, so the card is not added to
                // any view hierarchy by this call.
                View inflate = tripCreateActivity.getLayoutInflater().inflate(R.layout.trip_creation_train_details_cardview, null, false);
                // viewId always holds the id currently being checked, so the exception below can
                // name the child that was missing.
                int viewId = R.id.add_another_train;
                View addAnotherTrain = ViewBindings.findChildViewById(inflate, viewId);
                if (addAnotherTrain != null) {
                    AddItemBinding addItemBinding = AddItemBinding.bind(addAnotherTrain);
                    viewId = R.id.title;
                    // The title, details icon and header views are only checked for presence; they
                    // are not passed to the binding.
                    if (((RobotoRegularTextView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                        viewId = R.id.train_collapsable_layout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                        if (linearLayout != null) {
                            viewId = R.id.train_details_icon;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                                viewId = R.id.train_header_layout;
                                if (((RelativeLayout) ViewBindings.findChildViewById(inflate, viewId)) != null) {
                                    viewId = R.id.train_itinerary_card_view;
                                    CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, viewId);
                                    if (cardView != null) {
                                        viewId = R.id.train_itinerary_error_icon;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, viewId);
                                        if (appCompatImageView != null) {
                                            viewId = R.id.train_itinerary_holder_layout;
                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                                            if (linearLayout2 != null) {
                                                // Reached only when all eight lookups succeed. The
                                                // inflated root is cast to LinearLayout, so the
                                                // layout's root view must be one.
                                                return new TrainDetailsCardBinding((LinearLayout) inflate, addItemBinding, linearLayout, cardView, appCompatImageView, linearLayout2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any failed lookup falls through to here. getResourceName gives the full resource
                // name of the last id tried; for example, it names the holder layout id when only
                // that view is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
        }
    }
}
