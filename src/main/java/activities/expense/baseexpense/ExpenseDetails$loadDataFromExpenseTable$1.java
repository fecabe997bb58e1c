package activities.expense.baseexpense;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.expense.LocationCoordinates;

/**
 * Gson type token for ArrayList<LocationCoordinates>.
 */
public final class ExpenseDetails$loadDataFromExpenseTable$1 extends TypeToken<ArrayList<LocationCoordinates>> {
}
