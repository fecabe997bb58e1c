package clientapi.expenses;

import java.io.Serializable;

/**
 * A fuel type a vehicle can have, as the mileage settings list it.
 */
public final class FuelType implements Serializable {
    public String fuelType;
    public String fuelTypeFormatted;

    /**
     * The int argument is ignored.
     */
    public FuelType(int i) {
    }

    /* fuel_types_list entries: name and display name. */
    public FuelType() {
    }

    public final void setName(String value) {
        this.fuelType = value;
    }

    public final void setDisplayName(String value) {
        this.fuelTypeFormatted = value;
    }
}
