/*
 * Builds the app's Material Typography once, in the static initializer, from four font families:
 * Roboto Light from resources, Roboto Regular and Medium from AppUtils, and Roboto Slab Regular
 * from assets. The first access to AppTypography, such as AppTheme.ThemedContent reading
 * typography, triggers the font loading. The app delegate must therefore already be reachable
 * through AppDelegateHolder at that point.
 */
package theme;

import android.content.Context;
import android.graphics.Typeface;

import app.ui3.AppUtils;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.text.font.FontFamilyKt;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.AndroidTypeface_androidKt;

import app.kotlin.l_2;

import androidx.compose.material3.Typography;

public final class AppTypography {
    public static final Typography typography;

    static {
        FontFamily robotoLightFamily = TypographyStyles.resourceFontFamily(R.font.roboto_light);
        // The delegate serves as the Context that each AppUtils font getter and the asset lookup
        // need.
        BaseAppDelegate delegate = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull();
        l_2.d(delegate);
        Typeface robotoRegularTypeface = AppUtils.getRobotoRegularTypeface(delegate);
        l_2.f(robotoRegularTypeface, "getRobotoRegularTypeface(...)");
        androidx.compose.ui.text.font.Typeface robotoRegular = AndroidTypeface_androidKt.Typeface(robotoRegularTypeface);
        FontFamily robotoRegularFamily = FontFamilyKt.FontFamily(robotoRegular);
        BaseAppDelegate delegate2 = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull();
        l_2.d(delegate2);
        Typeface robotoMediumTypeface = AppUtils.getRobotoMediumTypeface(delegate2);
        l_2.f(robotoMediumTypeface, "getRobotoMediumTypeface(...)");
        androidx.compose.ui.text.font.Typeface robotoMedium = AndroidTypeface_androidKt.Typeface(robotoMediumTypeface);
        FontFamily robotoMediumFamily = FontFamilyKt.FontFamily(robotoMedium);
        Context context3 = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull();
        l_2.d(context3);
        // Loaded once from assets and cached
        if (AppUtils.robotoSlabRegularTypeface == null) {
            AppUtils.robotoSlabRegularTypeface = Typeface.createFromAsset(context3.getAssets(), "fonts/RobotoSlab-Regular.ttf");
        }
        Typeface robotoSlabRegularTypeface = AppUtils.robotoSlabRegularTypeface;
        l_2.f(robotoSlabRegularTypeface, "getRobotoSlabRegularTypeface(...)");
        androidx.compose.ui.text.font.Typeface robotoSlab = AndroidTypeface_androidKt.Typeface(robotoSlabRegularTypeface);
        FontFamily robotoSlabFamily = FontFamilyKt.FontFamily(robotoSlab);
        // The sizes and weights are Medium 17, Normal 16 and Light 15 with the Roboto families,
        // plus a Light 15 Slab style built inline as the first argument to typography.
        TextStyle textStyle = TypographyStyles.textStyle(17, FontWeight.Companion.getMedium(), robotoMediumFamily);
        TextStyle textStyle2 = TypographyStyles.textStyle(16, FontWeight.Companion.getNormal(), robotoRegularFamily);
        TextStyle textStyle3 = TypographyStyles.textStyle(15, FontWeight.Companion.getLight(), robotoLightFamily);
        typography = TypographyStyles.typography(TypographyStyles.textStyle(15, FontWeight.Companion.getLight(), robotoSlabFamily), textStyle, textStyle2, textStyle3);
    }
}
