/*
 * Holds purchase-request settings: an approval type string, two independent lists of
 * EntityCustomizationField and a list of CustomStatus entries. PurchaseRequestDetails carries one
 * of these in a field; it is Serializable but does not extend ApiFailure itself.
 */
package model.purchaserequest;

import java.io.Serializable;
import java.util.ArrayList;

import model.common.CustomStatus;
import model.settings.EntityCustomizationField;

public final class PurchaseRequestPreferences implements Serializable {

    /**
     * A plain String rather than an enum, so no value is rejected when it is set.
     */
    private String approval_type;
    private ArrayList<EntityCustomizationField> entity_customization_fields;
    /**
     * Same element type as entity_customization_fields but a separate list; filling one leaves the
     * other null.
     */
    private ArrayList<EntityCustomizationField> item_entity_customization_fields;
    private ArrayList<CustomStatus> purchase_request_statuses;

    public String getApproval_type() {
        return approval_type;
    }

    public ArrayList<EntityCustomizationField> getEntity_customization_fields() {
        return entity_customization_fields;
    }

    public ArrayList<EntityCustomizationField> getItem_entity_customization_fields() {
        return item_entity_customization_fields;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object.
     */
    public ArrayList<CustomStatus> getPurchase_request_statuses() {
        return purchase_request_statuses;
    }

    public void setApproval_type(String approval_type) {
        this.approval_type = approval_type;
    }

    public void setEntity_customization_fields(ArrayList<EntityCustomizationField> entity_customization_fields) {
        this.entity_customization_fields = entity_customization_fields;
    }

    public void setItem_entity_customization_fields(ArrayList<EntityCustomizationField> item_entity_customization_fields) {
        this.item_entity_customization_fields = item_entity_customization_fields;
    }

    public void setPurchase_request_statuses(ArrayList<CustomStatus> purchase_request_statuses) {
        this.purchase_request_statuses = purchase_request_statuses;
    }
}
