/*
 * Fills a LazyRow with exactly two items, a HeaderItemContent item followed by a FooterItemContent
 * item. Both are built from the same captured view model and UI state, and the method takes the
 * row's LazyListScope as its only argument.
 */
package mileage.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.lazy.LazyListScope;
import app.ralnonia.RalnoNiaUiState;
import app.ralnonia.RalnoNiaVM;

public final class LazyRowContent implements Function1 {
    public final RalnoNiaVM viewModel;
    public final RalnoNiaUiState uiState;

    public LazyRowContent(RalnoNiaVM ralnoNiaVM, RalnoNiaUiState ralnoNiaUiState) {
        this.viewModel = ralnoNiaVM;
        this.uiState = ralnoNiaUiState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyRow = (LazyListScope) obj;
        RalnoNiaVM ralnoNiaVM = viewModel;
        RalnoNiaUiState ralnoNiaUiState = this.uiState;
        // The UI state and the scope are null-checked before any item is added, so a null one
        // throws with the row still empty.
        Intrinsics.checkNotNullParameter(ralnoNiaUiState, "$uiState");
        Intrinsics.checkNotNullParameter(lazyRow, "$this$LazyRow");
        HeaderItemContent headerItemContent = new HeaderItemContent(ralnoNiaVM, ralnoNiaUiState);
        // Neither item has a key or content type, so the items are identified by position. The
        // header is added first and so comes first in the row.
        lazyRow.item(null, null, ComposableLambdaKt.composableLambdaInstance(970495044, true, headerItemContent));
        FooterItemContent footerItemContent = new FooterItemContent(ralnoNiaVM, ralnoNiaUiState);
        lazyRow.item(null, null, ComposableLambdaKt.composableLambdaInstance(1008885179, true, footerItemContent));
        return Unit.INSTANCE;
    }
}
