/*
 * Marker click listener that consumes every marker click. It also has two static helpers: one
 * returns a string resource after a Kotlin non-null check, the other forwards four flags to
 * ComposerSetter.endGroups.
 */
package app.expense.callbacks;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.maps.model.Marker;

import com.google.android.gms.maps.GoogleMap;

import androidx.compose.runtime.Composer;

import app.coroutine.threading.ComposerSetter;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public static String getCheckedString(String str, String str2, Context context, int i2, String str3) {

        // This checks str, not the resource, using str2 as the name in the error; the resource
        // string is checked next under the name str3.
        Intrinsics.checkNotNullExpressionValue(str, str2);

        String string = context.getString(i2);

        Intrinsics.checkNotNullExpressionValue(string, str3);

        return string;
    }

    public static void applyFlags(Composer composer, boolean z2, boolean z3, boolean z4, boolean z5) {

        ComposerSetter.endGroups(composer, z2, z3, z4, z5);
    }

    // Always reports the click as handled
    @Override
    public boolean onMarkerClick(Marker marker) {
        return true;
    }
}
