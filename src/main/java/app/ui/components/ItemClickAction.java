/*
 * A click callback that, when run, passes the second component of a stored pair to a one-argument
 * handler. The first component is never read.
 */
package app.ui.components;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function0 {
    public final Function1<String, Unit> onClick;
    public final Pair<String, String> item;

    public ItemClickAction(Function1<? super String, Unit> onClick, Pair<String, String> item) {
        this.onClick = (Function1<String, Unit>) onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // item must be non-null. Its second value may be null and is then handed to onClick as is.
        this.onClick.invoke(this.item.getSecond());
        return Unit.INSTANCE;
    }
}
