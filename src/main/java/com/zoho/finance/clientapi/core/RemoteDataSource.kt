/*
 * Declares the request operations callers use to reach the remote API. Each send method takes a
 * module id plus an optional entity id, query additions, tag, priority, suffix, prefix, data map
 * and flags, and the download method adds the fields that pick out one file. Kotlin does not let
 * an override redeclare default values, so implementations get the defaults declared here, and
 * callers usually pass only the module id and whatever differs.
 */
package com.zoho.finance.clientapi.core

import com.zoho.finance.constants.ZFStringConstants
import x0.a.c.o_2

interface RemoteDataSource {
    fun sendGETRequest(
        moduleId: Int,
        entityID: String = "",
        additionalParam: String = "&formatneeded=true",
        tag: String = ZFStringConstants.foregroundRequest,
        priority: o_2.c = o_2.c.IMMEDIATE,
        suffix: String = "",
        dataHash: HashMap<String, Any> = HashMap(),
        prefix: String = "",
        flags: Int = 0
    )

    fun sendPOSTRequest(
        moduleId: Int,
        entityID: String = "",
        additionalParam: String = "",
        tag: String = ZFStringConstants.foregroundRequest,
        priority: o_2.c = o_2.c.IMMEDIATE,
        suffix: String = "",
        dataHash: HashMap<String, Any> = HashMap(),
        prefix: String = "",
        flags: Int = 0
    )

    fun sendPUTRequest(
        moduleId: Int,
        entityID: String = "",
        additionalParam: String = "",
        tag: String = ZFStringConstants.foregroundRequest,
        priority: o_2.c = o_2.c.IMMEDIATE,
        suffix: String = "",
        dataHash: HashMap<String, Any> = HashMap(),
        prefix: String = "",
        flags: Int = 0
    )

    /**
     * Unlike the other send methods, entityID has no default here, so every delete call must name
     * the record.
     */
    fun sendDeleteRequest(
        moduleId: Int,
        entityID: String,
        additionalParam: String = "",
        tag: String = ZFStringConstants.foregroundRequest,
        priority: o_2.c = o_2.c.IMMEDIATE,
        suffix: String = "",
        dataHash: HashMap<String, Any> = HashMap(),
        prefix: String = "",
        flags: Int = 0
    )

    fun sendPostPutRequest(
        moduleId: Int,
        entityID: String = "",
        additionalParam: String = "",
        tag: String = ZFStringConstants.foregroundRequest,
        priority: o_2.c = o_2.c.IMMEDIATE,
        suffix: String = "",
        dataHash: HashMap<String, Any> = HashMap(),
        prefix: String = "",
        flags: Int = 0
    )

    fun setNetworkCallback(networkCallback: NetworkCallback)

    /**
     * Here prefix and additionalParam come after the data map, the reverse of the send methods, so
     * positional calls must follow this order.
     */
    fun downloadFiles(
        moduleId: Int,
        id: String,
        type: String,
        attachmentId: String,
        fileName: String,
        tag: String = ZFStringConstants.foregroundRequest,
        priority: o_2.c = o_2.c.IMMEDIATE,
        dataHash: HashMap<String, Any> = HashMap(),
        prefix: String = "",
        additionalParam: String = "",
        flags: Int = 0
    )
}
