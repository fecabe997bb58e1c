/*
 * Fills a LazyColumn with the permission screen: a header item, followed by one item for the
 * permission list. The list item is built from the captured context, controller and permissionMap
 * state. Both item lambdas are created anew on each call.
 */
package app.permissions;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import permissions.ResultCallback;

public final class PermissionListContent implements Function1 {
    public final Context context;
    public final ResultCallback permissionController;
    public final MutableState permissionMap;

    public PermissionListContent(Context context, ResultCallback permissionController, MutableState permissionMap) {
        this.context = context;
        this.permissionController = permissionController;
        this.permissionMap = permissionMap;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope callback = (LazyListScope) obj;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        MutableState permissionMap = this.permissionMap;
        Intrinsics.checkNotNullParameter(permissionMap, "$permissionMap$delegate");
        Intrinsics.checkNotNullParameter(callback, "$this$LazyColumn");
        // Items are added in call order, so the header always comes before the list. No key or
        // content type is passed for either item.
        callback.item(null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(379150521, true, new PermissionHeaderItem()));
        callback.item(null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-642910992, true, new PermissionItemsList(context, permissionController, permissionMap)));
        return Unit.INSTANCE;
    }
}
