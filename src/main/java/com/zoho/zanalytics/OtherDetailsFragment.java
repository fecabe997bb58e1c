/*
 * Builds a fragment view that shows either one block of trace text or a list of diagnostic
 * entries. Both come from the SentimentActivity that d() is cast to: defaultSender for the trace,
 * categories for the list. The inverted background and text colours are resolved from the theme
 * but applied only when ShakeForFeedbackEngine.isDarkTheme is set.
 */
package com.zoho.zanalytics;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.zanalytics.databinding.OtherDetailsLayoutBinding;

/**
 * This class controls the fragment which displays either a trace or a list of diagnostic information
 */
@SuppressWarnings("unused")
public class OtherDetailsFragment extends Fragment {

    public TextView textView;
    public RecyclerView recyclerView;
    public DiagnosticAdapter adapter;
    /**
     * Both are filled in onCreateView from the inverted theme attributes, and they are resolved on
     * every call even when the dark theme is off.
     */
    public int backgroundColor, textColorValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        OtherDetailsLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.other_details_layout, container, false);
        TypedValue backgroundValue = new TypedValue();
        d().getTheme().resolveAttribute(R.attr.invertedBackgroundColor, backgroundValue, true);
        backgroundColor = backgroundValue.data;
        TypedValue textValue = new TypedValue();
        d().getTheme().resolveAttribute(R.attr.invertedTextColor, textValue, true);
        textColorValue = textValue.data;
        if (ShakeForFeedbackEngine.isDarkTheme) {
            binding.rootLayout.setBackgroundColor(backgroundColor);
        }
        // A true "is_trace" flag shows the trace text and hides the list; otherwise the list is
        // shown and the text hidden. Both branches assign the same two views, so each field is set
        // either way.
        if (i().getBoolean("is_trace", false)) {
            textView = binding.traceText;
            recyclerView = binding.diagnosticList;
            textView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            textView.setText(((SentimentActivity) d()).defaultSender);
            if (ShakeForFeedbackEngine.isDarkTheme) {
                textView.setTextColor(textColorValue);
            }
        } else {
            textView = binding.traceText;
            recyclerView = binding.diagnosticList;
            textView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(d()));
            // The adapter's tag is set before the adapter is attached, so onBindViewHolder never
            // reads an unset tag; true gives the rows the inverted text colour.
            adapter = new DiagnosticAdapter(((SentimentActivity) d()).categories, d());
            if (ShakeForFeedbackEngine.isDarkTheme) {
                adapter.setTag(true);
            } else {
                adapter.setTag(false);
            }
            recyclerView.setAdapter(adapter);
        }
        return binding.p();
    }
}
