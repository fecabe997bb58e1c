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
}
