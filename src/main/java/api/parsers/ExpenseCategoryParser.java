/*
 * Parses an expense-category page into a list of ExpenseCategory objects, plus paging data when
 * present, on a ResponseHolder. Only a "0" code builds the list. The message and numeric code are
 * then recorded, and JSON or number errors give code 1 with the exception text. One missing
 * required field in any entry discards the whole list, because the list is stored only after the
 * loop.
 */
package api.parsers;

import java.util.ArrayList;

import model.common.PageContext;
import model.settings.ExpenseCategory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import response.ResponseHolder;

import parser.ResponseParser;

public final class ExpenseCategoryParser implements ResponseParser {
	public final ResponseHolder holder;

	public ExpenseCategoryParser() {
		holder = new ResponseHolder();
	}

	@Override
	public final ResponseHolder parse(JSONObject jsonObject) {
		try {
			String code = jsonObject.getString("code");
			if (code.equals("0")) {
				// Paging is optional, and per_page and has_more_page are kept as strings.
				if (jsonObject.has("page_context")) {
					JSONObject jsonObjectPageContext = jsonObject.getJSONObject("page_context");
					PageContext pageContext = new PageContext();
					pageContext.setPage(jsonObjectPageContext.getInt("page"));
					pageContext.setPer_page(jsonObjectPageContext.getString("per_page"));
					pageContext.setHas_more_page(jsonObjectPageContext.getString("has_more_page"));
					holder.setPageContext(pageContext);
				}
				// Once the code is "0", the category array under expense_accounts is required, and
				// its absence fails the response.
				JSONArray jsonArray = jsonObject.getJSONArray("expense_accounts");
				ArrayList<ExpenseCategory> expenseCategoryArrayList = new ArrayList<>();
				for (int i = 0, len = jsonArray.length(); i < len; i++) {
					ExpenseCategory expenseCategory = new ExpenseCategory();
					JSONObject categoryObject = jsonArray.getJSONObject(i);
					// The getString and getBoolean keys are required. The optString and optBoolean
					// keys default to an empty string and false.
					expenseCategory.setCategory_id(categoryObject.getString("category_id"));
					expenseCategory.setCategory_name(categoryObject.getString("category_name"));
					expenseCategory.setCategory_name_with_account_code(categoryObject.optString("category_name_with_gl_code"));
					expenseCategory.setGl_code(categoryObject.getString("gl_code"));
					expenseCategory.set_mileage(categoryObject.getBoolean("is_mileage"));
					expenseCategory.setCategory_icon(categoryObject.getString("category_icon"));
					expenseCategory.set_custom(categoryObject.getBoolean("is_custom"));
					expenseCategory.setCan_override_settings(categoryObject.getBoolean("can_override_settings"));
					expenseCategory.set_description_required(categoryObject.getBoolean("is_description_required"));
					expenseCategory.set_maximum_amount_required(categoryObject.getBoolean("is_maximum_amount_required"));
					expenseCategory.set_receipt_required(categoryObject.getBoolean("is_receipt_required"));
					expenseCategory.setReceipt_required_amount(categoryObject.getString("receipt_required_amount"));
					expenseCategory.setReceipt_required_amount_formatted(categoryObject.getString("receipt_required_amount_formatted"));
					expenseCategory.setMaximum_allowed_amount(categoryObject.getString("maximum_allowed_amount"));
					expenseCategory.setMaximum_allowed_amount_formatted(categoryObject.getString("maximum_allowed_amount_formatted"));
					expenseCategory.setCan_show(categoryObject.getBoolean("can_show"));
					expenseCategory.setParent_account_id(categoryObject.getString("parent_account_id"));
					expenseCategory.setPage_layout_id(categoryObject.optString("page_layout_id"));
					expenseCategory.set_disabled_master(categoryObject.optBoolean("is_disabled_master"));
					expenseCategory.set_attendee_enabled(categoryObject.optBoolean("is_attendee_enabled"));

					// depth must be present but may be an empty string, which means 0. Otherwise
					// getInt parses it, so "2" becomes 2, and a non-numeric value throws.
					if (!categoryObject.getString("depth").equals("")) {
						expenseCategory.setDepth(categoryObject.getInt("depth"));
					} else {
						expenseCategory.setDepth(0);
					}
					// is_child_present follows the same rule: an empty string means false, and any
					// other value must parse as a boolean.
					if (!categoryObject.getString("is_child_present").equals(""))
						expenseCategory.set_child_present(categoryObject.getBoolean("is_child_present"));
					else
						expenseCategory.set_child_present(false);
					expenseCategoryArrayList.add(expenseCategory);
				}
				// The list is stored only after every entry has parsed, so this call never stores
				// a partial list.
				holder.setExpenseCategoryArrayList(expenseCategoryArrayList);
			}
			String message = jsonObject.getString("message");
			int result = Integer.parseInt(jsonObject.getString("code"));
			holder.setMessage(message);
			holder.setCode(result);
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
