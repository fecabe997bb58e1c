package app.crop.filter

import android.graphics.Bitmap

/**
 * One filter choice of the crop screen: its label, the filter type it applies (1 original, 2 gray,
 * 3 black and white, 6 brighten, 8 white warm, 9 magic, 10 text enhancer), its preview and whether
 * it is the chosen one.
 */
class FilterItem(@JvmField val label: String, @JvmField val filterType: Int, @JvmField var selected: Boolean) {
    @JvmField
    var image: Bitmap? = null
}
