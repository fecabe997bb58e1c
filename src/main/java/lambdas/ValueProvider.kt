package lambdas

/** A value computed when asked for; as a function of no arguments, invoking it computes it. */
interface ValueProvider<T> : () -> T {
    fun compute(): T

    override fun invoke(): T = compute()
}
