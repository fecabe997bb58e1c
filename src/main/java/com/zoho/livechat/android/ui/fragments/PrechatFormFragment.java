/*
 * Builds a pre-chat form from the cached SalesIQForm, checks what the visitor enters, and hands
 * over to a ChatFragment once every check passes. onCreateView only inflates the empty shell.
 * onActivityCreated then walks the form's message list, inflates one input block per recognised
 * card, pairs each block with a holder class, and either picks a department or offers a picker.
 * The fragment's fields carry state between these stages: non-null holders mark which blocks
 * exist, the field* strings keep accepted values, and department holds the current choice. On
 * submit, handleSumbitButtonClick checks every shown block, may first ask for chat consent and
 * re-enter itself, then writes the visitor details, the conversation and an optional question
 * message before swapping fragments.
 */
package com.zoho.livechat.android.ui.fragments;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;
import com.zoho.livechat.android.config.DeviceConfig;
import com.zoho.livechat.android.config.LDChatConfig;
import com.zoho.livechat.android.models.Department;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQForm;
import com.zoho.livechat.android.models.SalesIQFormMessage;
import com.zoho.livechat.android.models.SalesIQFormMessageMeta;
import com.zoho.livechat.android.models.SalesIQMessage;
import com.zoho.livechat.android.models.SalesIQMessageBuilder;
import com.zoho.livechat.android.provider.CursorUtility;
import com.zoho.livechat.android.provider.ZohoLDContract;
import com.zoho.livechat.android.ui.adapters.DepartmentAdapter;
import com.zoho.livechat.android.utils.DepartmentsUtil;
import com.zoho.livechat.android.utils.LiveChatUtil;
import com.zoho.livechat.android.utils.ResourceUtil;
import com.zoho.livechat.android.utils.SalesIQCache;

import java.util.ArrayList;
import java.util.regex.Pattern;

import r0.b.k.g;
import r0.p.d.n;
import r0.p.d.v;

/**
 * Each holder stays null unless its block was added in onActivityCreated, and the submit path
 * tests each holder for null before reading it, so a form may show any subset of blocks.
 */
public class PrechatFormFragment extends BaseFragment {
    public NameViewHolder nameViewHolder;
    public EmailViewHolder emailViewHolder;
    public PhoneViewHolder phoneViewHolder;
    public DeptViewHolder deptViewHolder;
    public CampaignViewHolder campaignViewHolder;
    public MessageViewHolder messageViewHolder;
    /**
     * Kept so that submit can read each card's skippable flag. Each is assigned in the same branch
     * as its holder, so a non-null holder implies a non-null field here.
     */
    public SalesIQFormMessage nameField, emailField, phoneField;
    /**
     * The department the chat will be tied to. Submit refuses to go on while it is null, and the
     * later setDeptid call depends on that check.
     */
    public Department department;
    public LinearLayout formLayout;
    public RelativeLayout submitView;
    public TextView submittext;

    /**
     * Set only when a campaign block exists, so the subscription choice is saved only for forms
     * that showed the checkbox.
     */
    public boolean fieldCampaign = false;
    /**
     * Last accepted values. They start from stored preferences or an earlier pass, and are
     * overwritten only by input that passes its check, so a cleared optional field keeps its older
     * value.
     */
    public String fieldName, fieldEmail, fieldPhone, fieldMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the static shell is set up here; the input blocks are added later, into formLayout,
        // by onActivityCreated.
        View rootview=inflater.inflate(R.layout.siq_fragment_prechat_form,container,false);
        formLayout = rootview.findViewById(R.id.siq_form_layout);
        submitView = rootview.findViewById(R.id.siq_submit_button);
        // The submit button's background is built at runtime from the theme's submit-button colour
        // attribute, so it follows the host theme.
        submitView.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(submitView.getContext(), R.attr.siq_forms_submitbutton_backgroundcolor),DeviceConfig.dpToPx(4),0,0));
        submittext = rootview.findViewById(R.id.siq_submit_button_text);
        submittext.setTypeface(DeviceConfig.getRegularFont());
        return rootview;
    }

    @Override
    public boolean onBackPressed() {
        // Closing the soft keyboard is the only side effect, and false is returned on every call.
        LiveChatUtil.hideKeyboard(getView());
        return false;
    }

    @Override
    public void onNetworkChange(boolean isConnected) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The options menu is enabled so that onOptionsItemSelected receives the home button
        // press.
        setHasOptionsMenu(true);

        // The cast requires the host to be an AppCompatActivity. The bar set-up is skipped when no
        // support action bar exists.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            int colorPrimary = ResourceUtil.getColorAttribute(getContext(), R.attr.colorPrimary);
            actionBar.a(new ColorDrawable(colorPrimary));
            actionBar.d(true);
            actionBar.f(true);
            actionBar.c(true);
            actionBar.a((CharSequence) null);
            actionBar.f(R.string.livechat_messages_title);
        }

        // Both ids stay null when no arguments were passed, and LiveChatUtil.getChat is then
        // called with null.
        String deptID = null;
        String chatID = null;
        if(getArguments() != null) {
            deptID = getArguments().getString("deptid");
            chatID = getArguments().getString("chid");
        }

        // With no cached form, nothing is inflated and the submit button gets no listener, so the
        // screen shows only its shell.
        SalesIQForm form = SalesIQCache.getSalesIQForm();
        if(form != null) {
            ArrayList<SalesIQFormMessage> messageArrayList = form.getMsglist();
            boolean showDeptLayout = false;
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Each message is matched on its input card type, ignoring case. A message with
            // neither an input card nor suggestions adds nothing, and neither does a card type
            // other than the four handled.
            for (SalesIQFormMessage message :messageArrayList) {
                if(message.getMeta().getInputCard() != null) {
                    String type = message.getMeta().getInputCard().getType();
                    if (type.equalsIgnoreCase("visitor_name")) {
                        nameField = message;
                        View layout = inflater.inflate(R.layout.siq_item_form_name, null);
                        nameViewHolder = new NameViewHolder(layout);
                        handleNameLayout(nameViewHolder, message);
                        formLayout.addView(layout);
                    } else if (type.equalsIgnoreCase("visitor_email")) {
                        emailField = message;
                        View layout = inflater.inflate(R.layout.siq_item_form_email, null);
                        emailViewHolder = new EmailViewHolder(layout);
                        handleEmailLayout(emailViewHolder, message);
                        formLayout.addView(layout);
                    } else if (type.equalsIgnoreCase("visitor_phone")) {
                        phoneField = message;
                        View layout = inflater.inflate(R.layout.siq_item_form_phone, null);
                        phoneViewHolder = new PhoneViewHolder(layout);
                        handlePhoneLayout(phoneViewHolder, message);
                        formLayout.addView(layout);
                    } else if (type.equalsIgnoreCase("campaign")) {
                        View layout = inflater.inflate(R.layout.siq_item_form_campaign, null);
                        campaignViewHolder = new CampaignViewHolder(layout);
                        handleCampaignLayout(campaignViewHolder, message);
                        formLayout.addView(layout);
                    }
                } else if(message.getMeta().getSuggestions() != null) {
                    showDeptLayout = true;
                    SalesIQChat chat = LiveChatUtil.getChat(chatID);
                    ArrayList<Department> departments = DepartmentsUtil.getValidDepartments(chat != null && chat.getStatus() == 5,null);
                    // An existing chat with a department name takes the list entry whose name
                    // matches it, ignoring case. The loop does not stop early, so the last match
                    // wins; no match leaves department as it was.
                    if(chat != null && chat.getDeptname() != null) {
                        for (int i = 0; i < departments.size(); i++) {
                            Department dept = departments.get(i);
                            if (dept.getName().equalsIgnoreCase(chat.getDeptname())) {
                                department = dept;
                            }
                        }
                    } else if(departments.size() <= 1 || (deptID != null && (department = findDepartment(departments, deptID)) != null)) {
                        // With exactly one entry, that entry is taken; with none, department
                        // remains null.
                        if(departments.size() == 1) {
                            department = departments.get(0);
                        }
                    } else {
                        // Only this branch adds a picker block, so deptViewHolder is null whenever
                        // the department was settled without one.
                        if(inflater != null) {
                            View layout = inflater.inflate(R.layout.siq_item_form_dept,null);
                            deptViewHolder = new DeptViewHolder(layout);
                            handleDeptLayout(deptViewHolder,departments,message);
                            formLayout.addView(layout);
                        }
                    }
                }
            }

            // The question box is left out only when a chat exists and already has a question
            // message; with no chat it is added.
            boolean hasQuestion = LiveChatUtil.getChat(chatID) != null && LiveChatUtil.getQuestionMessage(chatID) != null;

            if(inflater != null && !hasQuestion) {
                View layout = inflater.inflate(R.layout.siq_item_form_msg,null);
                messageViewHolder = new MessageViewHolder(layout);
                handleMsgLayout(messageViewHolder);
                formLayout.addView(layout);
            }

            // Forms without a department message still need a department for submit, so the first
            // valid one is taken. An empty list leaves department null, and submit will then fail
            // its department check.
            if(!showDeptLayout){
                ArrayList<Department> departments = DepartmentsUtil.getValidDepartments(false, null);
                if(departments.size() > 0) {
                    department = departments.get(0);
                }
            }

            // The consent setting is read at click time rather than at set-up, so a change made
            // after the screen opened still applies.
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleSumbitButtonClick(LiveChatUtil.getChatConsentConfig());
                }
            });
        }
    }

    /**
     * Compares the given id text with each department's id converted to a String and returns the
     * first match, or null. deptID must be non-null, which the only caller checks before calling.
     */
    private Department findDepartment(ArrayList<Department> departments, String deptID) {
        for (Department dept : departments) {
            if (deptID.equals(String.valueOf(dept.getId()))) {
                return dept;
            }
        }
        return null;
    }

    /**
     * Configures the name block from the card's meta. An empty field name falls back to the
     * built-in label, input length is capped by the card's maxlength, and the mandatory marker is
     * shown only for cards that are not skippable.
     */
    private void handleNameLayout(NameViewHolder viewHolder, SalesIQFormMessage nameField) {
        SalesIQFormMessageMeta meta = nameField.getMeta();
        if(meta.getFieldName().isEmpty()) {
            viewHolder.labelView.setText(R.string.livechat_messages_prechatform_traditional_name_label);
        } else {
            viewHolder.labelView.setText(LiveChatUtil.captilise(meta.getFieldName()));;
        }
        viewHolder.nameView.setHint(R.string.livechat_messages_prechatform_traditional_name_hint);
        viewHolder.nameView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(meta.getInputCard().getMaxlength())});
        viewHolder.errorView.setVisibility(View.GONE);
        viewHolder.labelView.setTextColor(ResourceUtil.getColorAttribute(viewHolder.labelView.getContext(), R.attr.siq_forms_inputfield_title_textcolor));
        viewHolder.nameTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(viewHolder.nameTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(viewHolder.nameTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));

        if(nameField.getMeta().isSkippable()) {
            viewHolder.mandatoryView.setVisibility(View.GONE);
        } else {
            viewHolder.mandatoryView.setVisibility(View.VISIBLE);
        }
        // The stored name prefills the box unless isAnnonVisitorbyName flags it. Otherwise the
        // value held in fieldName from an earlier pass is used. Either way the cursor is moved to
        // the end of the text.
        SharedPreferences prefs = DeviceConfig.getPreferences();
        String validName = prefs.getString("livechatname", null);
        String name = null;
        if(!LiveChatUtil.isAnnonVisitorbyName(validName)){
            name = validName;
        }
        if(name != null) {
            viewHolder.nameView.setText(name);
            viewHolder.nameView.setSelection(viewHolder.nameView.getText().toString().length());
            // Also stored in fieldName, which submit later overwrites only with non-empty input.
            fieldName = name;
        } else {
            if(fieldName != null) {
                viewHolder.nameView.setText(fieldName);
                viewHolder.nameView.setSelection(viewHolder.nameView.getText().toString().length());
            }
        }
    }

    /**
     * Same set-up as the name block, except that the stored email is used as it is, with no
     * anonymous-value check.
     */
    private void handleEmailLayout(EmailViewHolder viewHolder, SalesIQFormMessage emailField) {
        SalesIQFormMessageMeta meta = emailField.getMeta();
        if(meta.getFieldName().isEmpty()) {
            viewHolder.labelView.setText(R.string.livechat_messages_prechatform_traditional_email_label);
        } else {
            viewHolder.labelView.setText(LiveChatUtil.captilise(meta.getFieldName()));
        }
        viewHolder.emailView.setHint(R.string.livechat_messages_prechatform_traditional_email_hint);
        viewHolder.emailView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(meta.getInputCard().getMaxlength())});
        viewHolder.errorView.setVisibility(View.GONE);
        viewHolder.labelView.setTextColor(ResourceUtil.getColorAttribute(viewHolder.labelView.getContext(), R.attr.siq_forms_inputfield_title_textcolor));
        viewHolder.emailTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(viewHolder.emailTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(viewHolder.emailTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));

        if(emailField.getMeta().isSkippable()) {
            viewHolder.mandatoryView.setVisibility(View.GONE);
        } else {
            viewHolder.mandatoryView.setVisibility(View.VISIBLE);
        }
        String email = DeviceConfig.getPreferences().getString("livechatemail", null);
        if(email != null) {
            viewHolder.emailView.setText(email);
            viewHolder.emailView.setSelection(viewHolder.emailView.getText().toString().length());
            fieldEmail = email;
        }else {
            if(fieldEmail != null) {
                viewHolder.emailView.setText(fieldEmail);
                viewHolder.emailView.setSelection(viewHolder.emailView.getText().toString().length());
            }
        }
    }

    private void handlePhoneLayout(PhoneViewHolder viewHolder, SalesIQFormMessage phoneField) {
        SalesIQFormMessageMeta meta = phoneField.getMeta();
        if(meta.getFieldName().isEmpty()) {
            viewHolder.labelView.setText(R.string.livechat_messages_prechatform_traditional_phone_label);
        } else {
            viewHolder.labelView.setText(LiveChatUtil.captilise(meta.getFieldName()));
        }
        viewHolder.phoneView.setHint(R.string.livechat_messages_prechatform_traditional_phone_hint);
        viewHolder.phoneView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(meta.getInputCard().getMaxlength())});
        viewHolder.errorView.setVisibility(View.GONE);
        viewHolder.labelView.setTextColor(ResourceUtil.getColorAttribute(viewHolder.labelView.getContext(), R.attr.siq_forms_inputfield_title_textcolor));
        viewHolder.phoneTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(viewHolder.phoneTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(viewHolder.phoneTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));

        if(phoneField.getMeta().isSkippable()) {
            viewHolder.mandatoryView.setVisibility(View.GONE);
        } else {
            viewHolder.mandatoryView.setVisibility(View.VISIBLE);
        }
        // Prefill comes from the stored phone key and falls back to fieldPhone. Stored values are
        // not checked against the phone pattern until submit.
        String phone = DeviceConfig.getPreferences().getString("livechatphone", null);
        if(phone != null) {
            viewHolder.phoneView.setText(phone);
            viewHolder.phoneView.setSelection(viewHolder.phoneView.getText().toString().length());
            fieldPhone = phone;
        } else {
            if(fieldPhone != null) {
                viewHolder.phoneView.setText(fieldPhone);
                viewHolder.phoneView.setSelection(viewHolder.phoneView.getText().toString().length());
            }
        }
    }


    /**
     * Sets up the picker block. Its label is the built-in string in every case, because the card's
     * field name is not read here. The skippable flag only toggles the marker; submit still
     * requires a department.
     */
    private void handleDeptLayout(final DeptViewHolder deptViewHolder, final ArrayList<Department> departments, SalesIQFormMessage deptField) {
        deptViewHolder.labelView.setText(R.string.livechat_messages_prechatform_traditional_department_label);
        deptViewHolder.errorView.setVisibility(View.GONE);
        deptViewHolder.labelView.setTextColor(ResourceUtil.getColorAttribute(deptViewHolder.labelView.getContext(), R.attr.siq_forms_inputfield_title_textcolor));
        deptViewHolder.deptTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(deptViewHolder.deptTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(deptViewHolder.deptTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));

        if(deptField.getMeta().isSkippable()) {
            deptViewHolder.mandatoryView.setVisibility(View.GONE);
        } else {
            deptViewHolder.mandatoryView.setVisibility(View.VISIBLE);
        }
        // Each tap creates a fresh bottomSheetDialog holding a list of the departments passed in.
        // It is local to this listener and is dismissed from the item callback.
        deptViewHolder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final x0.e.a.c.s.d bottomSheetDialog = new x0.e.a.c.s.d(getActivity(), 0);
                View sheetView = getActivity().getLayoutInflater().inflate(R.layout.siq_bottomsheet_dialog_dept, null);
                final RecyclerView deptRecyclerView = sheetView.findViewById(R.id.siq_dept_bottomsheet);
                DepartmentAdapter deptAdapter = new DepartmentAdapter(departments);
                deptAdapter.setItemClickListener(new DepartmentAdapter.onItemClickListener() {
                    @Override
                    public void onClick(Department department) {
                        // Qualified with the outer class because the callback parameter has the
                        // same name as the fragment field.
                        PrechatFormFragment.this.department = department;
                        // When unescapeHtml yields null, the raw name is shown instead.
                        String deptname =  LiveChatUtil.unescapeHtml(department.getName());
                        if(deptname != null){
                            deptViewHolder.deptView.setText(deptname);
                        }else{
                            deptViewHolder.deptView.setText(department.getName());
                        }
                        // Clearing the error at once removes any red state left by an earlier
                        // failed submit as soon as a choice is made.
                        deptViewHolder.setError(false);
                        bottomSheetDialog.dismiss();
                    }
                });
                deptRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                deptRecyclerView.setAdapter(deptAdapter);
                deptRecyclerView.setHasFixedSize(true);
                bottomSheetDialog.setContentView(sheetView);
                bottomSheetDialog.show();
            }
        });
    }

    /**
     * Only the label text and colour are set here. The checkbox keeps the state the layout gives
     * it, and its value is read at submit.
     */
    private void handleCampaignLayout(CampaignViewHolder viewHolder, SalesIQFormMessage campaignField) {
        SalesIQFormMessageMeta meta = campaignField.getMeta();
        if(meta.getFieldName().isEmpty()) {
            viewHolder.labelView.setText(R.string.livechat_messages_prechatform_traditional_campaign_label);
        } else {
            viewHolder.labelView.setText(LiveChatUtil.captilise(meta.getFieldName()));
        }
        viewHolder.labelView.setTextColor(ResourceUtil.getColorAttribute(viewHolder.labelView.getContext(), R.attr.siq_forms_inputfield_title_textcolor));
    }

    /**
     * Prefills the question box from the visitor's question when one is set and puts the cursor at
     * its end. No length cap or mandatory marker is applied, yet submit requires text whenever
     * this box exists.
     */
    private void handleMsgLayout(MessageViewHolder viewHolder) {
        viewHolder.errorView.setVisibility(View.GONE);
        viewHolder.msgTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(viewHolder.msgTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(viewHolder.msgTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));
        if(ZohoLiveChat.Visitor.getQuestion() != null) {
            viewHolder.msgView.setText(ZohoLiveChat.Visitor.getQuestion());
            viewHolder.msgView.setSelection(viewHolder.msgView.getText().length());
        }
    }

    /**
     * Checks every block that exists, marks each one's error state, and commits the data only when
     * all of them pass. A showchatconsent of 1 asks for consent first on general forms. The accept
     * path calls back with 0, so the second pass skips the dialog and goes on to commit.
     */
    private void handleSumbitButtonClick(int showchatconsent) {
        boolean nameError = false;
        if(nameViewHolder != null) {
            // Input is trimmed, so a name made only of spaces counts as empty.
            String name = nameViewHolder.nameView.getText().toString().trim();
            if(name.length() > 0) {
                fieldName = name;
            }
            if(name.length() == 0 && !nameField.getMeta().isSkippable()) {
                nameError = true;
            }
        }
        boolean emailError = false;
        if(emailViewHolder != null) {
            String email = emailViewHolder.emailView.getText().toString().trim();
            boolean isEmailValid;
            if((email.length() == 0 && emailField.getMeta().isSkippable()) || Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                isEmailValid = true;
            } else {
                isEmailValid = false;
            }
            emailError = !isEmailValid;
            // fieldEmail is replaced only by a matching address; an empty optional entry leaves
            // the earlier value in place.
            if(Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                fieldEmail = email;
            }
        }

        boolean phoneError = false;
        if(phoneViewHolder != null) {
            String phone = phoneViewHolder.phoneView.getText().toString().trim();
            boolean isValidPhone;
            // The pattern accepts an optional country prefix of 1 to 3 digits. After it comes
            // either a 3-3-4 or 3-3-5 digit grouping, with optional brackets, dots, dashes or
            // spaces and an optional x extension, or a plain run of 8 to 11 digits. matches()
            // requires the whole text to fit. Example: "(555) 123-4567" passes, while "12345" has
            // too few digits and fails.
            if((phone.length() == 0 && phoneField.getMeta().isSkippable()) || Pattern.compile("((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))").matcher(phone).matches()) {
                isValidPhone = true;
            } else {
                isValidPhone = false;
            }
            phoneError = !isValidPhone;
            // The same pattern is compiled again here, and fieldPhone changes only on a match.
            if(Pattern.compile("((?:\\+?\\d{1,3}[-. ]*)?(?:[(]?\\d{3}[-. )]*\\d{3}[-. ]*\\d{4,5}(?: *x\\d+)?|\\d{8,11}))").matcher(phone).matches()) {
                fieldPhone = phone;
            }
        }

        boolean campaignStatus = false;
        // The checkbox state is captured now but saved only after every check and any consent step
        // have succeeded.
        if(campaignViewHolder != null) {
            campaignStatus = campaignViewHolder.checkBox.isChecked();
            fieldCampaign = true;
        }

        boolean deptSelError;
        // A department is required even when its card is skippable or when no picker was shown.
        if(department == null) {
            deptSelError = true;
        } else {
            deptSelError = false;
        }

        boolean msgError = false;
        if(messageViewHolder != null) {
            String fieldMessage = messageViewHolder.msgView.getText().toString().trim();
            // Whenever the question box is shown, it must hold non-blank text.
            if(fieldMessage.length() == 0) {
                msgError = true;
            } else {
                fieldMsg = fieldMessage;
            }
        }

        // On any failure, each shown block gets its own flag. Blocks corrected since the last
        // attempt have their error cleared, while the others are marked.
        if(nameError || emailError || phoneError || deptSelError || msgError) {
            if(nameViewHolder != null) {
                nameViewHolder.setError(nameError);
            }
            if(emailViewHolder != null) {
                emailViewHolder.setError(emailError);
            }
            if(phoneViewHolder != null) {
                phoneViewHolder.setError(phoneError);
            }
            if(deptViewHolder != null) {
                deptViewHolder.setError(deptSelError);
            }
            if(messageViewHolder != null) {
                messageViewHolder.setError(msgError);
            }
        } else {
            // The form is read from the cache again and used without a null check. The listener
            // that leads here is attached only when a cached form existed at set-up.
            SalesIQForm form = SalesIQCache.getSalesIQForm();
            Bundle args = this.getArguments();

            if("general".equalsIgnoreCase(form.getFormType())) {
                // Consent is asked for only on general forms, only when showchatconsent is 1, and
                // only when no earlier acceptance is stored under chat_consent.
                boolean chatConsentStatus = DeviceConfig.getPreferences().getBoolean("chat_consent", false);
                if(showchatconsent == 1 && !chatConsentStatus) {
                    g.a builder = new g.a(getActivity());
                    View layout = getActivity().getLayoutInflater().inflate(R.layout.siq_dialog_textview,null);
                    builder.a(layout);
                    TextView textView = layout.findViewById(R.id.siq_dialog_textview);
                    textView.setTypeface(DeviceConfig.getRegularFont());
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    final String chatConsetTxt = getString(R.string.livechat_gdpr_chatconsent);
                    String learnMore = getString(R.string.livechat_gdpr_learnmore);
                    final String policyUrl = LiveChatUtil.getChatConsentPolicyUrl();
                    // Without a policy URL the plain consent text is shown; otherwise a clickable
                    // learn-more text is appended after a space.
                    if (TextUtils.isEmpty(policyUrl)) {
                        textView.setText(chatConsetTxt);
                    } else {
                        SpannableString consentWithLearnMore = new SpannableString(chatConsetTxt + " " + learnMore);
                        ClickableSpan learMoreLink = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                LiveChatUtil.openUrl(policyUrl);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                // The link is drawn black and underlined so it stands apart from
                                // the consent text.
                                ds.setColor(Color.BLACK);
                                ds.setUnderlineText(true);
                            }
                        };
                        // The span starts one character past the consent text, to skip the joining
                        // space, and runs to the end. Example: a 20-character consent text and a
                        // 10-character link text make a 31-character string, with the link
                        // covering positions 21 to 31.
                        consentWithLearnMore.setSpan(learMoreLink, chatConsetTxt.length() + 1, consentWithLearnMore.length(), 33);
                        consentWithLearnMore.setSpan(new ForegroundColorSpan(Color.BLACK), chatConsetTxt.length() + 1, consentWithLearnMore.length(), 18);
                        textView.setText(consentWithLearnMore);
                    }
                    builder.b(R.string.livechat_gdpr_chatconsent_accept, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Acceptance is saved before submit is re-entered with 0, so this pass
                            // and later ones skip the dialog. The recursive call reads and checks
                            // every block again.
                            SharedPreferences preferences = DeviceConfig.getPreferences();
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean("chat_consent", true);
                            editor.apply();
                            handleSumbitButtonClick(0);
                        }
                    });

                    // Declining runs no code here, so nothing is saved and no chat is started.
                    builder.a(R.string.livechat_gdpr_chatconsent_decline, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    final g dialog = builder.a();
                    // The accent colour is applied in onShow, after the dialog has been shown.
                    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            dialog.b(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResourceUtil.getColorAttribute(getContext(), R.attr.colorAccent));
                            dialog.b(DialogInterface.BUTTON_POSITIVE).setTextColor(ResourceUtil.getColorAttribute(getContext(), R.attr.colorAccent));
                        }
                    });
                    dialog.show();
                    // Returning here also skips the hideKeyboard call at the end of this method.
                    return;
                }
            }

            // Only non-blank values are passed to the visitor setters; blank fields cause no call
            // at all.
            if(fieldName != null && fieldName.trim().length() > 0) {
                ZohoLiveChat.Visitor.setName(fieldName);
            }

            if(fieldEmail != null && fieldEmail.trim().length() > 0) {
                ZohoLiveChat.Visitor.setEmail(fieldEmail);
            }

            if(fieldPhone != null && fieldPhone.trim().length() > 0) {
                ZohoLiveChat.Visitor.setContactNumber(fieldPhone);
            }

            // The subscription is saved only when the form had a campaign block, using the
            // checkbox state captured above.
            if(fieldCampaign) {
                SalesIQCache.setCampaignSubscription(campaignStatus);
            }

            // chid may be null. When no stored chat is found, a new chat object is made with that
            // id and the current server time.
            String chatID = null;
            if (args != null) {
                chatID = args.getString("chid");
            }
            ContentResolver contentResolver = getActivity().getContentResolver();
            SalesIQChat chat = LiveChatUtil.getChat(chatID);
            if (chat == null) {
                chat = new SalesIQChat(chatID, null, LDChatConfig.getServerTime(), 1);
            }
            // The question is attached only when the question box was shown; otherwise the chat's
            // existing question is left untouched.
            if (messageViewHolder != null) {
                chat.setQuestion(fieldMsg);
            }
            // department is non-null here, because a null value fails the department check before
            // this branch is reached.
            chat.setDeptid(department.getId());
            chat.setDeptname(department.getName());
            chat.setLastmsgtime(LDChatConfig.getServerTime());

            // The conversation is synced before the question message that uses chat.getChid() is
            // inserted.
            CursorUtility.INSTANCE.syncConversation(contentResolver, chat);

            if(messageViewHolder != null) {
                // One is added to a fresh server time reading, so the question's time is greater
                // than the one taken for the chat's last message time. The same value serves as
                // both message times and, as text, as the message id. The message starts in
                // NOTSENT status.
                long questionTime = LDChatConfig.getServerTime();
                questionTime += 1;
                SalesIQMessage questionMessage = new SalesIQMessageBuilder(chat.getChid(),1,LiveChatUtil.getAnnonID(),questionTime,questionTime, ZohoLDContract.MSGSTATUS.NOTSENT.value()).setText(chat.getQuestion()).setDname(LiveChatUtil.getVisitorName()).setMsgid(String.valueOf(questionTime)).createMessage();
                CursorUtility.INSTANCE.insertMessage(contentResolver,questionMessage);
            }

            LiveChatUtil.removeInlineFormButton(chat.getChid());
            LiveChatUtil.setFormContextCompleted();
            LiveChatUtil.setStartChatDisabled();

            // The ChatFragment receives this fragment's own arguments, so it sees the same chid
            // and deptid.
            Fragment fragment = new ChatFragment();
            fragment.setArguments(args);
            n fragmentManager = getActivity().getSupportFragmentManager();
            v ft = new r0.p.d.a(fragmentManager);
            ft.a(R.id.siq_articles_framelayout,fragment,ChatFragment.class.getName());
            ft.a();
        }
        // Runs after both the error path and the commit path, but not after the consent dialog
        // opens.
        LiveChatUtil.hideKeyboard(formLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button is routed to the activity's back press; any other item is
        // left unhandled.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Holds the views of one name block. Unlike the other holders, its constructor also paints the
     * box and label backgrounds.
     */
    public class NameViewHolder {
        public LinearLayout nameTextLayout;
        public TextView labelView;
        public EditText nameView;
        public TextView errorView;
        public TextView mandatoryView;

        public NameViewHolder(View itemView) {
            nameTextLayout = itemView.findViewById(R.id.siq_name_text_parent);
            nameTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(nameTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(nameTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));
            labelView = itemView.findViewById(R.id.siq_name_label);
            labelView.setTypeface(DeviceConfig.getRegularFont());
            labelView.setBackgroundColor(ResourceUtil.getColorAttribute(labelView.getContext(), R.attr.siq_forms_backgroundcolor));
            nameView = itemView.findViewById(R.id.siq_name_text);
            nameView.setTypeface(DeviceConfig.getRegularFont());
            errorView = itemView.findViewById(R.id.siq_name_input_error);
            errorView.setTypeface(DeviceConfig.getRegularFont());
            mandatoryView = itemView.findViewById(R.id.siq_name_label_mandatory);
            mandatoryView.setTypeface(DeviceConfig.getRegularFont());
        }

        /**
         * Switches the message visibility, the label colour and the box outline between the error
         * colour attribute and the normal ones. The error text is set again each time the error is
         * shown.
         */
        public void setError(boolean hasError) {
            if(hasError) {
                errorView.setVisibility(View.VISIBLE);
                labelView.setTextColor(ResourceUtil.getColorAttribute(labelView.getContext(), R.attr.siq_forms_errorcolor));
                nameTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(nameTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(nameTextLayout.getContext(), R.attr.siq_forms_errorcolor)));
                errorView.setText(R.string.livechat_messages_prechatform_traditional_name_error);
            } else {
                errorView.setVisibility(View.GONE);
                labelView.setTextColor(ResourceUtil.getColorAttribute(labelView.getContext(), R.attr.siq_forms_inputfield_title_textcolor));
                nameTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(nameTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(nameTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));
            }
        }
    }

    /**
     * Holds the views of the email block; backgrounds are applied later by handleEmailLayout and
     * setError.
     */
    public class EmailViewHolder {
        public LinearLayout emailTextLayout;
        public TextView labelView;
        public EditText emailView;
        public TextView errorView;
        public TextView mandatoryView;

        public EmailViewHolder(View itemView) {
            emailTextLayout = itemView.findViewById(R.id.siq_email_text_parent);
            labelView = itemView.findViewById(R.id.siq_email_label);
            labelView.setTypeface(DeviceConfig.getRegularFont());
            emailView = itemView.findViewById(R.id.siq_email_text);
            emailView.setTypeface(DeviceConfig.getRegularFont());
            errorView = itemView.findViewById(R.id.siq_email_input_error);
            errorView.setTypeface(DeviceConfig.getRegularFont());
            mandatoryView = itemView.findViewById(R.id.siq_email_label_mandatory);
            mandatoryView.setTypeface(DeviceConfig.getRegularFont());
        }

        /**
         * Same switching as the name holder, with the email error text.
         */
        public void setError(boolean hasError) {
            if(hasError) {
                errorView.setVisibility(View.VISIBLE);
                labelView.setTextColor(ResourceUtil.getColorAttribute(labelView.getContext(), R.attr.siq_forms_errorcolor));
                emailTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(emailTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(emailTextLayout.getContext(), R.attr.siq_forms_errorcolor)));
                errorView.setText(R.string.livechat_messages_prechatform_traditional_email_error);
            } else {
                errorView.setVisibility(View.GONE);
                labelView.setTextColor(ResourceUtil.getColorAttribute(labelView.getContext(), R.attr.siq_forms_inputfield_title_textcolor));
                emailTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(emailTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(emailTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));
            }
        }
    }

    /**
     * Holds the views of the phone block; backgrounds are applied later by handlePhoneLayout and
     * setError.
     */
    public class PhoneViewHolder {
        public LinearLayout phoneTextLayout;
        public TextView labelView;
        public EditText phoneView;
        public TextView errorView;
        public TextView mandatoryView;

        public PhoneViewHolder(View itemView) {
            phoneTextLayout = itemView.findViewById(R.id.siq_phone_text_parent);
            labelView = itemView.findViewById(R.id.siq_phone_label);
            labelView.setTypeface(DeviceConfig.getRegularFont());
            phoneView = itemView.findViewById(R.id.siq_phone_text);
            phoneView.setTypeface(DeviceConfig.getRegularFont());
            errorView = itemView.findViewById(R.id.siq_phone_input_error);
            errorView.setTypeface(DeviceConfig.getRegularFont());
            mandatoryView = itemView.findViewById(R.id.siq_phone_label_mandatory);
            mandatoryView.setTypeface(DeviceConfig.getRegularFont());
        }

        /**
         * Same switching as the name holder, with the phone error text.
         */
        public void setError(boolean hasError) {
            if(hasError) {
                errorView.setVisibility(View.VISIBLE);
                labelView.setTextColor(ResourceUtil.getColorAttribute(labelView.getContext(), R.attr.siq_forms_errorcolor));
                phoneTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(phoneTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(phoneTextLayout.getContext(), R.attr.siq_forms_errorcolor)));
                errorView.setText(R.string.livechat_messages_prechatform_traditional_phone_error);
            } else {
                errorView.setVisibility(View.GONE);
                labelView.setTextColor(ResourceUtil.getColorAttribute(labelView.getContext(), R.attr.siq_forms_inputfield_title_textcolor));
                phoneTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(phoneTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(phoneTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));
            }
        }
    }

    /**
     * parentLayout is the tap target that opens the picker, and deptView shows the chosen
     * department's name.
     */
    public class DeptViewHolder {
        public FrameLayout parentLayout;
        public LinearLayout deptTextLayout;
        public TextView labelView;
        public TextView deptView;
        public TextView errorView;
        public TextView mandatoryView;

        public DeptViewHolder(View itemView) {
            parentLayout = itemView.findViewById(R.id.siq_dept_input_parent);
            deptTextLayout = itemView.findViewById(R.id.siq_dept_text_parent);
            labelView = itemView.findViewById(R.id.siq_dept_label);
            labelView.setTypeface(DeviceConfig.getRegularFont());
            errorView = itemView.findViewById(R.id.siq_dept_input_error);
            errorView.setTypeface(DeviceConfig.getRegularFont());
            deptView = itemView.findViewById(R.id.siq_dept_text);
            deptView.setTypeface(DeviceConfig.getRegularFont());
            mandatoryView = itemView.findViewById(R.id.siq_dept_label_mandatory);
            mandatoryView.setTypeface(DeviceConfig.getRegularFont());
        }

        /**
         * Same switching as the name holder, with the department error text. It is also called
         * with false from the picker callback.
         */
        public void setError(boolean hasError) {
            if(hasError) {
                errorView.setVisibility(View.VISIBLE);
                labelView.setTextColor(ResourceUtil.getColorAttribute(labelView.getContext(), R.attr.siq_forms_errorcolor));
                deptTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(deptTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(deptTextLayout.getContext(), R.attr.siq_forms_errorcolor)));
                errorView.setText(R.string.livechat_messages_prechatform_traditional_dept_error);
            } else {
                errorView.setVisibility(View.GONE);
                labelView.setTextColor(ResourceUtil.getColorAttribute(labelView.getContext(), R.attr.siq_forms_inputfield_title_textcolor));
                deptTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(deptTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(deptTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));
            }
        }
    }

    public class CampaignViewHolder {
        public TextView labelView;
        public AppCompatCheckBox checkBox;

        public CampaignViewHolder(View itemView) {
            labelView = itemView.findViewById(R.id.siq_campaign_text);
            labelView.setTypeface(DeviceConfig.getRegularFont());
            checkBox = itemView.findViewById(R.id.siq_campaign_checkbox);
            labelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the label flips the checkbox, so the text works as part of the
                    // toggle.
                    if(checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                }
            });
        }
    }

    /**
     * The message holder has no label or mandatory marker, so its error state changes only the
     * outline and the message.
     */
    public class MessageViewHolder {
        public LinearLayout msgTextLayout;
        public TextView errorView;
        public EditText msgView;

        public MessageViewHolder(View itemView) {
            msgTextLayout = itemView.findViewById(R.id.siq_msg_text_parent);
            errorView = itemView.findViewById(R.id.siq_msg_input_error);
            errorView.setTypeface(DeviceConfig.getRegularFont());
            msgView = itemView.findViewById(R.id.siq_msg_text);
            msgView.setTypeface(DeviceConfig.getRegularFont());
        }

        public void setError(boolean hasError) {
            if(hasError) {
                errorView.setVisibility(View.VISIBLE);
                msgTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(msgTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(msgTextLayout.getContext(), R.attr.siq_forms_errorcolor)));
                errorView.setText(R.string.livechat_messages_prechatform_traditional_question_error);
            } else {
                errorView.setVisibility(View.GONE);
                msgTextLayout.setBackground(ResourceUtil.getBackgroundShape(0, ResourceUtil.getColorAttribute(msgTextLayout.getContext(), R.attr.siq_forms_backgroundcolor), DeviceConfig.dpToPx(4), DeviceConfig.dpToPx(1), ResourceUtil.getColorAttribute(msgTextLayout.getContext(), R.attr.siq_forms_outlineboxcolor)));
            }
        }
    }
}
