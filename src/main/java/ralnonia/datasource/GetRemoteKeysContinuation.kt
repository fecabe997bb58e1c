/*
 * Forwards ralnoNiaId, remoteId and remoteKeyType to target.updateRemoteKeys and returns its
 * Boolean result.
 */
package ralnonia.datasource

suspend fun MileageLogsLocalDataSource.getRemoteKeys(
        ralnoNiaId: String,
        remoteId: String,
        remoteKeyType: String
    ): Boolean {
       return target.updateRemoteKeys(ralnoNiaId, remoteId, remoteKeyType)
    }
