/*
 * Runs a deferred action picked by an integer tag against one held object. The only handled tag,
 * 0, treats the object as a RecordAdvancePayment. If that activity's form validates, the action
 * fills its service intent with the payment and routing flags, shows progress and starts the
 * service. Any other tag does nothing.
 */
package app.listeners;

import activities.advancepayment.RecordAdvancePayment;


import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run; any value other than 0 falls through the switch with no effect.
     */
    public final /* synthetic */ int $r8$classId;
    public final Object f$0;

    public /* synthetic */ ActionRunnable(int i, Object obj) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final void run() {
        Object obj = this.f$0;
        switch (this.$r8$classId) {
            case 0:
                int i = RecordAdvancePayment.DEFAULT_INDEX;
                RecordAdvancePayment this$0 = (RecordAdvancePayment) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // validateAndCollect(true) gates the submission; on false nothing is sent and no
                // progress is shown.
                if (this$0.validateAndCollect(true)) {
                    this$0.getServiceIntent().putExtra("entity", 44);
                    this$0.getServiceIntent().putExtra("payment", this$0.payment);
                    this$0.getServiceIntent().putExtra("Type.All,Status.All", this$0.getIntent().getBooleanExtra("Type.All,Status.All", false));
                    // Only the two advance approvals sources add advanceEntity 144.
                    if (Intrinsics.areEqual(this$0.source, "from_page_advance_approvals_details") || Intrinsics.areEqual(this$0.source, "from_page_advance_approvals_list")) {
                        this$0.getServiceIntent().putExtra("advanceEntity", 144);
                    }
                    this$0.setProgressVisible(true);
                    this$0.startService(this$0.getServiceIntent());
                    return;
                }
                return;
        }
    }
}
