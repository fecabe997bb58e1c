/*
 * Removes the policy at a fixed position from the presenter's user when clicked. It first reads
 * that policy's name and clears rateLabel if the label shows the same name. It then removes the
 * entry and rebuilds the policy spinner and views from the captured policyList, multiselect
 * binding and dropdown values. All four captured references must be non-null, or
 * checkNotNullParameter throws.
 */
package ui.user.listeners;

import activities.user.CreateUserActivity;

import android.view.View;

import java.util.ArrayList;

import app.binding.CustomFieldsBinding;
import app.binding.ItemFormBinding;
import app.kotlin.ItineraryHolder;

import kotlin.jvm.internal.Intrinsics;

import model.settings.Policy;
import model.settings.users.User;

public final class PolicyRemoveListener implements View.OnClickListener {
    public final CreateUserActivity activity;
    public final int position;
    public final CustomFieldsBinding multiselectBinding;
    public final ItineraryHolder dropDownValues;
    public final ArrayList policyList;

    public PolicyRemoveListener(CreateUserActivity activity, int position, CustomFieldsBinding multiselectBinding, ItineraryHolder dropDownValues, ArrayList policyList) {
        this.activity = activity;
        this.position = position;
        this.multiselectBinding = multiselectBinding;
        this.dropDownValues = dropDownValues;
        this.policyList = policyList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreateUserActivity createUserActivity = this.activity;
        Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
        CustomFieldsBinding multiselectBinding = this.multiselectBinding;
        Intrinsics.checkNotNullParameter(multiselectBinding, "$multiselectBinding");
        ItineraryHolder dropDownValues = this.dropDownValues;
        Intrinsics.checkNotNullParameter(dropDownValues, "$customDropDownValuesArrayList");
        ArrayList policyList = this.policyList;
        Intrinsics.checkNotNullParameter(policyList, "$policyArrayList");
        CreateUserPresenter presenter = createUserActivity.presenter;
        // presenter and binding act as late-initialized fields: reading either before it is set
        // throws UninitializedPropertyAccessException.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        User user = presenter.user;
        // A null user or a null policies list gives a null name instead of failing, but a position
        // outside the list throws IndexOutOfBoundsException.
        ArrayList<Policy> policies = user != null ? user.getPolicies() : null;
        Policy policy = policies != null ? policies.get(this.position) : null;
        String name = policy != null ? policy.getName() : null;
        ItemFormBinding mBinding = createUserActivity.binding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // areEqual is true when both values are null and otherwise uses name.equals on the label
        // text, so only an exact match clears the label.
        if (Intrinsics.areEqual(name, mBinding.rateLabel.getText())) {
            ItemFormBinding mBinding2 = createUserActivity.binding;
            if (mBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            mBinding2.rateLabel.setText("");
        }
        CreateUserPresenter presenter2 = createUserActivity.presenter;
        if (presenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        User user2 = presenter2.user;
        // The name is read before this point because remove shifts later entries down, which would
        // leave position pointing at the next policy.
        if (user2 != null) {
            ArrayList<Policy> policies2 = user2.getPolicies();
            if (policies2 != null) {
                Policy policy2 = policies2.remove(this.position);
            }
        }
        // Repopulation runs even when no user or list was present, so the spinner and views are
        // rebuilt on every click.
        CreateUserActivity.populatePolicySpinner(createUserActivity, policyList, multiselectBinding, dropDownValues);
        CreateUserActivity.populatePolicyViews(createUserActivity, policyList, multiselectBinding, dropDownValues);
    }
}
