package app.receipt.ui;

import activities.receipt.PreviewReceiptPhotoActivity;

import androidx.compose.foundation.lazy.LazyListScope;

import b2.w1_2;

import app.collections.w_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import u2.ed_2;

public final class ReceiptListContent implements Function1 {
    public final PreviewReceiptPhotoActivity activity;
    public final iu.c_2 scope;
    public final ed_2 sheetState;

    public ReceiptListContent(PreviewReceiptPhotoActivity previewReceiptPhotoActivity, iu.c_2 coroutineScope, ed_2 sheetState) {
        this.activity = previewReceiptPhotoActivity;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        PreviewReceiptPhotoActivity activity = this.activity;
        List organizations = activity.organizations;
        // A null organization list is replaced by w_2.r so the list renders with the size of that
        // value rather than failing.
        if (organizations == null) {
            organizations = w_2.r;
        }
        int size = organizations.size();
        // contentType and itemContent both see the same list, so item indexes line up.
        w1_2 contentType = new w1_2(4, organizations);
        ReceiptItemContent itemContent = new ReceiptItemContent(organizations, activity, scope, sheetState);
        lazyListScope.items(size, null, contentType, new g3.a_2(itemContent, -632812321, true));
        return Unit.INSTANCE;
    }
}
