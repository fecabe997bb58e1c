package com.zoho.livechat.android.ui.fragments;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.expense.R;

import java.util.ArrayList;

import app.chat.messages.DepartmentAdapter;

/**
 * Builds and shows a new bottom sheet listing the departments on every click. It needs the
 * fragment attached, since getActivity() is dereferenced without a null check. The list is handed
 * to the adapter by reference, so later changes to it show in the sheet. The adapter's listener is
 * a holder of this click listener, with the listener passed in here, and of the sheet it dismisses.
 */
public final class DepartmentSheetClickListener implements View.OnClickListener { public final DepartmentFragment fragment; public final ArrayList departments; public final DepartmentFragment.DepartmentSelectListener listener; public DepartmentSheetClickListener(DepartmentFragment fragment, ArrayList departments, DepartmentFragment.DepartmentSelectListener listener) { this.fragment = fragment; this.departments = departments; this.listener = listener; } @Override public final void onClick(View v) { Fragment frag = fragment; Context context = frag.getActivity(); com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(context); View sheetView = frag.getActivity().getLayoutInflater().inflate(R.layout.siq_bottomsheet_dialog_dept, null); RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.siq_dept_bottomsheet); DepartmentAdapter adapter = new DepartmentAdapter(); adapter.departments = departments; adapter.listener = new DialogHolder(this, bottomSheetDialog); Context ctx = frag.getContext(); recyclerView.setLayoutManager(new LinearLayoutManager(ctx)); recyclerView.setAdapter(adapter); recyclerView.setHasFixedSize(true); bottomSheetDialog.setContentView(sheetView); bottomSheetDialog.show(); } public static final class DialogHolder { public final DepartmentSheetClickListener owner; public final com.google.android.material.bottomsheet.BottomSheetDialog sheet; public DialogHolder(DepartmentSheetClickListener owner, com.google.android.material.bottomsheet.BottomSheetDialog sheet) { this.owner = owner; this.sheet = sheet; } } }
