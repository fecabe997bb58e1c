package app.ui.components

import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The calls of TrackingComposablesKt that Java cannot make: Lottie's RawRes spec is a value class
 * and CardDefaults.cardElevation takes Dp, so both have hyphens in their compiled names.
 */
object TrackingValues {
    /** The remembered Lottie composition of the raw resource [resId]. */
    @JvmStatic
    @Composable
    fun rememberRawComposition(resId: Int): LottieCompositionResult =
        rememberLottieComposition(LottieCompositionSpec.RawRes(resId))

    /** Material 3's card elevation: [defaultElevation] and [pressedElevation] in dp, the rest the defaults. */
    @JvmStatic
    @Composable
    fun cardElevation(defaultElevation: Float, pressedElevation: Float): CardElevation =
        CardDefaults.cardElevation(defaultElevation = defaultElevation.dp, pressedElevation = pressedElevation.dp)
}
