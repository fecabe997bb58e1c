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
}
