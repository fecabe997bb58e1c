/*
 * Composable that shows a card's action dropdown. Whether the dropdown is expanded comes from a
 * shared Boolean MutableState. It is offset by 15dp and 8dp, uses a modifier built from the
 * theme's backgroundColor and a rectangle shape, and takes CardMenuContent as its body. A
 * StateAction on the same state is remembered in its own group and serves as the dismiss callback.
 */
package app.card.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;

import card.ui.state.CardViewModel;
import com.zoho.expense.R;
import com.zoho.expense.expenseV2.ui.card.model.CardDetails;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import geometry.DpOffsets;
import lambdas.ComposableLambdas;
import material.ColorLocals;
import material.DropdownMenus;
import material.ThemeColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.RectangleShapeKt;
import stateactions.StateAction;

public final class CardStatusToggle implements Function2 {
    /**
     * Read as the menu's expanded value, and also handed to the remembered dismiss action and to
     * CardMenuContent as its terminate-dialog state.
     */
    public final MutableState<Boolean> $isActive;
    public final CardDetails $card;
    public final CardViewModel $viewModel;

    public CardStatusToggle(CardDetails card, CardViewModel viewModel, MutableState isActive) {
        this.$isActive = isActive;
        this.$card = card;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState<Boolean> isActive = this.$isActive;
            boolean expanded = isActive.getValue().booleanValue();
            long offset = DpOffsets.offset(DimensionResources.dimensionResource(R.dimen.zf_size_15dp, composer),
                    DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer));
            Modifier modifier = BackgroundKt.b(Modifier.Companion, ((ThemeColors) composer.consume(ColorLocals.colors)).backgroundColor,
                    RectangleShapeKt.getRectangleShape());
            // The fixed group key keeps the remembered slot at the same position across
            // recompositions.
            composer.startReplaceableGroup(940509485);
            Object dismissAction = composer.rememberedValue();
            // The action is created only on the first composition; later ones reuse the remembered
            // instance, so the dismiss callback keeps its identity.
            if (dismissAction == Composer.Companion.Empty) {
                dismissAction = new StateAction(1, isActive);
                composer.updateRememberedValue(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            composer.endReplaceableGroup();
            DropdownMenus.dropdownMenu(expanded, onDismiss, modifier, offset, null, null,
                    ComposableLambdas.composableLambda(541389774, new CardMenuContent(this.$card, this.$viewModel, isActive), composer), composer,
                    1572912, 48);
        }
        return Unit.INSTANCE;
    }
}
