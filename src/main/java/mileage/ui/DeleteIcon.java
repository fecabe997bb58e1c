/*
 * Draws the delete drawable tinted red, sized by a shared dimension resource and passed the delete
 * string. The tint uses a platform colour filter chosen by the running API level and is wrapped
 * together with the colour and a mode value.
 */
package mileage.ui;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;
import app.ui.components.ComposeValues;
import app.ui.components.ImageComposables;
import com.zoho.expense.R;
import kotlin.Unit;
import app.ui.graphics.ColorFilterFactory;
import app.ui.graphics.PorterDuffModeFactory;
import app.ui.graphics.TintedColorFilter;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import dimens.DimensionResources;
import app.coroutine.threading.ColorUtils;
import colors.ColorResources;
import androidx.compose.ui.Modifier;

public final class DeleteIcon implements Function2 {

    public static final DeleteIcon INSTANCE = new DeleteIcon();

    @Override
    public Object invoke(Object o, Object o2) {

        final var changed = ((Number) o2).intValue();
        final var composer = (Composer) o;

        // Masked flags of 2 with a skipping composer skip the icon. Changed 1 gives 1 & 11 = 1, so
        // it is drawn.
        if ((changed & 0b1011) == 0b0010 && composer.getSkipping()) {

            composer.skipToGroupEnd();
        } else {

            final var text = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.delete, composer, 0);

            // This uses the same dimension resource as the other menu icons, so all their sizes
            // match.
            final var modifier = ComposeValues.size(androidx.compose.ui.Modifier.Companion,
                    DimensionResources.dimensionResource(R.dimen.mt_dimen_18dp, composer));

            // The colour is resolved once and used by the tint wrapper and by whichever platform
            // filter is built, so all of them carry the same red. The mode value 5 is likewise
            // passed to the wrapper and to both filter branches so they agree.
            final var colorRed = ColorResources.colorResource(R.color.red_label, composer);

            // Blend mode filters need API 29; older versions use a PorterDuff filter instead.
            ImageComposables.ResourceImage(R.drawable.mt_ic_delete_2, modifier,
                    text, new TintedColorFilter(colorRed, 5,
                            Build.VERSION.SDK_INT >= 29 ? ColorFilterFactory.INSTANCE.create(colorRed, 5)
                                    : new PorterDuffColorFilter(ColorUtils.toArgb(colorRed),
                                    PorterDuffModeFactory.toPorterDuffMode(5))),
                    null, composer, 0, 16);
        }

        return Unit.INSTANCE;
    }
}
