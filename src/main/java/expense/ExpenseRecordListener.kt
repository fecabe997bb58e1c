package expense

/** A recording screen that sets its form up once the expense is ready to record. */
interface ExpenseRecordListener {
    fun onStartRecord()
}
