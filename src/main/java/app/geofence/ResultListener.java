package app.geofence;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import databinding.TravelDetailsBinding;
import kotlin.jvm.internal.Intrinsics;
import app.permissions.PermissionDismissHandler;
import app.traveldetails.LookupRepository;
import com.google.android.gms.tasks.OnSuccessListener;
import traveldetails.view.ResponseObserver;
import traveldetails.view.TravelDetailsFragment;
import traveldetails.view.TravelDetailsViewModel2;

/**
 * Forwards task success values by variant and, on a fragment result, reloads the travel details
 * shown by a fragment. Success variant 0 hands the value to an action function and any other
 * variant to a permission dismiss handler; the fragment-result path needs a travel details
 * fragment as target instead, so an instance serves one role only.
 */
public final class ResultListener implements OnSuccessListener, FragmentResultListener {
    // Selects which kind of target the success callback is forwarded to.
    public final int variant;

    public final Object target;

    public ResultListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                ((ActionFunction) this.target).invoke(obj);
                return;
            default:
                ((PermissionDismissHandler) this.target).invoke(obj);
                return;
        }
    }

    @Override
    public void onFragmentResult(String str, Bundle bundle) {
        TravelDetailsFragment travelDetailsFragment = (TravelDetailsFragment) this.target;
        Intrinsics.checkNotNullParameter(travelDetailsFragment, "this$0");
        // Both the key and the boolean flag in the bundle must match; a missing flag reads as
        // false and nothing happens.
        if (str.equals("isRefreshRequired") && bundle.getBoolean("isRefreshRequired")) {
            travelDetailsFragment.setProgressVisible(true);
            TravelDetailsBinding travelDetailsBinding = travelDetailsFragment.binding;
            // An unset binding throws an uninitialized-property exception naming mBinding; the
            // throw null after it is never reached.
            if (travelDetailsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TravelDetailsViewModel2 travelDetailsViewModel2 = travelDetailsBinding.viewModel;
            // A missing view model skips the reload without error, while a missing repository
            // throws in the same way as the binding check.
            if (travelDetailsViewModel2 != null) {
                LookupRepository lookupRepository = travelDetailsViewModel2.travelRepository;
                if (lookupRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDS");
                    throw null;
                }
                // The observer is built around the same view model whose repository performs the
                // load.
                lookupRepository.load(new ResponseObserver(travelDetailsViewModel2));
            }
        }
    }
}
