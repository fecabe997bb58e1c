package clientapi.expenses;

import java.io.Serializable;

/**
 * A country of the VAT (GCC) region; isUae marks the United Arab Emirates.
 */
public final class VatCountry implements Serializable {
    public String country;
    public String countryCode;
    public boolean isUae;

    /**
     * The int argument is ignored.
     */
    public VatCountry(int i) {
    }

    /* gcc_countries entries. */
    public VatCountry() {
    }

    public final void setUae(boolean value) {
        this.isUae = value;
    }

    public final void setCountry(String value) {
        this.country = value;
    }

    public final void setCountryCode(String value) {
        this.countryCode = value;
    }
}
