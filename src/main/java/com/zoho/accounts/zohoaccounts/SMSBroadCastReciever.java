/*
 * Listens for incoming SMS broadcasts and, when both SMS permissions are granted and a
 * ChromeTabActivity has been stored in the static field, scans each message for a seven-digit code
 * followed by a fixed verification phrase. The first code found is copied to that activity's
 * clipboard and announced with a toast.
 */
package com.zoho.accounts.zohoaccounts;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSBroadCastReciever extends BroadcastReceiver {
    /**
     * Static reference shared with the activity; while it is null, every received message is
     * ignored.
     */
    public static ChromeTabActivity chromeTabActivity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // -1 is PERMISSION_DENIED, so lacking either permission ends processing.
        if (context.checkSelfPermission(Manifest.permission.RECEIVE_SMS) != -1 && context.checkSelfPermission(Manifest.permission.READ_SMS) != -1) {
            if (chromeTabActivity != null) {
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    try {
                        // Each element is one raw message part as a byte array; any exception here
                        // or below is swallowed.
                        Object[] pdus = (Object[]) extras.get("pdus");
                        for (Object pdu : pdus) {
                            SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
                            message.getDisplayOriginatingAddress();
                            String messageBody = message.getDisplayMessageBody();
                            // For "1234567 is your Examplecorp Verification Code.", the match
                            // begins at the digits.
                            Matcher matcher = Pattern.compile("\\d{7} (is your Examplecorp Verification Code.)").matcher(messageBody);
                            if (matcher.find()) {
                                // The verification code is the first seven characters of the match
                                String substring = matcher.group().substring(0, 7);
                                ChromeTabActivity activity = SMSBroadCastReciever.chromeTabActivity;
                                activity.clipboardManager.setPrimaryClip(ClipData.newPlainText("ZOTP", substring));
                                Toast.makeText(activity, "OTP received and copied, Go ahead Paste! ", Toast.LENGTH_LONG).show();
                                // Returning stops the scan, so later parts in the same broadcast
                                // are never examined.
                                return;
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
