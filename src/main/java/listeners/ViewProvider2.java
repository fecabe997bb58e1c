package listeners;

import activities.expense.baseexpense.BaseRecordExpenseBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.admin.ComposeFragment;
import app.binding.AddItemBinding;
import app.binding.CarDetailsBinding;
import app.binding.DateSuggestionBinding;
import app.binding.FormBinding;
import app.binding.FormBinding2;
import app.binding.FormLayoutBinding;
import app.camera3.CameraScreenFragment;
import app.ui.binding.ContainerBinding;
import app.ui.binding.DetailsBinding;

import com.zoho.expense.R;
import com.zoho.finance.gps.activity.ZFMileageGPS;

import main.MainNavigationActivity;

import activities.trip.create.TripCreateFragment;

import views.textViewUtils.RobotoRegularTextView;

/** Lazy value provider shared by several screens; caseId selects which value is produced. */
public final class ViewProvider2 implements kotlin.jvm.functions.Function0 {
    public final Object target;
    public final int caseId;

    public ViewProvider2(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        Object obj = this.target;
        // Each case returns a value of a different type; callers must cast to the type that
        // matches the caseId they built this with.
        switch (this.caseId) {
            case 0:
                int i = BaseRecordExpenseBinding.DEFAULT_FLAG;
                BaseRecordExpenseBinding binding = (BaseRecordExpenseBinding) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "this$0");
                FormLayoutBinding viewState = binding.viewState;
                DateSuggestionBinding mileageSection;
                // The mileage section is searched in order: viewState, then presenterState, then
                // adapterHolder; the first non-null one wins.
                if (viewState == null || (mileageSection = viewState.mileageSection) == null) {
                    FormBinding presenterState = binding.presenterState;
                    if (presenterState != null) {
                        mileageSection = presenterState.mileageSection;
                    } else {
                        mileageSection = null;
                    }
                    // The result stays null when all three holders lack a mileage section.
                    if (mileageSection == null) {
                        FormBinding2 adapterHolder = binding.adapterHolder;
                        if (adapterHolder != null) {
                            result = adapterHolder.mileageSection;
                        }
                        return result;
                    }
                }
                result = mileageSection;
                return result;
            case 1:
                ComposeFragment composeFragment = (ComposeFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composeFragment, "this$0");
                FragmentActivity activity = composeFragment.getActivity();
                // A null comes back when the fragment is not attached to a MainNavigationActivity,
                // and nothing is popped.
                MainNavigationActivity mainNavigationActivity = activity instanceof MainNavigationActivity ? (MainNavigationActivity) activity : null;
                if (mainNavigationActivity != null) {
                    mainNavigationActivity.popFragmentByName("advance_payment_list");
                    // kotlin.Unit.INSTANCE is returned only after the pop so callers can tell that the pop
                    // happened.
                    result = kotlin.Unit.INSTANCE;
                }
                return result;
            case 2:
                int i2 = ZFMileageGPS.REQUEST_CODE;
                ZFMileageGPS zFMileageGPS = (ZFMileageGPS) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(zFMileageGPS, "this$0");
                DetailsBinding detailsBinding = zFMileageGPS.mBinding;
                // mBinding must be set before this runs; otherwise throwUninitializedPropertyAccessException ends in the throw.
                if (detailsBinding != null) {
                    return detailsBinding.footer;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 3:
                TripCreateFragment tripCreateFragment = (TripCreateFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tripCreateFragment, "this$0");
                // Inflated with no parent, so the card must be added to a container by the caller.
                View inflate = tripCreateFragment.getLayoutInflater().inflate(R.layout.trip_creation_car_details_cardview, null, false);
                int i3 = R.id.add_another_car;
                View addAnotherView = a8.a_2.b(inflate, R.id.add_another_car);
                if (addAnotherView != null) {
                    AddItemBinding addItemBinding = AddItemBinding.bind(addAnotherView);
                    int i4 = R.id.car_collapsable_layout;
                    // i4 holds the id of the last view looked up; when a lookup fails, it names
                    // the view in the error message.
                    LinearLayout linearLayout = (LinearLayout) a8.a_2.b(inflate, R.id.car_collapsable_layout);
                    if (linearLayout != null) {
                        // The icon lookup is not stored in i4 beforehand; the else branch sets it
                        // so the message still names the right view.
                        AppCompatImageView appCompatImageView = (AppCompatImageView) a8.a_2.b(inflate, R.id.car_details_icon);
                        if (appCompatImageView != null) {
                            i4 = R.id.car_header_layout;
                            RelativeLayout relativeLayout = (RelativeLayout) a8.a_2.b(inflate, R.id.car_header_layout);
                            if (relativeLayout != null) {
                                i4 = R.id.car_itinerary_card_view;
                                CardView cardView = (CardView) a8.a_2.b(inflate, R.id.car_itinerary_card_view);
                                if (cardView != null) {
                                    i4 = R.id.car_itinerary_error_icon;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) a8.a_2.b(inflate, R.id.car_itinerary_error_icon);
                                    if (appCompatImageView2 != null) {
                                        i4 = R.id.car_itinerary_holder_layout;
                                        LinearLayout linearLayout2 = (LinearLayout) a8.a_2.b(inflate, R.id.car_itinerary_holder_layout);
                                        if (linearLayout2 != null) {
                                            i4 = R.id.title;
                                            // The title is only checked for presence and is not
                                            // kept in the binding.
                                            if (((RobotoRegularTextView) a8.a_2.b(inflate, R.id.title)) != null) {
                                                return new CarDetailsBinding((LinearLayout) inflate, addItemBinding, linearLayout, cardView, appCompatImageView2, linearLayout2);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            i4 = R.id.car_details_icon;
                        }
                    }
                    i3 = i4;
                }
                // Every missing child ends here, and i3 names the id that failed; for example, a
                // missing car_header_layout reports that resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            default:
                CameraScreenFragment cameraScreenFragment = (CameraScreenFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraScreenFragment, "this$0");
                ContainerBinding containerBinding = cameraScreenFragment.binding;
                // A null comes back when the camera fragment binding is not set.
                return containerBinding != null ? containerBinding.iconsBinding : null;
        }
    }
}
