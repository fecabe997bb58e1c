/*
 * Serializable option entry with a label, a type name, a description and enabled and required
 * flags, set one at a time after construction. A second group of setters fills the same five
 * fields from payment-mode data.
 */
package clientapi.expenses;

import java.io.Serializable;

public final class ExpenseOptions implements Serializable {
    public String label;
    public String typeName;
    public String description;
    public boolean enabled;
    public boolean required;

    public ExpenseOptions (){

    }
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final void setRequired(boolean required) {
        this.required = required;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public final void setLabel(String label) {
       this.label = label;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * Ignores its argument and leaves every field at its default.
     */
    public ExpenseOptions(int i) {
    }

    /* A payment mode (the edit page's payment_modes), stored as ProviderBatchWriter.writePaymentModes reads it. */
    public final void setPaymentModeId(String value) {
        // Payment-mode values land in the existing fields: the id in label, the name in typeName,
        // the system name in description, the default flag in enabled and the mandatory flag in
        // required.
        this.label = value;
    }

    public final void setName(String value) {
        this.typeName = value;
    }

    public final void setSystemName(String value) {
        this.description = value;
    }

    public final void setDefault(boolean value) {
        this.enabled = value;
    }

    public final void setMandatory(boolean value) {
        this.required = value;
    }
}
