package mileage.tracking

/**
 * Whether a trip is being tracked now: the tracking repository sets it when a drive starts and
 * clears it when the drive ends, and the offline log sync leaves that trip's log alone meanwhile.
 */
object ExpenseFormState {
    @JvmField
    var flag: Boolean = false
}
