package com.zoho.mileage_tracker_library.modules.workhour.data.model;

/**
 * The days a work schedule can hold, Monday first; the name is the day as the server lists it and
 * the value its short label ("Mon"), the form the schedule screens show and read back.
 */
public enum Days {
    monday("Mon"),
    tuesday("Tue"),
    wednesday("Wed"),
    thursday("Thu"),
    friday("Fri"),
    saturday("Sat"),
    sunday("Sun");

    private final String value;

    Days(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
