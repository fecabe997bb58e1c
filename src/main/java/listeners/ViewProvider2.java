/*
 * Lazily produces a value for one of two screens, picked by caseId. Case 1 pops the advance
 * payment list fragment when the ComposeFragment is hosted by a MainNavigationActivity. Any other
 * caseId returns the icons binding from a CameraScreenFragment's container binding.
 */
package listeners;


import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.admin.ComposeFragment;
import app.binding.AddItemBinding;
import app.binding.DateSuggestionBinding;
import app.binding.FormBinding;
import app.binding.FormLayoutBinding;
import app.camera3.CameraScreenFragment;
import app.ui.binding.ContainerBinding;

import com.zoho.expense.R;

import main.MainNavigationActivity;


import views.textViewUtils.RobotoRegularTextView;

/** Lazy value provider shared by several screens; caseId selects which value is produced. */
public final class ViewProvider2 implements kotlin.jvm.functions.Function0 {
    public final Object target;
    /**
     * 1 selects the ComposeFragment pop; every other value casts target to CameraScreenFragment.
     */
    public final int caseId;

    public ViewProvider2(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        Object obj = this.target;
        switch (this.caseId) {
            case 1:
                ComposeFragment composeFragment = (ComposeFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composeFragment, "this$0");
                FragmentActivity activity = composeFragment.getActivity();
                // A host of another activity type, or no host when getActivity() returns null,
                // yields null and skips the pop.
                MainNavigationActivity mainNavigationActivity = activity instanceof MainNavigationActivity ? (MainNavigationActivity) activity : null;
                if (mainNavigationActivity != null) {
                    mainNavigationActivity.popFragmentByName("advance_payment_list");
                    // kotlin.Unit.INSTANCE is returned only after the pop so callers can tell that the pop
                    // happened.
                    result = kotlin.Unit.INSTANCE;
                }
                // Null when no pop was made, so callers can tell the two outcomes apart.
                return result;
            default:
                CameraScreenFragment cameraScreenFragment = (CameraScreenFragment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraScreenFragment, "this$0");
                ContainerBinding containerBinding = cameraScreenFragment.binding;
                // Null whenever the fragment's binding is null, so callers must handle a missing
                // icons binding.
                return containerBinding != null ? containerBinding.iconsBinding : null;
        }
    }
}
