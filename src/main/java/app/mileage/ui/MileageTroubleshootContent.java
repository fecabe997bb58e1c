/*
 * Compose content that draws a switch aligned in a box and scaled down, showing enabledState as
 * its checked value. A PlanDowngradeHandler is built from the same context, presenter, view model
 * and the three states, and is handed to the switch. Enabled colours come from app colour
 * resources. Disabled colours come from theme tokens at reduced alpha, composited over the theme's
 * surface colour.
 */
package app.mileage.ui;

import android.content.Context;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.BoxScopeInstance;
import colors.ColorResources;
import app.coroutine.threading.ColorUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import coupler.AppCoupler;
import kotlin.jvm.functions.Function2;
import graphics.ColorValues;
import kotlin.Unit;
import material.SwitchColorSet;
import material.SwitchComponent;
import material.ThemeColorResolver;
import material.ThemeColors;
import androidx.compose.ui.draw.ScaleKt;
import tokens.ColorKeyTokens;
import tokens.SwitchDimensions;
import mileage.viewmodel.TrackingPreferenceViewModel;

public final class MileageTroubleshootContent implements Function2 {
    /**
     * Read during composition to decide whether the switch is drawn checked, and also passed to
     * the handler.
     */
    public final MutableState<Boolean> enabledState;
    public final Context context;
    public final AppCoupler presenter;
    public final TrackingPreferenceViewModel callbacks;
    public final MutableState<String> messageState;
    public final MutableState<Boolean> flagState;

    public MileageTroubleshootContent(Context context, AppCoupler presenter, TrackingPreferenceViewModel callbacks, MutableState enabledState, MutableState messageState, MutableState flagState) {
        this.enabledState = enabledState;
        this.context = context;
        this.presenter = presenter;
        this.messageState = messageState;
        this.flagState = flagState;
        this.callbacks = callbacks;
    }

    /**
     * Called with the composer and an integer of flags. When the bitmask test on the flags and
     * composer.r both pass, it calls composer.v and builds nothing. Otherwise it builds and
     * renders the switch. It always returns Unit.a.
     */
    @Override
    public final Object B(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        if ((((Number)obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            // Reading the state value during composition makes this content recompose when that
            // value changes.
            boolean checked = this.enabledState.getValue().booleanValue();
            MutableState<String> messageState = this.messageState;
            MutableState<Boolean> flagState = this.flagState;
            // The handler is rebuilt on every composition with the current context, presenter and
            // states.
            PlanDowngradeHandler handler = new PlanDowngradeHandler(this.context, this.presenter, this.callbacks, messageState, flagState, this.enabledState);
            // Scaled by 0.7, so a switch 52 dp wide is drawn about 36 dp wide.
            Modifier modifier = ScaleKt.scale(BoxScopeInstance.INSTANCE.align(Modifier.Companion.r, Alignment.AlignmentKey.k), 0.7f);
            // The checked and unchecked tracks use the same resource colour. The checked state
            // differs in border and thumb, which use the action colour.
            long uncheckedTrack = ColorResources.colorResource(com.zoho.expense.R.color.alice_blue, composer);
            long uncheckedBorder = ColorResources.colorResource(com.zoho.expense.R.color.gray, composer);
            long uncheckedThumb = ColorResources.colorResource(com.zoho.expense.R.color.gray, composer);
            long checkedTrack = ColorResources.colorResource(com.zoho.expense.R.color.alice_blue, composer);
            long checkedBorder = ColorResources.colorResource(com.zoho.expense.R.color.mt_blue_action_color, composer);
            long checkedThumb = ColorResources.colorResource(com.zoho.expense.R.color.mt_blue_action_color, composer);
            composer.e(1937926421);
            float switchDimension = SwitchDimensions.baseValue;
            long checkedIcon = ThemeColorResolver.fromToken(ColorKeyTokens.OnPrimaryContainer, composer);
            long uncheckedIcon = ThemeColorResolver.fromToken(ColorKeyTokens.SurfaceVariant, composer);
            long disabledAlphadColor = ColorValues.withAlpha(1.0f, ThemeColorResolver.fromToken(ColorKeyTokens.Surface, composer));
            long disabledCheckedThumb = ColorUtils.compositeOver(disabledAlphadColor, ((ThemeColors)composer.y(ThemeColorResolver.LOCAL_THEME_COLORS)).surface);
            // Each disabled colour follows one pattern: a theme token colour at alpha 0.12 or 0.38
            // is composited over the theme surface colour. For example, OnSurface at 0.38 is used
            // for the disabled checked icon and the disabled unchecked thumb.
            long disabledCheckedTrack = ColorUtils.compositeOver(ColorValues.withAlpha(0.12f, ThemeColorResolver.fromToken(ColorKeyTokens.OnSurface, composer)), ((ThemeColors)composer.y(ThemeColorResolver.LOCAL_THEME_COLORS)).surface);
            // The disabled checked border is fully transparent, so a disabled checked switch has
            // no outline.
            long disabledCheckedBorder = ColorValues.TRANSPARENT;
            long disabledCheckedIcon = ColorUtils.compositeOver(ColorValues.withAlpha(0.38f, ThemeColorResolver.fromToken(ColorKeyTokens.OnSurface, composer)), ((ThemeColors)composer.y(ThemeColorResolver.LOCAL_THEME_COLORS)).surface);
            long disabledUncheckedThumb = ColorUtils.compositeOver(ColorValues.withAlpha(0.38f, ThemeColorResolver.fromToken(ColorKeyTokens.OnSurface, composer)), ((ThemeColors)composer.y(ThemeColorResolver.LOCAL_THEME_COLORS)).surface);
            long disabledUncheckedTrack = ColorUtils.compositeOver(ColorValues.withAlpha(0.12f, ThemeColorResolver.fromToken(ColorKeyTokens.SurfaceVariant, composer)), ((ThemeColors)composer.y(ThemeColorResolver.LOCAL_THEME_COLORS)).surface);
            long disabledUncheckedBorder = ColorUtils.compositeOver(ColorValues.withAlpha(0.12f, ThemeColorResolver.fromToken(ColorKeyTokens.OnSurface, composer)), ((ThemeColors)composer.y(ThemeColorResolver.LOCAL_THEME_COLORS)).surface);
            long disabledUncheckedIcon = ColorUtils.compositeOver(ColorValues.withAlpha(0.38f, ThemeColorResolver.fromToken(ColorKeyTokens.SurfaceVariant, composer)), ((ThemeColors)composer.y(ThemeColorResolver.LOCAL_THEME_COLORS)).surface);
            // Argument order matters: checked thumb, track, border and icon, then the same four
            // for unchecked, disabled checked and disabled unchecked. All arguments are longs, so
            // swapping two would colour the wrong part without any error.
            SwitchColorSet colors = new SwitchColorSet(checkedThumb, checkedTrack, checkedBorder, checkedIcon, uncheckedThumb, uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedThumb, disabledCheckedTrack, disabledCheckedBorder, disabledCheckedIcon, disabledUncheckedThumb, disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon);
            composer.F();
            // The switch gets the current checked value, the handler, the modifier and the colour
            // set. The other arguments are null, false or 0.
            SwitchComponent.render(checked, handler, modifier, null, false, colors, null, composer, 0);
        }
        return Unit.a;
    }
}
