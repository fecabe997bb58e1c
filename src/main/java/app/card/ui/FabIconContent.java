/*
 * Draws the floating action button's plus icon, tinted with the white color resource, with a size
 * from R.dimen.zf_size_22dp and a content description from R.string.ze_fab_add_icon.
 */
package app.card.ui;

import com.zoho.expense.R;

import androidx.compose.runtime.Composer;
import app.compose.ComposerAliases;
import app.ui.components.ComposeValues;

public final class FabIconContent implements kotlin.jvm.functions.Function2 {
    public static final FabIconContent INSTANCE = new FabIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerAliases composer = new ComposerAliases((Composer) obj);
        // This content takes two arguments, so its skip test masks with 11 and compares with 2,
        // unlike the three-argument items that use 81 and 16.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        } else {
            androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(R.drawable.ic_plus_and_add_symbol, composer, 0);
            long tint = k4.b_2.a(R.color.white, composer);
            androidx.compose.ui.Modifier iconModifier = androidx.compose.foundation.layout.f_2.m(androidx.compose.ui.Modifier.Companion, a4.s_2.f(R.dimen.zf_size_22dp, composer));
            ComposeValues.icon(painter, androidx.compose.foundation.lazy.layout.n0_2.f(R.string.ze_fab_add_icon, composer), iconModifier, tint, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
