/*
 * Holds one user's profile, role and approval settings. Gson fills it from JSON, mapping keys
 * through @SerializedName, or the Cursor constructor fills it from a local database row, and
 * constructJSONObject turns it back into a JSON string. The Cursor path and the JSON-out path each
 * cover only a subset of fields, under their own key names, so a new field must be wired into each
 * path it should take part in. Every setter is a plain assignment with no validation or derived
 * values, so instances stay fully mutable after loading.
 */
package model.settings.users;

import android.database.Cursor;

import com.zoho.finance.model.customfields.CustomField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import model.meta.Permissions;
import model.settings.Branches;
import model.settings.Policy;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

/**
 * Model for User
 */

public final class User implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("user_role")
    private String user_role;
    @SerializedName("user_role_formatted")
    private String user_role_formatted;
    @SerializedName("status")
    private String status;
    @SerializedName("status_formatted")
    private String status_formatted;
    @SerializedName("zuid")
    private String zuid;
    @SerializedName("user_id")
    private String user_id;
    /**
     * The same value travels under three names: "role_id" in JSON, "user_role_id" as a cursor
     * column, and userRoleID in Java.
     */
    @SerializedName("role_id")
    private String userRoleID;
    /**
     * Despite the Java name, this holds the value of the JSON "email" key. It is written back
     * under "email", but the Cursor constructor reads it from the "login_id" column.
     */
    @SerializedName("email")
    private String loginID;
    @SerializedName("department_name")
    private String department;
    @SerializedName("department_id")
    private String departmentID;
    @SerializedName("default_approver_name")
    private String defaultApproverName;
    @SerializedName("default_approver_id")
    private String defaultApproverId;
    @SerializedName("default_approver_email")
    private String defaultApproveremail;
    @SerializedName("default_approver_photo_url")
    private String defaultApproverPhotoUrl;
    @SerializedName("approves_to_name")
    private String approvesToName;
    @SerializedName("approves_to_id")
    private String approvesToId;
    @SerializedName("approves_to_email")
    private String approvesToemail;
    /**
     * JSON uses "employee_number" both ways, while the Cursor constructor reads the "employee_id"
     * column.
     */
    @SerializedName("employee_number")
    private String employeeID;
    /**
     * Boxed so that a limit absent from the JSON stays null rather than 0.0. constructJSONObject
     * then leaves the key out instead of sending zero.
     */
    @SerializedName("submission_amount_limit")
    private Double submissionAmountLimit;
    @SerializedName("approval_amount_limit")
    private Double approvalAmountLimit;
    private String user_language_code;
    @SerializedName("can_approve")
    private boolean canApprove;
    @SerializedName("gender")
    private String gender;
    @SerializedName("date_of_birth")
    private String date_of_birth;
    @SerializedName("date_of_birth_formatted")
    private String date_of_birth_formatted;
    @SerializedName("date_of_joining")
    private String date_of_joining;
    @SerializedName("date_of_joining_formatted")
    private String date_of_joining_formatted;
    /**
     * The id and name of the default location share the "default_location_" key prefix. Only the
     * id is sent back by constructJSONObject.
     */
    @SerializedName("default_location_id")
    private String defaultBranchID;
    @SerializedName("default_location_name")
    private String defaultBranch;
    private String genderFormatted;
    @SerializedName("mobile")
    private String mobile;
    /**
     * Sent back as the strings "location_ids" and "policy_ids", kept apart from the locations and
     * policies lists, which constructJSONObject never writes.
     */
    private String locationIds;
    private String policyIds;
    @SerializedName("policy_name")
    private String policyName;
    @SerializedName("policy_id")
    private String policyID;
    @SerializedName("designation_name")
    private String designationName;
    private String current_user_role;
    @SerializedName("designation_id")
    private String designationID;
    /**
     * Boxed Boolean with three states. When it is null, "can_send_invitation" is dropped from the
     * outgoing JSON rather than sent as false.
     */
    private Boolean canSendInvitation;
    /**
     * When this list is non-null, constructJSONObject writes each element through
     * CustomField.constructCfJsonObj.
     */
    private ArrayList<CustomField> custom_fields;
    private ArrayList<Branches> locations;
    private ArrayList<Policy> policies;
    @SerializedName("enabled_travel_integrations")
    private ArrayList<String> enabledTravelIntegrations;
    private Permissions permissions;
    /**
     * These configuration flags are only read in, by Gson or a setter. Neither the Cursor
     * constructor nor constructJSONObject touches them, so they default to false for cursor-built
     * users.
     */
    private boolean is_per_diem_configured;
    private boolean show_getting_started;
    private boolean is_mileage_configured;
    private boolean is_traveler_profile_valid;
    private boolean has_traveler_profile;
    private boolean is_getthere_enabled;
    private boolean is_getthere_setup;
    private boolean is_chat_support_enabled;
    @SerializedName("mail_in_id")
    private String mail_in_id;
    private boolean restrict_approval_delegation_to_same_role;

    public static final int $stable = 8;

    public User() {
    }

    /**
     * Reads the row the cursor currently points at, so the caller must have moved it onto a row
     * first. Only the listed columns are copied. Gender, dates, locations, policies, permissions
     * and the flags keep their defaults of null or false.
     */
    public User(final Cursor cursor) {

        // The column is "user_name", although the JSON key for the same field is "name".
        this.name = cursor.getString(cursor.getColumnIndex("user_name"));
        this.user_role = cursor.getString(cursor.getColumnIndex("user_role"));
        this.user_role_formatted = cursor.getString(cursor.getColumnIndex("user_role_formatted"));
        this.status = cursor.getString(cursor.getColumnIndex("status"));
        this.status_formatted = cursor.getString(cursor.getColumnIndex("status_formatted"));
        this.zuid = cursor.getString(cursor.getColumnIndex("zuid"));
        this.user_id = cursor.getString(cursor.getColumnIndex("user_id"));
        this.userRoleID = cursor.getString(cursor.getColumnIndex("user_role_id"));
        this.loginID = cursor.getString(cursor.getColumnIndex("login_id"));
        this.department = cursor.getString(cursor.getColumnIndex("department"));
        this.departmentID = cursor.getString(cursor.getColumnIndex("department_id"));
        this.defaultApproverName = cursor.getString(cursor.getColumnIndex("default_approver_name"));
        this.defaultApproverId = cursor.getString(cursor.getColumnIndex("default_approver_id"));
        this.defaultApproveremail = cursor.getString(cursor.getColumnIndex("default_approver_email"));
        this.approvesToName = cursor.getString(cursor.getColumnIndex("approves_to_name"));
        this.approvesToId = cursor.getString(cursor.getColumnIndex("approves_to_id"));
        this.approvesToemail = cursor.getString(cursor.getColumnIndex("approves_to_email"));
        this.employeeID = cursor.getString(cursor.getColumnIndex("employee_id"));
        // getDouble returns a primitive double that is autoboxed here, so both limits are never
        // null for a cursor-built user, unlike a JSON-built one.
        this.submissionAmountLimit = cursor.getDouble(cursor.getColumnIndex("submission_amount_limit"));
        this.approvalAmountLimit = cursor.getDouble(cursor.getColumnIndex("approval_amount_limit"));
        // Stored as an integer. For example 1 gives true, while 0 or any negative value gives
        // false.
        this.canApprove = cursor.getInt(cursor.getColumnIndex("can_approve")) > 0;
    }

    /**
     * Builds the request body for saving this user and returns it as a JSON string. Display-only
     * values such as role, status, department name and approver names or emails are not included.
     * Ids and a few formatted dates and names are.
     */
    public final String constructJSONObject() {
        try {
            JSONObject jsonObject = new JSONObject();

            // org.json removes a key when put with a null value, so every null field below simply
            // never appears in the output.
            jsonObject.put("name", this.name);
            jsonObject.put("email", this.loginID);
            jsonObject.put("role_id", this.userRoleID);
            jsonObject.put("department_id", this.departmentID);
            jsonObject.put("employee_number", this.employeeID);
            jsonObject.put("default_approver_id", this.defaultApproverId);
            jsonObject.put("approves_to_id", this.approvesToId);
            // The boxed Double is stored as is. A null limit is omitted, and a limit of 250.0 is
            // written as 250.0.
            jsonObject.put("submission_amount_limit", this.submissionAmountLimit);
            jsonObject.put("approval_amount_limit", this.approvalAmountLimit);
            jsonObject.put("gender", this.gender);
            jsonObject.put("date_of_birth", this.date_of_birth);
            jsonObject.put("date_of_birth_formatted", this.date_of_birth_formatted);
            jsonObject.put("date_of_joining", this.date_of_joining);
            jsonObject.put("date_of_joining_formatted", this.date_of_joining_formatted);
            jsonObject.put("mobile", this.mobile);
            jsonObject.put("default_location_id", this.defaultBranchID);
            jsonObject.put("policy_ids", this.policyIds);
            jsonObject.put("location_ids", this.locationIds);
            jsonObject.put("designation_name", this.designationName);
            // A null Boolean is omitted here too, so the receiver sees no key at all rather than
            // false.
            jsonObject.put("can_send_invitation", this.canSendInvitation);
            jsonObject.put("policy_name", this.policyName);
            jsonObject.put("policy_id", this.policyID);

            // A null list leaves "custom_fields" out, while an empty list still writes
            // "custom_fields": [].
            if (this.custom_fields != null) {
                JSONArray customFieldsArray = new JSONArray();
                Iterator<CustomField> iterator = this.custom_fields.iterator();
                while (iterator.hasNext()) {
                    // Each element's own JSON object is appended in list order. How that object is
                    // shaped is left entirely to CustomField.
                    customFieldsArray.put(iterator.next().constructCfJsonObj());
                }

                jsonObject.put("custom_fields", customFieldsArray);
            }

            final String result = jsonObject.toString();
            return result;
        } catch (Throwable throwable) {
            // JSONObject.put declares the checked JSONException. This rethrow hands it, or
            // anything else thrown, to the caller unchanged and unwrapped. The leading throw
            // keyword only satisfies Java's rule that every path must return or throw.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is never checked at run time. The original
        // throwable object therefore propagates with its own type and stack trace.
        throw (T) thrown;
    }


    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getUser_role() {
        return this.user_role;
    }

    public final void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public final String getUser_role_formatted() {
        return this.user_role_formatted;
    }

    public final void setUser_role_formatted(String user_role_formatted) {
        this.user_role_formatted = user_role_formatted;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getStatus_formatted() {
        return this.status_formatted;
    }

    public final void setStatus_formatted(String status_formatted) {
        this.status_formatted = status_formatted;
    }

    public final String getZuid() {
        return this.zuid;
    }

    public final void setZuid(String zuid) {
        this.zuid = zuid;
    }

    public final String getUser_id() {
        return this.user_id;
    }

    public final void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public final String getUserRoleID() {
        return this.userRoleID;
    }

    public final void setUserRoleID(String userRoleID) {
        this.userRoleID = userRoleID;
    }

    /**
     * Returns the email address: the field was filled from the JSON "email" key or the "login_id"
     * column.
     */
    public final String getLoginID() {
        return this.loginID;
    }

    public final void setLoginID(String loginID) {
        this.loginID = loginID;
    }

    public final String getDepartment() {
        return this.department;
    }

    public final void setDepartment(String department) {
        this.department = department;
    }

    public final String getDepartmentID() {
        return this.departmentID;
    }

    public final void setDepartmentID(String departmentID) {
        this.departmentID = departmentID;
    }

    public final String getDefaultApproverName() {
        return this.defaultApproverName;
    }

    public final void setDefaultApproverName(String defaultApproverName) {
        this.defaultApproverName = defaultApproverName;
    }

    public final String getDefaultApproverId() {
        return this.defaultApproverId;
    }

    public final void setDefaultApproverId(String defaultApproverId) {
        this.defaultApproverId = defaultApproverId;
    }

    public final String getDefaultApproveremail() {
        return this.defaultApproveremail;
    }

    public final void setDefaultApproveremail(String defaultApproveremail) {
        this.defaultApproveremail = defaultApproveremail;
    }

    public final String getApprovesToName() {
        return this.approvesToName;
    }

    public final void setApprovesToName(String approvesToName) {
        this.approvesToName = approvesToName;
    }

    public final String getApprovesToId() {
        return this.approvesToId;
    }

    public final void setApprovesToId(String approvesToId) {
        this.approvesToId = approvesToId;
    }

    public final String getApprovesToemail() {
        return this.approvesToemail;
    }

    public final void setApprovesToemail(String approvesToemail) {
        this.approvesToemail = approvesToemail;
    }

    public final String getEmployeeID() {
        return this.employeeID;
    }

    public final void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    /**
     * Can return null for a user built from JSON without this key or set to null, but never for
     * one built from a Cursor.
     */
    public final Double getSubmissionAmountLimit() {
        return this.submissionAmountLimit;
    }

    public final void setSubmissionAmountLimit(Double submissionAmountLimit) {
        this.submissionAmountLimit = submissionAmountLimit;
    }

    public final Double getApprovalAmountLimit() {
        return this.approvalAmountLimit;
    }

    public final void setApprovalAmountLimit(Double approvalAmountLimit) {
        this.approvalAmountLimit = approvalAmountLimit;
    }

    public final boolean getCanApprove() {
        return this.canApprove;
    }

    public final void setCanApprove(boolean canApprove) {
        this.canApprove = canApprove;
    }

    public final String getGender() {
        return this.gender;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final String getGenderFormatted() {
        return this.genderFormatted;
    }

    public final void setGenderFormatted(String genderFormatted) {
        this.genderFormatted = genderFormatted;
    }

    public final String getDate_of_birth() {
        return this.date_of_birth;
    }

    public final void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public final String getDate_of_birth_formatted() {
        return this.date_of_birth_formatted;
    }

    public final void setDate_of_birth_formatted(String date_of_birth_formatted) {
        this.date_of_birth_formatted = date_of_birth_formatted;
    }

    public final String getDate_of_joining() {
        return this.date_of_joining;
    }

    public final void setDate_of_joining(String date_of_joining) {
        this.date_of_joining = date_of_joining;
    }

    public final String getDate_of_joining_formatted() {
        return this.date_of_joining_formatted;
    }

    public final void setDate_of_joining_formatted(String date_of_joining_formatted) {
        this.date_of_joining_formatted = date_of_joining_formatted;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final String getDefaultBranch() {
        return this.defaultBranch;
    }

    public final void setDefaultBranch(String defaultBranch) {
        this.defaultBranch = defaultBranch;
    }

    public final String getPolicyName() {
        return this.policyName;
    }

    public final void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public final String getDefaultBranchID() {
        return this.defaultBranchID;
    }

    public final void setDefaultBranchID(String defaultBranchID) {
        this.defaultBranchID = defaultBranchID;
    }

    public final String getDesignationID() {
        return this.designationID;
    }

    public final void setDesignationID(String designationID) {
        this.designationID = designationID;
    }

    /**
     * Null means unset, which differs from false when the user is sent out through
     * constructJSONObject.
     */
    public final Boolean getCanSendInvitation() {
        return this.canSendInvitation;
    }

    public final void setCanSendInvitation(Boolean canSendInvitation) {
        this.canSendInvitation = canSendInvitation;
    }

    /**
     * Returns the same list object held by this user, so changes made through it show up in the
     * next constructJSONObject call.
     */
    public final ArrayList<CustomField> getCustom_fields() {
        return this.custom_fields;
    }

    public final void setCustom_fields(ArrayList<CustomField> custom_fields) {
        this.custom_fields = custom_fields;
    }

    /**
     * This list is never serialized by constructJSONObject. To change which locations are sent,
     * update locationIds through setLocationIds instead.
     */
    public final ArrayList<Branches> getLocations() {
        return this.locations;
    }

    /**
     * The raw string passed through as "location_ids". It is neither built from nor checked
     * against the locations list.
     */
    public final String getLocationIds() {
        return this.locationIds;
    }

    public final String getPolicyIds() {
        return this.policyIds;
    }

    public final void setLocations(ArrayList<Branches> locations) {
        this.locations = locations;
    }

    public final void setLocationIds(String locationIds) {
        this.locationIds = locationIds;
    }

    public final void setPolicyIds(String policyIds) {
        this.policyIds = policyIds;
    }

    /**
     * Like getLocations, this list is not sent back. Only policyIds, policyID and policyName reach
     * the outgoing JSON.
     */
    public final ArrayList<Policy> getPolicies() {
        return this.policies;
    }

    public final void setPolicies(ArrayList<Policy> policies) {
        this.policies = policies;
    }

    public final String getDesignationName() {
        return this.designationName;
    }

    public final void setDesignationName(String designationName) {
        this.designationName = designationName;
    }

    public final Permissions getPermissions() {
        return this.permissions;
    }

    public final void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    public final String getPolicyID() {
        return this.policyID;
    }

    public final void setPolicyID(String policyID) {
        this.policyID = policyID;
    }

    /**
     * The getter and setter drop the field's "is" prefix only on the setter. The JSON key stays
     * the full field name is_per_diem_configured under default naming.
     */
    public final boolean is_per_diem_configured() {
        return this.is_per_diem_configured;
    }

    public final void set_per_diem_configured(boolean is_per_diem_configured) {
        this.is_per_diem_configured = is_per_diem_configured;
    }

    public final boolean getShow_getting_started() {
        return this.show_getting_started;
    }

    public final void setShow_getting_started(boolean show_getting_started) {
        this.show_getting_started = show_getting_started;
    }

    public final String getMail_in_id() {
        return this.mail_in_id;
    }

    public final void setMail_in_id(String mail_in_id) {
        this.mail_in_id = mail_in_id;
    }

    public final ArrayList<String> getEnabledTravelIntegrations() {
        return this.enabledTravelIntegrations;
    }

    public final void setEnabledTravelIntegrations(ArrayList<String> enabledTravelIntegrations) {
        this.enabledTravelIntegrations = enabledTravelIntegrations;
    }

    public final String getCurrent_user_role() {
        return this.current_user_role;
    }

    public final void setCurrent_user_role(String current_user_role) {
        this.current_user_role = current_user_role;
    }

    public final boolean is_mileage_configured() {
        return this.is_mileage_configured;
    }

    public final void set_mileage_configured(boolean is_mileage_configured) {
        this.is_mileage_configured = is_mileage_configured;
    }

    public final boolean is_traveler_profile_valid() {
        return this.is_traveler_profile_valid;
    }

    public final void set_traveler_profile_valid(boolean is_traveler_profile_valid) {
        this.is_traveler_profile_valid = is_traveler_profile_valid;
    }

    public final boolean getHas_traveler_profile() {
        return this.has_traveler_profile;
    }

    public final void setHas_traveler_profile(boolean has_traveler_profile) {
        this.has_traveler_profile = has_traveler_profile;
    }

    public final boolean is_getthere_enabled() {
        return this.is_getthere_enabled;
    }

    public final void set_getthere_enabled(boolean is_getthere_enabled) {
        this.is_getthere_enabled = is_getthere_enabled;
    }

    public final boolean is_getthere_setup() {
        return this.is_getthere_setup;
    }

    public final void set_getthere_setup(boolean is_getthere_setup) {
        this.is_getthere_setup = is_getthere_setup;
    }

    public final boolean is_chat_support_enabled() {
        return this.is_chat_support_enabled;
    }

    public final void set_chat_support_enabled(boolean is_chat_support_enabled) {
        this.is_chat_support_enabled = is_chat_support_enabled;
    }

    public final String getDefaultApproverPhotoUrl() {
        return this.defaultApproverPhotoUrl;
    }

    public final void setDefaultApproverPhotoUrl(String defaultApproverPhotoUrl) {
        this.defaultApproverPhotoUrl = defaultApproverPhotoUrl;
    }

    public final boolean getRestrict_approval_delegation_to_same_role() {
        return this.restrict_approval_delegation_to_same_role;
    }

    public final void setRestrict_approval_delegation_to_same_role(boolean restrict_approval_delegation_to_same_role) {
        this.restrict_approval_delegation_to_same_role = restrict_approval_delegation_to_same_role;
    }

    public final String getUser_language_code() {
        return this.user_language_code;
    }

    public final void setUser_language_code(String user_language_code) {
        this.user_language_code = user_language_code;
    }
}
