package app.ui.components;

import androidx.compose.material3.TopAppBarColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recomposes ScreenScaffolds.TopAppBarScreen with the arguments it was drawn with. */
public final class TopAppBarScreenRestart implements Function2<Composer, Integer, Unit> {
    private final String title;
    private final ImageVector navigationIcon;
    private final String navigationIconContentDescription;
    private final Function0<Unit> onNavigationClick;
    private final Modifier modifier;
    private final ImageVector actionIcon;
    private final String actionIconContentDescription;
    private final Function0<Unit> onActionClick;
    private final TopAppBarColors colors;
    private final Function3 actionContent;
    private final int changed;
    private final int defaults;

    public TopAppBarScreenRestart(String title, ImageVector navigationIcon, String navigationIconContentDescription,
            Function0<Unit> onNavigationClick, Modifier modifier, ImageVector actionIcon, String actionIconContentDescription,
            Function0<Unit> onActionClick, TopAppBarColors colors, Function3 actionContent, int changed, int defaults) {
        this.title = title;
        this.navigationIcon = navigationIcon;
        this.navigationIconContentDescription = navigationIconContentDescription;
        this.onNavigationClick = onNavigationClick;
        this.modifier = modifier;
        this.actionIcon = actionIcon;
        this.actionIconContentDescription = actionIconContentDescription;
        this.onActionClick = onActionClick;
        this.colors = colors;
        this.actionContent = actionContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        ScreenScaffolds.TopAppBarScreen(title, navigationIcon, navigationIconContentDescription, onNavigationClick, modifier,
                actionIcon, actionIconContentDescription, onActionClick, colors, actionContent, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
