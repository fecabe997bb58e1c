/*
 * Immutable set of validation messages, one each for work day, start time, end time and work time;
 * the no-argument constructor leaves all four null. copy rebuilds it field by field from a
 * bitmask, and equals and hashCode both cover the same four fields, keeping the two consistent for
 * use in AddWorkHourUiState.
 */
package mileage.viewmodel;

import app.kotlin.l_2;

public final class FieldError {
    public final String workDayError;
    public final String startTimeError;
    public final String endTimeError;
    public final String workTimeError;

    public FieldError() {
        this(null, null, null, null);
    }

    public FieldError(String workDayError, String startTimeError, String endTimeError, String workTimeError) {
        this.workDayError = workDayError;
        this.startTimeError = startTimeError;
        this.endTimeError = endTimeError;
        this.workTimeError = workTimeError;
    }

    // Each set bit of mask keeps the matching field of instance instead of the given value.
    public static FieldError copy(FieldError instance,String workDayError, String startTimeError, String endTimeError,String workTimeError, int mask) {
        // For example, mask 6 (2|4) keeps instance's start and end time errors and takes the
        // passed work day and work time errors; mask 0 uses all four passed values.
        workDayError = (mask & 1) != 0 ? instance.workDayError : workDayError;
        startTimeError = (mask & 2) != 0 ? instance.startTimeError : startTimeError;
        endTimeError = (mask & 4) != 0 ? instance.endTimeError : endTimeError;
        workTimeError = (mask & 8) != 0 ? instance.workTimeError : workTimeError;
        return new FieldError(workDayError, startTimeError, endTimeError, workTimeError);
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FieldError)) return false;
        FieldError that = (FieldError) other;
        // Compares the four fields in declaration order and stops at the first mismatch.
        if (!l_2.b(workDayError, that.workDayError)) return false;
        if (!l_2.b(startTimeError, that.startTimeError)) return false;
        if (!l_2.b(endTimeError, that.endTimeError)) return false;
        return l_2.b(workTimeError, that.workTimeError);
    }

    @Override
    public int hashCode() {
        // Every null field counts as 0, so an all-null FieldError hashes to 0, since 31 times 0
        // plus 0 stays 0 at each step.
        int result = workDayError != null ? workDayError.hashCode() : 0;
        result = 31 * result + (startTimeError != null ? startTimeError.hashCode() : 0);
        result = 31 * result + (endTimeError != null ? endTimeError.hashCode() : 0);
        result = 31 * result + (workTimeError != null ? workTimeError.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Null fields appear as the text "null".
        return "FieldError(workDayError=" + workDayError +
                ", startTimeError=" + startTimeError +
                ", endTimeError=" + endTimeError +
                ", workTimeError=" + workTimeError + ")";
    }
}
