/*
 * Serializable bag of what is loaded alongside an expense report: its details, custom and
 * customization fields, reporting tags, policies, claim types, and two flags for submitting and
 * approval. Fields are public and can be read directly. The setters store the given reference, so
 * any list passed in stays shared with the caller.
 */
package clientapi.expensereports;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;

import model.ExpenseReport.ClaimType;
import model.ExpenseReport.ExpenseReportDetails;
import model.reportingtags.ReportingTagDetails;
import model.settings.EntityCustomizationField;
import model.settings.Policy;

public final class ExpenseReportExtras implements Serializable {
    public ArrayList<CustomField> customFields;
    public ArrayList<EntityCustomizationField> customizationFields;
    public ExpenseReportDetails expenseReportDetails;
    public boolean canSubmit;
    public boolean approved;
    public ArrayList<ReportingTagDetails> reportingTags;
    public ArrayList<Policy> policies;
    public ArrayList<ClaimType> claimTypes;

    /**
     * This is the only accessor in the class; the other fields are read directly.
     */
    public final boolean isApproved() {
        return approved;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here; the other list
     * setters behave the same way.
     */
    public final void setClaimTypes(ArrayList<ClaimType> claimTypes) {
        this.claimTypes = claimTypes;
    }

    public final void setExpenseReportDetails(ExpenseReportDetails expenseReportDetails) {
        this.expenseReportDetails = expenseReportDetails;
    }

    public final void setPolicies(ArrayList<Policy> policies) {
        this.policies = policies;
    }

    public final void setCustomizationFields(ArrayList<EntityCustomizationField> customizationFields) {
        this.customizationFields = customizationFields;
    }

    public final void setReportingTags(ArrayList<ReportingTagDetails> reportingTags) {
        this.reportingTags = reportingTags;
    }

    public final void setCanSubmit(boolean canSubmit) {
        this.canSubmit = canSubmit;
    }

    public final void setApproved(boolean approved) {
        this.approved = approved;
    }
}
