package app.permissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Content of the LazyColumn: a single item with the feature list.
public final class PermissionListBuilder implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // The receiver arrives untyped through Function1 and is cast to the lazy list scope the
        // LazyColumn passes in.
        i2.d0_2 lazyListScope = (i2.d0_2) obj;
        Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
        // Adds the whole feature list as one item, so it scrolls as a single block.
        lazyListScope.e(null, null, WhatsNewContents.whatsNewItems);
        return Unit.INSTANCE;
    }
}
