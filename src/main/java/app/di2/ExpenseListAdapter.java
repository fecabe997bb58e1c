/*
 * Turns cursor rows into list items for expense, category, report, organisation, notification,
 * user, role, trip, advance, purchase-request and single-text lists, with the integer mode
 * choosing which columns are read and which views are touched. newView inflates layoutResId, fills
 * an ExpenseViewHolder with only the views that mode needs and stores it as the row's tag.
 * bindView fetches that tag on every rebind and writes cursor values into it, so newView and
 * bindView must agree on mode and on isReportView. Expense rows also send taps to the
 * ExpenseListFragment held in controller, and their receipt thumbnails are drawn through
 * loadAttachmentThumbnail.
 */
package app.di2;

import activities.WrapperFactory;
import activities.base.RootActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.ColorFilter;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.mention.CircleTransform;
import kotlin.text.StringsKt;
import com.zoho.expense.R;
import com.zoho.finance.model.AttachmentDetails;
import database.ExpenseDatabaseHelper;
import strings.StringUtils;
import i7.ToastUtils;
import j6.BaseCursorAdapter;
import kb.RequestOptions;
import app.expense.listeners2.RecordMileageErrorHandler;
import image.ImageLoadCallback;
import app.expense.list.ExpenseListFragment;
import app.common.ExpenseUtil;
import app.common.FileUtils;
import receipt.ImageRequestOptions;
import androidx.core.content.ContextCompat;
import app.network2.EntityRequestSender;
import app.ui3.AppUtils;
import app.ui3.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Cursor adapter that binds rows for several list types; {@code mode} selects the row binding.
 */
public final class ExpenseListAdapter extends BaseCursorAdapter {
    /**
     * Layout inflated for every new row. It must contain the view ids newView looks up for the
     * current mode, because findViewById returns null for an absent id and bindView then
     * dereferences that field.
     */
    public int layoutResId;
    /**
     * For modes 4, 47, 113 and 125 this picks the detailed card layout over the
     * single-text row. It has to match between newView and bindView, or bindView will touch holder
     * fields that were never set. The advance modes 116 and 144 always use the card.
     */
    public boolean isReportView;
    /**
     * Host activity, used as the context for colour lookups, document URLs and the image load
     * callback in loadAttachmentThumbnail.
     */
    public RootActivity activity;
    /**
     * Read by mode 6 to build organisation logo URLs and by modes 116 and 144 to read the
     * is_advance_approval_enabled flag.
     */
    public SharedPreferences sharedPrefs;
    /**
     * Source of strings, colours, drawables and dimensions. bindView copies it into a local at
     * entry, while applyDepthIndent and loadAttachmentThumbnail read the field directly.
     */
    public Resources resources;
    /**
     * Expense ids whose checkbox is ticked in mode 1001 rows. bindView calls size() on it for
     * modes 1, 159 and 1001, so it must be set before those rows are bound.
     */
    public ArrayList<String> selectedIds;
    /**
     * Gets the retry and attachment taps. Both the retry and the attachment handlers return early
     * when this is null.
     */
    public ExpenseListFragment controller;
    /**
     * Row type code read by both newView and bindView. Changing it after rows exist leaves older
     * holders filled for the previous mode, so bindView would reach fields that newView never set.
     */
    public int mode;

    /**
     * Per-row cache of child views, created once in newView and kept as the root view's tag. Each
     * mode fills only its own fields and every other field stays null, so a field may only be used
     * in the branch whose newView case assigned it.
     */
    public static final class ExpenseViewHolder {
        public TextView advanceAmountView;
        public TextView advanceDateView;
        public TextView advanceRecordedByLabel;
        public TextView advanceRecordedByName;
        public AppCompatImageView advanceRecordedByPhoto;
        public TextView advanceReferenceView;
        public TextView advanceStatusView;
        public TextView amountView;
        public TextView categoryListItemView;
        public LinearLayout categoryListItemLayout;
        public TextView categoryView;
        public AppCompatImageView cardIcon;
        public CheckBox selectCheckBox;
        public TextView dateView;
        public TextView departmentView;
        public View dividerView;
        public AppCompatImageView duplicatedIcon;
        public ImageView folderIconView;
        public ImageView lockIconView;
        public AppCompatImageView mileageIcon;
        public TextView merchantLabelView;
        public TextView merchantNameView;
        public TextView messageView;
        public TextView nameView;
        public AppCompatImageView policyViolationIcon;
        public TextView purchaseRequestAmountView;
        public TextView purchaseRequestDateView;
        public TextView purchaseRequestExpectedDateView;
        public TextView purchaseRequestNumberView;
        public TextView purchaseRequestStatusView;
        public AppCompatImageView reimbursableIcon;
        public TextView reportAmountView;
        public AppCompatImageView reportCommentsIcon;
        public TextView reportDurationView;
        public TextView reportNameView;
        public TextView reportNumberView;
        public TextView reportStatusView;
        public TextView reportSubmittedByLabel;
        public TextView reportSubmitterNameView;
        public AppCompatImageView reportSubmitterPhoto;
        /**
         * Tap target around the receipt thumbnail. bindView replaces its listener on every expense
         * bind, so a recycled row never keeps another expense's handler.
         */
        public FrameLayout receiptContainer;
        /**
         * Shows "+N" for extra attachments. loadAttachmentThumbnail hides it first and reveals it
         * only when more than one attachment exists.
         */
        public TextView receiptCountView;
        public ImageView receiptErrorView;
        public ImageView receiptView;
        public TextView roleDescriptionView;
        public TextView roleNameView;
        /**
         * Retry area, shown only on receipt-only rows whose receipt_status is plan_limit_exceeded.
         */
        public LinearLayout retryAutoscanView;
        public AppCompatImageView syncErrorIcon;
        public ProgressBar syncingProgress;
        public TextView tripDestinationView;
        public TextView tripDurationView;
        public TextView tripNumberView;
        public TextView tripStatusView;
        public TextView tripSubmittedByLabel;
        public TextView tripSubmitterNameView;
        public AppCompatImageView tripSubmitterPhoto;
        public TextView userEmailView;
        public TextView userNameView;
        public ImageView userPhotoView;
        public TextView userRoleView;
        public TextView userStatusView;
        public TextView yetToBeSubmittedView;
        public TextView employeeNumberView;
        public ImageView notificationIconView;
        public FrameLayout notificationShapeView;
        /**
         * Root of a notification row, tinted to mark unread items.
         */
        public View rootView;
        public TextView orgNameView;
        public TextView orgIdView;
        public ImageView orgPhotoView;
        public TextView orgStatsView;
        public TextView orgNotificationView;
        public TextView notificationDateView;
        /**
         * Status chip of expense rows. Its background must be a GradientDrawable, because bindView
         * casts it to recolour the fill and the border.
         */
        public TextView statusView;
    }

    /**
     * Plain setText helper, used where the text is built from an expression or a resource rather
     * than copied from a single column.
     */
    public static void bindText(TextView textView, String str) {
        textView.setText(str);
    }

    /**
     * Reads the holder that newView stored as the tag, then branches on mode. Each branch reads
     * its own columns and returns. getColumnIndex gives -1 for a column the cursor lacks, and
     * reading index -1 throws, so the cursor's projection must carry every column the active
     * branch names. Modes without a branch fall to default and leave the row untouched.
     */
    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        ExpenseViewHolder expenseViewHolder = (ExpenseViewHolder) view.getTag();
        // Local copy used by every branch below.
        Resources resources = this.resources;
        switch (this.mode) {
            case 1:
            case 159:
            case 1001:
                // Expense and report ids are final because the retry and attachment click
                // listeners created further down capture them and read them later, at tap time.
                final String string = cursor.getString(cursor.getColumnIndex("expense_id"));
                final String string2 = cursor.getString(cursor.getColumnIndex("exp_report_id"));
                // Any positive is_receipt_only marks a receipt-only row. Such a row shows the
                // receipt scan state instead of category, date and amount.
                final boolean z10 = cursor.getInt(cursor.getColumnIndex("is_receipt_only")) > 0;
                // Every optional icon, the receipt badges and the retry area start out GONE (8).
                // The branches below turn on only what this row needs, so a recycled row cannot
                // show icons left over from the expense it showed before.
                expenseViewHolder.syncErrorIcon.setVisibility(8);
                expenseViewHolder.duplicatedIcon.setVisibility(8);
                expenseViewHolder.cardIcon.setVisibility(8);
                expenseViewHolder.mileageIcon.setVisibility(8);
                expenseViewHolder.reimbursableIcon.setVisibility(8);
                expenseViewHolder.receiptCountView.setVisibility(8);
                expenseViewHolder.receiptErrorView.setVisibility(8);
                expenseViewHolder.retryAutoscanView.setVisibility(8);
                expenseViewHolder.policyViolationIcon.setVisibility(8);
                // Resets the chip to wrap its content in both directions (-2 is WRAP_CONTENT),
                // whatever layout params it had before.
                expenseViewHolder.statusView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
                // The checkbox is VISIBLE (0) only in mode 1001. It is unchecked first and ticked
                // again only when selectedIds holds this expense id, so a recycled row never
                // carries an old tick.
                expenseViewHolder.selectCheckBox.setVisibility(this.mode == 1001 ? 0 : 8);
                expenseViewHolder.selectCheckBox.setChecked(false);
                if (this.selectedIds.size() > 0 && this.selectedIds.contains(string)) {
                    expenseViewHolder.selectCheckBox.setChecked(true);
                }
                // Fill, text and border colours for the status chip. Each branch picks them, and
                // they are applied after the attachment block at the end of this case.
                int[] statusColors;
                if (z10) {
                    expenseViewHolder.merchantLabelView.setVisibility(8);
                    expenseViewHolder.merchantNameView.setVisibility(8);
                    // Pending receipt states isOffline, uploading and processing show only the
                    // formatted status chip, with name, divider, date and amount hidden and the
                    // colours taken from receipt_status.
                    if (cursor.getString(cursor.getColumnIndex("receipt_status")).equals("isOffline") || cursor.getString(cursor.getColumnIndex("receipt_status")).equals("uploading") || cursor.getString(cursor.getColumnIndex("receipt_status")).equals("processing")) {
                        CursorTextBinder.bindTextFromColumn(cursor, "receipt_status_formatted", expenseViewHolder.statusView);
                        expenseViewHolder.nameView.setVisibility(8);
                        expenseViewHolder.dividerView.setVisibility(8);
                        expenseViewHolder.dateView.setVisibility(8);
                        expenseViewHolder.amountView.setVisibility(8);
                        statusColors = ExpenseUtil.getStatusColors(resources, cursor.getString(cursor.getColumnIndex("receipt_status")));
                    } else if (cursor.getString(cursor.getColumnIndex("receipt_status")).equals("failed") || cursor.getString(cursor.getColumnIndex("receipt_status")).equals("plan_limit_exceeded")) {
                        CursorTextBinder.bindTextFromColumn(cursor, "receipt_status_formatted", expenseViewHolder.statusView);
                        bindText(expenseViewHolder.nameView, context.getString(R.string.receipt_scan_failed_formatted));
                        expenseViewHolder.nameView.setVisibility(0);
                        expenseViewHolder.dividerView.setVisibility(8);
                        expenseViewHolder.dateView.setVisibility(8);
                        expenseViewHolder.amountView.setVisibility(8);
                        statusColors = ExpenseUtil.getStatusColors(resources, cursor.getString(cursor.getColumnIndex("receipt_status")));
                        if (cursor.getString(cursor.getColumnIndex("receipt_status")).equals("plan_limit_exceeded")) {
                            expenseViewHolder.retryAutoscanView.setVisibility(0);
                            // The error icon follows sync_failed_reason: an empty or null reason
                            // hides it, any other text shows it.
                            if (TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("sync_failed_reason")))) {
                                expenseViewHolder.syncErrorIcon.setVisibility(8);
                            } else {
                                expenseViewHolder.syncErrorIcon.setVisibility(0);
                            }
                            // The spinner shows only while the expense is syncing online.
                            if (ExpenseUtil.isNetworkConnected(context) && cursor.getInt(cursor.getColumnIndex("expense_syncing")) > 0) {
                                expenseViewHolder.syncingProgress.setVisibility(0);
                            } else {
                                expenseViewHolder.syncingProgress.setVisibility(8);
                            }
                            // Retries the receipt autoscan of this expense
                            expenseViewHolder.retryAutoscanView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View view2) {
                                    // The handler reads the adapter, the holder and both ids from
                                    // the enclosing bind. It only runs when tapped, so it uses the
                                    // controller as it is at that moment.
                                    ExpenseListAdapter expenseListAdapter = ExpenseListAdapter.this;
                                    // Nothing happens when no controller is attached or the device
                                    // is offline, so the spinner is never shown for a request that
                                    // cannot be sent.
                                    if (expenseListAdapter.controller == null || !ExpenseUtil.isNetworkConnected(context)) {
                                        return;
                                    }
                                    ExpenseListAdapter.ExpenseViewHolder expenseViewHolder2 = expenseViewHolder;
                                    // The spinner is shown at once, before the request is built,
                                    // as immediate feedback for the tap.
                                    expenseViewHolder2.syncingProgress.setVisibility(0);
                                    ExpenseListFragment expenseListFragment = expenseListAdapter.controller;
                                    String str = string;
                                    String reportId = string2;
                                    // A new ExpenseDatabaseHelper is assigned to the fragment on
                                    // every tap, replacing any instance it held before.
                                    expenseListFragment.databaseHelper = new ExpenseDatabaseHelper(expenseListFragment.requireContext());
                                    if (ExpenseUtil.isNetworkConnected(expenseListFragment.requireContext())) {
                                        // The params map carries the id under expense_id, while
                                        // the query string repeats it as expense_ids. For id E1
                                        // and an empty report id, the query is just
                                        // &expense_ids=E1.
                                        HashMap params = WrapperFactory.paramsOf("expense_id", str);
                                        String expenseIdsQuery = "&expense_ids=".concat(str);
                                        // The report id is appended as expense_report_id only when
                                        // it is non-empty. Otherwise the expense-ids query is used
                                        // alone.
                                        String query = reportId.length() != 0 ? StringUtils.concatThree(expenseIdsQuery, "&expense_report_id=", reportId) : expenseIdsQuery;
                                        EntityRequestSender requestSender = expenseListFragment.requestSender;
                                        // The request is sent only when the fragment has a
                                        // requestSender. It passes FOREGROUND_REQUEST and HIGH
                                        // priority together with the params map. Without a sender
                                        // nothing is sent, but the retry area is still hidden
                                        // below.
                                        if (requestSender != null) {
                                            requestSender.sendRequest(210, "", query, "FOREGROUND_REQUEST", RequestOptions.Priority.HIGH, "", params, "", 0);
                                        }
                                    } else {
                                        // This arm runs only if connectivity is lost between the
                                        // guard above and this check; it shows the need-internet
                                        // toast instead of sending anything.
                                        ToastUtils.showToast(expenseListFragment, R.string.need_internet_perform_action, expenseListFragment.requireContext(), 0);
                                    }
                                    // The retry area is hidden after every tap that passes the
                                    // guard, whether or not a request went out.
                                    expenseViewHolder2.retryAutoscanView.setVisibility(8);
                                }
                            });
                        } else {
                            // Plain failed scans never show the retry area.
                            expenseViewHolder.retryAutoscanView.setVisibility(8);
                        }
                    } else {
                        // Any other receipt status gets the same status-only layout as the pending
                        // states, coloured from receipt_status.
                        CursorTextBinder.bindTextFromColumn(cursor, "receipt_status_formatted", expenseViewHolder.statusView);
                        expenseViewHolder.nameView.setVisibility(8);
                        expenseViewHolder.dividerView.setVisibility(8);
                        expenseViewHolder.dateView.setVisibility(8);
                        expenseViewHolder.amountView.setVisibility(8);
                        statusColors = ExpenseUtil.getStatusColors(resources, cursor.getString(cursor.getColumnIndex("receipt_status")));
                    }
                } else {
                    // Regular expenses show name, date, amount and divider again, undoing the GONE
                    // states a receipt-only row may have left on this recycled view.
                    expenseViewHolder.nameView.setVisibility(0);
                    expenseViewHolder.dateView.setVisibility(0);
                    expenseViewHolder.amountView.setVisibility(0);
                    expenseViewHolder.dividerView.setVisibility(0);
                    // The chip text comes from status_formatted, while its colours come from the
                    // raw status column further down.
                    bindText(expenseViewHolder.statusView, cursor.getString(cursor.getColumnIndex("status_formatted")));
                    // The stored category Personal Expense is replaced by the localised label. Any
                    // other category is shown exactly as stored.
                    if (cursor.getString(cursor.getColumnIndex("category")).equals("Personal Expense")) {
                        bindText(expenseViewHolder.nameView, context.getResources().getString(R.string.ze_personal_expense));
                    } else {
                        CursorTextBinder.bindTextFromColumn(cursor, "category", expenseViewHolder.nameView);
                    }
                    CursorTextBinder.bindTextFromColumn(cursor, "date_formatted", expenseViewHolder.dateView);
                    bindText(expenseViewHolder.amountView, cursor.getString(cursor.getColumnIndex("total_formatted")));
                    // The merchant label and name appear together, and only when merchant is
                    // non-empty. Otherwise both are hidden so a recycled row loses the old
                    // merchant.
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("merchant")))) {
                        expenseViewHolder.merchantLabelView.setVisibility(0);
                        expenseViewHolder.merchantNameView.setVisibility(0);
                        CursorTextBinder.bindTextFromColumn(cursor, "merchant", expenseViewHolder.merchantNameView);
                    } else {
                        expenseViewHolder.merchantLabelView.setVisibility(8);
                        expenseViewHolder.merchantNameView.setVisibility(8);
                    }
                    int[] statusColors2 = ExpenseUtil.getStatusColors(resources, cursor.getString(cursor.getColumnIndex("status")));
                    // z12 is true only when the device is online and expense_syncing is positive.
                    // While it holds, the spinner shows, the error icon is hidden and every badge
                    // icon below is forced GONE.
                    boolean z12 = ExpenseUtil.isNetworkConnected(context) && cursor.getInt(cursor.getColumnIndex("expense_syncing")) > 0;
                    if (z12) {
                        expenseViewHolder.syncingProgress.setVisibility(0);
                        expenseViewHolder.syncErrorIcon.setVisibility(8);
                    } else if (!z12 && !RecordMileageErrorHandler.isColumnEmpty(cursor, "sync_failed_reason")) {
                        expenseViewHolder.syncErrorIcon.setVisibility(0);
                        expenseViewHolder.syncingProgress.setVisibility(8);
                    } else {
                        expenseViewHolder.syncingProgress.setVisibility(8);
                        expenseViewHolder.syncErrorIcon.setVisibility(8);
                    }
                    // An expense saved offline (saved_offline exactly 1) overrides both the chip
                    // text and the chip colours. The colours are then requested with an empty
                    // status string.
                    if (cursor.getInt(cursor.getColumnIndex("saved_offline")) == 1) {
                        statusColors2 = ExpenseUtil.getStatusColors(resources, "");
                        bindText(expenseViewHolder.statusView, resources.getString(R.string.ze_saved_offline_label));
                    }
                    // duplicate_status is compared only when it is non-empty, so an empty or
                    // absent status counts as not duplicate and the duplicate icon stays hidden.
                    boolean equals = !RecordMileageErrorHandler.isColumnEmpty(cursor, "duplicate_status") ? cursor.getString(cursor.getColumnIndex("duplicate_status")).equals("duplicate") : false;
                    // Each badge needs !z12 plus its own flag: the card icon needs
                    // is_added_from_card equal to 1, the duplicate icon needs the duplicate
                    // status, reimbursable needs is_reimbursable above 0, and policy needs
                    // policy_violated equal to 1.
                    expenseViewHolder.cardIcon.setVisibility((z12 || cursor.getInt(cursor.getColumnIndex("is_added_from_card")) != 1) ? 8 : 0);
                    expenseViewHolder.duplicatedIcon.setVisibility((z12 || !equals) ? 8 : 0);
                    expenseViewHolder.reimbursableIcon.setVisibility((z12 || cursor.getInt(cursor.getColumnIndex("is_reimbursable")) <= 0) ? 8 : 0);
                    expenseViewHolder.policyViolationIcon.setVisibility((z12 || cursor.getInt(cursor.getColumnIndex("policy_violated")) != 1) ? 8 : 0);
                    // The mileage icon shows only when not syncing, mileage_type is not
                    // non_mileage, per_dyme_rate_id is empty and distance is non-empty. For
                    // example, a distance of 12 with no per_dyme_rate_id shows it, and the same
                    // row with a per_dyme_rate_id hides it.
                    expenseViewHolder.mileageIcon.setVisibility((z12 || cursor.getString(cursor.getColumnIndex("mileage_type")).equals("non_mileage") || !RecordMileageErrorHandler.isColumnEmpty(cursor, "per_dyme_rate_id") || RecordMileageErrorHandler.isColumnEmpty(cursor, "distance")) ? 8 : 0);
                    statusColors = statusColors2;
                }
                // A missing or malformed attachment_json throws and is caught here. The row then
                // shows the empty receipt with a no-op click handler, and the chip colours below
                // are still applied.
                try {
                    // parseAttachments turns the attachment_json object into the list. The list is
                    // final because the receipt click listener captures it.
                    final ArrayList v10 = ExpenseUtil.parseAttachments(new JSONObject(cursor.getString(cursor.getColumnIndex("attachment_json"))));
                    // The previous row's image, tint and transparency are cleared before a new
                    // image is loaded, so a reused view starts from a plain state.
                    expenseViewHolder.receiptView.setImageDrawable(null);
                    expenseViewHolder.receiptView.setColorFilter((ColorFilter) null);
                    expenseViewHolder.receiptView.setAlpha(1.0f);
                    if (v10.size() > 0) {
                        // Only the first attachment is drawn. The flag passed on says whether more
                        // than one exists, which lets the loader dim the thumbnail and reveal the
                        // count view.
                        loadAttachmentThumbnail(string, (AttachmentDetails) v10.get(0), expenseViewHolder.receiptView, v10.size() > 1, expenseViewHolder.receiptCountView, expenseViewHolder.receiptErrorView);
                        if (v10.size() > 1) {
                            // The count text is the number of extra attachments, so three
                            // attachments give +2. It is set after the loader call, which only
                            // changes the view's visibility.
                            bindText(expenseViewHolder.receiptCountView, "+" + (v10.size() - 1));
                        }
                        // Tapping the thumbnail hands the attachment list and the expense id to
                        // the controller, then opens the attachments view when that is possible.
                        expenseViewHolder.receiptContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view2) {
                                ExpenseListFragment expenseListFragment = ExpenseListAdapter.this.controller;
                                if (expenseListFragment == null) {
                                    return;
                                }
                                ArrayList arrayList = v10;
                                // Both fields are set before setupAttachmentsFragment runs, even
                                // on the offline path where the view may not open.
                                expenseListFragment.attachmentDetails = arrayList;
                                expenseListFragment.entityId = string;
                                // Online, the attachments view always opens.
                                if (ExpenseUtil.isNetworkConnected(expenseListFragment.requireContext())) {
                                    expenseListFragment.setupAttachmentsFragment();
                                    return;
                                }
                                // Offline: attachments can only be shown when one is stored locally
                                int size = arrayList.size();
                                int i10 = 0;
                                int i11 = 0;
                                // i11 counts the attachments without a local path that were
                                // checked before the loop stops. With three attachments where the
                                // second has a local path, i11 is 1 at the break and no toast
                                // follows. When none has one, i11 reaches the list size and the
                                // need-internet toast is shown.
                                while (i10 < size) {
                                    if (!TextUtils.isEmpty(((AttachmentDetails) arrayList.get(i10)).getFileLocalPath())) {
                                        expenseListFragment.setupAttachmentsFragment();
                                        break;
                                    }
                                    i11++;
                                    i10++;
                                }
                                if (i11 == arrayList.size()) {
                                    ToastUtils.showToast(expenseListFragment, R.string.need_internet_perform_action, expenseListFragment.requireContext(), 0);
                                }
                            }
                        });
                    } else {
                        // An empty attachment list shows the empty-receipt placeholder and
                        // installs a no-op listener, replacing any handler a recycled row may
                        // still hold.
                        expenseViewHolder.receiptView.setImageDrawable(resources.getDrawable(R.drawable.ic_empty_receipt));
                        expenseViewHolder.receiptContainer.setOnClickListener(new EmptyClickListener());
                    }
                } catch (Exception unused) {
                    // The tint is cleared here as well, because the failure can come after an
                    // earlier row left a dimming filter on this view.
                    expenseViewHolder.receiptView.setColorFilter((ColorFilter) null);
                    expenseViewHolder.receiptView.setImageDrawable(resources.getDrawable(R.drawable.ic_empty_receipt));
                    expenseViewHolder.receiptContainer.setOnClickListener(new EmptyClickListener());
                }
                // Chip colours from getStatusColors: index 0 fills the background, index 1 colours
                // the text and index 2 the 2-pixel border. The cast requires the status view's
                // background to be a GradientDrawable.
                GradientDrawable gradientDrawable = (GradientDrawable) expenseViewHolder.statusView.getBackground();
                gradientDrawable.setColor(statusColors[0]);
                expenseViewHolder.statusView.setTextColor(statusColors[1]);
                gradientDrawable.setStroke(2, statusColors[2]);
                return;
            case 2:
            case 72:
                // Category rows: a can_show of zero or less greys the text, and any positive value
                // uses the normal dark colour.
                if (cursor.getInt(cursor.getColumnIndex("can_show")) <= 0) {
                    expenseViewHolder.categoryListItemView.setTextColor(resources.getColor(R.color.semi_light_gray));
                } else {
                    expenseViewHolder.categoryListItemView.setTextColor(resources.getColor(R.color.black_semi_transparent));
                }
                // The indent depends only on depth. In both arms of this test a positive depth
                // calls applyDepthIndent, and depth zero hides the folder icon and removes the
                // layout's left padding.
                if (cursor.getInt(cursor.getColumnIndex("is_child_present")) > 0) {
                    if (cursor.getInt(cursor.getColumnIndex("depth")) > 0) {
                        applyDepthIndent(cursor.getInt(cursor.getColumnIndex("depth")), expenseViewHolder);
                    } else {
                        expenseViewHolder.folderIconView.setVisibility(8);
                        // Top-level rows keep only the text's own left padding, which overrides
                        // any indent set when this view showed a deeper row.
                        expenseViewHolder.categoryListItemView.setPadding((int) resources.getDimension(R.dimen.folder_layout_rightpadding), 0, 0, 0);
                        expenseViewHolder.categoryListItemLayout.setPadding(0, 0, 0, 0);
                    }
                } else if (cursor.getInt(cursor.getColumnIndex("depth")) > 0) {
                    applyDepthIndent(cursor.getInt(cursor.getColumnIndex("depth")), expenseViewHolder);
                } else {
                    expenseViewHolder.folderIconView.setVisibility(8);
                    expenseViewHolder.categoryListItemView.setPadding((int) resources.getDimension(R.dimen.folder_layout_rightpadding), 0, 0, 0);
                    expenseViewHolder.categoryListItemLayout.setPadding(0, 0, 0, 0);
                }
                // The text is bound after the colour and indent are set, taken from
                // category_name_with_accountcode.
                CursorTextBinder.bindTextFromColumn(cursor, "category_name_with_accountcode", expenseViewHolder.categoryListItemView);
                return;
            // Modes 3, 32, 58 and 93 each copy one column into a single text view and return at
            // once.
            case 3:
                CursorTextBinder.bindTextFromColumn(cursor, "merchant_name", expenseViewHolder.categoryView);
                return;
            case 4:
                if (this.isReportView) {
                    String reportStatus = cursor.getString(cursor.getColumnIndex("status"));
                    // Report card: the number is prefixed with #, so report number 12 shows as
                    // #12.
                    bindText(expenseViewHolder.reportNumberView, "#" + cursor.getString(cursor.getColumnIndex("report_number")));
                    CursorTextBinder.bindTextFromColumn(cursor, "report_name", expenseViewHolder.reportNameView);
                    bindText(expenseViewHolder.reportAmountView, cursor.getString(cursor.getColumnIndex("total_formatted")));
                    // The duration line is written only when both the from and to dates are
                    // present. It is joined as the from date, the localised to word and the to
                    // date, with single spaces.
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("report_from_formatted"))) && !RecordMileageErrorHandler.isColumnEmpty(cursor, "report_to_formatted")) {
                        bindText(expenseViewHolder.reportDurationView, cursor.getString(cursor.getColumnIndex("report_from_formatted")) + " " + resources.getString(R.string.ze_expense_label_to) + " " + cursor.getString(cursor.getColumnIndex("report_to_formatted")));
                    }
                    // The chip text prefers sub_status_formatted whenever sub_status is set, but
                    // the chip colours always follow the main status.
                    if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "sub_status")) {
                        CursorTextBinder.bindTextFromColumn(cursor, "sub_status_formatted", expenseViewHolder.reportStatusView);
                    } else {
                        CursorTextBinder.bindTextFromColumn(cursor, "status_formatted", expenseViewHolder.reportStatusView);
                    }
                    GradientDrawable reportBackground = (GradientDrawable) expenseViewHolder.reportStatusView.getBackground();
                    int[] reportColors = ExpenseUtil.getStatusColors(resources, reportStatus);
                    reportBackground.setColor(reportColors[0]);
                    expenseViewHolder.reportStatusView.setTextColor(reportColors[1]);
                    reportBackground.setStroke(2, reportColors[2]);
                    // The policy icon needs policy_violated above 0, and the comments icon needs
                    // comments_count above 0.
                    if (cursor.getInt(cursor.getColumnIndex("policy_violated")) > 0) {
                        expenseViewHolder.policyViolationIcon.setVisibility(0);
                    } else {
                        expenseViewHolder.policyViolationIcon.setVisibility(8);
                    }
                    expenseViewHolder.reportCommentsIcon.setVisibility(cursor.getInt(cursor.getColumnIndex("comments_count")) > 0 ? 0 : 8);
                    // Drafts show the not-yet-submitted text, hide the whole person block and
                    // return before any approver lookup.
                    if (reportStatus.equals("draft")) {
                        expenseViewHolder.yetToBeSubmittedView.setVisibility(0);
                        expenseViewHolder.reportSubmittedByLabel.setVisibility(8);
                        expenseViewHolder.reportSubmitterPhoto.setVisibility(8);
                        expenseViewHolder.reportSubmitterNameView.setVisibility(8);
                        return;
                    }
                    // With an approver name, the photo is loaded from the ID query parameter of
                    // approver_photo_url, or the placeholder is loaded when the URL is empty. Any
                    // exception from parsing or loading is swallowed, so the visibility and text
                    // steps below still run.
                    if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "approver_name")) {
                        try {
                            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("approver_photo_url")))) {
                                Uri parse = Uri.parse(cursor.getString(cursor.getColumnIndex("approver_photo_url")));
                                ImageLoader.instance.loadImage(expenseViewHolder.reportSubmitterPhoto, 0, AppUtils.getPhotoUrl(context, parse.getQueryParameter("ID")), R.drawable.zf_empty_user_photo, R.drawable.zf_empty_user_photo, new CircleTransform(expenseViewHolder.reportSubmitterPhoto.getWidth(), expenseViewHolder.reportSubmitterPhoto.getHeight(), false));
                            } else {
                                ImageLoader.instance.loadImage(expenseViewHolder.reportSubmitterPhoto, 4, String.valueOf(R.drawable.zf_empty_user_photo), null, null, new CircleTransform(expenseViewHolder.reportSubmitterPhoto.getWidth(), expenseViewHolder.reportSubmitterPhoto.getHeight(), false));
                            }
                        } catch (Exception unused1) {
                        }
                        expenseViewHolder.yetToBeSubmittedView.setVisibility(8);
                        expenseViewHolder.reportSubmitterPhoto.setVisibility(0);
                        expenseViewHolder.reportSubmittedByLabel.setVisibility(0);
                        expenseViewHolder.reportSubmitterNameView.setVisibility(0);
                        // Mode 4 relabels the person block with the approver label. Mode 47 below
                        // leaves the label's text as it is.
                        expenseViewHolder.reportSubmittedByLabel.setText(resources.getString(R.string.ze_approver_label));
                        CursorTextBinder.bindTextFromColumn(cursor, "approver_name", expenseViewHolder.reportSubmitterNameView);
                        return;
                    }
                    // Without an approver, only the name line shows. It reads the system label for
                    // rejected reports and the self-approval label for any other status.
                    expenseViewHolder.yetToBeSubmittedView.setVisibility(8);
                    expenseViewHolder.reportSubmitterPhoto.setVisibility(8);
                    expenseViewHolder.reportSubmittedByLabel.setVisibility(8);
                    expenseViewHolder.reportSubmitterNameView.setVisibility(0);
                    expenseViewHolder.reportSubmitterNameView.setText(resources.getString(reportStatus.equals("rejected") ? R.string.ze_system_label : R.string.ze_self_approval_label));
                    return;
                }
                CursorTextBinder.bindTextFromColumn(cursor, "report_name", expenseViewHolder.categoryView);
                return;
            case 47:
                // Same card as mode 4, except that the person block comes from submitter_name and
                // submitter_photo_url.
                if (this.isReportView) {
                    String string3 = cursor.getString(cursor.getColumnIndex("status"));
                    bindText(expenseViewHolder.reportNumberView, "#" + cursor.getString(cursor.getColumnIndex("report_number")));
                    CursorTextBinder.bindTextFromColumn(cursor, "report_name", expenseViewHolder.reportNameView);
                    bindText(expenseViewHolder.reportAmountView, cursor.getString(cursor.getColumnIndex("total_formatted")));
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("report_from_formatted"))) && !RecordMileageErrorHandler.isColumnEmpty(cursor, "report_to_formatted")) {
                        bindText(expenseViewHolder.reportDurationView, cursor.getString(cursor.getColumnIndex("report_from_formatted")) + " " + resources.getString(R.string.ze_expense_label_to) + " " + cursor.getString(cursor.getColumnIndex("report_to_formatted")));
                    }
                    if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "sub_status")) {
                        CursorTextBinder.bindTextFromColumn(cursor, "sub_status_formatted", expenseViewHolder.reportStatusView);
                    } else {
                        CursorTextBinder.bindTextFromColumn(cursor, "status_formatted", expenseViewHolder.reportStatusView);
                    }
                    GradientDrawable gradientDrawable2 = (GradientDrawable) expenseViewHolder.reportStatusView.getBackground();
                    int[] statusColors3 = ExpenseUtil.getStatusColors(resources, string3);
                    gradientDrawable2.setColor(statusColors3[0]);
                    expenseViewHolder.reportStatusView.setTextColor(statusColors3[1]);
                    gradientDrawable2.setStroke(2, statusColors3[2]);
                    if (cursor.getInt(cursor.getColumnIndex("policy_violated")) > 0) {
                        expenseViewHolder.policyViolationIcon.setVisibility(0);
                    } else {
                        expenseViewHolder.policyViolationIcon.setVisibility(8);
                    }
                    expenseViewHolder.reportCommentsIcon.setVisibility(cursor.getInt(cursor.getColumnIndex("comments_count")) > 0 ? 0 : 8);
                    if (string3.equals("draft")) {
                        expenseViewHolder.yetToBeSubmittedView.setVisibility(0);
                        expenseViewHolder.reportSubmittedByLabel.setVisibility(8);
                        expenseViewHolder.reportSubmitterPhoto.setVisibility(8);
                        expenseViewHolder.reportSubmitterNameView.setVisibility(8);
                        return;
                    }
                    // The photo load sits in a try, so a bad URL or a load failure still lets the
                    // visibility and name lines after it run.
                    if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "submitter_name")) {
                        try {
                            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("submitter_photo_url")))) {
                                Uri parse = Uri.parse(cursor.getString(cursor.getColumnIndex("submitter_photo_url")));
                                ImageLoader.instance.loadImage(expenseViewHolder.reportSubmitterPhoto, 0, AppUtils.getPhotoUrl(context, parse.getQueryParameter("ID")), R.drawable.zf_empty_user_photo, R.drawable.zf_empty_user_photo, new CircleTransform(expenseViewHolder.reportSubmitterPhoto.getWidth(), expenseViewHolder.reportSubmitterPhoto.getHeight(), false));
                            } else {
                                ImageLoader.instance.loadImage(expenseViewHolder.reportSubmitterPhoto, 4, String.valueOf(R.drawable.zf_empty_user_photo), null, null, new CircleTransform(expenseViewHolder.reportSubmitterPhoto.getWidth(), expenseViewHolder.reportSubmitterPhoto.getHeight(), false));
                            }
                        } catch (Exception unused2) {
                        }
                        expenseViewHolder.yetToBeSubmittedView.setVisibility(8);
                        expenseViewHolder.reportSubmitterPhoto.setVisibility(0);
                        expenseViewHolder.reportSubmittedByLabel.setVisibility(0);
                        expenseViewHolder.reportSubmitterNameView.setVisibility(0);
                        CursorTextBinder.bindTextFromColumn(cursor, "submitter_name", expenseViewHolder.reportSubmitterNameView);
                        return;
                    }
                    expenseViewHolder.yetToBeSubmittedView.setVisibility(8);
                    expenseViewHolder.reportSubmitterPhoto.setVisibility(8);
                    expenseViewHolder.reportSubmittedByLabel.setVisibility(8);
                    expenseViewHolder.reportSubmitterNameView.setVisibility(0);
                    // With no submitter name, the name line reads the system label for rejected
                    // reports and the self-approval label otherwise.
                    expenseViewHolder.reportSubmitterNameView.setText(resources.getString(string3.equals("rejected") ? R.string.ze_system_label : R.string.ze_self_approval_label));
                    return;
                }
                return;
            case 6:
                // Organisation rows: the logo is loaded only when is_logo_uploaded is positive,
                // from a URL that ExpenseUtil builds from sharedPrefs and companyID. Otherwise the
                // placeholder drawable is set directly, with no network load.
                if (cursor.getInt(cursor.getColumnIndex("is_logo_uploaded")) > 0) {
                    ImageLoader imageLoader = ImageLoader.instance;
                    ImageView imageView = expenseViewHolder.orgPhotoView;
                    imageLoader.loadImage(imageView, 0, ExpenseUtil.buildLogoUrl(this.sharedPrefs, cursor.getString(cursor.getColumnIndex("companyID"))), R.drawable.zf_empty_user_photo, R.drawable.zf_empty_user_photo, new CircleTransform(5, 5, true));
                } else {
                    expenseViewHolder.orgPhotoView.setImageDrawable(resources.getDrawable(R.drawable.zf_empty_user_photo));
                }
                // A badge_count above zero shows the count as text, so 3 shows as 3. Zero or a
                // negative count hides the badge.
                int i10 = cursor.getInt(cursor.getColumnIndex("badge_count"));
                if (i10 > 0) {
                    expenseViewHolder.orgNotificationView.setVisibility(0);
                    bindText(expenseViewHolder.orgNotificationView, Integer.toString(i10));
                } else {
                    expenseViewHolder.orgNotificationView.setVisibility(8);
                }
                CursorTextBinder.bindTextFromColumn(cursor, "name", expenseViewHolder.orgNameView);
                // The id line is the organization_id string directly followed by companyID. This
                // code adds no separator between them.
                bindText(expenseViewHolder.orgIdView, resources.getString(R.string.organization_id) + cursor.getString(cursor.getColumnIndex("companyID")));
                CursorTextBinder.bindTextFromColumn(cursor, "plan_name", expenseViewHolder.orgStatsView);
                // The organisation whose companyID equals org_id in the ServicePrefs preferences
                // gets the theme colour as the current one. Every other organisation is reset to
                // the normal colour.
                if (context.getSharedPreferences("ServicePrefs", 0).getString("org_id", "").equals(cursor.getString(cursor.getColumnIndex("companyID")))) {
                    expenseViewHolder.orgNameView.setTextColor(ExpenseUtil.getThemeColor(context));
                    return;
                } else {
                    expenseViewHolder.orgNameView.setTextColor(resources.getColor(R.color.black_semi_transparent));
                    return;
                }
            case 32:
                CursorTextBinder.bindTextFromColumn(cursor, "account_name", expenseViewHolder.categoryView);
                return;
            case 58:
                CursorTextBinder.bindTextFromColumn(cursor, "name", expenseViewHolder.categoryView);
                return;
            case 59:
                // Tax rows: every tax except the one whose name exactly equals the localised
                // tax-exempt string is shown through the taxname_percentage format, with the name
                // and tax_percentage as its two arguments.
                String taxName = cursor.getString(cursor.getColumnIndex("tax_name"));
                if (!taxName.equals(resources.getString(R.string.ze_taxexempt))) {
                    bindText(expenseViewHolder.categoryView, resources.getString(R.string.taxname_percentage, taxName, cursor.getString(cursor.getColumnIndex("tax_percentage"))));
                    return;
                }
                bindText(expenseViewHolder.categoryView, taxName);
                return;
            case 76:
                // Notification rows: message and date first, then an icon and a shape tint chosen
                // by notification_type.
                CursorTextBinder.bindTextFromColumn(cursor, "message", expenseViewHolder.messageView);
                bindText(expenseViewHolder.notificationDateView, cursor.getString(cursor.getColumnIndex("date_formatted")));
                String notificationType = cursor.getString(cursor.getColumnIndex("notification_type"));
                // The unreported tint is applied first, so a type that matches no case keeps it
                // together with the generic notification icon.
                expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.unreported));
                int iconRes;
                // A String switch compares with equals, so types match case-sensitively. reject
                // and reject_admin share one arm, as do cmt and cmt_sub.
                switch (notificationType) {
                    case "bnr":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.blue_font));
                        iconRes = R.drawable.ic_notification_banner;
                        break;
                    case "sfail":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.mandatory_color));
                        iconRes = R.drawable.ic_sync_failure_error;
                        break;
                    case "reject_admin":
                    case "reject":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.mandatory_color));
                        iconRes = R.drawable.ic_notification_reject;
                        break;
                    case "exp_reject":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.mandatory_color));
                        iconRes = R.drawable.ic_notification_reject;
                        break;
                    case "cmt_sub":
                    case "cmt":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.notification_comment));
                        iconRes = R.drawable.ic_comments;
                        break;
                    case "approve_admin":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.blue_bg_dark));
                        iconRes = R.drawable.ic_notification_approve;
                        break;
                    case "approve":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.closed_color));
                        iconRes = R.drawable.ic_notification_approve;
                        break;
                    case "acpt":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.closed_color));
                        iconRes = R.drawable.ic_notification_accepted;
                        break;
                    case "unrpt":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.notification_comment));
                        iconRes = R.drawable.ic_notification_unreported;
                        break;
                    case "submt":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.notification_comment));
                        iconRes = R.drawable.ic_submit;
                        break;
                    case "ssucc":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_theme_highlight));
                        iconRes = R.drawable.ic_notification_scan_success;
                        break;
                    case "decln":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.mandatory_color));
                        iconRes = R.drawable.ic_zf_close;
                        break;
                    case "recall":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.mandatory_color));
                        iconRes = R.drawable.ic_recall;
                        break;
                    case "reimb":
                        expenseViewHolder.notificationShapeView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.green_theme_highlight));
                        iconRes = R.drawable.ic_reimburse;
                        break;
                    default:
                        iconRes = R.drawable.ic_notification;
                        break;
                }
                // Whatever icon was chosen is tinted white so that it shows on the coloured shape.
                expenseViewHolder.notificationIconView.setImageDrawable(resources.getDrawable(iconRes));
                expenseViewHolder.notificationIconView.setColorFilter(resources.getColor(R.color.white));
                // Unread rows (is_unread above 0) get the unread tint on the whole row. Read rows
                // are reset to white, so recycled rows lose the highlight.
                if (cursor.getInt(cursor.getColumnIndex("is_unread")) > 0) {
                    expenseViewHolder.rootView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.notification_unread_color));
                    return;
                } else {
                    expenseViewHolder.rootView.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.white));
                    return;
                }
            case 82:
                // User rows: a present employee_id is shown as "- " followed by the id, so E7
                // reads "- E7".
                String string5 = cursor.getString(cursor.getColumnIndex("employee_id"));
                String string6 = cursor.getString(cursor.getColumnIndex("status"));
                bindText(expenseViewHolder.userNameView, cursor.getString(cursor.getColumnIndex("user_name")));
                // The employee number is set only when present. Otherwise it is cleared so a
                // recycled row does not keep the number it showed before.
                if (!TextUtils.isEmpty(string5)) {
                    bindText(expenseViewHolder.employeeNumberView, "- " + string5);
                } else {
                    bindText(expenseViewHolder.employeeNumberView, "");
                }
                CursorTextBinder.bindTextFromColumn(cursor, "login_id", expenseViewHolder.userEmailView);
                CursorTextBinder.bindTextFromColumn(cursor, "status_formatted", expenseViewHolder.userStatusView);
                CursorTextBinder.bindTextFromColumn(cursor, "user_role_formatted", expenseViewHolder.userRoleView);
                // The role text always uses the theme colour, whatever the status.
                expenseViewHolder.userRoleView.setTextColor(ExpenseUtil.getThemeColor(context));
                // Status colour is matched ignoring case: active, invited, deleted and inactive
                // each get their own colour, and any other value falls to the light default.
                if (string6.equalsIgnoreCase("active")) {
                    expenseViewHolder.userStatusView.setTextColor(resources.getColor(R.color.approved));
                } else if (string6.equalsIgnoreCase("invited")) {
                    expenseViewHolder.userStatusView.setTextColor(resources.getColor(R.color.blue_font));
                } else if (string6.equalsIgnoreCase("deleted")) {
                    expenseViewHolder.userStatusView.setTextColor(resources.getColor(R.color.red_label));
                } else if (string6.equalsIgnoreCase("inactive")) {
                    expenseViewHolder.userStatusView.setTextColor(resources.getColor(R.color.gray_hint_color));
                } else {
                    expenseViewHolder.userStatusView.setTextColor(resources.getColor(R.color.black_semi_transparent_light));
                }
                // A non-empty zuid loads that user's photo through AppUtils.getPhotoUrl with
                // circular cropping, and a load exception simply ends the bind. Without a zuid,
                // the placeholder drawable is loaded through the same loader.
                String string7 = cursor.getString(cursor.getColumnIndex("zuid"));
                if (!TextUtils.isEmpty(string7)) {
                    String f10 = AppUtils.getPhotoUrl(context, string7);
                    try {
                        ImageLoader.instance.loadImage(expenseViewHolder.userPhotoView, 0, f10, R.drawable.zf_empty_user_photo, R.drawable.zf_empty_user_photo, new CircleTransform(expenseViewHolder.userPhotoView.getWidth(), expenseViewHolder.userPhotoView.getHeight(), true));
                        return;
                    } catch (Exception unused5) {
                        return;
                    }
                }
                ImageLoader.instance.loadImage(expenseViewHolder.userPhotoView, 4, String.valueOf(R.drawable.zf_empty_user_photo), R.drawable.zf_empty_user_photo, R.drawable.zf_empty_user_photo, new CircleTransform(expenseViewHolder.userPhotoView.getWidth(), expenseViewHolder.userPhotoView.getHeight(), true));
                return;
            case 90:
                // Role rows: the description line appears only when description is non-empty and
                // is hidden otherwise.
                bindText(expenseViewHolder.roleNameView, cursor.getString(cursor.getColumnIndex("role_disp_name")));
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("description")))) {
                    CursorTextBinder.bindTextFromColumn(cursor, "description", expenseViewHolder.roleDescriptionView);
                    expenseViewHolder.roleDescriptionView.setVisibility(0);
                } else {
                    expenseViewHolder.roleDescriptionView.setVisibility(8);
                }
                // The lock icon shows only for default roles.
                if (cursor.getInt(cursor.getColumnIndex("is_default")) == 0) {
                    expenseViewHolder.lockIconView.setVisibility(8);
                    return;
                }
                expenseViewHolder.lockIconView.setVisibility(0);
                return;
            case 93:
                CursorTextBinder.bindTextFromColumn(cursor, "dept_name", expenseViewHolder.departmentView);
                return;
            case 102:
                // Currency rows: a positive is_base_currency adds " - " and the localised
                // base-currency suffix and uses the theme colour. Other rows are reset to the
                // normal colour, so recycled rows lose the highlight.
                if (cursor.getInt(cursor.getColumnIndex("is_base_currency")) > 0) {
                    expenseViewHolder.categoryView.setTextColor(ExpenseUtil.getThemeColor(context));
                    expenseViewHolder.categoryView.setText(cursor.getString(cursor.getColumnIndex("currency_name")) + " - " + resources.getString(R.string.base_currency));
                    return;
                }
                expenseViewHolder.categoryView.setTextColor(resources.getColor(R.color.black_semi_transparent));
                expenseViewHolder.categoryView.setText(cursor.getString(cursor.getColumnIndex("currency_name")));
                return;
            case 113:
            case 125:
                // Trip card: mode 113 shows the approver and mode 125 the submitter. Without
                // isReportView, both modes bind report_name into the plain text row.
                if (this.isReportView) {
                    String string4 = cursor.getString(cursor.getColumnIndex("status"));
                    CursorTextBinder.bindTextFromColumn(cursor, "trip_number", expenseViewHolder.tripNumberView);
                    // Duration is the start date, the localised to word and the end date, joined
                    // with spaces, with no check for empty dates.
                    bindText(expenseViewHolder.tripDurationView, cursor.getString(cursor.getColumnIndex("start_date_formatted")) + " " + resources.getString(R.string.ze_expense_label_to) + " " + cursor.getString(cursor.getColumnIndex("end_date_formatted")));
                    // Chip colours come from the raw status before its text is set.
                    // sub_status_formatted wins for the text when sub_status is non-empty.
                    GradientDrawable gradientDrawable3 = (GradientDrawable) expenseViewHolder.tripStatusView.getBackground();
                    int[] statusColors4 = ExpenseUtil.getStatusColors(resources, string4);
                    gradientDrawable3.setColor(statusColors4[0]);
                    expenseViewHolder.tripStatusView.setTextColor(statusColors4[1]);
                    gradientDrawable3.setStroke(2, statusColors4[2]);
                    if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("sub_status")))) {
                        CursorTextBinder.bindTextFromColumn(cursor, "sub_status_formatted", expenseViewHolder.tripStatusView);
                    } else {
                        CursorTextBinder.bindTextFromColumn(cursor, "status_formatted", expenseViewHolder.tripStatusView);
                    }
                    // Destination text: with both city and country it reads city, comma, formatted
                    // country, for example Paris, France. With only a country it shows the
                    // formatted country, and otherwise whatever destination_city holds.
                    if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "destination_city") && !RecordMileageErrorHandler.isColumnEmpty(cursor, "destination_country")) {
                        bindText(expenseViewHolder.tripDestinationView, cursor.getString(cursor.getColumnIndex("destination_city")) + ", " + cursor.getString(cursor.getColumnIndex("destination_country_formatted")));
                    } else if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "destination_country")) {
                        CursorTextBinder.bindTextFromColumn(cursor, "destination_country_formatted", expenseViewHolder.tripDestinationView);
                    } else {
                        CursorTextBinder.bindTextFromColumn(cursor, "destination_city", expenseViewHolder.tripDestinationView);
                    }
                    // When both city and country are empty, the line is overwritten with a single
                    // dash.
                    if (RecordMileageErrorHandler.isColumnEmpty(cursor, "destination_city") && RecordMileageErrorHandler.isColumnEmpty(cursor, "destination_country")) {
                        bindText(expenseViewHolder.tripDestinationView, "-");
                    }
                    // Draft trips hide the divider and the whole person block, then return.
                    if (string4.equals("draft")) {
                        expenseViewHolder.dividerView.setVisibility(8);
                        expenseViewHolder.tripSubmitterPhoto.setVisibility(8);
                        expenseViewHolder.tripSubmittedByLabel.setVisibility(8);
                        expenseViewHolder.tripSubmitterNameView.setVisibility(8);
                        return;
                    }
                    if (this.mode == 113) {
                        // A present approver name fills the name line and the approver label, and
                        // the divider, photo, label and name are all made visible before the photo
                        // loads.
                        if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "approver_name")) {
                            CursorTextBinder.bindTextFromColumn(cursor, "approver_name", expenseViewHolder.tripSubmitterNameView);
                            bindText(expenseViewHolder.tripSubmittedByLabel, resources.getString(R.string.ze_approver_label));
                            expenseViewHolder.dividerView.setVisibility(0);
                            expenseViewHolder.tripSubmitterPhoto.setVisibility(0);
                            expenseViewHolder.tripSubmittedByLabel.setVisibility(0);
                            expenseViewHolder.tripSubmitterNameView.setVisibility(0);
                            // The photo load comes after the visibility changes, so a swallowed
                            // exception still leaves the name block shown.
                            try {
                                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("approver_photo_url")))) {
                                    Uri parse2 = Uri.parse(cursor.getString(cursor.getColumnIndex("approver_photo_url")));
                                    ImageLoader.instance.loadImage(expenseViewHolder.tripSubmitterPhoto, 0, AppUtils.getPhotoUrl(context, parse2.getQueryParameter("ID")), R.drawable.zf_empty_user_photo, R.drawable.zf_empty_user_photo, new CircleTransform(expenseViewHolder.tripSubmitterPhoto.getWidth(), expenseViewHolder.tripSubmitterPhoto.getHeight(), false));
                                } else {
                                    ImageLoader.instance.loadImage(expenseViewHolder.tripSubmitterPhoto, 4, String.valueOf(R.drawable.zf_empty_user_photo), null, null, new CircleTransform(expenseViewHolder.tripSubmitterPhoto.getWidth(), expenseViewHolder.tripSubmitterPhoto.getHeight(), false));
                                }
                                return;
                            } catch (Exception unused3) {
                                return;
                            }
                        }
                        // Without an approver, photo and label are hidden and the name line reads
                        // the system label for rejected trips and the self-approval label
                        // otherwise.
                        expenseViewHolder.dividerView.setVisibility(0);
                        expenseViewHolder.tripSubmitterPhoto.setVisibility(8);
                        expenseViewHolder.tripSubmittedByLabel.setVisibility(8);
                        expenseViewHolder.tripSubmitterNameView.setVisibility(0);
                        expenseViewHolder.tripSubmitterNameView.setText(resources.getString(string4.equals("rejected") ? R.string.ze_system_label : R.string.ze_self_approval_label));
                        return;
                    }
                    // Mode 125 path: submitter_name and submitter_photo_url are used in the same
                    // way as the approver columns above.
                    if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "submitter_name")) {
                        CursorTextBinder.bindTextFromColumn(cursor, "submitter_name", expenseViewHolder.tripSubmitterNameView);
                        expenseViewHolder.dividerView.setVisibility(0);
                        expenseViewHolder.tripSubmitterPhoto.setVisibility(0);
                        expenseViewHolder.tripSubmittedByLabel.setVisibility(0);
                        expenseViewHolder.tripSubmitterNameView.setVisibility(0);
                        try {
                            if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("submitter_photo_url")))) {
                                Uri parse3 = Uri.parse(cursor.getString(cursor.getColumnIndex("submitter_photo_url")));
                                ImageLoader.instance.loadImage(expenseViewHolder.tripSubmitterPhoto, 0, AppUtils.getPhotoUrl(context, parse3.getQueryParameter("ID")), R.drawable.zf_empty_user_photo, R.drawable.zf_empty_user_photo, new CircleTransform(expenseViewHolder.tripSubmitterPhoto.getWidth(), expenseViewHolder.tripSubmitterPhoto.getHeight(), false));
                            } else {
                                ImageLoader.instance.loadImage(expenseViewHolder.tripSubmitterPhoto, 4, String.valueOf(R.drawable.zf_empty_user_photo), null, null, new CircleTransform(expenseViewHolder.tripSubmitterPhoto.getWidth(), expenseViewHolder.tripSubmitterPhoto.getHeight(), false));
                            }
                            return;
                        } catch (Exception unused4) {
                            return;
                        }
                    }
                    // Without a submitter, the same system or self-approval text is shown, chosen
                    // by whether the status is rejected.
                    expenseViewHolder.dividerView.setVisibility(0);
                    expenseViewHolder.tripSubmitterPhoto.setVisibility(8);
                    expenseViewHolder.tripSubmittedByLabel.setVisibility(8);
                    expenseViewHolder.tripSubmitterNameView.setVisibility(0);
                    expenseViewHolder.tripSubmitterNameView.setText(resources.getString(string4.equals("rejected") ? R.string.ze_system_label : R.string.ze_self_approval_label));
                    return;
                }
                CursorTextBinder.bindTextFromColumn(cursor, "report_name", expenseViewHolder.categoryView);
                return;
            case 116:
            case 144:
                // Date and amount are written only when their formatted columns are non-empty.
                if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "date_formatted")) {
                    CursorTextBinder.bindTextFromColumn(cursor, "date_formatted", expenseViewHolder.advanceDateView);
                }
                if (!RecordMileageErrorHandler.isColumnEmpty(cursor, "amount_formatted")) {
                    CursorTextBinder.bindTextFromColumn(cursor, "amount_formatted", expenseViewHolder.advanceAmountView);
                }
                // The chip background is fetched before the text is chosen, so both status sources
                // below share the same recolouring steps.
                GradientDrawable gradientDrawable4 = (GradientDrawable) expenseViewHolder.advanceStatusView.getBackground();
                int[] iArr;
                // When is_advance_approval_enabled is true (default false), the chip uses status
                // and sub_status like the other cards. Otherwise it shows
                // advance_status_formatted, coloured by advance_status.
                if (this.sharedPrefs.getBoolean("is_advance_approval_enabled", false)) {
                    if (RecordMileageErrorHandler.isColumnEmpty(cursor, "sub_status")) {
                        CursorTextBinder.bindTextFromColumn(cursor, "status_formatted", expenseViewHolder.advanceStatusView);
                    } else {
                        CursorTextBinder.bindTextFromColumn(cursor, "sub_status_formatted", expenseViewHolder.advanceStatusView);
                    }
                    iArr = ExpenseUtil.getStatusColors(resources, cursor.getString(cursor.getColumnIndex("status")));
                } else {
                    bindText(expenseViewHolder.advanceStatusView, cursor.getString(cursor.getColumnIndex("advance_status_formatted")));
                    iArr = ExpenseUtil.getStatusColors(resources, cursor.getString(cursor.getColumnIndex("advance_status")));
                }
                // Same colour layout as the other chips: fill, text, then a 2-pixel border.
                gradientDrawable4.setColor(iArr[0]);
                expenseViewHolder.advanceStatusView.setTextColor(iArr[1]);
                gradientDrawable4.setStroke(2, iArr[2]);
                // The reference line shows associated_trip and is hidden when that column is
                // empty.
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("associated_trip")))) {
                    expenseViewHolder.advanceReferenceView.setVisibility(0);
                    CursorTextBinder.bindTextFromColumn(cursor, "associated_trip", expenseViewHolder.advanceReferenceView);
                } else {
                    expenseViewHolder.advanceReferenceView.setVisibility(8);
                }
                // Only mode 144 shows who recorded the advance. Those views are hidden when no
                // creator name is present.
                if (this.mode != 144) {
                    return;
                }
                if (RecordMileageErrorHandler.isColumnEmpty(cursor, "created_by_name")) {
                    expenseViewHolder.dividerView.setVisibility(8);
                    expenseViewHolder.advanceRecordedByLabel.setVisibility(8);
                    expenseViewHolder.advanceRecordedByPhoto.setVisibility(8);
                    expenseViewHolder.advanceRecordedByName.setVisibility(8);
                    return;
                }
                // The photo view is toggled here, but no image is loaded into it in this branch.
                expenseViewHolder.dividerView.setVisibility(0);
                expenseViewHolder.advanceRecordedByLabel.setVisibility(0);
                expenseViewHolder.advanceRecordedByPhoto.setVisibility(0);
                expenseViewHolder.advanceRecordedByName.setVisibility(0);
                CursorTextBinder.bindTextFromColumn(cursor, "created_by_name", expenseViewHolder.advanceRecordedByName);
                return;
            case 133:
            case 204:
                // Purchase-request rows: the colours follow status, the number gets a # prefix,
                // and sub_status_formatted replaces status_formatted in the chip when sub_status
                // is non-empty.
                int[] statusColors7 = ExpenseUtil.getStatusColors(resources, cursor.getString(cursor.getColumnIndex("status")));
                GradientDrawable gradientDrawable7 = (GradientDrawable) expenseViewHolder.purchaseRequestStatusView.getBackground();
                gradientDrawable7.setColor(statusColors7[0]);
                expenseViewHolder.purchaseRequestStatusView.setTextColor(statusColors7[1]);
                gradientDrawable7.setStroke(2, statusColors7[2]);
                bindText(expenseViewHolder.purchaseRequestNumberView, "#" + cursor.getString(cursor.getColumnIndex("purchase_request_number")));
                CursorTextBinder.bindTextFromColumn(cursor, "rcy_total_formatted", expenseViewHolder.purchaseRequestAmountView);
                CursorTextBinder.bindTextFromColumn(cursor, "date_formatted", expenseViewHolder.purchaseRequestDateView);
                bindText(expenseViewHolder.purchaseRequestExpectedDateView, cursor.getString(cursor.getColumnIndex("expected_date_formatted")));
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("sub_status")))) {
                    CursorTextBinder.bindTextFromColumn(cursor, "sub_status_formatted", expenseViewHolder.purchaseRequestStatusView);
                    return;
                } else {
                    CursorTextBinder.bindTextFromColumn(cursor, "status_formatted", expenseViewHolder.purchaseRequestStatusView);
                    return;
                }
            // Modes without a branch leave the row exactly as newView produced it.
            default:
                return;
        }
    }

    /**
     * Inflates layoutResId without a parent, fills only the holder fields that bindView reads for
     * the current mode, and stores the holder as the tag. The lookups must match bindView's
     * branches: a field skipped here stays null, and bindView would throw on it.
     */
    @Override
    public final View newView(Context context, ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(context).inflate(this.layoutResId, (ViewGroup) null);
        ExpenseViewHolder expenseViewHolder = new ExpenseViewHolder();
        switch (this.mode) {
            case 1:
            case 159:
            case 1001:
                // Expense rows need every view that bindView toggles, including the retry area and
                // the receipt container that serves as the tap target.
                expenseViewHolder.statusView = (TextView) inflate.findViewById(R.id.expense_status);
                expenseViewHolder.nameView = (TextView) inflate.findViewById(R.id.expense_name);
                expenseViewHolder.dateView = (TextView) inflate.findViewById(R.id.expense_date);
                expenseViewHolder.amountView = (TextView) inflate.findViewById(R.id.expense_amount);
                expenseViewHolder.receiptView = (ImageView) inflate.findViewById(R.id.expense_receipt);
                expenseViewHolder.receiptCountView = (TextView) inflate.findViewById(R.id.expense_receipt_count);
                expenseViewHolder.merchantNameView = (TextView) inflate.findViewById(R.id.expense_merchant_name);
                expenseViewHolder.merchantLabelView = (TextView) inflate.findViewById(R.id.expense_merchant_label);
                expenseViewHolder.syncErrorIcon = (AppCompatImageView) inflate.findViewById(R.id.expense_sync_error);
                expenseViewHolder.duplicatedIcon = (AppCompatImageView) inflate.findViewById(R.id.expense_duplicated_icon);
                expenseViewHolder.cardIcon = (AppCompatImageView) inflate.findViewById(R.id.card_expense);
                expenseViewHolder.mileageIcon = (AppCompatImageView) inflate.findViewById(R.id.mileage_expense);
                expenseViewHolder.reimbursableIcon = (AppCompatImageView) inflate.findViewById(R.id.reimbursable_expense);
                expenseViewHolder.policyViolationIcon = (AppCompatImageView) inflate.findViewById(R.id.policy_violation);
                expenseViewHolder.syncingProgress = (ProgressBar) inflate.findViewById(R.id.expense_syncing);
                expenseViewHolder.receiptErrorView = (ImageView) inflate.findViewById(R.id.receipt_loading_error);
                expenseViewHolder.dividerView = inflate.findViewById(R.id.horizontal_divider);
                expenseViewHolder.selectCheckBox = (CheckBox) inflate.findViewById(R.id.select_item);
                expenseViewHolder.retryAutoscanView = (LinearLayout) inflate.findViewById(R.id.retry_autoscan);
                expenseViewHolder.receiptContainer = (FrameLayout) inflate.findViewById(R.id.expense_receipt_view);
                break;
            case 2:
            case 72:
                // Category rows need the text, the folder icon and the surrounding layout that
                // applyDepthIndent pads.
                expenseViewHolder.categoryListItemView = (TextView) inflate.findViewById(R.id.categorylist_item);
                expenseViewHolder.folderIconView = (ImageView) inflate.findViewById(R.id.folder);
                expenseViewHolder.categoryListItemLayout = (LinearLayout) inflate.findViewById(R.id.categorylist_item_layout);
                break;
            case 3:
            case 32:
            case 58:
            case 59:
            case 102:
                // Single-text modes share the category id and the categoryView field.
                expenseViewHolder.categoryView = (TextView) inflate.findViewById(R.id.category);
                break;
            case 4:
            case 47:
                // The same isReportView test as in bindView picks the card views or the single
                // text view, so both methods must see the same flag value.
                if (this.isReportView) {
                    expenseViewHolder.reportNumberView = (TextView) inflate.findViewById(R.id.report_number);
                    expenseViewHolder.reportStatusView = (TextView) inflate.findViewById(R.id.report_status);
                    expenseViewHolder.reportNameView = (TextView) inflate.findViewById(R.id.report_name);
                    expenseViewHolder.reportSubmittedByLabel = (TextView) inflate.findViewById(R.id.report_submitted_by_label);
                    expenseViewHolder.reportSubmitterNameView = (TextView) inflate.findViewById(R.id.report_submitter_name);
                    expenseViewHolder.reportDurationView = (TextView) inflate.findViewById(R.id.report_duration);
                    expenseViewHolder.reportAmountView = (TextView) inflate.findViewById(R.id.report_amount);
                    expenseViewHolder.policyViolationIcon = (AppCompatImageView) inflate.findViewById(R.id.policy_violation);
                    expenseViewHolder.reportSubmitterPhoto = (AppCompatImageView) inflate.findViewById(R.id.report_submitter_photo);
                    expenseViewHolder.reportCommentsIcon = (AppCompatImageView) inflate.findViewById(R.id.report_comments);
                    expenseViewHolder.yetToBeSubmittedView = (TextView) inflate.findViewById(R.id.yet_to_be_submitted_view);
                    break;
                } else {
                    expenseViewHolder.categoryView = (TextView) inflate.findViewById(R.id.category);
                    break;
                }
            case 6:
                expenseViewHolder.orgNameView = (TextView) inflate.findViewById(R.id.org_name);
                expenseViewHolder.orgIdView = (TextView) inflate.findViewById(R.id.org_id);
                expenseViewHolder.orgPhotoView = (ImageView) inflate.findViewById(R.id.org_photo);
                expenseViewHolder.orgStatsView = (TextView) inflate.findViewById(R.id.org_stats);
                expenseViewHolder.orgNotificationView = (TextView) inflate.findViewById(R.id.org_notification);
                break;
            case 76:
                expenseViewHolder.messageView = (TextView) inflate.findViewById(R.id.message);
                expenseViewHolder.notificationDateView = (TextView) inflate.findViewById(R.id.date);
                expenseViewHolder.rootView = inflate.findViewById(R.id.root);
                expenseViewHolder.notificationIconView = (ImageView) inflate.findViewById(R.id.notification_icon);
                expenseViewHolder.notificationShapeView = (FrameLayout) inflate.findViewById(R.id.notification_shape_view);
                break;
            case 82:
                expenseViewHolder.userNameView = (TextView) inflate.findViewById(R.id.user_name);
                expenseViewHolder.employeeNumberView = (TextView) inflate.findViewById(R.id.emp_no);
                expenseViewHolder.userEmailView = (TextView) inflate.findViewById(R.id.user_email);
                expenseViewHolder.userPhotoView = (ImageView) inflate.findViewById(R.id.user_photo);
                expenseViewHolder.userStatusView = (TextView) inflate.findViewById(R.id.user_status);
                expenseViewHolder.userRoleView = (TextView) inflate.findViewById(R.id.user_role);
                break;
            case 90:
                expenseViewHolder.roleNameView = (TextView) inflate.findViewById(R.id.role_name);
                expenseViewHolder.roleDescriptionView = (TextView) inflate.findViewById(R.id.role_description);
                expenseViewHolder.lockIconView = (ImageView) inflate.findViewById(R.id.lock_icon);
                break;
            case 93:
                // Mode 93 reads the same category id but stores it in departmentView, the field
                // bindView writes for this mode.
                expenseViewHolder.departmentView = (TextView) inflate.findViewById(R.id.category);
                break;
            case 113:
            case 125:
                // The trip card needs the divider as well, because bindView shows or hides it with
                // the person block.
                if (this.isReportView) {
                    expenseViewHolder.tripNumberView = (TextView) inflate.findViewById(R.id.trip_number);
                    expenseViewHolder.tripDurationView = (TextView) inflate.findViewById(R.id.trip_duration);
                    TextView departureView = (TextView) inflate.findViewById(R.id.trip_departure);
                    expenseViewHolder.tripSubmitterNameView = (TextView) inflate.findViewById(R.id.trip_submitter_name);
                    expenseViewHolder.tripStatusView = (TextView) inflate.findViewById(R.id.trip_status);
                    expenseViewHolder.tripDestinationView = (TextView) inflate.findViewById(R.id.trip_destination);
                    ImageView destinationPinView = (ImageView) inflate.findViewById(R.id.trip_destination_pin);
                    expenseViewHolder.tripSubmittedByLabel = (TextView) inflate.findViewById(R.id.trip_submitted_by_label);
                    expenseViewHolder.yetToBeSubmittedView = (TextView) inflate.findViewById(R.id.yet_to_be_submitted_view);
                    expenseViewHolder.tripSubmitterPhoto = (AppCompatImageView) inflate.findViewById(R.id.trip_submitter_photo);
                    expenseViewHolder.dividerView = inflate.findViewById(R.id.horizontal_divider);
                } else {
                    expenseViewHolder.categoryView = (TextView) inflate.findViewById(R.id.category);
                }
                break;
            case 116:
            case 144:
                // Advance rows look up the recorded-by views in both modes, though only mode 144
                // changes them in bindView.
                expenseViewHolder.advanceAmountView = (TextView) inflate.findViewById(R.id.advance_amount);
                expenseViewHolder.advanceStatusView = (TextView) inflate.findViewById(R.id.advance_status);
                expenseViewHolder.advanceDateView = (TextView) inflate.findViewById(R.id.advance_date);
                expenseViewHolder.dividerView = inflate.findViewById(R.id.horizontal_divider);
                expenseViewHolder.advanceReferenceView = (TextView) inflate.findViewById(R.id.advance_reference_number);
                expenseViewHolder.advanceRecordedByLabel = (TextView) inflate.findViewById(R.id.advance_recorded_by_label);
                expenseViewHolder.advanceRecordedByPhoto = (AppCompatImageView) inflate.findViewById(R.id.advance_recorded_by_photo);
                expenseViewHolder.advanceRecordedByName = (TextView) inflate.findViewById(R.id.advance_recorded_by_username);
                break;
            case 133:
            case 204:
                expenseViewHolder.purchaseRequestNumberView = (TextView) inflate.findViewById(R.id.purchase_request_number);
                expenseViewHolder.purchaseRequestStatusView = (TextView) inflate.findViewById(R.id.purchase_request_status);
                expenseViewHolder.purchaseRequestAmountView = (TextView) inflate.findViewById(R.id.purchase_request_amount);
                expenseViewHolder.purchaseRequestDateView = (TextView) inflate.findViewById(R.id.purchase_requested_date);
                expenseViewHolder.purchaseRequestExpectedDateView = (TextView) inflate.findViewById(R.id.purchase_request_expected_date);
                break;
        }
        // With no matching case the holder stays empty but is still set as the tag, so bindView's
        // cast never meets a missing tag.
        inflate.setTag(expenseViewHolder);
        return inflate;
    }

    /**
     * Indents a child category row. It shows the arrow icon, sets the text padding and gives the
     * layout folder_layout_leftpadding at depth 1. Deeper rows replace that with (depth − 1) ×
     * subfolder_layout_leftpadding, so depth 3 with a 20-pixel step gets 40 pixels. Callers pass
     * only depths above zero.
     */
    public final void applyDepthIndent(int i10, ExpenseViewHolder expenseViewHolder) {
        expenseViewHolder.folderIconView.setVisibility(0);
        expenseViewHolder.folderIconView.setBackgroundResource(R.drawable.ic_subdirectory_arrow_right);
        expenseViewHolder.categoryListItemView.setPadding((int) this.resources.getDimension(R.dimen.folder_layout_rightpadding), 0, 0, 0);
        expenseViewHolder.categoryListItemLayout.setPadding((int) this.resources.getDimension(R.dimen.folder_layout_leftpadding), 0, 0, 0);
        // The padding is replaced, not added to, so depth 2 ends up with exactly one subfolder
        // step.
        if (i10 > 1) {
            int dimension = (int) this.resources.getDimension(R.dimen.subfolder_layout_leftpadding);
            expenseViewHolder.categoryListItemLayout.setPadding((i10 * dimension) - dimension, 0, 0, 0);
        }
    }

    /**
     * Draws one attachment into imageView: a file-type icon for non-images, the local file when a
     * local path exists, and otherwise the document loaded by URL. bool says more attachments
     * exist; when true, the image is dimmed and textView (the count) is shown. That happens at
     * once for icons and local files and only after a successful load for remote ones. imageView2
     * is the error icon.
     */
    public final void loadAttachmentThumbnail(String str, AttachmentDetails attachmentDetails, final ImageView imageView, final Boolean bool, final TextView textView, final ImageView imageView2) {
        // The error and count views start hidden, so a recycled row does not keep them from its
        // previous attachment.
        imageView2.setVisibility(8);
        textView.setVisibility(8);
        String fileType = attachmentDetails.getFileType();
        // Image types are jpg, gif, png, jpeg and bmp, compared ignoring case, so JPG also counts.
        // A null type matches none of them and takes the icon path.
        boolean q10 = StringsKt.equals(fileType, "jpg", true);
        if (!q10) {
            q10 = StringsKt.equals(fileType, "gif", true);
        }
        if (!q10) {
            q10 = StringsKt.equals(fileType, "png", true);
        }
        if (!q10) {
            q10 = StringsKt.equals(fileType, "jpeg", true);
        }
        if (!q10) {
            q10 = StringsKt.equals(fileType, "bmp", true);
        }
        RootActivity rootActivity = this.activity;
        if (!q10) {
            // Non-image attachments get the icon FileUtils picks for their type, with no network
            // load.
            imageView.setImageDrawable(this.resources.getDrawable(FileUtils.getFileTypeIcon(attachmentDetails.getFileType())));
            if (bool.booleanValue()) {
                imageView.setColorFilter(ContextCompat.getColor(rootActivity, R.color.color_black_shade_1));
                textView.setVisibility(0);
                return;
            }
            return;
        }
        // A stored local path is used before the network, so the image can still appear without a
        // connection.
        if (!TextUtils.isEmpty(attachmentDetails.getFileLocalPath())) {
            ImageLoader.loadImageDefault(ImageLoader.instance, imageView, 3, attachmentDetails.getFileLocalPath(), Integer.valueOf(R.drawable.ic_empty_receipt), null, new ImageRequestOptions(), 0, false, true, null, null, 6144);
            if (bool.booleanValue()) {
                imageView.setColorFilter(ContextCompat.getColor(rootActivity, R.color.color_black_shade_1));
                textView.setVisibility(0);
                return;
            }
            return;
        }
        // Remote load: the URL comes from AppUtils.getDocumentUrl with the expense id and document
        // id. Exceptions thrown while starting the load are ignored, and the placeholder stays.
        try {
            ImageLoader.loadImageWithCallback(imageView, 0, AppUtils.getDocumentUrl(this.activity, str, "expenses", "api/v1/", attachmentDetails.getDocumentID(), ""), Integer.valueOf(R.drawable.ic_empty_receipt), Integer.valueOf(R.drawable.ic_empty_receipt), new ImageRequestOptions(), 0, 3, false, false, false, true, this.activity, new ImageLoadCallback() {
                @Override
                public final void onSuccess() {
                    // Dimming and the count appear only after the remote image has loaded.
                    if (bool.booleanValue()) {
                        RootActivity rootActivity2 = ExpenseListAdapter.this.activity;
                        imageView.setColorFilter(ContextCompat.getColor(rootActivity2, R.color.color_black_shade_1));
                        textView.setVisibility(0);
                    }
                }

                @Override
                public final void onFailure(Exception exc) {
                    // The error icon appears only when the failure happened while online. Offline
                    // failures keep just the placeholder.
                    if (ExpenseUtil.isNetworkConnected(ExpenseListAdapter.this.activity)) {
                        imageView2.setVisibility(0);
                    }
                }
            });
        } catch (Exception unused) {
        }
    }
}
