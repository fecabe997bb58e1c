/*
 * Suspending wrapper that makes one call to c on sheetState.
 */
package mileage.ui

import u2.ed_2

suspend fun FilterSheetApplyEffect(
    sheetState: ed_2
) {
    sheetState.c()
}
