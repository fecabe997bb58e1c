package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import mileage.ui.MileageLogsListEffect;
import mileage.ui.RecordExpenseAction2;

/** Recomposes ActionComposables.bottomSheet with the arguments it was drawn with. */
public final class BottomSheetRestart implements Function2<Composer, Integer, Unit> {
    private final RecordExpenseAction2 startAction;
    private final MileageLogsListEffect endAction;
    private final long containerColor;
    private final long contentColor;
    private final Modifier modifier;
    private final boolean isVisible;
    private final Shape shape;
    private final ComposableLambda content;
    private final int changed;

    public BottomSheetRestart(RecordExpenseAction2 startAction, MileageLogsListEffect endAction, long containerColor,
            long contentColor, Modifier modifier, boolean isVisible, Shape shape, ComposableLambda content, int changed) {
        this.startAction = startAction;
        this.endAction = endAction;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.shape = shape;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer changedFlags) {
        ActionComposables.bottomSheet(startAction, endAction, containerColor, contentColor, modifier, isVisible, shape,
                content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
