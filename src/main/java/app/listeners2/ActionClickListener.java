/*
 * Routes a view click to one of several screens, chosen by the action number given at
 * construction. The target is cast to the host type that the action's branch expects, so an action
 * paired with the wrong host throws ClassCastException on click. Actions 0, 1, 3 and 4 have their
 * own branches, and every other number falls into the dashboard branch.
 */
package app.listeners2;

import activities.expense.baseexpense.BaseRecordExpense;
import activities.expense.expensedetails.ExpenseDetailsActivity;
import activities.expense.record.AddLineItems;
import activities.receipt.CropImageActivity;
import activities.report.ReportDetails;
import android.view.View;
import app.common.ExpenseUtil;
import app.gps.DashboardFragment;
import zennonix.analytics.EventTracker;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import settings.AddMileageRate;

/**
 * 通用动作点击监听器。
 * 封装了不同界面的点击行为分发。
 * 通过参数 action 确定具体的点击处理逻辑。
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target; // 宿主引用，确定处理方法来源

    /**
     * @param action 动作编号，决定处理逻辑
     * @param target 宿主对象，确定处理方法来源
     */
    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch(action) {
            case 0:
                // 关闭对话框并提交里程费率请求
                AddMileageRate rate = (AddMileageRate) target;
                androidx.appcompat.app.AlertDialog errorDialog = rate.errorDialog;
                if (errorDialog != null) {
                    errorDialog.dismiss();
                }
                // Passes the current rate's endLocation as the entity id, or null when no rate is
                // loaded, then starts the service from getServiceIntent and shows the progress
                // indicator.
                rate.getServiceIntent().putExtra("entity_id", rate.mileageRate != null ? rate.mileageRate.endLocation : null);
                rate.getServiceIntent().putExtra("entity", 22);
                rate.startService(rate.getServiceIntent());
                rate.setProgressVisible7(true);
                break;

            case 1:
                BaseRecordExpense recordActivity = (BaseRecordExpense) target;
                recordActivity.setProjectDetails("", "");
                break;

            case 3:
                AddLineItems lineItems = (AddLineItems) target;
                lineItems.handleActionClick();
                break;

            case 4:
                // 重置裁剪图片
                CropImageActivity cropActivity = (CropImageActivity) target;
                cropActivity.binding.cropImageView.resetImage();
                // The modified flag is cleared after the reset, and the filter options are closed
                // only when they are showing.
                cropActivity.modified = false;
                if (cropActivity.binding.optionsLayout.getVisibility() == View.VISIBLE) {
                    cropActivity.hideFilterOptions();
                }
                break;

            default:
                // 从仪表盘联系支持
                DashboardFragment dashboardFragment = (DashboardFragment) target;
                // Tracking runs only when an app delegate exists and analytics is enabled; any
                // exception it throws is caught, so the support email below still opens.
                try {
                    BaseAppDelegate delegate = BaseAppDelegate.Companion.getInstance();
                    if (delegate != null && delegate.isAnalyticsEnabled) {
                        EventTracker.trackEvent("email_support_from_dashboard-CONTACT_SUPPORT", null);
                    }
                } catch (Exception e) {
                    e.getMessage();
                    BaseAppDelegate.Companion.getInstance();
                }
                // Opened with the fragment's parent activity and the from_dashboard string
                // resource.
                ExpenseUtil.openSupportEmail(dashboardFragment.getParentActivity(), 0, false, "", 0, dashboardFragment.getString(R.string.from_dashboard), "");
                break;
        }

    }
}
