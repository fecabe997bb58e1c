/*
 * Builds one page of a getting-started slide show. onCreate reads the page index from the
 * arguments and takes the image and title resource arrays from this fragment, cast to
 * SlideContentProvider. onCreateView then inflates the slide layout, fills in the image and title
 * for that index, and sets the fonts. It also recolors the page when getAppPackageName matches one
 * of three package constants. The concrete class must be a SlideContentProvider, or the casts
 * throw ClassCastException.
 */
package com.zoho.finance.activities;

import android.content.Context;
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

import com.zoho.finance.R;
import com.zoho.finance.constants.ZFStringConstants;

import gettingstarted.SlideContentProvider;

import app.ui3.AppUtils;

public abstract class ZFGSFragment extends Fragment {

    public static final String ARG_PAGE = "page";
    public int mPageNumber;
    public int[] drawables = null;
    public Resources rsrc;
    public int[] titles = null;
    public int[] description = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key gives page 0. A fragment created without arguments fails here with a
        // NullPointerException.
        mPageNumber = getArguments().getInt(ARG_PAGE);
        rsrc = getResources();
        // images and titles are read from the provider's fields, not through getImages or
        // getTitles.
        SlideContentProvider scp = (SlideContentProvider) this;
        drawables = scp.images;
        titles = scp.titles;
        description =null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and the fragment adds the returned view.
        // mPageNumber must be a valid index into drawables and titles, or the next lines throw
        // ArrayIndexOutOfBoundsException.
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(R.layout.getting_started_slides, container, false);
        ((ImageView) rootView.findViewById(R.id.image)).setImageResource(drawables[mPageNumber]);
        ((TextView) rootView.findViewById(R.id.title)).setText(rsrc.getString(titles[mPageNumber]));
        SlideContentProvider scp = (SlideContentProvider) this;
        ((TextView) rootView.findViewById(R.id.title)).setTypeface(AppUtils.getBoldTypeface(scp.getContext()));

        ImageView pageIv = ((ImageView) rootView.findViewById(R.id.image));
        LinearLayout rll = rootView.findViewById(R.id.getting_started_slides_layout_view);

        TextView pageTv = ((TextView) rootView.findViewById(R.id.description));
        Context context = scp.getContext();
        // the regular font is loaded once and then reused
        if (AppUtils.regularTypeface == null) {
            AppUtils.regularTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Barlow-Regular.ttf");
        }
        pageTv.setTypeface(AppUtils.regularTypeface);


        // A null or empty package name skips every branch. The two exact matches are tested before
        // the ze prefix match, and the first match wins. Both exact-match branches tint only the
        // image background and turn the title and description black.
        if (!TextUtils.isEmpty(getAppPackageName()) && getAppPackageName().equals(ZFStringConstants.zpl_package_name)){
            pageIv.setBackgroundColor(rsrc.getColor(R.color.payroll_blue_background));
            ((TextView) rootView.findViewById(R.id.title)).setTextColor(rsrc.getColor(R.color.black));
            ((TextView) rootView.findViewById(R.id.description)).setTextColor(rsrc.getColor(R.color.black));

        } else if (!TextUtils.isEmpty(getAppPackageName()) && getAppPackageName().equals(ZFStringConstants.zdb_package_name)){
            pageIv.setBackgroundColor(rsrc.getColor(R.color.zdl_bg_color));
            ((TextView) rootView.findViewById(R.id.title)).setTextColor(rsrc.getColor(R.color.black));
            ((TextView) rootView.findViewById(R.id.description)).setTextColor(rsrc.getColor(R.color.black));

        }
        else if (!TextUtils.isEmpty(getAppPackageName()) && getAppPackageName().startsWith(ZFStringConstants.ze_package_name)){
            // This branch recolors the whole slide container rather than the image, and it leaves
            // the text colors as set in the layout.
            rll.setBackgroundColor(rsrc.getColor(R.color.expense_red_background));
        }

        // onCreate sets description to null, so this block is skipped and the description text
        // stays as the layout defines it.
        if (description!=null) {
            ((TextView) rootView.findViewById(R.id.description)).setText(rsrc.getString(description[mPageNumber]));
        }

        return rootView;
    }


    /**
     * Hooks for subclasses; of these, only getAppPackageName is called by the code in this class.
     */
    public abstract Typeface getLightTypeface();
    public abstract Typeface getBoldTypeface();

    public abstract int[] getImages();
    public abstract int[] getTitles();
    public abstract int[] getDescription();

    public abstract String getAppPackageName();



}
