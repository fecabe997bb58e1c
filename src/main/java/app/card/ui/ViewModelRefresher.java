/*
 * The bound receiver is cast on every call, so a receiver that is not a CardViewModel fails only
 * when invoked. The constructor passes arity, receiver, owner class, name, signature and flags
 * unchanged to FunctionReferenceImpl.
 */
package app.card.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference that refreshes the bound {@link card.ui.state.CardViewModel}.
 */
public final class ViewModelRefresher extends FunctionReferenceImpl implements Function0 {
    @Override
    public final Object invoke() {
        ((card.ui.state.CardViewModel) receiver).refresh();
        return Unit.INSTANCE;
    }

    public ViewModelRefresher(int i, Object obj, Class javaClass, String str, String str2, int i2) {
        super((int) i, obj, (Class) javaClass, (String) str, (String) str2, (int) i2);
    }
}
