/*
 * Holds one immutable snapshot of the approvals screen's selections: advance-payment filter,
 * approval type, search text and admin-view flag. A change is made by building a new snapshot
 * through copy$default, which keeps the fields marked in a bit mask and takes the rest from its
 * arguments. The no-argument constructor yields a fixed default selection. Equality and hashing
 * cover all four fields, so two snapshots with the same selections compare equal.
 */
package advancepayment4;

import a0.b_2;

import app.text.StringBuilders;

import kotlin.jvm.internal.Intrinsics;

public final class ZalvoZaData {
    /**
     * Whether the admin view is selected; false in the default state.
     */
    public final boolean adminView;
    public final String advancePaymentFilter;
    public final String approvalType;
    public final String searchText;

    // Each set bit in the mask keeps the current value instead of the given one
    public static ZalvoZaData copy$default(ZalvoZaData zalvoZaData, String filter, String selectedApprovalType, String text, boolean isAdminView, int mask) {
        // Bit 1 keeps the filter, 2 the approval type, 4 the search text and 8 the admin flag. For
        // example, mask 6 keeps the current approval type and search text and takes the given
        // filter and admin flag.
        if ((mask & 1) != 0) {
            filter = zalvoZaData.advancePaymentFilter;
        }
        if ((mask & 2) != 0) {
            selectedApprovalType = zalvoZaData.approvalType;
        }
        if ((mask & 4) != 0) {
            text = zalvoZaData.searchText;
        }
        if ((mask & 8) != 0) {
            isAdminView = zalvoZaData.adminView;
        }
        // Dereferences the receiver, so a null snapshot fails here before any new one is built.
        zalvoZaData.getClass();
        // Values taken from the arguments must still be non-null; the message uses the
        // constructor's parameter name.
        Intrinsics.checkNotNullParameter(filter, "selectedAdvancePaymentFilter");
        Intrinsics.checkNotNullParameter(selectedApprovalType, "selectedApprovalType");
        Intrinsics.checkNotNullParameter(text, "searchText");
        return new ZalvoZaData(filter, selectedApprovalType, text, isAdminView);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZalvoZaData)) {
            return false;
        }
        ZalvoZaData zalvoZaData = (ZalvoZaData) obj;
        // All four fields must match; any single difference makes the snapshots unequal.
        if (!Intrinsics.areEqual(this.advancePaymentFilter, zalvoZaData.advancePaymentFilter) || !Intrinsics.areEqual(this.approvalType, zalvoZaData.approvalType) || !Intrinsics.areEqual(this.searchText, zalvoZaData.searchText) || this.adminView != zalvoZaData.adminView) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the three strings with a multiplier of 31 and then adds the admin flag's hash,
        // so equal snapshots give equal hashes.
        return Boolean.hashCode(this.adminView) + b_2.b(b_2.b(this.advancePaymentFilter.hashCode() * 31, 31, this.approvalType), 31, this.searchText);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ZalvoZaData(selectedAdvancePaymentFilter=");
        sb.append(this.advancePaymentFilter);
        sb.append(", selectedApprovalType=");
        sb.append(this.approvalType);
        sb.append(", searchText=");
        sb.append(this.searchText);
        sb.append(", isAdminView=");
        return StringBuilders.appendAndFinish(sb, this.adminView, ")");
    }

    /**
     * Delegates to the defaults constructor with 0.
     */
    public ZalvoZaData() {
        this(0);
    }

    // Creates the instance with the default values
    public ZalvoZaData(int defaultsMask) {
        // Default selection: filter "Type.Advance,Status.UnApplied", approval type "My Approvals",
        // empty search text and no admin view.
        this("Type.Advance,Status.UnApplied", "My Approvals", "", false);
    }

    /**
     * Every string must be non-null; each check below throws and names the offending parameter.
     */
    public ZalvoZaData(String selectedAdvancePaymentFilter, String selectedApprovalType, String searchText, boolean isAdminView) {
        Intrinsics.checkNotNullParameter(selectedAdvancePaymentFilter, "selectedAdvancePaymentFilter");
        Intrinsics.checkNotNullParameter(selectedApprovalType, "selectedApprovalType");
        Intrinsics.checkNotNullParameter(searchText, "searchText");
        this.advancePaymentFilter = selectedAdvancePaymentFilter;
        this.approvalType = selectedApprovalType;
        this.searchText = searchText;
        this.adminView = isAdminView;
    }
}
