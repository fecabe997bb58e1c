/*
 * Lazy-list item content that draws the best-match section heading. Unless the composer lets it
 * skip, it reads the heading string and a 16sp text size from resources, then hands them with a
 * full-width padded modifier to plainText. MatchTypeHeaders wraps its single shared instance once.
 */
package app.card.ui;

import androidx.compose.ui.res.StringResources_androidKt;
import app.ui.components.ComposeValues;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.FormFieldsKt;
import com.zoho.expense.R;
import kotlin.Unit;
import dimens.DimensionResources;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import filesystem.TextUnits;

public final class BestMatchHeader implements Function3 {
    /**
     * Holds no state, so one instance serves every heading item.
     */
    public static final BestMatchHeader INSTANCE = new BestMatchHeader();

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        LazyItemScope item = (LazyItemScope) o;
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // When the changed flags match and the composer is skipping, the earlier output is reused
        // and no resources are read.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String text = StringResources_androidKt.stringResource(R.string.ze_best_match, composer, 0);
            long fontSize = TextUnits.convert(DimensionResources.dimensionResource(R.dimen.zf_size_16sp, composer), 4294967296L);
            // Differs from PossibleMatchHeader only in the string and in passing 6dp instead of
            // 12dp as the second padding value; the other plainText arguments are zero or null.
            FormFieldsKt.plainText(text,
                    ComposeValues.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F,
                            DimensionResources.dimensionResource(R.dimen.zf_size_6dp, composer), 0.0F,
                            DimensionResources.dimensionResource(R.dimen.zf_size_2dp, composer), 5),
                    null, 0L, fontSize, 0L, 0L, 0, 0, 0, composer, 0, 1004);
        }
        return Unit.INSTANCE;
    }
}
