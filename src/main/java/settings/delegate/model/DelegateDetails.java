package settings.delegate.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply model: a delegate or out-of-office approver set up to act for the user ("type" says which): the
 * user acting, the access they have (submit, approve or both, also as shown) and the dates it runs
 * from and to (each also as shown).
 */
public class DelegateDetails implements Serializable {

    @SerializedName("type")
    private String type;

    @SerializedName("delegate_user_id")
    private String delegateUserId;

    /** The id of the delegate access itself (the one a removal request names). */
    @SerializedName("delegate_access_id")
    private String delegateAccessId;

    @SerializedName("delegate_user_name")
    private String delegateUserName;

    @SerializedName("delegate_user_email")
    private String delegateUserEmail;

    @SerializedName("delegate_user_photo_url")
    private String delegateUserPhotoUrl;

    @SerializedName("access_type")
    private String accessType;

    @SerializedName("access_type_formatted")
    private String accessTypeFormatted;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("start_date_formatted")
    private String startDateFormatted;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("end_date_formatted")
    private String endDateFormatted;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDelegateAccessId() {
        return delegateAccessId;
    }

    public String getDelegateUserId() {
        return delegateUserId;
    }

    public void setDelegateUserId(String delegateUserId) {
        this.delegateUserId = delegateUserId;
    }

    public String getDelegateUserName() {
        return delegateUserName;
    }

    public void setDelegateUserName(String delegateUserName) {
        this.delegateUserName = delegateUserName;
    }

    public String getDelegateUserEmail() {
        return delegateUserEmail;
    }

    public void setDelegateUserEmail(String delegateUserEmail) {
        this.delegateUserEmail = delegateUserEmail;
    }

    public String getDelegateUserPhotoUrl() {
        return delegateUserPhotoUrl;
    }

    public void setDelegateUserPhotoUrl(String delegateUserPhotoUrl) {
        this.delegateUserPhotoUrl = delegateUserPhotoUrl;
    }

    public String getAccessType() {
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getAccessTypeFormatted() {
        return accessTypeFormatted;
    }

    public void setAccessTypeFormatted(String accessTypeFormatted) {
        this.accessTypeFormatted = accessTypeFormatted;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDateFormatted() {
        return startDateFormatted;
    }

    public void setStartDateFormatted(String startDateFormatted) {
        this.startDateFormatted = startDateFormatted;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDateFormatted() {
        return endDateFormatted;
    }

    public void setEndDateFormatted(String endDateFormatted) {
        this.endDateFormatted = endDateFormatted;
    }
}
