/*
 * Renders a list of diagnostic strings in a RecyclerView, inflating one single_diagnostic_info
 * binding per row. Entries containing "HEADER:" become enlarged headings with a divider, and all
 * other entries are shown with their first line enlarged. When tag is true, rows take the theme's
 * inverted text colour.
 */
package com.zoho.zanalytics;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zanalytics.databinding.SingleDiagnosticInfoBinding;

import java.util.List;

public class DiagnosticAdapter extends RecyclerView.Adapter<DiagnosticAdapter.DiagnosticViewHolder> {

    public List<String> items;
    public int textColor;
    /**
     * A boxed Boolean read in onBindViewHolder; it must be set through setTag before any row is
     * bound.
     */
    public Boolean tag;
    public Context context;

    public DiagnosticAdapter(List<String> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setTag(Boolean tag) {
        this.tag = tag;
    }

    @Override
    public DiagnosticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), R.layout.single_diagnostic_info, parent, false);
        return new DiagnosticViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DiagnosticViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // The colour is resolved from the context's theme on every bind and applied to both the
        // text and the divider.
        if (tag) {
            TypedValue textColorValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.invertedTextColor, textColorValue, true);
            textColor = textColorValue.data;
            ((SingleDiagnosticInfoBinding) holder.getBinding()).infoText.setTextColor(textColor);
            ((SingleDiagnosticInfoBinding) holder.getBinding()).headerDivider.setBackgroundColor(textColor);
        }
        // Only the part between the first and second colon is shown, at 1.5 times size:
        // "HEADER:Device" shows "Device", and "HEADER:OS:14" shows "OS".
        if (items.get(position).contains("HEADER:")) {
            SpannableString content = new SpannableString(items.get(position).split(":")[1]);
            content.setSpan(new RelativeSizeSpan(1.5f), 0, content.length(), 0);
            binding.setVariable(7, content);
            ((SingleDiagnosticInfoBinding) holder.getBinding()).headerDivider.setVisibility(View.VISIBLE);
        } else {
            // Non-header rows hide the divider, since a recycled holder may still show it from a
            // header row.
            String text = items.get(position);
            String[] lines = text.split("\n");
            SpannableString content = new SpannableString(text);
            // The span covers the first line and its newline, starting at index 0, and it throws if
            // the text has no newline.
            content.setSpan(new RelativeSizeSpan(1.25f), 0, lines[0].length() + 1, 0);
            binding.setVariable(7, content);
            ((SingleDiagnosticInfoBinding) holder.getBinding()).headerDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DiagnosticViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so that onBindViewHolder can reach the row's views and set its content without
         * inflating again.
         */
        public ViewDataBinding binding;

        public DiagnosticViewHolder(ViewDataBinding binding) {
            super(binding.p());
            this.binding = binding;
            this.binding.o();
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
