/*
 * Builds the body of a lazy-list item: a content container that holds
 * CardListComposables.virtualCardSection and is padded by the zf_size_10dp dimension. Its click is
 * a NavigateWithNetworkCheck made from the captured context, navigation controller and view model,
 * so opening the request screen depends on connectivity. The third argument carries the change
 * flags that decide whether this pass can be skipped.
 */
package app.card.ui;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.composables.PlaceholderViews;
import dimens.DimensionResources;
import androidx.compose.runtime.Composer;

/**
 * List item that shows the virtual card section and opens the request screen on click.
 */
public final class CardItemContent implements Function3 {
    public final Context context;
    public final card.ui.state.CardViewModel viewModel;
    public final androidx.navigation.NavController navController;

    public CardItemContent(Context context, androidx.navigation.NavController navController, card.ui.state.CardViewModel cardViewModel) {
        this.context = context;
        this.viewModel = cardViewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyItemScope item = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(item, "$this$item");
        // If the flag test matches and the composer reports it is skipping, the container is not
        // emitted again and composition jumps to the end of this group. Otherwise the container,
        // with a new click callback, is built again.
        if ((intValue & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            float padding = DimensionResources.dimension(com.zoho.expense.R.dimen.zf_size_10dp, composer);
            card.ui.state.CardViewModel viewModel = this.viewModel;
            androidx.navigation.NavController navController = this.navController;
            Context context = this.context;
            PlaceholderViews.ContentContainer(null, 0L, 0L, padding, true, true, new NavigateWithNetworkCheck(context, navController, viewModel), CardListComposables.virtualCardSection, composer, 12804096, 7);
        }
        return Unit.INSTANCE;
    }
}
