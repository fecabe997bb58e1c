/*
 * Runnable that finds the tab view for one position inside the attendee tab layout, sets its title
 * text size from a dimension resource and switches the tab's width to wrap its content. Each
 * lookup step tolerates a missing view, so an absent strip, tab or title simply skips the matching
 * change without throwing.
 */
package app.attendees;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.expense.R;
import com.zoho.expense.activities.attendeesSplit.AttendeesSplit;

import app.binding.AttendeesSplitBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Enlarges the title of the attendee tab at the given position and lets that tab wrap its content.
 */
public final class AttendeeTabStyler implements Runnable {

	public final AttendeesSplit activity;
	public final int position;

	public AttendeeTabStyler(AttendeesSplit activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void run() {
		int ignored = AttendeesSplit.DEFAULT_INDEX;
		AttendeesSplit activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "this$0");
		LinearLayout.LayoutParams layoutParams = null;
		AttendeesSplitBinding attendeesSplitBinding = activity.mBinding;
		if (attendeesSplitBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mBinding");
			throw null;
		}
		ViewGroup viewGroup = attendeesSplitBinding.autocompleteBottom.attendeeTabLayout;
		Intrinsics.checkNotNullExpressionValue(viewGroup, "attendeeTabLayout");
		// The tab strip is taken to be the layout's first child and must be a LinearLayout;
		// anything else leaves the tab view null and every later step is skipped.
		View childAt = viewGroup.getChildAt(0);
		LinearLayout linearLayout = childAt instanceof LinearLayout ? (LinearLayout) childAt : null;
		View childAt2 = linearLayout != null ? linearLayout.getChildAt(position) : null;
		// The title is the android.R.id.text1 view inside the tab; when it is missing only the
		// size change is skipped and the width change still runs.
		TextView textView = childAt2 != null ? (TextView) childAt2.findViewById(android.R.id.text1) : null;
		if (textView == null) {
			textView = null;
		}
		if (textView != null) {
			// getDimension returns pixels, so the resource value is applied in pixel units.
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.requireResources().getDimension(R.dimen.zf_size_18sp));
		}
		ViewGroup.LayoutParams layoutParams2 = childAt2 != null ? childAt2.getLayoutParams() : null;
		if (layoutParams2 instanceof LinearLayout.LayoutParams) {
			layoutParams = (LinearLayout.LayoutParams) layoutParams2;
		}
		if (layoutParams != null) {
			// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the tab takes the width of its
			// content.
			layoutParams.width = -2;
		}
		if (childAt2 != null) {
			childAt2.setLayoutParams(layoutParams);
		}
		if (childAt2 != null) {
			// requestLayout makes the new width take effect on the next layout pass.
			childAt2.requestLayout();
		}
	}
}
