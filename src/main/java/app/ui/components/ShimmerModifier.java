/*
 * Builds a composed modifier that paints a moving light band over its content. It keeps the
 * content's measured size in remembered state and drives an endlessly repeating 2000 ms float
 * animation across the width. It then draws a linear gradient at that offset as the background and
 * attaches SizeChangeListener, so each layout pass writes the new size back into the same state.
 * Before the first layout the stored size is zero, so the animation spans 0 to 0 until a real size
 * arrives.
 */
package app.ui.components;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;

import app.coroutine.threading.ColorUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ShimmerModifier implements Function3 {
    /**
     * The class holds no fields, so a single shared instance serves every use; per-use state is
     * kept in the composer.
     */
    public static final ShimmerModifier INSTANCE = new ShimmerModifier();

    @Override // st.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        Modifier backgroundModifier;
        composer.startReplaceableGroup(-140770434);
        composer.startReplaceableGroup(-1330248679);
        Object rememberedSize = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (rememberedSize == empty) {
            // Structural equality means writing an equal size is not a change, so layouts that
            // keep the same size do not keep forcing recomposition.
            rememberedSize = SnapshotStateKt.mutableStateOf(ComposeValues.intSize(0L), SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedSize);
        }
        // Width is the upper 32 bits of the packed size and height the lower 32, as the shifts and
        // mask below read them.
        MutableState mutableState = (MutableState) rememberedSize;
        composer.endReplaceableGroup();
        // Offset animates from minus the measured width to the width, so the gradient sweeps across.
        State anim = InfiniteTransitionKt.animateFloat(InfiniteTransitionKt.rememberInfiniteTransition("", composer, 0, 0), (float) (-1 * (((int) (ComposeValues.packedSize(mutableState.getValue()) >> 32)) + 0)), (int) (ComposeValues.packedSize(mutableState.getValue()) >> 32), ComposeValues.infiniteRepeatable(AnimationSpecKt.tween(2000, 0, EasingKt.getFastOutSlowInEasing())), "", composer, 28680, 0);
        // The gradient runs from the animated x at the top edge to x plus the width at the bottom
        // edge. For example, with a width of 300 and an offset of -300, it spans -300 to 0 and
        // sits fully off to the left.
        // Transparent at both ends, half-transparent white in the middle.
        long clear = ColorUtils.fromArgb(0x00000000L);
        long halfWhite = ColorUtils.fromArgb(0x80ffffffL);
        // The gradient is drawn in a rectangle shape at full alpha, from y = 0 to y = height.
        Modifier shimmerBackground = BackgroundKt.background(modifier, ComposeValues.linearGradient(new long[]{clear, clear, halfWhite, halfWhite, clear, clear}, ((Number) anim.getValue()).floatValue(), 0.0f, ((Number) anim.getValue()).floatValue() + ((int) (ComposeValues.packedSize(mutableState.getValue()) >> 32)), (int) (ComposeValues.packedSize(mutableState.getValue()) & 4294967295L)), RectangleShapeKt.getRectangleShape(), 1.0f);
        composer.startReplaceableGroup(-1330221182);
        Object rememberedListener = composer.rememberedValue();
        if (rememberedListener == empty) {
            backgroundModifier = shimmerBackground;
            // Built only once; it captures the same MutableState the animation reads, so measured
            // sizes flow back into this composition.
            rememberedListener = new SizeChangeListener(mutableState);
            composer.updateRememberedValue(rememberedListener);
        } else {
            backgroundModifier = shimmerBackground;
        }
        Function1 sizeListener = (Function1) rememberedListener;
        composer.endReplaceableGroup();
        Modifier sizedModifier = OnGloballyPositionedModifierKt.onGloballyPositioned(backgroundModifier, sizeListener);
        composer.endReplaceableGroup();
        return sizedModifier;
    }
}
