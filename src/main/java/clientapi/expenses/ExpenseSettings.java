/*
 * Serializable container for an expense's settings: lists of categories, currencies, accounts,
 * taxes, branches, rates, states, lines, receipts, policies, options, tags and custom fields, plus
 * a nested ExpensePreferences and DrataNiaSettings. Setters store each value by reference. A
 * second group of setters, named after the edit page's lists, writes into several of the same
 * fields, so which group ran last decides their contents. toJson serialises only the taxes and tax
 * groups into a JSON string, putting an empty array in place of a null list and skipping any entry
 * that fails to convert. Every other field is reached through getters or directly.
 */
package clientapi.expenses;

import api.parsers.TitledDescription;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.model.meta.StateDetails;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import model.expense.dratania.PerDymeRateDetails;
import model.reportingtags.ReportingTagDetails;
import model.settings.Branches;
import model.settings.Currency.Currency;
import model.settings.ExpenseCategory;
import model.settings.PaidthroughAccount;
import model.settings.Policy;
import model.settings.Tax;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ExpenseSettings implements Serializable {
    public ArrayList<ExpenseCategory> categories;
    public ArrayList<Currency> currencies;
    public ArrayList<PaidthroughAccount> paidThroughAccounts;
    public ArrayList<Tax> taxes;
    public ArrayList<model.settings.Branches> branches;

    /**
     * Written by both setDrataNiaRates and setPerDiems; the later call replaces the earlier list.
     */
    public ArrayList<PerDymeRateDetails> drataNiaRates;

    public ArrayList<StateDetails> stateDetails;

    /**
     * Shared by setExpenseLines and setTaxTreatments, so its entries may come from tax-treatment
     * data.
     */
    public ArrayList<ExpenseLine> expenseLines;
    public String reportName;

    public ArrayList<ReceiptDetails> receipts;

    public ArrayList<Policy> policies;

    /**
     * Nested preferences object, null until setSettings runs.
     */
    public ExpensePreferences settings;

    public ArrayList<NamedFlag> attributes;

    public ArrayList<ReportingTagDetails> reportingTags;
    /**
     * Written by both setSettingOptions and setPaymentModes.
     */
    public ArrayList<ExpenseOptions> settingOptions;

    public DrataNiaSettings drataNiaSettings;
    public ArrayList<TitledDescription> taxGroups;
    /**
     * Written by both setDistanceRates and setMileageExpenseDetails.
     */
    public ArrayList<DistanceRate> distanceRates;
    /**
     * A boxed Double, so an unset rate reads as null rather than zero.
     */
    public Double exchangeRate;
    public boolean multiCurrencyEnabled;

    public String ownerName;
    public String organizationId;

    /**
     * Written by both setCustomFields and setPageLayoutFields.
     */
    public ArrayList<CustomField> customFields;
    public boolean enabled;

    public final void setSettings(ExpensePreferences expensePreferences) {
        this.settings = expensePreferences;
    }

    public final void setAttributes(ArrayList<NamedFlag> attributes) {
        this.attributes = attributes;
    }

    public final void setBranches(ArrayList<Branches> branches) {
        this.branches = branches;
    }

    public final void setPaidThroughAccounts(ArrayList<PaidthroughAccount> paidThroughAccounts) {
        this.paidThroughAccounts = paidThroughAccounts;
    }

    public final void setSettingOptions(ArrayList<ExpenseOptions> settingOptions) {
        this.settingOptions = settingOptions;
    }

    public final void setDrataNiaRates(ArrayList<PerDymeRateDetails> drataNiaRates) {
        this.drataNiaRates = drataNiaRates;
    }

    public final void setDrataNiaSettings(DrataNiaSettings drataNiaSettings) {
        this.drataNiaSettings = drataNiaSettings;
    }

    public final void setPolicies(ArrayList<Policy> policies) {
        this.policies = policies;
    }

    public final void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public final void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final void setStateDetails(ArrayList<StateDetails> stateDetails) {
        this.stateDetails = stateDetails;
    }

    /**
     * Builds one JSON object whose two keys, taxes and tax_groups_details, always hold arrays. For
     * example, a null taxes list with two tax groups yields an empty taxes array and a
     * tax_groups_details array of two objects.
     */
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // A null list still writes the key with an empty array, so readers always find both keys.
        if (this.taxes != null) {
            JSONArray taxArray = new JSONArray();
            Iterator<Tax> taxIterator = this.taxes.iterator();
            while (taxIterator.hasNext()) {
                Tax tax = taxIterator.next();
                // Each tax is converted in its own try block. A tax whose getters or puts throw is
                // left out of taxArray, because the put at the end is never reached, while the
                // remaining taxes are still added.
                try {
                    JSONObject taxJson = new JSONObject();
                    taxJson.put("tax_id", tax.getTax_id());
                    taxJson.put("tax_name", tax.getTax_name());
                    taxJson.put("tax_type", tax.getTax_type());
                    taxJson.put("tax_type_formatted", tax.getTax_type_formatted());
                    taxJson.put("tax_percentage", tax.getTax_percentage());
                    taxJson.put("tax_percentage_formatted", tax.getTax_percentage_formatted());
                    // The deleted flag is copied as its getter returns it; no tax is filtered out
                    // because of it.
                    taxJson.put("deleted", tax.getDeleted());
                    taxJson.put("tax_name_with_percentage", tax.getTax_name_with_percentage());
                    taxArray.put(taxJson);
                } catch (Exception e) {
                    // A failure is recorded as a non-fatal report only when an app delegate
                    // instance exists and has diagnostics enabled; otherwise it is dropped without
                    // trace.
                    BaseAppDelegate delegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (delegate != null && delegate.diagnosticsEnabled) {
                        ZennonixNonFatals.recordNonFatalException(e, null);
                    }
                }
            }
            json.put("taxes", taxArray);
        } else {
            json.put("taxes", new JSONArray());
        }
        if (this.taxGroups != null) {
            JSONArray groupArray = new JSONArray();
            Iterator<TitledDescription> groupIterator = this.taxGroups.iterator();
            while (groupIterator.hasNext()) {
                TitledDescription taxGroup = groupIterator.next();
                try {
                    JSONObject groupJson = new JSONObject();
                    // The group's title becomes tax_id and its description becomes tax_group_id.
                    groupJson.put("tax_id", taxGroup.title);
                    groupJson.put("tax_group_id", taxGroup.description);
                    groupArray.put(groupJson);
                } catch (Exception e2) {
                    BaseAppDelegate delegate = BaseAppDelegate.InstanceAccess.getInstanceOrNull();
                    if (delegate != null && delegate.diagnosticsEnabled) {
                        ZennonixNonFatals.recordNonFatalException(e2, null);
                    }
                }
            }
            json.put("tax_groups_details", groupArray);
        } else {
            json.put("tax_groups_details", new JSONArray());
        }
        // Only taxes and tax groups are serialised; every other field of this object is absent
        // from the string.
        String result = json.toString();
        return result;
    }

    public final ArrayList<Currency> getCurrencies() {
        return this.currencies;
    }

    public final void setReportingTags(ArrayList<ReportingTagDetails> reportingTags) {
        this.reportingTags = reportingTags;
    }

    public final Double getExchangeRate() {
        return this.exchangeRate;
    }

    public final void setReceipts(ArrayList<ReceiptDetails> receipts) {
        this.receipts = receipts;
    }

    public final void setTaxGroups(ArrayList<TitledDescription> taxGroups) {
        this.taxGroups = taxGroups;
    }

    public final ArrayList<model.settings.Branches> getBranches() {
        return this.branches;
    }

    public final void setExpenseLines(ArrayList<ExpenseLine> expenseLines) {
        this.expenseLines = expenseLines;
    }

    public final void setTaxes(ArrayList<Tax> taxes) {
        this.taxes = taxes;
    }

    public final ArrayList<Policy> getPolicies() {
        return this.policies;
    }

    public final void setDistanceRates(ArrayList<DistanceRate> distanceRates) {
        this.distanceRates = distanceRates;
    }

    public final String getReportName() {
        return this.reportName;
    }

    public final void setMultiCurrencyEnabled(boolean multiCurrencyEnabled) {
        this.multiCurrencyEnabled = multiCurrencyEnabled;
    }

    public final String getOrganizationId() {
        return this.organizationId;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final ArrayList<StateDetails> getStateDetails() {
        return this.stateDetails;
    }

    public final ArrayList<ExpenseLine> getExpenseLines() {
        return this.expenseLines;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setCurrencies(ArrayList<Currency> currencies) {
        this.currencies = currencies;
    }

    public final void setExchangeRate(Double exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public final void setCategories(ArrayList<ExpenseCategory> categories) {
        this.categories = categories;
    }

    public final void setCustomFields(ArrayList<CustomField> customFields) {
        this.customFields = customFields;
    }

    /* The edit page's lists under the names the parser sets them by; gcc countries, tax exemptions and attendee split types have their own lists. */
    public ArrayList<VatCountry> gccCountries;
    public ArrayList<TaxExemption> taxExemptions;
    public ArrayList<NameCodePair> attendeeSplitTypes;

    /**
     * Replaces settingOptions, the same list setSettingOptions fills. In this group, only the
     * three setters after setPageLayoutFields write lists that no other setter touches.
     */
    public final void setPaymentModes(ArrayList<ExpenseOptions> value) {
        this.settingOptions = value;
    }

    public final void setTaxTreatments(ArrayList<ExpenseLine> value) {
        this.expenseLines = value;
    }

    public final void setMileageExpenseDetails(ArrayList<DistanceRate> value) {
        this.distanceRates = value;
    }

    public final void setPerDiems(ArrayList<PerDymeRateDetails> value) {
        this.drataNiaRates = value;
    }

    public final void setStates(ArrayList<StateDetails> value) {
        this.stateDetails = value;
    }

    public final void setPageLayoutFields(ArrayList<CustomField> value) {
        this.customFields = value;
    }

    public final void setGccCountries(ArrayList<VatCountry> value) {
        this.gccCountries = value;
    }

    public final void setTaxExemptions(ArrayList<TaxExemption> value) {
        this.taxExemptions = value;
    }

    public final void setAttendeeSplitTypes(ArrayList<NameCodePair> value) {
        this.attendeeSplitTypes = value;
    }
}
