/*
 * Builds a key by fetching the item at the index from the source list and passing it to the
 * PaymentIdMapper held in target.
 */
package app.advancepayment.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import java.util.List;


/**
 * Returns the list key for an item index.
 */
public final class KeyEventLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object source;
    
    public KeyEventLambda(final int kind, final Object target, final Object source) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.source = source;
    }
    
    @Override
	public final Object invoke(final Object argument) {
        // kind is stored but not used: the switch has only a default branch, so every kind takes
        // the same path.
        switch (this.kind) {
            default: {
                // key of the list item at the given index
                final int index = ((Number)argument).intValue();
                // An index outside the list makes get throw IndexOutOfBoundsException.
                final Object item = ((List)this.source).get(index);
                return ((PaymentIdMapper)this.target).invoke(item);
            }
        }
    }
}
