/*
 * Composes the localized select-date caption with its size taken from the text_size_19sp
 * dimension. CardDialogComposables wraps this singleton as selectDateTitleContent and aliases it
 * as titleContent.
 */
package app.card.ui;

import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import filesystem.TextUnits;
import app.ui2.FormFieldsKt;
import app.ui.components.ComposeValues;

/**
 * Date picker title, padded 20dp on the start and top only.
 * Title lambda with no receiver scope, so its change flags arrive in the second argument.
 */
public final class SelectDateTitle implements Function2 {
    public static final SelectDateTitle INSTANCE = new SelectDateTitle();

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // Because there is no receiver, the test uses mask 11 and value 2, where the button labels
        // use 81 and 16.
        if ((((Number) p1).intValue() & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.ze_select_date, $composer, 0);
            // The 19sp title dimension is larger than the zf_size_17sp used by the button labels
            // in the same dialog.
            long textSize = TextUnits.textUnit(DimensionResources.dimensionResource(R.dimen.text_size_19sp, $composer), 4294967296L);
            // The zf_size_20dp dimension is passed for the first two padding values and zero for
            // the remaining two. The dimension is looked up once for each of those two uses.
            FormFieldsKt.captionText(title, ComposeValues.padding(Modifier.Companion, DimensionResources.dimensionResource(R.dimen.zf_size_20dp, $composer), DimensionResources.dimensionResource(R.dimen.zf_size_20dp, $composer), 0.0f, 0.0f, 12), null, 0L, textSize, 0L, 0L, 0, null, $composer, 0, 492);
        }
        return Unit.INSTANCE;
    }
}
