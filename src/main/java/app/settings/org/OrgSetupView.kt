package app.settings.org

/**
 * The organisation set-up screen as its presenter reports to it: each step of a request comes as a
 * response code (0 a failure's message, 1 loading the company, 2 progress off, 3 company loaded,
 * 4 states loaded, 5 organisation created, 6 settings loaded, 7 logo uploaded, 8 logo removed,
 * 9 states requested), with the response and the new organisation's id where there is one.
 */
interface OrgSetupView {
    fun send(customObject: Any? = null, responseCode: Int, organizationId: String? = null)
}
