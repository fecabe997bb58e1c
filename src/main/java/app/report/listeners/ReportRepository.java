package app.report.listeners;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style report data access; each call completes through the given continuation.
 */
public interface ReportRepository {
    Object fetchById(String str, Continuation continuation);

    Object loadAll(Continuation continuation);

    Object submitRequest(ReportDetailsEntity reportDetailsEntity, Continuation continuation);
}
