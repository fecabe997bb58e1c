/*
 * Describes one step of an approval path: the person who acts on it (user id, email, employee
 * number, department, photo) and, when a delegator is given, that delegator's identity, plus the
 * step's order, status, and submission and approval dates. The SerializedName annotations tell
 * Gson which snake_case JSON key fills each field. Renaming a Java field therefore leaves the JSON
 * binding unchanged, but editing an annotation changes it. Apart from plain accessors, the only
 * logic is toString, which renders every field into one labelled string.
 */
package model.settings;

import activities.CursorValueReader;


import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ApprovalPathItem implements Serializable {
    public static final int $stable = 8;
    /**
     * Dates come in two forms, a raw value and a display-ready formatted one; each has its own key
     * and neither is derived from the other here.
     */
    @SerializedName("approved_date")
    private String approvedDate;
    @SerializedName("approved_date_formatted")
    private String approvedDateFormatted;
    /**
     * The four delegator fields stay null unless the JSON supplies them; nothing here links them
     * to the user fields.
     */
    @SerializedName("delegator_email")
    private String delegatorEmail;
    @SerializedName("delegator_employee_number")
    private String delegatorEmployeeNumber;
    @SerializedName("delegator_name")
    private String delegatorName;
    @SerializedName("delegator_user_id")
    private String delegatorUserId;
    @SerializedName("department_id")
    private String departmentId;
    @SerializedName("department_name")
    private String departmentName;
    @SerializedName("email")
    private String email;
    @SerializedName("employee_number")
    private String employeeNumber;
    @SerializedName("name")
    private String name;
    /**
     * A primitive int, so a missing order key leaves it at 0 instead of null.
     */
    @SerializedName("order")
    private int order;
    @SerializedName("photo_url")
    private String photoUrl;
    /**
     * status and statusFormatted are independent strings, filled from separate keys like the date
     * pairs.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("status_formatted")
    private String statusFormatted;
    @SerializedName("submitted_date")
    private String submittedDate;
    @SerializedName("submitted_date_formatted")
    private String submittedDateFormatted;
    @SerializedName("type")
    private String type;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("zuid")
    private String zuid;

    public final String getApprovedDate() {
        return this.approvedDate;
    }

    public final String getApprovedDateFormatted() {
        return this.approvedDateFormatted;
    }

    public final String getDelegatorEmail() {
        return this.delegatorEmail;
    }

    public final String getDelegatorEmployeeNumber() {
        return this.delegatorEmployeeNumber;
    }

    public final String getDelegatorName() {
        return this.delegatorName;
    }

    public final String getDelegatorUserId() {
        return this.delegatorUserId;
    }

    public final String getDepartmentId() {
        return this.departmentId;
    }

    public final String getDepartmentName() {
        return this.departmentName;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getEmployeeNumber() {
        return this.employeeNumber;
    }

    public final String getName() {
        return this.name;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getStatusFormatted() {
        return this.statusFormatted;
    }

    public final String getSubmittedDate() {
        return this.submittedDate;
    }

    public final String getSubmittedDateFormatted() {
        return this.submittedDateFormatted;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getZuid() {
        return this.zuid;
    }

    public final void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public final void setApprovedDateFormatted(String approvedDateFormatted) {
        this.approvedDateFormatted = approvedDateFormatted;
    }

    public final void setDelegatorEmail(String delegatorEmail) {
        this.delegatorEmail = delegatorEmail;
    }

    public final void setDelegatorEmployeeNumber(String delegatorEmployeeNumber) {
        this.delegatorEmployeeNumber = delegatorEmployeeNumber;
    }

    public final void setDelegatorName(String delegatorName) {
        this.delegatorName = delegatorName;
    }

    public final void setDelegatorUserId(String delegatorUserId) {
        this.delegatorUserId = delegatorUserId;
    }

    public final void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public final void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final void setStatusFormatted(String statusFormatted) {
        this.statusFormatted = statusFormatted;
    }

    public final void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }

    public final void setSubmittedDateFormatted(String submittedDateFormatted) {
        this.submittedDateFormatted = submittedDateFormatted;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setZuid(String zuid) {
        this.zuid = zuid;
    }

    /**
     * Builds a labelled dump shaped like ApprovalPathItem{submitted_date =
     * '...',approved_date_formatted = '...', ... ,status = '...'}. Fields appear in a fixed order
     * that differs from their declaration order.
     */
    @Override
    public String toString() {
        // All twenty fields are first copied into locals, and the rendering below reads only those
        // locals.
        String submittedDate = this.submittedDate;
        String approvedDateFormatted = this.approvedDateFormatted;
        String departmentId = this.departmentId;
        String departmentName = this.departmentName;
        String submittedDateFormatted = this.submittedDateFormatted;
        String delegatorName = this.delegatorName;
        String statusFormatted = this.statusFormatted;
        String type = this.type;
        String approvedDate = this.approvedDate;
        String zuid = this.zuid;
        String delegatorUserId = this.delegatorUserId;
        String delegatorEmail = this.delegatorEmail;
        String userId = this.userId;
        String name = this.name;
        String delegatorEmployeeNumber = this.delegatorEmployeeNumber;
        String employeeNumber = this.employeeNumber;
        String photoUrl = this.photoUrl;
        String email = this.email;
        int order = this.order;
        String status = this.status;
        // The text alternates value and label, and each label begins with the closing quote of the
        // value before it. The labels passed to each call must therefore stay in step with the
        // values around them.
        StringBuilder concatFive = CursorValueReader.concatFive("ApprovalPathItem{submitted_date = '", submittedDate, "',approved_date_formatted = '", approvedDateFormatted, "',department_id = '");
        // Every appendFour call receives the StringBuilder returned by concatFive and continues
        // it. The calls must run in this order to keep each label next to its value.
        CursorValueReader.appendFour(
                concatFive,
                departmentId,
                "',department_name = '",
                departmentName,
                "',submitted_date_formatted = '"
        );
        CursorValueReader.appendFour(concatFive, submittedDateFormatted, "',delegator_name = '", delegatorName, "',status_formatted = '");
        CursorValueReader.appendFour(concatFive, statusFormatted, "',type = '", type, "',approved_date = '");
        CursorValueReader.appendFour(concatFive, approvedDate, "',zuid = '", zuid, "',delegator_user_id = '");
        CursorValueReader.appendFour(concatFive, delegatorUserId, "',delegator_email = '", delegatorEmail, "',user_id = '");
        CursorValueReader.appendFour(concatFive, userId, "',name = '", name, "',delegator_employee_number = '");
        CursorValueReader.appendFour(
                concatFive,
                delegatorEmployeeNumber,
                "',employee_number = '",
                employeeNumber,
                "',photo_url = '"
        );
        // The last label here opens the quote for order, which is then appended on its own as an
        // int.
        CursorValueReader.appendFour(concatFive, photoUrl, "',email = '", email, "',order = '");
        // Appended as a number, so a default of 0 prints as '0', still wrapped in quotes like the
        // string fields.
        concatFive.append(order);
        concatFive.append("',status = '");
        // StringBuilder.append with a null String adds the text null, so a missing status prints
        // as status = 'null'.
        return concatFive.append(status).append("'}").toString();
    }
}
