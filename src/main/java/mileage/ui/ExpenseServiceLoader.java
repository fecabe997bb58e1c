package mileage.ui;

import java.util.ServiceLoader;

import sequences.j_2;

import sequences.n_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import services.ExpenseService;

import services.ServiceResolver;

/**
 * Kind 0 does nothing and returns Unit. Any other value discovers ExpenseService providers.
 */
public final class ExpenseServiceLoader implements Function0 {
    public final int kind;

    public ExpenseServiceLoader(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                // Collects every ExpenseService registered through ServiceLoader
                return ServiceResolver.resolve(n_2.s(j_2.l(ServiceLoader.load(ExpenseService.class, ExpenseService.class.getClassLoader()).iterator())));
        }
    }
}
