/*
 * Draws a policy title in rich text and, for the default policy, a small badge below it. The title
 * and default flag are fixed when the object is built. Content must be called inside a composable,
 * as showTravelPolicyCard does within its ContentBox.
 */
package ui.personaldetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.zoho.expense.R
import java.util.Locale
import components.richText

/**
 * Holds only the two values that Content reads; showTravelPolicyCard builds a new instance each
 * time it composes.
 */
class PolicyTitleContent(private val title: String, private val isDefault: Boolean) {
    @Composable
    fun Content(){
        // The title font size takes the numeric value of a sp dimension resource and wraps it as
        // sp again.
        richText(text = title,
                 modifier = Modifier.padding(
                     start = dimensionResource(id = R.dimen.zf_size_15dp),
                     top = dimensionResource(id = R.dimen.zf_size_10dp)
                 ),
                 fontSize = dimensionResource(id = R.dimen.zf_size_15sp).value.sp)
        // Without the flag only the title is drawn. With it, the localized default label is
        // upper-cased with Locale.ROOT, so device-locale casing rules such as the Turkish dotted i
        // do not change it.
        if(isDefault)
            // Modifier order shapes the badge: the first padding sets its outer spacing, the
            // rounded primary-colour background is drawn inside that, and the last padding sits
            // inside the background so the white text has room within the chip.
            richText(
                stringResource(id = R.string.ze_default)
                    .uppercase(Locale.ROOT),
                                                                    modifier = Modifier
                                                                        .padding(
                                                                            start = dimensionResource(
                                                                                id = R.dimen.zf_size_15dp
                                                                            ),
                                                                            top = dimensionResource(
                                                                                id = R.dimen.zf_size_8dp
                                                                            ),
                                                                            end = dimensionResource(
                                                                                id = R.dimen.zf_size_15dp
                                                                            )
                                                                        )
                                                                        .background(
                                                                            MaterialTheme.colorScheme.primary,
                                                                            RoundedCornerShape(
                                                                                dimensionResource(
                                                                                    id = R.dimen.zf_size_2dp
                                                                                )
                                                                            )
                                                                        )
                                                                        .padding(
                                                                            dimensionResource(
                                                                                id = R.dimen.zf_size_5dp
                                                                            )
                                                                        ),
                color = colorResource(id = R.color.white),
                fontSize = dimensionResource(id = R.dimen.zf_size_12sp).value.sp
                                )

    }
}
