/*
 * Tests whether values[index] is strictly closer to target than best.element, the shared best
 * value so far; a tie returns false, and best is only read here.
 */
package activities.expense.record

import kotlin.jvm.internal.Ref
import kotlin.math.abs

class NearestDoubleIndexPredicate(
    private val target: Double,
    private val values: Array<Double>,
    private val best: Ref.DoubleRef
) : (Int) -> Boolean {
    override fun invoke(index: Int): Boolean {
        return abs(target - values[index]) < abs(target - best.element)
    }
}
