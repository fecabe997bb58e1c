/*
 * Reacts to a new update-check value delivered to an androidx Observer. It stores a fresh JSON
 * response, or reloads the stored copy when the value is null, and parses it with c_2.c. It then
 * decides whether to show an update alert for the activity, and which kind. Preferences in
 * updateModule.e() hold state across runs: lastNetworkResponse, updateCheckedVersion,
 * isUpdateIgnored, versionToUpdate, updateLastShownDate, remindMeLaterClicks and
 * nonSupportedUpdateAlertCancelled, the last of which the non-supported dialog listeners set.
 * Depending on hasupdate, B and y, it shows a dialog fragment, builds a plain dialog, calls c_2.b
 * or c_2.d, or waits on a task with AppUpdateListener or AppUpdateCompleteListener.
 */
package app.update.alerts;

import activities.base.RootActivity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import androidx.lifecycle.Observer;
import app.geofence.AppUpdateListener;
import com.zoho.livechat.android.ui.fragments.ChatTaskHost;
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertData;
import com.zoho.zennonix.appupdates.c_2;
import dialog.ThemedAlertDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ExceptionsKt;
import runtime.ResultUtils;
import kotlin.ResultKt;
import text.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDataObserver implements Observer<Object> {
   public final RootActivity activity;

   /**
    * The string argument is not kept.
    */
   public UpdateDataObserver(RootActivity activity, String ignored) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      try {
         // The cast accepts null, and null means no fresh response, so the stored response is used
         // instead.
         JSONObject it = (JSONObject) value;
         c_2 appUpdates = c_2.a;
         com.zoho.zennonix.appupdates.a_2 updateModule = c_2.b_4;
         updateModule.a().j(this);
         // When a fresh response's text differs from the non-null string c_2.a(appUpdates)
         // returns, the ignored flag, last-shown date and remind count are reset, so changed data
         // starts over.
         if (it != null && c_2.a(appUpdates) != null && !Intrinsics.areEqual(c_2.a(appUpdates), String.valueOf(it))) {
            updateModule.e().edit().putBoolean("isUpdateIgnored", false).putString("updateLastShownDate", "").putInt("remindMeLaterClicks", 0).apply();
            com.zoho.zennonix.core.d_2.a_2.g();
         }

         boolean shouldCache;
         JSONObject updateDataJSON;
         if (it != null) {
            // Each fresh response replaces lastNetworkResponse, and shouldCache stays false
            // because the data is live.
            updateModule.e().edit().putString("lastNetworkResponse", it.toString()).putString("cachedFromAPIVersion", "V2").apply();
            com.zoho.zennonix.core.d_2.a_2.g();
            shouldCache = false;
            updateDataJSON = it;
         } else {
            // Without fresh data, the stored string is parsed and shouldCache becomes true. A null
            // string leaves nothing to process, and malformed text throws JSONException.
            String lastNetworkResponse = c_2.a(appUpdates);
            com.zoho.zennonix.core.d_2.a_2.g();
            if (lastNetworkResponse != null) {
               updateDataJSON = new JSONObject(lastNetworkResponse);
               shouldCache = true;
            } else {
               updateDataJSON = null;
               shouldCache = false;
            }
         }

         if (updateDataJSON == null) {
            com.zoho.zennonix.core.d_2.a_2.g();
         } else {
            ZennonixAppUpdateAlertData alertDataCached = c_2.c(updateDataJSON);
            // y "0" ends all handling before either branch below.
            if (Intrinsics.areEqual(alertDataCached.y, "0")) {
               com.zoho.zennonix.core.d_2.a_2.g();
            } else {
               // optBoolean gives false when hasupdate is missing or not a boolean, which sends
               // control to the non-supported branch.
               boolean hasUpdate = updateDataJSON.optBoolean("hasupdate");
               RootActivity activity = this.activity;
               if (hasUpdate) {
                  // The JSON is parsed again into a separate object, so the changes to y and B
                  // made below leave alertDataCached untouched.
                  ZennonixAppUpdateAlertData updateData = c_2.c(updateDataJSON);
                  String reminderDays = updateData.z;
                  updateModule.n(updateData);
                  // The flow continues only when all three hold: y is not "4" (case ignored); the
                  // data is fresh or y is "3"; and B is not 2 or updateModule.o(activity) returns
                  // true. For example, stored data with y "1" stops here, but stored data with y
                  // "3" goes on.
                  if (!StringUtils.isEqual(updateData.y, "4", true) && (!shouldCache || Intrinsics.areEqual(updateData.y, "3")) && (updateData.B != 2 || updateModule.o(activity))) {
                     String updateCheckedVersion = updateModule.e().getString("updateCheckedVersion", "");
                     String checkedVersion = updateCheckedVersion;
                     if (updateCheckedVersion == null) {
                        checkedVersion = "";
                     }

                     // Stored data is dropped when a non-empty checked version is stored and
                     // differs from updateModule.m(). An empty stored value never blocks.
                     if (!checkedVersion.equals("") && !checkedVersion.equals(updateModule.m()) && shouldCache) {
                        com.zoho.zennonix.core.d_2.a_2.g();
                     } else {
                        updateCheckedVersion = updateModule.e().getString("updateCheckedVersion", "");
                        // When the stored checked version differs from m(), the ignored flag and
                        // last-shown date are cleared and m() is saved, so a new version restarts
                        // the cycle.
                        if (updateCheckedVersion == null || !updateCheckedVersion.equals(updateModule.m())) {
                           updateModule.e().edit().putBoolean("isUpdateIgnored", false).putString("updateLastShownDate", "").putString("updateCheckedVersion", updateModule.m()).apply();
                           com.zoho.zennonix.core.d_2.a_2.g();
                        }

                        boolean isUpdateIgnored = updateModule.e().getBoolean("isUpdateIgnored", false);
                        String currentVersion = updateData.s;
                        if (isUpdateIgnored) {
                           String versionToUpdate = updateModule.e().getString("versionToUpdate", "");
                           // An ignored alert for the same versionToUpdate stays hidden unless y
                           // is "2" or "3". Those values show even after an ignore.
                           if (versionToUpdate != null && versionToUpdate.equals(currentVersion) && !Intrinsics.areEqual(updateData.y, "3") && !Intrinsics.areEqual(updateData.y, "2")) {
                              com.zoho.zennonix.core.d_2.a_2.g();
                              return;
                           }
                        }

                        // versionToUpdate is overwritten with s before the date check, so the next
                        // ignore test compares against this value.
                        updateModule.e().edit().putString("versionToUpdate", currentVersion).apply();
                        com.zoho.zennonix.core.d_2.a_2.g();
                        String lastShownDate = updateModule.e().getString("updateLastShownDate", "");
                        // Leaves the block early when the alert was shown within the reminder interval.
                        checkLastShown: {
                           Object result;
                           try {
                              if (lastShownDate != null && lastShownDate.length() > 0) {
                                 // Both dates pass through the same dd/MM/yyyy format, so the
                                 // difference counts whole days. A last-shown day three days ago
                                 // gives 3, and with z "7" that leaves the block without showing
                                 // anything.
                                 DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                                 String today = format.format(new Date());
                                 Date todayDate = format.parse(today);
                                 Date lastShown = format.parse(lastShownDate);
                                 // y "3" skips the interval test. Integer.parseInt throws
                                 // NumberFormatException for a non-numeric z, and the catch below
                                 // records that as a failure and lets the flow continue as if the
                                 // interval had passed.
                                 if (todayDate != null && lastShown != null && (int) ((todayDate.getTime() - lastShown.getTime()) / 86400000) < Integer.parseInt(reminderDays) && !Intrinsics.areEqual(updateData.y, "3")) {
                                    break checkLastShown;
                                 }
                              }

                              result = Unit.INSTANCE;
                           } catch (Throwable e) {
                              result = ResultKt.createFailure(e);
                           }

                           // A failure from the date check is only logged, and only when the g()
                           // call returns true.
                           Throwable failure = ResultUtils.exceptionOrNull(result);
                           if (failure != null) {
                              String message = "ZennonixAppUpdate:\n".concat(ExceptionsKt.stackTraceToString(failure));
                              if (com.zoho.zennonix.core.d_2.a_2.g()) {
                                 Log.e("Zennonix Debug", message, null);
                              }
                           }

                           int remindCount = updateModule.e().getInt("remindMeLaterClicks", 0);
                           // With y "2", y becomes "3" once remindCount reaches a non-zero A. For
                           // example, with A 3, two clicks change nothing and a third forces it.
                           // An A of 0 never forces.
                           if (Intrinsics.areEqual(updateData.y, "2")) {
                              int forceInDays = updateData.A;
                              if (forceInDays != 0 && remindCount >= forceInDays) {
                                 com.zoho.zennonix.core.d_2.a_2.g();
                                 updateData.y = "3";
                              }
                           }

                           // B 2 falls back to 1 when c_2.b_4.h() is below 21.
                           if (updateData.B == 2 && c_2.b_4.h() < 21) {
                              updateData.B = 1;
                              com.zoho.zennonix.core.d_2.a_2.g();
                           }

                           int alertType = updateData.B;
                           // This branch takes any B other than 1, except B 2 with y "3". Those
                           // cases go to the try block further down.
                           if (alertType != 1 && (alertType != 2 || !Intrinsics.areEqual(updateData.y, "3"))) {
                              if (updateData.B == 2) {
                                 // For B 2, y "1" waits on the task from c_2.b_4.j().b() with
                                 // AppUpdateListener, y "2" calls c_2.d, and any other y does
                                 // nothing.
                                 if (Intrinsics.areEqual(updateData.y, "1")) {
                                    ChatTaskHost appUpdateInfoTask = c_2.b_4.j().b();
                                    com.zoho.zennonix.core.d_2.a_2.g();
                                    appUpdateInfoTask.addOnCompleteListener(new AppUpdateListener(activity));
                                    return;
                                 }

                                 if (Intrinsics.areEqual(updateData.y, "2")) {
                                    c_2.d(activity);
                                 }

                                 return;
                              }

                              // When D returns something for the tag appupdatealertnative, no
                              // second fragment is created.
                              if (activity.getSupportFragmentManager().D("appupdatealertnative") != null) {
                                 com.zoho.zennonix.core.d_2.a_2.g();
                                 return;
                              }

                              com.zoho.zennonix.appupdates.d_2 alertDialogFragment = new com.zoho.zennonix.appupdates.d_2();
                              Bundle bundle = new Bundle();
                              // The fragment receives updateData as a Parcelable, including any y
                              // or B changes made above.
                              bundle.putParcelable("updateData", updateData);
                              alertDialogFragment.setArguments(bundle);
                              alertDialogFragment.z0(activity.getSupportFragmentManager(), "appupdatealertnative");
                              // An IMPRESSION event is sent only on this path, after z0 is called
                              // with the tag.
                              c_2.g(updateData.r, c_2.a_2.IMPRESSION);
                              return;
                           }

                           try {
                              // B 2 with y "3" defers to AppUpdateCompleteListener, which calls
                              // c_2.b only if the task result passes its checks. B 1 calls c_2.b
                              // directly.
                              if (updateData.B == 2 && Intrinsics.areEqual(updateData.y, "3")) {
                                 ChatTaskHost appUpdateInfoTask = c_2.b_4.j().b();
                                 appUpdateInfoTask.addOnCompleteListener(new AppUpdateCompleteListener(activity, updateData));
                                 return;
                              }

                              c_2.b(appUpdates, activity, updateData);
                              return;
                           } catch (Exception e) {
                              String message = "ZennonixAppUpdate: \n ".concat(ExceptionsKt.stackTraceToString(e));
                              if (com.zoho.zennonix.core.d_2.a_2.g()) {
                                 Log.e("Zennonix Debug", message, null);
                              }

                              return;
                           }
                        }

                        // Reached only after break checkLastShown, and nothing is shown.
                        com.zoho.zennonix.core.d_2.a_2.g();
                     }
                  } else {
                     com.zoho.zennonix.core.d_2.a_2.g();
                  }
               } else if (Intrinsics.areEqual(alertDataCached.y, "4") || Intrinsics.areEqual(alertDataCached.y, "5")) {
                  updateModule.n(alertDataCached);
                  if (Intrinsics.areEqual(alertDataCached.y, "0")) {
                     com.zoho.zennonix.core.d_2.a_2.g();
                  } else if (updateModule.e().getBoolean("nonSupportedUpdateAlertCancelled", false)) {
                     com.zoho.zennonix.core.d_2.a_2.g();
                  } else {
                     androidx.appcompat.app.c_2.a_2 alertDialogBuilder;
                     try {
                        // A NoClassDefFoundError from the themed builder falls back to the plain
                        // builder for the same activity.
                        alertDialogBuilder = new ThemedAlertDialogBuilder(activity, 0);
                     } catch (NoClassDefFoundError e) {
                        alertDialogBuilder = new androidx.appcompat.app.c_2.a_2(activity);
                     }

                     androidx.appcompat.app.c_2.a_2 builder = alertDialogBuilder.j(alertDataCached.t).c(alertDataCached.u);
                     // y "5" adds a button with text w wired to NonSupportedAlertOkListener. y "4"
                     // calls b(false) instead and gets no such button.
                     if (Intrinsics.areEqual(alertDataCached.y, "5")) {
                        NonSupportedAlertOkListener okListener = new NonSupportedAlertOkListener(alertDataCached);
                        builder.i(alertDataCached.w, okListener);
                     } else {
                        builder.b(false);
                     }

                     Dialog alertDialog = builder.a();
                     // Both y values get the cancel listener on the built dialog.
                     alertDialog.setOnCancelListener(new NonSupportedAlertCancelListener(alertDataCached));
                     alertDialog.show();
                     com.zoho.zennonix.core.d_2.a_2.g();
                  }
               } else {
                  com.zoho.zennonix.core.d_2.a_2.g();
               }
            }
         }
      } catch (JSONException e) {
         // A JSONException from parsing a malformed stored response leaves onChanged unchecked and
         // unwrapped.
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
