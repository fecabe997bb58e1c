package app.card.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.ui.components.NormalText
import app.ui.components.TitleText
import app.ui.layout.BoxWithRoundedCorners
import com.zoho.expense.R

/**
 * The card list's enrolment banner (CardsScreen.kt's `EnrollmentBanner`, listed with that file, on
 * the built card components): its title and description, and an "Enroll now" row that runs [onClick].
 */
@Composable
fun EnrollmentBanner(
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // the banner body itself is not clickable; only the enroll button row below reacts to taps
    BoxWithRoundedCorners(
        modifier = Modifier
            .padding(horizontal = dimensionResource(id = R.dimen.zf_size_16dp))
            .padding(bottom = dimensionResource(id = R.dimen.zf_size_15dp)),
        backgroundColor = colorResource(id = R.color.ze_soft_blue),
        cornerRadius = dimensionResource(id = R.dimen.zf_size_20dp),
        elevated = true
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.zf_size_8dp),
                vertical = dimensionResource(id = R.dimen.zf_size_12dp)
            )
        ) {
            Row {
                Icon(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = stringResource(id = R.string.ze_info_icon),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.zf_size_22dp))
                        .padding(top = dimensionResource(id = R.dimen.zf_size_2dp))
                )
                TitleText(
                    text = title,
                    modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.zf_size_5dp)),
                    fontSize = dimensionResource(id = R.dimen.zf_size_17sp).value.sp
                )
            }
            NormalText(
                text = description,
                modifier = Modifier
                    .padding(vertical = dimensionResource(id = R.dimen.zf_size_4dp))
                    .padding(start = dimensionResource(id = R.dimen.zf_size_25dp))
            )
            Row(
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.zf_size_20dp), top = dimensionResource(id = R.dimen.zf_size_5dp))
                    .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zf_size_50dp)))
                    .clickable { onClick() }
                    .background(colorResource(id = R.color.ze_link_blue_button_text_color), RectangleShape)
                    .padding(vertical = dimensionResource(id = R.dimen.zf_size_8dp))
                    .padding(start = dimensionResource(id = R.dimen.zf_size_12dp), end = dimensionResource(id = R.dimen.zf_size_5dp))
            ) {
                TitleText(
                    text = stringResource(id = R.string.ze_enroll_now),
                    color = colorResource(id = R.color.white),
                    fontSize = dimensionResource(id = R.dimen.zf_size_16sp).value.sp
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_right_rounded_arrow),
                    contentDescription = stringResource(id = R.string.ze_right_arrow_icon),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.zf_size_20dp))
                        .padding(top = dimensionResource(id = R.dimen.size_1dp)),
                    tint = colorResource(id = R.color.white)
                )
            }
        }
    }
}
