package customModule.remote

import com.zoho.expense.expenseV2.ui.customModule.data.dataSource.buildCustomViewsModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The module's views request [CustomViewRemoteSourceImpl] wraps in its flow (a suspend block: a function of its
 * continuation): the views the server's `customviews` reply holds for the module.
 */
class CustomViewsRequest(
    private val source: CustomViewRemoteSourceImpl,
    private val moduleName: String,
    completion: Continuation<*>?
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? =
        suspend { source.buildCustomViewsModel(moduleName) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** One page of the module's records with the filter's columns, as [CustomViewRemoteSourceImpl] asks for it. */
class CustomViewsPageRequest(
    private val source: CustomViewRemoteSourceImpl,
    private val moduleName: String,
    private val criteria: LinkedHashMap<String, String>,
    private val page: Int,
    private val perPage: Int,
    private val fields: List<String>,
    completion: Continuation<*>?
) : (Continuation<Any?>) -> Any? {
    override fun invoke(continuation: Continuation<Any?>): Any? =
        suspend { fetchCustomModuleListItems(source, moduleName, criteria, page, perPage, fields) }
            .startCoroutineUninterceptedOrReturn(continuation)
}
