/*
 * Abstract fragment that renders one onboarding slide. onCreate reads the page index from the
 * arguments and asks the subclass for the image and title resource arrays. onCreateView then
 * inflates the slide layout, fills in the image and title for that index, applies the subclass
 * typefaces and picks colours from the host package string. Subclasses supply the package, the
 * arrays and the typefaces.
 */
package ui.privacy;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zoho.expense.R;

public abstract class OnboardingSlideFragment extends Fragment {
    /**
     * Filled in onCreate and read in onCreateView, which the fragment lifecycle calls afterwards.
     */
    public Resources resources;
    public int[] images = null;
    public int[] titles = null;
    public int[] descriptions = null;
    public int page;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getInt returns 0 when "page" is absent, so a missing key shows the first slide;
        // getArguments() must be non-null here.
        this.page = getArguments().getInt("page");
        this.resources = getResources();
        this.images = getImageResources();
        this.titles = getTitleResources();
        // Cleared on every create, so onCreateView sets description text only if the public field
        // is assigned again between the two calls.
        this.descriptions = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup viewGroup2 = (ViewGroup) layoutInflater.inflate(R.layout.getting_started_slides, viewGroup, false);
        ImageView imageView = (ImageView) viewGroup2.findViewById(R.id.image);
        TextView textView = (TextView) viewGroup2.findViewById(R.id.title);
        TextView textView2 = (TextView) viewGroup2.findViewById(R.id.description);
        LinearLayout linearLayout = (LinearLayout) viewGroup2.findViewById(R.id.getting_started_slides_layout_view);
        // The page index selects one entry from each array, so both arrays need at least page + 1
        // entries; page 2 reads images[2] and titles[2].
        imageView.setImageResource(this.images[this.page]);
        textView.setText(this.resources.getString(this.titles[this.page]));
        textView.setTypeface(getTitleTypeface());
        textView2.setTypeface(getDescriptionTypeface());
        // Colours depend on which app hosts the slides
        if (!TextUtils.isEmpty(getAppPackage()) && getAppPackage().equals("com.zoho.payroll")) {
            imageView.setBackgroundColor(this.resources.getColor(R.color.payroll_blue_background));
            textView.setTextColor(this.resources.getColor(R.color.black));
            textView2.setTextColor(this.resources.getColor(R.color.black));
        } else if (!TextUtils.isEmpty(getAppPackage()) && getAppPackage().equals("com.zoho.daybook")) {
            imageView.setBackgroundColor(this.resources.getColor(R.color.zdl_bg_color));
            textView.setTextColor(this.resources.getColor(R.color.black));
            textView2.setTextColor(this.resources.getColor(R.color.black));
        } else if (!TextUtils.isEmpty(getAppPackage()) && getAppPackage().startsWith("com.zoho.expense")) {
            linearLayout.setBackgroundColor(this.resources.getColor(R.color.expense_red_background));
        }
        if (this.descriptions != null) {
            textView2.setText(this.resources.getString(this.descriptions[this.page]));
        }
        return viewGroup2;
    }

    public abstract String getAppPackage();

    public abstract int[] getImageResources();

    public abstract Typeface getDescriptionTypeface();

    public abstract int[] getTitleResources();

    public abstract Typeface getTitleTypeface();
}
