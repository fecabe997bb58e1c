/*
 * Click handler for the remove action on a user chip of the submission screen. It takes the user's
 * e-mail out of the presenter's emailList, the user out of selectedUsers and the chip's root view
 * out of tagsLayout, in that order. If the presenter or binding is not yet initialised, Kotlin's
 * uninitialized-property exception is raised. Because the list edits happen before the binding is
 * checked, a missing binding leaves the lists changed while the chip stays on screen.
 */
package submission;

import android.view.View;

import app.binding.ChipLayoutBinding;
import app.binding.CommonSubmissionBinding;

import com.zoho.expense.activities.common.submissionScreen.CommonSubmissionActivity;
import com.zoho.finance.autocomplete.model.UserAutoCompleteObj;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class UserRemoveClickListener implements View.OnClickListener {
    public final ChipLayoutBinding chipLayoutBinding;
    public final UserAutoCompleteObj selectedUser;
    public final CommonSubmissionActivity activity;

    public UserRemoveClickListener(CommonSubmissionActivity commonSubmissionActivity, UserAutoCompleteObj userAutoCompleteObj, ChipLayoutBinding chipLayoutBinding) {
        this.activity = commonSubmissionActivity;
        this.selectedUser = userAutoCompleteObj;
        this.chipLayoutBinding = chipLayoutBinding;
    }

    @Override
    public final void onClick(View view) {
        int token = CommonSubmissionActivity.classToken;
        CommonSubmissionActivity commonSubmissionActivity = this.activity;
        Intrinsics.checkNotNullParameter(commonSubmissionActivity, "this$0");
        UserAutoCompleteObj userAutoCompleteObj = this.selectedUser;
        ChipLayoutBinding chipLayoutBinding = this.chipLayoutBinding;
        // The activity's presenter; reading it before assignment ends in the exception below.
        SubmissionState submissionState = commonSubmissionActivity.mPstr;
        if (submissionState != null) {
            // Drop the user's e-mail and entry, then remove the user's chip from the layout
            ArrayList<String> arrayList = submissionState.emailList;
            String email = userAutoCompleteObj.getEmail();
            // Kotlin runtime check that the list may be modified before the removal.
            TypeIntrinsics.asMutableCollection(arrayList);
            // remove(Object) takes out only the first equal address; a duplicate address stays in
            // the list.
            arrayList.remove(email);
            CommonSubmissionActivity commonSubmissionActivity2 = this.activity;
            // Read again from the activity before selectedUsers is changed.
            SubmissionState submissionState2 = commonSubmissionActivity2.mPstr;
            if (submissionState2 != null) {
                // Removes the first element equal to this user by the user object's equals.
                submissionState2.selectedUsers.remove(userAutoCompleteObj);
                CommonSubmissionBinding expenseFormBinding = commonSubmissionActivity2.mBinding;
                if (expenseFormBinding != null) {
                    // Detaches only this chip's root view; the other chips stay in place.
                    expenseFormBinding.tagsLayout.removeView(chipLayoutBinding.rootLayout);
                } else {
                    // Raised after both lists are already updated, so data and screen can
                    // disagree.
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mPstr");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
    }
}
