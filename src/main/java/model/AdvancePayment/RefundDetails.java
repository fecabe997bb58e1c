/*
 * Holds the details of one refund on an advance: notes, reference number, formatted date,
 * destination account name and attached documents. The four strings start as empty strings, so
 * after the no-arg constructor runs, the getters return an empty string rather than null until a
 * setter or deserializer overwrites them. documents starts null and needs a null check before use.
 */
package model.AdvancePayment;

import com.zoho.finance.model.AttachmentDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so a non-null documents list is written with the object, and its AttachmentDetails
 * elements must be serializable too.
 */
public final class RefundDetails implements Serializable {
    public static final int $stable = 8;
    private ArrayList<AttachmentDetails> documents;
    private String refund_notes = "";
    private String refund_reference_number = "";
    private String date_formatted = "";
    private String to_account_name = "";

    public final String getDate_formatted() {
        return this.date_formatted;
    }

    public final ArrayList<AttachmentDetails> getDocuments() {
        return this.documents;
    }

    public final String getRefund_notes() {
        return this.refund_notes;
    }

    public final String getRefund_reference_number() {
        return this.refund_reference_number;
    }

    public final String getTo_account_name() {
        return this.to_account_name;
    }

    public final void setDate_formatted(String date_formatted) {
        this.date_formatted = date_formatted;
    }

    public final void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }

    public final void setRefund_notes(String refund_notes) {
        this.refund_notes = refund_notes;
    }

    public final void setRefund_reference_number(String refund_reference_number) {
        this.refund_reference_number = refund_reference_number;
    }

    public final void setTo_account_name(String to_account_name) {
        this.to_account_name = to_account_name;
    }
}
