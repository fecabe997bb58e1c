/*
 * Handles a tap on a row of the access-type list shown by AddDelegateFragment. When the fragment's
 * listMode is 1013, the row's label is shown in the binding, both the access type and its label
 * are stored on delegateDetails, and showPermissions runs for that row. In every mode the bottom
 * sheet is then collapsed.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import app.binding.BaseActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AccessTypeItemListener implements AdapterView.OnItemClickListener {
    public final AddDelegateFragment fragment;

    public AccessTypeItemListener(AddDelegateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AddDelegateFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.listMode == 1013) {
            BaseActivityBinding mBinding = fragment.binding;
            if (mBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            // position indexes accessTypeLabels and accessTypes alike, so the two lists must stay
            // parallel and hold more than position entries.
            mBinding.accessTypeValue.setText(fragment.accessTypeLabels.get(position));
            fragment.delegateDetails.setAccessType(fragment.accessTypes.get(position));
            fragment.delegateDetails.setAccessTypeFormatted(fragment.accessTypeLabels.get(position));
            fragment.showPermissions(position);
        }
        fragment.collapseBottomSheet();
    }
}
