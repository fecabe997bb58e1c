/*
 * Coroutine body that starts the permission-request flow once the shared resultFlag state is true.
 * It carries the activity-result launchers for single permissions, location, background location,
 * intents and intent senders, along with the ResultCallback, context, AppCoupler and completion
 * callback. It hands all of these to PermissionsUi.handlePermissionRequest.
 * PermissionResumeObserver sets the flag when the screen resumes with a pending permission that
 * was already asked, and that is what lets this body do any work.
 */
package app.permissions;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import coupler.AppCoupler;
import up.ResultCallback;
import y2.l1_2;

@kt.e_2(c = "com.zoho.mileage_tracker_library.modules.preference.OTPermissionScreenKt$OTPermissionScreen$3", f = "OTPermissionScreen.kt", l = {}, m = "invokeSuspend")
public final class PermissionRequestLauncher extends kt.i_2 implements st.p_2 {
    public final l1_2<Boolean> resultFlag;
    public final ResultCallback viewModel;
    public final b0.k_2<String, Boolean> backgroundLauncher;
    public final b0.k_2<String, Boolean> permissionLauncher;
    public final b0.k_2<String, Boolean> locationLauncher;
    public final b0.k_2<Intent, ActivityResult> intentLauncher;
    public final b0.k_2<IntentSenderRequest, ActivityResult> intentSenderLauncher;
    // This body does not call onComplete itself; it only passes it on to handlePermissionRequest.
    public final st.a_2<kotlin.Unit> onComplete;
    public final Context context;
    public final AppCoupler appCoupler;

    public PermissionRequestLauncher(l1_2<Boolean> resultFlag, ResultCallback viewModel, Context context, b0.k_2<String, Boolean> permissionLauncher, b0.k_2<String, Boolean> locationLauncher, b0.k_2<Intent, ActivityResult> intentLauncher, b0.k_2<String, Boolean> backgroundLauncher, AppCoupler appCoupler, st.a_2<kotlin.Unit> onComplete, b0.k_2<IntentSenderRequest, ActivityResult> intentSenderLauncher, ht.d_2<? super PermissionRequestLauncher> completion) {
        this.resultFlag = resultFlag;
        this.viewModel = viewModel;
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.locationLauncher = locationLauncher;
        this.intentLauncher = intentLauncher;
        this.backgroundLauncher = backgroundLauncher;
        this.appCoupler = appCoupler;
        this.onComplete = onComplete;
        this.intentSenderLauncher = intentSenderLauncher;
        super(2, (ht.d_2) completion);
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        return ((PermissionRequestLauncher) D((ht.d_2) obj2, (du.e0_2) obj)).K(kotlin.Unit.INSTANCE);
    }

    @Override
    public final ht.d_2 D(ht.d_2 continuation, Object obj) {
        st.a_2<kotlin.Unit> onComplete = this.onComplete;
        b0.k_2<IntentSenderRequest, ActivityResult> intentSenderLauncher = this.intentSenderLauncher;
        // D rebuilds the body from every captured value. A field added to the class must also be
        // passed here, or the new instance will not have it.
        return new PermissionRequestLauncher(this.resultFlag, this.viewModel, this.context, this.permissionLauncher, this.locationLauncher, this.intentLauncher, this.backgroundLauncher, this.appCoupler, onComplete, intentSenderLauncher, continuation);
    }

    @Override
    public final Object K(Object obj) {
        jt.a_2 continuationAwareObjectMeta = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b(obj);
        l1_2<Boolean> mutableState = this.resultFlag;
        // With the flag false, the body returns at once and uses no launcher.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            // The flag state itself is passed along, so handlePermissionRequest receives the same
            // state that triggered it.
            PermissionsUi.handlePermissionRequest(this.viewModel, this.context, this.permissionLauncher, this.locationLauncher, this.intentLauncher, this.backgroundLauncher, this.appCoupler, this.onComplete, mutableState, this.intentSenderLauncher);
        }
        return kotlin.Unit.INSTANCE;
    }
}
