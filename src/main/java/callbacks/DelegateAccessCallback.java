package callbacks;

import app.di2.SuccessCallback;
import app.ui.DelegatesViewModel;
import response.ResponseHolder;

/**
 * Answers the delegate details screen's request on a delegate's access: once it succeeds the
 * delegates are loaded again; a failed response goes to the view model's response data.
 */
public final class DelegateAccessCallback implements SuccessCallback {
    public final DelegatesViewModel viewModel;

    public DelegateAccessCallback(DelegatesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(String responseObject) {
        viewModel.start();
    }

    @Override
    public void onResponse(ResponseHolder responseHolder) {
        viewModel.response.postValue(responseHolder);
    }
}
