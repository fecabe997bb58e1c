package base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base fragment of the app's screens: gives the hosting activity and sets a toolbar up as the
 * activity's action bar.
 */
public class BaseFragment extends Fragment {

    /**
     * The hosting activity (when it is an AppCompatActivity) and its context, kept from the moment
     * the fragment is attached.
     */
    public AppCompatActivity mActivity;
    public Context mContext;

    /** The screen's root view and toolbar as each screen keeps them (a view made again from the back stack reuses it). */
    public View rootView;

    public Toolbar toolbar;

    public ActionBar actionBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (getActivity() instanceof AppCompatActivity) {
            mActivity = (AppCompatActivity) getActivity();
        }
    }

    /** The fragment's own instance of the view model class, made on first use. */
    public final <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public final AppCompatActivity requireHostActivity() {
        return (AppCompatActivity) requireActivity();
    }

    public final AppCompatActivity getHostActivity() {
        return requireHostActivity();
    }

    public final AppCompatActivity hostActivity() {
        return requireHostActivity();
    }

    public final AppCompatActivity getBaseActivity() {
        return requireHostActivity();
    }

    public final Resources requireResources() {
        return requireContext().getResources();
    }

    /** The host's resources, as the screens' listeners read them. */
    public final Resources getAppResources() {
        return requireResources();
    }

    public final AppCompatActivity requireBaseActivity() {
        return requireHostActivity();
    }

    /** The host and its context under the other names the screens' click handlers use. */
    public final AppCompatActivity getParentActivity() {
        return requireHostActivity();
    }

    public androidx.fragment.app.FragmentActivity getAttachedActivity() {
        return requireHostActivity();
    }

    public final AppCompatActivity getAppCompatActivity() {
        return requireHostActivity();
    }

    public final Context getHostContext() {
        return requireContext();
    }

    public final Context requireHostContext() {
        return requireContext();
    }

    public final Context getResourceContext() {
        return requireContext();
    }

    public final Resources getFragmentResources() {
        return requireResources();
    }

    public final void setupToolbar(Toolbar toolbar, int titleRes) {
        setupToolbar(this, toolbar, titleRes, null, 4);
    }

    /**
     * The toolbar becomes the action bar with the given title and the up arrow shown; the
     * fragment's onOptionsItemSelected handles the arrow. Bit 4 of mask leaves subtitle unset.
     */
    public static void setupToolbar(BaseFragment fragment, Toolbar toolbar, int titleRes, CharSequence subtitle, int mask) {
        AppCompatActivity activity = fragment.requireHostActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleRes);
            actionBar.setSubtitle((mask & 4) != 0 ? null : subtitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
