/*
 * Converts an expenses-by-merchant JSON response into an ExpensesByMerchantReport on the
 * ResponseHolder kept in responseHolder. parseMerchant maps each element of expenses to a
 * MerchantExpense. The page_context totals are copied onto the report. The holder then always gets
 * a message and code, or the exception message and code 1 if reading fails.
 */
package expense.report;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.ResponseParser;

import response.ResponseHolder;

public final class ExpensesByMerchantParser implements ResponseParser {
   public Object responseHolder;

   public static MerchantExpense parseMerchant(JSONObject merchant) throws JSONException {
      MerchantExpense expense = new MerchantExpense();
      expense.merchantName = merchant.getString("merchant_name");
      // expense_count is optional per merchant and leaves expenseCount null when absent.
      if (merchant.has("expense_count")) {
         expense.expenseCount = merchant.getString("expense_count");
      }

      expense.amountFormatted = merchant.getString("amount_formatted");
      return expense;
   }

   @Override
   public ResponseHolder parse(JSONObject responseJSON) {
      ResponseHolder holder = (ResponseHolder) this.responseHolder;

      try {
         String code = responseJSON.getString("code");
         // Any code other than "0" skips building a report but still records the message and
         // numeric code.
         if (code.equals("0")) {
            ExpensesByMerchantReport report = new ExpensesByMerchantReport();
            ArrayList<MerchantExpense> expenses = new ArrayList();
            JSONArray expensesArray = responseJSON.getJSONArray("expenses");
            int i = 0;

            for(int total = expensesArray.length(); i < total; ++i) {
               MerchantExpense expense = parseMerchant(expensesArray.getJSONObject(i));
               expenses.add(expense);
            }

            report.merchants = expenses;
            JSONObject page_context = responseJSON.getJSONObject("page_context");
            String appliedFilter = page_context.getString("applied_filter");
            // A missing from_date becomes an empty string via optString, whereas to_date uses
            // getString, so a missing to_date throws and the holder ends with code 1.
            report.fromDate = page_context.optString("from_date");
            report.toDate = page_context.getString("to_date");
            report.hasMorePages = page_context.getBoolean("has_more_page");
            JSONObject sumColumns = page_context.getJSONObject("sum_columns");
            report.amountFormatted = sumColumns.getString("amount_formatted");
            if (sumColumns.has("expense_count")) {
               report.expenseCount = sumColumns.getString("expense_count");
            }

            holder.setExpensesByMerchantReport(report);
         }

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
