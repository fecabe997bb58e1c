package ui;

import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import activities.base.RootActivity;

/**
 * Base of the fragments shown inside a RootActivity screen: the host is kept as RootActivity from
 * attach on, with the attached context; the screen's toolbar and action bar are kept beside them.
 */
public class BaseFragment extends base.BaseFragment {
    public RootActivity mActivity;
    public Context mContext;
    public Toolbar mToolbar;
    public ActionBar mActionBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = (RootActivity) getActivity();
    }

    public final RootActivity requireRootActivity() {
        return (RootActivity) requireActivity();
    }

    public final RootActivity getRootActivity() {
        return (RootActivity) getActivity();
    }
}
