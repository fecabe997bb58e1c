/*
 * Calls c() once when the composable enters composition, and again only when a different ed_2
 * instance is passed.
 */
package app.card.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import u2.ed_2

@Composable
internal fun CardEnrollmentSheetEffect(enrollmentViewModel: ed_2) {
    LaunchedEffect(enrollmentViewModel) {
        enrollmentViewModel.c()
    }
}
