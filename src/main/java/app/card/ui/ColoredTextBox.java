/*
 * Provides the content block for a rounded box. It draws the stored text with richText, coloured
 * from the colour resource given at construction, using a modifier built from the zf_size_10dp
 * dimension.
 */
package app.card.ui;

import a4.s_2;
import androidx.compose.foundation.layout.e_2;
import androidx.compose.ui.g_2;
import app.ui2.FormFieldsKt;
import com.zoho.expense.R;
import h2.i_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import y2.j_2;

public final class ColoredTextBox implements Function3 {
    /**
     * Holds a colour resource id, not a colour; it is resolved on each render that is not skipped.
     */
    public final int colorRes;
    public final String text;

    public ColoredTextBox(int i, String str) {
        this.colorRes = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        i_2 boxScope = (i_2) obj;
        j_2 composer = (j_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // The box scope is only checked for null and does not feed into the layout.
        Intrinsics.checkNotNullParameter(boxScope, "$this$BoxWithRoundedCorners");
        // Render unless the composer can skip this group
        if ((intValue & 81) != 16 || !composer.r()) {
            long color = k4.b_2.a(this.colorRes, composer);
            // The modifier is rebuilt on each render that draws, from the zf_size_10dp dimension.
            g_2 modifier = e_2.f(g_2.a_2.r, s_2.f(R.dimen.zf_size_10dp, composer));
            FormFieldsKt.richText(this.text, modifier, null, color, 0L, 0L, 0L, 0, null, 0, false, null, composer, 0, 0, 4084);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
