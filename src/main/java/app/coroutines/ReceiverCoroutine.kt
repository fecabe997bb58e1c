/*
 * Works as a state machine driven by label inside K. At label 0 it moves to 1 and returns what
 * block gives back for receiver and this object. At label 1 it moves to 2 and returns result
 * unchanged. Any later call throws.
 */
package app.coroutines

import dt.o_2
import kt.g_2
import st.p_2

// Lifts an arbitrary suspend-lambda to operate on a 'receiver' object
class ReceiverCoroutine(
    continuation: ht.d_2<Any?>,
    @JvmField val receiver: ht.d_2<*>,
    @JvmField val block: p_2<Any?, Any?, Any?>
)
    : g_2(continuation) {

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
