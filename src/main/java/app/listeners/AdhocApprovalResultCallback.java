/*
 * Serves two unrelated callback interfaces from one object. As a RecycleStack.Factory it hands out
 * copies of a ThresholdBlock.BlockProcessor. As an ActivityResultCallback it closes
 * AdvancePaymentsDetailsActivity after an ad hoc approval. target is cast to whichever type the
 * called interface needs, so each instance can serve only the role its target fits.
 */
package app.listeners;

import activities.advancepayment.AdvancePaymentsDetailsActivity;

import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import app.company.json.CompanyResponseParser;
import app.company.json.DeleteAdvanceItemCoroutine;
import app.dispatch.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultCallback;

import boofcv.alg.filter.binary.ThresholdBlock;
import boofcv.struct.lists.RecycleStack;

public final class AdhocApprovalResultCallback implements ActivityResultCallback<ActivityResult>, RecycleStack.Factory {

    public final Object target;

    public AdhocApprovalResultCallback(Object target) {
        this.target = target;
    }

    @Override
    public Object newInstance() {
        // Each call returns whatever copy() yields for the same held processor.
        return ((ThresholdBlock.BlockProcessor) this.target).copy();
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        Intent data;
        AdvancePaymentsDetailsActivity advancePaymentsDetailsActivity = (AdvancePaymentsDetailsActivity) this.target;
        Intrinsics.checkNotNullParameter(advancePaymentsDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // The method acts only on RESULT_OK (-1) with data whose is_adhoc_approval extra is true.
        // Any other result, including a cancel or missing data, is ignored.
        if (activityResult.getResultCode() == -1 && (data = activityResult.getData()) != null && data.getBooleanExtra("is_adhoc_approval", false)) {
            CompanyResponseParser companyResponseParser = advancePaymentsDetailsActivity.toHandleJavaFile;
            if (companyResponseParser != null) {
                // In order, the delete coroutine is launched for the entity id, the
                // success_message extra is toasted and the activity finishes with its result.
                CoroutineLauncher.launch(new DeleteAdvanceItemCoroutine(companyResponseParser, String.valueOf(advancePaymentsDetailsActivity.entityId)));
                Toast.makeText(advancePaymentsDetailsActivity, data.getStringExtra("success_message"), 0).show();
                advancePaymentsDetailsActivity.finishWithResult();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("toHandleJavaFile");
            throw null;
        }
    }
}
