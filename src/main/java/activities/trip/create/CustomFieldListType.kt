/*
 * Captures ArrayList<CustomField> as a Gson type so parsed elements stay typed.
 */
package activities.trip.create

import com.google.gson.reflect.TypeToken
import com.zoho.finance.model.customfields.CustomField

import java.util.ArrayList

public class CustomFieldListType : TypeToken<ArrayList<CustomField>>() {
}
