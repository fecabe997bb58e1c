/*
 * Handles a tap on the feedback dialog's Send button. It checks the network first and then the
 * text, showing a toast and leaving the dialog open when either check fails. Otherwise it starts a
 * SendThread carrying the text and the model's source, hides the keyboard and dismisses the
 * dialog. The listener is attached to the button after the dialog is shown, so the dialog closes
 * only when this code dismisses it.
 */
package com.zoho.zanalytics;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

public class ShakeDialogModel$3 implements android.view.View.OnClickListener
{

	public final EditText feedbackText;
	public final Switch anonymousSwitch;
	public final UInfo userInfo;
    public final ShakeDialogModel dialogModel;

	public ShakeDialogModel$3(ShakeDialogModel model, EditText editText, Switch switchObj, UInfo info) {
        dialogModel = model;
        feedbackText = editText;
        anonymousSwitch = switchObj;
        userInfo = info;
    }

    @Override
    public void onClick(View view)

    {
        if(Utils.isNetworkAvailable()){

            if(feedbackText.getText() != null && !feedbackText.getText().toString().trim().equals("")){

                Toast.makeText(Utils.getCurrentActivity(), "Sending feedback", Toast.LENGTH_SHORT).show();

                try
                {
                    String s = feedbackText.getText().toString();
                    if(s != null && !s.trim().isEmpty())
                    {
                        ShakeDialogModel.SendThread sendthread = dialogModel.new SendThread(s, Utils.getCurrentActivity());
                        sendthread.setSource(dialogModel.source);
                        // When the switch is checked, the user id and the email are each attached
                        // only if non-null and non-empty. When it is unchecked, neither is set,
                        // and SendThread picks its URL from the device id alone.
                        if(anonymousSwitch.isChecked()){
                            if(userInfo != null && userInfo.getUserId() != null && !userInfo.getUserId().equals(""))
                                sendthread.setUserId(userInfo.getUserId());
                            if(userInfo != null && userInfo.getEmail() != null && !userInfo.getEmail().equals(""))
                                sendthread.setMam(userInfo.getEmail());
                        }
                        // The thread is started before the dialog is dismissed. It holds its own
                        // String reference to the text, so closing the dialog does not affect the
                        // send.
                        sendthread.start();
                        // "input_method" is the input method service name. The keyboard is hidden
                        // using the dialog window's token while that window still exists.
                        InputMethodManager inputMethodManager = (InputMethodManager)Utils.getAppContext().getSystemService("input_method");
                        View decorView = ShakeForFeedbackEngine.dialog.getWindow().getDecorView();
                        inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                        ShakeForFeedbackEngine.dialog.dismiss();
                    } else
                    {
                        InputMethodManager inputMethodManager = (InputMethodManager)Utils.getAppContext().getSystemService("input_method");
                        View decorView = ShakeForFeedbackEngine.dialog.getWindow().getDecorView();
                        inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                        ShakeForFeedbackEngine.dialog.dismiss();
                    }
                }
                catch(Exception e)
                {
                    // Any exception from the steps above ends the handler here. If it occurs
                    // before dismiss(), the dialog stays open.
                    e.getMessage();
                }

            }else {

                Toast.makeText(Utils.getContext(), "Enter few lines about your feedback", Toast.LENGTH_SHORT).show();
            }

        }else {

            Toast.makeText(Utils.getContext(), "Uh oh\u2026 Looks like your internet connection is lost.", Toast.LENGTH_SHORT).show();

        }
    }
}
