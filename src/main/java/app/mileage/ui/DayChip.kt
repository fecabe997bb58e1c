package app.mileage.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** One work-day chip: shows the day, marked when selected; a click hands the day to onClick. */
@Composable
fun DayChip(day: String, selected: Boolean, onClick: (String) -> Unit) {
    FilterChip(selected = selected, onClick = { onClick(day) }, label = { Text(day) })
}
