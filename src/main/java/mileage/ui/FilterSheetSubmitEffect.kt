/*
 * Makes the same single c call on sheetState as the apply and reset effects.
 */
package mileage.ui

import u2.ed_2

suspend fun FilterSheetSubmitEffect(
    sheetState: ed_2
) {
    sheetState.c()
}
