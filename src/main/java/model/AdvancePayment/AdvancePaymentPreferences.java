/*
 * Carries advance-payment preferences as a list of entity customization fields and a terms string,
 * both starting null. Serializing an instance with a non-null list also writes its elements, which
 * throws NotSerializableException if an element is not Serializable.
 */
package model.AdvancePayment;

import java.io.Serializable;
import java.util.ArrayList;

import model.settings.EntityCustomizationField;

public final class AdvancePaymentPreferences implements Serializable {
    public static final int $stable = 8;
    private ArrayList<EntityCustomizationField> entity_customization_fields;
    private String terms;

    public final ArrayList<EntityCustomizationField> getEntity_customization_fields() {
        return this.entity_customization_fields;
    }

    public final String getTerms() {
        return this.terms;
    }

    public final void setEntity_customization_fields(ArrayList<EntityCustomizationField> entity_customization_fields) {
        this.entity_customization_fields = entity_customization_fields;
    }
}
