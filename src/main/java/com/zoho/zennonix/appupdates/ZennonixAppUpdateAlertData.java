/*
 * Holds one update alert: its id, current version, title, feature text, three action labels,
 * display option, reminder and force-in-days values, alert type and store URL. It defines value
 * equality over all twelve fields, a matching hash, a readable toString, and Parcelable support so
 * it can travel in fragment arguments, as AppUpdateDialog reads it. writeToParcel and Creator must
 * keep one field order: nine strings, two ints, then the URL.
 */
package com.zoho.zennonix.appupdates;

import activities.CursorValueReader;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import app.dratania.NumberStringUtils;

public final class ZennonixAppUpdateAlertData implements Parcelable {

    public final String currentVersion;
    public final String customStoreUrl;
    public final String features;
    public final String featureTitle;
    public final int forceInDays;
    /**
     * Along with option, one of only two non-final fields. Changing either after construction
     * changes equals and hashCode, so neither should change while the object is a hash key.
     */
    public int alertType;
    public final String neverAgainText;
    public final String remindMeLaterText;
    public final String reminderDays;
    /**
     * AppUpdateDialog reads this to decide which actions to hide; "2" and "3" are the values it
     * checks.
     */
    public String option;
    public final String updateId;
    public final String updateNowText;
    public static final ZennonixAppUpdateAlertData.Creator CREATOR = new ZennonixAppUpdateAlertData.Creator();

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the same fields that equals compares, so equal objects hash
        // alike. For example, a running value r becomes r * 31 + h for the next field's hash h,
        // with int overflow simply wrapping. Every string is dereferenced, so all must be non-null
        // here.
        int result = this.updateId.hashCode();
        for (String field : new String[]{this.currentVersion, this.featureTitle, this.features, this.remindMeLaterText,
                this.updateNowText, this.neverAgainText, this.option, this.reminderDays}) {
            result = result * 31 + field.hashCode();
        }
        // Ints contribute their own value, in the same order they are parcelled.
        result = result * 31 + this.forceInDays;
        result = result * 31 + this.alertType;
        return result * 31 + this.customStoreUrl.hashCode();
    }

    @Override
    public final int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ZennonixAppUpdateAlertData)) {
            return false;
        }
        ZennonixAppUpdateAlertData zennonixAppUpdateAlertData = (ZennonixAppUpdateAlertData) obj;
        // Compares fields in parcel order and returns false on the first difference. areEqual
        // treats two nulls as equal.
        if (!Intrinsics.areEqual(this.updateId, zennonixAppUpdateAlertData.updateId) || !Intrinsics.areEqual(this.currentVersion, zennonixAppUpdateAlertData.currentVersion) || !Intrinsics.areEqual(this.featureTitle, zennonixAppUpdateAlertData.featureTitle) || !Intrinsics.areEqual(this.features, zennonixAppUpdateAlertData.features) || !Intrinsics.areEqual(this.remindMeLaterText, zennonixAppUpdateAlertData.remindMeLaterText) || !Intrinsics.areEqual(this.updateNowText, zennonixAppUpdateAlertData.updateNowText) || !Intrinsics.areEqual(this.neverAgainText, zennonixAppUpdateAlertData.neverAgainText) || !Intrinsics.areEqual(this.option, zennonixAppUpdateAlertData.option) || !Intrinsics.areEqual(this.reminderDays, zennonixAppUpdateAlertData.reminderDays) || this.forceInDays != zennonixAppUpdateAlertData.forceInDays || this.alertType != zennonixAppUpdateAlertData.alertType || !Intrinsics.areEqual(this.customStoreUrl, zennonixAppUpdateAlertData.customStoreUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        String str = this.option;
        int i = this.alertType;
        // The output starts with the class name and lists every field as name=value in parcel
        // order, closing with customStoreUrl.
        StringBuilder builder = new StringBuilder("ZennonixAppUpdateAlertData(updateId=");
        builder.append(this.updateId);
        builder.append(", currentVersion=");
        builder.append(this.currentVersion);
        builder.append(", featureTitle=");
        builder.append(this.featureTitle);
        builder.append(", features=");
        builder.append(this.features);
        builder.append(", remindMeLaterText=");
        builder.append(this.remindMeLaterText);
        builder.append(", updateNowText=");
        builder.append(this.updateNowText);
        builder.append(", neverAgainText=");
        CursorValueReader.appendAll(builder, this.neverAgainText, ", option=", str, ", reminderDays=");
        return NumberStringUtils.concat(builder.append(this.reminderDays).append(", forceInDays=").append(this.forceInDays).append(", alertType=").append(i).append(", customStoreUrl="), this.customStoreUrl, ")");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This write order is the parcel format. createFromParcel must read the same sequence, or
        // values land in the wrong fields.
        parcel.writeString(this.updateId);
        parcel.writeString(this.currentVersion);
        parcel.writeString(this.featureTitle);
        parcel.writeString(this.features);
        parcel.writeString(this.remindMeLaterText);
        parcel.writeString(this.updateNowText);
        parcel.writeString(this.neverAgainText);
        parcel.writeString(this.option);
        parcel.writeString(this.reminderDays);
        // The two ints sit between reminderDays and customStoreUrl.
        parcel.writeInt(this.forceInDays);
        parcel.writeInt(this.alertType);
        parcel.writeString(this.customStoreUrl);
    }
    /**
     * Parameters follow the parcel order. Nothing is checked here, so a directly built instance
     * may hold nulls that hashCode and writeToParcel then receive.
     */
    public ZennonixAppUpdateAlertData(String updateId, String currentVersion, String featureTitle, String features, String remindMeLaterText, String updateNowText, String neverAgainText, String option, String reminderDays, int force_in_days, int alert_type, String customStoreUrl) {
        this.updateId = updateId;
        this.currentVersion = currentVersion;
        this.featureTitle = featureTitle;
        this.features = features;
        this.remindMeLaterText = remindMeLaterText;
        this.updateNowText = updateNowText;
        this.neverAgainText = neverAgainText;
        this.option = option;
        this.reminderDays = reminderDays;
        this.forceInDays = force_in_days;
        this.alertType = alert_type;
        this.customStoreUrl = customStoreUrl;
    }

    /**
     * Rebuilds instances from a parcel for the Android framework, which finds it through the
     * public static CREATOR field that Parcelable requires.
     */
    public static final class Creator implements Parcelable.Creator {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String readString = parcel.readString();
            // Every string must be non-null. A null in the parcel throws NullPointerException here
            // rather than yielding a partly built object.
            Intrinsics.checkNotNull(readString);
            String readString2 = parcel.readString();
            Intrinsics.checkNotNull(readString2);
            String readString3 = parcel.readString();
            Intrinsics.checkNotNull(readString3);
            String readString4 = parcel.readString();
            Intrinsics.checkNotNull(readString4);
            String readString5 = parcel.readString();
            Intrinsics.checkNotNull(readString5);
            String readString6 = parcel.readString();
            Intrinsics.checkNotNull(readString6);
            String readString7 = parcel.readString();
            Intrinsics.checkNotNull(readString7);
            String readString8 = parcel.readString();
            Intrinsics.checkNotNull(readString8);
            String readString9 = parcel.readString();
            Intrinsics.checkNotNull(readString9);
            // Reads forceInDays, then alertType, matching writeToParcel.
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            String readString10 = parcel.readString();
            Intrinsics.checkNotNull(readString10);
            return new ZennonixAppUpdateAlertData(readString, readString2, readString3, readString4, readString5, readString6, readString7, readString8, readString9, readInt, readInt2, readString10);
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns a typed array, so framework array reads get ZennonixAppUpdateAlertData[]
            // rather than Object[].
            return new ZennonixAppUpdateAlertData[i];
        }
    }
}
