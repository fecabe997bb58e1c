package clientapi.expenses;

import java.io.Serializable;

/**
 * A mileage rate of a policy from its start date, per vehicle type or vehicle, with its threshold.
 */
public final class MileageRate implements Serializable {
    public String rateId;
    public String rate;
    public String rateFormatted;
    public String date;
    public String dateFormatted;
    public String vehicleType;
    public String vehicleTypeFormatted;
    public String vehicleId;
    public String vehicleName;
    public String mileageRateLimitCrossed;
    public String mileageRateLimitCrossedFormatted;
    public double thresholdDistance;
    public String thresholdMileageRate;
    public String thresholdMileageRateFormatted;

    /**
     * The int argument is ignored.
     */
    public MileageRate(int i) {
    }

    /* The edit page's mileage_rates entries: the setters the parser fills them by. */
    public MileageRate() {
    }

    public final void setEffectiveDate(String value) {
        this.date = value;
    }

    public final void setEffectiveDateFormatted(String value) {
        this.dateFormatted = value;
    }

    public final void setMileageRate(String value) {
        this.rate = value;
    }

    public final void setMileageRateFormatted(String value) {
        this.rateFormatted = value;
    }

    public final void setMileageRateId(String value) {
        this.rateId = value;
    }

    public final void setVehicleType(String value) {
        this.vehicleType = value;
    }

    public final void setVehicleTypeFormatted(String value) {
        this.vehicleTypeFormatted = value;
    }

    public final void setThresholdMileageRate(String value) {
        this.thresholdMileageRate = value;
    }

    public final void setThresholdMileageRateFormatted(String value) {
        this.thresholdMileageRateFormatted = value;
    }

    public final void setVehicleId(String value) {
        this.vehicleId = value;
    }

    public final void setVehicleName(String value) {
        this.vehicleName = value;
    }

    public final void setThresholdDistance(double value) {
        this.thresholdDistance = value;
    }

    public final void setThresholdRate(String value) {
        this.mileageRateLimitCrossed = value;
    }

    public final void setThresholdRateFormatted(String value) {
        this.mileageRateLimitCrossedFormatted = value;
    }
}
