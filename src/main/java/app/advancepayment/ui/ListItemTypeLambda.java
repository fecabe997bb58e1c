/*
 * Content type function for the payment list: it looks up the item at the given index and returns
 * null for every item, so all rows report the same content type.
 */
package app.advancepayment.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ListItemTypeLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final Object items;
    public ListItemTypeLambda(List items) {
        super(1);
        this.items = items;
    }
    
    @Override
	public final Object invoke(final Object indexArg) {
        final int index = ((Number)indexArg).intValue();
        ((List)this.items).get(index);
        return null;
    }
}
