/*
 * Checks that an inflated layout contains the count and txt text views, then wraps its root as a
 * ViewBinding. Only the root is kept, so callers reach the two texts through it.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zoho.expense.R;

import views.textViewUtils.RobotoRegularTextView;

public final class CountTextBinding implements ViewBinding {
    public final ViewGroup rootView;

    public CountTextBinding(ViewGroup rootView) {
        this.rootView = rootView;
    }

    @Override
    public ViewGroup getRoot() {
        return rootView;
    }

    public static CountTextBinding bind(View rootView) {
        int missingId = R.id.count;
        // A null result for count or txt makes bind throw, naming whichever id failed first.
        if ((RobotoRegularTextView) a8.a_2.b(rootView, R.id.count) != null) {
            missingId = R.id.txt;
            if ((RobotoRegularTextView) a8.a_2.b(rootView, R.id.txt) != null) {
                return new CountTextBinding((LinearLayout) rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
