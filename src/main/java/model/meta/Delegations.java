/*
 * Holds two permission flags, one for assigning an approval delegate and one for a submission
 * delegate; both start false and change only through their setters.
 */
package model.meta;

public final class Delegations {
    public static final int $stable = 8;
    /**
     * Primitive, so missing data reads as false rather than null.
     */
    private boolean can_assign_approval_delegate;
    private boolean can_assign_submission_delegate;

    public final boolean getCan_assign_approval_delegate() {
        return can_assign_approval_delegate;
    }

    public final boolean getCan_assign_submission_delegate() {
        return can_assign_submission_delegate;
    }

    public final void setCan_assign_approval_delegate(boolean can_assign_approval_delegate) {
        this.can_assign_approval_delegate = can_assign_approval_delegate;
    }

    public final void setCan_assign_submission_delegate(boolean can_assign_submission_delegate) {
        this.can_assign_submission_delegate = can_assign_submission_delegate;
    }
}
