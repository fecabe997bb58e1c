/*
 * Coroutine body that moves settings from two older preference files into the current ones, under
 * new key names. It runs only when the older ZExpensePrefs file holds a non-empty auth token. In
 * that case it copies account, organisation, policy and sync values into ServicePrefs, copies app
 * options from ZEUserPrefs into UserPrefs, applies both, and then clears the two older files. When
 * the token is empty or absent, nothing is read, written or cleared. After a successful run the
 * cleared token makes any later run do nothing.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import common.AppDelegate;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Copies values from the older preference files to the current ones, then clears the older files.
 */
@DebugMetadata(c = "common.AppDelegate$migrateSharedPreference$1", f = "AppDelegate.kt", l = {}, m = "invokeSuspend")
public final class MigrateSharedPreferenceTask extends SuspendLambda implements Function1<Continuation<? super Unit>, Object> {
    // AppDelegate serves as the Context for opening all four preference files.
    public final AppDelegate delegate;

    public MigrateSharedPreferenceTask(AppDelegate delegate, Continuation<? super Unit> continuation) {
        super(1, (Continuation) continuation);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before any preference is touched.
        ResultKt.throwOnFailure(obj);
        Context context = this.delegate;
        // Mode 0 is MODE_PRIVATE. Both older files are opened up front, but the second is only
        // read inside the token check.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ZExpensePrefs", 0);
        SharedPreferences sharedPreferences2 = context.getSharedPreferences("ZEUserPrefs", 0);
        // A missing authToken returns the default "", which TextUtils.isEmpty treats as empty, so
        // the whole migration is skipped. A non-empty token is the only trigger.
        if (!TextUtils.isEmpty(sharedPreferences.getString("authToken", ""))) {
            // Many keys are renamed on the way; for example userName becomes login_id and
            // companyID becomes org_id. A missing source key is not skipped: its default is
            // written in its place.
            SharedPreferences.Editor edit = context.getSharedPreferences("ServicePrefs", 0).edit();
            // Each getter needs the stored value to be of the type it reads. A value saved under
            // another type makes it throw ClassCastException, which ends the migration before
            // anything is applied or cleared.
            edit.putString("login_id", sharedPreferences.getString("userName", ""));
            edit.putString("zuid", sharedPreferences.getString("zuid", ""));
            edit.putString("name_of_current_user", sharedPreferences.getString("userdetails_name", ""));
            edit.putString("org_id", sharedPreferences.getString("companyID", ""));
            edit.putString("org_name", sharedPreferences.getString("companyName", ""));
            edit.putString("currency_code", sharedPreferences.getString("currencyCode", ""));
            edit.putString("currency_symbol", sharedPreferences.getString("currencySymbol", ""));
            edit.putString("user_role", sharedPreferences.getString("userRole", ""));
            edit.putString("org_lang", sharedPreferences.getString("org_lang", ""));
            edit.putString("currency_format", sharedPreferences.getString("currency_format", ""));
            edit.putString("date_format", sharedPreferences.getString("dateFormat", ""));
            edit.putString("org_version", sharedPreferences.getString("version", ""));
            // Boolean defaults in this block are false, except refresh, which defaults to true.
            edit.putBoolean("is_tax_registered", sharedPreferences.getBoolean("is_registered_for_tax", false));
            edit.putBoolean("is_trial_extended", sharedPreferences.getBoolean("is_trial_period_extended", false));
            // Missing ints are written as 0 and missing longs as 0L, keeping the type of the
            // source value.
            edit.putInt("price_precision", sharedPreferences.getInt("price_precision", 0));
            edit.putString("mileage_unit", sharedPreferences.getString("mileage_unit", ""));
            edit.putString("mileage_category_id", sharedPreferences.getString("mileage_category_id", ""));
            edit.putString("mileage_category_name", sharedPreferences.getString("mileage_category_name", ""));
            edit.putBoolean("is_mileage_allowed", sharedPreferences.getBoolean("is_mileage_allowed", false));
            edit.putBoolean("isMileageConfigured", sharedPreferences.getBoolean("is_mileage_configured", false));
            edit.putString("user_id", sharedPreferences.getString("user_id", ""));
            edit.putBoolean("refresh", sharedPreferences.getBoolean("refresh", true));
            edit.putString("approvals_list_last_modified_time", sharedPreferences.getString("approvals_list_last_modified_time", ""));
            edit.putString("expense_list_last_modified_time", sharedPreferences.getString("expense_list_last_modified_time", ""));
            edit.putString("expense_meditpage_last_modified_time", sharedPreferences.getString("expense_meditpage_last_modified_time", ""));
            edit.putString("merchant_list_last_modified_time", sharedPreferences.getString("merchant_list_last_modified_time", ""));
            edit.putString("org_list_last_modified_time", sharedPreferences.getString("org_list_last_modified_time", ""));
            edit.putLong("prev_expense_created_time", sharedPreferences.getLong("prev_expense_created_time", 0L));
            edit.putString("timezone", sharedPreferences.getString("timezone", ""));
            edit.putBoolean("is_trial_expired", sharedPreferences.getBoolean("is_trial_expired", false));
            edit.putBoolean("is_ec_reporting_enabled", sharedPreferences.getBoolean("is_ec_reporting_enabled", false));
            edit.putString("mileage_category_icon_name", sharedPreferences.getString("mileage_category_icon_name", ""));
            edit.putBoolean("mark_expenses_as_reimbursable", sharedPreferences.getBoolean("mark_expenses_as_reimbursable", false));
            edit.putBoolean("is_maximum_amount_required", sharedPreferences.getBoolean("is_maximum_amount_required", false));
            edit.putString("maximum_allowed_amount", sharedPreferences.getString("maximum_allowed_amount", ""));
            edit.putString("maximum_allowed_amount_formatted", sharedPreferences.getString("maximum_allowed_amount_formatted", ""));
            edit.putBoolean("is_receipt_required", sharedPreferences.getBoolean("is_receipt_required", false));
            edit.putString("receipt_required_amount", sharedPreferences.getString("receipt_required_amount", ""));
            edit.putString("receipt_required_amount_formatted", sharedPreferences.getString("receipt_required_amount_formatted", ""));
            edit.putBoolean("is_description_required", sharedPreferences.getBoolean("is_description_required", false));
            edit.putBoolean("can_show_projects", sharedPreferences.getBoolean("can_show_projects", false));
            edit.putBoolean("is_exp_aging_required", sharedPreferences.getBoolean("is_exp_aging_required", false));
            edit.putString("max_exp_age", sharedPreferences.getString("max_exp_age", ""));
            edit.putString("user_role_id", sharedPreferences.getString("user_role_id", ""));
            edit.putBoolean("can_show_fingerprint_availability_dialog", sharedPreferences.getBoolean("can_show_fingerprint_availability_dialog", false));
            edit.putInt("primary_email_alert_count", sharedPreferences.getInt("primary_email_alert_count", 0));
            // apply() updates the in-memory preferences at once and writes to disk asynchronously,
            // so later reads in this process already see the new values.
            edit.apply();
            // The second block reads ZEUserPrefs, not ZExpensePrefs. For example,
            // last_update_checked_time becomes app_update_checked_time and isGAChecked becomes
            // is_ga_enabled.
            SharedPreferences.Editor edit2 = context.getSharedPreferences("UserPrefs", 0).edit();
            edit2.putLong("app_update_checked_time", sharedPreferences2.getLong("last_update_checked_time", 0L));
            edit2.putBoolean("app_rate_dont_show_again", sharedPreferences2.getBoolean("app_rate_dont_show_again", false));
            edit2.putBoolean("is_ga_enabled", sharedPreferences2.getBoolean("isGAChecked", false));
            edit2.putFloat("total_distance", sharedPreferences2.getFloat("total_distance", 0.0f));
            edit2.putBoolean("is_gps_enabled", sharedPreferences2.getBoolean("is_gsp_enabled", false));
            // force_refresh and store_receipt default to true and image_resolution defaults to 30
            // when the older file lacks them.
            edit2.putBoolean("force_refresh", sharedPreferences2.getBoolean("is_force_refresh_needed", true));
            edit2.putBoolean("store_receipt", sharedPreferences2.getBoolean("store_receipt", true));
            edit2.putInt("image_resolution", sharedPreferences2.getInt("image_resolution", 30));
            edit2.apply();
            // Clearing comes only after both editors are applied, so every older value has already
            // been read. Once ZExpensePrefs is cleared, its token is gone and the check above
            // fails on later runs.
            sharedPreferences.edit().clear().apply();
            sharedPreferences2.edit().clear().apply();
        }
        // Returns Unit whether or not anything was migrated.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Continuation<? super Unit> completion) {
        // A new instance is bound to the given completion; passing Unit runs the body to the end
        // without suspending.
        return new MigrateSharedPreferenceTask(this.delegate, completion).invokeSuspend(Unit.INSTANCE);
    }
}
