/*
 * A fragment that inflates feedback_layout through a binding call, hands the binding and itself to
 * the shared SupportModel's feedbackInit, and returns the binding's root view. onResume only
 * defers to the superclass.
 */
package com.zoho.zanalytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zoho.zanalytics.databinding.FeedbackLayoutBinding;

import r0.m.g;

public class Feedback extends SupportFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FeedbackLayoutBinding feedbackLayoutBinding = (FeedbackLayoutBinding) g.a(inflater, R.layout.feedback_layout, container, false);
        SupportModel supportModel = SupportModel.getInstance();
        supportModel.feedbackInit(feedbackLayoutBinding,this);
        return feedbackLayoutBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
