package textio

/**
 * Collects each line read into text, as forEachLine hands them over (lines joined without their
 * breaks). kind is the number of the decompiled lambda the callers pass.
 */
class LineCollector(private val kind: Int, private val text: StringBuilder) : (String) -> Unit {
    override fun invoke(line: String) {
        text.append(line)
    }
}
