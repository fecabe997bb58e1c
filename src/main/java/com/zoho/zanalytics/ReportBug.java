/*
 * Fragment that inflates the report-bug layout and hands the binding and itself to the
 * SupportModel singleton, which sets the screen up.
 */
package com.zoho.zanalytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zoho.zanalytics.databinding.ReportBugLayoutBinding;

public class ReportBug extends SupportFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ReportBugLayoutBinding binder = DataBindingUtil.inflate(inflater, R.layout.report_bug_layout, container, false);
        SupportModel.getInstance().reportBugInit(binder,this);
        return binder.getRoot();
    }
}
