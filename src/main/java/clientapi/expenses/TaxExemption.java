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
}
