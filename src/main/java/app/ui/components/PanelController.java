package app.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The panel's defaults: no navigation icon and no actions. */
public final class PanelController {

    private PanelController() {
    }

    public static final Function2<Composer, Integer, Unit> defaultNavigationIcon = (composer, changed) -> Unit.INSTANCE;

    public static final Function3<RowScope, Composer, Integer, Unit> defaultActions = (scope, composer, changed) -> Unit.INSTANCE;
}
