/*
 * Builds and starts a Coil image request for an ImageView. The caller's block fills an
 * ImageLoadConfig, and loadImageInto turns that config into an ImageRequest sized to the screen.
 * executeRequest then enqueues the request, so the result reaches the view through callbacks. Any
 * exception is caught and logged, so a failed load never reaches the caller.
 */
package app.imageloader

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil3.DrawableImage
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.size.Precision
import com.zoho.zennonix.crash.ZennonixNonFatals
import com.zoho.finance.common.BaseAppDelegate
import app.expense.attachments.ImageLoadRequest

object ImageLoading {

    fun loadImageInto(target: ImageView?, block: ImageLoadRequest) {

        try {
            // A null view or context ends the call without building a request or logging anything.
            if (target == null) return

            val context = target.context ?: return

            // The defaults are set before the block runs, so anything the block assigns overrides
            // them.
            val config = ImageLoadConfig()
            config.errorMessage = ""
            config.onStateChanged = UnitCallback()

            block(config)

            val request = ImageRequest.Builder(context)
                .data(config.errorMessage)
                .apply {
                    config.placeholderRes?.let { res -> ContextCompat.getDrawable(context, res)?.let { placeholder(DrawableImage(it, false)) } }
                    val dm = context.resources.displayMetrics
                    // The decode size is the full screen, for example 1080×2400 on such a display;
                    // with INEXACT precision the decoded image does not have to match that size
                    // exactly.
                    size(dm.widthPixels, dm.heightPixels)
                    precision(Precision.INEXACT)
                    val viewTarget = ImageViewTarget(context, target, config)
                    // Failures and successes go to different methods of one ImageViewTarget, which
                    // also holds the config.
                    target(onError = { viewTarget.showDrawable(it) }, onSuccess = { viewTarget.showResultIfTagMatches(it) })
                }
                .build()

            executeRequest(context, config, request)
        } catch (e: Exception) {

            // The non-fatal call runs only when an app delegate exists and diagnosticsEnabled is
            // true, while the log line below runs for every caught exception.
            if (BaseAppDelegate.getInstanceOrNull()?.diagnosticsEnabled == true) {
                ZennonixNonFatals.a(e, null)
            }

            BaseAppDelegate.logger.e("ImageLoading", "Error while loading image: ${e.message}")
        }
    }

    fun executeRequest(
        context: Context,
        config: ImageLoadConfig,
        request: ImageRequest
    ) {
        // Either the shared singleton loader or a fresh loader for this request only
        val imageLoader = if (config.isLoading) {
            SingletonImageLoader.get(context)
        } else {
            ImageLoader.Builder(context).build()
        }

        // enqueue returns at once, and the outcome arrives through the target callbacks set on the
        // request.
        imageLoader.enqueue(request)
    }
}
