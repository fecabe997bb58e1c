package z4

import androidx.compose.ui.unit.Dp

/** Dp's box under the shrunk name the Java files call it by in full (z4.f_2.a: [value] dp, boxed for Java). */
object f_2 {
    @JvmStatic
    @JvmName("a")
    fun a(value: Float): Dp? = Dp(value)
}
