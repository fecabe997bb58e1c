package theme;

import android.content.Context;
import android.graphics.Typeface;

import app.ui3.AppUtils;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import d6.j3_2;

import app.data.h_2;

import filesystem.b_2;

import n4.c0_2;

import app.font.loader.b0_2;
import app.font.loader.d0_2;
import app.font.loader.n_2;
import app.font.loader.t_2;

import app.kotlin.l_2;

import u2.sh_2;

public final class AppTypography {
    public static final sh_2 typography;

    static {
        // Light weight comes from a font resource, while the other families wrap Typefaces that
        // are already loaded.
        t_2 robotoLightFamily = new t_2(h_2.b(new n_2[]{j3_2.a(R.font.roboto_light, null, 14)}));
        // Building the typography needs the app delegate to exist; a null delegate fails the check
        // when this class is first loaded.
        BaseAppDelegate delegate = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull();
        l_2.d(delegate);
        Typeface robotoRegularTypeface = AppUtils.getRobotoRegularTypeface(delegate);
        l_2.f(robotoRegularTypeface, "getRobotoRegularTypeface(...)");
        qu.i_2 robotoRegular = new qu.i_2(robotoRegularTypeface);
        d0_2 robotoRegularFamily = new d0_2(robotoRegular);
        BaseAppDelegate delegate2 = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull();
        l_2.d(delegate2);
        Typeface robotoMediumTypeface = AppUtils.getRobotoMediumTypeface(delegate2);
        l_2.f(robotoMediumTypeface, "getRobotoMediumTypeface(...)");
        qu.i_2 robotoMedium = new qu.i_2(robotoMediumTypeface);
        d0_2 robotoMediumFamily = new d0_2(robotoMedium);
        Context context3 = BaseAppDelegate.AppDelegateHolder.getInstanceOrNull();
        l_2.d(context3);
        // Loaded once from assets and cached
        if (AppUtils.robotoSlabRegularTypeface == null) {
            AppUtils.robotoSlabRegularTypeface = Typeface.createFromAsset(context3.getAssets(), "fonts/RobotoSlab-Regular.ttf");
        }
        Typeface robotoSlabRegularTypeface = AppUtils.robotoSlabRegularTypeface;
        l_2.f(robotoSlabRegularTypeface, "getRobotoSlabRegularTypeface(...)");
        qu.i_2 robotoSlab = new qu.i_2(robotoSlabRegularTypeface);
        d0_2 robotoSlabFamily = new d0_2(robotoSlab);
        // Sizes fall from 17 for medium to 16 for regular and 15 for light; 16777177 selects which
        // constructor arguments were given.
        c0_2 textStyle = new c0_2(0L, b_2.h(17), b0_2.z, robotoMediumFamily, 0, 16777177);
        c0_2 textStyle2 = new c0_2(0L, b_2.h(16), b0_2.x, robotoRegularFamily, 0, 16777177);
        c0_2 textStyle3 = new c0_2(0L, b_2.h(15), b0_2.w, robotoLightFamily, 0, 16777177);
        // The slab style takes the first slot; 32287 marks which typography slots use the default
        // style.
        typography = new sh_2(new c0_2(0L, b_2.h(15), b0_2.w, robotoSlabFamily, 0, 16777177), textStyle, textStyle2, textStyle3, 32287);
    }
}
