/*
 * Forwards the org id, status value and id list to dataSource.source.updateAttachments, suspending
 * until done.
 */
package ralnonia.datasource

import java.util.ArrayList

suspend fun ChangeStatusCoroutine(dataSource: OfflineRalnoNiaSyncCallback,orgId:String,statusConnected:String,ralnoNiaIdList: ArrayList<String>) {
    dataSource.source.updateAttachments(orgId,statusConnected, ralnoNiaIdList)
}
