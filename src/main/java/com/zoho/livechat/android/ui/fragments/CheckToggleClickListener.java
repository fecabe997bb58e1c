/*
 * Flips a department row's checkbox on each click of the bound view, so tapping anywhere on that
 * view toggles the row's checked state.
 */
package com.zoho.livechat.android.ui.fragments;

import android.view.View;

public final class CheckToggleClickListener implements View.OnClickListener { public final DepartmentFragment.DepartmentViewHolder holder; public CheckToggleClickListener(DepartmentFragment.DepartmentViewHolder holder) { this.holder = holder; } @Override public final void onClick(View v) { DepartmentFragment.DepartmentViewHolder dept = holder; if (dept.checkBox.isChecked()) { dept.checkBox.setChecked(false); } else { dept.checkBox.setChecked(true); } } }
