@file:JvmName("ImageComposables")

package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.ui.components.INSTANCE as errorImageContent
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.size.Size

/** Draws a drawable resource. */
@Composable
fun ResourceImage(
    resId: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Image(painterResource(resId), contentDescription, modifier, contentScale = contentScale, colorFilter = colorFilter)
}

/**
 * Loads an image from a URL at its original size, cached under the URL; the shimmer placeholder
 * shows while it loads and the warning placeholder when it fails.
 */
@Composable
fun RemoteImage(url: String, contentDescription: String, modifier: Modifier) {
    val context = LocalContext.current
    val model = remember(url, context) {
        ImageRequest.Builder(context).data(url).size(Size.ORIGINAL).memoryCacheKey(url).diskCacheKey(url).build()
    }
    SubcomposeAsyncImage(
        model, contentDescription, modifier,
        // the loading lambda through its own four-argument invoke (a cast to the function type
        // reads a ComposableLambda's arity as 2 and throws); the error content is a composable
        // lambda itself (ErrorImageContent), which the stored wrapper cannot call as a Function4
        loading = { ImageComposables2.emptyImageComposable.invoke(this, it, currentComposer, 0) },
        error = errorImageContent,
        contentScale = ContentScale.None,
    )
}
