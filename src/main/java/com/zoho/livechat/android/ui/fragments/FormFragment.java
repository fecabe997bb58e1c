package com.zoho.livechat.android.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.zoho.expense.R;
import com.zoho.livechat.android.config.DeviceConfig;

/**
 * The pre-chat form a chat's inline form button opens ("chid" argument): the visitor's name, email
 * and phone, kept where the chat reads the visitor's details (livechatname, livechatemail,
 * livechatphone). Submitting closes the form.
 */
public class FormFragment extends BaseChatFragment {
    public EditText nameField;
    public EditText emailField;
    public EditText phoneField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout form = new LinearLayout(inflater.getContext());
        form.setOrientation(LinearLayout.VERTICAL);
        form.setBackgroundColor(0xFFFFFFFF);
        SharedPreferences preferences = DeviceConfig.getPreferences();
        nameField = addField(form, R.string.livechat_messages_prechatform_conversation_name, InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
                preferences != null ? preferences.getString("livechatname", "") : "");
        emailField = addField(form, R.string.livechat_messages_prechatform_conversation_email, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                preferences != null ? preferences.getString("livechatemail", "") : "");
        phoneField = addField(form, R.string.livechat_messages_prechatform_conversation_phone, InputType.TYPE_CLASS_PHONE,
                preferences != null ? preferences.getString("livechatphone", "") : "");
        Button submit = new Button(inflater.getContext());
        submit.setText(R.string.livechat_messages_prechatform_inline_button);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });
        form.addView(submit);
        return form;
    }

    private EditText addField(LinearLayout form, int hint, int inputType, String value) {
        EditText field = new EditText(form.getContext());
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_TEXT | inputType);
        field.setText(value);
        form.addView(field);
        return field;
    }

    /** Shows the details kept last. */
    @Override
    public void refresh() {
        SharedPreferences preferences = DeviceConfig.getPreferences();
        if (preferences != null && nameField != null) {
            nameField.setText(preferences.getString("livechatname", ""));
            emailField.setText(preferences.getString("livechatemail", ""));
            phoneField.setText(preferences.getString("livechatphone", ""));
        }
    }

    /** Keeps the details the visitor entered and closes the form. */
    public void submit() {
        SharedPreferences preferences = DeviceConfig.getPreferences();
        if (preferences != null) {
            preferences.edit()
                    .putString("livechatname", nameField.getText().toString().trim())
                    .putString("livechatemail", emailField.getText().toString().trim())
                    .putString("livechatphone", phoneField.getText().toString().trim())
                    .apply();
        }
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
