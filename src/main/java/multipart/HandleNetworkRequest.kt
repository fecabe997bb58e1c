package multipart

import kotlin.coroutines.Continuation

/**
 * The body of [handleNetworkRequest]'s flow for one request block (a suspend block: a function of its continuation),
 * as the repositories that build that flow themselves hand it to [gu.k0_2].
 */
class HandleNetworkRequest(@JvmField val block: Function1<*, *>, completion: Continuation<*>?)
