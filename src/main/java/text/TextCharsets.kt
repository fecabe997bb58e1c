package text

import java.nio.charset.Charset

/** The character sets the Java callers name here: Kotlin's Charsets. */
object TextCharsets {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8
}
