package activities.expense.baseexpense;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Gson type token for HashMap<String, ArrayList<String>>.
 */
public final class BaseRecordExpensePresenter$readFromSP$token$1 extends TypeToken<HashMap<String, ArrayList<String>>> {
}
