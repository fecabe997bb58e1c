/*
 * Response holding a list of per diem rate details on top of ApiFailure's fields; getPer_diems
 * returns null until the list is set or read.
 */
package model.expense.dratania;

import java.io.Serializable;
import java.util.List;

import api.ApiFailure;

public final class DrataNiaList extends ApiFailure implements Serializable {
    public static final int $stable = 8;

    private List<PerDymeRateDetails> per_diems;

    public final List<PerDymeRateDetails> getPer_diems() {
        return this.per_diems;
    }

    public final void setPer_diems(List<PerDymeRateDetails> list) {
        this.per_diems = list;
    }
}
