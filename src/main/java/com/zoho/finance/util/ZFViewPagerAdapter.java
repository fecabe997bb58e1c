package com.zoho.finance.util;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * This class is used for holding fragments, which to be added to the viewpager.
 */

public final class ZFViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The fragment and title lists are filled together by addFragment, so index i in one always
     * matches index i in the other.
     */
    public final ArrayList<Fragment> mFragmentList = new ArrayList<>();
    public final ArrayList<String> mFragmentTitleList = new ArrayList<>();

    public ZFViewPagerAdapter(FragmentManager manager) {
        // The second argument is the behavior flag passed to the parent adapter.
        super(manager, 1);
    }

    /**
     * Both lists grow in step; add every page through this method so that titles stay aligned with
     * fragments.
     */
    public final void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
        Object obj = mFragmentList.get(position);
        return (Fragment) obj;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Object obj = mFragmentTitleList.get(position);
        return (CharSequence) obj;
    }
}
