/*
 * A zero-argument lambda whose compute result depends on kind. Kind 0 gives an iterator over the
 * source list, and any other kind gives the display service from the source CameraXManager's
 * context.
 */
package app.collections

import android.hardware.display.DisplayManager
import kotlin.jvm.internal.Lambda
import com.zoho.scanner.xcamera.CameraXManager
import lambdas.ValueProvider

class SupplierWrapper(val kind: Int, val source: Any?) :
    Lambda<Any?>(0), ValueProvider<Any?> {
    override fun compute(): Any? {
        return when (kind) {
            0 -> {
                (source as ArrayList<*>).iterator()
            }

            else -> {
                ((source as CameraXManager).context.getSystemService("display") as DisplayManager)
            }
        }
    }
}
