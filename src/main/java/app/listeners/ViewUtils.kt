/*
 * Groups unrelated stateless helpers: an insets listener that turns system insets into view
 * margins, a DoubleFunction that maps an encoded color component to a linear value, and static
 * helpers for an affine step, string joining and toasts.
 */
package app.listeners

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import kotlin.math.abs
import kotlin.math.pow

class ViewUtils : OnApplyWindowInsetsListener, DoubleFunction {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Apply the left, right and bottom insets as margins
        val padding: Insets = insets.getInsets(7)
        // The view must use MarginLayoutParams or the cast throws; the top margin is left as it
        // was, and returning CONSUMED stops the insets from reaching child views.
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.leftMargin = padding.left
        marginLayoutParams.bottomMargin = padding.bottom
        marginLayoutParams.rightMargin = padding.right
        view.layoutParams = marginLayoutParams
        return WindowInsetsCompat.CONSUMED
    }

    // sRGB transfer function: encoded component to linear value
    override fun invoke(c: Double): Double {
        val abs = abs(c)
        // Example: 0.02 is below the threshold and becomes about 0.00155; 0.5 takes the power
        // branch and becomes about 0.214, and -0.5 gives -0.214 through copySign.
        val transformed = if (abs >= 0.04045) {
            (0.9478672985781991 * abs + 0.05213270142180095).pow(2.4)
        } else {
            abs * 0.07739938080495357
        }

        // Math.copySign(magnitude, sign)
        // It returns a value with the magnitude of x and the sign of y.
        return Math.copySign(transformed, c)

    }

    companion object {
        @JvmStatic
        fun applyAffine(input: Double, dec: Double, dec1: Double, dec2: Double, dec3: Double): Double {
            // Computes (dec1 + input * dec) * dec2 + dec3; e.g. input 2, dec 3, dec1 1, dec2 2,
            // dec3 5 gives 19.
            val sum = dec1 + input * dec
            val multiplied = sum * dec2
            val plus = multiplied + dec3
            return plus
        }

        @JvmStatic
        fun concat3(first: String, second: String, third: String): String {
            return StringBuilder(first).append(second).append(third).toString()
        }

        @JvmStatic
        fun showToast(
            messageSource: Context,
            messageResId: Int,
            toastContext: Context,
            duration: Int
        ) {
            // The text is resolved from messageSource while the toast is built on toastContext;
            // duration is passed straight to Toast.
            val message = messageSource.getString(messageResId)
            Toast.makeText(toastContext, message, duration).show()
        }
    }
}
