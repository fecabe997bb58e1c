package clientapi.expenses;

import java.io.Serializable;

/**
 * An engine capacity range a vehicle can have, as the mileage settings list it.
 */
public final class EngineCapacity implements Serializable {
    public String engineCapacity;
    public String engineCapacityFormatted;

    /**
     * The int argument is ignored.
     */
    public EngineCapacity(int i) {
    }

    /* engine_capacity_ranges_list entries: name and display name. */
    public EngineCapacity() {
    }

    public final void setName(String value) {
        this.engineCapacity = value;
    }

    public final void setDisplayName(String value) {
        this.engineCapacityFormatted = value;
    }
}
