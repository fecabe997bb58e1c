/*
 * Runs one deferred UI step, chosen by the action number, against a host cast from the target.
 * Action 0 scrolls a dialog's scroll view to the bottom, 2 opens the tax dropdown, 3 starts the
 * receipt camera when its manager exists, and every other number recomputes the comments list
 * padding. A target of the wrong type for its action throws ClassCastException when the runnable
 * runs.
 */
package app.listeners2;

import activities.expense.record.RecordExpense;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import app.binding.VeryfiDialogBinding;
import app.autocomplete.CommentsFragment;
import app.receipt.ui.ReceiptCameraFragment;
import app.ui.binding.ListScreenBinding;
import app.ui3.AppUtils;
import com.zoho.expense.R;
import com.zoho.scanner.ZCameraViewManager;
import app.binding.CommentsLayoutBinding;

/**
 * 通用动作延迟执行。
 * 封装了不同界面的延迟动作分发。
 * 通过参数 action 确定具体的处理逻辑。
 */
public final class ActionRunnable implements Runnable {
    public final Object target; // 宿主引用，确定处理方法来源
    public final int action;

    /**
     * @param action 动作编号，决定处理逻辑
     * @param target 宿主对象，确定处理方法来源
     */
    public ActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                final VeryfiDialogBinding binding = (VeryfiDialogBinding) target;
                binding.scrollView.fullScroll(View.FOCUS_DOWN);

                break;
            case 3:
                // Receipt Camera Fragment
                ReceiptCameraFragment cameraFragment = (ReceiptCameraFragment) target;
                ZCameraViewManager cameraViewManager = cameraFragment.getCameraManager();
                if (cameraViewManager != null) {
                    cameraViewManager.startCamera();
                }
                break;

            case 2:
                RecordExpense recordExpense = (RecordExpense) target;
                recordExpense.mBinding.policySection.taxDropdown.showDropDown();
                break;

            default:
                // 根据输入区域位置调整评论列表的内边距
                app.comments.CommentsFragment commentsSheet = (app.comments.CommentsFragment) target;
                // Stays {0, 0} when the layout holder or its frame is missing, so locationY is
                // then 0.
                int[] location = new int[2];
                CommentsLayoutBinding layoutHolder = commentsSheet.viewHolder;
                if (layoutHolder != null) {
                    View frameLayout = layoutHolder.commentsFragment;
                    if (frameLayout != null) {
                        frameLayout.getLocationInWindow(location);
                    }
                }
                int locationY = location[1];
                Rect rect = new Rect();
                commentsSheet.getHostActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int visibleTop = rect.top;
                TypedValue typedValue = new TypedValue();
                Resources.Theme theme = commentsSheet.getHostActivity().getTheme();
                if (theme != null) {
                    theme.resolveAttribute(R.attr.actionBarSize, typedValue, true);
                }
                // Falls back to 0 when the fragment is not added, because getResources needs an
                // attached fragment.
                int actionBarHeight = commentsSheet.isAdded() ? TypedValue.complexToDimensionPixelSize(typedValue.data, commentsSheet.getResources().getDisplayMetrics()) : 0;
                View addCommentLayout = commentsSheet.addCommentLayout;
                int inputHeight = addCommentLayout == null ? 0 : addCommentLayout.getHeight();
                CommentsFragment commentsFragment = commentsSheet.commentsFragment;
                if (commentsFragment != null) {
                    // Fixed top padding of 20 dp, converted through AppUtils.dpToPx.
                    int topPadding = AppUtils.dpToPx(20.0F);
                    // Worked example: a frame at y 800, a visible top of 60, an action bar of 150
                    // and an input of 120 give 800 - 60 - 150 + 120 = 710 px of bottom padding.
                    int bottomPadding = (locationY - visibleTop - actionBarHeight + inputHeight);
                    ListScreenBinding listBinding = commentsFragment.binding;
                    if (listBinding != null) {
                        View recyclerView = listBinding.recyclerView;
                        if (recyclerView != null) {
                            recyclerView.setPadding(0, topPadding, 0, bottomPadding);
                        }
                    }
                    // The list fragment is told the input height even when its binding or recycler
                    // view is absent and no padding was set.
                    commentsFragment.onInputHeightChanged(inputHeight);
                }
                break;
        }
    }
}
