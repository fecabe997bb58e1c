/*
 * Turns a throwable and optional custom properties into a Crash record with screen, battery,
 * orientation, edge and package details, under NONFATAL_MUTEX. Nothing is recorded without an
 * engine or when analytics is disabled. A validated report is handed to the engine as a task that
 * runs LPRunner.NON_FATAL with the crash.
 */
package com.zoho.zanalytics;

import java.util.HashMap;

import org.json.JSONObject;

public class NonFatalProcessor {
    final static public Object NONFATAL_MUTEX = new Object();

    public static void addNonFatal(Throwable e, JSONObject customProps) {
        synchronized (NONFATAL_MUTEX) {
            if (Singleton.engine == null) {
                return;
            }
            if (!ZAnalytics.isEnabled()) {
                return;
            }
            Crash crash = new Crash();
            crash.setStackTrace(StackTraceBuilder.getStackTrace(e));

            // The screen name and battery are blank when no activity is current.
            // getCurrentActivity is called again for each check.
            if(Utils.getCurrentActivity() != null){
                crash.setScreenname(Utils.getCurrentActivity().getClass().getCanonicalName());
            }
            else {
                crash.setScreenname("");
            }

            crash.setHappendat(Utils.getCurrentTimeInMilli());
            // A null message is stored as "".
            crash.setIssue((e.getMessage() != null) ? e.getMessage() : "");

            if(Utils.getCurrentActivity() != null) {
                crash.setBattery(Utils.getBatteryLevel(Utils.getCurrentActivity()));
            }
            else {
                crash.setBattery("");
            }
            crash.setOrientation(Utils.getOrientation());
            crash.setEdge(Utils.getEdgeStatus());
            if (Utils.getContext() != null) {
                crash.setPackagename(Utils.getContext().getPackageName());
            } else {
                crash.setPackagename("");
            }

            // Invalid custom properties are dropped, and the crash is still sent.
            if (customProps != null && Validator.INSTANCE.validateCustomProperties(customProps)) {
                crash.setCustomProps(customProps.toString());
            }

            // The crash summary and stack trace are validated together. If that check fails, the
            // report is silently dropped.
            HashMap<String, String> map = new HashMap<>();
            map.put("crashinfo", crash.toString());
            map.put("crashFile.txt", crash.getStackTrace());
            try {
                if (Validator.INSTANCE.validate(map)) {
                    LPRunner lpRunner = LPRunner.NON_FATAL;
                    // The shared constant takes this crash only when this task runs, so a second
                    // report queued before then does not overwrite it.
                    Singleton.engine.submitTask(() -> {
                        // Locking the constant keeps setting object and running it together
                        // against other code that locks the same constant.
                        synchronized (lpRunner) {
                            lpRunner.object = crash;
                            lpRunner.run();
                        }
                    });
                }
            } catch (Exception ex) {
                Utils.printErrorLog(ex);
            }
        }
    }
}
