/*
 * Reads the record details object stored under the details key of an argument bundle, requesting
 * it as a CMRecordDetails instance.
 */
package app.customfields;

import android.os.Bundle;

import com.zoho.finance.custommodules.model.CMRecordDetails;

import java.io.Serializable;

public final class CmDetailsArguments {
    public static Serializable getDetails(Bundle args) {
        return args.getSerializable("details", CMRecordDetails.class);
    }
}
