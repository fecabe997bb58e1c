/*
 * Implements RemoteDataSource on top of ZFVolleyRequest. Each send method asks mServiceCoupler for
 * an endpoint URL built from the module id, entity id, query additions, suffix and prefix. It then
 * passes that URL to executeRequest with a method code, a body string, the data map, tag and
 * flags. POST, PUT and the combined post/put read their body from the data map's json entry, while
 * GET and DELETE send an empty body. A filter-aware GET overload assembles the query string and
 * then delegates to the plain GET. Downloads use a separate URL builder and
 * executeDownloadRequest.
 */
package com.zoho.finance.clientapi.core

import android.text.TextUtils
import com.zoho.finance.constants.ZFStringConstants
import com.zoho.finance.util.ZAnalyticsUtil
import x0.a.c.o_2

open class ZFApiController : ZFVolleyRequest(), RemoteDataSource {

    @Transient
    lateinit var mNetworkCallback: NetworkCallback

    /**
     * The parameter defaults come from RemoteDataSource. A call that passes only moduleId
     * therefore builds its URL with additionalParam "&formatneeded=true", an empty entityID, and
     * an empty suffix and prefix.
     */
    override fun sendGETRequest(
        moduleId: Int,
        entityID: String,
        additionalParam: String,
        tag: String,
        priority: o_2.c,
        suffix: String,
        dataHash: HashMap<String, Any>,
        prefix: String,
        flags: Int
    ) {
        // Stays empty until URL construction succeeds; a construction failure is rethrown to the
        // caller and no request is executed.
        var endpointURL = ""
        try {
            endpointURL = mServiceCoupler.constructRequestURL(
                moduleId, entityID, additionalParam,
                suffix = suffix, prefix = prefix
            )
        } catch (e: Exception) {
            throw e
        }

        executeRequest(
            0, // GET
            endpointURL,
            moduleId,
            priority,
            "",
            dataHash,
            tag,
            flags
        )
    }

    /**
     * Builds the query additions from the filter state and hands them to the plain GET. That call
     * leaves entityID and prefix at their interface defaults, both empty.
     */
    fun sendGETRequest(
        moduleId: Int,
        additionalParam: String,
        tag: String,
        priority: o_2.c = o_2.c.IMMEDIATE,
        fromAllFilters: Boolean,
        filterCriteria: String,
        isFilterApplied: Boolean,
        searchText: String,
        last_modification: String,
        suffix: String,
        dataHash: HashMap<String, Any> = HashMap(),
        flags: Int = 0
    ) {
        val accumulatedParams = StringBuilder()
        // isFilterApplied is checked first, so when it is true filterCriteria is ignored even if
        // fromAllFilters is also true. For example, additionalParam "&page=1", fromAllFilters
        // true, isFilterApplied false and filterCriteria "Status.All" give
        // "&page=1&filter_by=Status.All".
        when {
            isFilterApplied -> accumulatedParams.append(additionalParam)
            fromAllFilters ->
                accumulatedParams.append(
                    additionalParam + "&filter_by="
                            + filterCriteria
                )

            else -> accumulatedParams.append(additionalParam)
        }
        // The modification-time parameter is appended after the filter part, and only when
        // last_modification is non-empty.
        if (!TextUtils.isEmpty(last_modification)) {
            accumulatedParams.append(ApiUtills().encodeAndPrependParam("&last_modified_time=", last_modification))
        }
        // The assembled string is passed as additionalParam, so the GET default
        // "&formatneeded=true" is replaced, not added to.
        sendGETRequest(
            moduleId,
            additionalParam = accumulatedParams.toString(),
            tag = tag,
            priority = priority,
            suffix = suffix,
            dataHash = dataHash,
            flags = flags
        )
    }

    override fun sendPOSTRequest(
        moduleId: Int,
        entityID: String,
        additionalParam: String,
        tag: String,
        priority: o_2.c,
        suffix: String,
        dataHash: HashMap<String, Any>,
        prefix: String,
        flags: Int
    ) {
        var endpointURL = ""
        var payload = ""
        try {
            endpointURL = mServiceCoupler.constructRequestURL(
                moduleId, entityID, additionalParam,
                suffix = suffix, prefix = prefix
            )
            dataHash[ZFStringConstants.json].toString()
        } catch (e: Exception) {
            throw e
        }
        // The json entry becomes the request body and must hold a String. Without that key the
        // body stays an empty string.
        if (dataHash.containsKey(ZFStringConstants.json)) {
            payload = dataHash[ZFStringConstants.json] as String
        }
        executeRequest(
            1, // POST
            endpointURL,
            moduleId,
            priority,
            payload,
            dataHash,
            tag,
            flags
        )
    }

    override fun sendPUTRequest(
        moduleId: Int,
        entityID: String,
        additionalParam: String,
        tag: String,
        priority: o_2.c,
        suffix: String,
        dataHash: HashMap<String, Any>,
        prefix: String,
        flags: Int
    ) {
        var endpointURL = ""
        var payload = ""
        try {
            endpointURL = mServiceCoupler.constructRequestURL(
                moduleId, entityID, additionalParam,
                suffix = suffix,
                prefix = prefix,
            )
            dataHash[ZFStringConstants.json].toString()
        } catch (e: Exception) {
            ZAnalyticsUtil.trackNonFatalException(e)
        }
        if (dataHash.containsKey(ZFStringConstants.json)) {
            payload = dataHash[ZFStringConstants.json] as String
        }
        executeRequest(
            2, // PUT
            endpointURL,
            moduleId,
            priority,
            payload,
            dataHash,
            tag,
            flags
        )
    }

    /**
     * Builds the URL and body the same way as sendPOSTRequest, then picks the method code from
     * entityID.
     */
    override fun sendPostPutRequest(
        moduleId: Int,
        entityID: String,
        additionalParam: String,
        tag: String,
        priority: o_2.c,
        suffix: String,
        dataHash: HashMap<String, Any>,
        prefix: String,
        flags: Int
    ) {
        var endpointURL = ""
        var payload = ""
        try {
            endpointURL = mServiceCoupler.constructRequestURL(
                moduleId, entityID, additionalParam,
                suffix = suffix, prefix = prefix
            )
            dataHash[ZFStringConstants.json].toString()
        } catch (e: Exception) {
            throw e
        }
        if (dataHash.containsKey(ZFStringConstants.json)) {
            payload = dataHash[ZFStringConstants.json] as String
        }
        // No entity id means a new record (POST), otherwise an update (PUT)
        if (TextUtils.isEmpty(entityID)) {
            // For example, entityID "" gives code 1 and entityID "42" gives code 2. In both cases
            // the URL was already built with that same entityID.
            executeRequest(
                1,
                endpointURL,
                moduleId,
                priority,
                payload,
                dataHash,
                tag,
                flags
            )
        } else {
            executeRequest(
                2,
                endpointURL,
                moduleId,
                priority,
                payload,
                dataHash,
                tag,
                flags
            )
        }
    }

    /**
     * Sends method code 3 with an empty body. Callers must supply entityID because the interface
     * gives it no default.
     */
    override fun sendDeleteRequest(
        moduleId: Int,
        entityID: String,
        additionalParam: String,
        tag: String,
        priority: o_2.c,
        suffix: String,
        dataHash: HashMap<String, Any>,
        prefix: String,
        flags: Int
    ) {
        var endpointURL = ""
        try {
            endpointURL = mServiceCoupler.constructRequestURL(
                moduleId, entityID, additionalParam,
                suffix = suffix, prefix = prefix
            )
        } catch (e: Exception) {
            throw e
        }
        executeRequest(
            3, // DELETE
            endpointURL,
            moduleId,
            priority,
            "",
            dataHash,
            tag,
            flags
        )
    }

    override fun setNetworkCallback(networkCallback: NetworkCallback) {
        // Overwrites any earlier callback, so only the most recently set one is kept.
        mNetworkCallback = networkCallback
    }

    /**
     * Builds its URL with constructDownloadRequestURL instead of constructRequestURL. It also
     * passes type and fileName on to executeDownloadRequest along with the URL.
     */
    override fun downloadFiles(
        moduleId: Int,
        id: String,
        type: String,
        attachmentId: String,
        fileName: String,
        tag: String,
        priority: o_2.c,
        dataHash: HashMap<String, Any>,
        prefix: String,
        additionalParam: String,
        flags: Int
    ) {
        var endpointURL = ""
        try {
            endpointURL = mServiceCoupler.constructDownloadRequestURL(
                moduleId,
                id,
                type,
                attachmentId,
                fileName,
                prefix,
                additionalParam
            )
        } catch (e: Exception) {
            e.localizedMessage
        }

        executeDownloadRequest(
            endpointURL,
            moduleId,
            type,
            fileName,
            priority,
            tag,
            dataHash,
            flags
        )
    }
}
