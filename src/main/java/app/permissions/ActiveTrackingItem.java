/*
 * Emits a vertical run of content: an illustration, a heading from a string resource, a
 * description built with $bg, a white shadowed card and a closing note. The emitted elements have
 * no layout of their own, so whatever layout calls this lambda decides how they are placed. The
 * card body is an ActiveTrackingCardContent created from the same two captured strings, so the
 * card repeats $bg as its title and shows $fg under it.
 */
package app.permissions;

import androidx.compose.foundation.layout.e_2;
import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.lazy.layout.n0_2;
import androidx.compose.ui.Modifier;

import dimens.DimensionResources;
import a7.CardColorsFactory;

import ca.ShadowModifiers;

import com.zoho.expense.R;

import kotlin.Unit;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.coroutine.threading.ColorUtils;

import app.ui.components.ImageComposables;
import app.ui.components.TextComponents;

import androidx.compose.foundation.shape.RoundedCornerShape;
import m2.Shapes;

import q3.ColorPalette;

import kotlin.jvm.functions.Function3;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.text.style.TextAlign;

/**
 * Captures two strings: $bg is passed both with the description resource and as the card title,
 * while $fg is used only as the card description.
 */
public final class ActiveTrackingItem implements Function3 {
    public final String $bg;
    public final String $fg;

    public ActiveTrackingItem(String str, String str2) {
        this.$bg = str;
        this.$fg = str2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 carries the changed flags; p0 is never read.
        int modifier = ((Number) p2).intValue();
        // Skip recomposition when nothing changed and the composer allows skipping.
        if ((modifier & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion baseModifier = Modifier.Companion.r;
            ImageComposables.ResourceImage(R.drawable.mt_ic_active_tracking_in_other_org, f_2.m(e_2.h(baseModifier, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer), 1), DimensionResources.dimensionResource(R.dimen.mt_dimen_120dp, composer)), null, null, null, composer, 0, 28);
            // The heading, description and note each get a TextAlign built from the same value, so
            // all three share one alignment.
            TextComponents.SubtitleText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_tracking_active_on_other_org, composer, 0), e_2.g(baseModifier, DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer), DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composer)), 0L, R.dimen.mt_size_20sp, new TextAlign(3), null, composer, 0, 36);
            // $bg is the only element of the argument array passed along with the description
            // resource.
            TextComponents.TintedText(n0_2.g(R.string.mt_tracking_active_on_other_org_desc, new Object[]{this.$bg}, composer), e_2.h(baseModifier, 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composer), 1), 0L, null, new TextAlign(3), null, 0, R.dimen.mt_size_17sp, 0, composer, 0, 364);
            // The card corners are rounded by a dimension resource.
            RoundedCornerShape cardShape = Shapes.roundedCorner(DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composer));
            // The card container takes its colours from white.
            CardColors cardColors = CardColorsFactory.cardColors(ColorPalette.WHITE, composer);
            Modifier cardModifier = e_2.j(f_2.d(baseModifier, 1.0f), 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer), 0.0f, DimensionResources.dimensionResource(R.dimen.mt_dimen_70dp, composer), 5);
            float shadowElevation = DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer);
            // The same colour value is built twice, once for each colour argument of the shadow,
            // so both shadow colours match.
            long shadowColor = ColorUtils.color(4293520629L);
            // The card body is wrapped with composableLambda under a fixed key, so recompositions
            // keep the same group while a fresh ActiveTrackingCardContent carries the current
            // strings.
            CardKt.Card(ShadowModifiers.shadow(cardModifier, shadowElevation, null, false, ColorUtils.color(4293520629L), shadowColor, 6), cardShape, cardColors, null, null, ComposableLambdaKt.composableLambda(-1474672080, new ActiveTrackingCardContent(this.$bg, this.$fg), composer), composer, 196608, 24);
            // The note is the last element, placed after the card.
            TextComponents.TintedText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.mt_tracking_active_on_other_org_note, composer, 0), e_2.g(baseModifier, DimensionResources.dimensionResource(R.dimen.mt_dimen_20dp, composer), DimensionResources.dimensionResource(R.dimen.mt_dimen_10dp, composer)), 0L, null, new TextAlign(3), null, 0, null, 0, composer, 0, 492);
        }
        return Unit.INSTANCE;
    }
}
