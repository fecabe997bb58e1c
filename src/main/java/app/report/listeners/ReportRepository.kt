package app.report.listeners

/**
 * Suspend-style report data access; each call completes through the given continuation.
 */
interface ReportRepository {
    suspend fun fetchById(str: String): String?

    suspend fun loadAll(): List<ReportDetailsEntity>

    suspend fun submitRequest(reportDetailsEntity: ReportDetailsEntity)
}
