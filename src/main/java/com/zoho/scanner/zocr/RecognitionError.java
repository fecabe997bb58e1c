/*
 * Carries an error code, message and detail text through a Parcel. writeToParcel and CREATOR must
 * use the same order: the int code, then the message, then the details.
 */
package com.zoho.scanner.zocr;

import android.os.Parcel;
import android.os.Parcelable;

public class RecognitionError implements Parcelable {
    public int errorCode;
    public String errorMessage;
    public String errorDetails;


    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMessage);
        dest.writeString(this.errorDetails);
    }

    public static final Parcelable.Creator<RecognitionError> CREATOR = new Parcelable.Creator<RecognitionError>() {
        @Override
        public final RecognitionError createFromParcel(Parcel source) {
            // The fields are assigned directly in the order they were written, since no
            // constructor takes them.
            RecognitionError result = new RecognitionError();
            result.errorCode = source.readInt();
            result.errorMessage = source.readString();
            result.errorDetails = source.readString();
            return result;
        }

        @Override
        public final RecognitionError[] newArray(int size) {
            return new RecognitionError[size];
        }
    };
}
