/*
 * Decides, on the Looper thread this handler was created on, whether a fetched update alert may be
 * shown, and if so builds, localizes and shows the dialog. The decision reads three preferences
 * written by AppUpdateAlert's track methods: the app version the state belongs to, the ignore flag
 * and the last remind-later date. A version change resets all three, so an ignored alert can
 * appear again after an upgrade. Once the dialog is shown, the impression is recorded and each
 * button gets a listener that carries this handler, the dialog and the alert data.
 */
package com.zoho.zanalytics;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.p;
import android.support.v7.app.q;
import android.view.LayoutInflater;
import android.view.View;

import com.zoho.zanalytics.databinding.VersionAlertBinding;

import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

final class AppUpdateAlert$2 extends Handler {
    /**
     * Null by default; each outcome below selects its event only when this is set.
     */
    AppUpdateAlert$AlertInfoCallBack callback;
    /**
     * Styling handed to the layout binding; a new AppUpdateAlertUI is used when this is null.
     */
    AppUpdateAlertUI alertUi;

    AppUpdateAlert$2() {
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.obj instanceof AppUpdateAlertData) {
            AppUpdateAlertData updateAlertData = (AppUpdateAlertData) message.obj;
            // If the stored version differs from the running one, e.g. stored "2.0" and running
            // "2.1", the ignore flag and last-show date are cleared and both suppression checks
            // are skipped, so the alert goes straight to display.
            if (!PrefWrapper.getString(EngineImpl.getContext(), "appupdate_version", "JProxyHandsetId").equalsIgnoreCase(Utils.getAppVersionName())) {
                PrefWrapper.saveString(EngineImpl.getContext(), "appupdate_version", Utils.getAppVersionName(), "JProxyHandsetId");
                PrefWrapper.saveBoolean(false, "is_appupdate_cancelled");
                PrefWrapper.saveString(EngineImpl.getContext(), "appupdate_popup_last_show_date", "", "JProxyHandsetId");
            } else if (PrefWrapper.getBoolean(EngineImpl.getContext(), "is_appupdate_cancelled", "JProxyHandsetId")) {
                if (this.callback != null) {
                    AppUpdateAlertEvents event = AppUpdateAlertEvents.CRITERIA_FOR_IMPRESSION_FAILED_EVENT;
                }
                return;
            } else {
                // An empty date means no remind-later wait is pending, because download and ignore
                // clear it, so the alert is shown.
                String alertData = PrefWrapper.getString(EngineImpl.getContext(), "appupdate_popup_last_show_date", "JProxyHandsetId");
                try {
                    if (!alertData.isEmpty()) {
                        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                        // Formatting today and parsing it back drops the time of day, so both
                        // values are midnight and the difference counts whole days, with rounding
                        // absorbing a one-hour daylight-saving shift. Example: last shown on the
                        // 1st and today is the 4th of the same month gives 3; with reminder "7", 3
                        // < 7 and the alert is held back.
                        int reminderDuration = (int) Math.round((dateFormat.parse(dateFormat.format(new Date())).getTime() - dateFormat.parse(alertData).getTime()) / 86400000.0);
                        if (reminderDuration < Integer.parseInt(updateAlertData.reminder)) {
                            if (this.callback != null) {
                                AppUpdateAlertEvents event = AppUpdateAlertEvents.CRITERIA_FOR_IMPRESSION_FAILED_EVENT;
                            }
                            return;
                        }
                    }
                } catch (Exception e) {
                    // A stored date that does not parse, or a reminder that is not an integer (it
                    // is empty when the response omits it), ends up here, and the alert is then
                    // shown anyway.
                    e.printStackTrace();
                }
            }
            // Option "3" returns before any view is built, so this handler shows nothing for it.
            if (updateAlertData.option.equalsIgnoreCase("3")) {
                if (this.callback != null) {
                    AppUpdateAlertEvents event = AppUpdateAlertEvents.CUSTOM_UPDATE;
                }
                return;
            }
            // This local shadows the field of the same name.
            AppUpdateAlertUI alertUi = this.alertUi == null ? new AppUpdateAlertUI() : this.alertUi;
            // A locale string such as "en_US"; it must equal a supportedlanguages key exactly for
            // a translation to apply.
            String strValue = Locale.getDefault().toString();
            VersionAlertBinding binding = VersionAlertBinding.inflate(LayoutInflater.from(EngineImpl.getContext()));
            // Default texts are URL-decoded, turning %XX escapes and '+' into characters; the
            // one-argument decode uses the platform default charset.
            binding.featureTitleText.setText(URLDecoder.decode(updateAlertData.featureTitle));
            binding.featureText.setText(URLDecoder.decode(updateAlertData.featureDescription));
            binding.versionText.setText(updateAlertData.currentVersion);
            if (!updateAlertData.translations.containsKey(strValue)) {
                binding.updateButton.setText(updateAlertData.updateNowText);
                binding.remindLaterButton.setText(updateAlertData.remindLaterText);
                binding.ignoreButton.setText(updateAlertData.ignoreText);
            }else{
                // A matching translation replaces the three button labels and both feature texts
                // set above, using the values as received with no URL decoding; the version text
                // stays as set.
                HashMap<String,String> translations = updateAlertData.translations.get(strValue);
                binding.updateButton.setText(translations.get("updateNowText"));
                binding.remindLaterButton.setText(translations.get("remindLaterText"));
                binding.ignoreButton.setText(translations.get("neverAgainText"));
                binding.featureTitleText.setText(translations.get("featureTitle"));
                binding.featureText.setText(translations.get("feature"));
            }
            ((GradientDrawable)binding.updateButton.getBackground()).setColor(AppUpdateAlertUI.getStrokeColor());
            // Option "2" hides the ignore button, so that path to the cancelled flag is not
            // offered.
            if (updateAlertData.option.equalsIgnoreCase("2")) {
                binding.ignoreButton.setVisibility(View.GONE);
            }
            binding.setAlertUI(alertUi);
            // Built on the current activity, not on the engine context used for inflation.
            q builder = new q(EngineImpl.getCurrentActivity());
            builder.b(binding.getRoot());
            final p alertDialog = builder.b();
            alertDialog.setCancelable(true);
            alertDialog.show();
            // Recorded only after show(), so an impression is counted once the dialog is on
            // screen.
            AppUpdateAlert.trackImpression(updateAlertData.updateId);
            if (this.callback != null) {
                AppUpdateAlertEvents event = AppUpdateAlertEvents.IMPRESSION_EVENT;
            }
            // Listeners are attached after showing; each one closes this dialog and records its
            // choice against updateId.
            binding.ignoreButton.setOnClickListener(new AppUpdateAlert$2$1(this, alertDialog, updateAlertData));
            binding.remindLaterButton.setOnClickListener(new AppUpdateAlert$2$2(this, alertDialog, updateAlertData));
            binding.updateButton.setOnClickListener(new AppUpdateAlert$2$3(this, alertDialog, updateAlertData));
        } else if ((message.obj instanceof Exception) && this.callback != null) {
            AppUpdateAlertEvents event = AppUpdateAlertEvents.IMPRESSION_FAILED_EVENT;
        }
    }
}
