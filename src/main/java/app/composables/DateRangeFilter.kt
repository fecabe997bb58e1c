/*
 * Shows a screen for choosing a date range to filter by, and hands the result back to the screen
 * that opened it. A remembered Material 3 range-picker state starts from the two incoming date
 * strings and only lets the user pick days up to the moment of composition. The header reads that
 * state to show the current selection, using the date pattern stored in preferences. When both
 * ends are picked, OK formats them with the caller's pattern, stores them in the previous back
 * stack entry's saved state and pops. A header toggle replaces the picker's own toggle for
 * switching between calendar and text input.
 */
package app.composables

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DateRangePicker
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDateRangePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.zoho.expense.R
import app.util.date.formatDateWithPattern
import app.util.date.parseDateToMillis
import app.ui2.DividerLine
import app.ui2.HeadingText
import app.ui.components.LabelText
import java.util.Calendar
import java.util.TimeZone

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DateRangeFilter(navController: NavController, startDate: String, endDate: String, selectedDateFormat: String) {
    // Taken once per composition and used as the upper bound for selectable days, so days after
    // this instant are greyed out.
    val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    val context = LocalContext.current
    val sharedPrefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    // This pattern only formats the header label; the values returned on OK use
    // selectedDateFormat, so the two may differ. If the key is missing, getString returns the
    // given default.
    val dateFormat = sharedPrefs.getString("date_format", "MM/dd/yyyy")!!

    // Remembered across recompositions, so the user's picks survive redraws; the initial selection
    // comes from parsing the two passed strings.
    val datePickerState = rememberDateRangePickerState(
        selectableDates = object : SelectableDates {

            // Calendar comparison uses the millisecond instant, so the local time zone of
            // selectedCalendar does not change the result: a day is selectable when its UTC
            // midnight is not after utcCalendar.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                val selectedCalendar =
                    Calendar.getInstance().apply { timeInMillis = utcTimeMillis }
                return selectedCalendar <= utcCalendar
            }

        },
        initialSelectedStartDateMillis = parseDateToMillis(startDate),
        initialSelectedEndDateMillis = parseDateToMillis(endDate)
    )

    Column {
        Column(modifier = Modifier.background(colorResource(R.color.colorPrimaryWhite))) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = dimensionResource(R.dimen.zf_size_5dp)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Leaves without writing to saved state, so the previous screen keeps its current
                // range.
                IconButton(onClick = {
                    navController.popBackStack()
                }) {
                    Icon(Icons.Filled.Close, contentDescription = null)
                }
                // Acts only when both ends are set; with just a start date chosen, tapping OK does
                // nothing and the screen stays open.
                TextButton(onClick = {
                    val startMillis = datePickerState.selectedStartDateMillis
                    val endMillis = datePickerState.selectedEndDateMillis
                    if (startMillis != null && endMillis != null) {
                        // Keys "start_date" and "end_date" are what the previous screen must read.
                        // If there is no previous entry, the safe calls skip the write but the pop
                        // below still runs.
                        navController.previousBackStackEntry?.savedStateHandle?.apply {
                            set("start_date", formatDateWithPattern(selectedDateFormat, startMillis))
                            set("end_date", formatDateWithPattern(selectedDateFormat, endMillis))
                        }
                        // Popping after the write lets the previous screen find both values when
                        // it resumes.
                        navController.popBackStack()
                    }
                }) {
                    Text(stringResource(android.R.string.ok))
                }
            }
            HeadingText(
                stringResource(R.string.ze_filter_by_date),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.zf_size_60dp),
                    end = dimensionResource(R.dimen.zf_size_12dp)
                ),
                fontSize = dimensionResource(R.dimen.zf_size_17sp).value.sp
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Reading the state here recomposes the label on every pick. A missing end
                        // falls back to a placeholder, e.g. with only a start picked the label
                        // reads the formatted start, a dash, then the end-date placeholder text.
                        val rangeStartDate = datePickerState.selectedStartDateMillis?.let {
                            formatDateWithPattern(dateFormat, it)
                        } ?: stringResource(R.string.start_date)
                        val rangeEndDate = datePickerState.selectedEndDateMillis?.let {
                            formatDateWithPattern(dateFormat, it)
                        } ?: stringResource(R.string.end_date)
                        LabelText(
                            "${rangeStartDate} - ${rangeEndDate}",
                            modifier = Modifier.padding(
                                PaddingValues(
                                    start = dimensionResource(R.dimen.zf_size_60dp),
                                    end = dimensionResource(R.dimen.zf_size_12dp),
                                    bottom = dimensionResource(R.dimen.zf_size_12dp)
                                )
                            ),
                            fontSize = dimensionResource(R.dimen.zf_size_17sp).value.sp
                        )
                    }
                }
                // Passes the picker's current mode in and writes the chosen mode back into the
                // state, which switches the DateRangePicker below between calendar and text entry.
                ModeToggle(
                    Modifier.padding(
                        PaddingValues(
                            end = dimensionResource(R.dimen.zf_size_12dp),
                            bottom = dimensionResource(R.dimen.zf_size_12dp)
                        )
                    ),
                    datePickerState.displayMode,
                    onDisplayModeChange = { datePickerState.displayMode = it }
                )
            }
            DividerLine()
        }
        // Overrides only the text colours for days inside the range and for the selected end days;
        // all other colours keep the defaults.
        val colors = DatePickerDefaults.colors(
            dayInSelectionRangeContentColor = colorResource(R.color.swipe_convert_to_expense),
            selectedDayContentColor = colorResource(R.color.white)
        )
        // Title, headline and built-in toggle are turned off because the header above already
        // shows the selection and its own mode toggle.
        DateRangePicker(
            state = datePickerState,
            modifier = Modifier.background(Color.White),
            title = null,
            headline = null,
            showModeToggle = false,
            colors = colors
        )
    }
}

/**
 * Shows a single button that offers the other display mode: in Picker mode an edit icon switches
 * to Input, and otherwise a calendar icon switches back to Picker. It keeps no state of its own;
 * the caller owns the mode and applies the change through onDisplayModeChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModeToggle(modifier: Modifier, displayMode: DisplayMode, onDisplayModeChange: ((DisplayMode) -> Unit)) {
    if (displayMode == DisplayMode.Picker) {
        IconButton(onClick = { onDisplayModeChange(DisplayMode.Input) }, modifier = modifier) {
            Icon(Icons.Filled.Edit, contentDescription = null)
        }
    } else {
        IconButton(onClick = { onDisplayModeChange(DisplayMode.Picker) }, modifier = modifier) {
            Icon(Icons.Filled.DateRange, contentDescription = null)
        }
    }
}
