package app.coroutine.threading

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb

/**
 * Compose colours for the decompiled Java composables, which hold a colour as its packed long
 * (the value of Compose's Color).
 */
object ColorUtils {
    /** The colour of an ARGB number (0xAARRGGBB). */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic
    fun color(argb: Long): Long = fromArgb(argb)

    /** The colour of an Android colour int. */
    @JvmStatic
    fun colorOf(argb: Int): Long = Color(argb).value.toLong()

    /** The Android colour int of a colour. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /** The colour over the background, its alpha applied. */
    @JvmStatic
    fun compositeOver(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
