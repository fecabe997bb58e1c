/*
 * Runnable whose work is chosen by the type given at construction. Type 0 runs the save step of
 * the line-item screen. When the item form is visible, it checks each field and copies it onto the
 * presenter's line item, marking bad fields with errors. Only if the blocking checks pass and any
 * custom fields are valid does it return the item and its index as an OK result and finish. Any
 * other type finishes setting up the user creation screen's autocomplete sheet, wiring its add-new
 * view and setting the search hint.
 */
package app.purchaserequest.listeners;

import activities.base.RootActivity;
import activities.purchaserequest.AddPRLineItemActivity;
import activities.user.CreateUserActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import validation.EmptyTextChecker;

import app.autocomplete3.AutocompleteFragment;
import binding.PurchaseLineItemBinding;
import app.common.ExpenseUtil;
import kotlin.jvm.internal.Intrinsics;
import app.travel.settings.ClickHandler;
import app.ui3.CustomFieldViewBuilder;
import text.StringUtils2;
import com.zoho.expense.R;
import com.zoho.finance.model.customfields.CustomField;

import java.math.BigDecimal;
import java.util.ArrayList;

import model.purchaserequest.PurchaseRequestLineItem;

import views.textViewUtils.RobotoRegularEditText;

public final class PurchaseRunnable implements Runnable {
    /**
     * 0 selects the line-item save; every other value selects the user-screen setup.
     */
    public final int type;
    /**
     * Cast to AddPRLineItemActivity or CreateUserActivity according to type, so the two must match
     * or the cast throws ClassCastException.
     */
    public final RootActivity activity;

    public PurchaseRunnable(RootActivity rootActivity, int i) {
        this.type = i;
        this.activity = rootActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RootActivity rootActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = AddPRLineItemActivity.DEFAULT_REQUEST_CODE;
                AddPRLineItemActivity this$0 = (AddPRLineItemActivity) rootActivity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                // mBinding is read again and null-checked before each use below; an unset binding
                // throws instead of returning.
                PurchaseLineItemBinding purchaseLineItemBinding = this$0.mBinding;
                if (purchaseLineItemBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // Only set once the visible form has passed all checks
                boolean canFinish = false;
                // 0 is View.VISIBLE. When the form is hidden or gone, canFinish stays false and
                // the method returns without saving, setting a result or finishing.
                if (purchaseLineItemBinding.itemContainer.getVisibility() == 0) {
                    // Starts true and is cleared only by the name, category and amount checks. The
                    // enabled-field checks below mark their fields but leave it unchanged.
                    boolean isValidationSuccess = true;

                    PurchaseLineItemBinding purchaseLineItemBinding2 = this$0.mBinding;
                    if (purchaseLineItemBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // A name that is empty after trimming shows a short toast (duration 0 is
                    // LENGTH_SHORT) rather than a field error, and focus is not moved.
                    if (TextUtils.isEmpty(StringUtils2.trim(purchaseLineItemBinding2.nameLayout.input.getText().toString()).toString())) {
                        Toast.makeText(this$0, this$0.getResources().getString(R.string.ze_valid_item_error), 0).show();
                        isValidationSuccess = false;
                    }

                    PurchaseLineItemBinding purchaseLineItemBinding3 = this$0.mBinding;
                    if (purchaseLineItemBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The category is judged by the text shown in the field, which the selection
                    // sheet fills from the chosen category's name.
                    if (TextUtils.isEmpty(StringUtils2.trim(purchaseLineItemBinding3.categoryLayout.categoryText.getText().toString()).toString())) {
                        PurchaseLineItemBinding purchaseLineItemBinding4 = this$0.mBinding;
                        if (purchaseLineItemBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        purchaseLineItemBinding4.categoryLayout.categoryText.setError(this$0.getResources().getString(R.string.zohoinvoice_android_expense_errormsg_category));
                        PurchaseLineItemBinding purchaseLineItemBinding5 = this$0.mBinding;
                        if (purchaseLineItemBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Each failing check that requests focus takes it from the one before, so
                        // the last such field ends up focused. For example, a missing category
                        // together with an invalid amount leaves focus on the amount field.
                        purchaseLineItemBinding5.categoryLayout.categoryText.requestFocusFromTouch();
                        isValidationSuccess = false;
                    }
                    // Checked only when the presenter reports the field enabled. An empty customer
                    // ID sets an error and takes focus but leaves isValidationSuccess true, so the
                    // item can still be returned.
                    if (this$0.getPresenter().isFieldEnabled("customer")) {
                        PurchaseRequestLineItem lineItem = this$0.getPresenter().lineItem;
                        if (TextUtils.isEmpty(lineItem != null ? lineItem.getCustomerId() : null)) {
                            PurchaseLineItemBinding purchaseLineItemBinding4 = this$0.mBinding;
                            if (purchaseLineItemBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseLineItemBinding4.customerLayout.input.setError(this$0.getResources().getString(R.string.ze_expense_error_customer));
                            PurchaseLineItemBinding purchaseLineItemBinding5 = this$0.mBinding;
                            if (purchaseLineItemBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseLineItemBinding5.customerLayout.input.requestFocusFromTouch();
                        }
                    }
                    // Same rule for the project ID: it sets an error and takes focus, with no
                    // effect on whether the item is returned.
                    if (this$0.getPresenter().isFieldEnabled("project")) {
                        PurchaseRequestLineItem lineItem = this$0.getPresenter().lineItem;
                        if (TextUtils.isEmpty(lineItem != null ? lineItem.getProjectId() : null)) {
                            PurchaseLineItemBinding purchaseLineItemBinding4 = this$0.mBinding;
                            if (purchaseLineItemBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseLineItemBinding4.projectLayout.input.setError(this$0.getResources().getString(R.string.ze_expense_error_project));
                            PurchaseLineItemBinding purchaseLineItemBinding5 = this$0.mBinding;
                            if (purchaseLineItemBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseLineItemBinding5.projectLayout.input.requestFocusFromTouch();
                        }
                    }
                    // Same rule for the tax ID.
                    if (this$0.getPresenter().isFieldEnabled("tax")) {
                        PurchaseRequestLineItem lineItem = this$0.getPresenter().lineItem;
                        if (TextUtils.isEmpty(lineItem != null ? lineItem.getTaxId() : null)) {
                            PurchaseLineItemBinding purchaseLineItemBinding4 = this$0.mBinding;
                            if (purchaseLineItemBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseLineItemBinding4.taxLayout.input.setError(this$0.getResources().getString(R.string.ze_expense_error_tax));
                            PurchaseLineItemBinding purchaseLineItemBinding5 = this$0.mBinding;
                            if (purchaseLineItemBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseLineItemBinding5.taxLayout.input.requestFocusFromTouch();
                        }
                    }
                    // An empty vendor ID only shows an error; focus is not moved.
                    if (this$0.getPresenter().isFieldEnabled("vendor")) {
                        PurchaseRequestLineItem lineItem = this$0.getPresenter().lineItem;
                        if (TextUtils.isEmpty(lineItem != null ? lineItem.getVendorId() : null)) {
                            PurchaseLineItemBinding purchaseLineItemBinding4 = this$0.mBinding;
                            if (purchaseLineItemBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseLineItemBinding4.vendorLayout.input.setError(this$0.getResources().getString(R.string.ze_vendor_error));
                        }
                    }
                    // Reads the description already stored on the line item; the field's current
                    // text is copied onto the line item only further down, after this check.
                    if (this$0.getPresenter().isFieldEnabled("description")) {
                        PurchaseRequestLineItem lineItem = this$0.getPresenter().lineItem;
                        if (TextUtils.isEmpty(lineItem != null ? lineItem.getDescription() : null)) {
                            PurchaseLineItemBinding purchaseLineItemBinding4 = this$0.mBinding;
                            if (purchaseLineItemBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseLineItemBinding4.descriptionLayout.input.setError(this$0.getResources().getString(R.string.ze_expense_error_desc));
                        }
                    }

                    PurchaseLineItemBinding purchaseLineItemBinding4 = this$0.mBinding;
                    if (purchaseLineItemBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // An empty amount is accepted and stored as a price of zero, with no error.
                    if (EmptyTextChecker.isEmpty(purchaseLineItemBinding4.amountLayout.input)) {
                        // With no line item nothing is stored, but the save still proceeds.
                        PurchaseRequestLineItem purchaseRequestLineItem = this$0.getPresenter().lineItem;
                        if (purchaseRequestLineItem != null) {
                            BigDecimal ZERO = BigDecimal.valueOf(0L);
                            Intrinsics.checkNotNullExpressionValue(ZERO, "valueOf(...)");
                            purchaseRequestLineItem.setPrice(ZERO);
                        }
                    } else {

                        PurchaseLineItemBinding purchaseLineItemBinding5 = this$0.mBinding;
                        if (purchaseLineItemBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // When the check passes, the trimmed text becomes the price through new
                        // BigDecimal, which keeps the written scale: 12.50 gives a price of 12.50
                        // with scale 2.
                        if (ExpenseUtil.isValidAmount(purchaseLineItemBinding5.amountLayout.input.getText().toString(), false)) {

                            PurchaseRequestLineItem purchaseRequestLineItem2 = this$0.getPresenter().lineItem;
                            if (purchaseRequestLineItem2 != null) {
                                PurchaseLineItemBinding purchaseLineItemBinding6 = this$0.mBinding;
                                if (purchaseLineItemBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                BigDecimal bigDecimal = new BigDecimal(StringUtils2.trim(purchaseLineItemBinding6.amountLayout.input.getText().toString()).toString());
                                purchaseRequestLineItem2.setPrice(bigDecimal);
                            }
                        } else {

                            // This is the only amount case that blocks the save: it sets an error,
                            // takes focus and clears isValidationSuccess.
                            PurchaseLineItemBinding purchaseLineItemBinding6 = this$0.mBinding;
                            if (purchaseLineItemBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseLineItemBinding6.amountLayout.input.setError(this$0.getResources().getString(R.string.zohoinvoice_android_expense_errormsg_amount));
                            PurchaseLineItemBinding purchaseLineItemBinding7 = this$0.mBinding;
                            if (purchaseLineItemBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseLineItemBinding7.amountLayout.input.requestFocusFromTouch();
                            isValidationSuccess = false;
                        }
                    }

                    PurchaseLineItemBinding purchaseLineItemBinding5 = this$0.mBinding;
                    if (purchaseLineItemBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // A quantity that passes is parsed from the trimmed text with
                    // Double.parseDouble, so 2.5 gives 2.5.
                    if (ExpenseUtil.isValidAmount(((RobotoRegularEditText) purchaseLineItemBinding5.quantityLayout.editText).getText().toString(), true)) {

                        PurchaseRequestLineItem purchaseRequestLineItem3 = this$0.getPresenter().lineItem;
                        if (purchaseRequestLineItem3 != null) {
                            PurchaseLineItemBinding purchaseLineItemBinding6 = this$0.mBinding;
                            if (purchaseLineItemBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            purchaseRequestLineItem3.setQuantity(Double.parseDouble(StringUtils2.trim(((RobotoRegularEditText) purchaseLineItemBinding6.quantityLayout.editText).getText().toString()).toString()));
                        }
                    } else {

                        PurchaseLineItemBinding purchaseLineItemBinding6 = this$0.mBinding;
                        if (purchaseLineItemBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ((RobotoRegularEditText) purchaseLineItemBinding6.quantityLayout.editText).setText("1");
                        PurchaseRequestLineItem purchaseRequestLineItem4 = this$0.getPresenter().lineItem;
                        if (purchaseRequestLineItem4 != null) {
                            purchaseRequestLineItem4.setQuantity(1.0d);
                        }
                    }

                    // Runs only when no blocking check failed, so the price it sees came from a
                    // passing or empty amount.
                    if (isValidationSuccess) {
                        this$0.updateItemTotal();
                    }

                    PurchaseRequestLineItem purchaseRequestLineItem5 = this$0.getPresenter().lineItem;
                    if (purchaseRequestLineItem5 != null) {
                        PurchaseLineItemBinding purchaseLineItemBinding7 = this$0.mBinding;
                        if (purchaseLineItemBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        // Stored regardless of the outcome of the checks.
                        purchaseRequestLineItem5.setDescription(purchaseLineItemBinding7.descriptionLayout.input.getText().toString());
                    }

                    ArrayList<CustomField> arrayList2 = this$0.getPresenter().customFields;
                    // With custom fields present, the item can finish only if the helper exists
                    // and reports them valid. A null helper or invalid fields keep canFinish false
                    // even when every other check passed.
                    if ((arrayList2 != null ? arrayList2.size() : 0) > 0) {
                        CustomFieldViewBuilder customFieldViewBuilder = this$0.customFieldsHelper;
                        if (customFieldViewBuilder != null && customFieldViewBuilder.isValid()) {
                            PurchaseRequestLineItem purchaseRequestLineItem6 = this$0.getPresenter().lineItem;
                            if (purchaseRequestLineItem6 != null) {
                                CustomFieldViewBuilder customFieldViewBuilder2 = this$0.customFieldsHelper;
                                // Custom field values are copied onto the line item only after
                                // they pass their own validation.
                                purchaseRequestLineItem6.setItemCustomFields(customFieldViewBuilder2 != null ? customFieldViewBuilder2.getCustomFields() : null);
                            }
                            canFinish = isValidationSuccess;
                        }
                    } else {
                        // Without custom fields, the outcome of the earlier checks alone decides.
                        canFinish = isValidationSuccess;
                    }
                }

                // canFinish is true only when the form was visible, isValidationSuccess held and
                // any custom fields were valid; otherwise the screen stays open with its errors
                // showing.
                if (canFinish) {
                    Intent intent = new Intent();
                    // The edited item is returned under line_items and its position under index;
                    // -1 is Activity.RESULT_OK.
                    intent.putExtra("line_items", this$0.getPresenter().lineItem);
                    intent.putExtra("index", this$0.getPresenter().getItemIndex());
                    this$0.setResult(-1, intent);
                    this$0.finish();
                    return;
                }

                return;
            default:
                int i2 = CreateUserActivity.REQUEST_CODE;
                CreateUserActivity this$02 = (CreateUserActivity) rootActivity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                AutocompleteFragment autocompleteFragment = this$02.autocompleteFragment;
                if (autocompleteFragment != null) {
                    // Runs on the user creation screen, and each step is skipped when the
                    // autocomplete fragment is null. The add-new view gets a ClickHandler of type
                    // 8 bound to the activity.
                    autocompleteFragment.getAddNewDataView().setOnClickListener(new ClickHandler(8, this$02));
                }
                AutocompleteFragment autocompleteFragment2 = this$02.autocompleteFragment;
                if (autocompleteFragment2 != null) {
                    // Sets the search field hint from the department prompt string.
                    autocompleteFragment2.getSearchEditText().setHint(this$02.getResources().getString(R.string.ze_users_type_or_select_department));
                    return;
                }
                return;
        }
    }
}
