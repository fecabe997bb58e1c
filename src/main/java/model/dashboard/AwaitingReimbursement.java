package model.dashboard;

import java.io.Serializable;

import adapter.b_2;

/**
 * Amounts are boxed Doubles, so a missing key leaves null; unboxing into double throws. The rcy_
 * fields are kept apart from the plain amounts.
 */
public final class AwaitingReimbursement implements Serializable {
    public static final int $stable = 0;
    @b_2("amount")
    private Double amount;
    @b_2("count")
    private String count;
    @b_2("non_reimbursable_amount")
    private Double nonReimbursableAmount;
    @b_2("rcy_amount")
    private Double rcyAmount;
    @b_2("rcy_non_reimbursable_amount")
    private Double rcyNonReimbursableAmount;
    @b_2("rcy_reimbursable_amount")
    private Double rcyReimbursableAmount;
    @b_2("reimbursable_amount")
    private Double reimbursableAmount;

    public final Double getAmount() {
        return this.amount;
    }

    public final String getCount() {
        return this.count;
    }

    public final Double getNonReimbursableAmount() {
        return this.nonReimbursableAmount;
    }

    public final Double getRcyAmount() {
        return this.rcyAmount;
    }

    public final Double getRcyNonReimbursableAmount() {
        return this.rcyNonReimbursableAmount;
    }

    public final Double getRcyReimbursableAmount() {
        return this.rcyReimbursableAmount;
    }

    public final Double getReimbursableAmount() {
        return this.reimbursableAmount;
    }
}
