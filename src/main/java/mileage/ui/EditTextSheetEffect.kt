/*
 * Suspending wrapper that makes one call to b on sheetState.
 */
package mileage.ui

import u2.ed_2

suspend fun EditTextSheetEffect(
    sheetState: ed_2
) {
    sheetState.b()
}
