/*
 * TextButton row content that shows the done label from resources as subtitle text;
 * ComposableSingletons wraps one shared instance.
 */
package app.datefilter;

import androidx.compose.ui.res.StringResources_androidKt;

import com.zoho.expense.R;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;

import kotlin.jvm.internal.Intrinsics;
import app.ui.components.TextComponents;

import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

public final class DoneButtonText implements Function3 {
    public static final DoneButtonText INSTANCE = new DoneButtonText();

    @Override // functions.Function3
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope TextButton, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // (i & 81) == 16 means the caller reported nothing changed and did not force a run, so
        // with skipping allowed, the earlier output stays.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // 62 sets bits 1 to 5, marking each argument after the text as defaulted.
            TextComponents.SubtitleText(StringResources_androidKt.stringResource(R.string.mt_done, composer, 0), null, 0L, null, null, null, composer, 0, 62);
        }
    }
}
