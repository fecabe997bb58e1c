/*
 * Function called with a LazyListScope. It wraps a new WorkHourItemContent, which holds the
 * captured context and navigation object, in a ComposableLambda, and passes it to the scope's e
 * method after two null arguments.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.navigation.e_2;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListScope;

public final class ScreenListBuilder implements Function1 {
    public final Context context;
    public final e_2 navController;

    public ScreenListBuilder(Context context, e_2 navController) {
        this.context = context;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        return q(obj);
    }

    public final Object q(Object obj) {
        // The argument must be a LazyListScope, or the cast throws ClassCastException.
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(this.context, "$context");
        e_2 navController = this.navController;
        Intrinsics.checkNotNullParameter(navController, "$navController");
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");

        Context context = this.context;
        WorkHourItemContent workHourItemContent = new WorkHourItemContent(context, navController);
        // A new WorkHourItemContent and lambda are built on each call, wrapped together with a
        // fixed integer and the flag true.
        lazyListScope.e((Object)null, (Object)null, new ComposableLambda(workHourItemContent, -940459910, true));
        return Unit.INSTANCE;
    }
}
