/*
 * Add-or-edit screen for an expense category that talks to ZExpenseService through one reused
 * service intent, choosing the operation with an "entity" code and routing results back into
 * onTaskResult. onCreate wires the views and the result receiver, then asks the service to load
 * the category and its policy values (entity 69) unless they were restored from saved state.
 * onTaskResult fills the form from the loaded pair and decides whether the policy inputs are
 * editable. The save action sends entity 68, and the menu sends 70, 73 or 74. Any matching result
 * key then closes the screen with RESULT_OK.
 */
package activities;

import activities.base.RootActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import api.parsers.ExpenseCategoryPair;

import app.common.DialogHelper;
import app.common.ExpenseUtil;

import com.zoho.expense.R;

import common.AppDelegate;

import model.settings.ExpenseCategory;

import org.json.JSONException;

import androidx.core.content.ContextCompat;

import service.ZExpenseService;

import util.DetachableResultReceiver;

public class AddCategory extends RootActivity {
    /**
     * Shared by every request this screen makes, so extras such as "entity_id" stay on it between
     * requests unless they are overwritten or removed, as the save action does in add mode.
     */
    public Intent serviceIntent;
    /**
     * Starts as an empty category so add mode has an object to read its id from and to fill on
     * save. In edit mode it is replaced first by the intent extra and then by the first half of
     * the loaded pair.
     */
    public ExpenseCategory category = new ExpenseCategory();
    /**
     * Policy values that apply to the category (the second half of the loaded pair). A non-null
     * value means loading already happened, and it is kept across recreation in
     * onSaveInstanceState.
     */
    public ExpenseCategory medit;
    /**
     * Kept so the delete confirmation listener can dismiss the dialog it was shown from.
     */
    public AlertDialog dialog;
    public CheckBox expenseAmountLimitSwitch;
    public CheckBox descMandatorySwitch;
    public CheckBox receiptRequiredLimitSwitch;
    public EditText expenseLimitAmount;
    public EditText receiptLimitAmount;
    public EditText ccode;
    public EditText categoryName;
    /**
     * Used both as the menu order for the added items and as an unused starting value in the save
     * action.
     */
    public static final int DEFAULT_ID = 0;
    public TextView expenseAmountCurrency, receiptAmountCurrency;
    public FrameLayout progressBarHolder;
    public ScrollView rootView;
    public LinearLayout receiptAmountLayout;
    public LinearLayout expenseAmountLayout;
    public SwitchCompat overridePoliciesSwitch;
    public RelativeLayout overridePoliciesLayout;
    /**
     * Runs from the delete confirmation dialog and sends the current category id with entity 70.
     * The matching result arrives as "category_deleted" in onTaskResult.
     */
    public final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
            AddCategory category = AddCategory.this;
            category.dialog.dismiss();
            category.serviceIntent.putExtra("entity_id", category.category.getCategory_id());
            category.serviceIntent.putExtra("entity", 70);
            category.startService(category.serviceIntent);
            category.showProgress(true);
        }
    };
    /**
     * Read from the "isAdd" extra with a default of false, so a launch without that extra is
     * treated as editing.
     */
    public boolean isAdd;

    /**
     * Only the three policy switches and the two amount fields change here. The name, code and
     * override switch stay as they are.
     */
    public final void setInputsEnabled(boolean enable) {
        receiptRequiredLimitSwitch.setEnabled(enable);
        expenseAmountLimitSwitch.setEnabled(enable);
        descMandatorySwitch.setEnabled(enable);
        expenseLimitAmount.setEnabled(enable);
        receiptLimitAmount.setEnabled(enable);
    }

    /**
     * Swaps the spinner and the form so that exactly one of them is visible. The boxed Boolean is
     * unboxed, so a null argument would throw.
     */
    public final void showProgress(Boolean showProgress) {
        progressBarHolder.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        rootView.setVisibility(showProgress ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onTaskResult(int taskId, Bundle resultData) {
        super.onTaskResult(taskId, resultData);
        // Results for any other task id are ignored. The keys below are checked one after another,
        // so one bundle may both refresh the form and finish the screen.
        if (taskId == 3) {
            showProgress(false);
            if (resultData.containsKey("category_medit_object")) {
                // The pair's first element is the category as stored and its second is the policy
                // values. Both are read even in add mode, where only the policies are used.
                ExpenseCategoryPair entity = (ExpenseCategoryPair) resultData.getSerializable("category_medit_object");
                medit = entity.second;
                // tempCategory is the same object as medit, so both names read the same flags.
                ExpenseCategory tempCategory = medit;
                if (!isAdd) {
                    // In add mode the locally created empty category is kept, so the save action
                    // builds a new category rather than copying the loaded one.
                    category = entity.first;
                }

                boolean isReceiptRequired = tempCategory.is_receipt_required();
                boolean isReceiptAmountRequired = medit.is_maximum_amount_required();
                boolean isDescriptionRequired = medit.is_description_required();

                // Hide override settings if company and category policies are null.
                if (!isReceiptRequired && !isReceiptAmountRequired && !isDescriptionRequired) {
                    overridePoliciesLayout.setVisibility(View.GONE);
                } else {
                    overridePoliciesLayout.setVisibility(View.VISIBLE);
                    // In add mode this reflects the default of the new empty category, because
                    // category was not replaced above.
                    overridePoliciesSwitch.setChecked(category.getCan_override_settings());
                }

                if (isAdd) {
                    // The inputs will set only if any company or category level policies are set
                    if (isReceiptRequired || isReceiptAmountRequired || isDescriptionRequired) {
                        receiptRequiredLimitSwitch.setChecked(isReceiptRequired);
                        expenseAmountLimitSwitch.setChecked(isReceiptAmountRequired);
                        descMandatorySwitch.setChecked(isDescriptionRequired);
                        expenseLimitAmount.setText(medit.getMaximum_allowed_amount());
                        receiptLimitAmount.setText(medit.getReceipt_required_amount());
                        setInputsEnabled(false);
                    }
                } else {
                    categoryName.setText(category.getCategory_name());
                    ccode.setText(category.getGl_code());

                    // The inputs will set only if override setting is enabled or no policies are set
                    if (category.getCan_override_settings() || !(isReceiptRequired || isReceiptAmountRequired || isDescriptionRequired)) {
                        receiptRequiredLimitSwitch.setChecked(category.is_receipt_required());
                        expenseAmountLimitSwitch.setChecked(category.is_maximum_amount_required());
                        descMandatorySwitch.setChecked(category.is_description_required());
                        expenseLimitAmount.setText(category.getMaximum_allowed_amount());
                        receiptLimitAmount.setText(category.getReceipt_required_amount());
                        setInputsEnabled(true);
                    } else {
                        // Company or category level policies are active and override settings disabled then display company or category level policies
                        receiptRequiredLimitSwitch.setChecked(isReceiptRequired);
                        expenseAmountLimitSwitch.setChecked(isReceiptAmountRequired);
                        descMandatorySwitch.setChecked(isDescriptionRequired);
                        expenseLimitAmount.setText(medit.getMaximum_allowed_amount());
                        receiptLimitAmount.setText(medit.getReceipt_required_amount());
                        setInputsEnabled(false);
                    }
                }
                // Rebuilds the menu because category may now be a different object, and its
                // getCan_show value picks the enable or disable item.
                invalidateOptionsMenu();
            }
            if (resultData.containsKey("category_added")) {
                Toast.makeText(this, resultData.getString("category_added"), Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the caller that the category changed. The same pattern follows
                // for the delete, disable and enable results.
                setResult(RESULT_OK);
                finish();
            }
            if (resultData.containsKey("category_deleted")) {
                setResult(RESULT_OK);
                Toast.makeText(this, resultData.getString("category_deleted"), Toast.LENGTH_SHORT).show();
                finish();
            }
            if (resultData.containsKey("category_disabled")) {
                Toast.makeText(this, resultData.getString("category_disabled"), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
            if (resultData.containsKey("category_enabled")) {
                Toast.makeText(this, resultData.getString("category_enabled"), Toast.LENGTH_SHORT).show();
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_category);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(rsrc.getString(R.string.zohoinvoice_android_expense_category_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The receiver is built on a main-thread Handler, pointed at this activity and put on the
        // service intent under the status receiver key. This is the path by which service results
        // reach this screen, so it must be set before any startService call.
        DetachableResultReceiver mReceiver = new DetachableResultReceiver(new Handler());
        mReceiver.receiver = this;
        serviceIntent = new Intent(this, ZExpenseService.class);
        serviceIntent.putExtra("com.zoho.expense.extra.STATUS_RECEIVER", mReceiver);
        Intent intent = getIntent();
        isAdd = intent.getBooleanExtra("isAdd", false);
        // All views are looked up before the listeners and tints below use them.
        expenseAmountLayout = findViewById(R.id.expense_amount_layout);
        receiptAmountLayout = findViewById(R.id.receipt_amount_layout);
        overridePoliciesLayout = findViewById(R.id.override_policies_layout);
        categoryName = findViewById(R.id.category_name);
        expenseLimitAmount = findViewById(R.id.expense_limit_amount);
        receiptLimitAmount = findViewById(R.id.receipt_limit_amount);
        ccode = findViewById(R.id.account_code);
        expenseAmountCurrency = findViewById(R.id.expense_amount_currency);
        receiptAmountCurrency = findViewById(R.id.receipt_amount_currency);
        expenseAmountLimitSwitch = findViewById(R.id.expense_amount_limit_switch);
        receiptRequiredLimitSwitch = findViewById(R.id.receipt_required_limit_switch);
        descMandatorySwitch = findViewById(R.id.desc_mandatory_switch);
        progressBarHolder = findViewById(R.id.progressbar);
        rootView = findViewById(R.id.root_view);
        overridePoliciesSwitch = findViewById(R.id.override_policies);

        // Set listener for the switch buttons of expense amount, receipt and override policies.
        expenseAmountLimitSwitch.setOnCheckedChangeListener(new ExpenseLimitSwitchListener(this));
        receiptRequiredLimitSwitch.setOnCheckedChangeListener(new ReceiptLimitSwitchListener(this));
        overridePoliciesSwitch.setOnCheckedChangeListener(new OverridePoliciesListener(this));

        // Get tint values from theme
        int themeColor = ExpenseUtil.getThemeColor(this);
        int colorWithAlpha = ExpenseUtil.getThemeColorWithAlpha(this, 0.40f);

        // Apply tint to spinner, toolbar and switches
        ExpenseUtil.setSpinnerTint(progressBarHolder.findViewById(R.id.loading_spinner), themeColor);
        ExpenseUtil.tintToolbarIcons((Toolbar) findViewById(R.id.toolbar), themeColor);
        receiptRequiredLimitSwitch.setButtonTintList(ExpenseUtil.createStatusColorStateList(themeColor, colorWithAlpha));
        expenseAmountLimitSwitch.setButtonTintList(ExpenseUtil.createStatusColorStateList(themeColor, colorWithAlpha));
        descMandatorySwitch.setButtonTintList(ExpenseUtil.createStatusColorStateList(themeColor, colorWithAlpha));
        overridePoliciesSwitch.setThumbTintList(ExpenseUtil.createStatusColorStateList(themeColor, ContextCompat.getColor(this, R.color.colorPrimaryWhite)));
        overridePoliciesSwitch.setTrackTintList(ExpenseUtil.createStatusColorStateList(colorWithAlpha, ContextCompat.getColor(this, R.color.semi_light_gray)));
        // Both amount fields are labelled with the app-wide currency code held by AppDelegate.
        expenseAmountCurrency.setText(AppDelegate.Companion.getInstance().currencyCode);
        receiptAmountCurrency.setText(AppDelegate.Companion.getInstance().currencyCode);

        // In edit mode the caller passes the category as a serializable extra, and its id is used
        // by the load request below.
        if (!isAdd) {
            getSupportActionBar().setTitle(R.string.ze_expcategory_edit);
            category = (ExpenseCategory) intent.getSerializableExtra("category_object");
        }
        if (savedInstanceState != null) {
            // Restoring medit lets the policy visibility and locked state be rebuilt without a new
            // load request.
            medit = (ExpenseCategory) savedInstanceState.getSerializable("category_medit_object");
            if (medit != null) {
                boolean hasPolicies = medit.is_receipt_required() || medit.is_maximum_amount_required() || medit.is_description_required();
                overridePoliciesLayout.setVisibility(hasPolicies ? View.VISIBLE : View.GONE);
                // A restored override switch that is on enables them again through its listener.
                setInputsEnabled(!hasPolicies);
            }
        }
        // Reached on first launch, or when the saved state held no medit. In add mode the id sent
        // is whatever the empty category returns.
        if (medit == null) {
            serviceIntent.putExtra("entity", 69);
            serviceIntent.putExtra("entity_id", category.getCategory_id());
            startService(serviceIntent);
            showProgress(true);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Cleared first because invalidateOptionsMenu calls this again after loading, and the
        // items would otherwise be added twice.
        menu.clear();
        if (null != category) {
            getMenuInflater().inflate(R.menu.save_menu_option, menu);
            // Order of checks: network first, then a non-empty name, then the policy inputs. Each
            // failure shows a message and sends nothing.
            ExpenseUtil.setupSaveMenuAction(this, menu, new Runnable() {
                @Override
                public final void run() {
                    int i = DEFAULT_ID;
                    AddCategory category = AddCategory.this;
                    category.getClass();
                    if (!ExpenseUtil.isNetworkConnected(category)) {
                        Toast.makeText(category, category.rsrc.getString(R.string.need_internet_perform_action), Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(category.categoryName.getText())) {
                        category.category.setCategory_name(category.categoryName.getText().toString());

                        // If company & category level expense policies are null then hide override policies from category object.
                        // Otherwise, override policies is set in the category object.
                        if (category.overridePoliciesLayout.getVisibility() == View.VISIBLE) {
                            category.category.setCan_override_settings(category.overridePoliciesSwitch.isChecked());
                        }
                        // Example: with the row hidden, or the switch on, override is forced to
                        // true and the limits come from the form. With the row shown and the
                        // switch off, the limit values already on category are left unchanged.
                        if (category.overridePoliciesLayout.getVisibility() == View.GONE || category.overridePoliciesSwitch.isChecked()) {

                            category.category.setCan_override_settings(true);

                            // If expense amount limit is checked, then set it with not null amount. Otherwise, don't set the amount.
                            if (category.expenseAmountLimitSwitch.isChecked()) {
                                category.category.set_maximum_amount_required(true);
                                // An empty maximum amount with the limit switched on sets an error
                                // on the field and aborts the save. By then the name, override
                                // flag and required flag have already been written to category.
                                if (TextUtils.isEmpty(category.expenseLimitAmount.getText())) {
                                    category.expenseLimitAmount.setError(category.rsrc.getString(R.string.ze_expcategory_error_amount));
                                    return;
                                }
                                category.category.setMaximum_allowed_amount(category.expenseLimitAmount.getText().toString());
                            } else {
                                category.category.set_maximum_amount_required(false);
                            }

                            // If receipt limit is checked, then set the entered amount or default amount 0. Otherwise, don't set the amount.
                            if (category.receiptRequiredLimitSwitch.isChecked()) {
                                category.category.set_receipt_required(true);
                                // An empty receipt amount is sent as "0" rather than blocking the
                                // save.
                                if (TextUtils.isEmpty(category.receiptLimitAmount.getText())) {
                                    category.category.setReceipt_required_amount("0");
                                } else {
                                    category.category.setReceipt_required_amount(category.receiptLimitAmount.getText().toString());
                                }
                            } else {
                                category.category.set_receipt_required(false);
                            }
                        }
                        // An empty code field leaves any existing code on category unchanged, so
                        // clearing the field does not clear the code.
                        if (!TextUtils.isEmpty(category.ccode.getText())) {
                            category.category.setGl_code(category.ccode.getText().toString());
                        }
                        // The description flag is copied from its switch in every case, even when
                        // the policy inputs were locked.
                        category.category.set_description_required(category.descMandatorySwitch.isChecked());

                        try {
                            // Entity 68 saves the category. Without "entity_id" it is treated as a
                            // new one. In edit mode the id is added, and in add mode any id left
                            // on the shared intent from the earlier load request is removed.
                            category.serviceIntent.putExtra("entity", 68);
                            category.serviceIntent.putExtra("json", category.category.constructJsonObject());
                            if (!category.isAdd) {
                                category.serviceIntent.putExtra("entity_id", category.category.getCategory_id());
                            } else {
                                category.serviceIntent.removeExtra("entity_id");
                            }
                            // Progress is shown only after the request is sent. If
                            // constructJsonObject throws, nothing is sent and the form stays
                            // visible.
                            category.startService(category.serviceIntent);
                            category.showProgress(true);
                        } catch (JSONException e) {
                        }
                    } else {
                        category.categoryName.setError(category.rsrc.getString(R.string.ze_expcategory_error_name));
                    }
                }
            });
            // Edit mode adds delete (item 2) and then either disable (item 3) or enable (item 4),
            // chosen by the category's getCan_show value.
            if (!isAdd) {
                MenuItem menuItem = menu.add(0, 2, DEFAULT_ID, this.getString(R.string.ze_common_delete));
                menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);

                if (category.getCan_show()) {
                    MenuItem menuItem1 = menu.add(0, 3, DEFAULT_ID, this.getString(R.string.ze_common_disable));
                    menuItem1.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                } else {
                    MenuItem menuItem1 = menu.add(0, 4, DEFAULT_ID, this.getString(R.string.ze_common_enable));
                    menuItem1.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The keyboard is hidden for every item, and super is still called after each branch.
        hideKeyboard();
        int itemId = item.getItemId();
        if (itemId != 2) {
            if (itemId != 3) {
                if (itemId != 4) {
                    if (itemId == android.R.id.home) {
                        finish();
                    }
                } else {
                    // Enable and disable send the current category id with entity 74 or 73. Their
                    // results arrive as "category_enabled" or "category_disabled".
                    serviceIntent.putExtra("entity", 74);
                    serviceIntent.putExtra("entity_id", category.getCategory_id());
                    AddCategory.this.startService(serviceIntent);
                    showProgress(true);
                }
            } else {
                serviceIntent.putExtra("entity", 73);
                serviceIntent.putExtra("entity_id", category.getCategory_id());
                startService(serviceIntent);
                showProgress(true);
            }
        } else {
            DialogHelper dialogHelper = DialogHelper.instance;
            // The category list title is formatted into the delete dialog's title string.
            Object[] objArr = {this.rsrc.getString(R.string.zohoinvoice_android_expense_category_list_title)};
            AlertDialog showDeleteDialog = dialogHelper.showDeleteDialog(this, this.rsrc.getString(R.string.zohoexpense_android_common_delete, objArr), rsrc.getString(R.string.ze_expcategories_deletemsg), deleteClickListener);
            dialog = showDeleteDialog;
            // Delete only asks for confirmation here. The request is sent from
            // deleteClickListener.
            showDeleteDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        // Only medit is saved. The category comes again from the intent in edit mode, and from a
        // new empty object in add mode.
        savedInstanceState.putSerializable("category_medit_object", medit);
        super.onSaveInstanceState(savedInstanceState);
    }
}
