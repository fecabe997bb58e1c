/*
 * Draws the stored text through FormFieldsKt.captionText with a font size taken from a dimension
 * resource.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
    public final String text;

    public TextLabelContent(String str) {
        this.text = str;
    }

    @Override // Function2
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // 4294967296 is 1L << 32, the sp unit tag, so the dimension's value becomes an sp
            // size.
            long fontSize = androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, dimens.DimensionResources.dimensionResource(com.zoho.expense.R.dimen.zf_size_18sp, composer));
            // Mask 494 is binary 111101110, so captionText uses its defaults for all arguments but
            // text and fontSize.
            FormFieldsKt.captionText(this.text, null, null, 0L, fontSize, 0L, 0L, 0, null, composer, 0, 494);
        }
        return Unit.INSTANCE;
    }
}
