package settings.traveldocuments.model;

import com.google.gson.annotations.SerializedName;
import com.zoho.finance.model.AttachmentDetails;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    @SerializedName("user_id")
    private String userId;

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

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The document's fields as the save request sends them, without its attachments. */
    public String constructJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type_id", typeId);
        json.put("country", country);
        json.put("document_number", documentNumber);
        json.put("issued_date", issuedDate);
        json.put("valid_date", validDate);
        json.put("expiry_date", expiryDate);
        json.put("user_id", userId);
        return json.toString();
    }

    /** The given JSON with the documents already on the server listed under "documents"; new files go up apart. */
    public String addTransactionAttachmentData(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        if (documents != null) {
            JSONArray attachments = new JSONArray();
            for (AttachmentDetails attachment : documents) {
                if (!TextUtils.isEmpty(attachment.getDocumentID())) {
                    JSONObject documentData = new JSONObject();
                    documentData.put("document_id", attachment.getDocumentID());
                    documentData.put("file_name", attachment.getDocumentName());
                    documentData.put("file_type", attachment.getFileType());
                    attachments.put(documentData);
                }
            }
            jsonObject.put("documents", attachments);
        }
        return jsonObject.toString();
    }
}
