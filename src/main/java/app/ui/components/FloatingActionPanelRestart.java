package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recomposes ScreenScaffolds.FloatingActionPanel with the arguments it was drawn with. */
public final class FloatingActionPanelRestart implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final ComposableLambda paneContent;
    private final Function2 navigationIcon;
    private final Function3 content;
    private final int changedFlags;
    private final int changedFlagsExtra;

    public FloatingActionPanelRestart(Modifier modifier, ComposableLambda paneContent, Function2 navigationIcon,
            Function3 content, int changedFlags, int changedFlagsExtra) {
        this.modifier = modifier;
        this.paneContent = paneContent;
        this.navigationIcon = navigationIcon;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsExtra = changedFlagsExtra;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        ScreenScaffolds.FloatingActionPanel(modifier, paneContent, navigationIcon, content, composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), changedFlagsExtra);
        return Unit.INSTANCE;
    }
}
