/*
 * Turns an expenses-by-category JSON response into an ExpensesByCategoryReport stored on a shared
 * ResponseHolder, and also acts as the scanner's recognizer init listener. The responseHolder
 * field is read as a different type in each role, so one instance must be set up for only one of
 * them. In parse, parseCategory builds one ExpensesByCategory per element of the expenses array.
 * The page_context totals are then copied onto the report. Every path ends by writing a message
 * and an integer code to the holder.
 */
package expense.report;

import com.zoho.scanner.listeners.RecognizerInitListener;

import com.zoho.scanner.edgev2.activity.EdgeV2CameraActivity;

import logging.Logger2;

import java.util.ArrayList;

import model.analytics.expense.ExpensesByCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.ResponseParser;

import permission.PermissionCallback;

import response.ResponseHolder;

import app.kotlin.l_2;

public final class ExpensesByCategoryParser implements ResponseParser, RecognizerInitListener {
   // Holds the ResponseHolder when parsing, or the EdgeV2CameraActivity when used as the camera init listener.
   public Object responseHolder;

   public static ExpensesByCategory parseCategory(JSONObject category) throws JSONException {
      ExpensesByCategory expense = new ExpensesByCategory();
      expense.setCategory_name(category.getString("category_name"));
      // expense_count is optional; when absent the count setter is not called and the entry keeps
      // whatever default ExpensesByCategory gives it.
      if (category.has("expense_count")) {
         expense.setCount(category.getString("expense_count"));
      }

      expense.setAmount_formatted(category.getString("amount_formatted"));
      return expense;
   }

   @Override
   public void onInitSuccess() {
      Logger2.e("EdgeV2Camera", l_2.l("Boofcv Edgev2 initiated success", "on Init succes module - "));
      EdgeV2CameraActivity activity = (EdgeV2CameraActivity) this.responseHolder;
      PermissionCallback callback = new PermissionCallback(activity);
      int permissionState = androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA");
      ArrayList<String> missingPermissions = new ArrayList<>();
      // Android reports a granted permission as 0, so any other value means the camera permission
      // still has to be requested; the list therefore holds at most one entry.
      if (permissionState != 0) {
         missingPermissions.add("android.permission.CAMERA");
      }
      if (!missingPermissions.isEmpty()) {
         activity.requestCameraPermissions(callback, missingPermissions, activity.getLayoutMode());
      } else {
         // With nothing missing, the callback is told directly that permission was granted, so the
         // same continuation runs whether or not a request was needed.
         callback.onPermissionResult(true);
      }
   }

   @Override
   public ResponseHolder parse(JSONObject responseJSON) {
      ResponseHolder holder = (ResponseHolder) this.responseHolder;

      try {
         String code = responseJSON.getString("code");
         // Only code "0" builds a report; any other code skips it but still records message and
         // code below, e.g. code "5" gives holder code 5 and no report.
         if (code.equals("0")) {
            ExpensesByCategoryReport report = new ExpensesByCategoryReport();
            ArrayList<ExpensesByCategory> expenses = new ArrayList();
            JSONArray expensesArray = responseJSON.getJSONArray("expenses");
            int i = 0;

            for(int total = expensesArray.length(); i < total; ++i) {
               ExpensesByCategory expense = parseCategory(expensesArray.getJSONObject(i));
               expenses.add(expense);
            }

            report.categories = expenses;
            JSONObject page_context = responseJSON.getJSONObject("page_context");
            String appliedFilter = page_context.getString("applied_filter");
            // optString yields an empty string when the date is absent, while the other
            // page_context fields are required and throw JSONException if missing.
            report.fromDate = page_context.optString("from_date");
            report.toDate = page_context.optString("to_date");
            report.hasMorePages = page_context.getBoolean("has_more_page");
            JSONObject sumColumns = page_context.getJSONObject("sum_columns");
            report.amountFormatted = sumColumns.getString("amount_formatted");
            if (sumColumns.has("expense_count")) {
               report.expenseCount = sumColumns.getString("expense_count");
            }

            holder.setExpensesByCategoryReport(report);
         }

         // Reached for success and error codes alike, so message is a required key in both; code
         // is read again because the earlier local was only used for the "0" test.
         String message = responseJSON.getString("message");
         code = responseJSON.getString("code");
         int intCode = Integer.parseInt(code);
         holder.setMessage(message);
         holder.setCode(intCode);
      } catch (NumberFormatException e) {
         holder.setMessage(e.getMessage());
         holder.setCode(1);
      } catch (JSONException e) {
         holder.setMessage(e.getMessage());
         holder.setCode(1);
      }

      return holder;
   }
}
