/*
 * Shows the detail view of one custom-module record: its custom fields and, when approval is
 * turned on, a summary card with status, submitter, approver and creation date. onCreateView binds
 * the layout by hand into detailsBinding. onViewCreated then fills that binding from the
 * fragment's arguments. onDestroyView clears it, so each later use checks it for null. Custom
 * fields go through an AttachmentFieldController, which receives the field list, the container,
 * this fragment and both result launchers; each field becomes a table card or a label-value row
 * whose buttons and clicks depend on its data type.
 */
package app.customfields;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.text.util.LinkifyCompat;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;
import com.zoho.finance.custommodules.model.CMApproverDetails;
import com.zoho.finance.custommodules.model.CMRecordDetails;
import com.zoho.finance.model.customfields.CustomField;
import views.textViewUtils.RobotoLightTextView;
import views.textViewUtils.RobotoMediumTextView;
import views.textViewUtils.RobotoRegularTextView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

import app.expense.attachments.ActionClickListener;
import app.expense.attachments.AttachmentFieldController;
import app.expense.attachments.ClickActionListener;
import app.expense.attachments.ClipboardCopyListener;
import app.expense.attachments.MultiActionClickListener;
import base.BaseFragment;
import fieldbinding.CustomFieldViewBinding;
import app.ui3.FileUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import ui.binding.ScrollContentBinding;
import ui.binding.SummaryItemBinding;
import app.ui.binding.TableLineItemBinding;
import utils.LocaleUtils;

public final class CMRecordMoreDetailsFragment extends BaseFragment {
    /**
     * Record to show, read from the "details" argument in onViewCreated. It is null when there are
     * no arguments or the value has another type; then no fields are drawn and the approval card
     * shows its placeholders.
     */
    public CMRecordDetails mRecordDetails;
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only between those two
     * calls.
     */
    public ScrollContentBinding detailsBinding;
    /**
     * Built in onViewCreated from the record's module fields; stays null when the record has none.
     */
    public AttachmentFieldController customFieldsAdapter;
    /**
     * Raw creation timestamp from the "created_date" argument, reparsed and reformatted when the
     * approval card is filled.
     */
    public String mCreatedDate;
    /**
     * Read from "is_approval_enabled", defaulting to false; decides whether the approval card is
     * shown and filled or hidden.
     */
    public boolean isApprovalEnabled;
    /**
     * Takes an Integer and a String; the no-argument constructor supplies one that ignores both.
     */
    public final Function2<Integer, String, Unit> handleAPINetworkError;
    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, before it is created, as the Activity Result API requires; the controller
     * receives it as permissionLauncher.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this));
    /**
     * Registered the same way and handed to the controller as previewLauncher.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AppUpdateListener(0, this));

    public CMRecordMoreDetailsFragment(Function2<? super Integer, ? super String, Unit> handleAPINetworkError) {
        super();
        // The unchecked cast only narrows the wildcard generics; the same handler object is
        // stored.
        this.handleAPINetworkError = (Function2<Integer, String, Unit>) handleAPINetworkError;
    }

    public CMRecordMoreDetailsFragment() {
        // The framework recreates fragments through a public no-argument constructor, so this form
        // must exist; its handler returns Unit and does nothing else.
        this((errorCode, resultCode) -> Unit.INSTANCE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching because the fragment manager adds the returned view to the
        // container itself.
        View view = layoutInflater.inflate(R.layout.cm_record_more_details_layout, viewGroup, false);
        // Each required view is looked up in turn, and id or childId is set before each lookup, so
        // the throw that follows a null result can name the missing resource.
        int id = R.id.approval_details;
        View approvalDetails = ViewBindings.findChildViewById(view, id);
        if (approvalDetails != null) {
            int childId = R.id.approved_by;
            RobotoRegularTextView approvedBy = (RobotoRegularTextView) ViewBindings.findChildViewById(approvalDetails, childId);
            if (approvedBy != null) {
                childId = R.id.approved_by_label;
                RobotoLightTextView approvedByLabel = (RobotoLightTextView) ViewBindings.findChildViewById(approvalDetails, childId);
                if (approvedByLabel != null) {
                    childId = R.id.created_date;
                    RobotoRegularTextView submitDate = (RobotoRegularTextView) ViewBindings.findChildViewById(approvalDetails, childId);
                    if (submitDate != null) {
                        childId = R.id.stats_card;
                        CardView statsCard = (CardView) ViewBindings.findChildViewById(approvalDetails, childId);
                        if (statsCard != null) {
                            childId = R.id.status;
                            RobotoMediumTextView statusHeader = (RobotoMediumTextView) ViewBindings.findChildViewById(approvalDetails, childId);
                            if (statusHeader != null) {
                                childId = R.id.submitted_by;
                                RobotoRegularTextView submittedBy = (RobotoRegularTextView) ViewBindings.findChildViewById(approvalDetails, childId);
                                if (submittedBy != null) {
                                    RelativeLayout approvalDetailsLayout = (RelativeLayout) approvalDetails;
                                    SummaryItemBinding summaryItemBinding = new SummaryItemBinding(approvedBy, approvedByLabel, submitDate, statsCard, statusHeader, submittedBy);
                                    id = R.id.approval_details_root;
                                    CardView approvalDetailsRoot = (CardView) ViewBindings.findChildViewById(view, id);
                                    if (approvalDetailsRoot != null) {
                                        id = R.id.custom_fields;
                                        LinearLayout customFieldsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (customFieldsContainer != null) {
                                            // The inflated root is itself the NestedScrollView, so
                                            // it is both returned and kept as the binding root.
                                            NestedScrollView root = (NestedScrollView) view;
                                            this.detailsBinding = new ScrollContentBinding(root, summaryItemBinding, approvalDetailsRoot, customFieldsContainer);
                                            return root;
                                        }
                                    }
                                    // Reached when approval_details_root or custom_fields is
                                    // missing; id holds whichever of the two failed.
                                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                                    throw new NullPointerException(message);
                                }
                            }
                        }
                    }
                }
            }
            // Reached when one of the six children inside approval_details is missing; childId
            // names the first one not found.
            String message = "Missing required view with ID: ".concat(approvalDetails.getResources().getResourceName(childId));
            throw new NullPointerException(message);
        }
        // Reached only when approval_details itself is missing.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        // Cleared before the super call so the fragment stops holding the destroyed view
        // hierarchy.
        this.detailsBinding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        try {
            super.onViewCreated(view, bundle);
            Bundle arguments = getArguments();
            CMRecordDetails recordDetails;
            if (arguments != null) {
                Serializable serializable;
                // From API 33 the lookup goes through CmDetailsArguments.getDetails. Below it,
                // untyped getSerializable is used and a value of any other class is replaced by
                // null, so on that path the cast below only ever sees a CMRecordDetails or null.
                if (Build.VERSION.SDK_INT >= 33) {
                    serializable = CmDetailsArguments.getDetails(arguments);
                } else {
                    serializable = arguments.getSerializable("details");
                    if (!(serializable instanceof CMRecordDetails)) {
                        serializable = null;
                    }
                }
                recordDetails = (CMRecordDetails) serializable;
            } else {
                recordDetails = null;
            }
            this.mRecordDetails = recordDetails;
            Bundle dateArguments = getArguments();
            // getArguments is read again for each key; a missing bundle yields null for the date
            // and false for the approval flag.
            this.mCreatedDate = dateArguments != null ? dateArguments.getString("created_date") : null;
            Bundle approvalArguments = getArguments();
            this.isApprovalEnabled = approvalArguments != null ? approvalArguments.getBoolean("is_approval_enabled", false) : false;
            CMRecordDetails currentDetails = this.mRecordDetails;
            Collection<CustomField> module_fields = currentDetails != null ? currentDetails.getModule_fields() : null;
            // Fields are drawn only for a record with at least one module field; otherwise
            // customFieldsAdapter stays unset and the container is left as inflated.
            if (module_fields != null && !module_fields.isEmpty()) {
                CMRecordDetails fieldDetails = this.mRecordDetails;
                ArrayList<CustomField> list = fieldDetails != null ? fieldDetails.getModule_fields() : null;
                Intrinsics.checkNotNull(list);
                ScrollContentBinding scrollContentBinding = this.detailsBinding;
                // The container is the custom_fields LinearLayout while the view is bound, else
                // null; each addView on it below is guarded by a null check.
                AttachmentFieldController attachmentFieldController = new AttachmentFieldController(list, scrollContentBinding != null ? scrollContentBinding.customFields : null, this);
                this.customFieldsAdapter = attachmentFieldController;
                // The fragment and both launchers are assigned right after construction, so they
                // are in place before any row's click listener is made below.
                attachmentFieldController.fragment = this;
                ActivityResultLauncher<String[]> permissionResult = this.permissionLauncher;
                ActivityResultLauncher<Intent> activityResult = this.activityLauncher;
                attachmentFieldController.permissionLauncher = permissionResult;
                attachmentFieldController.previewLauncher = activityResult;
                AttachmentFieldController fieldController = this.customFieldsAdapter;
                if (fieldController != null) {
                    ViewGroup viewGroup = fieldController.container;
                    if (viewGroup != null) {
                        // Emptying the container first keeps rows from piling up if the fields are
                        // drawn again.
                        viewGroup.removeAllViews();
                    }
                    Iterator<CustomField> it = fieldController.state.customFields.iterator();
                    // position is the zero-based index in the controller's field list. Table
                    // fields advance it too, so the fifth field has position 4 whatever its type.
                    int position = 0;
                    while (it.hasNext()) {
                        int nextPosition = position + 1;
                        CustomField customField = it.next();
                        // "table" fields get their own card with one line item per row; every
                        // other type falls through to the single row built further down.
                        if (Intrinsics.areEqual(customField.getData_type(), "table")) {
                            View tableView = LayoutInflater.from(fieldController.getActivity()).inflate(R.layout.table_custom_field_view, viewGroup, false);
                            int missingId = R.id.line_items;
                            // missingId starts at line_items and is switched to table_title only
                            // after line_items is found, so the throw below names the view that
                            // was absent.
                            View lineItemsContainer = (LinearLayout) ViewBindings.findChildViewById(tableView, R.id.line_items);
                            if (lineItemsContainer != null) {
                                TextView tableTitle = (RobotoMediumTextView) ViewBindings.findChildViewById(tableView, R.id.table_title);
                                if (tableTitle != null) {
                                    LinearLayout root = (LinearLayout) tableView;
                                    tableTitle.setText(customField.getLabel());
                                    ArrayList<ArrayList<CustomField>> tableValues = customField.getTable_values();
                                    // findViewById also matches the view it is called on, so this
                                    // returns lineItemsContainer itself as a LinearLayout.
                                    LinearLayout linearLayout = (LinearLayout) lineItemsContainer.findViewById(R.id.line_items);
                                    if (linearLayout != null) {
                                        linearLayout.removeAllViews();
                                    }
                                    if (linearLayout != null) {
                                        // The rows area is GONE (8) for a null or empty table and
                                        // VISIBLE (0) otherwise.
                                        linearLayout.setVisibility((tableValues == null || tableValues.isEmpty()) ? 8 : 0);
                                    }
                                    if (tableValues != null) {
                                        int rowPosition = 0;
                                        for (ArrayList<CustomField> row : tableValues) {
                                            int nextRowPosition = rowPosition + 1;
                                            // A null row adds no view, but the statement after
                                            // this block still advances rowPosition.
                                            if (row != null) {
                                                Intrinsics.checkNotNull(linearLayout);
                                                View lineItemView = LayoutInflater.from(fieldController.getActivity()).inflate(R.layout.table_custom_field_line_item, (ViewGroup) linearLayout, false);
                                                int missingLineId = R.id.line_item_data;
                                                LinearLayout lineData = (LinearLayout) ViewBindings.findChildViewById(lineItemView, missingLineId);
                                                if (lineData != null) {
                                                    missingLineId = R.id.line_item_separator;
                                                    View separator = ViewBindings.findChildViewById(lineItemView, missingLineId);
                                                    if (separator != null) {
                                                        LinearLayout lineRoot = (LinearLayout) lineItemView;
                                                        lineData.removeAllViews();
                                                        // Only cells with a non-blank formatted value get a
                                                        // label-value pair, so a row whose cells are all
                                                        // blank is added with an empty data area.
                                                        for (CustomField rowField : row) {
                                                            String value_formatted = rowField.getValue_formatted();
                                                            if (value_formatted != null && !StringsKt.isBlank(value_formatted)) {
                                                                TableLineItemBinding lineItemBinding = TableLineItemBinding.inflate(LayoutInflater.from(fieldController.getActivity()), lineData);
                                                                lineItemBinding.label.setText(rowField.getLabel());
                                                                RobotoRegularTextView valueView = lineItemBinding.value;
                                                                valueView.setText(rowField.getValue_formatted());
                                                                if (Intrinsics.areEqual(rowField.getData_type(), "url")) {
                                                                    // From API 28 the framework Linkify is used
                                                                    // directly; below that LinkifyCompat.addLinks is
                                                                    // applied and link clicks are turned on only when it
                                                                    // returns true.
                                                                    if (Build.VERSION.SDK_INT >= 28) {
                                                                        // 1 is Linkify.WEB_URLS, the same mask passed to
                                                                        // LinkifyCompat below.
                                                                        Linkify.addLinks(valueView, 1);
                                                                    } else {
                                                                        CharSequence text = valueView.getText();
                                                                        if (text instanceof Spannable) {
                                                                            Spannable spannable = (Spannable) text;
                                                                            // Text that already carries spans gets its links
                                                                            // added in place, so nothing has to be set back on
                                                                            // the view.
                                                                            if (LinkifyCompat.addLinks(spannable, Linkify.WEB_URLS) && !(valueView.getMovementMethod() instanceof LinkMovementMethod) && valueView.getLinksClickable()) {
                                                                                valueView.setMovementMethod(LinkMovementMethod.getInstance());
                                                                            }
                                                                        } else {
                                                                            // Plain text cannot hold spans, so it is copied into
                                                                            // a SpannableString and written back only if at
                                                                            // least one link was found.
                                                                            SpannableString spannableString = SpannableString.valueOf(text);
                                                                            if (LinkifyCompat.addLinks(spannableString, Linkify.WEB_URLS)) {
                                                                                if (!(valueView.getMovementMethod() instanceof LinkMovementMethod) && valueView.getLinksClickable()) {
                                                                                    valueView.setMovementMethod(LinkMovementMethod.getInstance());
                                                                                }
                                                                                valueView.setText(spannableString);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                lineData.addView(lineItemBinding.root);
                                                            }
                                                        }
                                                        // The separator is GONE only for index 0 of the
                                                        // table's values, so it shows between rows and not
                                                        // above the first.
                                                        separator.setVisibility(rowPosition == 0 ? 8 : 0);
                                                        linearLayout.addView(lineRoot);
                                                        rowPosition = nextRowPosition;
                                                        continue;
                                                    }
                                                }
                                                // Reached when line_item_data or line_item_separator
                                                // is missing from a row's layout; missingLineId
                                                // holds the one that failed.
                                                String message = "Missing required view with ID: ".concat(lineItemView.getResources().getResourceName(missingLineId));
                                                throw new NullPointerException(message);
                                            }
                                            rowPosition = nextRowPosition;
                                        }
                                    }
                                    if (viewGroup != null) {
                                        // Exceptions from adding the table card are caught, so the
                                        // remaining fields are still drawn. They go to
                                        // ZennonixNonFatals.a only when the app delegate exists
                                        // and diagnosticsEnabled is true; otherwise they are
                                        // dropped.
                                        try {
                                            viewGroup.addView(root);
                                        } catch (Exception e) {
                                            BaseAppDelegate delegate = BaseAppDelegate.InstanceAccess.getInstance();
                                            if (delegate != null && delegate.diagnosticsEnabled) {
                                                ZennonixNonFatals.a(e, null);
                                            }
                                        }
                                    }
                                    position = nextPosition;
                                    continue;
                                }
                                missingId = R.id.table_title;
                            }
                            String message = "Missing required view with ID: ".concat(tableView.getResources().getResourceName(missingId));
                            throw new NullPointerException(message);
                        }
                        // With no activity there is no inflater, so fieldBinding stays null and
                        // each later step guarded by a null check is skipped for this field.
                        Activity activity = fieldController.getActivity();
                        CustomFieldViewBinding fieldBinding = null;
                        if (activity != null) {
                            LayoutInflater layoutInflater = activity.getLayoutInflater();
                            if (layoutInflater != null) {
                                View fieldView = layoutInflater.inflate(R.layout.custom_field_view, viewGroup, false);
                                // missingFieldId moves to each id before its lookup, so after a
                                // failed chain it names the first missing view; cf_loading must
                                // exist but is not kept in the binding.
                                int missingFieldId = R.id.attachment_type;
                                ImageView attachmentType = (ImageView) ViewBindings.findChildViewById(fieldView, R.id.attachment_type);
                                if (attachmentType != null) {
                                    missingFieldId = R.id.cf_loading;
                                    if ((ProgressBar) ViewBindings.findChildViewById(fieldView, R.id.cf_loading) != null) {
                                        missingFieldId = R.id.copy_cf;
                                        ImageButton copyButton = (ImageButton) ViewBindings.findChildViewById(fieldView, R.id.copy_cf);
                                        if (copyButton != null) {
                                            missingFieldId = R.id.download;
                                            ImageButton downloadButton = (ImageButton) ViewBindings.findChildViewById(fieldView, R.id.download);
                                            if (downloadButton != null) {
                                                missingFieldId = R.id.label;
                                                RobotoLightTextView labelView = (RobotoLightTextView) ViewBindings.findChildViewById(fieldView, R.id.label);
                                                if (labelView != null) {
                                                    missingFieldId = R.id.value;
                                                    RobotoRegularTextView valueView = (RobotoRegularTextView) ViewBindings.findChildViewById(fieldView, R.id.value);
                                                    if (valueView != null) {
                                                        LinearLayout fieldRoot = (LinearLayout) fieldView;
                                                        fieldBinding = new CustomFieldViewBinding(fieldRoot, attachmentType, copyButton, downloadButton, labelView, valueView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                if (fieldBinding == null) {
                                    String message = "Missing required view with ID: ".concat(fieldView.getResources().getResourceName(missingFieldId));
                                    throw new NullPointerException(message);
                                }
                            }
                        }
                        if (fieldBinding != null) {
                            fieldBinding.label.setText(customField.getLabel());
                        }
                        if (fieldBinding != null) {
                            TextView valueText = fieldBinding.value;
                            String value_formatted = customField.getValue_formatted();
                            // The formatted value is preferred; a null or blank one falls back to
                            // the raw value.
                            valueText.setText(value_formatted != null && !StringsKt.isBlank(value_formatted) ? customField.getValue_formatted() : customField.getValue());
                        }
                        if (fieldBinding != null) {
                            View bindingRoot = fieldBinding.root;
                            if (bindingRoot != null) {
                                // The row's view id is its position, for example 2 for the third
                                // field.
                                bindingRoot.setId(position);
                            }
                        }
                        boolean isAttachment = Intrinsics.areEqual(customField.getData_type(), "attachment");
                        Context context = fieldController.context;
                        // Attachments show the file-type icon and the download button and hide the
                        // copy button.
                        if (isAttachment) {
                            if (fieldBinding != null) {
                                fieldBinding.attachmentType.setVisibility(0);
                            }
                            if (fieldBinding != null) {
                                fieldBinding.download.setVisibility(0);
                            }
                            if (fieldBinding != null) {
                                fieldBinding.copyCf.setVisibility(8);
                            }
                            if (fieldBinding != null) {
                                fieldBinding.attachmentType.setImageResource(FileUtils.getFileTypeIcon(customField.getFile_type()));
                            }
                            if (fieldBinding != null) {
                                fieldBinding.download.setOnClickListener(new ActionClickListener(0, fieldController));
                            }
                            String file_type = customField.getFile_type();
                            // Case-insensitive match on jpg, gif, png, jpeg and bmp; a null
                            // file_type matches none of them. Other attachments only get the plain
                            // value colour. Images get a ripple background, blue text and a click
                            // listener carrying the field and its position.
                            if (!StringsKt.equals(file_type, "jpg", true) && !StringsKt.equals(file_type, "gif", true)
                                    && !StringsKt.equals(file_type, "png", true) && !StringsKt.equals(file_type, "jpeg", true)
                                    && !StringsKt.equals(file_type, "bmp", true)) {
                                if (fieldBinding != null) {
                                    fieldBinding.value.setTextColor(ContextCompat.getColor(context, R.color.zf_core_common_value));
                                }
                            } else {
                                TypedValue typedValue = new TypedValue();
                                // The theme's selectableItemBackground is resolved to a resource
                                // id so the value gets the standard touch feedback background.
                                context.getTheme().resolveAttribute(R.attr.selectableItemBackground, typedValue, true);
                                if (fieldBinding != null) {
                                    fieldBinding.value.setBackgroundResource(typedValue.resourceId);
                                }
                                if (fieldBinding != null) {
                                    fieldBinding.value.setTextColor(ContextCompat.getColor(context, R.color.zf_core_blue));
                                }
                                if (fieldBinding != null) {
                                    fieldBinding.value.setTextIsSelectable(false);
                                }
                                if (fieldBinding != null) {
                                    fieldBinding.value.setOnClickListener(new ClickActionListener(fieldController, customField, position, 0));
                                }
                            }
                        } else if (!Intrinsics.areEqual(customField.getData_type(), "url")
                                && !Intrinsics.areEqual(customField.getData_type(), "email")
                                && !Intrinsics.areEqual(customField.getData_type(), "phone")) {
                            // Types other than attachment, url, email and phone show only label
                            // and value, with all three action views GONE.
                            if (fieldBinding != null) {
                                fieldBinding.attachmentType.setVisibility(8);
                            }
                            if (fieldBinding != null) {
                                fieldBinding.download.setVisibility(8);
                            }
                            if (fieldBinding != null) {
                                fieldBinding.copyCf.setVisibility(8);
                            }
                        } else {
                            // A url with non-empty hypertext shows that text instead of the value,
                            // but the value copied and passed to the click listener below still
                            // comes from the field's value.
                            if (Intrinsics.areEqual(customField.getData_type(), "url") && !TextUtils.isEmpty(customField.getHypertext())
                                    && fieldBinding != null) {
                                fieldBinding.value.setText(customField.getHypertext());
                            }
                            if (fieldBinding != null) {
                                fieldBinding.value.setTextIsSelectable(false);
                            }
                            if (fieldBinding != null) {
                                fieldBinding.value.setTextColor(ContextCompat.getColor(context, R.color.zf_core_blue));
                            }
                            if (fieldBinding != null) {
                                fieldBinding.copyCf.setVisibility(0);
                            }
                            // Raw value first, then the formatted one, then the empty string; for
                            // example a null value with formatted text "abc" passes "abc".
                            String value = customField.getValue();
                            if (value == null) {
                                value = customField.getValue_formatted();
                                if (value == null) {
                                    value = "";
                                }
                            }
                            if (fieldBinding != null) {
                                fieldBinding.copyCf.setOnClickListener(new ClipboardCopyListener(fieldController, value));
                            }
                            if (fieldBinding != null) {
                                fieldBinding.value.setOnClickListener(new MultiActionClickListener(customField, fieldController, value, 0));
                            }
                            if (fieldBinding != null) {
                                fieldBinding.attachmentType.setVisibility(8);
                            }
                            if (fieldBinding != null) {
                                fieldBinding.download.setVisibility(8);
                            }
                        }
                        if (viewGroup != null) {
                            // Each non-table row is appended right after the views of the fields
                            // before it, so the container keeps the list order.
                            viewGroup.addView(fieldBinding != null ? fieldBinding.root : null);
                        }
                        position = nextPosition;
                    }
                }
            }
            // With approval on, the card is shown and filled from the record and the creation
            // date; with it off, the card is GONE and nothing in it is set.
            if (this.isApprovalEnabled) {
                ScrollContentBinding visibleBinding = this.detailsBinding;
                if (visibleBinding != null) {
                    visibleBinding.approvalDetailsRoot.setVisibility(0);
                }
                ScrollContentBinding summaryBinding = this.detailsBinding;
                if (summaryBinding != null) {
                    SummaryItemBinding summaryItemBinding = summaryBinding.approvalDetails;
                    String str = this.mCreatedDate;
                    if (str == null) {
                        str = "";
                    }
                    // The stored date is parsed in Locale.US with a numeric zone offset such as
                    // +0530, then shown as day, short month name and year in the locale resolved
                    // for the app.
                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                    Locale displayLocale = LocaleUtils.resolveLocale(BaseAppDelegate.InstanceAccess.getAppContext());
                    DateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMM yyyy", displayLocale);
                    // An empty date skips parsing and leaves the field blank; a date that fails to
                    // parse is shown exactly as it was received.
                    if (!TextUtils.isEmpty(str)) {
                        try {
                            Date date = simpleDateFormat.parse(str);
                            if (date != null) {
                                str = simpleDateFormat2.format(date);
                            }
                        } catch (Exception parseException) {
                            // The details hold the target pattern and the default locale and go to
                            // ZennonixNonFatals.a only when diagnostics are on; an exception
                            // thrown while doing so is caught, so the raw date is still displayed.
                            JSONObject logDetails = new JSONObject();
                            logDetails.put("date_format", "dd MMM yyyy");
                            logDetails.put("locale", Locale.getDefault());
                            try {
                                BaseAppDelegate delegate = BaseAppDelegate.InstanceAccess.getInstance();
                                if (delegate != null && delegate.diagnosticsEnabled) {
                                    ZennonixNonFatals.a(parseException, logDetails);
                                }
                            } catch (Exception logException) {
                                Intrinsics.checkNotNull(logException.getMessage());
                                BaseAppDelegate.InstanceAccess.getInstance();
                            }
                            parseException.getMessage();
                            BaseAppDelegate.InstanceAccess.getInstance();
                        }
                    }
                    summaryItemBinding.createdDate.setText(str);
                    CMRecordDetails statusDetails = this.mRecordDetails;
                    summaryItemBinding.status.setText(statusDetails != null ? statusDetails.getStatusFormatted() : null);
                    CMRecordDetails submitterDetails = this.mRecordDetails;
                    String submittedByName;
                    // No record, a null name or a blank name all show "-".
                    if (submitterDetails == null || (submittedByName = submitterDetails.getSubmittedByName()) == null || StringsKt.isBlank(submittedByName)) {
                        submittedByName = "-";
                    }
                    summaryItemBinding.submittedBy.setText(submittedByName);
                    CMRecordDetails labelDetails = this.mRecordDetails;
                    // Only the status "rejected" picks the rejected-by label; any other status, or
                    // none, uses approved-by.
                    String string2 = Intrinsics.areEqual(labelDetails != null ? labelDetails.getStatus() : null, "rejected") ? getString(R.string.zf_core_rejected_by) : getString(R.string.zf_core_approved_by);
                    summaryItemBinding.approvedByLabel.setText(string2);
                    // Stays "-" when there is no record, no approver list, no matching approver,
                    // or the match has a blank name.
                    String approverText = "-";
                    CMRecordDetails approverDetails = this.mRecordDetails;
                    if (approverDetails != null) {
                        Iterable<CMApproverDetails> approversList = approverDetails.getApproversList();
                        if (approversList != null) {
                            Iterator<CMApproverDetails> it2 = approversList.iterator();
                            CMApproverDetails next;
                            // First approver who has already acted with the record's current status
                            while (true) {
                                if (!it2.hasNext()) {
                                    next = null;
                                    break;
                                }
                                next = it2.next();
                                // Approvers still due to act are skipped whatever their status.
                                if (next.isNextApprover()) {
                                    continue;
                                }
                                CMRecordDetails matchDetails = this.mRecordDetails;
                                if (Intrinsics.areEqual(next.getApprovalStatus(), matchDetails != null ? matchDetails.getStatus() : null)) {
                                    break;
                                }
                            }
                            if (next != null) {
                                String approverName = next.getApproverName();
                                if (approverName != null && !StringsKt.isBlank(approverName)) {
                                    approverText = approverName;
                                }
                            }
                        }
                    }
                    summaryItemBinding.approvedBy.setText(approverText);
                    AppCompatActivity appCompatActivity = getAppCompatActivity();
                    CMRecordDetails colorDetails = this.mRecordDetails;
                    String status = colorDetails != null ? colorDetails.getStatus() : null;
                    // "submitted" and "pending_approval" share the submitted colour; "rejected",
                    // "approved" and "draft" each have their own; null or any other status gives
                    // black. For example "draft" gives zf_core_draft.
                    int color = ContextCompat.getColor(appCompatActivity, status == null ? R.color.zf_core_black : status.equals("submitted") ? R.color.zf_core_submitted : status.equals("pending_approval") ? R.color.zf_core_submitted : status.equals("rejected") ? R.color.zf_core_rejected : status.equals("approved") ? R.color.zf_core_approved : status.equals("draft") ? R.color.zf_core_draft : R.color.zf_core_black);
                    summaryItemBinding.statsCard.setCardBackgroundColor(color);
                }
            } else {
                ScrollContentBinding hiddenBinding = this.detailsBinding;
                if (hiddenBinding != null) {
                    hiddenBinding.approvalDetailsRoot.setVisibility(8);
                }
            }
        } catch (Throwable thrown) {
            // Any throwable from the body, checked or not, leaves this method unchanged;
            // sneakyThrow never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JSONObject.put) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
