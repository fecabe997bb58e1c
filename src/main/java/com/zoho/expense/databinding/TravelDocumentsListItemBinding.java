package com.zoho.expense.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zoho.expense.R;

/**
 * Binding of the travel_documents_list_item layout: one travel document's card (country, type
 * badge, number, issue date, validity, attachments) with its edit and delete icons.
 */
public final class TravelDocumentsListItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView attachmentView;
    public final TextView countryName;
    public final ImageView deleteDoc;
    public final TextView docNumber;
    public final ImageView editDoc;
    public final TextView issuedDate;
    public final TextView travelDocType;
    public final View traveldocListItem;
    public final TextView validityValue;

    private TravelDocumentsListItemBinding(FrameLayout root) {
        this.root = root;
        this.attachmentView = root.findViewById(R.id.attachment_view);
        this.countryName = root.findViewById(R.id.country_name);
        this.deleteDoc = root.findViewById(R.id.delete_doc);
        this.docNumber = root.findViewById(R.id.doc_number);
        this.editDoc = root.findViewById(R.id.edit_doc);
        this.issuedDate = root.findViewById(R.id.issued_date);
        this.travelDocType = root.findViewById(R.id.travel_doc_type);
        this.traveldocListItem = root.findViewById(R.id.traveldoc_list_item);
        this.validityValue = root.findViewById(R.id.validity_value);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static TravelDocumentsListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.travel_documents_list_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new TravelDocumentsListItemBinding((FrameLayout) view);
    }
}
