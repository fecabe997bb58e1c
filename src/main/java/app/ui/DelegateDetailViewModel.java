package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import delegates.api.DelegateApi;

import response.ResponseHolder;

import settings.delegate.model.DelegateDetails;

/**
 * A bare holder; the callback pushes data into these fields, and mDS is assigned from outside.
 */
public final class DelegateDetailViewModel extends ViewModel{

    public DelegateApi mDS;
    public final z_2<ResponseHolder> responseData = new z_2<>();
    public final z_2<DelegateDetails> delegateDetailsData = new z_2<>();
}
