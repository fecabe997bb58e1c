/*
 * Holds the organisation details entered at sign-up as four strings, which Gson maps to and from
 * the JSON keys named in each @SerializedName. Every field starts as "", so a key missing from the
 * JSON leaves "" in place rather than null.
 */
package model.signup;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import com.google.gson.annotations.SerializedName;

public final class SignupDetails implements Serializable {
    public static final int $stable = 8;
    /**
     * The x_ prefix exists only in the JSON key; the getters and setters use the Java field name.
     */
    @SerializedName("x_company_name")
    @NotNull
    private String company_name = "";
    @SerializedName("x_country")
    @NotNull
    private String country_code = "";
    @SerializedName("x_country_state")
    @NotNull
    private String org_state = "";
    @SerializedName("x_phone")
    @NotNull
    private String phone_number = "";

    @NotNull
    public final String getCompany_name() {
        return this.company_name;
    }

    @NotNull
    public final String getCountry_code() {
        return this.country_code;
    }

    @NotNull
    public final String getOrg_state() {
        return this.org_state;
    }

    @NotNull
    public final String getPhone_number() {
        return this.phone_number;
    }

    public final void setCompany_name(@NotNull String company_name) {
        this.company_name = company_name;
    }

    public final void setCountry_code(@NotNull String country_code) {
        this.country_code = country_code;
    }

    public final void setOrg_state(@NotNull String org_state) {
        this.org_state = org_state;
    }

    public final void setPhone_number(@NotNull String phone_number) {
        this.phone_number = phone_number;
    }
}
