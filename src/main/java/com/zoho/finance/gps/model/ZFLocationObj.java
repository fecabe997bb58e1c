/*
 * Holds one location fix together with device readings taken with it: coordinates, accuracy,
 * speed, provider, a spoof flag, and network, battery and memory state, plus an id and a numeric
 * time. The class has no logic beyond getters and setters, so callers fill an instance field by
 * field and read it back in any order. Numeric readings that were never set keep -1, text readings
 * keep an empty string, and event and the received-time text start out null.
 */
package com.zoho.finance.gps.model;

import kotlin.jvm.internal.Intrinsics;

public final class ZFLocationObj {
    private String event;
    private double latitude;
    private double longitude;
    private float locationAccuracy;
    /**
     * Starts at -1 rather than 0, so a speed that was never set can be told apart from a recorded
     * speed of 0.
     */
    private float locationSpeed = -1;
    /**
     * Also -1 until set, which leaves 0 free to be a real mode value.
     */
    private int locationMode = -1;
    /**
     * This is text, kept separately from the numeric time field below; nothing in this class keeps
     * the two in step.
     */
    private String locationReceivedTime;
    private boolean isSpoofedLocation;
    /**
     * This field and the other fields initialised to "" start empty, not null. Their setters
     * reject null, so their getters never return null.
     */
    private String internetAvailability = "";
    private String batterySaver = "";
    private String batteryOptimisation = "";
    private String batteryCharging = "";
    /**
     * -1 until set, which keeps an unset reading apart from a real 0 percent.
     */
    private int batteryPercent = -1;
    private String ramUsage = "";
    private String locationProvider = "";
    /**
     * _id and time keep the Java default of 0 until their setters run.
     */
    private int _id;
    private long time;

    public final String getBatteryCharging() {
        return this.batteryCharging;
    }

    public final String getBatteryOptimisation() {
        return this.batteryOptimisation;
    }

    public final int getBatteryPercent() {
        return this.batteryPercent;
    }

    public final String getBatterySaver() {
        return this.batterySaver;
    }

    public final String getEvent() {
        return this.event;
    }

    public final String getInternetAvailability() {
        return this.internetAvailability;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final float getLocationAccuracy() {
        return this.locationAccuracy;
    }

    public final int getLocationMode() {
        return this.locationMode;
    }

    public final String getLocationProvider() {
        return this.locationProvider;
    }

    public final String getLocationReceivedTime() {
        return this.locationReceivedTime;
    }

    public final float getLocationSpeed() {
        return this.locationSpeed;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getRamUsage() {
        return this.ramUsage;
    }

    public final long getTime() {
        return this.time;
    }

    public final int get_id() {
        return this._id;
    }

    public final boolean isSpoofedLocation() {
        return this.isSpoofedLocation;
    }

    public final void setBatteryCharging(String batteryCharging) {
        // Throws at once on null through the Kotlin runtime check, before the field changes, so
        // the earlier non-null value stays in place.
        Intrinsics.checkNotNullParameter(batteryCharging, "<set-?>");
        this.batteryCharging = batteryCharging;
    }

    public final void setBatteryOptimisation(String batteryOptimisation) {
        Intrinsics.checkNotNullParameter(batteryOptimisation, "<set-?>");
        this.batteryOptimisation = batteryOptimisation;
    }

    public final void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public final void setBatterySaver(String batterySaver) {
        Intrinsics.checkNotNullParameter(batterySaver, "<set-?>");
        this.batterySaver = batterySaver;
    }

    /**
     * Unlike the device-state strings, event has no null check and is null until set.
     */
    public final void setEvent(String event) {
        this.event = event;
    }

    public final void setInternetAvailability(String internetAvailability) {
        Intrinsics.checkNotNullParameter(internetAvailability, "<set-?>");
        this.internetAvailability = internetAvailability;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLocationAccuracy(float locationAccuracy) {
        this.locationAccuracy = locationAccuracy;
    }

    public final void setLocationMode(int locationMode) {
        this.locationMode = locationMode;
    }

    public final void setLocationProvider(String locationProvider) {
        Intrinsics.checkNotNullParameter(locationProvider, "<set-?>");
        this.locationProvider = locationProvider;
    }

    /**
     * Accepts null, like setEvent; the field is also null until this runs.
     */
    public final void setLocationReceivedTime(String locationReceivedTime) {
        this.locationReceivedTime = locationReceivedTime;
    }

    public final void setLocationSpeed(float locationSpeed) {
        this.locationSpeed = locationSpeed;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setRamUsage(String ramUsage) {
        Intrinsics.checkNotNullParameter(ramUsage, "<set-?>");
        this.ramUsage = ramUsage;
    }

    public final void setSpoofedLocation(boolean isSpoofedLocation) {
        this.isSpoofedLocation = isSpoofedLocation;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final void set_id(int id) {
        this._id = id;
    }
}
