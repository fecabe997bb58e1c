/*
 * Records in the app's shared preferences which permissions the user has blocked, and builds a
 * prompt whose buttons either open this app's system settings page or just close. Blocking stores
 * the permission name as a key, and checking tests only whether that key exists. Storage errors
 * are logged and swallowed.
 */
package com.zoho.livechat.android.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.ZohoLiveChat;

import r0.b.k.g;
import r0.j.e.a;

public class ManifestPermissionUtil {
    public static SharedPreferences prefs = null;

    static {
        // Mode 0 keeps the "siq_permission" file private to this app.
        ManifestPermissionUtil.prefs = ZohoLiveChat.getApplicationManager().getApplication()
                .getSharedPreferences("siq_permission", 0);
    }

    public ManifestPermissionUtil() {
        super();
    }

    public static void addBlockPermission(String permission) {
        try {
            SharedPreferences.Editor edit = ManifestPermissionUtil.prefs.edit();
            // The value repeats the key, but containsBlockPermission never reads it; only the
            // key's presence counts.
            edit.putString(permission, permission);
            // apply writes to disk in the background, but the in-memory map changes at once, so a
            // later containsBlockPermission call sees the new key straight away.
            edit.apply();
        }
        catch(Exception e) {
            LiveChatUtil.log(e);
        }
    }

    public static boolean containsBlockPermission(String permission) {
        boolean contains;
        try {
            contains = ManifestPermissionUtil.prefs.contains(permission);
        }
        catch(Exception e) {
            LiveChatUtil.log(e);
            // If the lookup fails, the permission is treated as not blocked.
            contains = false;
        }

        return contains;
    }

    public static g getAlertDialog(Activity activity, int requestCode, String message) {
        g.a builder = new g.a(activity);
        builder.a.h = message;
        // Positive button opens this app's system settings page so the user can grant the permission
        builder.c(activity.getResources().getString(R.string.livechat_permission_positive), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package" scheme with this app's own package name picks its details page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                a.a(activity, intent, requestCode, null);
                // Closes the prompt after the settings intent has been handed off with the
                // caller's requestCode.
                dialog.dismiss();
            }
        });
        builder.a(activity.getResources().getString(R.string.livechat_permission_negative), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.a.c = android.R.drawable.ic_dialog_alert;
        return builder.b();
    }
}
