/*
 * Wraps a banner root and its one required child. bind casts the given view to LinearLayout, looks
 * up travel_profile_banner_linear, and throws with that id's resource name if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.zoho.expense.R;

import views.ViewFinder;

public final class TravelBannerBinding {
    public final LinearLayout rootLayout;

    public final LinearLayout travelProfileBannerLinear;

    public TravelBannerBinding(LinearLayout rootLayout,
            LinearLayout travelProfileBannerLinear) {
        this.rootLayout=rootLayout;
        this.travelProfileBannerLinear=travelProfileBannerLinear;
    
    }

    public static TravelBannerBinding bind(View rootView) {
        // The cast comes before the lookup, so a root of another class fails with
        // ClassCastException before the missing-view check is reached.
        LinearLayout root = 
(LinearLayout)rootView;
        LinearLayout travelProfileBannerLinear = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.travel_profile_banner_linear);
        if (travelProfileBannerLinear == null) {
            String missingId = rootView.getResources().getResourceName(R.id.travel_profile_banner_linear);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new TravelBannerBinding(root, travelProfileBannerLinear);
    }
}
