/*
 * Packs several no-argument callbacks into one Function0: kind picks the branch, and target is the
 * single captured value that branch casts and acts on. Kinds 0 to 4 each expect a specific target
 * type, and any other kind calls target as a Function0; a target of the wrong type fails with
 * ClassCastException. Branches that only act return Unit.INSTANCE, while kind 3 returns a built
 * disk cache.
 */
package app.session.actions;

import activities.GSFragmentActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.navigation.NavController;

import common.AppDelegate;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import okio.Path;

import kotlin.jvm.functions.Function0;

import coil3.disk.DiskCache;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import mileage.ui.FromAddressEditAction;

public final class ActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ActionRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            // Starts GSFragmentActivity with fixed intent flags from the captured context, then
            // finishes every activity in the same affinity, so target must be an Activity and not
            // just a Context.
            case 0: {
                Context logoutAction = (Context) target;
                Intrinsics.checkNotNullParameter(logoutAction, "$context");
                Intent intent = new Intent(logoutAction, GSFragmentActivity.class);
                intent.setFlags(335544320);
                logoutAction.startActivity(intent);
                ((Activity) logoutAction).finishAffinity();
                return Unit.INSTANCE;
            }
            case 1: {
                NavController navigationController = (NavController) target;
                // A null controller is allowed here and does nothing, whereas the other branches
                // throw on a null target.
                if (navigationController != null) {
                    navigationController.popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState onTypeSelect = (MutableState) target;
                Intrinsics.checkNotNullParameter(onTypeSelect, "$showDocType");
                onTypeSelect.setValue(true);
                return Unit.INSTANCE;
            }
            case 3: {
                AppDelegate imageLoader = (AppDelegate) target;
                AppDelegate instance = AppDelegate.mInstance;
                Intrinsics.checkNotNullParameter(imageLoader, "this$0");
                // Builds a coil disk cache in the app's cache directory, sized by
                // maxSizePercent(0.03), a fraction of disk space rather than a byte count.
                DiskCache.Builder builder = new DiskCache.Builder();
                builder.maxSizePercent(0.03);
                File cacheFile = imageLoader.getCacheDir();
                Intrinsics.checkNotNullExpressionValue(cacheFile, "getCacheDir(...)");
                String TYPE_INVOICE = Path.DIRECTORY_SEPARATOR;
                builder.directory(Path.get(cacheFile));
                return builder.build();
            }
            case 4: {
                FromAddressEditAction onDismiss = (FromAddressEditAction) target;
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 tcHeader = (Function0) target;
                Intrinsics.checkNotNullParameter(tcHeader, "$onNavDrawerClick");
                tcHeader.invoke();
                return Unit.INSTANCE;
            }
        }
    }

}
