/*
 * Inflates the custom-field row layout and resolves its required views into one holder whose
 * fields never change. inflate runs a fixed sequence of id lookups against the newly inflated
 * root, with each step nested inside the previous null check. Only when every lookup succeeds does
 * it call the constructor, which copies the resolved views into public final fields. Two lookups
 * are passed on to nested bindings, so the holder exposes AutocompleteInputBinding and
 * TextViewItemBinding objects rather than raw views for those slots. A failed lookup ends the
 * sequence and becomes a NullPointerException naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.flexbox.FlexboxLayout;
import com.zoho.expense.R;

import app.ui.binding.AutocompleteInputBinding;
import views.ViewFinder;

import com.zoho.finance.views.RobotoRegularCheckBox;
import views.textViewUtils.RobotoRegularTextView;

/**
 * Every field is assigned once in the constructor and never reassigned, so anyone holding this
 * object keeps references to the same view instances for as long as the inflated hierarchy lives.
 */
public final class CustomFieldsBinding {
    /**
     * The root of the inflated layout. inflate casts it to LinearLayout, so the layout's top
     * element has to be a LinearLayout or the final return fails with ClassCastException.
     */
    public final LinearLayout rootLayout;

    public final RobotoRegularTextView amountCurrency;

    public final EditText amountValue;

    public final RobotoRegularTextView autoNumber;

    /**
     * Holds the binding built from the custom_field_autocomplete view, not the view itself; its
     * inner views are reached through that binding's own fields.
     */
    public final AutocompleteInputBinding customFieldAutocomplete;

    public final AppCompatSpinner multiSelectSpinner;

    public final AppCompatSpinner customFieldsSpinner;

    public final LinearLayout amountLayout;

    public final LinearLayout dateLayout;

    public final LinearLayout dateTimeLayout;

    public final LinearLayout percentageLayout;

    public final RobotoRegularTextView date;

    public final RobotoRegularTextView dateField;

    public final FlexboxLayout flexLayout;

    public final RobotoRegularTextView label;

    /**
     * Like customFieldAutocomplete, this wraps the lookup_custom_field view in a
     * TextViewItemBinding created during inflate.
     */
    public final TextViewItemBinding lookupCustomField;

    public final LinearLayout lookupBottomSheetLayout;

    public final LinearLayout lookupCustomFieldLayout;

    public final LinearLayout msBoxLayout;

    public final LinearLayout multiValueDropdownLayout;

    public final EditText percentageValue;

    public final ImageButton removeDate;

    public final ImageButton removeDateTime;

    public final RobotoRegularTextView timeField;

    public final EditText value;

    public final LinearLayout valueDropdownLayout;

    public final RobotoRegularCheckBox valueSwitch;

    /**
     * Stores each argument as given without checking it. The non-null guarantee for every field
     * therefore comes only from inflate, and code calling this constructor directly has to supply
     * non-null views itself.
     */
    public CustomFieldsBinding(LinearLayout rootLayout, RobotoRegularTextView amountCurrency,
            EditText amountValue, RobotoRegularTextView autoNumber,
            AutocompleteInputBinding customFieldAutocomplete, AppCompatSpinner multiSelectSpinner,
            AppCompatSpinner customFieldsSpinner, LinearLayout amountLayout,
            LinearLayout dateLayout, LinearLayout dateTimeLayout, LinearLayout percentageLayout,
            RobotoRegularTextView date, RobotoRegularTextView dateField, FlexboxLayout flexLayout,
            RobotoRegularTextView label, TextViewItemBinding lookupCustomField,
            LinearLayout lookupBottomSheetLayout, LinearLayout lookupCustomFieldLayout,
            LinearLayout msBoxLayout, LinearLayout multiValueDropdownLayout,
            EditText percentageValue, ImageButton removeDate, ImageButton removeDateTime,
            RobotoRegularTextView timeField, EditText value, LinearLayout valueDropdownLayout,
            RobotoRegularCheckBox valueSwitch) {
        this.rootLayout=rootLayout;
        this.amountCurrency=amountCurrency;
        this.amountValue=amountValue;
        this.autoNumber=autoNumber;
        this.customFieldAutocomplete=customFieldAutocomplete;
        this.multiSelectSpinner=multiSelectSpinner;
        this.customFieldsSpinner=customFieldsSpinner;
        this.amountLayout=amountLayout;
        this.dateLayout=dateLayout;
        this.dateTimeLayout=dateTimeLayout;
        this.percentageLayout=percentageLayout;
        this.date=date;
        this.dateField=dateField;
        this.flexLayout=flexLayout;
        this.label=label;
        this.lookupCustomField=lookupCustomField;
        this.lookupBottomSheetLayout=lookupBottomSheetLayout;
        this.lookupCustomFieldLayout=lookupCustomFieldLayout;
        this.msBoxLayout=msBoxLayout;
        this.multiValueDropdownLayout=multiValueDropdownLayout;
        this.percentageValue=percentageValue;
        this.removeDate=removeDate;
        this.removeDateTime=removeDateTime;
        this.timeField=timeField;
        this.value=value;
        this.valueDropdownLayout=valueDropdownLayout;
        this.valueSwitch=valueSwitch;
    
    }

    /**
     * Each lookup first writes its id into resourceId and then tests the result for null. A null
     * result skips every remaining lookup and falls through to the throw at the end. Several ids
     * are required here even though no field keeps them, so removing one of those views from the
     * layout still breaks inflation.
     */
    public static CustomFieldsBinding inflate(LayoutInflater inflater) {
        // Passing null as the parent and false for attachToRoot returns the root unattached, so
        // the caller must add rootLayout to a container itself.
        View root = inflater.inflate(R.layout.custom_fields_layout, null, false);
        // resourceId always holds the id of the lookup being tried, which is what makes the final
        // error message point at the right view. For example, if amount_currency is found but
        // amount_value is not, resourceId is R.id.amount_value when control reaches the throw.
        int resourceId = R.id.amount_currency;
        // Each cast is applied before the null test. A view of the wrong class under a known id
        // therefore throws ClassCastException instead of reaching the missing-view message, while
        // a null result casts without error and is caught by the test below.
        RobotoRegularTextView amountCurrency = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
        if (amountCurrency != null) {
            resourceId = R.id.amount_value;
            EditText amountValue = (EditText) ViewFinder.findChildViewById(root, resourceId);
            if (amountValue != null) {
                // attach_file_btn and the attachment views that follow it are checked for presence
                // and cast to their widget types, but none of them is passed to the constructor. A
                // layout that drops any of them still fails inflation, with that id in the
                // message.
                resourceId = R.id.attach_file_btn;
                Button attachFileBtn = (Button) ViewFinder.findChildViewById(root, resourceId);
                if (attachFileBtn != null) {
                    resourceId = R.id.attachment_layout;
                    LinearLayout attachmentLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                    if (attachmentLayout != null) {
                        resourceId = R.id.attachment_name;
                        RobotoRegularTextView attachmentName = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
                        if (attachmentName != null) {
                            resourceId = R.id.attachment_type;
                            ImageView attachmentType = (ImageView) ViewFinder.findChildViewById(root, resourceId);
                            if (attachmentType != null) {
                                resourceId = R.id.attachment_view_layout;
                                RelativeLayout attachmentViewLayout = 
(RelativeLayout) ViewFinder.findChildViewById(root, resourceId);
                                if (attachmentViewLayout != null) {
                                    resourceId = R.id.auto_number;
                                    RobotoRegularTextView autoNumber = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
                                    if (autoNumber != null) {
                                        resourceId = R.id.custom_field_autocomplete;
                                        // Kept as a plain View because it is not stored directly;
                                        // the next step hands it to AutocompleteInputBinding.bind
                                        // to build the nested binding.
                                        View customFieldAutocomplete = ViewFinder.findChildViewById(root, resourceId);
                                        if (customFieldAutocomplete != null) {
                                            // The nested bind runs before the remaining lookups
                                            // here. Anything it raises for its own inner views
                                            // therefore surfaces ahead of a missing id later in
                                            // this method.
                                            AutocompleteInputBinding binding_customFieldAutocomplete = AutocompleteInputBinding.bind(customFieldAutocomplete);
                                            resourceId = R.id.custom_fields_multi_select_spinner;
                                            AppCompatSpinner multiSelectSpinner = (AppCompatSpinner) ViewFinder.findChildViewById(root, resourceId);
                                            if (multiSelectSpinner != null) {
                                                resourceId = R.id.custom_fields_spinner;
                                                // customFieldsSpinner and multiSelectSpinner share
                                                // the AppCompatSpinner type and differ only by id.
                                                // Swapping the ids in the layout would swap the
                                                // fields without any error.
                                                AppCompatSpinner customFieldsSpinner = (AppCompatSpinner) ViewFinder.findChildViewById(root, resourceId);
                                                if (customFieldsSpinner != null) {
                                                    resourceId = R.id.customfield_amount_layout;
                                                    LinearLayout amountLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                                                    if (amountLayout != null) {
                                                        resourceId = R.id.customfield_date_layout;
                                                        LinearLayout dateLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                                                        if (dateLayout != null) {
                                                            resourceId = R.id.customfield_date_time_layout;
                                                            LinearLayout dateTimeLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                                                            if (dateTimeLayout != null) {
                                                                resourceId = R.id.customfield_percentage_layout;
                                                                LinearLayout percentageLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                                                                if (percentageLayout != null) {
                                                                    resourceId = R.id.date;
                                                                    RobotoRegularTextView date = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
                                                                    if (date != null) {
                                                                        resourceId = R.id.date_field;
                                                                        RobotoRegularTextView dateField = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
                                                                        if (dateField != null) {
                                                                            resourceId = R.id.flexlayout;
                                                                            FlexboxLayout flexLayout = (FlexboxLayout) ViewFinder.findChildViewById(root, resourceId);
                                                                            if (flexLayout != null) {
                                                                                resourceId = R.id.label;
                                                                                RobotoRegularTextView label = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
                                                                                if (label != null) {
                                                                                    resourceId = R.id.lookup_custom_field;
                                                                                    // Same pattern as the autocomplete slot: the generic
                                                                                    // View is only tested for null and then wrapped by
                                                                                    // TextViewItemBinding.bind.
                                                                                    View lookupCustomField = ViewFinder.findChildViewById(root, resourceId);
                                                                                    if (lookupCustomField != null) {
                                                                                        TextViewItemBinding binding_lookupCustomField = TextViewItemBinding.bind(lookupCustomField);
                                                                                        resourceId = R.id.lookup_custom_field_bottom_sheet_layout;
                                                                                        LinearLayout lookupBottomSheetLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                                                                                        if (lookupBottomSheetLayout != null) {
                                                                                            resourceId = R.id.lookup_custom_field_layout;
                                                                                            LinearLayout lookupCustomFieldLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                                                                                            if (lookupCustomFieldLayout != null) {
                                                                                                resourceId = R.id.lookup_flexlayout;
                                                                                                // lookup_flexlayout and lookup_ms_box_layout are
                                                                                                // required like every other id here but are not
                                                                                                // passed to the constructor. The holder exposes only
                                                                                                // flexLayout and msBoxLayout, which come from the
                                                                                                // separate flexlayout and ms_box_layout ids.
                                                                                                FlexboxLayout lookupFlexlayout = (FlexboxLayout) ViewFinder.findChildViewById(root, resourceId);
                                                                                                if (lookupFlexlayout != null) {
                                                                                                    resourceId = R.id.lookup_ms_box_layout;
                                                                                                    LinearLayout lookupMsBoxLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                                                                                                    if (lookupMsBoxLayout != null) {
                                                                                                        resourceId = R.id.ms_box_layout;
                                                                                                        LinearLayout msBoxLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                                                                                                        if (msBoxLayout != null) {
                                                                                                            resourceId = R.id.multi_value_dropdown_layout;
                                                                                                            LinearLayout multiValueDropdownLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                                                                                                            if (multiValueDropdownLayout != null) {
                                                                                                                resourceId = R.id.percentage_value;
                                                                                                                EditText percentageValue = (EditText) ViewFinder.findChildViewById(root, resourceId);
                                                                                                                if (percentageValue != null) {
                                                                                                                    resourceId = R.id.remove_attachment;
                                                                                                                    // remove_attachment is likewise required but not
                                                                                                                    // stored; only the removeDate and removeDateTime
                                                                                                                    // buttons reach the constructor.
                                                                                                                    ImageButton removeAttachment = (ImageButton) ViewFinder.findChildViewById(root, resourceId);
                                                                                                                    if (removeAttachment != null) {
                                                                                                                        resourceId = R.id.remove_date;
                                                                                                                        ImageButton removeDate = (ImageButton) ViewFinder.findChildViewById(root, resourceId);
                                                                                                                        if (removeDate != null) {
                                                                                                                            resourceId = R.id.remove_date_time;
                                                                                                                            ImageButton removeDateTime = (ImageButton) ViewFinder.findChildViewById(root, resourceId);
                                                                                                                            if (removeDateTime != null) {
                                                                                                                                resourceId = R.id.time_field;
                                                                                                                                RobotoRegularTextView timeField = (RobotoRegularTextView) ViewFinder.findChildViewById(root, resourceId);
                                                                                                                                if (timeField != null) {
                                                                                                                                    resourceId = R.id.value;
                                                                                                                                    EditText value = (EditText) ViewFinder.findChildViewById(root, resourceId);
                                                                                                                                    if (value != null) {
                                                                                                                                        resourceId = R.id.value_dropdown_layout;
                                                                                                                                        LinearLayout valueDropdownLayout = (LinearLayout) ViewFinder.findChildViewById(root, resourceId);
                                                                                                                                        if (valueDropdownLayout != null) {
                                                                                                                                            // value_switch is the last of the 34 lookups. When
                                                                                                                                            // every other view is present but this one is
                                                                                                                                            // missing, its id is the one reported.
                                                                                                                                            resourceId = R.id.value_switch;
                                                                                                                                            RobotoRegularCheckBox valueSwitch = (RobotoRegularCheckBox) ViewFinder.findChildViewById(root, resourceId);
                                                                                                                                            if (valueSwitch != null) {
                                                                                                                                                // Reached only when all 34 lookups returned non-null
                                                                                                                                                // views. The argument order must match the
                                                                                                                                                // constructor's parameter order exactly. Many
                                                                                                                                                // parameters share a type, such as the LinearLayout
                                                                                                                                                // and RobotoRegularTextView slots, so a swapped pair
                                                                                                                                                // would still compile and bind the wrong views.
                                                                                                                                                return new CustomFieldsBinding((LinearLayout) root, amountCurrency, amountValue, autoNumber, binding_customFieldAutocomplete, multiSelectSpinner, customFieldsSpinner, amountLayout, dateLayout, dateTimeLayout, percentageLayout, date, dateField, flexLayout, label, binding_lookupCustomField, lookupBottomSheetLayout, lookupCustomFieldLayout, msBoxLayout, multiValueDropdownLayout, percentageValue, removeDate, removeDateTime, timeField, value, valueDropdownLayout, valueSwitch);

                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. getResourceName turns the numeric id left in resourceId
        // into its full resource name, so the message identifies the view in readable form.
        String missingId = root.getResources().getResourceName(resourceId);
        // Throwing instead of returning null means callers never receive a partly bound holder;
        // concat appends the resource name directly after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
