/*
 * Describes one approver of a custom-module record: their name, an approval status string, whether
 * they have approved and whether they are next in line. Instances are filled from JSON by the
 * annotated keys and can be changed through the setters. CMRecordDetails keeps a list of them
 * under approvers_list.
 */
package com.zoho.finance.custommodules.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

    public final class CMApproverDetails implements Serializable {
        public static final int $stable = 8;
        @SerializedName("approval_status")
        private String approvalStatus;
        @SerializedName("approver_name")
        private String approverName;
        /**
         * Boolean fields default to false, so a response that lacks has_approved or
         * is_next_approver reads as "not approved" and "not next".
         */
        @SerializedName("has_approved")
        private boolean hasApproved;
        @SerializedName("is_next_approver")
        private boolean isNextApprover;

        public final String getApprovalStatus() {
            return this.approvalStatus;
        }

        public final String getApproverName() {
            return this.approverName;
        }

        public final boolean getHasApproved() {
            return this.hasApproved;
        }

        public final boolean isNextApprover() {
            return this.isNextApprover;
        }

        public final void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public final void setApproverName(String approverName) {
            this.approverName = approverName;
        }

        public final void setHasApproved(boolean hasApproved) {
            this.hasApproved = hasApproved;
        }

        public final void setNextApprover(boolean isNextApprover) {
            this.isNextApprover = isNextApprover;
        }
    }
