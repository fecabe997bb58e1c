/*
 * Bottom sheet that lists option labels as tappable rows. The labels come from priorities, in
 * display order, and tagMap links each label to a tag object. Both fields are public, are read by
 * onViewCreated, and are saved to and restored from the instance state under "tag" and "priority",
 * so the list survives recreation. onCreateView builds the binding first, then onViewCreated adds
 * one row per eligible label to the binding's content container. Each row is wired to an
 * OptionClickListener, which reports the pick through the fragment result API.
 */
package advancepayment.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.binding.SplitContainerBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import views.textViewUtils.RobotoRegularTextView;

import views.ViewFinder;

public final class BottomSheetAlertDialog extends BottomSheetDialogFragment {
    public SplitContainerBinding binding;
    /**
     * Maps each option label to the tag set on its row; OptionClickListener reads it again to
     * build the result bundle.
     */
    public HashMap<String, Object> tagMap = new HashMap<>();
    /**
     * Labels in the order their rows are added; a label with no tag entry is skipped unless it
     * equals the comment string.
     */
    public ArrayList<String> priorities = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.bottom_sheet_alert_dialog, container, false);
        int i = R.id.more_options_holder_view;
        // The container rows are added to; if the layout lacks it, a NullPointerException naming
        // the resource id is thrown instead.
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(inflate, i);
        if (linearLayout != null) {
            this.binding = new SplitContainerBinding((FrameLayout) inflate, linearLayout);
            // On recreation the saved map and list replace the empty defaults; a missing key
            // yields null, which leaves the default in place.
            if (savedInstanceState != null) {
                HashMap<String, Object> hashMap = (HashMap) savedInstanceState.getSerializable("tag");
                if (hashMap != null) {
                    this.tagMap = hashMap;
                }
                ArrayList<String> arrayList = (ArrayList) savedInstanceState.getSerializable("priority");
                if (arrayList != null) {
                    this.priorities = arrayList;
                }
            }
            SplitContainerBinding splitContainerBinding = this.binding;
            return splitContainerBinding != null ? splitContainerBinding.frame : null;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("tag", this.tagMap);
        outState.putSerializable("priority", this.priorities);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each pass handles one label, and the method returns only once the iterator is exhausted.
        Iterator<String> it = this.priorities.iterator();
        while (true) {
            // Reset on each pass so a row is only added when the binding currently supplies a
            // container.
            ViewGroup content = null;
            if (!it.hasNext()) {
                return;
            }
            String next = it.next();
            String str2 = next;
            // only options with a tag, and the comment option, are shown
            if (this.tagMap.get(str2) != null || str2.equals(getString(R.string.trips_comment))) {
                View inflate = getLayoutInflater().inflate(R.layout.more_options_item_holder, (ViewGroup) null, false);
                int i = R.id.menu_option;
                RobotoRegularTextView robotoRegularTextView = (RobotoRegularTextView) ViewFinder.findView(inflate, i);
                if (robotoRegularTextView != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    robotoRegularTextView.setText(str2);
                    // Given the condition above, the tag is null only for the comment option.
                    robotoRegularTextView.setTag(this.tagMap.get(str2));
                    robotoRegularTextView.setOnClickListener(new OptionClickListener(this, str2));
                    SplitContainerBinding splitContainerBinding = this.binding;
                    if (splitContainerBinding != null) {
                        content = splitContainerBinding.content;
                    }
                    if (content != null) {
                        // Without a binding the row is inflated and wired but never attached.
                        content.addView(linearLayout);
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
                }
            }
        }
    }
}
