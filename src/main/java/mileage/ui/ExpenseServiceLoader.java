package mileage.ui;

import java.util.ServiceLoader;



import kotlin.Unit;

import kotlin.jvm.functions.Function0;



/**
 * Kind 0 (the only one constructed) does nothing and returns Unit.
 */
public final class ExpenseServiceLoader implements Function0 {
    public final int kind;

    public ExpenseServiceLoader(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            default:
                return Unit.INSTANCE;
        }
    }
}
