/*
 * Holds two unrelated one-argument callbacks, chosen by kind. Kind 0 builds the ordered
 * DetailActions list for a custom-module record from three inputs: whether approval is enabled,
 * the record status, and whether the signed-in user created it. Clone and delete always end that
 * list. Any other kind passes a spend-limit string to an IssueRequestVirtualCardViewModel as an
 * UpdateSpendLimit action and returns Unit. target must be the CustomModuleActivity or the view
 * model that matches kind.
 */
package app.custommodule;

import android.content.SharedPreferences;

import com.zoho.expense.R;
import com.zoho.expense.activities.CustomModuleActivity;
import com.zoho.finance.core.model.DetailActions;
import com.zoho.finance.custommodules.model.CMRecordHashDetails;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import card.ui.state.IssueRequestVirtualCardAction;
import card.ui.state.IssueRequestVirtualCardViewModel;

public final class CustomModuleActionsProvider implements Function1 {

    public final int kind;

    public final Object target;

    public CustomModuleActionsProvider(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // st.Function1
    public final Object invoke(Object obj) {
        Object directlyAddActions;
        switch (this.kind) {
            case 0:
                CMRecordHashDetails cmData = (CMRecordHashDetails) obj;
                int companionId = CustomModuleActivity.companionId;
                CustomModuleActivity activity = (CustomModuleActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(cmData, "cmData");
                ArrayList arrayList = new ArrayList();
                // Edit and reject are built up front because several branches below add them. Each
                // reaches the list only through those branches.
                DetailActions detailActions = new DetailActions("edit", activity.getString(R.string.edit), Integer.valueOf(R.drawable.ic_edit_rounded_pencil));
                DetailActions detailActions2 = new DetailActions("reject", activity.getString(R.string.reject), Integer.valueOf(R.drawable.ic_rejected_hands_down));
                // With approval off, the list is just edit, clone, delete.
                if (activity.getIntent().getBooleanExtra("is_approval_enabled", false)) {
                    // The creator of a draft, recalled or rejected record may submit it again.
                    boolean submitAdded = false;
                    if (Intrinsics.areEqual(cmData.getStatus(), "draft") || Intrinsics.areEqual(cmData.getStatus(), "recalled") || Intrinsics.areEqual(cmData.getStatus(), "rejected")) {
                        String createdById = cmData.getCreatedById();
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("ServicePrefs", 0);
                        // The record's createdById is compared with user_id from the ServicePrefs
                        // preferences. For example, a rejected record seen by its creator gives
                        // submit, edit, clone, delete.
                        if (Intrinsics.areEqual(createdById, sharedPreferences != null ? sharedPreferences.getString("user_id", "") : null)) {
                            arrayList.add(new DetailActions("submit", activity.getString(R.string.submit), Integer.valueOf(R.drawable.ic_submit)));
                            arrayList.add(detailActions);
                            submitAdded = true;
                        }
                    }
                    // Reached when the status is not draft, recalled or rejected, or when the user
                    // is not the creator. The creator id is read again here.
                    if (!submitAdded) {
                        String createdById2 = cmData.getCreatedById();
                        SharedPreferences sharedPreferences2 = activity.getSharedPreferences("ServicePrefs", 0);
                        // Other users see approve then reject on a pending_approval record, and
                        // only reject on an approved one; every status then adds edit. For
                        // example, an approver viewing a pending_approval record gets approve,
                        // reject, edit, clone, delete.
                        if (!Intrinsics.areEqual(createdById2, sharedPreferences2 != null ? sharedPreferences2.getString("user_id", "") : null)) {
                            if (Intrinsics.areEqual(cmData.getStatus(), "pending_approval")) {
                                arrayList.add(new DetailActions("approve", activity.getString(R.string.approve), Integer.valueOf(R.drawable.ic_approve_hands_up)));
                                arrayList.add(detailActions2);
                            } else if (Intrinsics.areEqual(cmData.getStatus(), "approved")) {
                                arrayList.add(detailActions2);
                            }
                            arrayList.add(detailActions);
                        } else if (Intrinsics.areEqual(cmData.getStatus(), "pending_approval")) {
                            String createdById3 = cmData.getCreatedById();
                            SharedPreferences sharedPreferences3 = activity.getSharedPreferences("ServicePrefs", 0);
                            if (Intrinsics.areEqual(createdById3, sharedPreferences3 != null ? sharedPreferences3.getString("user_id", "") : null)) {
                                arrayList.add(new DetailActions("recall", activity.getString(R.string.recall), Integer.valueOf(R.drawable.ic_recall)));
                            }
                        }
                    }
                } else {
                    arrayList.add(detailActions);
                }
                arrayList.add(new DetailActions("clone", activity.getString(R.string.zohoinvoice_android_common_clone), Integer.valueOf(R.drawable.ic_clone)));
                arrayList.add(new DetailActions("delete", activity.getString(R.string.delete), Integer.valueOf(R.drawable.ic_delete_outline)));
                directlyAddActions = arrayList;
                return directlyAddActions;
            default:
                // Every non-zero kind takes this branch. The argument is the new spend limit text,
                // forwarded unparsed.
                String spendLimit = (String) obj;
                IssueRequestVirtualCardViewModel viewModel = (IssueRequestVirtualCardViewModel) this.target;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                Intrinsics.checkNotNullParameter(spendLimit, "it");
                viewModel.handleEvent(new IssueRequestVirtualCardAction.UpdateSpendLimit(spendLimit));
                directlyAddActions = Unit.INSTANCE;
                return directlyAddActions;
        }
    }

}
