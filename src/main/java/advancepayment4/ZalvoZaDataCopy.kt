package advancepayment4

/**
 * The advance list state's copy with named fields, as its Kotlin callers update it (the Java
 * class gives only the masked `copy$default`).
 */
fun ZalvoZaData.copy(
    advancePaymentFilter: String = this.advancePaymentFilter,
    approvalType: String = this.approvalType,
    searchText: String = this.searchText,
    adminView: Boolean = this.adminView,
): ZalvoZaData = ZalvoZaData(advancePaymentFilter, approvalType, searchText, adminView)
