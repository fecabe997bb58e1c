/*
 * Holds the views of the travel_details data-binding layout and lets a subclass attach a
 * TravelDetailsViewModel2 to them. Callers get an instance from inflate, which leaves the choice
 * of concrete class to the data binding library, and then hand it a view model through
 * setViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zoho.expense.R;

import traveldetails.view.TravelDetailsViewModel2;

public abstract class AbstractDelegateBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final LinearLayout formLayout;
    public final LinearLayout bottomLayout;
    public final ProgressBar progressBar;
    public final LinearLayout delegateLayout;
    public final TravelBannerBinding listHeader;
    public final Toolbar toolbar;

    public TravelDetailsViewModel2 viewModel;


    public AbstractDelegateBinding(DataBindingComponent dataBindingComponent, View root, LinearLayout rootTopLayout, LinearLayout rootBottomLayout, ProgressBar progressBar, LinearLayout listLayout, Toolbar toolbar, TravelBannerBinding includeHeader) {
        // The 0 given to the superclass is its count of observable local fields, so this binding
        // tracks none of its own.
        super(dataBindingComponent, root, 0);
        this.formLayout = rootTopLayout;
        this.bottomLayout = rootBottomLayout;
        this.progressBar = progressBar;
        this.delegateLayout = listLayout;
        this.toolbar = toolbar;
        this.listHeader = includeHeader;
    }

    /** Inflates the traveler profile page and binds it (the layout's binding is TravelProfileBinding). */
    public static AbstractDelegateBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the page detached, so the caller must add
        // its root to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.travel_details, null, false);
    }

    public abstract void setViewModel(TravelDetailsViewModel2 viewModel);
}
