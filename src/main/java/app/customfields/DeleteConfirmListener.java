/*
 * Dialog button handler that deletes the current record after the user confirms. It sends a
 * request for the presenter's record id, with the same id in the query parameters, and then puts
 * the view into its deleting loading state.
 */
package app.customfields;

import android.content.DialogInterface;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import app.network2.RequestSender;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final CmRecordDetailsFragment fragment;

    public DeleteConfirmListener(CmRecordDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CmRecordDetailsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        CustomRecordPresenter presenter = fragment.presenter;
        // The presenter must exist; if it was never set, an uninitialized-property exception is
        // thrown and no request is sent.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        }

        HashMap queryParams = new HashMap();
        queryParams.put("record_id", presenter.recordId);
        RequestSender.RequestDefaults.sendRequest(presenter.getRequestSender(), 3, presenter.recordId, null, null,
                null, null, queryParams, null, 444);

        // The view may be detached, so the loading state is set only when a view is present; the
        // request has already been sent either way.
        CmRecordDetailsView view = (CmRecordDetailsView) presenter.view;
        if (view != null) {
            view.setLoadingState(true, true);
        }
    }
}
