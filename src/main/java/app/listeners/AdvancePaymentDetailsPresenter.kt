/*
 * Holds the data of an advance-payment details screen and passes network callbacks on to the
 * attached view as numbered requests. The view gets no messages unless it is attached. A result is
 * forwarded under the caller's own request tag. An error is handled by its request code: 163
 * stores the payment and its customization fields and then signals the view twice, and 201
 * forwards the response message.
 */
package app.listeners

import app.click.BasePresenter
import app.network2.NetworkCallback
import model.AdvancePayment.Payment
import model.settings.EntityCustomizationField
import api.ApiController
import response.ResponseHolder

class AdvancePaymentDetailsPresenter : BasePresenter<RequestHandler>(), NetworkCallback {
    @JvmField
    internal var dataService: ApiController? = null
    @JvmField
    var selectedId: String? = null
    @JvmField
    internal var advancePayment: Payment? = null
    internal var customizationFields: ArrayList<EntityCustomizationField>? = null

    /**
     * First sends code 5 on the foreground tag, then gives the data to the view with code 4 under
     * the original request tag.
     */
    override fun onResult(requestCode: Int?, data: Any?, requestTag: String) {
        if (isViewAttached) {
            view?.submitRequest("FOREGROUND_REQUEST", 5, null)
            view?.submitRequest(requestTag, 4, data)
        }
    }

    override fun onError(requestCode: Int?, t: Any?) {
        if (isViewAttached) {
            // `t` must be a ResponseHolder, or this cast throws.
            val response = t as ResponseHolder
            if (requestCode == 163) {

                // Safe calls leave both fields null when the page object, or the preferences
                // inside it, is missing.
                advancePayment = response.advancePaymentMeditPage?.employee_advance
                customizationFields = response.advancePaymentMeditPage?.advance_preferences?.entity_customization_fields

                // The fields are assigned before the view is signalled, so the view sees the new
                // data when it handles codes 2 and 3.
                view?.submitRequest("FOREGROUND_REQUEST", 2, null)
                view?.submitRequest("FOREGROUND_REQUEST", 3, null)
            } else if (requestCode == 201) {
                view?.submitRequest("FOREGROUND_REQUEST", 5, null)
                view?.submitRequest("FOREGROUND_REQUEST", 6, response.message)
            }
        }
    }
}
