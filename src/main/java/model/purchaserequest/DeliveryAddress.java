/*
 * Stores a postal address with contact details and renders it as multi-line text. toString passes
 * the address parts in a fixed order to concatenateDeliveryAddress, which writes each non-empty
 * part on its own line. toString then cuts off the final line break. Email, phone, the primary
 * flag and the organization address id are stored but never printed.
 */
package model.purchaserequest;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class DeliveryAddress implements Serializable {

    private String address1;

    private String address2;

    private String attention;

    private String city;

    private String country;

    private String email;

    /**
     * Primitive, so it reads as false when the JSON lacks the key; its accessors are is_primary
     * and set_primary.
     */
    private boolean is_primary;

    private String phone;

    private String state;

    private String zip;

    /**
     * Mapped from "organization_address_id"; the other fields have no annotation and use their own
     * names as JSON keys.
     */
    @SerializedName("organization_address_id")
    private String organizationAddressId;

    public final String getAddress1() {
        return this.address1;
    }

    public final String getAddress2() {
        return this.address2;
    }

    public final String getAttention() {
        return this.attention;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getOrganizationAddressId() {
        return this.organizationAddressId;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getState() {
        return this.state;
    }

    public final String getZip() {
        return this.zip;
    }

    public final boolean is_primary() {
        return this.is_primary;
    }

    public final void setAddress1(String address1) {
        this.address1 = address1;
    }

    public final void setAddress2(String address2) {
        this.address2 = address2;
    }

    public final void setAttention(String attention) {
        this.attention = attention;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setCountry(String country) {
        this.country = country;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setOrganizationAddressId(String organizationAddressId) {
        this.organizationAddressId = organizationAddressId;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setZip(String zip) {
        this.zip = zip;
    }

    public final void set_primary(boolean is_primary) {
        this.is_primary = is_primary;
    }

    @Override
    public String toString() {
        StringBuilder address = new StringBuilder();
        // Argument order fixes line order: attention comes first and zip comes last, and skipped
        // parts leave no blank lines.
        concatenateDeliveryAddress(address, attention, address1, address2, city, state, country, zip);
        // Drop the trailing line break left by the last appended part
        int end = address.length() - 1;
        // An empty builder gives end -1; clamping it to 0 makes the method return an empty string
        // instead of failing in subSequence.
        if (end < 0) {
            end = 0;
        }
        if (end < 0) {
            throw new IllegalArgumentException("Requested character count " + end + " is less than zero.");
        }
        int length = address.length();
        // Example: attention "A" and city "B" build "A\nB\n" of length 4, so end is 3 and the
        // result is "A\nB".
        return address.subSequence(0, end > length ? length : end).toString();
    }

    /**
     * Appends each part followed by a newline and skips parts that TextUtils.isEmpty reports as
     * null or zero-length, so the builder either ends with "\n" or is empty.
     */
    private static final void concatenateDeliveryAddress(StringBuilder address, String... parts) {
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                address.append(part).append("\n");
            }
        }
    }
}
