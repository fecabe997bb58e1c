package permission

/** Told the outcome of the document camera's permission request: true once every permission asked for is granted. */
interface ExpenseFieldListener {
    fun onPermissionResult(granted: Boolean)
}
