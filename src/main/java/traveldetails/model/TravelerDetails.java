package traveldetails.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply model: the "traveler" of a travel details reply: the traveler's names, contact, travel
 * numbers, home airport and addresses (home and work).
 */
public class TravelerDetails implements Serializable {

    @SerializedName("addresses")
    private ArrayList<Address> addresses = new ArrayList<>();

    @SerializedName("salutation")
    private String salutation;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("middle_name")
    private String middleName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("gender_formatted")
    private String genderFormatted;

    @SerializedName("date_of_birth")
    private String dateOfBirth;

    @SerializedName("date_of_birth_formatted")
    private String dateOfBirthFormatted;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("contact_email")
    private String contactEmail;

    @SerializedName("fax")
    private String fax;

    @SerializedName("home_phone")
    private String homePhone;

    @SerializedName("work_phone")
    private String workPhone;

    @SerializedName("redress_number")
    private String redressNumber;

    @SerializedName("known_traveler_number")
    private String knownTravelerNumber;

    @SerializedName("home_airport_code")
    private String homeAirportCode;

    @SerializedName("home_airport_display_name")
    private String homeAirportDispalyName;

    @SerializedName("is_getthere_tnc_accepted")
    private boolean getThereTNCAccepted;

    public ArrayList<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(ArrayList<Address> addresses) {
        this.addresses = addresses;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGenderFormatted() {
        return genderFormatted;
    }

    public void setGenderFormatted(String genderFormatted) {
        this.genderFormatted = genderFormatted;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDateOfBirthFormatted() {
        return dateOfBirthFormatted;
    }

    public void setDateOfBirthFormatted(String dateOfBirthFormatted) {
        this.dateOfBirthFormatted = dateOfBirthFormatted;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getRedressNumber() {
        return redressNumber;
    }

    public void setRedressNumber(String redressNumber) {
        this.redressNumber = redressNumber;
    }

    public String getKnownTravelerNumber() {
        return knownTravelerNumber;
    }

    public void setKnownTravelerNumber(String knownTravelerNumber) {
        this.knownTravelerNumber = knownTravelerNumber;
    }

    public String getHomeAirportCode() {
        return homeAirportCode;
    }

    public void setHomeAirportCode(String homeAirportCode) {
        this.homeAirportCode = homeAirportCode;
    }

    public String getHomeAirportDispalyName() {
        return homeAirportDispalyName;
    }

    public void setHomeAirportDispalyName(String homeAirportDispalyName) {
        this.homeAirportDispalyName = homeAirportDispalyName;
    }

    public boolean isGetThereTNCAccepted() {
        return getThereTNCAccepted;
    }

    public void setGetThereTNCAccepted(boolean getThereTNCAccepted) {
        this.getThereTNCAccepted = getThereTNCAccepted;
    }

    /** The profile as the save request sends it: each part that is set, by its reply name. */
    public JSONObject constructJson() {
        JSONObject json = new JSONObject();
        try {
            if (salutation != null) json.put("salutation", salutation);
            if (firstName != null) json.put("first_name", firstName);
            if (middleName != null) json.put("middle_name", middleName);
            if (lastName != null) json.put("last_name", lastName);
            if (gender != null) json.put("gender", gender);
            if (dateOfBirth != null) json.put("date_of_birth", dateOfBirth);
            if (mobile != null) json.put("mobile", mobile);
            if (contactEmail != null) json.put("contact_email", contactEmail);
            if (fax != null) json.put("fax", fax);
            if (homePhone != null) json.put("home_phone", homePhone);
            if (workPhone != null) json.put("work_phone", workPhone);
            if (redressNumber != null) json.put("redress_number", redressNumber);
            if (knownTravelerNumber != null) json.put("known_traveler_number", knownTravelerNumber);
            if (homeAirportCode != null) json.put("home_airport_code", homeAirportCode);
            json.put("is_getthere_tnc_accepted", getThereTNCAccepted);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
