package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.zoho.expense.R

/** The tint of plain toolbar icons: the app's dark grey. */
@Composable
fun defaultIconTint(): Color = colorResource(R.color.zf_dark_gray)
