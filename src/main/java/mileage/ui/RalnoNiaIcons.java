/*
 * Holds two shared composable blocks that each draw one drawable resource, a rounded left arrow
 * and a route icon. Each block wraps a stateless singleton lambda and is built once in the static
 * initializer, so every screen that uses them shares the same instances. Each lambda skips its
 * body when the composer reports that nothing needs recomposing.
 */
package mileage.ui;

import app.ui.components.ImageComposables;
import kotlin.Unit;
import composable.ComposableBlock;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class RalnoNiaIcons {
    /**
     * Built once in the static block; wraps BackArrowIcon.INSTANCE with a fixed key.
     */
    public static final ComposableBlock backArrowIcon;
    public static final ComposableBlock routeIcon;

    /**
     * Stateless, so one shared instance serves every composition.
     */
    public static final class BackArrowIcon implements Function2 {
        public static final BackArrowIcon INSTANCE = new BackArrowIcon();

        @Override
        public final Object invoke(final Object obj, final Object obj2) {
            // When the flags ANDed with 11 equal 2 and the composer is skipping, the image is not
            // emitted again and the composer jumps to the group end.
            if ((((Number) obj2).intValue() & 11) == 2 && ((Composer) obj).getSkipping()) {
                ((Composer) obj).skipToGroupEnd();
            } else {
                // Only the resource id and composer are supplied; the other parameters stay null
                // and the trailing value 30 goes to ResourceImage unchanged.
                ImageComposables.ResourceImage(com.zoho.expense.R.drawable.mt_ic_rounded_left_arrow, null, null, null, null, (Composer) obj, 0, 30);
            }
            return Unit.INSTANCE;
        }
    }

    public static final class RouteIcon implements Function2 {
        public static final RouteIcon INSTANCE = new RouteIcon();

        @Override
        public final Object invoke(final Object obj, final Object obj2) {
            if ((((Number) obj2).intValue() & 11) == 2 && ((Composer) obj).getSkipping()) {
                ((Composer) obj).skipToGroupEnd();
            } else {
                // Same call as the back arrow except for the route drawable.
                ImageComposables.ResourceImage(com.zoho.expense.R.drawable.mt_ic_route, null, null, null, null, (Composer) obj, 0, 30);
            }
            return Unit.INSTANCE;
        }
    }

    static {
        RalnoNiaIcons.BackArrowIcon backArrowLambda = RalnoNiaIcons.BackArrowIcon.INSTANCE;
        // The key and the false flag stay fixed, so the block keeps the same identity for the life
        // of the process.
        backArrowIcon = new ComposableBlock(backArrowLambda, -958129966, false);
        RalnoNiaIcons.RouteIcon routeLambda = RalnoNiaIcons.RouteIcon.INSTANCE;
        routeIcon = new ComposableBlock(routeLambda, 1951627209, false);
    }
}
