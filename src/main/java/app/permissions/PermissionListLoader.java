/*
 * Coroutine body that works out which tracking permissions are still missing and publishes them to
 * the shared permissionList state. B builds a fresh instance through D, which copies the captured
 * context and state, and then runs K on that instance. K fills a new list through
 * PermissionChecker.collectMissingPermissions, using the background-location, activity-recognition
 * and notification checks.
 */
package app.permissions;

import android.content.Context;

import java.util.ArrayList;

import mileage.tracking.PermissionChecker;
import y2.l1_2;

@kt.e_2(c = "com.zoho.mileage_tracker_library.modules.preference.OTPermissionScreenKt$OTPermissionScreen$1", f = "OTPermissionScreen.kt", l = {}, m = "invokeSuspend")
public final class PermissionListLoader extends kt.i_2 implements st.p_2 {
    public final Context context;
    public final l1_2<ArrayList<String>> permissionList;

    public PermissionListLoader(Context context, l1_2<ArrayList<String>> permissionList, ht.d_2<? super PermissionListLoader> completion) {
        this.context = context;
        this.permissionList = permissionList;
        super(2, (ht.d_2) completion);
    }

    @Override
    public final Object B(Object obj, Object obj2) {
        return ((PermissionListLoader) D((ht.d_2) obj2, (du.e0_2) obj)).K(kotlin.Unit.INSTANCE);
    }

    @Override
    public final ht.d_2 D(ht.d_2 continuation, Object obj) {
        // Only the context and the list state are carried over; the continuation passed in becomes
        // the new instance's completion.
        return new PermissionListLoader(this.context, this.permissionList, continuation);
    }

    @Override
    public final Object K(Object obj) {
        jt.a_2 continuationAwareObjectMeta = jt.a_2.COROUTINE_SUSPENDED;
        dt.o_2.b(obj);
        // A new list is built on each run and set as the state value, so earlier results are
        // replaced rather than added to.
        ArrayList<String> list = new ArrayList<>();
        Context context = this.context;
        // All three checks run against the same context before collectMissingPermissions is
        // called.
        PermissionChecker.collectMissingPermissions(list, context, PermissionChecker.hasBackgroundLocationPermission(context), PermissionChecker.hasActivityRecognitionPermission(context), PermissionChecker.hasNotificationPermission(context));
        this.permissionList.setValue(list);
        return kotlin.Unit.INSTANCE;
    }
}
