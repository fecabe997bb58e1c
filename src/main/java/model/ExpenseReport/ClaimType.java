/*
 * Holds a claim type as an id and a name, two mutable strings that start null; the setters store
 * them unchanged and the getters return them unchanged.
 */
package model.ExpenseReport;

import java.io.Serializable;

public final class ClaimType implements Serializable {
    public static final int $stable = 8;
    private String claim_type_id;
    private String claim_type_name;

    public final String getClaim_type_id() {
        return this.claim_type_id;
    }

    public final String getClaim_type_name() {
        return this.claim_type_name;
    }

    public final void setClaim_type_id(String claim_type_id) {
        this.claim_type_id = claim_type_id;
    }

    public final void setClaim_type_name(String claim_type_name) {
        this.claim_type_name = claim_type_name;
    }
}
