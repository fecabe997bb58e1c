/*
 * Builds a lazy sequence that starts from a seed value and derives each next element from the
 * previous one, ending at the first null. Each iterator() call starts over and calls the seed
 * function again.
 */
package sequences

internal class GeneratorSequence<T : Any>(
    private val seedFunction: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextItem: T? = null
        // -2 means not started, -1 next value not yet computed, 0 finished, 1 value ready.
        private var nextState: Int = -2

        private fun calcNext() {
            // With seed 1 and a step returning it+1 while below 3, else null, next() yields 1, 2,
            // 3; hasNext() then computes null, sets state 0 and returns false.
            nextItem = if (nextState == -2) seedFunction() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem
            // Marking -1 defers computing the following value until hasNext() or next() is called
            // again.
            nextState = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }
    }
}
