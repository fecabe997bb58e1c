/*
 * Provides one reusable composable lambda that draws the transaction-details caption. Its text
 * size is read from the zf_size_20sp dimension resource. The stateless content singleton is
 * wrapped once in the static initializer with key 382876310, so every use shares the same lambda.
 */
package app.card.ui;

import com.zoho.expense.R;

import app.ui2.FormFieldsKt;

public final class TransactionDetailsComposables {
	public static final androidx.compose.runtime.internal.ComposableLambdaImpl titleLambda;

    public static final class TransactionDetailsTitleContent implements kotlin.jvm.functions.Function2 {
        public static final TransactionDetailsTitleContent INSTANCE = new TransactionDetailsTitleContent();

        @Override
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            // Work is skipped only when the low changed bits equal 2 and the composer may skip;
            // skipToGroupEnd then keeps the earlier output.
            if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                // The size is read from resources during composition, so it follows the current
                // configuration.
                FormFieldsKt.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.ze_transaction_details, composer, 0), null, null, 0L, filesystem.TextUnits.pack(dimens.DimensionResources.dimensionResource(R.dimen.zf_size_20sp, composer), 4294967296L), 0L, 0L, 0, null, composer, 0, 494);
            } else {
                composer.skipToGroupEnd();
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    static {
        TransactionDetailsTitleContent content = TransactionDetailsTitleContent.INSTANCE;
        titleLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(382876310, false, content);
    }
}
