package lines

/**
 * Appends each line read to text, as forEachLine hands them over (a file's lines joined without
 * their breaks). kind is the number of the decompiled lambda the callers pass.
 */
class LineAppender(private val kind: Int, private val text: StringBuilder) : (String) -> Unit {
    override fun invoke(line: String) {
        text.append(line)
    }
}
