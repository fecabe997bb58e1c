/*
 * Serializable record of one mileage trip: vendor, distance, dates and times, start and end
 * locations, project, customer, purpose, notes and the unit of the distance. Fields are filled
 * through setters after construction and read directly.
 */
package clientapi.expenses;

import java.io.Serializable;

public final class MileageDetails implements Serializable {
    public String vendorId;

    public String vendorName;

    /**
     * Stored as given with no check; it reads as zero when unset.
     */
    public double distance;

    /**
     * Dates and times are plain strings; the class parses none of them and compares none with
     * another.
     */
    public String tripDate;

    public String startTime;

    public String endTime;

    public String startLocation;

    public String endLocation;

    public String projectName;

    public String customer;

    public String returnDate;
    public String purpose;
    /**
     * comment has no setter and is reached only through the field, unlike purpose and notes.
     */
    public String comment;
    public String notes;
    public String mileageUnit;

    public MileageDetails (){

    }

    public final void setMileageUnit(String mileageUnit) {
        this.mileageUnit = mileageUnit;
    }

    public final void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public final void setCustomer(String customer) {
        this.customer = customer;
    }

    public final void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public final void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public final void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public final void setVendorId(final String vendorId) {
        this.vendorId = vendorId;
    }

    public final void setDistance(final double distance) {
        this.distance = distance;
    }

    public final void setTripDate(String tripDate) {
        this.tripDate = tripDate;
    }

    public final void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public final void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setNotes(String notes) {
        this.notes = notes;
    }

    public final void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * Ignores its argument, so every field stays null or zero.
     */
    public MileageDetails(int i) {
    }
}
