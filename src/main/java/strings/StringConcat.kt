package strings

/** String concatenation as the decompiled Java callers call it. */
object StringConcat {
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    @JvmStatic
    fun of(first: String?, second: String?, third: String?): String = first + second + third

    @JvmStatic
    fun concatFour(first: String?, second: String?, third: String?, fourth: String?): String =
        first + second + third + fourth
}
