package app.exceptions

// The crash DAO's calls under the names the sync coroutines use.

suspend fun CrashDao.getCrashGroups(): List<DeviceUserPair> = getDeviceUserPairs()

/** Passing 0 as lastRowId starts from the first crash of the device and user. */
suspend fun CrashDao.getNextCrash(deviceId: Int, userId: Int, lastRowId: Int): CrashStatsEntity? =
    getCrashStatAfter(deviceId, userId, lastRowId)

suspend fun CrashDao.clearExceededRetries(retryLimit: Int) = deleteFailedCrashStats(retryLimit)

suspend fun CrashDao.deleteCrashesBefore(epochTime: Long) = deleteExpiredCrashStats(epochTime)

suspend fun CrashDao.deleteCrashesByIds(ids: List<Int>) = deleteCrashStatsByIds(ids)

suspend fun CrashDao.markCrashesAsFailed(ids: List<Int>) = markCrashStatsFailed(ids)
