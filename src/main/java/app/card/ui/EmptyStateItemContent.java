/*
 * Content of a single LazyColumn item that can show the no-cards empty state. It checks the search
 * text and a boolean holder each time it composes. When both allow it, it builds a
 * SaveUserIdAction from the stored context, navController and enabled flag and passes it to
 * NoCardsEmptyState along with the title and message.
 */
package app.card.ui;

import android.content.Context;
import android.text.TextUtils;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

/**
 * Shows the no-cards empty state when the search text is empty and the flag is set.
 */
public final class EmptyStateItemContent implements Function3 {
    public final String searchText;
    /**
     * Read through element on every composition rather than copied at construction, so the value
     * at that moment decides what is shown.
     */
    public final Ref.BooleanRef showEmptyState;
    public final String title;
    public final String message;
    public final androidx.navigation.e_2 navController;
    public final Context context;
    public final boolean enabled;

    public EmptyStateItemContent(String searchText, Ref.BooleanRef showEmptyState, String title, String message, androidx.navigation.e_2 navController, Context context, boolean enabled) {
        this.searchText = searchText;
        this.showEmptyState = showEmptyState;
        this.title = title;
        this.message = message;
        this.navController = navController;
        this.context = context;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope itemScope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // Skips when the masked changed bits equal 16 and the composer allows skipping. Otherwise
        // the item stays empty unless the search text is null or empty and the flag is true.
        if ((intValue & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (TextUtils.isEmpty(searchText) && showEmptyState.element) {
            Context context = this.context;
            boolean enabled = this.enabled;
            androidx.navigation.e_2 navController = this.navController;
            SaveUserIdAction action = new SaveUserIdAction(context, navController, enabled);
            NoCardsEmptyState.content(title, message, action, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
