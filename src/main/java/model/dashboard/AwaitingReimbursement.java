/*
 * Holds totals awaiting reimbursement, each field mapped by Gson from the snake_case key in its
 * annotation. The amounts are boxed Double, so a key absent from the input leaves null rather than
 * 0, and a caller must check before unboxing. Only count is a String.
 */
package model.dashboard;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class AwaitingReimbursement implements Serializable {
    public static final int $stable = 0;
    @SerializedName("amount")
    private Double amount;
    @SerializedName("count")
    private String count;
    @SerializedName("non_reimbursable_amount")
    private Double nonReimbursableAmount;
    /**
     * Each rcy_ field mirrors one of the unprefixed amounts, but nothing here converts between the
     * two sets or links them.
     */
    @SerializedName("rcy_amount")
    private Double rcyAmount;
    @SerializedName("rcy_non_reimbursable_amount")
    private Double rcyNonReimbursableAmount;
    @SerializedName("rcy_reimbursable_amount")
    private Double rcyReimbursableAmount;
    @SerializedName("reimbursable_amount")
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
