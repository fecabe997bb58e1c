/*
 * Maps any record hash details entry to a new empty list, ignoring its content; null input throws.
 * Each call returns a fresh list, so callers may add to it.
 */
package app.customfields;

import com.zoho.finance.custommodules.model.CMRecordHashDetails;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class EmptyDetailsListMapper implements Function1<CMRecordHashDetails, ArrayList<CMRecordHashDetails>> {
    @Override
    public final ArrayList<CMRecordHashDetails> invoke(CMRecordHashDetails it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ArrayList<>();
    }
}
