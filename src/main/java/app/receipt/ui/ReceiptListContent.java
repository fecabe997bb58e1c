/*
 * Fills a lazy list with one item per company that the preview activity holds, using a
 * ReceiptItemContent built over that list, the coroutine scope and the sheet state. A null company
 * list counts as empty, giving zero items.
 */
package app.receipt.ui;

import activities.receipt.PreviewReceiptPhotoActivity;

import androidx.compose.foundation.lazy.LazyListScope;


import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;

public final class ReceiptListContent implements Function1 {
    public final PreviewReceiptPhotoActivity activity;
    public final CoroutineScope scope;
    public final SheetState sheetState;

    public ReceiptListContent(PreviewReceiptPhotoActivity previewReceiptPhotoActivity, CoroutineScope coroutineScope, SheetState sheetState) {
        this.activity = previewReceiptPhotoActivity;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        PreviewReceiptPhotoActivity activity = this.activity;
        List organizations = activity.getCompanies();
        if (organizations == null) {
            organizations = CollectionsKt.emptyList();
        }
        int size = organizations.size();
        Function1 contentType = null;
        // The same list object is counted and given to the item content, so every index that items
        // passes in falls within it.
        ReceiptItemContent itemContent = new ReceiptItemContent(organizations, activity, scope, sheetState);
        // No key and no content type are given, so items are identified by position; the item body
        // is wrapped as a composable lambda instance before being handed over.
        lazyListScope.items(size, null, contentType, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, itemContent));
        return Unit.INSTANCE;
    }
}
