/*
 * Inserts one NonFatalRecord through the given dao's insertAdapter and returns Unit.
 */
package app.exceptions;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class InsertNonFatalStatsCallable implements Callable<Unit> {
    public final NonFatalRecord entity;
    public final ArrivalDateClickListener dao;

    public InsertNonFatalStatsCallable(ArrivalDateClickListener dao, NonFatalRecord entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Unit call() {
        // c runs before the insert and p only after it returns. l runs in finally, so it runs even
        // when the insert throws.
        this.dao.database.c();
        try {
            this.dao.insertAdapter.insert(this.entity);
            this.dao.database.p();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.l();
        }
    }
}
