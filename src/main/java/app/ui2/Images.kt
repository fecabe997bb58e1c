/*
 * Provides Compose pieces for showing images: a bordered clickable icon, a plain drawable image,
 * and Coil-backed images loaded from a local file or a URL. ClickableIcon and ImageContent draw
 * drawable resources through painterResource, while FileImage and UrlImage leave loading, decoding
 * and caching to Coil. UrlImage builds one cached request per URL and reuses ImageContent for its
 * placeholder and error drawables, overlaying the loading effect while the request runs.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.modifiers.loadingEffect
import app.theme.IconBorderColor

import coil3.SingletonImageLoader
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.compose.SubcomposeAsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import coil3.size.Size

import com.zoho.expense.R

import common.AppDelegate

import java.io.File

@Composable
@JvmName("ClickableIcon")
fun ClickableIcon(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    tint: ULong = Color.Unspecified.value,
    contentDescription: String = "Icon",
    iconSize: Float = dimensionResource(R.dimen.zf_size_30dp).value,
    iconImageSize: Float,
    onClick: () -> Unit,
) {

    // The Box clips before clickable so the touch ripple stays inside the rounded corners, and the
    // border uses the same corner shape so it traces the clip. Padding comes before size, so the
    // bordered square is iconSize plus twice the zf_size_2dp padding, with the icon centred inside
    // at iconImageSize.
    Column(
        modifier = modifier
            .padding(start = dimensionResource(R.dimen.zf_size_10dp))
    ) {
        // Rounded, bordered touch target around the icon
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_11dp)))
                .clickable(onClick = onClick)
                .drawBehind { }
                .border(
                    dimensionResource(R.dimen.size_1dp),
                    IconBorderColor,
                    RoundedCornerShape(dimensionResource(R.dimen.zf_size_11dp))
                )
                .padding(dimensionResource(R.dimen.zf_size_2dp))
                .size(iconSize.dp),
            contentAlignment = Alignment.Center
        ) {
            // tint arrives as a packed color value and is rebuilt with Color(tint); the
            // Color.Unspecified default leaves the drawable's own colors untinted.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = contentDescription,
                modifier = Modifier.size(iconImageSize.dp),
                tint = Color(tint)
            )
        }
    }

}

@Composable
fun ImageContent(
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Crop
) {

    // Crop is the default scale, so an image whose aspect ratio differs from the modifier's bounds
    // fills them and is trimmed.
    Image(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )

}

@Composable
fun FileImage(filePath: String,
              modifier: Modifier
              ) {
    val file = File(filePath)

    // The File is passed to Coil as the model, which reads and decodes it off the main thread and
    // crops it to fill the bounds.
    AsyncImage(
        model = file,
        contentDescription = "Image from file path",
        modifier = modifier,
        contentScale = ContentScale.Crop
    )
}

/**
 * The default imageLoader casts the application context to AppDelegate, so that default needs the
 * app's Application to be an AppDelegate or the cast throws.
 */
@Composable
fun UrlImage( url: String,
              contentDescription: String,
              modifier: Modifier,
              placeholderRes: Int = R.drawable.zf_empty_user_photo,
              errorRes: Int = R.drawable.zf_empty_user_photo,
              imageLoader: ImageLoader = SingletonImageLoader.get( LocalContext.current.applicationContext as AppDelegate ),
             ) {

    val context = LocalContext.current
    // The request is remembered per url, so recomposition reuses it and only a new url rebuilds
    // it. Using the url as both disk and memory cache key lets repeat loads of the same url hit
    // the cache, and Size.ORIGINAL decodes at full resolution rather than at the view's size.
    val imageRequest = remember(url) {
        ImageRequest.Builder(context)
            .data(url)
            .size(Size.ORIGINAL)
            .diskCacheKey(url)
            .memoryCacheKey(url)
            .crossfade(true)
            .build()
    }

    // While loading, the placeholder is drawn with a full-size loadingEffect box layered on top;
    // on failure only the error drawable is drawn. Placeholder, error and loaded image all use
    // Inside, so none is enlarged or cropped.
    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        loading = {
            ImageContent(placeholderRes, Modifier.fillMaxSize(), contentScale = ContentScale.Inside)
            Box(Modifier.fillMaxSize().loadingEffect())
        },
        error = {
            ImageContent(errorRes, Modifier.fillMaxSize(), contentScale = ContentScale.Inside)
        },
        contentScale = ContentScale.Inside
    )

}
