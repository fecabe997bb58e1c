package advancepayment2;

import activities.report.ReportDetails;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import callbacks.DialogClickListener;

import com.zoho.expense.R;
import com.zoho.finance.common.BaseAppDelegate;

import common.AppDelegate;

import database.ContractUris;

import app.common.DialogHelper;

import kotlin.jvm.functions.Function0;

import java.util.Dictionary;

import kotlin.Unit;

import loader.CursorQuery;

import main.MainNavigationActivity;

import app.ralnonia.RalnoNiaVM;

import strings.StringResolver;

import app.ui3.ZennonixTracker;

/**
 * One callable whose behaviour is picked by id, and whose target must be the type that id expects
 * or the cast fails.
 */
public final class DeferredAction implements Function0 {

    public final int id;

    public final Object target;

    public DeferredAction(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // functions.Function0
    public final Object invoke() {
        Object target = this.target;
        switch (id) {
            case 0: {
                AdvancePaymentRepository repository = (AdvancePaymentRepository) target;
                // Id 0 hands the pager a paging source from the repository's local source, so the
                // list reads from local storage.
                return repository.localSource.getPagingSource();
            }
            case 1: {
                MainNavigationActivity activity = (MainNavigationActivity) target;
                Uri uri = ContractUris.Companies.CONTENT_URI;
                String[] selectionArgs = {BaseAppDelegate.InstanceAccess.getInstance().orgId};
                // Id 1 counts rows stored for the current organisation id before signing out.
                Cursor cursor = new CursorQuery(activity, uri, null, "companyID=?", selectionArgs, null).query();
                // Offline expenses still stored for this company: warn before signing out
                if ((cursor != null ? cursor.getCount() : 0) > 0) {
                    (activity.signOutDialog = DialogHelper.INSTANCE.showDialogWithCheckbox(activity, true,
                            StringResolver.getString(activity, R.string.zohoexpense_android_sign_out_title,
                                    "getString(...)"),
                            StringResolver.getString(activity, R.string.zohoexpense_android_offline_expense_warning,
                                    "getString(...)"),
                            StringResolver.getString(activity, R.string.zohoexpense_android_signout_action,
                                    "getString(...)"),
                            StringResolver.getString(activity, R.string.cancel, "getString(...)"),
                            new DialogClickListener(5, activity), null, false, "")).show();
                } else {
                    // With no stored rows the sign out goes ahead at once with no prompt.
                    ZennonixTracker.trackEvent("sign_out", "ROOTED_DIALOG");
                    activity.signOut();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = (ReportDetails) target;
                java.util.Map dictionary = AppDelegate.InstanceAccess.getInstance().getEmployeeAdvancePermissions();
                // Id 2 is true only when advance permissions are present, creation is allowed, and
                // advance approval is off in the stored preferences, which default to off.
                return dictionary.size() > 0 && ((Boolean) dictionary.get("can_create")).booleanValue()
                        && !context.getSharedPreferences("ServicePrefs", 0)
                        .getBoolean("is_advance_approval_enabled", false);
            }
            default: {
                // Any other id, not just 3, sets the mileage log message to the status filter key.
                RalnoNiaVM ralnoNiaVM = (RalnoNiaVM) target;
                ralnoNiaVM.setMessage("status_filter");
                return Unit.INSTANCE;
            }
        }
    }
}
