/*
 * Dispatches a click to one of four behaviours chosen by the action number, with the target cast
 * to the host and extra cast to the payload that the branch expects. Action 0 sends a consent
 * request and switches the consent dialog to its loading state; 1 sets up the expense screen's
 * bottom sheet and opens an autocomplete picker for a custom field; 2 opens a bottom sheet with a
 * list taken from extra; every other number hands extra, an expense line, to the select fragment's
 * selection listener. Mismatched target or extra types throw ClassCastException on click.
 */
package app.listeners2;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.record.RecordExpense;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import api.ApiController;
import app.binding.SelectionBottomSheetBinding;
import app.binding.VeryfiDialogBinding;
import app.listeners.ViewUtils;
import app.network2.RequestSender;
import clientapi.expenses.ExpenseLine;
import com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj;
import com.zoho.finance.model.customfields.CustomField;
import autocomplete.ExpenseSelectFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import settings.ConsentSettingsFragment;

/**
 * 通用点击监听器。
 * 封装了不同界面的点击行为分发。
 * 通过参数 action 确定具体的点击处理逻辑。
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object extra; // 附加载荷，不同 action 对应不同含义
    public final Object target; // 宿主引用，确定处理方法来源
    public final int action;

    /**
     * @param action 动作编号，决定处理逻辑
     * @param target 宿主对象，确定处理方法来源
     * @param extra  附加载荷，不同 action 对应不同含义
     */
    public DispatchClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Veryfi 授权确认
                final ConsentSettingsFragment consentFragment = (ConsentSettingsFragment) target;
                final VeryfiDialogBinding veryfiBinding = (VeryfiDialogBinding) extra;
                ApiController apiController = null;
                Context activity = consentFragment.getActivity();
                Context applicationContext;
                // The controller is built from the application context only while the fragment has
                // an activity; when it is detached, apiController stays null and requireNonNull
                // throws NullPointerException before any request is sent.
                if (activity != null && (applicationContext = activity.getApplicationContext()) != null) {
                    apiController = new ApiController(applicationContext, consentFragment);
                }
                Objects.requireNonNull(apiController);
                // 最后一个参数是未传入参数的默认值掩码
                RequestSender.RequestDefaults.submitCreateWithDefaults(apiController, 211, null, "&is_consent_acquired=true", "FOREGROUND_REQUEST", null, null, null, null, 498);

                // After submitting, the dialog shows its loading layout while the actions and
                // message layouts are hidden.
                veryfiBinding.loadingLayout.setVisibility(View.VISIBLE);
                veryfiBinding.actionsLayout.setVisibility(View.GONE);
                veryfiBinding.messageLayout.setVisibility(View.GONE);
                break;

            case 1:
                // 打开自定义字段的下拉选项弹窗
                BaseRecordExpense expenseActivity = (BaseRecordExpense) target;
                final CustomField data = (CustomField) extra;

                // Set before the sheet is prepared and read back below as the mode passed to
                // showAutocompleteFragment.
                expenseActivity.adapterMode = 1033;

                // The binding is fetched again before each change, and each change is skipped when
                // it returns null, so a missing sheet turns these steps into no-ops rather than
                // failures.
                SelectionBottomSheetBinding binding = expenseActivity.getBottomSheetBinding();
                if (binding != null) {
                    binding.attendeeTabLayout.setVisibility(View.GONE);
                }

                binding = expenseActivity.getBottomSheetBinding();
                if (binding != null && binding.root != null) {
                    // Makes the sheet fill its parent's height.
                    ViewGroup.LayoutParams lp = binding.root.getLayoutParams();
                    if (lp != null) {
                        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                }

                binding = expenseActivity.getBottomSheetBinding();
                if (binding != null) {
                    binding.selectionBottomSheetTitle.setText(data.getLabel());
                }

                binding = expenseActivity.getBottomSheetBinding();
                if (binding != null) {
                    binding.autocompleteFrameLayout.setVisibility(View.VISIBLE);
                }

                // Hides the plain list and turns off its nested scrolling; the add button, search
                // bar and location details below are hidden too.
                binding = expenseActivity.getBottomSheetBinding();
                if (binding != null) {
                    binding.bottomSheetListView.setVisibility(View.GONE);
                }

                binding = expenseActivity.getBottomSheetBinding();
                if (binding != null) {
                    binding.bottomSheetListView.setNestedScrollingEnabled(false);
                }

                binding = expenseActivity.getBottomSheetBinding();
                if (binding != null) {
                    binding.addNewDataButton.setVisibility(View.GONE);
                }

                binding = expenseActivity.getBottomSheetBinding();
                if (binding != null) {
                    binding.searchLayout.setVisibility(View.GONE);
                }

                binding = expenseActivity.getBottomSheetBinding();
                if (binding != null) {
                    binding.locationDetails.detailsLayout.setVisibility(View.GONE);
                }

                com.zoho.finance.autocomplete.model.DefaultAutoCompleteObj defaultText = new DefaultAutoCompleteObj();
                String id = data.getValue();
                if (id == null) {
                    id = "";
                }
                defaultText.setId(id);
                String text = data.getValue_formatted();
                if (text == null) {
                    text = "";
                }
                defaultText.setText(text);

                HashMap defaultFilterMap = new HashMap<>();
                ArrayList<DefaultAutoCompleteObj> defaultFilterList = new ArrayList<>();
                // Each multi-select value becomes an entry whose id and text are the same string,
                // so values A and B give two entries; a null list still stores an empty list under
                // the key.
                ArrayList<String> msValues = data.getMs_value();
                if (msValues == null) {
                    msValues = new ArrayList<>();
                }
                Iterator<String> msIt = msValues.iterator();
                while (msIt.hasNext()) {
                    String value = msIt.next();
                    String ms = value;
                    DefaultAutoCompleteObj obj = new DefaultAutoCompleteObj();
                    obj.setId(ms);
                    obj.setText(ms);
                    defaultFilterList.add(obj);
                }
                // This key is the same name passed to showAutocompleteFragment below.
                defaultFilterMap.put("default_autocomplete", defaultFilterList);
                String placeholder = data.getPlaceholder();
                // A null placeholder is stored on the activity as an empty string.
                expenseActivity.customFieldPlaceholder = placeholder == null ? "" : placeholder;
                // The dropdown path comes from ViewUtils.concat3 over the fixed prefix, the
                // field's placeholder and the fixed suffix.
                String url = ViewUtils.concat3("fields/", data.getPlaceholder(), "/dropdownoptions");
                int adapterMode = expenseActivity.adapterMode;
                String label = data.getLabel();
                if (label == null) {
                    label = "";
                }
                // 最后一个参数是未传入参数的默认值掩码
                BaseRecordExpense.showAutocompleteFragment(expenseActivity, url, "status=active&entity=expense_claim", null, adapterMode, true, defaultFilterMap, "default_autocomplete", data, label, 4);
                // Expanded after the autocomplete fragment is requested.
                expenseActivity.expandBottomSheet();
                break;

            case 2:
                // 显示底部弹窗
                RecordExpense recordExpense = (RecordExpense) target;
                ArrayList gstTaxTreatments = (ArrayList) extra;
                // The list from extra is passed on untouched with sheet mode 1028.
                recordExpense.showBottomSheet(1028, gstTaxTreatments);
                break;

            default:
                // 回传选中的费用
                ExpenseSelectFragment selectActivity = (ExpenseSelectFragment) target;
                ExpenseLine expenseLine = (ExpenseLine) extra;
                // Hands the clicked line straight to the fragment's selection listener; this
                // branch does no other work.
                selectActivity.selectionListener.onItemSelected(expenseLine);
                break;
        }
    }
}
