/*
 * Follows the same sequence as ReceiverCoroutine (label 0, then 1, then throw), but builds on c_2
 * with an explicit context. Its constructor takes block before receiver, so callers must keep that
 * argument order.
 */
package app.coroutines

import dt.o_2
import ht.f_2
import kt.c_2
import st.p_2

class ScopedCoroutine(
    completion: ht.d_2<Any?>,
    context: f_2,
    @JvmField val block: p_2<Any?, Any?, Any?>,
    @JvmField val receiver: ht.d_2<*>
)
    : c_2(completion, context) {

    @JvmField
    var label = 0

    override fun K(result: Any?): Any? {
        when (label) {
            0 -> {
                label = 1
                o_2.b(result)
                return block.B(receiver, this)
            }
            1 -> {
                label = 2
                o_2.b(result)
                return result
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
