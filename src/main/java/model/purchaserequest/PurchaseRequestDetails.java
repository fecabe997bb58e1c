/*
 * Bundles one PurchaseRequest with its PurchaseRequestPreferences, a User and several reference
 * lists (currencies, custom fields, delivery addresses, item custom fields, page-layout fields,
 * expense categories and taxes) into one object that also extends ApiFailure. Every member is a
 * private field behind a plain getter and setter. Nothing is computed, defaulted or cross-checked,
 * so each value stays null until it is set, and callers must null-check each part on its own.
 * custom_fields and item_custom_fields share one element type but are separate lists.
 */
package model.purchaserequest;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

import model.settings.Currency.Currency;
import model.settings.EntityCustomizationField;
import model.settings.ExpenseCategory;
import model.settings.Tax;
import model.settings.users.User;

import api.ApiFailure;

public final class PurchaseRequestDetails extends ApiFailure implements Serializable {

    private ArrayList<Currency> currencies;
    private ArrayList<CustomField> custom_fields;
    private ArrayList<DeliveryAddress> delivery_addresses;
    private ArrayList<CustomField> item_custom_fields;
    private ArrayList<EntityCustomizationField> page_layout;
    private ArrayList<ExpenseCategory> purchase_accounts_list;
    /**
     * Boxed Boolean, so it has three states: null when never set, then true or false. Unboxing a
     * null into a boolean throws NullPointerException.
     */
    private Boolean is_page_layouts_available;

    private PurchaseRequest purchase_request;
    private PurchaseRequestPreferences purchase_request_preferences;
    private ArrayList<Tax> taxes;

    private User user;

    /**
     * Getters hand back the stored list itself, not a copy, so a caller's add or remove changes
     * this object's state too.
     */
    public ArrayList<Currency> getCurrencies() {
        return currencies;
    }

    public ArrayList<CustomField> getCustom_fields() {
        return custom_fields;
    }

    public ArrayList<DeliveryAddress> getDelivery_addresses() {
        return delivery_addresses;
    }

    public ArrayList<CustomField> getItem_custom_fields() {
        return item_custom_fields;
    }

    public ArrayList<EntityCustomizationField> getPage_layout() {
        return page_layout;
    }

    public ArrayList<ExpenseCategory> getPurchase_accounts_list() {
        return purchase_accounts_list;
    }

    public PurchaseRequest getPurchase_request() {
        return purchase_request;
    }

    public PurchaseRequestPreferences getPurchase_request_preferences() {
        return purchase_request_preferences;
    }

    public ArrayList<Tax> getTaxes() {
        return taxes;
    }

    public User getUser() {
        return user;
    }

    public Boolean is_page_layouts_available() {
        return is_page_layouts_available;
    }

    public void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    public void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    public void setDelivery_addresses(ArrayList<DeliveryAddress> delivery_addresses) {
        this.delivery_addresses = delivery_addresses;
    }

    public void setItem_custom_fields(ArrayList<CustomField> item_custom_fields) {
        this.item_custom_fields = item_custom_fields;
    }

    public void setPage_layout(ArrayList<EntityCustomizationField> page_layout) {
        this.page_layout = page_layout;
    }

    public void setPurchase_accounts_list(ArrayList<ExpenseCategory> purchase_accounts_list) {
        this.purchase_accounts_list = purchase_accounts_list;
    }

    /**
     * Stores the reference passed in, so later changes to that PurchaseRequest are visible through
     * getPurchase_request.
     */
    public void setPurchase_request(PurchaseRequest purchase_request) {
        this.purchase_request = purchase_request;
    }

    public void setPurchase_request_preferences(PurchaseRequestPreferences purchase_request_preferences) {
        this.purchase_request_preferences = purchase_request_preferences;
    }

    public void setTaxes(ArrayList<Tax> taxes) {
        this.taxes = taxes;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void set_page_layouts_available(Boolean is_page_layouts_available) {
        this.is_page_layouts_available = is_page_layouts_available;
    }

}
