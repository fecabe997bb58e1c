/*
 * Runs one deferred step chosen by the action number. Action 0 validates the mileage rate form,
 * copies its inputs into the screen's mileageRate object, serialises that object to JSON and
 * starts the rate service with it; action 1 posts a FragmentRunnable to the map fragment's row
 * layout; every other number opens the per-diem search dropdown. Any throwable, including the
 * checked exception that JSONObject.put can raise, is rethrown unchanged.
 */
package app.listeners2;

import activities.expense.calculatedistancemaps.view.CalculateDistanceMapFragment;
import activities.expense.record.RecordPerdyme;
import android.content.Intent;
import android.text.TextUtils;
import app.common.DialogHelper;
import app.expense.callbacks.FragmentRunnable;
import app.listeners.MarkerClickListener;
import com.zoho.expense.R;
import java.text.DecimalFormat;
import org.json.JSONObject;
import settings.AddMileageRate;
import validation.EmptyTextChecker;

/**
 * 多个界面的延迟动作分发。
 * 里程费率分支将界面输入写入里程费率信息对象，验证后提交里程费率添加或更新请求。
 */
public final class MileageSaveRunnable implements Runnable {
    public final int action;
    public final Object target; // 宿主引用，确定处理方法来源

    /**
     * @param action 动作编号，决定处理逻辑
     * @param target 宿主对象，确定处理方法来源
     */
    public MileageSaveRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        try {
            switch (action) {
                case 0:
                    AddMileageRate rate = (AddMileageRate) this.target;
                    // The date is required only when a default rate already exists; a blank date
                    // shows an error dialog and stops before anything is saved.
                    if (rate.isDefaultRateExists) {
                        String date = rate.mBinding.date.getText().toString();
                        // Trims characters at or below a space from both ends: for "  ab "
                        // startIndex moves to 2, then endIndex drops from 4 to 3, giving "ab"; an
                        // all-blank string leaves startIndex past endIndex and yields an empty
                        // string.
                        int startIndex = 0;
                        int endIndex = date.length() - 1;
                        boolean startedMoving = false;
                        while (startIndex <= endIndex) {
                            int trimActive = startedMoving ? endIndex : startIndex;
                            char st = date.charAt(trimActive);
                            boolean isBlank = st <= ' ';
                            if (startedMoving) {
                                if (!isBlank) {
                                    break;
                                } else {
                                    endIndex--;
                                }
                            } else if (isBlank) {
                                startIndex++;
                            } else {
                                startedMoving = true;
                            }


                        }
                        String dateText = (date.subSequence(startIndex, endIndex + 1).toString());
                        if (TextUtils.isEmpty(dateText)) {
                            DialogHelper dialogHelper = DialogHelper.INSTANCE;
                            String errorText = rate.requireResources().getString(R.string.date_empty_error);
                            dialogHelper.createMessageDialog(rate, errorText, null).show();
                            return;
                        }
                    }
                    // An empty rate focuses the field and sets its error, again returning before
                    // the request is built.
                    if (EmptyTextChecker.isEmpty(rate.mBinding.rate)) {
                        rate.mBinding.rate.requestFocusFromTouch();
                        String error = rate.requireResources().getString(R.string.enter_mileage_rate);
                        rate.mBinding.rate.setError(error);
                        return;
                    }
                    // As the JSON keys below show, customer receives the rate text, vendorName the
                    // above-limit rate and mileageUnit the effective date.
                    if (rate.mileageRate != null) {
                        rate.mileageRate.customer = rate.mBinding.rate.getText().toString();

                    }
                    // vendorName is overwritten only when the above-limit field has text, so an
                    // earlier value survives an empty field.
                    if (!TextUtils.isEmpty(rate.mBinding.rateAboveLimit.getText())) {
                        if (rate.mileageRate != null) {
                            rate.mileageRate.vendorName = rate.mBinding.rateAboveLimit.getText().toString();
                        }
                    }
                    if (!MarkerClickListener.isTextEmpty(rate.mBinding.date)) {
                        // The pattern pads to at least two digits, and the month gets 1 added
                        // because the picker's month is zero-based: month 0 and day 7 become 01
                        // and 07.
                        DecimalFormat dcf = new DecimalFormat("#00.###");
                        dcf.setDecimalSeparatorAlwaysShown(false);
                        if(rate.mileageRate != null ) {
                            rate.mileageRate.mileageUnit = rate.year + "-" + dcf.format(rate.month+1) +
                                    "-" + dcf.format(rate.dayOfMonth);
                        }
                    }
                    rate.getServiceIntent().putExtra("entity", 20);
                    // An existing rate sends its endLocation as the entity id; a new rate sends an
                    // empty id.
                    if (!rate.isNewRate) {
                        rate.getServiceIntent().putExtra("entity_id", rate.mileageRate != null ? rate.mileageRate.endLocation : null);
                    } else {
                        rate.getServiceIntent().putExtra("entity_id", "");
                    }
                    Intent serviceIntent = rate.getServiceIntent();
                    String json = null;
                    if (rate.mileageRate != null) {
                        // Effective date and rate are put unconditionally, and the four optional
                        // keys only when their field is non-empty.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("effective_date", rate.mileageRate.mileageUnit);
                        jsonObject.put("mileage_rate", rate.mileageRate.customer);
                        if (!TextUtils.isEmpty(rate.mileageRate.endLocation)) {
                            jsonObject.put("mileage_rate_id", rate.mileageRate.endLocation);
                        }
                        if (!TextUtils.isEmpty(rate.mileageRate.endTime)) {
                            jsonObject.put("vehicle_id", rate.mileageRate.endTime);
                        }
                        if (!TextUtils.isEmpty(rate.mileageRate.notes)) {
                            jsonObject.put("vehicle_type", rate.mileageRate.notes);
                        }
                        if (!TextUtils.isEmpty(rate.mileageRate.vendorName)) {
                            jsonObject.put("threshold_mileage_rate", rate.mileageRate.vendorName);
                        }
                        json = jsonObject.toString();
                    }
                    // json stays null when no mileageRate is loaded, and that null is what the
                    // service receives.
                    serviceIntent.putExtra("json", json);
                    rate.startService(rate.getServiceIntent());
                    rate.setProgressVisible7(true);
                    break;

                case 1:
                    CalculateDistanceMapFragment distanceMapFragment = (CalculateDistanceMapFragment) this.target;
                    // Posting defers the FragmentRunnable until the row layout's message queue
                    // runs it.
                    distanceMapFragment.mBinding.rowLayout.post(new FragmentRunnable(0, distanceMapFragment));
                    break;

                default:
                    RecordPerdyme recordPerdyme = (RecordPerdyme) target;
                    recordPerdyme.mBinding.perdymeView.componentItemSearchBox.showDropDown();
                    break;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 原样抛出受检异常（如 JSONException），不做包装
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
