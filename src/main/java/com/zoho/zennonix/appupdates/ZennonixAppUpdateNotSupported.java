/*
 * Immutable value carrying the title, description, continue-button text, int alert type and update
 * id of an update alert, passed between components as an Android Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order: three strings, the int alert type, then
 * the update id. Any change to one side has to be made on the other, or the fields are read back
 * shifted. equals and hashCode both cover all five fields, so an instance rebuilt from its own
 * parcel compares equal to the one that was written.
 */
package com.zoho.zennonix.appupdates;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ZennonixAppUpdateNotSupported implements Parcelable {

    /**
     * Android locates this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new Creator();
    public final String title;
    public final String description;
    public final String continueButtonText;
    public final int alertType;
    public final String updateId;


    /**
     * alertType is the first constructor argument even though it is fourth in the parcel, so the
     * creator reorders what it reads.
     */
    public ZennonixAppUpdateNotSupported(int alertType, String title, String description, String continueButtonText, String updateId) {
        this.title = title;
        this.description = description;
        this.continueButtonText = continueButtonText;
        this.alertType = alertType;
        this.updateId = updateId;
    }

    public static final class Creator implements Parcelable.Creator<ZennonixAppUpdateNotSupported> {

        @Override
        public ZennonixAppUpdateNotSupported createFromParcel(Parcel parcel) {
            String value = parcel.readString();
            // A null string in the parcel raises NullPointerException here, so every rebuilt
            // instance has non-null string fields, which hashCode relies on.
            Objects.requireNonNull(value);
            String title = value;
            value = parcel.readString();
            Objects.requireNonNull(value);
            String description = value;
            value = parcel.readString();
            Objects.requireNonNull(value);
            String continueText = value;
            // The int sits between the third and fifth values, mirroring writeToParcel.
            int alertType = parcel.readInt();
            value = parcel.readString();
            Objects.requireNonNull(value);
            ZennonixAppUpdateNotSupported result = new ZennonixAppUpdateNotSupported(alertType, title, description, continueText, value);
            return result;
        }

        @Override
        public ZennonixAppUpdateNotSupported[] newArray(int size) {
            return new ZennonixAppUpdateNotSupported[size];
        }
    }

    @Override
    public String toString() {
        // The label continueBtTxt differs from the field name continueButtonText.
        StringBuilder builder = (new StringBuilder("ZennonixAppUpdateNotSupported(title=")).append(this.title).append(", description=")
                .append(this.description).append(", continueBtTxt=").append(this.continueButtonText).append(", alertType=").append(this.alertType).append(", updateId=");
        return builder.append(this.updateId).append(')').toString();
    }

    @Override
    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, so with string hashes h1, h2,
        // h3, h5 and alertType 2 the result is (((h1*31+h2)*31+h3)*31+2)*31+h5, wrapping on int
        // overflow.
        int result = this.title.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.continueButtonText.hashCode();
        result = result * 31 + this.alertType;
        return result * 31 + this.updateId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ZennonixAppUpdateNotSupported)) {
            return false;
        } else {
            ZennonixAppUpdateNotSupported that = (ZennonixAppUpdateNotSupported) other;
            if (!Objects.equals(this.title, that.title)) {
                return false;
            } else if (!Objects.equals(this.description, that.description)) {
                return false;
            } else if (!Objects.equals(this.continueButtonText, that.continueButtonText)) {
                return false;
            } else if (this.alertType != that.alertType) {
                return false;
            } else {
                return Objects.equals(this.updateId, that.updateId);
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.continueButtonText);
        parcel.writeInt(this.alertType);
        parcel.writeString(this.updateId);
    }

    @Override
    public int describeContents() {
        // 0 declares that none of the written values are file descriptors.
        return 0;
    }
}
