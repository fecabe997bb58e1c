/*
 * Suspending wrapper that makes the same single c call as the apply effect.
 */
package mileage.ui

import u2.ed_2

suspend fun FilterSheetResetEffect(
    sheetState: ed_2
) {
    sheetState.c()
}
