/*
 * Function1 predicate chosen by the type code, returning a boxed Boolean. Type 0 reports whether a
 * custom field holds no data. Every other type reports whether a location was flagged as spoofed.
 * Null input throws for both.
 */
package app.customfields;

import com.zoho.finance.gps.model.ZFLocationObj;
import com.zoho.finance.model.customfields.CustomField;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import text.StringUtils2;

public final class CustomFieldFilter implements Function1<Object, Object> {
    public final int type;

    public CustomFieldFilter(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.type) {
            case 0: {
                CustomField field = (CustomField) p0;
                Intrinsics.checkNotNullParameter(field, "field");
                // True when the field holds neither table rows nor a non-blank value
                boolean isTable = Intrinsics.areEqual(field.getData_type(), "table");
                boolean isEmpty = true;
                // A table field counts as filled only when it has at least one table row; its
                // plain value is not checked.
                if (isTable) {
                    Collection tableValues = field.getTable_values();
                    if (tableValues != null && !tableValues.isEmpty()) {
                        isEmpty = false;
                    }
                } else {
                    String value = field.getValue();
                    // For other fields the raw value is checked first and the formatted value is
                    // the fallback. Example: value null and value_formatted "12" gives false;
                    // value null and value_formatted null gives true.
                    if (value == null || StringUtils2.isBlank(value)) {
                        String valueFormatted = field.getValue_formatted();
                        if (valueFormatted != null && !StringUtils2.isBlank(valueFormatted)) {
                            isEmpty = false;
                        }
                    } else {
                        isEmpty = false;
                    }
                }
                return isEmpty;
            }
            default: {
                ZFLocationObj location = (ZFLocationObj) p0;
                Intrinsics.checkNotNullParameter(location, "it");
                return location.isSpoofedLocation();
            }
        }
    }
}
