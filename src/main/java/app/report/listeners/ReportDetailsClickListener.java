/*
 * Click handler tied to one list position that asks the fragment's host activity, cast to
 * ReportDetails, to open the custom-field file at that position.
 */
package app.report.listeners;

import activities.report.ReportDetails;

import android.view.View;

import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDetailsClickListener implements View.OnClickListener {
    public final ReportDetailsFragment fragment;
    public final int position;

    public ReportDetailsClickListener(ReportDetailsFragment reportDetailsFragment, int position) {
        this.fragment = reportDetailsFragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BaseFragment baseFragment = this.fragment;
        // The host is cast to ReportDetails, so this handler throws ClassCastException inside any
        // other activity type.
        Intrinsics.checkNotNullParameter(baseFragment, "this$0");
        ((ReportDetails) baseFragment.requireHostActivity()).openCustomFieldFile(this.position);
    }
}
