package clientapi.expenses;

import java.io.Serializable;

/**
 * A tax exemption the company offers: its id, code, description and type.
 */
public final class TaxExemption implements Serializable {
    public String taxExemptionId;
    public String taxExemptionCode;
    public String description;
    public String type;
    public String typeFormatted;

    /**
     * The int argument is ignored.
     */
    public TaxExemption(int i) {
    }

    /* tax_exemptions entries. */
    public TaxExemption() {
    }

    public final void setTaxExemptionId(String value) {
        this.taxExemptionId = value;
    }

    public final void setTaxExemptionCode(String value) {
        this.taxExemptionCode = value;
    }

    public final void setDescription(String value) {
        this.description = value;
    }

    public final void setType(String value) {
        this.type = value;
    }

    public final void setTypeFormatted(String value) {
        this.typeFormatted = value;
    }
}
