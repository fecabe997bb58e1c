/*
 * Acts as a Picasso image-load callback that switches the navigation drawer header between the
 * profile picture and a placeholder. It also acts as a response parser that fills a ResponseHolder
 * from an expense-category JSON reply. The role in use decides what target must hold: the main
 * activity for onSuccess and onError, or a ResponseHolder for parse. The no-argument constructor
 * leaves target null, so target has to be assigned before either role is used.
 */
package app.camera;

import android.widget.ImageView;

import com.zoho.expense.R;

import api.parsers.ExpenseCategoryPair;
import app.binding.DrawerBinding;
import main.MainNavigationActivity;
import model.settings.ExpenseCategory;
import parser.ResponseParser;
import com.squareup.picasso.Callback;
import org.json.JSONException;
import org.json.JSONObject;
import response.ResponseHolder;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serving several callbacks; target's type depends on which one is used: the main
 * activity, or a ResponseHolder.
 */
public final class ExpenseCategoryCallback implements ResponseParser, Callback {
    /**
     * Not final, so target can be assigned or replaced after construction.
     */
    public Object target;

    @Override // com.squareup.picasso.Callback
    public final void onError(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "exception");
        // After a failed load, the profile picture is hidden (8 is View.GONE) and the placeholder
        // is shown (0 is View.VISIBLE). Each view is skipped if the header does not contain it.
        MainNavigationActivity mainNavigationActivity = (MainNavigationActivity) this.target;
        DrawerBinding drawerBinding = mainNavigationActivity.binding;
        // A null binding ends in UninitializedPropertyAccessException naming mBinding, thrown by
        // either check, rather than a NullPointerException.
        if (drawerBinding != null) {
            ImageView imageView = (ImageView) drawerBinding.navigationView.getHeaderView(0).findViewById(R.id.profile_pic);
            if (imageView != null) {
                imageView.setVisibility(8);
            }
            DrawerBinding drawerBinding2 = mainNavigationActivity.binding;
            if (drawerBinding2 != null) {
                ImageView imageView2 = (ImageView) drawerBinding2.navigationView.getHeaderView(0).findViewById(R.id.placeholder_image);
                if (imageView2 != null) {
                    imageView2.setVisibility(0);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override // parser.ResponseParser
    public ResponseHolder parse(JSONObject jSONObject) {
        // Delegates to c, so the same parsing can also be called directly.
        return c(jSONObject);
    }

    public final ResponseHolder c(JSONObject jSONObject) {
        ResponseHolder responseHolder = (ResponseHolder) this.target;
        try {
            // Only code "0" builds category data. Any other code skips to the message and code
            // copy below and leaves the edit-page pair unset.
            if (jSONObject.getString("code").equals("0")) {
                ExpenseCategoryPair expenseCategoryPair = new ExpenseCategoryPair();
                ExpenseCategory expenseCategory = new ExpenseCategory();
                // With code "0" the preference block and all five of its keys are required. A
                // missing key or wrong type throws JSONException, which ends in code 1.
                JSONObject jSONObject2 = jSONObject.getJSONObject("expense_category_preferences");
                expenseCategory.set_receipt_required(jSONObject2.getBoolean("is_receipt_required"));
                expenseCategory.setReceipt_required_amount(jSONObject2.getString("receipt_required_amount"));
                expenseCategory.set_maximum_amount_required(jSONObject2.getBoolean("is_maximum_amount_required"));
                expenseCategory.setMaximum_allowed_amount(jSONObject2.getString("maximum_allowed_amount"));
                expenseCategory.set_description_required(jSONObject2.getBoolean("is_description_required"));
                expenseCategoryPair.second = expenseCategory;
                // is_edit must be present. When it is true, the existing category is parsed into
                // first, and page_layout_id is read with optString so a missing value does not
                // throw.
                if (jSONObject.getBoolean("is_edit")) {
                    ExpenseCategory expenseCategory2 = new ExpenseCategory();
                    JSONObject jSONObject3 = jSONObject.getJSONObject("expense_category");
                    expenseCategory2.setCategory_id(jSONObject3.getString("category_id"));
                    expenseCategory2.setCategory_name(jSONObject3.getString("category_name"));
                    expenseCategory2.setGl_code(jSONObject3.getString("gl_code"));
                    expenseCategory2.setCategory_icon(jSONObject3.getString("category_icon"));
                    expenseCategory2.setCan_override_settings(jSONObject3.getBoolean("can_override_settings"));
                    expenseCategory2.set_receipt_required(jSONObject3.getBoolean("is_receipt_required"));
                    expenseCategory2.setReceipt_required_amount(jSONObject3.getString("receipt_required_amount"));
                    expenseCategory2.setReceipt_required_amount_formatted(jSONObject3.getString("receipt_required_amount_formatted"));
                    expenseCategory2.set_maximum_amount_required(jSONObject3.getBoolean("is_maximum_amount_required"));
                    expenseCategory2.setMaximum_allowed_amount(jSONObject3.getString("maximum_allowed_amount"));
                    expenseCategory2.setMaximum_allowed_amount_formatted(jSONObject3.getString("maximum_allowed_amount_formatted"));
                    expenseCategory2.set_description_required(jSONObject3.getBoolean("is_description_required"));
                    expenseCategory2.setCan_show(jSONObject3.getBoolean("can_show"));
                    expenseCategory2.setPage_layout_id(jSONObject3.optString("page_layout_id"));
                    expenseCategoryPair.first = expenseCategory2;
                }
                responseHolder.setExpenseCategoryMEditpage(expenseCategoryPair);
            }
            // Message and code are copied for every reply. For example, {"code":"4","message":"x"}
            // sets code 4 and message x with no category data. A JSON error here happens after
            // setExpenseCategoryMEditpage, so the parsed pair stays in the holder alongside code
            // 1.
            String string = jSONObject.getString("message");
            // A non-numeric code such as "abc" throws NumberFormatException, which is reported as
            // code 1 with the exception's message.
            int parseInt = Integer.parseInt(jSONObject.getString("code"));
            ((ResponseHolder) this.target).setMessage(string);
            ((ResponseHolder) this.target).setCode(parseInt);
        } catch (NumberFormatException e) {
            ((ResponseHolder) this.target).setMessage(e.getMessage());
            ((ResponseHolder) this.target).setCode(1);
        } catch (JSONException e) {
            ((ResponseHolder) this.target).setMessage(e.getMessage());
            ((ResponseHolder) this.target).setCode(1);
        }
        // Returns target itself, captured at entry, now filled in.
        return responseHolder;
    }

    @Override // com.squareup.picasso.Callback
    public final void onSuccess() {
        // Mirror of onError: after a successful load, the profile picture is shown (0) and the
        // placeholder hidden (8).
        MainNavigationActivity mainNavigationActivity = (MainNavigationActivity) this.target;
        DrawerBinding drawerBinding = mainNavigationActivity.binding;
        if (drawerBinding != null) {
            ImageView imageView = (ImageView) drawerBinding.navigationView.getHeaderView(0).findViewById(R.id.profile_pic);
            if (imageView != null) {
                imageView.setVisibility(0);
            }
            DrawerBinding drawerBinding2 = mainNavigationActivity.binding;
            if (drawerBinding2 != null) {
                ImageView imageView2 = (ImageView) drawerBinding2.navigationView.getHeaderView(0).findViewById(R.id.placeholder_image);
                if (imageView2 != null) {
                    imageView2.setVisibility(8);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    public ExpenseCategoryCallback() {
    }

    /**
     * The runtime type of obj must match the role this instance will play, and nothing is checked
     * here.
     */
    public ExpenseCategoryCallback(Object obj) {
        this.target = obj;
    }
}
