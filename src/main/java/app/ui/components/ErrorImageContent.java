package app.ui.components;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.e_2$a;

import app.compose.ComposeUiNodes;
import app.compose.ComposeUiNodes.NodeFactoryCompanion.SetCompositeKeyHash;
import app.coroutine.threading.ColorUtils;
import app.coroutine.threading.ComposerSetter;
import kotlin.jvm.internal.Intrinsics;
import com.zoho.expense.R;
import androidx.compose.ui.layout.ContentScale;
import measure.LayoutNodeBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import errors.ComposerError;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambda;
import h2.BoxComposables;
import nodes.NodeUpdater;
import androidx.compose.ui.Alignment;
import colors.ColorResources;
import q3.ColorFilterFactory;
import q3.PorterDuffModeFactory;
import q3.TintedColorFilter;
import kotlin.jvm.functions.Function4;
import t9.AsyncImagePainter;
import t9.SubcomposeAsyncImageScope;
import u2.SpacerComponent;
import y2.ComposableContent;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

/**
 * Content shown when the image fails: the placeholder drawable with a tinted warning icon centred
 * over it, inside a box.
 */
public final class ErrorImageContent implements Function4 {
    public static final ErrorImageContent INSTANCE = new ErrorImageContent();

    public ErrorImageContent() {
    }

    @Override
    public final Object invoke(Object subcomposeAsyncImageScope, Object error, Object composerArg, Object num) {
        SubcomposeAsyncImageScope SubcomposeAsyncImage = (SubcomposeAsyncImageScope) subcomposeAsyncImageScope;
        AsyncImagePainter.State.Error it = (AsyncImagePainter.State.Error) error;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) num).intValue();
        Intrinsics.checkNotNullParameter(SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(it, "it");
        // Same skip rule as the loaded state: mask 641 equal to 128 with a skipping composer
        // reuses the earlier output.
        if ((intValue & 641) == 128 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.g_2.a_2 modifierCompanion = androidx.compose.ui.g_2.a_2.r;
            FillElement fillElement = androidx.compose.foundation.layout.f_2.c;
            composer.startReplaceableGroup(733328855);
            // Top-start box policy; children default to the corner unless aligned, which the
            // warning icon is.
            MeasurePolicy measurePolicy = BoxComposables.rememberBoxMeasurePolicy(Alignment.AlignmentKey.TopStart, false, composer);
            composer.startReplaceableGroup(-1323940314);
            int compositeKeyHash = composer.getCompositeKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            ComposeUiNodes.companion.getClass();
            e_2$a viewGroup = ComposeUiNodes.NodeFactoryCompanion.constructor;
            ComposableLambda content = LayoutNodeBuilder.layoutNodeContent(fillElement);
            // A node can be emitted only with an applier attached; without one the composer error
            // is thrown.
            if (composer.getApplier() != null) {
                composer.validateNodeExpected();
                if (composer.getInserting()) {
                    composer.createNode(viewGroup);
                } else {
                    composer.useNode();
                }
                ComposerSetter.set(measurePolicy, ComposeUiNodes.NodeFactoryCompanion.setMeasurePolicy, composer);
                ComposerSetter.set(currentCompositionLocalMap, ComposeUiNodes.NodeFactoryCompanion.setDensity, composer);
                SetCompositeKeyHash setCompositeKeyHash = ComposeUiNodes.NodeFactoryCompanion.setCompositeKeyHash;
                // The key hash is set on insert or when it no longer matches the remembered value.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                    NodeUpdater.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                }
                androidx.recyclerview.widget.f_2.b(0, content, new ComposableContent<>(composer), composer, 2058660585);
                androidx.compose.foundation.layout.b_2 modifier = androidx.compose.foundation.layout.b_2.a;
                // The placeholder fills the box so the error state keeps the same footprint as a
                // loaded image.
                androidx.compose.ui.g_2 fillModifier = com.google.crypto.tink.shaded.protobuf.l1_2.a(fillElement, 1.0f);
                ImageComposables.ResourceImage(R.drawable.mt_ic_map_empty_rect, fillModifier, null, null, ContentScale.Companion.Crop, composer, 24624, 12);
                // Centre alignment within the box places the warning icon over the middle of the
                // placeholder.
                androidx.compose.ui.g_2 align = modifier.g(modifierCompanion, Alignment.AlignmentKey.Center);
                long color = ColorResources.colorResource(R.color.mt_reddish_orange, composer);
                // Blend mode 5 tints the icon with the reddish orange; API 29 and above use a
                // blend-mode filter, older versions the equivalent PorterDuff filter from the ARGB
                // value.
                ImageComposables.ResourceImage(R.drawable.mt_ic_warning_icon, align, null,
                        new TintedColorFilter(color, 5,
                                Build.VERSION.SDK_INT >= 29 ? ColorFilterFactory.ColorFilterApi.createBlendModeColorFilter(color, 5)
                                        : new PorterDuffColorFilter(ColorUtils.toArgb(color), PorterDuffModeFactory.toPorterDuffMode(5))),
                        null, composer, 0, 20);
                SpacerComponent.Spacer(composer);
            } else {
                ComposerError.throwError();
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
