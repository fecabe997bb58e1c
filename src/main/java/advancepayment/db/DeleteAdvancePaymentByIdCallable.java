package advancepayment.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

import k7.p_2;
import k7.y_2;

/**
 * Deletes one row by id inside a transaction; deleting an id that has no row affects nothing and
 * still completes.
 */
public final class DeleteAdvancePaymentByIdCallable implements Callable {
    public final String advancePaymentId;
    public final AdvancePaymentDaoImpl dao;

    public DeleteAdvancePaymentByIdCallable(AdvancePaymentDaoImpl advancePaymentDaoImpl, String str) {
        this.dao = advancePaymentDaoImpl;
        this.advancePaymentId = str;
    }


    @Override // java.util.concurrent.Callable
    public Object call() {
        p_2 database;
        AdvancePaymentDaoImpl advancePaymentDaoImpl = this.dao;
        y_2 query = advancePaymentDaoImpl.deleteByIdQuery;
        database = advancePaymentDaoImpl.database;
        r7.f_2 statement = query.acquire();
        // The id is bound before the try, so a failure while binding happens before any
        // transaction has begun.
        statement.q(1, this.advancePaymentId);
        try {
            database.c();
            try {
                statement.s();
                database.p();
                return Unit.INSTANCE;
            } finally {
                database.l();
            }
        } finally {
            // Release runs on both success and failure so the shared statement can be reused by
            // the next delete.
            query.release(statement);
        }
    }
}
