@file:JvmName("ImageComposables")

package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImage
import coil3.compose.SubcomposeAsyncImageScope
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
@Suppress("UNCHECKED_CAST")
@Composable
fun RemoteImage(url: String, contentDescription: String, modifier: Modifier) {
    val context = LocalContext.current
    val model = remember {
        ImageRequest.Builder(context).data(url).size(Size.ORIGINAL).memoryCacheKey(url).diskCacheKey(url).build()
    }
    SubcomposeAsyncImage(
        model, contentDescription, modifier,
        loading = ImageComposables2.emptyImageComposable
            as @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit,
        error = ImageComposables2.errorImageComposable
            as @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit,
        contentScale = ContentScale.None,
    )
}
