/*
 * Holds another traveller on the trip as strings read through @SerializedName keys: customer id,
 * email, name, photo URL and user id. Its getters and setters perform no checking.
 */
package model.trips.tripDetails;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class OtherTravellersItem implements Serializable {
    public static final int $stable = 8;
    @SerializedName("customer_id")
    private String customerId;
    @SerializedName("email")
    private String email;
    @SerializedName("name")
    private String name;
    /**
     * A string only; nothing here loads, fetches or checks the URL.
     */
    @SerializedName("photo_url")
    private String photoUrl;
    @SerializedName("user_id")
    private String userId;

    public final String getCustomerId() {
        return this.customerId;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhotoUrl() {
        return this.photoUrl;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }
}
