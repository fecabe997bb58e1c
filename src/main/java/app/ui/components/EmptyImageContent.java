/*
 * Draws the loading state of a SubcomposeAsyncImage. It emits a full-size placeholder drawable
 * scaled with Crop, then a full-size Box whose modifier is built by ShimmerModifier through
 * composed(). Nothing is drawn when the runtime reports unchanged inputs and allows skipping.
 */
package app.ui.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;

import kotlin.jvm.internal.Intrinsics;
import com.zoho.expense.R;
import androidx.compose.ui.layout.ContentScale;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import coil3.compose.AsyncImagePainter;
import coil3.compose.SubcomposeAsyncImageScope;
import androidx.compose.runtime.Composer;

public final class EmptyImageContent implements Function4 {
    public static final EmptyImageContent INSTANCE = new EmptyImageContent();

    public EmptyImageContent() {
    }

    @Override
    public final Object invoke(Object subcomposeAsyncImageScope, Object success, Object composerArg, Object num) {
        SubcomposeAsyncImageScope SubcomposeAsyncImage = (SubcomposeAsyncImageScope) subcomposeAsyncImageScope;
        AsyncImagePainter.State.Loading it = (AsyncImagePainter.State.Loading) success;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(it, "it");
        // Masking with 641 keeps bits 512, 128 and 1. Work is skipped only when just bit 128
        // remains and the composer is skipping. For example, flags of 130 mask to 128 and skip,
        // while 129 masks to 129 and redraws.
        if ((intValue & 641) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillElement = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            ImageComposables.ResourceImage(R.drawable.mt_ic_map_empty_rect, fillElement, null, null, ContentScale.Companion.getCrop(), composer, 24624, 12);
            // Guards the same fillMaxSize modifier before it is reused as the receiver of
            // composed().
            Intrinsics.checkNotNullParameter(fillElement, "<this>");
            ShimmerModifier other = ShimmerModifier.INSTANCE;
            // composed() takes ShimmerModifier.INSTANCE as its factory, so the final modifier is
            // built per use site during composition rather than here.
            BoxKt.Box(ComposedModifierKt.composed(fillElement, InspectableValueKt.getNoInspectorInfo(), other), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
