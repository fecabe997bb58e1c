/*
 * A parcelable recognition result that holds a nested Parcelable payload, a flag, a status code
 * and an optional timestamp. writeToParcel and CREATOR must mirror each other field for field,
 * including how the boolean and the nullable Long are encoded.
 */
package com.zoho.scanner.zocr;

import android.os.Parcel;
import android.os.Parcelable;

public class RecognitionResult implements Parcelable {
    public Parcelable payload;
    public boolean flag;
    public int status;
    public Long timestamp;

    public RecognitionResult() {}

    /**
     * Has no effect; the new instance keeps default field values, exactly as with the no-argument
     * constructor.
     */
    public RecognitionResult(int i) {}

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.payload, flags);
        // A boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        // A presence byte precedes the timestamp: 0 alone means null, and 1 is followed by the
        // long, so the reader must check this byte before reading a long.
        if (this.timestamp == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.timestamp);
        }
    }

    public static final Parcelable.Creator<RecognitionResult> CREATOR = new Parcelable.Creator<RecognitionResult>() {
        @Override
        public final RecognitionResult createFromParcel(Parcel source) {
            RecognitionResult result = new RecognitionResult(0);
            // The app's class loader is used so that app-defined payload classes can be found.
            result.payload = source.readParcelable(RecognitionResult.class.getClassLoader());
            result.flag = source.readByte() != 0;
            result.status = source.readInt();
            if (source.readByte() == 0) {
                result.timestamp = null;
            } else {
                result.timestamp = source.readLong();
            }
            return result;
        }

        @Override
        public final RecognitionResult[] newArray(int size) {
            return new RecognitionResult[size];
        }
    };
}
