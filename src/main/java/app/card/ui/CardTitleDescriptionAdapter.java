/*
 * Composable lambda that calls CardsScreenKt.EnrollmentBanner again with the captured title,
 * description and click callback. It takes the Composer from its first argument and ignores the
 * unboxed Integer second argument. It forwards the stored changed value ORed with 1 after the
 * composer, not before the other arguments as CardDetailsScreenAdapter does.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class CardTitleDescriptionAdapter implements Function2 {
    public final String title;
    public final String description;
    public final Function0 onClick;
    public final int changed;

    public CardTitleDescriptionAdapter(String str, String str2, Function0 function0, int i) {
        this.title = str;
        this.description = str2;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        String title = this.title;
        // A null title, description or callback throws here, naming the capture, before the banner
        // is called.
        Intrinsics.checkNotNullParameter(title, "$title");
        String description = this.description;
        Intrinsics.checkNotNullParameter(description, "$description");
        Function0 onClick = this.onClick;
        Intrinsics.checkNotNullParameter(onClick, "$onClick");
        CardsScreenKt.EnrollmentBanner(title, description, onClick, composer, com.google.android.material.internal.e_2.c(this.changed | 1));
        return Unit.INSTANCE;
    }
}
