package settings.traveldocuments.model;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.AttachmentDetails;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply model: one travel document of the user: its type, country and number, the issued, valid-from and expiry dates
 * (each also as shown to the user) and the files attached to it.
 */
public class TravelDocumentDetails implements Serializable {

    @SerializedName("travel_document_id")
    private String travelDocumentId;

    @SerializedName("type")
    private String type;

    @SerializedName("type_formatted")
    private String typeFormatted;

    @SerializedName("type_id")
    private String typeId;

    @SerializedName("country")
    private String country;

    @SerializedName("country_formatted")
    private String country_formatted;

    @SerializedName("document_number")
    private String documentNumber;

    @SerializedName("issued_date")
    private String issuedDate;

    @SerializedName("issued_date_formatted")
    private String issuedDateFormatted;

    @SerializedName("valid_date")
    private String validDate;

    @SerializedName("valid_date_formatted")
    private String validDateFormatted;

    @SerializedName("expiry_date")
    private String expiryDate;

    @SerializedName("expiry_date_formatted")
    private String expiryDateFormatted;

    @SerializedName("documents")
    private ArrayList<AttachmentDetails> documents;

    public String getTravelDocumentId() {
        return travelDocumentId;
    }

    public void setTravelDocumentId(String travelDocumentId) {
        this.travelDocumentId = travelDocumentId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeFormatted() {
        return typeFormatted;
    }

    public void setTypeFormatted(String typeFormatted) {
        this.typeFormatted = typeFormatted;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry_formatted() {
        return country_formatted;
    }

    public void setCountry_formatted(String country_formatted) {
        this.country_formatted = country_formatted;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getIssuedDateFormatted() {
        return issuedDateFormatted;
    }

    public void setIssuedDateFormatted(String issuedDateFormatted) {
        this.issuedDateFormatted = issuedDateFormatted;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getValidDateFormatted() {
        return validDateFormatted;
    }

    public void setValidDateFormatted(String validDateFormatted) {
        this.validDateFormatted = validDateFormatted;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getExpiryDateFormatted() {
        return expiryDateFormatted;
    }

    public void setExpiryDateFormatted(String expiryDateFormatted) {
        this.expiryDateFormatted = expiryDateFormatted;
    }

    public ArrayList<AttachmentDetails> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<AttachmentDetails> documents) {
        this.documents = documents;
    }
}
