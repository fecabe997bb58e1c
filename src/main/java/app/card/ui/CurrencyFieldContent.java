/*
 * Draws one text field inside a row, showing the currency code stored under
 * org_default_currency_code in the ServicePrefs preferences. The field has a thin border in the
 * field border colour and padding around it. The first argument is the Composer and the second is
 * the changed-bits int. When those bits say nothing changed and the composer is skipping, the body
 * is skipped.
 */
package app.card.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import com.zoho.expense.R;
import app.ui2.FormFieldsKt;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function2;
import app.ui.components.ComposeValues;
import androidx.compose.foundation.layout.RowScopeInstance;
import colors.ColorResources;
import androidx.compose.runtime.Composer;
import shapes.ComposeShapes;
import filesystem.TextUnits;

public final class CurrencyFieldContent implements Function2 {
    public final Context context;

    public CurrencyFieldContent(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // The body is skipped only when the bits masked with 11 equal 2 and the composer is
        // skipping. For example, 2 and 6 both give 2 and may skip, while 3 gives 3 and always
        // draws.
        if ((iIntValue & 11) != 2 || !composer.getSkipping()) {
            // Shows the organisation's default currency code, or nothing when none is stored.
            SharedPreferences sharedPreferences = this.context.getSharedPreferences("ServicePrefs", 0);
            String string;
            // A null preferences object and a null stored value both fall back to the empty
            // string, so richText never receives null.
            if (sharedPreferences == null || (string = sharedPreferences.getString("org_default_currency_code", "")) == null) {
                string = "";
            }
            // The 16sp dimension and the constant 4294967296L are passed together to
            // TextUnits.create to form the text size.
            long textSize = TextUnits.create(DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer), 4294967296L);
            Modifier.Companion modifier = Modifier.Companion;
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The modifier is built from the inside out. First the row aligns it to the vertical
            // centre. Then ComposeValues.padding applies the 10dp dimension, and a 0.5 border in
            // ze_field_border_color follows, with its shape taking the 8dp dimension in two of its
            // corner arguments. The outermost padding uses the 10dp and 12dp dimensions.
            FormFieldsKt.richText(string, ComposeValues.padding(ComposeValues.border(ComposeValues.padding(RowScopeInstance.INSTANCE.align(modifier, centerVertically), 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), 0.0f, 11), 0.5f, ColorResources.colorResource(R.color.ze_field_border_color, composer), ComposeShapes.roundedCornerShape(DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer), 0.0f, 0.0f, DimensionResources.dimensionResource(R.dimen.zf_size_8dp, composer), 6)), DimensionResources.dimensionResource(R.dimen.zf_size_10dp, composer), DimensionResources.dimensionResource(R.dimen.zf_size_12dp, composer)), null, 0L, textSize, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4076);
        } else {
            // Reached only when the masked bits equal 2 and the composer is skipping. The output
            // from the previous composition is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
