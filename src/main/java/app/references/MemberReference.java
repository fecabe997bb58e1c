package app.references;

import app.ralnonia.RalnoNiaVM;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound one-argument function reference (Kotlin's FunctionReferenceImpl with the name and
 * signature it stands for); kind 1, the only one constructed, is the logs search bar's
 * RalnoNiaVM::onSearchQueryChanged: the typed query goes to the view model's setSearchQuery.
 */
public final class MemberReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;

    public MemberReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object query) {
        ((RalnoNiaVM) this.receiver).setSearchQuery((String) query);
        return Unit.INSTANCE;
    }
}
