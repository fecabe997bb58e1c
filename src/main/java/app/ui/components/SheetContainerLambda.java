package app.ui.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import app.kotlin.ItineraryHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import mileage.ui.MileageComposables;

/** The background of a row of ActionComposables.bottomSheet: the mileage log's convert and exclude actions. */
public final class SheetContainerLambda implements Function3<RowScope, Composer, Integer, Unit> {
    private final ItineraryHolder holder;
    private final long startColor;
    private final long endColor;
    private final Modifier modifier;
    private final Shape shape;

    public SheetContainerLambda(ItineraryHolder holder, long startColor, long endColor, Modifier modifier, Shape shape) {
        this.holder = holder;
        this.startColor = startColor;
        this.endColor = endColor;
        this.modifier = modifier;
        this.shape = shape;
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer changed) {
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SwipeActions.SwipeActionBackground((SwipeToDismissBoxState) holder.value, startColor, endColor, modifier, shape,
                    (Function2) MileageComposables.convertActionLambda, (Function2) MileageComposables.excludeLogLambda, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
