/*
 * Item builder for a lazy list of work schedules. For each index it draws one swipeable card whose
 * anchored drag state is remembered per item. The schedule at that index goes to three composable
 * lambdas built from WorkScheduleScreen, WorkScheduleDialogContent and WorkScheduleListScreen. A
 * remembered ClassificationRuleCoroutine handles anchor changes using the showSheet state. The
 * schedules list, the view model and both MutableState flags are shared by every item built from
 * the same instance.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.DraggableAnchorsConfig;
import androidx.compose.foundation.gestures.MapDraggableAnchors;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Density;
import androidx.navigation.NavController;

import com.zoho.expense.R;
import com.zoho.mileage_tracker_library.modules.workhour.data.model.WorkSchedules;

import app.ui.components.SwipeAnchor;
import app.ui.components.SwipeSheets;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import mileage.viewmodel.WorkHourViewModel;

public final class WorkScheduleListContent extends Lambda implements Function4 {
    /**
     * Read directly at the item index, so it must hold at least as many entries as the list has
     * items, or get throws IndexOutOfBoundsException.
     */
    public final ArrayList<WorkSchedules> schedules;
    public final Context context;
    public final NavController navController;
    public final WorkHourViewModel viewModel;
    public final MutableState showTimePicker;
    public final MutableState showSheet;

    public WorkScheduleListContent(ArrayList<WorkSchedules> arrayList, Context context, NavController navController, WorkHourViewModel workHourViewModel, MutableState mutableState, MutableState mutableState2) {
        // Arity 4 matches Function4, whose arguments are the item scope, the index, the composer
        // and the change flags.
        super(4);
        this.schedules = arrayList;
        this.context = context;
        this.navController = navController;
        this.viewModel = workHourViewModel;
        this.showTimePicker = mutableState;
        this.showSheet = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LazyItemScope items = (LazyItemScope) p0;
        int iIntValue = ((Number) p1).intValue();
        Composer composer = (Composer) p2;
        int iIntValue2 = ((Number) p3).intValue();
        // When the caller left the flags for items or for the index unset, the composer is asked
        // whether each one changed, and the answer is added to the flags before the skip test.
        if ((iIntValue2 & 14) == 0) {
            iIntValue2 |= composer.changed(items) ? 4 : 2;
        }
        if ((iIntValue2 & 112) == 0) {
            iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
        }
        // With both inputs unchanged and skipping allowed, the earlier card is kept as it was.
        if ((iIntValue2 & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            WorkSchedules workSchedules = this.schedules.get(iIntValue);
            composer.startReplaceableGroup(-318522948);
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // If this dimension resolves to 80dp at density 2.0, cardWidthPx is 160 and
            // cardWidthDouble is 320 pixels.
            float cardWidth = PrimitiveResources_androidKt.dimensionResource(R.dimen.mt_dimen_80dp, composer);
            float cardWidthPx = density.toPx(cardWidth);
            float cardWidthDouble = density.toPx(cardWidth * 2);
            composer.startReplaceableGroup(959565812);
            // The drag state is built only on this item's first composition and reused afterwards,
            // so its current anchor survives recomposition; its anchors are not rebuilt if density
            // or the dimension changes later.
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                // Swipe anchors: card centered, or pulled fully to either side
                SwipeAnchor defaultAnchor = SwipeAnchor.Center;
                DraggableAnchorsConfig anchorsConfig = new DraggableAnchorsConfig(0);
                // The Start and End anchors sit at minus and plus twice the card width, which is
                // -320 and 320 pixels in the example above.
                anchorsConfig.at(SwipeAnchor.Start, -cardWidthDouble);
                anchorsConfig.at(defaultAnchor, 0.0f);
                anchorsConfig.at(SwipeAnchor.End, cardWidthDouble);
                LinkedHashMap anchorMap = (LinkedHashMap) anchorsConfig.getAnchors$foundation_release();
                MapDraggableAnchors anchors = new MapDraggableAnchors(anchorMap);
                // A drag settles on the next anchor once it passes half the distance, for example
                // 160 of 320 pixels, or when it is flung faster than the SpacingProvider value.
                HalfFloatMapper positionalThreshold = HalfFloatMapper.instance;
                SpacingProvider velocityThreshold = new SpacingProvider(density);
                // A default spring animates the card as it settles onto an anchor.
                SpringSpec animationSpec = AnimationSpecKt.spring$default(0.0f, 0.0f, null, 7);
                objRememberedValue = new AnchoredDraggableState(anchors, positionalThreshold, velocityThreshold, animationSpec);
                composer.updateRememberedValue(objRememberedValue);
            }
            AnchoredDraggableState anchoredDraggableState = (AnchoredDraggableState) objRememberedValue;
            composer.endReplaceableGroup();
            // Each composable lambda has a fixed key and captures this item's schedule, so all
            // three render the same WorkSchedules.
            ComposableLambda scheduleContent = ComposableLambdaKt.composableLambda(-554493042, new WorkScheduleScreen(this.context, workSchedules, this.navController), composer);
            ComposableLambda dialogContent = ComposableLambdaKt.composableLambda(-241043411, new WorkScheduleDialogContent(this.context, this.viewModel, workSchedules, this.showTimePicker), composer);
            ComposableLambda listContent = ComposableLambdaKt.composableLambda(72406220, new WorkScheduleListScreen(workSchedules, this.navController, anchoredDraggableState, this.viewModel), composer);
            composer.startReplaceableGroup(959673509);
            // The handler is remembered like the drag state, so it keeps the drag state and
            // showSheet that it captured on first composition.
            Object rememberedHandler = composer.rememberedValue();
            if (rememberedHandler == empty) {
                rememberedHandler = new ClassificationRuleCoroutine(anchoredDraggableState, this.showSheet, null);
                composer.updateRememberedValue(rememberedHandler);
            }
            Function1 onAnchorChanged = (Function1) rememberedHandler;
            composer.endReplaceableGroup();
            // SwipeEditItem receives the drag state, the card width both as a dimension and in
            // pixels, the three composable lambdas and the anchor-change handler.
            SwipeSheets.SwipeEditItem(anchoredDraggableState, cardWidth, cardWidthPx, scheduleContent, dialogContent, listContent, 0L, 0L, false, onAnchorChanged, composer, 1073966086, 448);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
