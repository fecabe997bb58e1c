package coupling

import androidx.compose.material3.Typography

/**
 * The text styles the host app gives the mileage tracker's screens (the screens' theme reads
 * them; the tracking view model takes them as its typography).
 */
interface AppCouplerHolder : MileageTypography {
    fun getTypography(): Typography

    override fun current(): Typography = getTypography()
}

/** The tracker's typography as the tracking view model names it. */
interface MileageTypography {
    fun current(): Typography
}

/** The host app's text styles: Material's. */
class AppCouplerHolderImpl : AppCouplerHolder {
    override fun getTypography(): Typography = Typography()
}
