package app.exceptions

/**
 * The crash stats DAO (ZennonixDB.getSessionDao, implemented by CrashStatsDaoImpl): CrashStats rows
 * read by device and user, pruned by age and failed syncs.
 */
interface CrashDao {
    suspend fun deleteFailedCrashStats(counter: Int)

    suspend fun insertCrashStats(entity: CrashStatsEntity): Long

    suspend fun deleteExpiredCrashStats(sessionStartTime: Long)

    suspend fun countCrashStats(): Int

    suspend fun getDeviceUserPairs(): List<DeviceUserPair>

    suspend fun getCrashStatAfter(deviceId: Int, userId: Int, lastRowId: Int): CrashStatsEntity?

    suspend fun deleteNonFatalStatsByIds(ids: List<Int>)

    suspend fun deleteCrashStatsByIds(ids: List<Int>)

    suspend fun markCrashStatsFailed(ids: List<Int>)
}
