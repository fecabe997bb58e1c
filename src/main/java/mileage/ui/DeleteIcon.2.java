package mileage.ui;

import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import app.ui.components.ImageComposables;
import androidx.compose.runtime.Composer;
import app.ui.components.ComposeValues;
import kotlin.jvm.functions.Function2;

public final class DeleteIcon implements Function2 {
    public static final DeleteIcon INSTANCE = new DeleteIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The description matches the DeleteText label, so screen readers read both the same
            // way.
            String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.delete, composer, 0);
            // Drawn at 18dp to line up with RetryIcon.
            ImageComposables.ResourceImage(R.drawable.mt_ic_delete_2,
                    ComposeValues.size(Modifier.Companion, androidx.compose.ui.res.DimensionResources.dimensionResource(R.dimen.mt_dimen_18dp, composer, 0)),
                    stringResource,
                    null,
                    null,
                    composer,
                    0,
                    24);
        }
        return kotlin.Unit.INSTANCE;
    }
}
