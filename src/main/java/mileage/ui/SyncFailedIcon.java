/*
 * Shared singleton composable that draws the sync-failed cloud drawable. It wraps the drawable in
 * padding from the 5dp dimension, sizes it from the 22dp dimension and passes no text with it.
 */
package mileage.ui;

import androidx.compose.ui.Modifier;

import app.ui.components.ImageComposables;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import app.ui.components.ComposeValues;

public final class SyncFailedIcon implements Function2 {
    public static final SyncFailedIcon INSTANCE = new SyncFailedIcon();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Masking with 11 yields 2 only for unchanged input. Only in that case, while the composer
        // is skipping, is the previous icon kept.
        if ((((Number) p2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ImageComposables.ResourceImage(
                    com.zoho.expense.R.drawable.mt_ic_cloud_upload_sync_failed,
                    ComposeValues.size(ComposeValues.padding(Modifier.Companion, DimensionResources.dimensionResource(
                                    com.zoho.expense.R.dimen.mt_dimen_5dp, composer)), DimensionResources.dimensionResource(com.zoho.expense.R.dimen.mt_dimen_22dp, composer)),
                    null, null, null, composer, 0, 28);
        }
        return Unit.INSTANCE;
    }
}
