/*
 * Backs AddPRLineItemActivity for one purchase-request line item. It holds the lookup lists
 * (expense categories, currencies, taxes and field settings) and the item being edited. From these
 * it answers currency lookups, field enabled and mandatory checks, and amount rounding. Currency
 * lookups scan currencies, and formatCurrencyAmount depends on both lineItem and currencyCode. For
 * code 208, onError replaces lineItem with the fetched item and may stamp lineItemId onto it
 * before updating the view. currencies must be set before formatCurrencyAmount receives a valid
 * amount, because it is dereferenced with !!.
 */
package app.purchaserequest.listeners

import activities.purchaserequest.AddPRLineItemActivity
import android.content.SharedPreferences
import android.net.Uri
import android.text.TextUtils
import api.ApiController
import app.click.BasePresenter
import com.zoho.finance.model.customfields.CustomField
import app.common.ExpenseUtil
import java.math.BigDecimal
import java.math.RoundingMode
import model.purchaserequest.PurchaseRequestLineItem
import model.settings.Currency.Currency
import model.settings.EntityCustomizationField
import model.settings.ExpenseCategory
import model.settings.Tax
import app.network2.NetworkCallback
import response.ResponseHolder

class PurchaseRequestItemPresenter : BasePresenter<AddPRLineItemActivity>, NetworkCallback {

    constructor() : super()

    var uri : Uri?= null
    /** Where the camera writes the receipt photo. */
    @JvmField var cameraImagePath : String?= null
    @JvmField var cameraImageUri : Uri?= null
    @JvmField var lineItem : PurchaseRequestLineItem?= null
    var selectedTag : String?= null
    var requestHandler : ApiController?= null
    var preferences: SharedPreferences?= null
    var expenseCategories : java.util.ArrayList<ExpenseCategory>?= null
    var currencies : java.util.ArrayList<Currency>?= null
    var currencyCode : String?= null
    var taxes : java.util.ArrayList<Tax>?= null
    @JvmField var customFields : java.util.ArrayList<CustomField>?= null
    var customizationFields : java.util.ArrayList<EntityCustomizationField>?= null
    var customizationFieldMap : java.util.HashMap<String, EntityCustomizationField>?= null
    /**
     * When false, onError overwrites the fetched item's lineItemId with lineItemId. When true, the
     * fetched id is kept.
     */
    var isLineItemIdLocked = false
    var lineItemId : String?= null
    var itemCount = 0
    var itemIndex = 0

    /**
     * Returns the first currency whose currency_code equals currencyCode, compared
     * case-sensitively. Returns null for a null or empty list or when nothing matches.
     */
    fun getCurrencyByCode() : Currency? {
        if((currencies?.size ?: 0) > 0) {
            val iterator = currencies!!.iterator()
            while(iterator.hasNext()) {
                val currency = iterator.next()
                if (currency.currency_code.equals(currencyCode, false)) {
                    return currency
                }
            }
        }
        return null
    }

    /**
     * Same scan as getCurrencyByCode, but compares code against currency_id.
     */
    fun getCurrencyById(code : String?) : Currency? {
        if((currencies?.size ?: 0) > 0) {
            val iterator = currencies!!.iterator()
            while(iterator.hasNext()) {
                val currency = iterator.next()
                if (currency.currency_id.equals(code, false)) {
                    return currency
                }
            }
        }
        return null
    }

    /**
     * Returns false while customizationFieldMap is null or lacks the column.
     */
    fun isFieldEnabled(columnName : String?) : Boolean {
        if(customizationFieldMap != null) {
            val field = customizationFieldMap?.get(columnName)
            if(field != null && field.is_enabled) {
                return true
            }
        }
        return false
    }

    fun isFieldMandatory(columnName : String?) : Boolean {
        if(customizationFieldMap != null) {
            val field = customizationFieldMap?.get(columnName)
            if(field != null && field.is_mandatory) {
                return true
            }
        }
        return false
    }

    // Rounds the amount to the decimal places of the line item's currency, or to 2 places when none is known.
    fun formatCurrencyAmount(amount: String?): BigDecimal {
        // Amounts rejected by isValidAmount give zero at scale 0 instead of a rounded value.
        return if(ExpenseUtil.isValidAmount(amount, false)) {
            val decimalAmount = BigDecimal(amount)
            // Falls back to the currency matched by currencyCode when the item has no currencyId.
            // If that lookup is also null, toString gives "null", nothing matches, and 2 places
            // are used.
            val currencyId = if(TextUtils.isEmpty(lineItem?.currencyId)) {
                getCurrencyByCode()?.currency_id.toString()
            } else {
                lineItem?.currencyId.toString()
            }

            val list = currencies!!.filter { e -> e.currency_id == currencyId }

            var decimalPlaces = ""
            // If several currencies share the id, the last one's decimalPlace wins.
            for (cur in list) {
                decimalPlaces = "${cur.decimalPlace}"
            }

            // With HALF_UP, "10.005" becomes 10.01 for a 2-place currency, and "12.5" becomes 13
            // for a 0-place one.
            if(!TextUtils.isEmpty(decimalPlaces)) {
                decimalAmount.setScale(Integer.parseInt(decimalPlaces), RoundingMode.HALF_UP)
            } else {
                decimalAmount.setScale(Integer.parseInt("2"), RoundingMode.HALF_UP)
            }
    
        } else {
            BigDecimal.valueOf(0L)
        }
    }

    /**
     * Acts only when a view is attached, and always sends task 2 first. code must be non-null
     * here.
     */
    override fun onError(code: Int?, data: Any?) {
        if (isViewAttached()) {
            view?.updateView(taskId = 2)
            val holder = data as ResponseHolder
            when {
                code!! == 208 -> {
                    lineItem = holder.purchaseRequestItemDetails?.item
                    // Keeps the id the screen assigned unless the id is locked. A null fetched
                    // item is passed to the view untouched.
                    if (!isLineItemIdLocked && lineItem != null) {
                        lineItem!!.lineItemId = lineItemId
                    }
                    view?.updateView(data, 3)
                }

                code == 189 -> {
                    view?.updateView(data, 5)
                }
            }
        }
    }

    /**
     * Passes the result to the view as task 2 and reports network status for the request's tag.
     */
    override fun onResult(method: Int?, data: Any?, requestTag: String) {
        view?.updateView(data, 2)
        view?.showNetworkStatus(requestTag, 0, data)
    }
}
