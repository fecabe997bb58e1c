/*
 * Removes the branch at a fixed position from the presenter's user when clicked. It first reads
 * that branch's name and clears valueLabel if the label shows the same name. It then removes the
 * entry and rebuilds the branch spinner and views from the captured locationList, multiselect
 * binding and dropdown values.
 */
package ui.user.listeners;

import activities.user.CreateUserActivity;

import android.view.View;

import java.util.ArrayList;

import app.binding.CustomFieldsBinding;
import app.binding.ItemFormBinding;
import app.kotlin.ItineraryHolder;

import kotlin.jvm.internal.Intrinsics;

import model.settings.Branches;
import model.settings.users.User;

public final class BranchRemoveListener implements View.OnClickListener {
    public final CreateUserActivity activity;
    public final int position;
    public final CustomFieldsBinding multiselectBinding;
    public final ItineraryHolder dropDownValues;
    public final ArrayList locationList;

    public BranchRemoveListener(CreateUserActivity activity, int position, CustomFieldsBinding multiselectBinding, ItineraryHolder dropDownValues, ArrayList locationList) {
        this.activity = activity;
        this.position = position;
        this.multiselectBinding = multiselectBinding;
        this.dropDownValues = dropDownValues;
        this.locationList = locationList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CreateUserActivity createUserActivity = this.activity;
        Intrinsics.checkNotNullParameter(createUserActivity, "this$0");
        CustomFieldsBinding multiselectBinding = this.multiselectBinding;
        Intrinsics.checkNotNullParameter(multiselectBinding, "$multiselectBinding");
        ItineraryHolder dropDownValues = this.dropDownValues;
        Intrinsics.checkNotNullParameter(dropDownValues, "$customDropDownValuesArrayList");
        CreateUserPresenter presenter = createUserActivity.presenter;
        // presenter and binding act as late-initialized fields: reading either before it is set
        // throws UninitializedPropertyAccessException.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        User user = presenter.user;
        // A null user or a null locations list gives a null name instead of failing, but a
        // position outside the list throws IndexOutOfBoundsException.
        ArrayList<Branches> locations = user != null ? user.getLocations() : null;
        Branches branches = locations != null ? locations.get(this.position) : null;
        String name = branches != null ? branches.getBranchName() : null;
        ItemFormBinding mBinding = createUserActivity.binding;
        if (mBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        // areEqual is true when both values are null and otherwise uses name.equals on the label
        // text, so only an exact match clears the label.
        if (Intrinsics.areEqual(name, mBinding.valueLabel.getText())) {
            ItemFormBinding mBinding2 = createUserActivity.binding;
            if (mBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            mBinding2.valueLabel.setText("");
        }
        CreateUserPresenter presenter2 = createUserActivity.presenter;
        if (presenter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPstr");
            throw null;
        }
        User user2 = presenter2.user;
        // The name is read before this point because remove shifts later entries down, which would
        // leave position pointing at the next branch.
        if (user2 != null) {
            ArrayList<Branches> locations2 = user2.getLocations();
            if (locations2 != null) {
                Branches branches2 = locations2.remove(this.position);
            }
        }
        ArrayList locationList = this.locationList;
        // Repopulation runs even when no user or list was present, so the spinner and views are
        // rebuilt on every click.
        CreateUserActivity.populateBranchSpinner(createUserActivity, locationList, multiselectBinding, dropDownValues);
        CreateUserActivity.populateBranchViews(createUserActivity, locationList, multiselectBinding, dropDownValues);
    }
}
