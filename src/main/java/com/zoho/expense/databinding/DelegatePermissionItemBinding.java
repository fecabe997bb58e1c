package com.zoho.expense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.expense.R;

/**
 * Binding of the delegate_permission_item layout: one permission the chosen access type gives,
 * as a row of text.
 */
public final class DelegatePermissionItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;

    private DelegatePermissionItemBinding(ConstraintLayout root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DelegatePermissionItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.delegate_permission_item, null, false));
    }

    public static DelegatePermissionItemBinding bind(View rootView) {
        return new DelegatePermissionItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.text));
    }
}
