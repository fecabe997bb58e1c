package advancepayment.db;

import kotlin.Unit;

import java.util.concurrent.Callable;

import k7.p_2;
import k7.y_2;

/**
 * Runs the shared delete-all statement inside a transaction and hands the statement back
 * afterwards.
 */
public final class DeleteAllAdvancePaymentsCallable implements Callable {
    public final AdvancePaymentDaoImpl dao;

    public DeleteAllAdvancePaymentsCallable(AdvancePaymentDaoImpl advancePaymentDaoImpl) {
        this.dao = advancePaymentDaoImpl;
    }


    @Override // java.util.concurrent.Callable
    public Object call() {
        p_2 database;
        AdvancePaymentDaoImpl advancePaymentDaoImpl = this.dao;
        y_2 query = advancePaymentDaoImpl.deleteAllQuery;
        database = advancePaymentDaoImpl.database;
        // The statement is borrowed from the query object and must be released even when execution
        // throws, hence the outer finally.
        r7.f_2 statement = query.acquire();
        try {
            database.c();
            try {
                // The transaction is ended before the statement is released, matching the nesting
                // of the two finally blocks.
                statement.s();
                database.p();
                return Unit.INSTANCE;
            } finally {
                database.l();
            }
        } finally {
            query.release(statement);
        }
    }
}
