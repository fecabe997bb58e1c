package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * BroadcastReceiver responsible for handling Custom Tab broadcast events.
 * This receiver is used internally to notify the activity and ensure the Custom Tab handling logic is triggered.
 */
public class CustomTabReceiver extends BroadcastReceiver {

    /**
     * This method is called when a broadcast is received. It triggers the necessary actions to handle the custom tab.
     * Currently, the method checks for the "feedback" extra in the intent and invokes certain actions accordingly;
     * without it, the data center choice is switched and {@link ChromeTabActivity} is brought back.
     *
     * @param context The context in which the receiver is running.
     * @param intent The intent that triggered the broadcast.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent tabIntent = new Intent(context, ChromeTabActivity.class);

        // A feedback broadcast brings back the live tab activity with user_feedback as its result;
        // clearing the top closes the tab above it, so onDestroy reports the result.
        if (intent.getBooleanExtra("feedback", false)) {
            IAMOAuth2SDK sdkImpl = AccountsProvider.getInstance(context);
            if(sdkImpl.chromeTabActivity!=null){
                sdkImpl.chromeTabActivity.resultCode = AccountsErrorCode.user_feedback;
                sdkImpl.chromeTabActivity.reportOnDestroy = true;
                Intent feedback = new Intent(sdkImpl.chromeTabActivity.getApplicationContext(),ChromeTabActivity.class);
                feedback.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                sdkImpl.chromeTabActivity.startActivity(feedback);
            }
        }else{
            // Without feedback, the data center is switched here, and ChromeTabActivity's onResume
            // sees the change and reports user_change_dc.
            IAMConfig.instance.isCNSetup = !(IAMConfig.instance.isCNSetup);
            tabIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if(!(context instanceof Activity)){
                tabIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(tabIntent);
            }else{
                ((Activity)context).startActivity(tabIntent);
            }
        }
    }
}
