/*
 * Coroutine body that checks permissions again when it runs while the lifecycle state is RESUMED.
 * It refreshes the ResultCallback and recomputes the missing-permission list into the shared
 * permissionList state. If a pending permission was already asked, it sets resultFlag, which lets
 * PermissionRequestLauncher continue the request, and it clears the pending permission.
 */
package app.permissions;

import android.content.Context;

import java.util.ArrayList;

import androidx.lifecycle.Lifecycle;

import mileage.tracking.PermissionChecker;
import up.ResultCallback;
import y2.l1_2;

@kt.e_2(c = "com.zoho.mileage_tracker_library.modules.preference.OTPermissionScreenKt$OTPermissionScreen$2", f = "OTPermissionScreen.kt", l = {}, m = "invokeSuspend")
public final class PermissionResumeObserver extends kt.i_2 implements st.p_2 {
    public final ResultCallback viewModel;
    public final Context context;
    public final l1_2 lifecycleState;
    public final l1_2<ArrayList<String>> permissionList;
    public final l1_2<Boolean> resultFlag;

    public PermissionResumeObserver(ResultCallback viewModel, Context context, l1_2 lifecycleState, l1_2 permissionList, l1_2 resultFlag, ht.d_2 completion) {
        this.viewModel = viewModel;
        this.context = context;
        this.lifecycleState = lifecycleState;
        this.permissionList = permissionList;
        this.resultFlag = resultFlag;
        super(2, completion);
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        return ((PermissionResumeObserver) D((ht.d_2) obj2, (du.e0_2) obj)).K(kotlin.Unit.INSTANCE);
    }

    @Override
    public final ht.d_2 D(ht.d_2 continuation, Object obj) {
        l1_2 lifecycleState = this.lifecycleState;
        return new PermissionResumeObserver(this.viewModel, this.context, lifecycleState, this.permissionList, this.resultFlag, continuation);
    }

    @Override
    public final Object K(Object obj) {
        jt.a_2 continuationAwareObjectMeta = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b(obj);
        // Any other lifecycle state, STARTED included, leaves all state untouched.
        if (((Lifecycle.State) this.lifecycleState.getValue()) == Lifecycle.State.RESUMED) {
            ResultCallback viewModel = this.viewModel;
            viewModel.refresh();
            l1_2<ArrayList<String>> permissionList = this.permissionList;
            // Unlike PermissionListLoader, this passes the current list instance to
            // collectMissingPermissions and sets it back, instead of building a new list.
            ArrayList<String> value = permissionList.getValue();
            Context context = this.context;
            PermissionChecker.collectMissingPermissions(value, context, PermissionChecker.hasBackgroundLocationPermission(context), PermissionChecker.hasActivityRecognitionPermission(context), PermissionChecker.hasNotificationPermission(context));
            permissionList.setValue(value);
            PermissionData value2 = (PermissionData) viewModel.pendingPermission.getValue();
            // A null pending permission, or one whose isPermissionAsked is false, leaves
            // resultFlag as it is.
            if (value2 != null && value2.isPermissionAsked) {
                this.resultFlag.setValue(true);
                // The pending permission is cleared after the flag is raised, so the next resumed
                // run finds null and does not raise the flag again.
                viewModel.showPermission(null);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
