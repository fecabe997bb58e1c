/*
 * Fragment that inflates the other-details layout and passes its binding, together with itself, to
 * the SupportModel singleton, which fills in the content.
 */
package com.zoho.zanalytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zoho.zanalytics.databinding.OtherDetailsLayoutBinding;

public class OtherDetails extends SupportFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OtherDetailsLayoutBinding binder = DataBindingUtil.inflate(inflater, R.layout.other_details_layout, container, false);
        // The binding must be handed over before the root view is returned, so the singleton can
        // populate the views before they are displayed.
        SupportModel.getInstance().setupLogDiagnostics(binder,this);
        return binder.getRoot();
    }
}
