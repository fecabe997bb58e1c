package validation

/** Checks the resource ids the dialog helpers are handed: 0 names no resource. */
object IdValidator {
    @JvmStatic
    fun validate(id: Int) {
        require(id != 0) { "no resource id" }
    }
}
