package app.listeners

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.zoho.finance.gps.activity.ZFMileageGPS

import kotlin.math.abs
import kotlin.math.pow

class ViewUtils : d6.d0_2, r3.h_2 {

    /**
     * The left, right and bottom insets become margins, and the top is left untouched.
     */
    override fun b(view: View, insets: d6.z1_2): d6.z1_2 {
        val i = ZFMileageGPS.I
        // Apply the left, right and bottom insets as margins
        val padding: t5.d_2 = insets.a.f(7)
        val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.leftMargin = padding.a
        marginLayoutParams.bottomMargin = padding.d
        marginLayoutParams.rightMargin = padding.c
        view.layoutParams = marginLayoutParams
        // This constant is returned instead of the incoming insets.
        return d6.z1_2.b
    }

    // sRGB transfer function: encoded component to linear value
    override fun c(c: Double): Double {
        val abs = abs(c)
        // The curve is applied to the magnitude so that negative inputs map symmetrically.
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
            val message = messageSource.getString(messageResId)
            Toast.makeText(toastContext, message, duration).show()
        }
    }
}
